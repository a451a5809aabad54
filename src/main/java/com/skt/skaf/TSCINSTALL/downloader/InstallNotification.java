/*
 * Reports a finished install to a server on a background thread by sending one fixed short body
 * over HTTP and draining whatever comes back. complete() fills a fresh instance's URL, user agent
 * and MDN fields and then starts it. run() asks createHttpConnector() for a configured connection,
 * writes the body, then reads the reply only to log its chunk sizes. When the URL's port equals
 * the encrypt port, createHttpConnector() replaces the agent and MDN fields with their encrypted
 * forms before they become headers. Every failure is printed and dropped, so the caller never
 * learns the outcome.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

public class InstallNotification extends Thread {
	
	private String m_strURL = "";
	private String m_strUA = "";
	private String m_strMDN = "";
	/**
	 * Port number that makes createHttpConnector() encrypt the UA and MDN headers and add Encrypt:
	 * Y. It is compared with the port DLUtility pulls from the URL, so a URL ending in :9403/path
	 * matches.
	 */
	private final int ENCRYPT_PORT = 9403;
	
	public InstallNotification() {	
	}
	
	/**
	 * Send install complete.
	 * @param strURL Notification url.
	 * @param strUA User agent.
	 * @param strMDN Mobile directory number.
	 */
	public static void complete(String strURL, String strUA, String strMDN) {
		DLTrace.Debug(">> InstallNotification::complete()");
		DLTrace.Debug("++ strURL=" + strURL);
		DLTrace.Debug("++ strUA=" + strUA);
		DLTrace.Debug("++ strMDN=" + strMDN);
		// Each call makes its own thread instance, so concurrent notifications never share fields.
		// The fields are filled before start(), so run() sees them.
		InstallNotification installComplete = new InstallNotification();
		installComplete.m_strURL = strURL;
		installComplete.m_strUA = strUA;
		installComplete.m_strMDN = strMDN;
		// Returns at once; the request runs on the new thread.
		installComplete.start();
	}
	
	@Override
	public void run() {
		DLTrace.Debug(">> InstallNotification::run()");
		DLTrace.Debug("++ strURL=" + m_strURL);
		try {
			// If building the connection throws (bad URL, encryption failure), the outer catch
			// skips both the send and the receive.
			HttpURLConnection httpURLCon = createHttpConnector(m_strURL);
			try {
				// Ten-second limits on connecting and on each read keep a silent server from
				// holding this thread indefinitely.
				httpURLCon.setConnectTimeout(10000);
				httpURLCon.setReadTimeout(10000);
				
				// send
				DLTrace.Debug("++ Client --> Server");
				// Asking for the output stream is what starts the request. The body is the fixed
				// eleven bytes below, logged one character at a time.
				OutputStream os = httpURLCon.getOutputStream();
				byte[] aybyBuf =  { '9', '0', '0', ' ', 'S', 'U', 'C', 'C', 'E', 'S', 'S' };
				DLTrace.Debug("++ aybyBuf.length=" + aybyBuf.length);
				for (int i=0;i<aybyBuf.length;i++) {
					DLTrace.Debug("++ aybyBuf[%d]=%c", i, aybyBuf[i]);
				}
				
				os.write(aybyBuf, 0, aybyBuf.length);
				os.flush();
				os.close();
			} catch (Exception e) {
				// A failed send is only printed, so the reply is still attempted below.
				e.printStackTrace();
			}
			
			// recv
			DLTrace.Debug("++ Client <-- Server");
			try {
				byte[] aybyTempBuf = new byte[4096];
				// getInputStream() throws on HTTP error statuses and on I/O failures. That lands
				// in the catch below, and disconnect() is still reached.
				InputStream is = httpURLCon.getInputStream();
				int nReadCount = 0;
				// The reply is read in 4096-byte chunks that overwrite each other. Only the chunk
				// sizes are logged, so the content itself is discarded.
				while( (nReadCount = is.read(aybyTempBuf))!=-1 ) {
					DLTrace.Debug("++ nReadCount=" + nReadCount);
				}
				DLTrace.Debug("++ nReadCount=" + nReadCount);
				if (nReadCount > 0) {
					DLTrace.Debug("++ aybyTempBuf=" + new String(aybyTempBuf, 0, nReadCount));
				}
				is.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Releases the connection once both halves have finished or failed. It is skipped only
			// when createHttpConnector() itself threw.
			httpURLCon.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	final private HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
		@Override
		public boolean verify(String hostname, SSLSession session) {
			return true;
		}
	};
	
	/**
	 * Opens the connection and sets its method, headers and input/output flags without connecting;
	 * run() connects when it first asks for a stream. This reads and may overwrite the instance's
	 * UA and MDN fields, so it is meant to run once per instance.
	 */
	private HttpURLConnection createHttpConnector(String strURL) throws Exception {
		DLTrace.Debug(">> InstallNotification::createHttpConnector()");
        DLTrace.Debug("++ strURL=%s", strURL);
        DLTrace.Debug("++ System.setProperty(\"http.keepAlive\", \"false\")");
        // Process-wide setting: every later HTTP connection in this process opens a fresh socket
        // instead of reusing a pooled one.
        System.setProperty("http.keepAlive", "false");
        URL url = new URL(strURL);
        DLTrace.Debug("++ url.openConnection()");
        HttpURLConnection httpURLCon = (HttpURLConnection)url.openConnection();
        String strHost = extractHostFromURL(strURL);
		int nPort = extractPortFromURL(strURL);
		DLTrace.Debug("++ strHost=" + strHost);
		DLTrace.Debug("++ nPort=" + nPort);
		
		// Example: for a URL on port 9403, both header values are replaced by DLUtility.encrypt()
		// output and the request carries Encrypt: Y. Any other port sends the values as given.
		if (nPort == ENCRYPT_PORT) {
			// encrypt mdn, ua
			m_strUA = DLUtility.encrypt(m_strUA, "<ENCRYPTION_KEY>");
			m_strMDN = DLUtility.encrypt(m_strMDN, "<ENCRYPTION_KEY>");
			httpURLCon.setRequestProperty("Encrypt", "Y");
		}
		DLTrace.Debug("++ m_strUA = " + m_strUA);
		DLTrace.Debug("++ m_strMDN = " + m_strMDN);
		
        // setDefaultUseCaches changes the default for connections created afterwards, not only for
        // this one.
        httpURLCon.setDefaultUseCaches(false);
        httpURLCon.setDoInput(true);
        // Output must be enabled because run() writes a body through getOutputStream().
        httpURLCon.setDoOutput(true);
        httpURLCon.setRequestMethod("GET");
        // Each value is a header of its own, and run() writes the body, so the stack sets its length.
        httpURLCon.setRequestProperty("Host", strHost + ":" + nPort);
        httpURLCon.setRequestProperty("User-Agent", m_strUA);
        httpURLCon.setRequestProperty("MDN", m_strMDN);
        
		return httpURLCon;
	}
	
	private void trustAllHosts() {
		DLTrace.Debug(">> InstallNotification::trustAllHosts()");
		// Create a trust manager that does not validate certificate chains
		TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {
			@Override
			public java.security.cert.X509Certificate[] getAcceptedIssuers() {
				return new java.security.cert.X509Certificate[] {};
			}
			@Override
			public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			}
			@Override
			public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
			}
		} };

		// Install the all-trusting trust manager
		try {
			SSLContext sc = SSLContext.getInstance("TLS");
			sc.init(null, trustAllCerts, new java.security.SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private int extractPortFromURL(String strURL) {
		return DLUtility.extractPortFromURL(strURL);
	}
	
	private String extractHostFromURL(String strURL) {
		return DLUtility.extractHostFromURL(strURL);
	}
}
