/*
 * Talks to the OMP server over HTTP GET, sending a binary request as hex in a REQ query parameter
 * and parsing the binary reply. searchModelCode and searchTstorePID share one path: makeRequestURL
 * builds the URL, createHttpConnector opens and configures the connection, the whole body is read
 * into the shared m_aybyReadBuf, and a protocol class parses it into a data object kept in a
 * field. setContext must come before either search, because MDN lookup, Wi-Fi checks and the
 * parsers all read m_context. getTstoreVer reads what searchTstorePID stored, so it must follow a
 * successful search. Creating the singleton replaces the process-wide default HTTPS socket
 * factory.
 */
package com.skt.skaf.shared.manager;

import android.content.Context;

import com.skt.skaf.shared.data.TLCheckDeviceInfoData;
import com.skt.skaf.shared.data.TLSeedAppVerData;
import com.skt.skaf.shared.finals.TLCONSTS;
import com.skt.skaf.shared.finals.TLTrace;
import com.skt.skaf.shared.finals.TLUtility;
import com.skt.skaf.shared.protocol.TLProt;
import com.skt.skaf.shared.protocol.TLProtCheckDeviceInfo;
import com.skt.skaf.shared.protocol.TLProtSeedAppNewVer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TLProtManager extends Thread
{
	/**
	 * This key selects the product ID and version entries from the parsed seed data.
	 */
	public static final String TSTORE_AID = "A000Z00040";
	private static TLProtManager		m_instance = null;
	private final int					MAX_READ_BUF = 20 * 1024;
	/**
	 * The buffer starts at 20 KB, is reused by both search methods and only ever grows.
	 */
	private byte[]						m_aybyReadBuf = new byte[ MAX_READ_BUF ];
	private Context						m_context = null;
	private TLSeedAppVerData 			m_seedAppVerData					= null;
	private TLCheckDeviceInfoData       m_CheckDeviceInfoData               = null;

	/**
	 * 호스트명에 대한 인증서의 유효성 확인을 플랫폼 기본 HostnameVerifier에 위임하도록 HostnameVerifier를 설정한다.
	 */
	private final HostnameVerifier		DEFAULT_VERIFIER	= new HostnameVerifier()
														{
															// The current default verifier is fetched on every
															// call, so a later change to the default is
															// followed.
															public boolean verify( String hostname, SSLSession session )
															{
																return HttpsURLConnection.getDefaultHostnameVerifier().verify( hostname, session );
															}
														};

	private TLProtManager()
	{
		TLTrace.Debug( ">> TIProtManager::TIProtManager()" );
		// This sets the default for every HttpsURLConnection later created in the process, not
		// only for this class's connections.
		useDefaultTrustManager();
	}

	public static TLProtManager getInstance()
	{
		// The first call creates the instance; m_context stays null until setContext is called.
		if( m_instance == null )
			m_instance = new TLProtManager();
		return m_instance;
	}
	
	public void setContext( Context context )
	{
		m_context = context;
	}
	
	public Context getContext()
	{
		return m_context;
	}
	
	public String searchModelCode() throws Exception
	{
		TLTrace.Debug( ">> TIProtManager::searchUAProfile()" );
		
		// Make the Request URL and it's Data Field. ( 0x6320 : Check Device Info )
		String strURL = makeRequestURL( TLProt.REQ_CHECK_DEVICE_INFO );
		
		//	HTTPURLConnection Object 생성.
		HttpURLConnection httpURLCon = createHttpConnector( strURL );
		
		//	connect() 메쏘드 호출 전에 Connect Timeout과 Read Timeout을 지정해주지 않으면
		//	I/O 작업을 실행하는 동안 무한정 대기에 빠지게 될 수 있으므로 반드시 HttpURLConnection 객체를
		//	connect() 메쏘드로 Network Connection 맺기를 시도하기전 지정해 주어야 한다.
		httpURLCon.setConnectTimeout( TLCONSTS.NETOWRK_READ_TIMEOUT );
		httpURLCon.setReadTimeout( TLCONSTS.NETOWRK_READ_TIMEOUT );
		
		TLTrace.Debug( "++ Client(GET!!) --> Server" );
		
		//	getContentLength() 메쏘드를 사용하면 Request Header를 기록하거나 Response Header를 읽기 위해
		//	connect 메쏘드를 사용할 필요가 없다. getInputStream() 메쏘드를 호출하면 내부적으로 
		//	connect() 메쏘드를 호출하기 떄문에 굳이 connect() 메쏘드를 호출할 필요가 없다.
		TLTrace.Debug( "++ Client <-- Server" );
		// getResponseCode sends the request. The code is only logged here, but getInputStream
		// below throws an IOException for statuses of 400 and above.
		int nResCode = httpURLCon.getResponseCode();
		
		TLTrace.Debug( "++ Http Result  --> " + TLProt.HttpRC2msg( nResCode ) );
		
		// Request!!
		byte[] aybyTempBuf = new byte[4096];
		
		//	byte[] 배열 순실을 해결하기 위한 변수 선언
		int nTotalReadCount = 0;
		
		// Request!!
		InputStream is = httpURLCon.getInputStream();
		
		try
		{
			while (true)
			{
				//	TempRead 변수를 사용해서 Temp로 Read.
				int nReadCount = is.read( aybyTempBuf );
				
				// read returns up to 4096 bytes per call and -1 at end of stream; a short read
				// just loops again.
				if( nReadCount == -1 )
					break;
				
				//	a longer answer grows the buffer
				if( nTotalReadCount + nReadCount > m_aybyReadBuf.length )
					m_aybyReadBuf = Arrays.copyOf( m_aybyReadBuf, 2 * ( nTotalReadCount + nReadCount ) );
				
				//	Read 한 bytes를 결합시킨다.
				TLUtility.copyBytes( m_aybyReadBuf, nTotalReadCount, nReadCount, aybyTempBuf, 0, nReadCount );
				// When the buffer is too small, it grows to twice the needed total while keeping
				// earlier bytes. For example, holding 20480 bytes and reading 4096 more gives 2 ×
				// 24576 = 49152 bytes.
				nTotalReadCount += nReadCount;
			}	//	End while() loop
		}
		catch ( IOException e )
		{
			// The trace goes to System.err, then the same IOException reaches the caller.
			e.printStackTrace();
			//	a cut answer is not parsed
			throw e;
		}
		
		is.close();
		
		//	Device Info Data 구조 객체 생성.
		m_CheckDeviceInfoData = new TLCheckDeviceInfoData();
		// A fresh data object replaces any earlier result and is initialised before parsing fills
		// it.
		m_CheckDeviceInfoData.init();
		
		//	Parsing Device Info Data
		TLProtCheckDeviceInfo protCheckDeviceInfo = new TLProtCheckDeviceInfo( m_context );
		// Only the first nTotalReadCount bytes are passed, because the shared buffer may still
		// hold bytes from an earlier, longer reply.
		protCheckDeviceInfo.parseBytes( m_aybyReadBuf, nTotalReadCount, m_CheckDeviceInfoData );
		
		// Close the connection to server
		httpURLCon.disconnect();
		
		String strDeviceCode = m_CheckDeviceInfoData.getDeviceCode();

		TLTrace.Debug( "-- return ( strDeviceCode =%s )", strDeviceCode );

		return strDeviceCode;
	}
	
	/**
	 * [함수설명] 서버에서 전달하는 Seed Application 버전정보를 파싱하여 Tstore Product ID를 획득하는 메소드
	 * 
	 * @return strPID
	 * @throws Exception
	 */
	public String searchTstorePID() throws Exception
	{
		// Follows the same read-and-parse path as searchModelCode, but parses seed version data
		// and keeps it in m_seedAppVerData for getTstoreVer.
		TLTrace.Debug( ">> TIProtManager::searchUtilityPID()" );
		
		// Make the Request URL and it's Data Field. ( 0x4022 : New Seed Version )
		String strURL = makeRequestURL( TLProt.REQ_SEED_APP_NEW_VER );
		
		//	HTTPURLConnection Object 생성.
		HttpURLConnection httpURLCon = createHttpConnector( strURL );
		
		//	connect() 메쏘드 호출 전에 Connect Timeout과 Read Timeout을 지정해주지 않으면
		//	I/O 작업을 실행하는 동안 무한정 대기에 빠지게 될 수 있으므로 반드시 HttpURLConnection 객체를
		//	connect() 메쏘드로 Network Connection 맺기를 시도하기전 지정해 주어야 한다.
		httpURLCon.setConnectTimeout( TLCONSTS.NETOWRK_READ_TIMEOUT );
		httpURLCon.setReadTimeout( TLCONSTS.NETOWRK_READ_TIMEOUT );
		
		TLTrace.Debug( "++ Client(GET!!) --> Server" );
		
		//	getContentLength() 메쏘드를 사용하면 Request Header를 기록하거나 Response Header를 읽기 위해
		//	connect 메쏘드를 사용할 필요가 없다. getInputStream() 메쏘드를 호출하면 내부적으로 
		//	connect() 메쏘드를 호출하기 떄문에 굳이 connect() 메쏘드를 호출할 필요가 없다.
		TLTrace.Debug( "++ Client <-- Server" );
		int nResCode = httpURLCon.getResponseCode();
		
		TLTrace.Debug( "++ Http Result  --> " + TLProt.HttpRC2msg( nResCode ) );
		
		// Request!!
		byte[] aybyTempBuf = new byte[4096];
		
		//	byte[] 배열 순실을 해결하기 위한 변수 선언
		int nTotalReadCount = 0;
		
		// Request!!
		InputStream is = httpURLCon.getInputStream();
		
		try
		{
			while (true)
			{
				//	TempRead 변수를 사용해서 Temp로 Read.
				int nReadCount = is.read( aybyTempBuf );
				
				if( nReadCount == -1 )
					break;
				
				//	a longer answer grows the buffer
				if( nTotalReadCount + nReadCount > m_aybyReadBuf.length )
					m_aybyReadBuf = Arrays.copyOf( m_aybyReadBuf, 2 * ( nTotalReadCount + nReadCount ) );
				
				//	Read 한 bytes를 결합시킨다.
				TLUtility.copyBytes( m_aybyReadBuf, nTotalReadCount, nReadCount, aybyTempBuf, 0, nReadCount );
				nTotalReadCount += nReadCount;
			}	//	End while() loop
		}
		catch ( IOException e )
		{
			e.printStackTrace();
			//	a cut answer is not parsed
			throw e;
		}
		
		is.close();
		
		//	Seed App Version Data 구조 객체 생성.
		m_seedAppVerData = new TLSeedAppVerData();
		m_seedAppVerData.init();
		
		//	Parsing Seed App Version Data
		TLProtSeedAppNewVer protSeedAppNewVer = new TLProtSeedAppNewVer( m_context );
		// Parsing fills m_seedAppVerData in place, so both the product ID here and the version in
		// getTstoreVer come from this one reply.
		protSeedAppNewVer.parseBytes( m_aybyReadBuf, nTotalReadCount, m_seedAppVerData );
		
		// Close the connection to server
		httpURLCon.disconnect();
		
		String strPid = m_seedAppVerData.getProductID( TSTORE_AID );
		
		TLTrace.Debug( "-- return ( strPid =%s )", strPid );
		
		return strPid;
	}
	
	/**
	 * [함수설명] 파싱된 Seed Application Version 정보에서 Tstore Version 정보를 획득
	 * 
	 * @return strTstoreVersion
	 */
	public String getTstoreVer()
	{
		TLTrace.Debug( ">> EPSeedManager::getTstoreVer()" );
		// If searchTstorePID has not completed, m_seedAppVerData is null and this line throws
		// NullPointerException.
		String strTstoreVersion = m_seedAppVerData.getVersion( TSTORE_AID );
		TLTrace.Debug( "-- return ( strTstoreVersion =%s )", strTstoreVersion );
		return strTstoreVersion;
	}
	
	/**
	 * request URL ( 전문 )을 만들기 위한 메쏘드
	 * 
	 * @return strURL : Request URL.
	 */
	private String makeRequestURL( int nRequestCommand )
	{
		TLTrace.Debug( ">> TIProtManager::makeRequestURL()" );
		String strMDN = TLUtility.getMDN( m_context );
		String strModel = TLUtility.getModelCode();
		boolean bSecureURL = TLUtility.isEnableWifi( m_context );
		boolean bOtherCarrier = TLUtility.isOtherCarrier();
		// All five inputs are read fresh on each call, so the URL choice follows the current Wi-Fi
		// and device state.
		boolean bUnsupportedDevice = TLUtility.isUnsupportedDevice();
		

		//	URL Make!!
		String strURL;
		// HTTPS is chosen if any one check holds. For example, Wi-Fi on with the SKT carrier gives
		// the HTTPS URL; only all three false gives plain HTTP.
		if ( bSecureURL == true || bOtherCarrier == true || bUnsupportedDevice == true )
			strURL = TLCONSTS.COMMERCE_HTTPS_OMP_URL;
		else
			strURL = TLCONSTS.COMMERCE_HTTP_FREE_OMP_URL;
		
		//	URL에 첨부할 REQ Field 값의 길이는?
		int nWriteCount = -1;
		//	URL에 첨부할 REQ Field
		byte[] aybyBuf = new byte[8192];
		
		//	0x4010 : MDN과 Model 코드로 구성된 18bytes 요청
		if( nRequestCommand == TLProt.REQ_SEED_APP_VER ) {
			// The 18 bytes are laid out as 2 command bytes (high byte first), 12 MDN bytes and 4
			// model bytes. Java zero-fills new arrays, so a null or empty MDN or model leaves its
			// field all zeros.
			aybyBuf = new byte[18];

			//	Command 코드 2bytes
			aybyBuf[0] = (byte)(TLProt.REQ_SEED_APP_VER >> 8);
			aybyBuf[1] = (byte)(TLProt.REQ_SEED_APP_VER & 0x00FF);

			//	MDN 길이 = 12bytes
			if( strMDN != null && !strMDN.equals("") )
			{
				// j caps the copy at 12 characters, so longer MDNs are cut. Shorter ones are
				// zero-padded; an 11-digit MDN leaves byte 13 as 0.
				for( int i=0, j=0; i < aybyBuf.length && j < 12; i++, j++ )
				{
					if( j < strMDN.length() )
						aybyBuf[ i + 2 ] = (byte)strMDN.charAt( j );
					else
						aybyBuf[ i + 2 ] = (byte)0x00;
				}
			}

			//	Model 코드 길이 = 4bytes
			if( strModel != null && !strModel.equals("") )
			{
				// The model field works the same way at offsets 14 to 17, cut or padded to 4
				// bytes.
				for( int i=0, j=0; i < aybyBuf.length && j < 4; i++, j++ )
				{
					if( j < strModel.length() )
						aybyBuf[ i + 14 ] = (byte)strModel.charAt( j );
					else
						aybyBuf[ i + 14 ] = (byte)0x00;
				}
			}
			nWriteCount = 18;
		}
		else if( nRequestCommand == TLProt.REQ_SEED_APP_NEW_VER ) {
			TLProtSeedAppNewVer protSeedAppNewVer = new TLProtSeedAppNewVer( m_context );
			// The protocol class writes its request into the 8192-byte buffer and returns the
			// length used.
			nWriteCount = protSeedAppNewVer.toBytes( aybyBuf );
		}
		else if( nRequestCommand == TLProt.REQ_CHECK_DEVICE_INFO ) {
			TLProtCheckDeviceInfo protCheckDeviceInfo = new TLProtCheckDeviceInfo( m_context );
			nWriteCount = protCheckDeviceInfo.toBytes( aybyBuf );
		}

		// nWriteCount is still -1 when the command matches none of the three branches.
		TLTrace.dumpBytes( aybyBuf, nWriteCount );

		// Only the first nWriteCount bytes are hex-encoded into REQ.
		return strURL+"?REQ="+TLUtility.byteToHex( aybyBuf, nWriteCount );
	}
	
	
	/**
	 * 	HTTP GET 요청을 위한 HttpURLConnection 객체를 생성하고 Header를 설정한다.
	 */
	private HttpURLConnection createHttpConnector( String strURL ) throws Exception
	{
		TLTrace.Debug( ">> TIProtManager::createHttpConnector()" );
		TLTrace.Debug( ">> TIProtManager::createHttpConnector()" );

		TLTrace.Debug( "++ strURL=%s", strURL );

		TLTrace.Debug("++ System.setProperty(\"http.keepAlive\", \"false\")");
		// This is a JVM-wide system property, set again on every call.
		System.setProperty( "http.keepAlive", "false" );
		
		//	URL 객체 인스턴스 생성.
		URL url = new URL( strURL );
		
		//	HttpURLConnection 객체 생성.
		TLTrace.Debug("++ url.openConnection()");
		// openConnection does not connect yet, so the settings below still take effect.
		HttpURLConnection httpURLCon = (HttpURLConnection)url.openConnection();
		
		//	URL스트링 중에 "https:" 스킴으로 시작하는 스트링이 추가된 경우
		//	HttpUrlConnection 객체가 HttpsUrlConnection 객체로 바뀌게 되므로
		//	HttpsUrlConnection 객체에 대해서 HostnameVerifier 객체를 생성해서 setHostnameVerifier() 메쏘드를
		//	호출해서 플랫폼 기본 방식으로 인증서의 호스트명을 확인하도록 설정해 주어야 한다.

		if( httpURLCon instanceof HttpsURLConnection )
		{	
			((HttpsURLConnection)httpURLCon).setHostnameVerifier( DEFAULT_VERIFIER );
		}
		
		// Host and port are pulled back out of the chosen URL to form the Host header.
		String strHost = TLUtility.extractHostFromURL( strURL );
		int nPort = TLUtility.extractPortFromURL( strURL );
		
		TLTrace.Debug("++ strHost=" + strHost);
		TLTrace.Debug("++ nPort=" + nPort);
		
		String strIsWifi = "N";
		// Wi-Fi is checked again here, separately from makeRequestURL, so the header reflects the
		// state at this moment.
		if ( TLUtility.isEnableWifi(m_context) )
			strIsWifi = "Y";
		
		TLTrace.Debug("++ strIsWifi=%s", strIsWifi);
		
		// setDefaultUseCaches changes the default for all URLConnections created later, not just
		// this one.
		httpURLCon.setDefaultUseCaches( false );
		
		//	HttpURLConnection 객체가 응답 코드 값을 읽을 것이므로 setDoInput() Property의 값을 true로 설정해 주어야 한다.
		httpURLCon.setDoInput( true );
		
		//	HTTP 1.0은 GET과 POST, HEAD 메쏘드를 정의하고 있고, HTTP 1.1은 GET과 POST, HEAD 이외에 
		//	OPTIONS, PUT, DELETE, TRACE 메쏘드를 추가로 정의하고 있다.
		httpURLCon.setRequestMethod( "GET" );
			
		TLTrace.Debug("++ RequestMethod( GET ) ");
		
		// HTTP Header : Host
		httpURLCon.setRequestProperty( "Host", strHost + ":" + nPort );
		
		// HTTP Header : Accept-Language
		httpURLCon.setRequestProperty( "Accept-Language", "euc-kr" );
		
		// HTTP Header : User Agent
		httpURLCon.setRequestProperty( "User-Agent", "" );
		
		// HTTP Header : Content Type
		httpURLCon.setRequestProperty( "Content-Type", "application/octet-stream" );
		
		// HTTP Header : Cookie
		httpURLCon.setRequestProperty( "Cookie", "OMPSESSIONID=45auikq,6789asfd7ujk" );
		
		// HTTP Header : Connection
		httpURLCon.setRequestProperty( "Connection", "Keep-Alive" );
		
		// Http Header : Is-Wifi --> Y or N
		httpURLCon.setRequestProperty("Is-Wifi", strIsWifi);
		
		// The connection is returned unconnected; callers set timeouts before getResponseCode
		// triggers the request.
		return httpURLCon;
	}
	
	/**
	 * 플랫폼 기본 TrustManager로 HttpsURLConnection의 기본 SSLSocketFactory를 설정한다.
	 */
	private void useDefaultTrustManager()
	{
		TLTrace.Debug( ">> TLProtManager::useDefaultTrustManager()" );
		
		try
		{
			TrustManagerFactory tmf = TrustManagerFactory.getInstance( TrustManagerFactory.getDefaultAlgorithm() );
			// A null KeyStore makes the factory use the platform's default trust store.
			tmf.init( (KeyStore)null );
			TrustManager[] trustManagers = tmf.getTrustManagers();

			// Create the SSL socket Factory
			SSLContext sc = SSLContext.getInstance( "TLS" );
			// With null key managers, the context presents no client certificate.
			sc.init( null, trustManagers, new SecureRandom() );
			HttpsURLConnection.setDefaultSSLSocketFactory( sc.getSocketFactory() );
		}
		catch ( Exception e )
		{
			// On failure, the exception is printed and the earlier default socket factory stays in
			// place.
			e.printStackTrace();
		}
	}		
}
