/*
 * Fetches a resource over HTTP for the downloader and, through getOutputStream, can instead open a
 * POST request whose body the caller writes. The expected order is addHeaderInfo for any extra
 * headers, then connect, which opens the connection, applies the queued headers and timeouts and
 * waits for a status through tryConnect. After that come getContentLength, getHeaderInfo and read
 * against that same connection, and finally disconnect, which drops the connection, the lazily
 * opened input stream and the queued headers. A timeout while connecting or reading marks the
 * downloader's running item with bNeedRetry before a DownloaderException is thrown, so the caller
 * can schedule that item again.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

public class HttpConnector implements IConnector
{
	/**
	 * The one live connection. It is replaced by connect, getOutputStream and each reopen in
	 * tryConnect, and set back to null only by disconnect. Until one of those opens it, the
	 * accessors throw ERROR_NETWORK_NO_CONNECTION.
	 */
	private HttpURLConnection m_httpConnection = null;

	/**
	 * Taken from the connection on the first read and reused by later reads. Only disconnect
	 * clears it, so disconnect must run before a new connect for reads to use the new connection.
	 */
	private InputStream m_inputStream;
	private Context m_context;
	/**
	 * Headers queued by addHeaderInfo and copied onto every connection that connect or tryConnect
	 * opens.
	 */
	private Properties m_properties;

	@Override
	public long getContentLength() throws DownloaderException
	{
		if (m_httpConnection == null)
		{
			DLTrace.Debug("HttpConnector::getContentLength - no connection.");
			throw new DownloaderException(DLCONSTS.ERROR_NETWORK_NO_CONNECTION);
		}

		// HttpURLConnection reports -1 when the length is unknown or above Integer.MAX_VALUE. The
		// int is widened to long unchanged, so callers must treat -1 as unknown.
		int nContentLen = m_httpConnection.getContentLength();

		return nContentLen;
	}

	@Override
	public String getHeaderInfo(String headerField) throws DownloaderException
	{
		if (m_httpConnection == null)
		{
			DLTrace.Debug("HttpConnector::getHeaderInfo - no connection.");
			throw new DownloaderException(DLCONSTS.ERROR_NETWORK_NO_CONNECTION);
		}
		
		// Null when the response has no such header.
		String value = m_httpConnection.getHeaderField(headerField);

		return value;
	}

	public HttpConnector(Context cx)
	{
		m_context = cx;

	}

	@Override
	public boolean connect(String _url, int n3gDownState, int nContentType) throws Exception
	{
		DLTrace.Debug(">> HttpConnector::connect()");
		DLTrace.Debug("++ _url=%s", _url);
		DLTrace.Debug("++ n3gDownState=%d", n3gDownState);
		DLTrace.Debug("++ nContentType=%d", nContentType);

		// For RMS content the network must match the download mode: wifi-only mode needs Wi-Fi, 3G
		// mode needs mobile data, and any other mode passes. A mismatch returns false before any
		// connection is opened.
		if( DLUtility.isRMSContent(nContentType) )
		{
			if( n3gDownState == DLCONSTS.PD_VOD_SUPPORT_WIFI_DOWNLOAD )
			{
				if( !DLUtility.isUsingWifi(m_context) )
				{
					DLTrace.Debug("-- return( false )");
					return false;
				}
			}
			else if( n3gDownState == DLCONSTS.PD_VOD_SUPPORT_3G_DOWNLOAD )
			{
				if( !DLUtility.isUsingMobile(m_context) )
				{
					DLTrace.Debug("-- return( false )");
					return false;
				}
			}
		}

		boolean bRet = false;

		URL url = new URL(_url);
		{
			m_httpConnection = (HttpURLConnection) url.openConnection();
			if (!(m_httpConnection instanceof HttpURLConnection))
			{
				DLTrace.Debug("HttpConnector::connect - URL is not an Http URL.");
				throw new DownloaderException(DLCONSTS.ERROR_NETWORK_WRONG_PROTOCOL);
			}
			
			// content types 12 and 13 get the longer timeouts and more retries
			if( nContentType == DLCONSTS.CONTENT_MP3 || nContentType == DLCONSTS.CONTENT_BELL )
			{
				m_httpConnection.setConnectTimeout(DLCONSTS.NETOWRK_MUSIC_CONNECT_TIMEOUT);
				m_httpConnection.setReadTimeout(DLCONSTS.NETOWRK_MUSIC_READ_TIMEOUT);
			}
			else
			{
				m_httpConnection.setReadTimeout(DLCONSTS.NETOWRK_READ_TIMEOUT);
				m_httpConnection.setConnectTimeout(DLCONSTS.NETOWRK_CONNECT_TIMEOUT);
			}

			// Headers must be added before the status is requested, because getResponseCode sends
			// the request and request properties can no longer change after that.
			if (m_properties != null)
			{
				Enumeration<Object> keysEnum = m_properties.keys();
				while(keysEnum.hasMoreElements()) 
				{
					String key = (String) keysEnum.nextElement();
					String value = m_properties.getProperty(key);
					m_httpConnection.addRequestProperty(key, value);
					
					DLTrace.Debug(String.format("Request Header (%s:%s)", key, value));
				}
			}

			try
			{
				int responseCode = -1;
				// tryConnect loops with i from 0 to nRetryCount inclusive, so 3 allows up to four
				// getResponseCode calls and 1 allows up to two.
				if( nContentType == DLCONSTS.CONTENT_MP3 || nContentType == DLCONSTS.CONTENT_BELL )
					responseCode = tryConnect(3, url, nContentType);
				else
					responseCode = 	tryConnect(1, url, nContentType);
				DLTrace.Debug("++ responseCode : " + responseCode);

				// 200 and 206 Partial Content both count as success. Any other code, such as 404,
				// leaves bRet false and the connection open.
				if (responseCode == HttpURLConnection.HTTP_OK
						|| (responseCode == HttpURLConnection.HTTP_PARTIAL))
				{
					bRet = true;

					// The network is checked again once the response has arrived, since it may
					// have switched while waiting. On a mismatch the connection is closed and
					// false is returned even though the server answered.
					if( DLUtility.isRMSContent(nContentType) )
					{
						if( n3gDownState == DLCONSTS.PD_VOD_SUPPORT_WIFI_DOWNLOAD )
						{
							if( !DLUtility.isUsingWifi(m_context) )
							{
								m_httpConnection.disconnect();

								DLTrace.Debug("-- return( false )");
								return false;
							}
						}
						else if( n3gDownState == DLCONSTS.PD_VOD_SUPPORT_3G_DOWNLOAD )
						{
							if( !DLUtility.isUsingMobile(m_context) )
							{
								m_httpConnection.disconnect();

								DLTrace.Debug("-- return( false )");
								return false;
							}
						}
					}
				}
				else if (responseCode == -1)
				{
					// no valid status code: let the running item be retried
					IDownloaderImpl.getInstance().getRunningItem().bNeedRetry 
						= true;
				}
			}
			catch( SocketTimeoutException st )
			{
				IDownloaderImpl.getInstance().getRunningItem().bNeedRetry = true;
				throw new DownloaderException(DLCONSTS.ERROR_NETWORK_TIMEOUT, "occur server response timeout.");
			}
			catch( Exception e )
			{
				throw e;
			}
		}

		if( bRet == false )
		{
			DLTrace.Debug("-- return( FALSE )");
		}
		else
		{
			DLTrace.Debug("-- return( TRUE )");
		}

		return bRet;
	}

	@Override
	public void addHeaderInfo(String header, String value)
	{
		// Properties is a hash table, so setting the same header again replaces its value and the
		// order in which headers are sent is not kept.
		if (m_properties == null)
			m_properties = new Properties();

		m_properties.setProperty(header, value);
	}

	@Override
	public int read(byte[] buf, int offset, int len) throws Exception
	{
		if (m_httpConnection == null)
		{
			DLTrace.Debug("HttpConnector::read - no connection.");
			throw new DownloaderException(DLCONSTS.ERROR_NETWORK_NO_CONNECTION);
		}

		// Fetched outside the try, so the IOException that HttpURLConnection throws for an error
		// status such as 404 reaches the caller unchanged.
		if (m_inputStream == null)
			m_inputStream = m_httpConnection.getInputStream();

		try
		{
			// Returns the count of bytes read, or -1 at the end of the body.
			return m_inputStream.read(buf, offset, len);
		}
		catch( SocketTimeoutException st )
		{
			DLTrace.Debug("HttpConnector::read - occur server response timeout.");
			IDownloaderImpl.getInstance().getRunningItem().bNeedRetry = true;
			throw new DownloaderException(DLCONSTS.ERROR_NETWORK_TIMEOUT, "occur server response timeout.");
		}
		catch( Exception e )
		{
			throw e;
		}
	}

	@Override
	public int read(byte[] buf) throws Exception
	{
		// Reads into the whole buffer starting at index 0.
		return read(buf, 0, buf.length);
	}

	@Override
	public void disconnect()
	{
		DLTrace.Debug(">> httpConnector::disconnect()");

		if (m_httpConnection == null)
		{
			DLTrace.Debug("++ m_httpConnection is null");
		}
		else
		{
			// Also clears the queued headers, so addHeaderInfo must be called again before the
			// next connect.
			m_httpConnection.disconnect();

			m_httpConnection = null;
			m_inputStream = null;
			m_properties = null;
		}
		return;
	}


	@Override
	public OutputStream getOutputStream(String strURL) throws Exception
	{
		DLTrace.Debug(">> httpConnector::getOutputStream()");

		URL url = new URL(strURL);
		{
			// Opens a separate POST connection that ignores the queued headers and replaces
			// m_httpConnection, so getHeaderInfo and read then refer to this request.
			m_httpConnection = (HttpURLConnection) url.openConnection();
			
			String strHost = DLUtility.extractHostFromURL(strURL);
			int nPort = DLUtility.extractPortFromURL(strURL);
			
			m_httpConnection.setDoInput(true);
			m_httpConnection.setDoOutput(true);
			// The music timeouts are used here whatever the content is.
			m_httpConnection.setConnectTimeout(DLCONSTS.NETOWRK_MUSIC_CONNECT_TIMEOUT);
			m_httpConnection.setReadTimeout(DLCONSTS.NETOWRK_MUSIC_READ_TIMEOUT);
			m_httpConnection.setRequestMethod("POST");

			m_httpConnection.setRequestProperty("Accept-Language", "utf-8");
			m_httpConnection.setRequestProperty("User-Agent", DLUtility.getUAProfileData());
			m_httpConnection.setRequestProperty("Host",	strHost + ":" + nPort);
			m_httpConnection.setRequestProperty("Contents-length", "48");
			m_httpConnection.setRequestProperty("Content-Type", "application/octet-stream");
			m_httpConnection.setRequestProperty("Connection", "Keep-Alive");

			// Getting the output stream connects and sends the headers. The caller then writes the
			// body into the returned stream.
			OutputStream os = m_httpConnection.getOutputStream();
			return os;
		}

	}
	
	
	/**
	 * Asks for the status up to nRetryCount + 1 times and returns the last code seen. For music
	 * and bell content, a negative code (no valid HTTP status) closes the connection, reopens it
	 * with the music timeouts and the queued headers, and tries again. Any non-negative code, or
	 * any code for other types, ends the loop at once. Example: with nRetryCount 1, a timeout
	 * followed by 200 makes two calls and returns 200.
	 */
	private int tryConnect(int nRetryCount, URL url, int nContentType) throws Exception
	{
		DLTrace.Debug(">> httpConnector::connectRetry()");

		DLTrace.Debug("++ nRetryCount = %d", nRetryCount);

		// Stays 0 only if nRetryCount is negative and the loop never runs. Otherwise it holds the
		// last getResponseCode result.
		int nResponseCode = 0;
		for(int i=0; i<=nRetryCount; i++ )
		{
			try
			{
				nResponseCode = m_httpConnection.getResponseCode();

				if( nContentType == DLCONSTS.CONTENT_MP3
					|| nContentType == DLCONSTS.CONTENT_BELL )
				{
					if( nResponseCode < 0 )
					{
						DLTrace.Debug("++ nResponsCode = %d", nResponseCode);
						
						m_httpConnection.disconnect();
						m_httpConnection = (HttpURLConnection) url.openConnection();

						m_httpConnection.setConnectTimeout(DLCONSTS.NETOWRK_MUSIC_CONNECT_TIMEOUT);
						m_httpConnection.setReadTimeout(DLCONSTS.NETOWRK_MUSIC_READ_TIMEOUT);

						if (m_properties != null)
						{
							Enumeration<Object> keysEnum = m_properties.keys();
							while(keysEnum.hasMoreElements()) 
							{
								String key = (String) keysEnum.nextElement();
								String value = m_properties.getProperty(key);
								m_httpConnection.addRequestProperty(key, value);
								
								DLTrace.Debug(String.format("Request Header (%s:%s)", key, value));
							}
						}
					}
					else
					{
						break;
					}
				}
				else
				{
					break;
				}
			}
			catch( SocketTimeoutException se )
			{
				// i counts attempts from 0, so i >= nRetryCount marks the final attempt, which
				// flags the item and throws instead of reopening.
				if( i >= nRetryCount )
				{
					DLTrace.Error( " Happen Time Out");
					IDownloaderImpl.getInstance().getRunningItem().bNeedRetry = true;
					throw new DownloaderException(DLCONSTS.ERROR_NETWORK_TIMEOUT, "occur server response timeout.");
				}
				else
				{
					DLTrace.Error( " Happen Time Out. Retry Download");
					// a connection that timed out only repeats its error, so the retry opens a new one
					m_httpConnection = reopen(m_httpConnection, url, m_properties);
				}
			}
			catch( Exception e )
			{
				throw e;
			}
		}

		DLTrace.Debug("-- nResponsCode = %d", nResponseCode);
		
		return nResponseCode;
	
	}

	/**
	 * A new connection to the same URL, with the old one's timeouts and the queued headers. The old
	 * connection is closed. HttpsConnector reopens through this too.
	 */
	static HttpURLConnection reopen(HttpURLConnection old, URL url, Properties properties) throws Exception
	{
		// The old connection is closed first. Its connect and read timeouts are copied onto the
		// new one, so music timeouts carry over to a retry.
		old.disconnect();
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(old.getConnectTimeout());
		connection.setReadTimeout(old.getReadTimeout());

		if (properties != null)
		{
			// Queued headers are re-added here without the logging that connect does.
			Enumeration<Object> keysEnum = properties.keys();
			while(keysEnum.hasMoreElements()) 
			{
				String key = (String) keysEnum.nextElement();
				connection.addRequestProperty(key, properties.getProperty(key));
			}
		}
		return connection;
	}
	
}
