/*
 * Contract for the HTTP and HTTPS connectors: queue headers, connect, then read the body, length
 * and headers from that connection, and disconnect to release it; getOutputStream opens a POST.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import java.io.OutputStream;

public interface IConnector
{
	public boolean connect(String _url,int n3gDownState, int nContentType) throws Exception;

	public void addHeaderInfo(String header, String value);

	public int read(byte[] buf, int offset, int len) throws Exception;

	public int read(byte[] buf) throws Exception;

	public long getContentLength() throws DownloaderException;

	public String getHeaderInfo(String headerField) throws DownloaderException;

	public void disconnect();
	
	public OutputStream getOutputStream(String strURL) throws Exception;
	
}
