/*
 * Fetches a resource over HTTPS for the downloader, in the order addHeaderInfo, connect, then
 * reads of the length, headers and body, then disconnect, which clears the connection, stream and
 * queued headers. connect checks RMS content against the current network both before and after the
 * request. tryConnect retries timeouts by reopening through HttpConnector.reopen and casting the
 * result back to HttpsURLConnection. Here only status 200 counts as success, and a POST opened by
 * getOutputStream uses the regular timeouts, not the music ones.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import javax.net.ssl.HttpsURLConnection;

public class HttpsConnector implements IConnector
{
	/**
	 * Null until connect or getOutputStream opens it, and again after disconnect. The length,
	 * header and read methods throw ERROR_NETWORK_NO_CONNECTION while it is null.
	 */
	private HttpsURLConnection m_httpsConnection = null;

	/**
	 * Opened lazily by the first read and kept until disconnect, even across a new connect.
	 */
	private InputStream m_inputStream;
	private Context m_context;
	/**
	 * Headers from addHeaderInfo, applied to each connection opened in connect and tryConnect.
	 */
	private Properties m_properties;

	@Override
	public long getContentLength() throws DownloaderException
	{
		if (m_httpsConnection == null)
		{
			DLTrace.Debug("HttpsConnector::getContentLength - no connection.");
			throw new DownloaderException(DLCONSTS.ERROR_NETWORK_NO_CONNECTION);
		}

		// -1 means the server gave no usable length, including a length that does not fit in an
		// int.
		int nContentLen = m_httpsConnection.getContentLength();

		return nContentLen;
	}

	@Override
	public String getHeaderInfo(String headerField) throws DownloaderException
	{
		if (m_httpsConnection == null)
		{
			DLTrace.Debug("HttpsConnector::getHeaderInfo - no connection.");
			throw new DownloaderException(DLCONSTS.ERROR_NETWORK_NO_CONNECTION);
		}

		String value = m_httpsConnection.getHeaderField(headerField);

		return value;
	}

	public HttpsConnector(Context cx)
	{
		m_context = cx;

	}

	@Override
	public boolean connect(String _url, int n3gDownState, int nContentType) throws Exception
	{
		// Wi-Fi-only and 3G-only modes reject RMS content on the wrong network before any request
		// is made, and log and return false.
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
			m_httpsConnection = (HttpsURLConnection) url.openConnection();

			if (!(m_httpsConnection instanceof HttpsURLConnection))
			{
				DLTrace.Debug("HttpsConnector::connect - URL is not an Https URL.");
				throw new DownloaderException(DLCONSTS.ERROR_NETWORK_WRONG_PROTOCOL);
			}
			
			// content types 12 and 13 get the longer timeouts and more retries
			if( nContentType == DLCONSTS.CONTENT_MP3 || nContentType == DLCONSTS.CONTENT_BELL )
			{
				m_httpsConnection.setConnectTimeout(DLCONSTS.NETOWRK_MUSIC_CONNECT_TIMEOUT);
				m_httpsConnection.setReadTimeout(DLCONSTS.NETOWRK_MUSIC_READ_TIMEOUT);
			}
			else
			{
				m_httpsConnection.setReadTimeout(DLCONSTS.NETOWRK_READ_TIMEOUT);
				m_httpsConnection.setConnectTimeout(DLCONSTS.NETOWRK_CONNECT_TIMEOUT);
			}

			// Every queued header goes onto the request before tryConnect asks for the status and
			// so sends it.
			if (m_properties != null)
			{
				Enumeration<Object> keysEnum = m_properties.keys();
				while(keysEnum.hasMoreElements()) 
				{
					String key = (String) keysEnum.nextElement();
					String value = m_properties.getProperty(key);
					m_httpsConnection.addRequestProperty(key, value);
					
					DLTrace.Debug(String.format("Request Header (%s:%s)", key, value));
				}
			}

			try
			{
				int responseCode = -1;
				// Music and bell content get three retries, other types one.
				if( nContentType == DLCONSTS.CONTENT_MP3 || nContentType == DLCONSTS.CONTENT_BELL )
					responseCode = tryConnect(3, url, nContentType);
				else
					responseCode = 	tryConnect(1, url, nContentType);
				DLTrace.Debug("++ responseCode :" + responseCode);

				// Only 200 is accepted. A 206 partial response, or any code other than -1, returns
				// false with the connection left open and no retry flag.
				if (responseCode == HttpsURLConnection.HTTP_OK)
				{
					bRet = true;

					// The network may have changed during the request, so the RMS check repeats,
					// and a mismatch now closes the connection before returning false.
					if( DLUtility.isRMSContent(nContentType) )
					{
						if( n3gDownState == DLCONSTS.PD_VOD_SUPPORT_WIFI_DOWNLOAD )
						{
							if( !DLUtility.isUsingWifi(m_context) )
							{
								m_httpsConnection.disconnect();

								DLTrace.Debug("-- return( false )");
								return false;
							}
						}
						else if( n3gDownState == DLCONSTS.PD_VOD_SUPPORT_3G_DOWNLOAD )
						{
							if( !DLUtility.isUsingMobile(m_context) )
							{
								m_httpsConnection.disconnect();

								DLTrace.Debug("-- return( false )");
								return false;
							}
						}
					}
				}
				else if (responseCode == -1)
				{
					// no valid status code: let the running item be retried
					IDownloaderImpl.getInstance().getRunningItem().bNeedRetry = true;
				}
			}
			catch( SocketTimeoutException st )
			{
				IDownloaderImpl.getInstance().getRunningItem().bNeedRetry = true;
				throw new DownloaderException(DLCONSTS.ERROR_NETWORK_TIMEOUT, "occur server response timeout.");
			}
			catch( Exception e )
			{
				// The stack trace is printed before rethrowing, including for the
				// DownloaderException tryConnect throws on its final timeout.
				e.printStackTrace();
				throw e;
			}
		}

		return bRet;
	}

	@Override
	public void addHeaderInfo(String header, String value)
	{
		// Created on first use. A repeated header name overwrites the earlier value.
		if (m_properties == null)
			m_properties = new Properties();

		m_properties.setProperty(header, value);
	}

	@Override
	public int read(byte[] buf, int offset, int len) throws Exception
	{
		if (m_httpsConnection == null)
		{
			DLTrace.Debug("HttpsConnector::read - no connection.");
			throw new DownloaderException(DLCONSTS.ERROR_NETWORK_NO_CONNECTION);
		}


		// An error status makes getInputStream throw here, outside the timeout handling below.
		if (m_inputStream == null)
		{
			m_inputStream = m_httpsConnection.getInputStream();

		}
		
		try
		{
			// -1 signals the end of the body. A read timeout flags the running item for retry and
			// becomes ERROR_NETWORK_TIMEOUT.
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
		// A null buf throws NullPointerException at buf.length.
		return read(buf, 0, buf.length);
	}

	@Override
	public void disconnect()
	{
		DLTrace.Debug(">> httpsConnector::disconnect()");
		if (m_httpsConnection == null)
		{
			DLTrace.Debug("++ m_httpsConnection is null");
		}
		else
		{
			// Nulling all three fields makes the next read take its stream from whatever
			// connection is opened next.
			m_httpsConnection.disconnect();

			m_httpsConnection = null;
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

		// Replaces any connection opened by connect. Queued headers are not applied to this POST.
		m_httpsConnection = (HttpsURLConnection) url.openConnection();
		
		String strHost = DLUtility.extractHostFromURL(strURL);
		int nPort = DLUtility.extractPortFromURL(strURL);
		
		m_httpsConnection.setDoInput(true);
		m_httpsConnection.setDoOutput(true);
		// Unlike the HTTP connector's POST, the regular timeouts are used here.
		m_httpsConnection.setConnectTimeout(DLCONSTS.NETOWRK_CONNECT_TIMEOUT);
		m_httpsConnection.setReadTimeout(DLCONSTS.NETOWRK_READ_TIMEOUT);
		m_httpsConnection.setRequestMethod("POST");

		m_httpsConnection.setRequestProperty("Accept-Language", "utf-8");
		m_httpsConnection.setRequestProperty("User-Agent", DLUtility.getUAProfileData());
		// The Host header is built from the host and port parsed out of strURL.
		m_httpsConnection.setRequestProperty("Host",	strHost + ":" + nPort);
		m_httpsConnection.setRequestProperty("Contents-length", "48");
		m_httpsConnection.setRequestProperty("Content-Type", "application/octet-stream");
		m_httpsConnection.setRequestProperty("Connection", "Keep-Alive");

		// Connects and sends the headers. The caller writes the body to the returned stream.
		OutputStream os = m_httpsConnection.getOutputStream();
		return os;
	}

	/**
	 * Returns the last status seen after up to nRetryCount + 1 attempts, rethrowing any failure
	 * other than a timeout at once.
	 */
	private int tryConnect(int nRetryCount, URL url, int nContentType) throws Exception
	{
		DLTrace.Debug(">> httpsConnector::connectRetry()");

		DLTrace.Debug("++ nRetryCount = %d", nRetryCount);

		int nResponseCode = 0;
		// i runs from 0 to nRetryCount inclusive. connect passes 3 for music and bell content,
		// giving up to four status requests, and 1 otherwise, giving up to two.
		for(int i=0; i<=nRetryCount; i++ )
		{
			try
			{
				nResponseCode = m_httpsConnection.getResponseCode();

				if( nContentType == DLCONSTS.CONTENT_MP3
					|| nContentType == DLCONSTS.CONTENT_BELL )
				{
					// A negative status (no valid HTTP response) reopens the connection with the
					// music timeouts and the queued headers, and the next iteration asks the new
					// connection.
					if( nResponseCode < 0 )
					{
						DLTrace.Debug("++ nResponsCode = %d", nResponseCode);
						
						m_httpsConnection.disconnect();
						m_httpsConnection = (HttpsURLConnection) url.openConnection();

						m_httpsConnection.setConnectTimeout(DLCONSTS.NETOWRK_MUSIC_CONNECT_TIMEOUT);
						m_httpsConnection.setReadTimeout(DLCONSTS.NETOWRK_MUSIC_READ_TIMEOUT);

						if (m_properties != null)
						{
							Enumeration<Object> keysEnum = m_properties.keys();
							while(keysEnum.hasMoreElements()) 
							{
								String key = (String) keysEnum.nextElement();
								String value = m_properties.getProperty(key);
								m_httpsConnection.addRequestProperty(key, value);
								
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
				// On the final attempt the timeout is not retried. The running item is flagged and
				// the error is thrown instead.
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
					m_httpsConnection = (HttpsURLConnection) HttpConnector.reopen(m_httpsConnection, url, m_properties);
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
}
