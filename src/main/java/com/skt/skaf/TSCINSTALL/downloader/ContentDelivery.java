/*
 * Fetches small server responses into memory and streams downloads into files, reporting to the
 * app through broadcast intents. Each call makes a new connector with getConnector and keeps it in
 * m_conn. It then adds headers, connects with the item's network policy and content type, and
 * reads in chunks. The headers are the device profile from GetUAProfile, the subscriber number,
 * session values or a resume Range. Every save method follows the same flow: build a path with
 * makeFilePath, resume from a partial file through FileManager, allocate a large buffer, copy
 * chunks to disk and report progress. The static m_bTerminate flag is polled throughout, so
 * another thread can stop every instance at once.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLProtocolException;

import org.xmlpull.v1.XmlPullParser;

public class ContentDelivery {
    /**
     * Shared by every instance because it is static. When it is true, the save methods return
     * false at entry and each read loop stops after its current read. The report methods then send
     * nothing, and a failed connect returns false instead of throwing. Nothing in this class
     * resets it, so whoever sets it must clear it before the next download can run.
     */
    public static boolean      m_bTerminate = false;
    /**
     * Taken from IDownloaderImpl.getInstance(). It supplies the running item, the context used for
     * the telephony lookup, the roaming and service state, error reporting, and pushTopItem for
     * requeueing after an SSL failure.
     */
    private IDownloaderImpl    m_downloader;
    /**
     * Overwritten by every fetch and save through getConnector rather than kept as a local. Two
     * calls running at once on one instance therefore share it, and disConnect or a finally block
     * closes whichever connector was stored last.
     */
    private IConnector      m_conn;
    private Context         m_context;
    /**
     * Holds the percentage last computed by reportProgress or reportMediaProgress. Each save sets
     * it to -1 just before its read loop, so a value from an earlier download never leaks into the
     * first report of the next one.
     */
    private int             m_nCurrentRate;
    /**
     * The save methods look for these two texts inside an IOException message. A match sets the
     * item's bNeedRetry; any other message, or a null message, leaves the retry flag untouched
     * before the exception is rethrown as a download failure.
     */
    private final String    MSG_UNEXPECTED_END_OF_STREAM    = "unexpected end of stream";
    private final String    MSG_CONNECTION_TIMED_OUT        = "Connection timed out";
    /**
     * Read only by GetUAProfile while roaming. Two digits taken from the line number, 00 to 99,
     * pick one of these 100 entries. Its four characters are then copied into fixed positions of
     * the profile string, so every entry must stay exactly four characters long.
     */
    final String[] IRM_TABLE = new String[] {
            "0000",      //  Index : 0
            "0000",      //  Index : 1
            "0000",      //  Index : 2
            "0000",      //  Index : 3
            "0000",      //  Index : 4
            "0000",      //  Index : 5
            "0000",      //  Index : 6
            "0000",      //  Index : 7
            "0000",      //  Index : 8
            "0000",      //  Index : 9
            "0000",      //  Index : 10
            "0000",      //  Index : 11
            "0000",      //  Index : 12
            "0000",      //  Index : 13
            "0000",      //  Index : 14
            "0000",      //  Index : 15
            "0000",      //  Index : 16
            "0000",      //  Index : 17
            "0000",      //  Index : 18
            "0000",      //  Index : 19
            "1720",      //  Index : 20
            "1721",      //  Index : 21
            "1141",      //  Index : 22
            "1142",      //  Index : 23
            "1143",      //  Index : 24
            "1708",      //  Index : 25
            "1709",      //  Index : 26
            "1170",      //  Index : 27
            "1171",      //  Index : 28
            "1722",      //  Index : 29
            "1723",      //  Index : 30
            "1724",      //  Index : 31
            "1705",      //  Index : 32
            "1706",      //  Index : 33
            "1707",      //  Index : 34
            "0115",      //  Index : 35
            "0116",      //  Index : 36
            "0117",      //  Index : 37
            "0118",      //  Index : 38
            "1725",      //  Index : 39
            "1726",      //  Index : 40
            "1727",      //  Index : 41
            "1133",      //  Index : 42
            "1134",      //  Index : 43
            "1135",      //  Index : 44
            "0175",      //  Index : 45
            "0176",      //  Index : 46
            "0177",      //  Index : 47
            "0178",      //  Index : 48
            "1728",      //  Index : 49
            "1729",      //  Index : 50
            "1700",      //  Index : 51
            "0112",      //  Index : 52
            "0113",      //  Index : 53
            "0114",      //  Index : 54
            "1144",      //  Index : 55
            "1145",      //  Index : 56
            "1146",      //  Index : 57
            "1147",      //  Index : 58
            "1701",      //  Index : 59
            "1702",      //  Index : 60
            "1703",      //  Index : 61
            "0172",      //  Index : 62
            "0173",      //  Index : 63
            "0174",      //  Index : 64
            "1136",      //  Index : 65
            "1137",      //  Index : 66
            "1138",      //  Index : 67
            "1140",      //  Index : 68
            "1704",      //  Index : 69
            "0000",      //  Index : 70
            "0110",      //  Index : 71
            "1174",      //  Index : 72
            "1175",      //  Index : 73
            "1176",      //  Index : 74
            "1154",      //  Index : 75
            "1155",      //  Index : 76
            "1156",      //  Index : 77
            "0000",      //  Index : 78
            "1158",      //  Index : 79
            "1148",      //  Index : 80
            "1150",      //  Index : 81
            "1151",      //  Index : 82
            "1152",      //  Index : 83
            "1153",      //  Index : 84
            "1195",      //  Index : 85
            "1196",      //  Index : 86
            "1197",      //  Index : 87
            "1198",      //  Index : 88
            "0109",      //  Index : 89
            "1190",      //  Index : 90
            "0101",      //  Index : 91
            "0102",      //  Index : 92
            "0103",      //  Index : 93
            "0104",      //  Index : 94
            "1177",      //  Index : 95
            "1178",      //  Index : 96
            "1130",      //  Index : 97
            "1131",      //  Index : 98
            "1132"       //  Index : 99
        };
    
    /**
     * Leaves m_context null, so setContext must be called before any method that checks Wi-Fi,
     * sends a broadcast, creates a FileManager or builds a main-storage path. Otherwise those
     * calls receive or dereference a null context.
     */
    public ContentDelivery(){
        DLTrace.Debug(">> ContentDelivery::ContentDelivery()");
        m_downloader = IDownloaderImpl.getInstance();
        m_context = null;
        m_conn = null;
    }

    /**
     * Identical to the no-argument constructor except that the context is ready at once. No
     * connector exists until the first fetch or save calls getConnector.
     */
    public ContentDelivery(Context $context){
        DLTrace.Debug(">> ContentDelivery::ContentDelivery()");
        m_downloader = IDownloaderImpl.getInstance();
        m_context =  $context;
        m_conn = null;
    }
    
    /**
     * Replaces the context used by all later calls on this instance. The telephony lookup inside
     * GetUAProfile does not use it; that lookup goes through m_downloader.getContext().
     */
    public void setContext( Context $context ){
        m_context = $context;
    }
    
    /**
     * Sends no subscriber number and no session, with content type -1. The request therefore
     * carries only User-Agent and, when encryption is requested and the carrier, device or Wi-Fi
     * test applies, an Encrypt header.
     */
    public byte[] getContent(String $strURL, boolean $bEncryptNeed) throws DownloaderException {
        return getContent( $strURL, null, null, null, -1, $bEncryptNeed);
    }
    
    /**
     * Sends the subscriber number as a plain mdn header (when it is non-null) and never requests
     * encryption.
     */
    public byte[] getContent(String $strURL, String $strMDN) throws DownloaderException {
        return getContent( $strURL, $strMDN, null, null, -1, false );
    }
    
    /**
     * Returns the whole response body as a byte array, or null when the body is empty, so callers
     * must handle null. It sets headers from the session, content type and encryption flag. The
     * connect policy comes from the downloader's running item when there is one, and the
     * connection is always closed before the method returns or throws.
     */
    public byte[] getContent(String $strURL, String $strMDN, String $strSession, String $strUID, int  $nContentType, boolean $bEncryptNeed) throws DownloaderException {
        DLTrace.Debug(">> ContentDelivery::getContent()");
        DLTrace.Debug("++ strURL=%s",$strURL);
        DLTrace.Debug("++ strMDN=%s",$strMDN);
        DLTrace.Debug("++ strSession=%s", $strSession == null ? null : "****");
        DLTrace.Debug("++ strUID=%s",$strUID);
        DLTrace.Debug("++ bEncryptNeed=%b",$bEncryptNeed);
        
        // The body builds up here across reads of up to 1024 bytes each.
        ByteArrayOutputStream   bos = new ByteArrayOutputStream();
        byte []buf = new byte[1024];

        // HTTP/HTTPS setting
        m_conn = getConnector( $strURL );

        // if connection is null, throw exception..
        if ( m_conn == null){
            DLTrace.Debug("-- throw DownloaderException(ERROR_NETWORK_CONNECT_FAIL)");
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, "connection is null" );
        }

        // This can be an empty string when no profile data or cell location is available; the
        // User-Agent header is still added with that value.
        String strUAProfile = GetUAProfile();

        // Header info 1
        m_conn.addHeaderInfo("User-Agent", strUAProfile);
        
        // Encrypt setting
        if ( $bEncryptNeed ){
            if ( DLUtility.isOtherCarrier() || DLUtility.isUnsupportedDevice() )
                m_conn.addHeaderInfo("Encrypt", "Y");
            else if ( DLUtility.isUsingWifi( m_context ) )
                m_conn.addHeaderInfo("Encrypt", "Y");
        }
        
        // With a session, two known host names in the URL are replaced by fixed addresses before
        // connecting. BTV and MP3 items get the X-OMP session headers and one client tag; every
        // other type gets the X-RMS headers and a different tag. Without a session, only an mdn
        // header is sent, and only if a number was given.
        if ( $strSession != null ){      
            $strURL = $strURL.replace( "media-secure.example", "203.0.113.120" );
            $strURL = $strURL.replace( "media.example", "203.0.113.114" );
            if ( $nContentType == DLCONSTS.CONTENT_BTV || $nContentType == DLCONSTS.CONTENT_MP3 ){
                m_conn.addHeaderInfo("X-OMP-SESS", $strSession);
                m_conn.addHeaderInfo("X-OMP-UID", $strUID);      
                m_conn.addHeaderInfo("X-MDN", $strMDN);
                m_conn.addHeaderInfo("X-CLIENT", "SHOPCL");
            }else{
                m_conn.addHeaderInfo("X-RMS-SESS", $strSession);
                m_conn.addHeaderInfo("X-RMS-UID", $strUID);
                m_conn.addHeaderInfo("X-MDN", $strMDN);
                m_conn.addHeaderInfo("X-CLIENT", "SHOP");
            }
        }else{
            if ( $strMDN != null )
                m_conn.addHeaderInfo("mdn", $strMDN);       
        }
                
        // A running item supplies its n3gDownState and is paired with the caller's content type;
        // with no running item both values are -1. Any exception is caught, the connector is
        // closed and ERROR_NETWORK_CONNECT_FAIL is thrown with the original message. That includes
        // the DownloaderException raised when connect returns false.
        try{
            DownloadItem NowRunningItem = m_downloader.getRunningItem();
            if( NowRunningItem != null ){
                int n3gDownState = m_downloader.getRunningItem().n3gDownState;
                
                boolean bSuccess = m_conn.connect($strURL, n3gDownState, $nContentType);
                
                if(!bSuccess){
                    throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL );
                }
            }else{
                boolean bSuccess = m_conn.connect($strURL, -1, -1);
                
                if(!bSuccess){
                    throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL );
                }
            }
        }catch(Exception e){
            e.printStackTrace( );
            
            if ( m_conn != null )   m_conn.disconnect();
            
            DLTrace.Debug("-- throw DownloaderException(ERROR_NETWORK_CONNECT_FAIL)");
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, e.getMessage() );
        }
        
        // The loop ends only when read returns -1. With 1024-byte reads, a 2500-byte body arrives
        // as 1024, 1024 and 452 bytes and is returned whole. A DownloaderException from read
        // passes through unchanged, other failures become ERROR_DD_READ_FAIL, and the finally
        // block disconnects on the return path as well.
        try {
            for(;;){
                int nSize = m_conn.read(buf);
                if(nSize == -1){
                    if(bos.size() == 0){
                        DLTrace.Debug("-- return( null )");
                        return null;
                    }
                    else{
                        DLTrace.Debug("-- return( bos.toByteArray() )");
                        return bos.toByteArray();
                    }
                }
                bos.write(buf, 0, nSize);
                bos.flush();
            }

        } catch ( DownloaderException de) {
            throw de;
        }catch (Exception e) {
            e.printStackTrace( );           
            throw new DownloaderException( DLCONSTS.ERROR_DD_READ_FAIL, e.getMessage() );
        }
        finally{
            m_conn.disconnect();
        }
    }

    /**
     * Does not return the response body. It returns a short tag-wrapped text built from the
     * ResultCode, OTP and DLURL response headers. The detailed BTV headers are sent only when a
     * non-empty cid is given; otherwise only User-Agent goes out.
     */
    public byte[] getBTVContent(String $strURL, String $strCid, String $strMDN, String $strSession, String $strUID, String $strDPCls, String $strReqType, String $strPid) throws DownloaderException {
        DLTrace.Debug(">> ContentDelivery::getBTVContent()");
        DLTrace.Debug("++ strURL=%s",$strURL);
        DLTrace.Debug("++ strCid=%s",$strCid);
        DLTrace.Debug("++ strMDN=%s",$strMDN);
        DLTrace.Debug("++ strSession=%s", $strSession == null ? null : "****");
        DLTrace.Debug("++ strUID=%s",$strUID);
        DLTrace.Debug("++ strDPCls=%s",$strDPCls);
        DLTrace.Debug("++ strReqType=%s",$strReqType);
        DLTrace.Debug("++ strPid=%s",$strPid);
        
        m_conn = getConnector( $strURL );
        
        if ( m_conn == null){
            DLTrace.Debug("-- throw DownloaderException(ERROR_NETWORK_CONNECT_FAIL)");
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, "connection is null" );
        }

        String strUAProfile = GetUAProfile();

        m_conn.addHeaderInfo("User-Agent", strUAProfile);

        if ( $strCid != null && !$strCid.equals("") ){  
            
            // The device address and connection type are computed here for the headers below.
            String strDevIp =  DLUtility.getDeviceIpAddress();
            String strMin;
            
            // An 11-character number loses its first character for X-MIN, so "X1234567890" becomes
            // "1234567890". Any other length is sent as given, while X-MDN always carries the
            // original number.
            if( $strMDN.length() == 11 )
                strMin = $strMDN.substring(1);
            else
                strMin = $strMDN;
            
            DLTrace.Debug( "++ strMin : " + strMin );

            boolean bConnectWifi = DLUtility.isUsingWifi( m_context );
            String strConnectType;

            // Anything that is not Wi-Fi, including no network at all, is labelled 3G.
            if( bConnectWifi )
                strConnectType = "WF";
            else
                strConnectType = "3G";
            
            m_conn.addHeaderInfo("X-DEV-TP", "ME");
            m_conn.addHeaderInfo("X-DEV-IP", strDevIp);
            m_conn.addHeaderInfo("X-OMP-SESS", $strSession);
            m_conn.addHeaderInfo("X-OMP-UID", $strUID);      
            m_conn.addHeaderInfo("X-MDN", $strMDN);
            m_conn.addHeaderInfo("X-BCID", $strCid);
            m_conn.addHeaderInfo("X-DP-CLS", $strDPCls);
            m_conn.addHeaderInfo("X-REQ-TP", $strReqType);
            m_conn.addHeaderInfo("X-MIN", strMin);
            m_conn.addHeaderInfo("X-CONET-TP", strConnectType);
            m_conn.addHeaderInfo("X-CLIENT", "SHOPCL");
        }

        // The policy and content type come from the running item, not from the parameters. If no
        // item is running, the resulting NullPointerException is caught below and reported as
        // ERROR_NETWORK_CONNECT_FAIL after the connector is closed.
        try{
            int n3gDownState = m_downloader.getRunningItem().n3gDownState;
            int nContentType = m_downloader.getRunningItem().nContentType;
            
            boolean bSuccess = m_conn.connect($strURL, n3gDownState, nContentType);
            
            if(!bSuccess){
                throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL );
            }
        }catch(Exception e){
            e.printStackTrace( );
            
            if ( m_conn != null )   m_conn.disconnect();
            
            DLTrace.Debug("-- throw DownloaderException(ERROR_NETWORK_CONNECT_FAIL)");
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, e.getMessage() );
        }
        
        // The outcome is read from a response header, not from the body. A missing or empty
        // ResultCode raises ERROR_BTV_DD_RESPONSE_FAIL.
        String strResult = m_conn.getHeaderInfo("ResultCode");
        DLTrace.Debug( "++ strResult : " + strResult );
        
        if ( strResult == null || strResult.equals("") )
            throw new DownloaderException( DLCONSTS.ERROR_BTV_DD_RESPONSE_FAIL, "DD Result is Fail" );
        
        // Code 101 returns only "<ResultCode>101</ResultCode>" as bytes, with no OTP or URL, so
        // callers tell it apart from 000 by parsing this text.
        if ( strResult.equals("101") ){
            String strRetVal = "";
            
            strRetVal += "<ResultCode>" + strResult + "</ResultCode>";
            
            if ( m_conn != null )   m_conn.disconnect();
            
            return strRetVal.getBytes();
        }else if (strResult.equals("000") ){
            String  strOtp      = m_conn.getHeaderInfo("OTP");        
            String  strDLURL    = m_conn.getHeaderInfo("DLURL");    
            
            DLTrace.Debug( "++ strOtp : " + ( strOtp == null ? null : "****" ) );
            DLTrace.Debug( "++ strDLURL : " + strDLURL );
            
            String strRetVal = "";
            
            strRetVal += "<ResultCode>" + strResult + "</ResultCode>";
            strRetVal += "<OTP>" + strOtp + "</OTP>";
            strRetVal += "<DLURL>" + strDLURL + "</DLURL>";
            
            m_conn.disconnect();    
            
            return strRetVal.getBytes();    
        }
        else{
            if ( m_conn != null )   m_conn.disconnect();
            
            throw new DownloaderException( DLCONSTS.ERROR_BTV_DD_RESPONSE_FAIL, "DD Result is Fail" );
        }
    }

    /**
     * Works like getBTVContent, but its session headers are always sent and it omits the cid, min,
     * device type and request type headers. Success returns only the ResultCode and DLURL, without
     * an OTP. Failures use the MP3 error codes.
     */
    public byte[] getMP3Content(String $strURL, String $strMDN, String $strSession, String $strUID, String $strDPCls, String $strPid) throws DownloaderException {
        DLTrace.Debug(">> ContentDelivery::getMP3Content()");
        DLTrace.Debug("++ strURL=%s",$strURL);
        DLTrace.Debug("++ strMDN=%s",$strMDN);
        DLTrace.Debug("++ strSession=%s", $strSession == null ? null : "****");
        DLTrace.Debug("++ strUID=%s",$strUID);
        DLTrace.Debug("++ strDPCls=%s",$strDPCls);
        DLTrace.Debug("++ strPid=%s",$strPid);
        
        m_conn = getConnector( $strURL );
        
        if ( m_conn == null){
            DLTrace.Debug("-- throw DownloaderException(ERROR_NETWORK_CONNECT_FAIL)");
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, "connection is null" );
        }

        String strUAProfile = GetUAProfile();

        m_conn.addHeaderInfo("User-Agent", strUAProfile);
        
        // Whether the device is on Wi-Fi is checked once here, before connecting, and labels the
        // request WF or 3G.
        String strDevIp =  DLUtility.getDeviceIpAddress();
        boolean bConnectWifi = DLUtility.isUsingWifi( m_context );
        String strConnectType;

        if( bConnectWifi )
            strConnectType = "WF";
        else
            strConnectType = "3G";
        
        m_conn.addHeaderInfo("X-DEV-IP", strDevIp);
        m_conn.addHeaderInfo("X-OMP-SESS", $strSession);
        m_conn.addHeaderInfo("X-OMP-UID", $strUID);      
        m_conn.addHeaderInfo("X-MDN", $strMDN);
        m_conn.addHeaderInfo("X-DP-CLS", $strDPCls);
        m_conn.addHeaderInfo("X-CONET-TP", strConnectType);
        m_conn.addHeaderInfo("X-CLIENT", "SHOPCL");

        // As in getBTVContent, with no running item the NullPointerException is turned into
        // ERROR_NETWORK_CONNECT_FAIL.
        try{
            int n3gDownState = m_downloader.getRunningItem().n3gDownState;
            int nContentType = m_downloader.getRunningItem().nContentType;
            
            boolean bSuccess = m_conn.connect($strURL, n3gDownState, nContentType);
            
            if(!bSuccess){
                throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL );
            }
        }catch(Exception e){
            e.printStackTrace( );
            
            if ( m_conn != null )   m_conn.disconnect();
            
            DLTrace.Debug("-- throw DownloaderException(ERROR_NETWORK_CONNECT_FAIL)");
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, e.getMessage() );
        }
        
        // The same result-code rules as BTV apply: empty or unknown codes raise
        // ERROR_MP3_DD_RESPONSE_FAIL, 101 returns just the code, and 000 adds the download URL.
        String strResult = m_conn.getHeaderInfo("ResultCode");
        DLTrace.Debug( "++ strResult : " + strResult );
        
        if ( strResult == null || strResult.equals("") )
            throw new DownloaderException( DLCONSTS.ERROR_MP3_DD_RESPONSE_FAIL, "DD Result is Fail" );
        
        if ( strResult.equals("101") ){
            String strRetVal = "";
            
            strRetVal += "<ResultCode>" + strResult + "</ResultCode>";
            
            if ( m_conn != null )   m_conn.disconnect();
            
            return strRetVal.getBytes();
        }else if (strResult.equals("000") ){
            String  strDLURL    = m_conn.getHeaderInfo("DLURL");    
            
            DLTrace.Debug( "++ strDLURL : " + strDLURL );
            
            String strRetVal = "";
            
            strRetVal += "<ResultCode>" + strResult + "</ResultCode>";
            strRetVal += "<DLURL>" + strDLURL + "</DLURL>";
            
            DLTrace.Info( "++ strRetVal : " + strRetVal );
            
            m_conn.disconnect();    
            
            return strRetVal.getBytes();    
        }
        else{
            if ( m_conn != null )   m_conn.disconnect();
            
            throw new DownloaderException( DLCONSTS.ERROR_MP3_DD_RESPONSE_FAIL, "DD Result is Fail" );
        }
    }
    
    /**
     * Talks to the server in two phases. It first writes a binary request built by DLBellProt to
     * the connector's output stream, then drains the response. A socket timeout in either phase
     * marks the running item bNeedRetry and raises ERROR_NETWORK_TIMEOUT; other failures raise
     * ERROR_BELL_DD_RESPONSE_FAIL.
     */
    public byte[] getBellContent(String $strURL, String $strMDN, String $strBillKey, String $strSongType, String $strSongId) throws DownloaderException {
        DLTrace.Debug(">> ContentDelivery::getBellContent()");
        DLTrace.Debug("++ strURL = %s",$strURL);
        DLTrace.Debug("++ strMDN = %s",$strMDN);
        DLTrace.Debug("++ strBillKey = %s",$strBillKey);
        DLTrace.Debug("++ strSongType = %s",$strSongType);
        DLTrace.Debug("++ strPid = %s",$strSongId);
        
        byte[] abyBuf = null;
        
        m_conn = getConnector( $strURL );
        
        if ( m_conn == null){
            DLTrace.Debug("-- throw DownloaderException(ERROR_NETWORK_CONNECT_FAIL)");
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, "connection is null" );
        }
        
        /* [01] Client --> Server : 서버로 전송 */
        try 
        {
            DLTrace.Debug( "++ Client --> Server" );
            
            // 서버 전송 스트림 얻기
            OutputStream os = m_conn.getOutputStream( $strURL );

            // The song ID, song type and bill key set here are what toBytes encodes into the
            // request body.
            DLBellProt dlBellProt = new DLBellProt( m_context );
            dlBellProt.setSongID( $strSongId );
            dlBellProt.setSongType( $strSongType );
            dlBellProt.setBillKey( $strBillKey );
            
            // toBytes fills the 100-byte array and returns how many bytes it used; only that many
            // are written.
            abyBuf = new byte[100];
            int nOffset = 0;                                // 결과 데이터 길이
            nOffset = dlBellProt.toBytes( abyBuf );
            
            // 데이터 전송            
            os.write( abyBuf, 0, nOffset );
            // The stream is flushed and closed before any read, so the whole request is sent
            // before the response phase starts.
            os.flush();
            os.close();
        } 
        catch ( SocketTimeoutException ste )
        {
            if ( m_conn != null )   m_conn.disconnect();
            // The retry flag is set on the item the downloader is currently running, not on a
            // parameter, so this call relies on a running item being present.
            IDownloaderImpl.getInstance().getRunningItem().bNeedRetry = true;         // 재요청
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_TIMEOUT, ste.getMessage() );
            
        }
        catch (Exception e) 
        {
            e.printStackTrace();
            
            if ( m_conn != null )
                m_conn.disconnect();

            throw new DownloaderException( DLCONSTS.ERROR_BELL_DD_RESPONSE_FAIL, e.getMessage() );
        }
        
        /* [02] Client <-- Server : 서버에서 받음 */
        DLTrace.Debug( "++ Client <-- Server" );
        
        // The response is read into this fixed 1024-byte array, with each read overwriting the one
        // before.
        byte[] byTempBuf = new byte[1024];
        
        try 
        {
            // Reads continue until read returns -1; nothing is accumulated. The returned array is
            // the same 1024-byte buffer, so it holds the bytes from the most recent reads rather
            // than the full response.
            while ( m_conn.read( byTempBuf, 0, byTempBuf.length ) != -1 ) { }
        } 
        catch ( SocketTimeoutException ste )
        {
            if ( m_conn != null )   m_conn.disconnect();
            IDownloaderImpl.getInstance().getRunningItem().bNeedRetry = true;         // 재요청
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_TIMEOUT, ste.getMessage() );
        }
        catch (Exception e) 
        {
            e.printStackTrace();
            throw new DownloaderException( DLCONSTS.ERROR_BELL_DD_RESPONSE_FAIL, e.getMessage() );
        }
        finally 
        {
            // Runs after success and after either error path, so the connection is always closed
            // before returning or throwing.
            m_conn.disconnect();
        }

        return byTempBuf;
    }

    /**
     * Like getContent but with no headers at all. Connect uses the running item's policy and
     * content type, so with no running item it fails as ERROR_NETWORK_CONNECT_FAIL. An empty body
     * returns null, and read failures other than DownloaderException become
     * ERROR_METAFILE_READ_FAIL.
     */
    public byte[] getMetaFile(String $strURL) throws DownloaderException {
        DLTrace.Debug(">> ContentDelivery::getMetaFile()");
        DLTrace.Debug("++ strURL=%s",$strURL);
        
        ByteArrayOutputStream   byOutStream = new ByteArrayOutputStream();
        byte []buf = new byte[1024];

        // HTTP/HTTPS setting
        m_conn = getConnector( $strURL );

        // if connection is null, throw exception..
        if ( m_conn == null){
            DLTrace.Debug("-- throw DownloaderException(ERROR_NETWORK_CONNECT_FAIL)");
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, "connection is null" );
        }

        try{
            int n3gDownState = m_downloader.getRunningItem().n3gDownState;
            int nContentType = m_downloader.getRunningItem().nContentType;
            
            boolean bSuccess = m_conn.connect($strURL, n3gDownState, nContentType);
            
            if(!bSuccess){
                throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL );
            }
        }catch(Exception e){
            e.printStackTrace( );
            
            if ( m_conn != null )   m_conn.disconnect();
            
            DLTrace.Debug("-- throw DownloaderException(ERROR_NETWORK_CONNECT_FAIL)");
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, e.getMessage() );
        }

        try {
            for(;;){
                int nSize = m_conn.read(buf);
                if(nSize == -1){
                    if(byOutStream.size() == 0){
                        DLTrace.Debug("-- return( null )");
                        return null;
                    }else{
                        DLTrace.Debug("-- return( bos.toByteArray() )");
                        return byOutStream.toByteArray();
                    }
                }
                byOutStream.write(buf, 0, nSize);
                byOutStream.flush();
            }

        } catch ( DownloaderException de) {
            throw de;
        }catch (Exception e) {
            e.printStackTrace( );           
            throw new DownloaderException( DLCONSTS.ERROR_METAFILE_READ_FAIL, e.getMessage() );
        }
        finally{
            m_conn.disconnect();
        }
    }

    /**
     * The scheme test is case-sensitive and accepts only two spellings. URLs starting "https" or
     * "HTTPS" get HttpsConnector, and everything else, including "Https", gets HttpConnector. The
     * new connector replaces m_conn, which is what disConnect later closes; a null URL throws
     * NullPointerException here.
     */
    public IConnector getConnector( String $strURL ){        
        DLTrace.Debug( ">> ContentDelivery::getConnector()" );
        DLTrace.Debug( "++ strURL=%s", $strURL );

        if  ( $strURL.startsWith( "https" ) || $strURL.startsWith( "HTTPS" ) )
            m_conn = new HttpsConnector( m_context );
        else
            m_conn = new HttpConnector( m_context );
        
        return m_conn;
    }

    /**
     * Closes only the connector stored by the most recent fetch or save on this instance, and does
     * nothing if none has been created yet.
     */
    public void disConnect()
    {
        DLTrace.Debug(">> ContentDelivery::disConnect()");
        
        if ( m_conn != null )
            m_conn.disconnect();
    }

    /**
     * Downloads an ordinary file to disk, resuming from any partial file. It returns true when the
     * file is complete or was already complete, false when m_bTerminate stops it, and throws
     * DownloaderException otherwise. Along the way it updates the item's strFilepath,
     * lCurrentSize, lPresentCurrent, lTotalSize when that is -99, bNeedRetry and bAlwaysHttp.
     */
    public boolean saveNormalContent(String $mdn, String $url, String $fileName, DownloadItem $item, boolean $bReport, boolean $bEncryptNeed) throws DownloaderException {
        DLTrace.Debug(">> ContentDelivery::saveNormalContent()");
        
        // Checked before any connector or file is touched, so a stopped downloader leaves no
        // partial state behind.
        if(m_bTerminate){
            DLTrace.Debug("-- return( false )");
            return false;
        }
        
        // HTTP/HTTPS setting
        m_conn = getConnector( $url );
        if ( m_conn == null )
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, "fail to create connector" );

        // 실제 파일 저장이  이루어 지는 경로를 생성한다.
        String filepath = makeFilePath( $item, $fileName );     // Full Path
        
        DLTrace.Debug( "++ filepath = " + filepath );       

        // 파일 처리에 제어할 클래스 생성.
        FileManager fm = new FileManager(m_context);

        // 동일 파일 명 존재시 덮어 쓰는 처리를 위한 파일 사이즈 확인.
        if(FileManager.isExist(filepath)){
            File tmpFile = new File(filepath);
            long lFileSize = tmpFile.length();
            
            DLTrace.Debug( "++ lFileSize : " + lFileSize );
            DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
            
            // 기존 파일 사이즈가 다운로드 받으려는 파일 사이즈보다 같거나 크면 파일 삭제.
            if ( lFileSize >= $item.lTotalSize )
                FileManager.removeFile(filepath);
        }

        // ContentDelivery Class 내부 처리때문. 파일 명을 가지고 있어야 한다.
        fm.setFilename(filepath);
        
        // Java Side에 Status Report를 위해 설정.
        $item.strFilepath = filepath;
        
        // 파일이 한개인 경우 메인 파일만 파일명 Send 미디어의 경우 대다수의 파일이 처리되므로 플래그별로 저장한다.
        reportFilePath($item, $bReport);
        
        DLTrace.Debug("Save File Name : "+$item.strFilepath);
                    
        // 다운로드 준비 후 이어받을 오프셋을 얻는다.
        long nOffset = fm.prepareDownloadNormalContent( $item.lTotalSize, $item.nStorageArea );
        
        DLTrace.Debug( "++ nOffset : " + nOffset );
        
        // 이어받기 설정.
        // 현재 다운로드 사이즈에 기존 오프셋을 더한다.
        $item.lCurrentSize += nOffset;
        $item.lPresentCurrent += nOffset;
                    
        // nOffset가 0이면 처음 요청이라는 의미.
        if ( nOffset != 0 ) {
            String range = "bytes=";
            range += nOffset+"-"+($item.lTotalSize-1);
            
            DLTrace.Debug( "++ range : " + range );
            
            m_conn.addHeaderInfo("Range", range);
        }
        
        DLTrace.Debug( "++ item.currentSize : " + $item.lCurrentSize );
        DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
        DLTrace.Debug( "++ item.lPresentCurrent : " + $item.lPresentCurrent );
        
        // If earlier progress plus the resume offset already equals the total, one progress report
        // is sent and the method returns true without connecting.
        if ( $item.lCurrentSize == $item.lTotalSize ){
            // 이미 다운로드가 완료된 경우.
            reportProgress( $item );
            
            DLTrace.Debug("-- return( true )");
            return true;    
        }
        
        // 데이터 암호화 필요할 경우에 처리.
        if ( $bEncryptNeed ){
            if ( DLUtility.isOtherCarrier() || DLUtility.isUnsupportedDevice() || DLUtility.isUsingWifi( m_context ) ){
                try {
                    m_conn.addHeaderInfo("User-Agent", getEncrypt( GetUAProfile() ) );
                } catch ( Exception e ) {
                    DLTrace.Debug("-- throw DownloaderException(ERROR_ENCRYPT_FAIL)");
                    throw new DownloaderException( DLCONSTS.ERROR_ENCRYPT_FAIL, "fail to encrypt" );
                }
                
                try {
                    m_conn.addHeaderInfo("mdn", getEncrypt( $mdn ) );
                } catch ( Exception e ) {
                    DLTrace.Debug("-- throw DownloaderException(ERROR_ENCRYPT_FAIL)");
                    throw new DownloaderException( DLCONSTS.ERROR_ENCRYPT_FAIL, "fail to encrypt" );
                }
            }else{
                m_conn.addHeaderInfo("User-Agent", GetUAProfile() );
                m_conn.addHeaderInfo("mdn", $mdn );
            }
        }else if ( $mdn != null ){
            m_conn.addHeaderInfo("User-Agent", GetUAProfile() );
            m_conn.addHeaderInfo("mdn", $mdn);
        }
        
        // 데이터 암호화 처리를 위한 설정.
        if ( $bEncryptNeed ){
            if ( DLUtility.isOtherCarrier() || DLUtility.isUnsupportedDevice() )
                m_conn.addHeaderInfo("Encrypt", "Y");
            else if ( DLUtility.isUsingWifi( m_context )  )
                m_conn.addHeaderInfo("Encrypt", "Y");
        }
        
        // A DownloaderException, including the one thrown when connect returns false, is rethrown
        // after closing the connection. Any other exception becomes ERROR_NETWORK_CONNECT_FAIL,
        // unless m_bTerminate is set, in which case the method quietly returns false.
        try{
            int n3gDownState = $item.n3gDownState;
            int nContentType = $item.nContentType;
            boolean bSuccess = m_conn.connect($url, n3gDownState, nContentType);
            if(!bSuccess){
                throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL );
            }
        }catch(DownloaderException de){
            if ( m_conn != null )   m_conn.disconnect();
            throw de;
        }catch(Exception e){
            if ( m_conn != null )   m_conn.disconnect();
            
            if(!m_bTerminate){
                throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, "connect fail" );
            }
            return false;
        }

        int bufOffset = 0;
        boolean bErrThrow = false;
        
        try{
            
            // -99 marks a size that was not known in advance. The server's content length is used
            // instead and added to the aggregate lPresentTotal.
            if ( $item.lTotalSize == -99 ){
                $item.lTotalSize = m_conn.getContentLength();
                $item.lPresentTotal += $item.lTotalSize;
            }
            
            DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
            DLTrace.Debug( "++ item.lPresentTotal : " + $item.lPresentTotal );

            // Starts at 524288 bytes and drops by 102400 after each OutOfMemoryError: 524288,
            // 421888, 319488, 217088, 114688, 12288. The next step goes negative, leaving buf
            // null, which raises ERROR_BUF_ALLOC_FAIL.
            int nBufSize = 524288;
            int nSize = 0;
            byte[] buf = null;
            
            while ( true ) {
                try {
                    buf = new byte[nBufSize];               // 데이터 읽을 버퍼 생성
                } catch( OutOfMemoryError e ) {
                    nBufSize = nBufSize - 102400;
                    
                    if( nBufSize < 0 )   break;
                }
                
                if ( buf != null )  break;
            }

            if ( buf == null )
                throw new DownloaderException( DLCONSTS.ERROR_BUF_ALLOC_FAIL, "Short Of Buffer" );
            
            // Because timePrev starts at 0, the first chunk always triggers a progress report;
            // after that, reports come at most once a second.
            long timePrev   = 0;
            long timeNow    = 0;
            long lTimeRptDownloading = 0;
            
            // 진행률 초기화
            m_nCurrentRate = -1;
            
            // 버퍼 단위로 읽어서 파일에 저장한다.
            while((nSize = m_conn.read(buf, bufOffset, 10240)) != -1){
                // Thread 종료 처리
                if (m_bTerminate)
                    break;

                bufOffset += nSize;

                // We have room for the minimum read size ?
                if ((buf.length - bufOffset) < 10240)
                {
                    fm.write(buf,0,bufOffset);
                    bufOffset = 0;
                }

                // Both the per-file counter and the aggregate counter grow by the same amount;
                // progress percentages come from the aggregate pair.
                $item.lCurrentSize  += nSize;
                $item.lPresentCurrent += nSize;                
                
                timeNow = System.currentTimeMillis();
                
                // 1초마다 1회 진행률 전송.
                if ( (timeNow - timePrev) > 1000 ){         // 1000 = 1Sec
                    reportProgress($item);
                    Thread.yield();
                    
                    timePrev = timeNow;
                }
                
                // 이북의 경우 3초마다 다운로드 상태를 보고한다.
                if ( DLUtility.isEbookContent( $item.nContentType ) ){
                    if ( (timeNow - lTimeRptDownloading) > 3000 ){    // 3000 = 3Sec
                        reportDownloading( $item );
                        Thread.yield();
                        
                        lTimeRptDownloading = timeNow;
                    }
                }
            }
            
            // Handles bytes still held in the buffer after the loop. At end of stream they are
            // written only when the total is negative or the count matches the total. Otherwise
            // the item is marked bNeedRetry and the tail is not written. After a stop by
            // m_bTerminate the tail is written.
            if (bufOffset>0)
            {
                if (nSize==-1)
                {
                    // ---- Last Read failed, but we didn't complete.   File is corrupted, so set flag to retry later
                    // (an unknown total size, -1, is complete at the end of the stream)
                    if (nSize != -1 || ($item.lTotalSize >= 0 && $item.lCurrentSize != $item.lTotalSize))
                    {
                        $item.bNeedRetry = true;
                    }
                    else
                    {
                        // ---- Last Read failed, but we completed.   File is ok.
                        DLTrace.Debug( " ++ write " );
                        fm.write(buf, 0, bufOffset);
                    }
                }
                else
                {
                    DLTrace.Debug( " ++ write " );
                    fm.write(buf, 0, bufOffset);
                }
            }

            // A stop returns false. The finally block still closes the file and connection, and it
            // does not throw, because the size check skips terminated runs.
            if( m_bTerminate ){
                DLTrace.Debug("Download stop");
                return false;
            }
            
            // 마지막 진행률 보고
            reportProgress($item);
            
            DLTrace.Debug("Save Done.");
        } catch ( DownloaderException de) {
            de.printStackTrace();
            bErrThrow = true;
            throw de;
        } catch (SSLProtocolException e) {
            e.printStackTrace();
            DLTrace.Error("Downloader" , "++ ssl protocol exception occur!!" );
            bErrThrow = true;

            // SSL 에러 발생시 항상 HTTP로 전환시키도록 플래그 설정
            $item.bAlwaysHttp = true;
            m_downloader.pushTopItem( $item );
            throw new DownloaderException( DLCONSTS.ERROR_SSL_PROTOCOL_READ_FAIL, e.getMessage() );
        } catch (IOException e) {
            String strMsg = e.getMessage();
            
            DLTrace.Debug( "++ strMsg : " + strMsg );

            if ( strMsg != null && (strMsg.contains(MSG_UNEXPECTED_END_OF_STREAM) || strMsg.contains(MSG_CONNECTION_TIMED_OUT)) ) {
                $item.bNeedRetry = true;
            }
            
            bErrThrow = true;
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_DOWNLOAD_FAIL, e.getMessage() );
        } catch (Exception e) {
            e.printStackTrace( );                       
            bErrThrow = true;
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_DOWNLOAD_FAIL, e.getMessage() );
        }
        finally {
            DLTrace.Debug( "++ item.lCurrentSize : " + $item.lCurrentSize );
            DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
            DLTrace.Debug( "++ m_bTerminate : " + m_bTerminate );
            DLTrace.Debug( "++ item.nContentType : " + $item.nContentType );
            
            // 에러 없이 받은 사이즈가 전체 사이즈보다 작으면 다운로드 실패로 처리한다.
            if ( $item.lCurrentSize < $item.lTotalSize && !m_bTerminate && !bErrThrow ) {
                DLTrace.Debug("-- throw DownloaderException( ERROR_NETWORK_DOWNLOAD_FAIL )");
                throw new DownloaderException( DLCONSTS.ERROR_NETWORK_DOWNLOAD_FAIL, "download exception" );
            }
            
            fm.close();
            m_conn.disconnect();            
        }
        
        DLTrace.Debug("++ Download Done.");
        DLTrace.Debug("-- return( true )");
        return true;
    }

    /**
     * Saves media content. It differs from saveNormalContent in several ways: it can rename RMS
     * files, send session headers, inspect the first chunk for a server error document, and
     * enforce the item's Wi-Fi or mobile policy. It also reports the total size and uses the media
     * progress formula. Session, policy and server errors are reported through the downloader and
     * return false instead of throwing.
     */
    public boolean saveMediaContent(String $mdn, String $url, String $fileName, DownloadItem $item, String $session, String $uid, boolean $bReport) throws DownloaderException {
    DLTrace.Debug(">> ContentDelivery::saveMediaContent()");
        
        if ( m_bTerminate ){
            DLTrace.Debug("-- return( false )");
            return false;
        }
        
        // HTTP/HTTPS setting
        m_conn = getConnector( $url );
        if ( m_conn == null )
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, "fail to create connector" );

        // 동영상 파일과 같이 실제 파일 저장이  이루어 지는 경로를 생성한다.
        String filepath = makeFilePath( $item, $fileName );     // Full Path
        
        DLTrace.Debug( "++ filepath = " + filepath );       

        // 파일 처리에 제어할 클래스 생성.
        FileManager fm = new FileManager( m_context );

        // 전달받은 파일 명과 실제 파일 명은 다를 수 있다.
        if ( DLUtility.isRMSContent( $item.nContentType ) ) {
            String nname = fm.getReplacedFilename( $fileName, $item.strTitle, $item.strQuality);
            
            if ( nname == null ) {
                throw new DownloaderException( DLCONSTS.ERROR_FILE_PATH_UNUSEABLE, "FILE PATH UNUSEABLE" );
            }
            else{
                filepath = makeFilePath( $item, nname );        
            }
        }
        
        if( FileManager.isExist( filepath ) ){
            File tmpFile = new File(filepath);
            long lFileSize = tmpFile.length();
            
            DLTrace.Debug( "++ lFileSize : " + lFileSize );
            DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
            
            
            // The same rule as in saveNormalContent applies: an existing file as long as the total
            // or longer is deleted, so the download restarts from zero.
            if ( lFileSize >= $item.lTotalSize )
                FileManager.removeFile(filepath);
        }

        // ContentDelivery Class 내부 처리때문. 파일 명을 가지고 있어야 한다.
        fm.setFilename(filepath);
        
        // Java Side에 Status Report를 위해 설정.
        $item.strFilepath = filepath;
        
        // 파일이 한개인 경우 메인 파일만 파일명 Send 미디어의 경우 대다수의 파일이 처리되므로 플래그별로 저장한다.
        reportFilePath($item, $bReport);
        
        DLTrace.Debug("Save File Name : " + $item.strFilepath);
                    
        // 다운로드 준비 후 이어받을 오프셋을 얻는다.
        long nOffset = fm.prepareDownloadMediaContent( $item.lTotalSize, $item.nStorageArea );
        
        DLTrace.Debug( "++ offset : " + nOffset );
        
        // 이어받기 설정.
        // 현재 다운로드 사이즈에 기존 오프셋을 더한다.
        $item.lCurrentSize += nOffset;
        $item.lPresentCurrent += nOffset;
                    
        // offset가 0이면 처음 요청이라는 의미.
        if ( nOffset != 0 ) {
            String range = "bytes=";
            range += nOffset+"-"+$item.lTotalSize;
            
            DLTrace.Debug( "++ range : " + range );
            
            m_conn.addHeaderInfo("Range", range);
        }
        
        DLTrace.Debug( "++ item.lCurrentSize : " + $item.lCurrentSize );
        DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
        
        if ( $item.lCurrentSize == $item.lTotalSize ){
            // 이미 다운로드가 완료된 경우.
            reportMediaProgress( $item );
            
            DLTrace.Debug("-- return( true )");
            return true;    
        }
        
        // User-Agent is always sent. With a session, the same host rewriting and X-RMS headers as
        // getContent are used; otherwise a plain mdn header is sent when available.
        m_conn.addHeaderInfo("User-Agent", GetUAProfile() );
            
        if ( $session != null ){
            $url = $url.replace( "media-secure.example", "203.0.113.120" );
            $url = $url.replace( "media.example", "203.0.113.114" );
            m_conn.addHeaderInfo("X-RMS-SESS", $session);
            m_conn.addHeaderInfo("X-RMS-UID", $uid);
            m_conn.addHeaderInfo("X-MDN", $mdn);
            m_conn.addHeaderInfo("X-CLIENT", "SHOP");
        }else{
            if ( $mdn != null )
                m_conn.addHeaderInfo("mdn", $mdn);      
        }
        
        try{
            int n3gDownState = $item.n3gDownState;
            int nContentType = $item.nContentType;
            boolean bSuccess = m_conn.connect($url, n3gDownState, nContentType);
            
            DLTrace.Debug("++ bSuccess : " + bSuccess );
            
            if(!bSuccess){
                throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL );
            }
        }catch(DownloaderException de){
            if ( m_conn != null )   m_conn.disconnect();
            throw de;
        }catch(Exception e){
            if ( m_conn != null )   m_conn.disconnect();
            
            if(!m_bTerminate){
                throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, "connect fail" );
            }
            return false;
        }

        // A known positive total is reported right after connecting. When the total was -99, it is
        // reported later, once the content length has been read.
        if ( $item.lTotalSize != -99 &&  $item.lTotalSize > 0 ) 
        {
            reportTotalSize( $item );
        }
        
        int bufOffset = 0;
        boolean bThrowError = false;
        
        try{
            
            if ( $item.lTotalSize == -99 ){
                $item.lTotalSize = m_conn.getContentLength();
                $item.lPresentTotal += $item.lTotalSize;
                reportTotalSize( $item );
            }
            
            DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
            DLTrace.Debug( "++ item.lPresentTotal : " + $item.lPresentTotal );

            int nBufSize = 524288;
            byte[] buf = null;
            
            while ( true ) {
                try {
                    buf = new byte[nBufSize];               // 데이터 읽을 버퍼 생성
                } catch( OutOfMemoryError e ) {
                    nBufSize = nBufSize - 102400;
                    
                    if( nBufSize < 0 )   break;
                }
                
                if ( buf != null )  break;
            }

            if ( buf == null )
                throw new DownloaderException( DLCONSTS.ERROR_BUF_ALLOC_FAIL, "Short Of Buffer" );
            
            int nSize = 0;
            long timePrev   = 0;
            long timeNow    = 0;
            boolean bCheckError = true;
            long lTimeRptDownloading = 0;
            
            // 진행률 초기화
            m_nCurrentRate = -1;                   

            // 버퍼 단위로 읽어서 파일에 저장한다.
            while((nSize=m_conn.read(buf, bufOffset, 10240)) != -1){
                // Thread 종료 처리
                if (m_bTerminate)
                    break;
                
                // Only the first chunk is inspected. The whole buffer, including bytes not yet
                // filled, is turned into text and searched for a setError element; after this one
                // check bCheckError is cleared.
                if( bCheckError ){
                    
                    String strBuf = new String( buf );
                    
                    strBuf = strBuf.trim();
                    
                    int nIndex = strBuf.indexOf( "<setError>" );
                    
                    DLTrace.Debug( "++ nIndex : ", nIndex );
                    
                    // 서버가 에러를 반환한 경우
                    if ( nIndex != -1 ){
                        DLTrace.Debug( "++ invalid session key" );

                        String strMsg = "";
                        int nErrCode = 0;
                        
                        // The error document is parsed for code and msg elements. Any parse
                        // failure is swallowed, leaving code 0 and an empty message, which falls
                        // into the generic failure branch below.
                        XmlPullParser parser = Xml.newPullParser();
                        
                        try {
                            InputStream in = new ByteArrayInputStream(strBuf.trim().getBytes());
                            parser.setInput(new InputStreamReader(in));
                            
                            int nEventType = parser.getEventType();
                            
                            while ( nEventType != XmlPullParser.END_DOCUMENT ){
                                String tagName = parser.getName();
                                
                                switch ( nEventType ){
                                    case XmlPullParser.START_TAG:
                                        if ( tagName.equalsIgnoreCase( "code" ) )
                                            nErrCode = Integer.parseInt( parser.nextText() );
                                        
                                        if ( tagName.equalsIgnoreCase( "msg" ) )
                                            strMsg = parser.nextText();
                                        
                                        break;
                                }
                                
                                nEventType = parser.next();
                            }
                        } catch ( Exception e) {
                        }
                        
                        
                        DLTrace.Debug( "++ nErrCode : " + nErrCode );
                        DLTrace.Debug( "++ strMsg : " + strMsg );
                        
                        // Set before any return so that the finally block does not also throw a
                        // size-mismatch exception for this early exit.
                        bThrowError = true;
                        
                        // Code 101 clears the shared session-valid flag, reports an expired
                        // session, and then blocks this thread, checking once a second until some
                        // other code sets the flag true again. Only then does it return false. If
                        // the sleep is interrupted, the outer catch turns that into
                        // ERROR_RMS_DOWNLOAD_FAIL.
                        if ( nErrCode == 101 ) {
                            DLCONSTS.VOD_SESSION_IS_VALID = false;
                            m_downloader.reportError( $item.strPid, DLCONSTS.STATE_ERROR, DLCONSTS.ERROR_TYPE_UNKOWN, DLCONSTS.ERROR_NETWORK_INVALID_SESSION, "++ Session Expired"  );
                            
                            // 세션이 다시 유효해질 때까지 대기한다.
                            while ( true ) {
                                if ( DLCONSTS.VOD_SESSION_IS_VALID )    break;
                                
                                DLTrace.Debug( "++ SLEEP()" );
                                Thread.yield();
                                Thread.sleep( 1000 );
                            }
                            return false;
                        } else if ( nErrCode == 504 ) {
                            $item.bNeedRetry = true;
                            m_downloader.reportError( $item.strPid, DLCONSTS.STATE_ERROR, DLCONSTS.ERROR_TYPE_REQUEST_DOWNLOAD, DLCONSTS.ERROR_SYSTEM_BUSY, "++ System busy or Timeout" );
                            return false;
                        } else {
                            m_downloader.reportError( $item.strPid, DLCONSTS.STATE_ERROR, DLCONSTS.ERROR_TYPE_REQUEST_DOWNLOAD, DLCONSTS.ERROR_RMS_READ_FAIL, "++ Download Fail" );
                            return false;
                        }
                    }
                    
                    bCheckError = false;
                }

                // 3G/Wifi 다운로드 정책에 대한 처리.
                // 만일 다운로드 도중 네트워크 상태가 변경 시 에러 처리 한다.
                if ( $item.n3gDownState == DLCONSTS.PD_VOD_SUPPORT_WIFI_DOWNLOAD ) {
                    if ( !DLUtility.isUsingWifi( m_context ) ) {
                        m_downloader.reportError( $item.strPid, DLCONSTS.STATE_ERROR, DLCONSTS.ERROR_TYPE_UNKOWN, DLCONSTS.ERROR_NETWORK_IS_NOT_WIFI, "++ network is not wifi" );
                        bThrowError = true;
                        return false;
                    }
                }else if ( $item.n3gDownState == DLCONSTS.PD_VOD_SUPPORT_3G_DOWNLOAD ) {
                    if ( ! DLUtility.isUsingMobile( m_context ) ) {
                        m_downloader.reportError( $item.strPid, DLCONSTS.STATE_ERROR, DLCONSTS.ERROR_TYPE_UNKOWN, DLCONSTS.ERROR_NETWORK_NOT_USING_MOBILE, "++ network is not 3g" );
                        bThrowError = true;
                        return false;
                    }                   
                }

                // 다운로드된 버퍼 저장을 위해 Offset값 설정.
                bufOffset += nSize;

                // We have room for the minimum read size ?
                if ((buf.length - bufOffset) < 10240) {
                    fm.write(buf,0,bufOffset);
                    bufOffset = 0;
                }

                $item.lCurrentSize  += nSize;
                $item.lPresentCurrent += nSize; 
                
                timeNow = System.currentTimeMillis();
                
                // Progress reports come at most once a second through the media formula, which for
                // e-books maps progress onto the 10 to 100 percent range.
                if ( (timeNow - timePrev) > 1000 ){         // 1000 = 1Sec
                    reportMediaProgress($item);
                    Thread.yield();
                    
                    timePrev = timeNow;
                }
                
                // 이북의 경우 3초마다 다운로드 상태를 보고한다.
                if ( DLUtility.isEbookContent( $item.nContentType ) ){
                    if ( (timeNow - lTimeRptDownloading) > 3000 ){    // 3000 = 3Sec
                        reportDownloading( $item );
                        Thread.yield();
                        
                        lTimeRptDownloading = timeNow;
                    }
                }                       
            }
            
            // The same tail rule as saveNormalContent applies: at end of stream with a known total
            // that does not match, the remaining bytes are dropped and bNeedRetry is set.
            if (bufOffset>0)
            {
                if (nSize==-1)
                {
                    // ---- Last Read failed, but we didn't complete.   File is corrupted, so set flag to retry later
                    // (an unknown total size, -1, is complete at the end of the stream)
                    if (nSize != -1 || ($item.lTotalSize >= 0 && $item.lCurrentSize != $item.lTotalSize))
                    {
                        $item.bNeedRetry = true;
                    }
                    else
                    {
                        // ---- Last Read failed, but we completed.   File is ok.
                        DLTrace.Debug( " ++ write " );
                        fm.write(buf,0,bufOffset);
                    }
                }
                else
                {
                    DLTrace.Debug( " ++ write " );
                    fm.write(buf,0,bufOffset);
                }
            }

            if( m_bTerminate ){
                DLTrace.Debug("-- return(  m_bTerminate is TURE )");
                return false;
            }
            
            reportMediaProgress($item);
            
            DLTrace.Debug("Save Done.");
        } catch ( DownloaderException de) {
            bThrowError = true;
            throw de;
        } catch (IOException e) {
            String strMsg = e.getMessage();
            
            DLTrace.Debug( "++ strMsg : " + strMsg );
            
            if ( strMsg != null && (strMsg.contains(MSG_UNEXPECTED_END_OF_STREAM) || strMsg.contains(MSG_CONNECTION_TIMED_OUT)) ) {
                $item.bNeedRetry = true;
            }

            bThrowError = true;
            throw new DownloaderException( DLCONSTS.ERROR_RMS_DOWNLOAD_FAIL, e.getMessage() );
        } catch (Exception e) {
            e.printStackTrace( );                       
            bThrowError = true;
            throw new DownloaderException( DLCONSTS.ERROR_RMS_DOWNLOAD_FAIL, e.getMessage() );
        }
        finally {
            DLTrace.Debug( "++ item.lCurrentSize : " + $item.lCurrentSize );
            DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
            DLTrace.Debug( "++ m_bTerminate : " + m_bTerminate );
            DLTrace.Debug( "++ item.nContentType : " + $item.nContentType );
            // 에러 없이 받은 사이즈가 전체 사이즈보다 작으면 다운로드 실패로 처리한다.
            if ( $item.lCurrentSize < $item.lTotalSize && !m_bTerminate && !bThrowError ){
                DLTrace.Debug("-- throw DownloaderException( ERROR_RMS_DOWNLOAD_FAIL )");
                throw new DownloaderException( DLCONSTS.ERROR_RMS_DOWNLOAD_FAIL, "if the file is APK, the file is removed." );
            }
            
            fm.close();
            m_conn.disconnect();            
        }
        
        DLTrace.Debug("++ Media Download Done.");
        DLTrace.Debug("-- return( true )");
        return true;
    }

    /**
     * Saves BTV video, choosing the file extension from what already exists on disk or from the
     * response Content-Type. Resume and Range handling happen only when a file with either
     * extension already exists. The BTV error codes are used throughout.
     */
    public boolean saveBTVContent(String $mdn, String $url, String $fileName, DownloadItem $item, boolean $bReport) throws DownloaderException {
        DLTrace.Debug(">> ContentDelivery::saveBTVContent()");
        
        if ( m_bTerminate ){
            DLTrace.Debug("-- return( false )");
            return false;
        }
        
        // HTTP/HTTPS setting
        m_conn = getConnector( $url );
        if ( m_conn == null )
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, "fail to create connector" );

        // 동영상 파일과 같이 실제 파일 저장이  이루어 지는 경로를 생성한다.
        String filepath = makeFilePath( $item, $fileName );     // Full Path
        
        DLTrace.Debug( "++ filepath = " + filepath );       

        // 파일 처리에 제어할 클래스 생성.
        FileManager fm = new FileManager( m_context );
        // A non-null replacement name built from the title and quality takes the place of the
        // given name; a null result keeps the original path.
        String nname = fm.getReplacedFilename( $fileName, $item.strTitle, $item.strQuality);
        
        if ( nname != null ) 
        {
            filepath = makeFilePath( $item, nname );        
        }
        
        boolean m_bExist = false;
        // The path gets "mp4" appended and is checked first, then "dcf". A request type of "D"
        // deletes the existing file, and the method keeps that path and treats it as existing, so
        // the extension is not taken from the response.
        String strPathTmp = filepath + "mp4";
        
        if ( FileManager.isExist( strPathTmp ) )
        {
            if ( $item.strReqType.equals( "D" )  )
            {
                FileManager.removeFile( strPathTmp ); 
            }
            
            filepath = strPathTmp;
            m_bExist = true;
        }
        else 
        {
            strPathTmp = filepath + "dcf";
            
            if ( FileManager.isExist( strPathTmp ) )
            {
                if ( $item.strReqType.equals( "D" )  )
                {
                    FileManager.removeFile( strPathTmp );
                }
                
                filepath = strPathTmp;
                m_bExist = true;
            }
        }
        
        // Resume preparation and the Range header are set up only when a file with either
        // extension was found; a new file is prepared after connecting instead.
        if ( m_bExist )
        {
            if( FileManager.isExist( filepath ) ){
                File tmpFile = new File(filepath);
                long lFileSize = tmpFile.length();
                
                DLTrace.Debug( "++ lFileSize : " + lFileSize );
                DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
                
                
                if ( lFileSize >= $item.lTotalSize )
                    FileManager.removeFile(filepath);
            }

            // ContentDelivery Class 내부 처리때문. 파일 명을 가지고 있어야 한다.
            fm.setFilename(filepath);
            
            // Java Side에 Status Report를 위해 설정.
            $item.strFilepath = filepath;
            
            // 파일이 한개인 경우 메인 파일만 파일명 Send 미디어의 경우 대다수의 파일이 처리되므로 플래그별로 저장한다.
            reportFilePath($item, $bReport);
            
            DLTrace.Debug("Save File Name : " + $item.strFilepath);
                        
            // 다운로드 준비 후 이어받을 오프셋을 얻는다.
            long offset = fm.prepareDownloadMediaContent( $item.lTotalSize, $item.nStorageArea );
            
            DLTrace.Debug( "++ offset : " + offset );
            
            // 이어받기 설정.
            // 현재 다운로드 사이즈에 기존 오프셋을 더한다.
            $item.lCurrentSize += offset;
            $item.lPresentCurrent += offset;
                        
            // offset가 0이면 처음 요청이라는 의미.
            if ( offset != 0 ) {
                String range = "bytes=";
                // The Range end is inclusive here, as in saveNormalContent: an offset of 400 with
                // a total of 1000 gives "bytes=400-999".
                range += offset+"-"+($item.lTotalSize-1);
                
                DLTrace.Debug( "++ range : " + range );
                
                m_conn.addHeaderInfo("Range", range);
            }
        }
        
        DLTrace.Debug( "++ item.lCurrentSize : " + $item.lCurrentSize );
        DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
        
        if ( $item.lCurrentSize == $item.lTotalSize ){
            // 이미 다운로드가 완료된 경우.
            reportMediaProgress( $item );
            
            DLTrace.Debug("-- return( true )");
            return true;    
        }
        
        m_conn.addHeaderInfo("User-Agent", GetUAProfile() );
        
        if ( $mdn != null )
            m_conn.addHeaderInfo("mdn", $mdn);
        
        try{
            int n3gDownState = $item.n3gDownState;
            int nContentType = $item.nContentType;
            
            boolean bSuccess = m_conn.connect($url, n3gDownState, nContentType);
            DLTrace.Debug("++ bSuccess : " + bSuccess );
            
            if(!bSuccess){
                throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL );
            }
        }catch(DownloaderException de){
            if ( m_conn != null )   m_conn.disconnect();
            throw de;
        }catch(Exception e){
            if ( m_conn != null )   m_conn.disconnect();
            
            if(!m_bTerminate){
                throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, "connect fail" );
            }
            return false;
        }

        DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
        DLTrace.Error( "++ m_conn.getContentLength(); : " + m_conn.getContentLength() );
        
        // A server length larger than the expected total replaces it, and the aggregate total is
        // set equal to it rather than added to. For example, an expected 1000 with a server length
        // of 1200 makes both 1200.
        if ( $item.lTotalSize < m_conn.getContentLength() ){
            $item.lTotalSize = m_conn.getContentLength();
            $item.lPresentTotal = $item.lTotalSize;
        }
        
        reportTotalSize( $item );
        
        int bufOffset = 0;
        boolean bThrowError = false;
        
        if ( $item.lTotalSize == -99 ){
            $item.lTotalSize = m_conn.getContentLength();
            $item.lPresentTotal += $item.lTotalSize;
        }
        
        DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
        DLTrace.Debug( "++ item.lPresentTotal : " + $item.lPresentTotal );
        
        // For a new file the extension comes from the response: "video/mp4" gives mp4 and
        // "video/skm" gives dcf, and any other type string is appended unchanged. The path is
        // always reported here, whatever $bReport says.
        if ( !m_bExist )
        {
            String strMimeType = m_conn.getHeaderInfo("Content-Type");
            
            DLTrace.Debug( "++ strMimeType : " + strMimeType );
            
            if ( strMimeType.equals( "video/mp4" ) )
            {
                strMimeType = "mp4";
            }
            else if ( strMimeType.equals("video/skm") )
            {
                strMimeType = "dcf";
            }
            
            filepath += strMimeType;
            
            DLTrace.Debug( "++ filepath : " + filepath );
            
            fm.setFilename(filepath);
            $item.strFilepath = filepath;
            reportFilePath($item, true);
        
            DLTrace.Debug("Save File Name : " + $item.strFilepath);
            
            // The offset returned here is not used, because no file existed at this path when the
            // download began.
            fm.prepareDownloadMediaContent( $item.lTotalSize, $item.nStorageArea );
        }
        
        try{
            int nBufSize = 524288;
            byte[] buf = null;
            
            while ( true ) {
                try {
                    buf = new byte[nBufSize];               // 데이터 읽을 버퍼 생성
                } catch( OutOfMemoryError e ) {
                    nBufSize = nBufSize - 102400;
                    
                    if( nBufSize < 0 )   break;
                }
                
                if ( buf != null )  break;
            }

            if ( buf == null )
                throw new DownloaderException( DLCONSTS.ERROR_BUF_ALLOC_FAIL, "Short Of Buffer" );
            
            int nSize = 0;
            long timePrev   = 0;
            long timeNow    = 0;
            
            // 진행률 초기화
            m_nCurrentRate = -1;
            
            // 버퍼 단위로 읽어서 파일에 저장한다.
            while((nSize=m_conn.read(buf, bufOffset, 10240)) != -1){
                // Thread 종료 처리
                if (m_bTerminate)
                    break;

                // 3G/Wifi 다운로드 정책에 대한 처리.
                // 만일 다운로드 도중 네트워크 상태가 변경 시 에러 처리 한다.
                if ( $item.n3gDownState == DLCONSTS.PD_VOD_SUPPORT_WIFI_DOWNLOAD ) {
                    if ( !DLUtility.isUsingWifi( m_context ) ) {
                        m_downloader.reportError( $item.strPid, DLCONSTS.STATE_ERROR, DLCONSTS.ERROR_TYPE_UNKOWN, DLCONSTS.ERROR_NETWORK_IS_NOT_WIFI, "++ network is not wifi" );
                        bThrowError = true;
                        return false;
                    }
                }else if ( $item.n3gDownState == DLCONSTS.PD_VOD_SUPPORT_3G_DOWNLOAD ) {
                    if ( ! DLUtility.isUsingMobile( m_context ) ) {
                        m_downloader.reportError( $item.strPid, DLCONSTS.STATE_ERROR, DLCONSTS.ERROR_TYPE_UNKOWN, DLCONSTS.ERROR_NETWORK_NOT_USING_MOBILE, "++ network is not 3g" );
                        bThrowError = true;
                        return false;
                    }                   
                }
                
                bufOffset += nSize;

                // We have room for the minimum read size ?
                if ((buf.length - bufOffset) < 10240)
                {
                    fm.write(buf,0,bufOffset);
                    bufOffset = 0;
                }

                $item.lCurrentSize  += nSize;
                $item.lPresentCurrent += nSize; 
                
                timeNow = System.currentTimeMillis();
                
                if ( (timeNow - timePrev) > 1000 ){         // 1000 = 1Sec
                    reportMediaProgress($item);
                    Thread.yield();
                    
                    timePrev = timeNow;
                }
            }
            
            if (bufOffset>0)
            {
                if (nSize==-1)
                {
                    // ---- Last Read failed, but we didn't complete.   File is corrupted, so set flag to retry later
                    // (an unknown total size, -1, is complete at the end of the stream)
                    if (nSize != -1 || ($item.lTotalSize >= 0 && $item.lCurrentSize != $item.lTotalSize))
                    {
                        $item.bNeedRetry = true;
                    }
                    else
                    {
                        // ---- Last Read failed, but we completed.   File is ok.
                        DLTrace.Debug( " ++ write " );
                        fm.write(buf,0,bufOffset);
                    }
                }
                else
                {
                    DLTrace.Debug( " ++ write " );
                    fm.write(buf,0,bufOffset);
                }
            }

            if( m_bTerminate ){
                DLTrace.Debug("-- return(  m_bTerminate is TURE )");
                return false;
            }
            
            reportMediaProgress($item);
            
            DLTrace.Debug("Save Done.");
        } catch ( DownloaderException de) {
            bThrowError = true;
            throw de;
        } catch (IOException e) {
            String strMsg = e.getMessage();
            
            DLTrace.Debug( "++ strMsg : " + strMsg );
            
            if ( strMsg != null && (strMsg.contains(MSG_UNEXPECTED_END_OF_STREAM) || strMsg.contains(MSG_CONNECTION_TIMED_OUT)) ) {
                $item.bNeedRetry = true;
            }
            
            bThrowError = true;
            throw new DownloaderException( DLCONSTS.ERROR_BTV_DOWNLOAD_FAIL, e.getMessage() );
        } catch (Exception e) {
            e.printStackTrace( );                       
            bThrowError = true;
            throw new DownloaderException( DLCONSTS.ERROR_BTV_DOWNLOAD_FAIL, e.getMessage() );
        }
        finally {
            DLTrace.Debug( "++ item.lCurrentSize : " + $item.lCurrentSize );
            DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
            DLTrace.Debug( "++ m_bTerminate : " + m_bTerminate );
            DLTrace.Debug( "++ item.nContentType : " + $item.nContentType );
            
            // 에러 없이 받은 사이즈가 전체 사이즈보다 작으면 다운로드 실패로 처리한다.
            if ( $item.lCurrentSize < $item.lTotalSize && !m_bTerminate && !bThrowError ){
                DLTrace.Debug("-- throw DownloaderException( ERROR_BTV_DOWNLOAD_FAIL )");
                throw new DownloaderException( DLCONSTS.ERROR_BTV_DOWNLOAD_FAIL, "if the file is APK, the file is removed." );
            }
            
            fm.close();
            m_conn.disconnect();            
        }
        
        DLTrace.Debug("++ BTV Download Done.");
        DLTrace.Debug("-- return( true )");
        return true;
    }

    /**
     * Saves a music file named from the base name and the item's quality. An existing file is
     * always deleted and downloaded again, with no Range request. The total always comes from the
     * server's content length.
     */
    public boolean saveMP3Content(String $mdn, String $url, String $fileName, DownloadItem $item, boolean $bReport) throws DownloaderException {
        DLTrace.Debug(">> ContentDelivery::saveMP3Content()");
        
        if ( m_bTerminate ){
            DLTrace.Debug("-- return( false )");
            return false;
        }
        
        // HTTP/HTTPS setting
        m_conn = getConnector( $url );
        if ( m_conn == null )
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, "fail to create connector" );

        // 음악 파일과 같이 실제 파일 저장이  이루어 지는 경로를 생성한다.
        String filepath = makeFilePath( $item, $fileName );     // Full Path
        
        // A base path "song" with quality "320" becomes "song.320k.MP3".
        filepath += ".";
        filepath += $item.strQuality;
        filepath += "k.MP3";
        
        DLTrace.Debug( "++ filepath = " + filepath );       

        // 파일 처리에 제어할 클래스 생성.
        FileManager fm = new FileManager( m_context );
        
        boolean m_bExist = false;
        String strPathTmp = filepath;
        
        if ( FileManager.isExist( strPathTmp ) ) {
            filepath = strPathTmp;
            m_bExist = true;
        }
        
        // Unlike the video and normal paths, no size comparison is made: an existing file is
        // always removed before preparation.
        if ( m_bExist ) {
            if( FileManager.isExist( filepath ) ){
                File tmpFile = new File(filepath);
                long lFileSize = tmpFile.length();
                
                DLTrace.Debug( "++ lFileSize : " + lFileSize );
                DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
                
                FileManager.removeFile(filepath);
            }

            // ContentDelivery Class 내부 처리때문. 파일 명을 가지고 있어야 한다.
            fm.setFilename(filepath);
            
            // Java Side에 Status Report를 위해 설정.
            $item.strFilepath = filepath;
            
            // 파일이 한개인 경우 메인 파일만 파일명 Send 미디어의 경우 대다수의 파일이 처리되므로 플래그별로 저장한다.
            reportFilePath($item, $bReport);
            
            DLTrace.Debug("Save File Name : " + $item.strFilepath);
                        
            // 다운로드 준비 후 이어받을 오프셋을 얻는다.
            long offset = fm.prepareDownloadMediaContent( $item.lTotalSize, $item.nStorageArea );
            
            DLTrace.Debug( "++ offset : " + offset );
            
            // 이어받기 설정.
            // 현재 다운로드 사이즈에 기존 오프셋을 더한다.
            $item.lCurrentSize += offset;
            $item.lPresentCurrent += offset;
        }
        
        DLTrace.Debug( "++ item.lCurrentSize : " + $item.lCurrentSize );
        DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
        
        // This compares against the total known before connecting, which is then replaced by the
        // server length further down.
        if ( $item.lCurrentSize == $item.lTotalSize ){
            // 이미 다운로드가 완료된 경우.
            reportMediaProgress( $item );
            
            DLTrace.Debug("-- return( true )");
            return true;    
        }
        
        m_conn.addHeaderInfo("User-Agent", GetUAProfile() );
        if ( $mdn != null )
            m_conn.addHeaderInfo("mdn", $mdn);
        
        try{
            int n3gDownState = $item.n3gDownState;
            int nContentType = $item.nContentType;
            
            boolean bSuccess = m_conn.connect($url, n3gDownState, nContentType);
            DLTrace.Debug("++ bSuccess : " + bSuccess );
            
            if(!bSuccess){
                throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL );
            }
        }catch(DownloaderException de){
            if ( m_conn != null )   m_conn.disconnect();
            throw de;
        }catch(Exception e){
            if ( m_conn != null )   m_conn.disconnect();
            
            if(!m_bTerminate){
                throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, "connect fail" );
            }
            return false;
        }

        DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
        DLTrace.Error( "++ m_conn.getContentLength(); : " + m_conn.getContentLength() );
        
        
        // The total and the aggregate total are both set to the content length, replacing any
        // earlier value instead of adding to it.
        $item.lTotalSize = m_conn.getContentLength();
        $item.lPresentTotal = $item.lTotalSize;
        
        reportTotalSize( $item );
        
        int bufOffset = 0;
        boolean bThrowError = false;
        
        // A file that did not exist is reported and prepared only now that the server length is
        // known, so preparation receives the real size.
        if ( !m_bExist ){
            DLTrace.Debug( "++ filepath : " + filepath );
            
            fm.setFilename(filepath);
            $item.strFilepath = filepath;
            reportFilePath($item, true);
        
            DLTrace.Debug("Save File Name : " + $item.strFilepath);
            
            fm.prepareDownloadMediaContent( $item.lTotalSize, $item.nStorageArea );
        }
        
        try{
            int nBufSize = 524288;
            byte[] buf = null;
            
            while ( true ) {
                try {
                    buf = new byte[nBufSize];               // 데이터 읽을 버퍼 생성
                } catch( OutOfMemoryError e ) {
                    nBufSize = nBufSize - 102400;
                    
                    if( nBufSize < 0 )   break;
                }
                
                if ( buf != null )  break;
            }

            if ( buf == null )
                throw new DownloaderException( DLCONSTS.ERROR_BUF_ALLOC_FAIL, "Short Of Buffer" );
            
            int nSize = 0;
            long timePrev   = 0;
            long timeNow    = 0;
            
            // 진행률 초기화
            m_nCurrentRate = -1;
            
            // 버퍼 단위로 읽어서 파일에 저장한다.
            while((nSize=m_conn.read(buf, bufOffset, 10240)) != -1){
                // Thread 종료 처리
                if (m_bTerminate)
                    break;

                // 3G/Wifi 다운로드 정책에 대한 처리.
                // 만일 다운로드 도중 네트워크 상태가 변경 시 에러 처리 한다.
                if ( $item.n3gDownState == DLCONSTS.PD_VOD_SUPPORT_WIFI_DOWNLOAD ) {
                    if ( !DLUtility.isUsingWifi( m_context ) ) {
                        m_downloader.reportError( $item.strPid, DLCONSTS.STATE_ERROR, DLCONSTS.ERROR_TYPE_UNKOWN, DLCONSTS.ERROR_NETWORK_IS_NOT_WIFI, "++ network is not wifi" );
                        bThrowError = true;
                        return false;
                    }
                }else if ( $item.n3gDownState == DLCONSTS.PD_VOD_SUPPORT_3G_DOWNLOAD ) {
                    if ( ! DLUtility.isUsingMobile( m_context ) ) {
                        m_downloader.reportError( $item.strPid, DLCONSTS.STATE_ERROR, DLCONSTS.ERROR_TYPE_UNKOWN, DLCONSTS.ERROR_NETWORK_NOT_USING_MOBILE, "++ network is not 3g" );
                        bThrowError = true;
                        return false;
                    }                   
                }

                // 다운로드된 버퍼 저장을 위해 Offset값 설정.
                bufOffset += nSize;

                // We have room for the minimum read size ?
                if ((buf.length - bufOffset) < 10240)
                {
                    fm.write(buf,0,bufOffset);
                    bufOffset = 0;
                }

                $item.lCurrentSize  += nSize;
                $item.lPresentCurrent += nSize; 
                
                timeNow = System.currentTimeMillis();
                
                if ( (timeNow - timePrev) > 1000 ){         // 1000 = 1Sec
                    reportMediaProgress($item);
                    Thread.yield();
                    
                    timePrev = timeNow;
                }
            }
            
            if (bufOffset>0)
            {
                if (nSize==-1)
                {
                    // ---- Last Read failed, but we didn't complete.   File is corrupted, so set flag to retry later
                    // (an unknown total size, -1, is complete at the end of the stream)
                    if (nSize != -1 || ($item.lTotalSize >= 0 && $item.lCurrentSize != $item.lTotalSize))
                    {
                        $item.bNeedRetry = true;
                    }
                    else
                    {
                        // ---- Last Read failed, but we completed.   File is ok.
                        DLTrace.Debug( " ++ write " );
                        fm.write(buf,0,bufOffset);
                    }
                }
                else
                {
                    DLTrace.Debug( " ++ write " );
                    fm.write(buf,0,bufOffset);
                }
            }

            if( m_bTerminate ){
                DLTrace.Debug("-- return(  m_bTerminate is TURE )");
                return false;
            }
            
            reportMediaProgress($item);
            
            DLTrace.Debug("Save Done.");
        } catch ( DownloaderException de) {
            bThrowError = true;
            throw de;
        } catch (IOException e) {
            String strMsg = e.getMessage();
            
            DLTrace.Debug( "++ strMsg : " + strMsg );
            
            if ( strMsg != null && (strMsg.contains(MSG_UNEXPECTED_END_OF_STREAM) || strMsg.contains(MSG_CONNECTION_TIMED_OUT)) ) {
                $item.bNeedRetry = true;
            }
            
            bThrowError = true;
            
            throw new DownloaderException( DLCONSTS.ERROR_MP3_DOWNLOAD_FAIL, e.getMessage() );
            
        } catch (Exception e) {
            e.printStackTrace( );                       
            bThrowError = true;
            throw new DownloaderException( DLCONSTS.ERROR_MP3_DOWNLOAD_FAIL, e.getMessage() );
        }
        finally {
            DLTrace.Debug( "++ item.lCurrentSize : " + $item.lCurrentSize );
            DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
            DLTrace.Debug( "++ m_bTerminate : " + m_bTerminate );
            DLTrace.Debug( "++ item.nContentType : " + $item.nContentType );
            
            // 에러 없이 받은 사이즈가 전체 사이즈보다 작으면 다운로드 실패로 처리한다.
            if ( $item.lCurrentSize < $item.lTotalSize && !m_bTerminate && !bThrowError ){
                DLTrace.Debug("-- throw DownloaderException( ERROR_MP3_DOWNLOAD_FAIL )");
                throw new DownloaderException( DLCONSTS.ERROR_MP3_DOWNLOAD_FAIL, "if the file is APK, the file is removed." );
            }
            
            fm.close();
            m_conn.disconnect();            
        }
        
        DLTrace.Debug("++ MP3 Download Done.");
        DLTrace.Debug("-- return( true )");
        return true;
    }
    
    /**
     * Saves a ringtone file whose name depends on the quality code. As with MP3, an existing file
     * is always replaced and the total is taken from the server's content length. Unlike the media
     * methods, it does not enforce the network policy during the download.
     */
    public boolean saveBellContent(String $mdn, String $url, String $fileName, DownloadItem $item, boolean $bReport) throws DownloaderException {
        DLTrace.Debug(">> ContentDelivery::saveBellContent()");
        
        if ( m_bTerminate ){
            DLTrace.Debug("-- return( false )");
            return false;
        }
        
        // HTTP/HTTPS setting
        m_conn = getConnector( $url );
        if ( m_conn == null )
            throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, "fail to create connector" );

        // 벨소리 파일과 같이 실제 파일 저장이  이루어 지는 경로를 생성한다.
        String filepath = makeFilePath( $item, $fileName );     // Full Path
        
        String strQuality = "";
        
        // 벨소리 품질 (e.g. 일반음질, 고음질)
        if( "60".equals( $item.strQuality ) )
            strQuality = "고음질";
        else if( "40".equals( $item.strQuality ) )
            strQuality = "일반음질";
        
        filepath += ".";
        filepath += strQuality;
        filepath += ".dcf";
        
        DLTrace.Debug( "++ filepath = " + filepath );

        // 파일 처리에 제어할 클래스 생성.
        FileManager fm = new FileManager( m_context );
        
        boolean m_bExist = false;
        String strPathTmp = filepath;
        
        if ( FileManager.isExist( strPathTmp ) ) {
            filepath = strPathTmp;
            m_bExist = true;
        }
        
        if ( m_bExist ) {
            if( FileManager.isExist( filepath ) ){
                File tmpFile = new File(filepath);
                long lFileSize = tmpFile.length();
                
                DLTrace.Debug( "++ lFileSize : " + lFileSize );
                DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
                
                FileManager.removeFile(filepath);
            }

            // ContentDelivery Class 내부 처리때문. 파일 명을 가지고 있어야 한다.
            fm.setFilename(filepath);
            
            // Java Side에 Status Report를 위해 설정.
            $item.strFilepath = filepath;
            
            // 파일이 한개인 경우 메인 파일만 파일명 Send 미디어의 경우 대다수의 파일이 처리되므로 플래그별로 저장한다.
            reportFilePath($item, $bReport);
            
            DLTrace.Debug("Save File Name : " + $item.strFilepath);
                        
            // 다운로드 준비 후 이어받을 오프셋을 얻는다.
            long offset = fm.prepareDownloadMediaContent( $item.lTotalSize, $item.nStorageArea );
            
            DLTrace.Debug( "++ offset : " + offset );
            
            // 이어받기 설정.
            // 현재 다운로드 사이즈에 기존 오프셋을 더한다.
            $item.lCurrentSize += offset;
            $item.lPresentCurrent += offset;
        }
        
        DLTrace.Debug( "++ item.lCurrentSize : " + $item.lCurrentSize );
        DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
        
        // A zero total is excluded, so an item with both counters at 0 still connects instead of
        // being treated as already complete.
        if ( $item.lTotalSize != 0 && $item.lCurrentSize == $item.lTotalSize ){
            // 이미 다운로드가 완료된 경우.
            reportMediaProgress( $item );
            
            DLTrace.Debug("-- return( true )");
            return true;    
        }
        
        m_conn.addHeaderInfo("User-Agent", GetUAProfile() );
        if ( $mdn != null )
            m_conn.addHeaderInfo("mdn", $mdn);
        
        try{
            int n3gDownState = $item.n3gDownState;
            int nContentType = $item.nContentType;
            
            boolean bSuccess = m_conn.connect($url, n3gDownState, nContentType);
            DLTrace.Debug("++ bSuccess : " + bSuccess );
            
            if(!bSuccess){
                throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL );
            }
        }catch(DownloaderException de){
            if ( m_conn != null )   m_conn.disconnect();
            throw de;
        }catch(Exception e){
            if ( m_conn != null )   m_conn.disconnect();
            
            if(!m_bTerminate){
                throw new DownloaderException( DLCONSTS.ERROR_NETWORK_CONNECT_FAIL, "connect fail" );
            }
            return false;
        }

        DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
        DLTrace.Debug( "++ m_conn.getContentLength(); : " + m_conn.getContentLength() );
        
        // As in saveMP3Content, the server's content length replaces both totals before the file
        // is prepared.
        $item.lTotalSize = m_conn.getContentLength();
        $item.lPresentTotal = $item.lTotalSize;
        
        reportTotalSize( $item );
        
        int bufOffset = 0;
        boolean bThrowError = false;
        
        if ( !m_bExist ){
            fm.setFilename(filepath);
            $item.strFilepath = filepath;
            reportFilePath($item, true);
        
            DLTrace.Debug("Save File Name : " + $item.strFilepath);
            
            fm.prepareDownloadMediaContent( $item.lTotalSize, $item.nStorageArea );
        }
        
        try{
            DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
            DLTrace.Debug( "++ item.lPresentTotal : " + $item.lPresentTotal );

            int nBufSize = 524288;
            byte[] buf = null;
            
            while ( true ) {
                try {
                    buf = new byte[nBufSize];               // 데이터 읽을 버퍼 생성
                } catch( OutOfMemoryError e ) {
                    nBufSize = nBufSize - 102400;
                    
                    if( nBufSize < 0 )   break;
                }
                
                if ( buf != null )  break;
            }

            if ( buf == null )
                throw new DownloaderException( DLCONSTS.ERROR_BUF_ALLOC_FAIL, "Short Of Buffer" );

            int nSize = 0;
            long timePrev   = 0;
            long timeNow    = 0;
            
            // 진행률 초기화
            m_nCurrentRate = -1;
            
            // 버퍼 단위로 읽어서 파일에 저장한다.
            while((nSize=m_conn.read(buf, bufOffset, 10240)) != -1){
                // Thread 종료 처리
                if (m_bTerminate)
                    break;

                bufOffset += nSize;

                // We have room for the minimum read size ?
                if ((buf.length - bufOffset) < 10240)
                {
                    fm.write(buf,0,bufOffset);
                    bufOffset = 0;
                }

                $item.lCurrentSize  += nSize;
                $item.lPresentCurrent += nSize; 
                
                timeNow = System.currentTimeMillis();
                
                if ( (timeNow - timePrev) > 1000 ){         // 1000 = 1Sec
                    reportMediaProgress($item);
                    Thread.yield();
                    
                    timePrev = timeNow;
                }
            }
            
            // The same end-of-stream tail rule applies: a known total that does not match the byte
            // count drops the tail and sets bNeedRetry.
            if (bufOffset>0)
            {
                if (nSize==-1)
                {
                    // ---- Last Read failed, but we didn't complete.   File is corrupted, so set flag to retry later
                    // (an unknown total size, -1, is complete at the end of the stream)
                    if (nSize != -1 || ($item.lTotalSize >= 0 && $item.lCurrentSize != $item.lTotalSize))
                    {
                        $item.bNeedRetry = true;
                    }
                    else
                    {
                        // ---- Last Read failed, but we completed.   File is ok.
                        DLTrace.Debug( " ++ write " );
                        fm.write(buf,0,bufOffset);
                    }
                }
                else
                {
                    DLTrace.Debug( " ++ write " );
                    fm.write(buf,0,bufOffset);
                }
            }

            if( m_bTerminate ){
                DLTrace.Debug("-- return(  m_bTerminate is TURE )");
                return false;
            }
            
            reportMediaProgress($item);
            
            DLTrace.Debug("Save Done.");
        } catch ( DownloaderException de) {
            bThrowError = true;
            throw de;
        } catch (IOException e) {
            String strMsg = e.getMessage();
            
            DLTrace.Debug( "++ strMsg : " + strMsg );
            
            if ( strMsg != null && (strMsg.contains(MSG_UNEXPECTED_END_OF_STREAM) || strMsg.contains(MSG_CONNECTION_TIMED_OUT)) ) {
                $item.bNeedRetry = true;
            }
            
            bThrowError = true;
            
            throw new DownloaderException( DLCONSTS.ERROR_BELL_DOWNLOAD_FAIL, e.getMessage() );
            
        } catch (Exception e) {
            e.printStackTrace( );                       
            bThrowError = true;
            throw new DownloaderException( DLCONSTS.ERROR_BELL_DOWNLOAD_FAIL, e.getMessage() );
        }
        finally {
            DLTrace.Debug( "++ item.lCurrentSize : " + $item.lCurrentSize );
            DLTrace.Debug( "++ item.lTotalSize : " + $item.lTotalSize );
            DLTrace.Debug( "++ m_bTerminate : " + m_bTerminate );
            DLTrace.Debug( "++ item.nContentType : " + $item.nContentType );
            
            // 에러 없이 받은 사이즈가 전체 사이즈보다 작으면 다운로드 실패로 처리한다.
            if ( $item.lCurrentSize < $item.lTotalSize && !m_bTerminate && !bThrowError ){
                DLTrace.Debug("-- throw DownloaderException( ERROR_BELL_DOWNLOAD_FAIL )");
                throw new DownloaderException( DLCONSTS.ERROR_BELL_DOWNLOAD_FAIL, "if the file is APK, the file is removed." );
            }
            
            fm.close();
            m_conn.disconnect();            
        }
        
        DLTrace.Debug("++ Bell Download Done.");
        DLTrace.Debug("-- return( true )");
        return true;
    }
    
    /**
     * Builds the full target path from the content type and storage area, after replacing
     * characters that cannot appear in file names. Normal content may go into the app's private
     * data directory, while media always goes under external or SD storage in a folder chosen by
     * content type.
     */
    private String makeFilePath(DownloadItem $item, String $filename) throws DownloaderException 
    {
        DLTrace.Debug(">> ContentDelivery::makeFilePath()");
        DLTrace.Debug("++ item.nContentType : " + $item.nContentType);
        
        String filepath = "";
        // Inside the character class, the escaped slash matches a forward slash, so / : * ? " < >
        // | each become an underscore: "a/b:c?" turns into "a_b_c_".
        String pattern = "[\\/:*?\"<>|]";           
        String strSafeName = $filename.replaceAll(pattern, "_");
        
        DLTrace.Debug( "++ filename : " + strSafeName );
        
        // For normal content on main storage, the path is the package's data directory plus
        // "/app_apps". If the package lookup fails, ERROR_FILE_OPEN_FAIL is raised. SD storage
        // uses the utility's external path, and any other value uses the device's external storage
        // directory.
        if(DLUtility.isNormalContent($item.nContentType)){
            if ( $item.nStorageArea == DLCONSTS.STORAGE_MAIN ) {
                try{
                    String strPackageName = m_context.getPackageName();
                    
                    DLTrace.Debug( "++ strPackageName : " + strPackageName );
                    
                    ApplicationInfo appInfo = m_context.getPackageManager().getApplicationInfo(strPackageName, 0);

                    // 앱 전용 저장 위치
                    filepath = appInfo.dataDir + "/app_apps";
                    
                    DLTrace.Debug( " T store private path :  " + filepath );

                }catch(PackageManager.NameNotFoundException e){
                    e.printStackTrace();
                    throw new DownloaderException( DLCONSTS.ERROR_FILE_OPEN_FAIL, "can't access private area" );
                }
            } else if ( $item.nStorageArea == DLCONSTS.STORAGE_SDCARD ) {
                filepath = DLUtility.getExternalMemoryPath();
            } else {
                File path = Environment.getExternalStorageDirectory();
                filepath = path.getPath();
            }
            filepath += "/" + strSafeName;
        }else{
            // Media content never uses the private directory; main storage falls back to the
            // external storage directory.
            if ( $item.nStorageArea == DLCONSTS.STORAGE_SDCARD ) {
                filepath = DLUtility.getExternalMemoryPath();
            } else {
                File path = Environment.getExternalStorageDirectory();
                filepath = path.getPath();
            }

            // 동영상
            if ($item.nContentType == DLCONSTS.CONTENT_VOD || $item.nContentType == DLCONSTS.CONTENT_BTV ) {
                filepath += "/Tstore/Video/" + strSafeName;
            }
            // 음악
            else if (  $item.nContentType == DLCONSTS.CONTENT_MP3 ){
                filepath += "/Tstore/Music/" + strSafeName;
            }
            // 벨소리
            else if ( $item.nContentType == DLCONSTS.CONTENT_BELL ){
                filepath += "/Tstore/ringtones/" + strSafeName;
            }
            // 이북
            else if ( $item.nContentType == DLCONSTS.CONTENT_EBOOK ){
                filepath += "/Tstore/Ebook/" + strSafeName;
            }
            // 만화
            else if ( $item.nContentType == DLCONSTS.CONTENT_COMIC ){
                filepath += "/Tstore/Comic/" + strSafeName;
            }
            // 잡지
            else if ( $item.nContentType == DLCONSTS.CONTENT_MAGAZINE || $item.nContentType == DLCONSTS.CONTENT_INTERACTIVE_MAGAZINE ){
                filepath += "/Tstore/Magazine/" + strSafeName;
            }
        }
        
        return filepath;
    }


    /**
     * Sends the downloading state for e-books with the product and scid identifiers and state 1;
     * nothing is sent after a stop.
     */
    private void reportDownloading( DownloadItem $item ) {       
        if ( m_bTerminate )   return;
        
        Intent intent = new Intent();
        intent.setAction( "com.skt.omp.downloader.DOWNLOADING" );
        intent.putExtra( "pid", $item.strPid );  
        intent.putExtra( "scid", $item.strScid );
        intent.putExtra( "state", 1 );
        intent.putExtra( "contentType", $item.nContentType );
        m_context.sendBroadcast( intent );
    }

    /**
     * E-book progress is spread over 10 to 100 percent and everything else over 0 to 100. For
     * example, 50 of 200 gives 10 + 50*90/200 = 32 for an e-book and 25 otherwise, using integer
     * division. A total of 0 or less sends 0 for both. Unlike reportProgress, the broadcast also
     * carries the file path.
     */
    private void reportMediaProgress( DownloadItem $item ) {        
        if ( m_bTerminate )   return;
        
        boolean bEbookContent = DLUtility.isEbookContent( $item.nContentType );
        
        if ( bEbookContent ) {
            m_nCurrentRate =
                    $item.lPresentTotal > 0 ? (int)( $item.lPresentCurrent * 90 / $item.lPresentTotal ) + 10 : 0;
        }
        else {
            m_nCurrentRate =
                    $item.lPresentTotal > 0 ? (int)( $item.lPresentCurrent * 100 / $item.lPresentTotal ) : 0;     
        }

        Intent intent = new Intent();
        intent.setAction( "com.skt.omp.downloader.PROGRESS" );
        intent.putExtra( "pid", $item.strPid );
        intent.putExtra( "state", 1 );
        intent.putExtra( "percent", m_nCurrentRate );
        intent.putExtra( "total", $item.lPresentTotal );
        intent.putExtra( "current", $item.lPresentCurrent );
        intent.putExtra( "contentType", $item.nContentType );
        intent.putExtra( "path", $item.strFilepath );
        intent.putExtra( "contentName", $item.strName );
        m_context.sendBroadcast( intent );
        
        if ( bEbookContent ){
            if ( $item.lPresentTotal <= 0 )
                DLTrace.Debug( "PROGRESS report (" + $item.lPresentCurrent + "/" + $item.lPresentTotal + ":10%)" );
            else
                DLTrace.Debug( "PROGRESS report (" + $item.lPresentCurrent + "/" + $item.lPresentTotal + ":" + (int)( 10 + $item.lPresentCurrent * 90 / $item.lPresentTotal ) + "%)" );
        }
        else{
            if ( $item.lPresentTotal > 0 )
                DLTrace.Debug( "PROGRESS report (" + $item.lPresentCurrent + "/" + $item.lPresentTotal + ":" + (int)( $item.lPresentCurrent * 100 / $item.lPresentTotal ) + "%)" );
            else
                DLTrace.Debug( "PROGRESS report (" + $item.lPresentCurrent + "/" + $item.lPresentTotal + ":" + "0%)" );
        }
    }

    /**
     * Here e-book progress covers only 0 to 10 percent: 50 of 200 gives 50*10/200 = 2, while other
     * content gives 25. A total of 0 or less sends 0.
     */
    private void reportProgress( DownloadItem $item ){        
        if ( m_bTerminate )   return;
        
        if ( DLUtility.isEbookContent( $item.nContentType ) ) {
            m_nCurrentRate = $item.lPresentTotal > 0 ? (int)( $item.lPresentCurrent * 10 / $item.lPresentTotal) : 0;
        } else {
            m_nCurrentRate = $item.lPresentTotal > 0 ? (int)($item.lPresentCurrent * 100 / $item.lPresentTotal) : 0; 
        }
                
        Intent intent = new Intent();
        intent.setAction( "com.skt.omp.downloader.PROGRESS" );
        intent.putExtra( "pid", $item.strPid );
        intent.putExtra( "state", 1 );
        intent.putExtra( "percent", m_nCurrentRate );
        intent.putExtra( "total", $item.lPresentTotal );
        intent.putExtra( "current", $item.lPresentCurrent );
        intent.putExtra( "contentType", $item.nContentType );
        intent.putExtra( "contentName", $item.strName );
        m_context.sendBroadcast( intent );
        
        if ( DLUtility.isEbookContent( $item.nContentType ) ){
            if ( $item.lPresentTotal > 0 )
                DLTrace.Debug( "PROGRESS report (" + $item.lPresentCurrent + "/" + $item.lPresentTotal + ":" + (int)($item.lPresentCurrent * 10 / $item.lPresentTotal) + "%)" );
            else
                DLTrace.Debug( "PROGRESS report (" + $item.lPresentCurrent + "/" + $item.lPresentTotal + ":" + "0%)" );
        }
        else{
            if ( $item.lPresentTotal > 0 )
                DLTrace.Debug( "PROGRESS report (" + $item.lPresentCurrent + "/" + $item.lPresentTotal + ":" + (int)($item.lPresentCurrent * 100 / $item.lPresentTotal) + "%)" );
            else
                DLTrace.Debug( "PROGRESS report (" + $item.lPresentCurrent + "/" + $item.lPresentTotal + ":" + "0%)" );
        }
        
    }
    
    /**
     * The file path broadcast is sent only when the caller marks the file as the main one and no
     * stop is pending.
     */
    private void reportFilePath( DownloadItem $item, boolean $bReport ){
        DLTrace.Debug(">> ContentDelivery::reportFilePath()");
        DLTrace.Debug("++ strPath : " + $item.strFilepath);
        DLTrace.Debug("++ bReport : " + $bReport);
        
        if ( m_bTerminate )   return;
        
        if ( !$bReport ){
            DLTrace.Debug("-- return ( content is not main content )");
            return;
        }
        
        Intent intent = new Intent();
        intent.setAction( "com.skt.omp.downloader.FILEPATH" );
        intent.putExtra( "pid", $item.strPid );
        intent.putExtra( "path", $item.strFilepath );
        m_context.sendBroadcast( intent );
    }

    /**
     * The broadcast carries the item's per-file lTotalSize, not the aggregate lPresentTotal used
     * in progress reports.
     */
    private void reportTotalSize( DownloadItem $item ){
        DLTrace.Debug(">> ContentDelivery::reportTotalSize()");
        DLTrace.Debug("++ lTotalSize : " + $item.lTotalSize);
        
        if ( m_bTerminate )   return;
        
        Intent intent = new Intent();
        intent.setAction( "com.skt.omp.downloader.TOTALSIZE" );
        intent.putExtra( "pid", $item.strPid );
        intent.putExtra( "total", $item.lTotalSize );
        intent.putExtra( "contentType", $item.nContentType );
        m_context.sendBroadcast( intent );
        
    }
    
    private void appendNotification( DownloadItem $item ){      
    }

    
    // 협업 설치 파일을 열기 위한 Intent 생성 (실패 시 일반 APK 설치 Intent)
    private Intent getCollaborationIntent( String $strPath ) {
        Intent intent;
        
        try {
            File file = new File( $strPath );
            intent = new Intent( Intent.ACTION_VIEW );
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType( Uri.fromFile( file ), "application/x-skaf-app");
        } catch ( ActivityNotFoundException e ) {
            DLTrace.Error("++ Not found Old SKT Installer");
            DLTrace.Debug("ActivityNotFoundException=" + e.getMessage());
            e.printStackTrace();
            
            intent = new Intent(Intent.ACTION_VIEW);
            Uri data =Uri.fromFile( new File( $strPath ) );
            intent.setDataAndType( data, "application/vnd.android.package-archive" );
            intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        }
        
        return intent;
    }
    
    /**
     * Builds the device profile string sent as User-Agent. The stored profile data is spliced with
     * the subscriber number, then cell details for GSM or CDMA are appended. Roaming and Wi-Fi
     * then patch fixed character positions. It returns an empty string when profile data or the
     * cell location is missing.
     */
    public String GetUAProfile(){
        DLTrace.Debug(">> ContentDelivery::GetUAProfile()");
        
        String strUAProfile = "";
        String strMIN = "";
        String strUAProfileFileData = DLUtility.getUAProfileData();

        DLTrace.Debug( "++ strUAProfileFileData : " + strUAProfileFileData );
        
        if ( strUAProfileFileData == null || strUAProfileFileData.equals( "" ) )
            return strUAProfile;
        
        strMIN = GetMIN();
        
        DLTrace.Debug( "++ strMIN : " + strMIN );
        
        // The first three characters of the number replace the first three of the profile data,
        // and the rest of the number is appended. For example, number "aaabbbbbbbb" with data
        // "xxxYYYY" gives "aaaYYYYbbbbbbbb;". With no number, the result is "000YYYY00000000;".
        if ( strMIN != null && !strMIN.equals("") )
            strUAProfile = strMIN.substring(0, 3) +  strUAProfileFileData.substring(3) + strMIN.substring(3) + ";";
        else
            strUAProfile = "000" + strUAProfileFileData.substring(3) + "00000000" + ";";
        
        DLTrace.Debug( "++ strUAProfile_1 : " + strUAProfile );
        
        // 폰 타입별 셀 정보 추가
        TelephonyManager mTeleMgr = (TelephonyManager)m_downloader.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        
        if (mTeleMgr.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM)
        {
            DLTrace.Debug( "++ PHONE TYPE = GSM" );
            
            String strNetworkOperator = mTeleMgr.getNetworkOperator();
            
            DLTrace.Debug( "++ strNetworkOperator : " + strNetworkOperator );
            
            // An empty operator code, or one of three characters or fewer, is replaced by "00000",
            // so the MCC and MNC split below always has at least four characters.
            if(strNetworkOperator.length() < 1)
            {
                DLTrace.Debug("networkOperator is empty!");
                strNetworkOperator = "00000";
            }
            else if(strNetworkOperator.length() <= 3)
            {
                DLTrace.Debug("networkOperator is invaild(length <= 3)! networkOperator size = " + strNetworkOperator.length());
                strNetworkOperator = "00000";
            }
            GsmCellLocation loc = (GsmCellLocation) mTeleMgr.getCellLocation();
            if (loc==null) {
                DLTrace.Error("-- return ( GsmCellLocation is null )");
                return "";
            }
    
            int nCid = loc.getCid();
            
            DLTrace.Debug( "++ nCid : " + nCid );
            
            // Fields are taken from the cell ID by shifting and masking. For a cell ID of
            // 0xA51234, NodeB is (0xA51234 >> 8) & 0xff = 0x12 = 18, RNC is 0xA5 & 0x1f = 5, and
            // MSC is (0xA51234 >> 21) & 0x7f = 5.
            byte NodeB_ID       = (byte)((nCid >> 8) & 0xff);
            byte RNC_ID         = (byte)((nCid >> 16) & 0x1f);
            byte MSC_ID         = (byte)((nCid >> 21) & 0x7f);
    
            // The first three characters form the MCC and the rest the MNC. "12345" gives MCC
            // "123" and MNC "45", appended as "45;" and then "0123".
            String strMNC   = strNetworkOperator.substring(3);
            String strMCC   = strNetworkOperator.substring(0, 3);
            
            DLTrace.Debug( "++ strMNC : " + strMNC );
            DLTrace.Debug( "++ strMCC : " + strMCC );
            
            strUAProfile += NodeB_ID + ";";
            strUAProfile += RNC_ID + ";";
            strUAProfile += MSC_ID + ";";
            strUAProfile += strMNC + ";";
            strUAProfile += "0" + strMCC;
        }
        else if (mTeleMgr.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA)
        {
            DLTrace.Debug( "++ PHONE TYPE = CDMA" );
            
            int nNetworkType = mTeleMgr.getNetworkType();
    
            int nNID, nReg_zone, nBase_ID, nPilot_pn, nSID;
    
            String strNetType;
            
            DLTrace.Debug( "++ nNetworkType : " + nNetworkType );
            
            // The profile's fourth character becomes a digit for the radio type: 1 for CDMA, 5 for
            // EVDO revision 0 or A, and 4 for 1xRTT. Any other type keeps the character already
            // there.
            switch (nNetworkType)
            {
                case TelephonyManager.NETWORK_TYPE_CDMA:    // CDMA
                    strNetType = "1";
                    break;
                    
                case TelephonyManager.NETWORK_TYPE_EVDO_0:  // EVDO Rev.0
                case TelephonyManager.NETWORK_TYPE_EVDO_A:  // EVDO Rev.A
                    strNetType = "5";
                    break;
                    
                case TelephonyManager.NETWORK_TYPE_1xRTT:   // CDMA2000 1x
                    strNetType = "4";
                    break;
                    
                default:
                    strNetType = strUAProfile.substring(3, 4);
            }
            
            String strTmp = strUAProfile.substring(0, 3);
            strTmp += strNetType;
            strTmp += strUAProfile.substring(4);
            
            strUAProfile = strTmp;
    
            CdmaCellLocation loc = (CdmaCellLocation) mTeleMgr.getCellLocation();
            
            if (loc==null) {
                DLTrace.Error("-- return ( GsmCellLocation is null )");
                return "";
            }
    
            // The network ID, base station ID and system ID come from the CDMA location. The two
            // fields between them are always sent as 0.
            nNID        = loc.getNetworkId();
            nReg_zone   = 0;
            nBase_ID    = loc.getBaseStationId();
            nPilot_pn   = 0;
            nSID        = loc.getSystemId();
            
            strUAProfile += nNID + ";";
            strUAProfile += nReg_zone + ";";        // 사용 안함.
            strUAProfile += nBase_ID + ";";
            strUAProfile += nPilot_pn + ";";        // 사용 안함.
            strUAProfile += nSID;
        }
        
        DLTrace.Debug( "++ strUAProfile_2 : " + strUAProfile );         
        
        // While roaming, the line number is read directly, or the all-zero number is used when the
        // radio is off or the number is unknown or shorter than 5 characters. Its fourth and fifth
        // characters then pick the IRM_TABLE entry.
        if ( m_downloader.getCurRoaming() )
        {
            String strLineNumber;
            if ( m_downloader.getCurSvcState() != ServiceState.STATE_POWER_OFF ) 
                strLineNumber = mTeleMgr.getLine1Number();
            else
                strLineNumber = "00000000000";
            // a line number that is not known is taken as when the radio is off
            if ( strLineNumber == null || strLineNumber.length() < 5 )
                strLineNumber = "00000000000";
            
            // For the all-zero number, characters 3 to 5 are "00", so index 0 is used.
            int    nNum = Integer.valueOf( strLineNumber.substring( 3, 5 ) );
            if( nNum >= 0 && 99 >= nNum )
            {
                byte[]  byteuaProfile = strUAProfile.getBytes();
                byte[]  byteIRMTable  = IRM_TABLE[nNum].getBytes();

                // The first character becomes I, the next two take the entry's first two
                // characters, and positions 25 and 26 take its last two. This requires the profile
                // to be at least 27 bytes long.
                byteuaProfile[ 0] = 'I';
                byteuaProfile[ 1] = byteIRMTable[0];
                byteuaProfile[ 2] = byteIRMTable[1];
                byteuaProfile[25] = byteIRMTable[2];
                byteuaProfile[26] = byteIRMTable[3];
                
                strUAProfile = new String( byteuaProfile );
            }
        }

        // Wifi망일 경우 네트워크 구분값을 D로 설정.
        if ( DLUtility.isUsingWifi( m_context ) )
        {
             // On Wi-Fi, the fourth character, the same position the CDMA branch fills with a
             // network type digit, becomes D, so "aaa4..." becomes "aaaD...". This overrides the
             // roaming and CDMA values in that position.
             String strtmp = "";
             strtmp += strUAProfile.substring(0, 3);
             strtmp += "D" + strUAProfile.substring(4);
            
            strUAProfile = strtmp;      
        }

        DLTrace.Error("-- return ( strUAProfile : " + strUAProfile + " )");
        return strUAProfile;
    }
    
    /**
     * Normalises the subscriber number to 11 characters. It returns null when the number is
     * missing, when the service state is power-off, or when the length is neither 10 nor 11. A
     * 10-character number gets a "0" after its third character, so "0101234567" becomes
     * "01001234567".
     */
    private String GetMIN() {
        DLTrace.Debug(">> ContentDelivery::GetMIN()");
        
        String  strLineNumber = null;
        String  strMIN = null;

        strLineNumber = DLUtility.getMDN( m_downloader.getContext() );
        
        DLTrace.Debug( "++ strLineNumber : " + strLineNumber );
        
        if ( m_downloader.getCurSvcState() == ServiceState.STATE_POWER_OFF )
            strLineNumber = null;
        
        if( strLineNumber != null )
        {
            if( strLineNumber.length() == 11 )
            {
                strMIN = new String(strLineNumber);
            }
            else if( strLineNumber.length() == 10)
            {
                strMIN = new String(strLineNumber.substring(0, 3) + "0" + strLineNumber.substring(3));
            }
        }
                
        DLTrace.Debug( "-- return ( strMIN : " + strMIN + " )" );
        
        return strMIN;
    }

    // Encrypt
    private String getEncrypt(String $value ) throws Exception{
        // Returns the value unchanged unless the carrier or device check passes or the device is
        // on Wi-Fi. In those cases it returns DLUtility.encrypt's output, and any exception from
        // encrypt propagates to the caller.
        String encryptCode = $value;
        if ( DLUtility.isOtherCarrier() || DLUtility.isUnsupportedDevice() ){
            encryptCode = DLUtility.encrypt( $value, "ENCRYPTION_KEY_PLACEHOLDER" );
        }else if ( DLUtility.isUsingWifi( m_context ) ){
            encryptCode = DLUtility.encrypt( $value, "ENCRYPTION_KEY_PLACEHOLDER" );
        }
        
        return encryptCode;
    }
}
