/*
 * Asks a provisioning server, on a background thread, whether a product can be served on this
 * device, and broadcasts the answer. The caller constructs it with the downloader, sets the
 * product id and starts it. run() builds the request URL in makeUrl(), fetches it through
 * ContentDelivery, extracts the first code element with parseResponse(), and hands that number to
 * reportServiceable(). A failure at any step becomes a DownloaderException sent through
 * reportError(). Both broadcast paths pass their code through convertErrorCode(), which keeps only
 * known provisioning codes and negative values.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import android.content.Intent;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.xmlpull.v1.XmlPullParser;

/**
 * @brief 상품의 서비스 가능 여부를 요청하고, 응답에 대한 결과를 처리하는 클래스.
 * 
 */
public class ServiceableChecker extends Thread {
	
	/**
	 * Must be set through setProductID() before start(); run() does nothing when it is null or
	 * empty.
	 */
	private String m_strPid;
	
	private IDownloaderImpl m_downloader;
	
	private ContentDelivery m_delivery;
	
	public ServiceableChecker(IDownloaderImpl downloader) {
		super();
		m_downloader = downloader;
		// The downloader's context is read here at construction time, not when the thread runs.
		m_delivery = new ContentDelivery();
		m_delivery.setContext(downloader.getContext());
	}
	
	public void setProductID(String strPid) {
		m_strPid = strPid;
	}

	/**
	 * Builds the provisioning request from network and device state. Any exception while gathering
	 * that state becomes ERROR_NETWORK_WRONG_ADDRESS.
	 */
	private String makeUrl() throws DownloaderException {
		
		DLTrace.Debug(">> ServiceableChecker::makeUrl()");
		
		try {
			// <URL description>
			// URL 은 정해진 IP 및 PORT, M/W API에 대한 호출 및 이에 따른 기본적인 정보 요청이 들어간다.
			String strUrl = "";

			boolean bIsUsingWifi = DLUtility.isUsingWifi(m_downloader.getContext());

			// Scheme and port are chosen by the same test. Wi-Fi, another carrier or an
			// unsupported device gives https and port 9104; otherwise it is http and port 7004.
			// Example: cellular on a supported device yields http, host,
			// :7004/INTF/provision.jsp?P=pid&RM=mdn&UA=model&VER=os.
			if(bIsUsingWifi) {
				strUrl += "https://";
			} else {
				if(DLUtility.isOtherCarrier() || DLUtility.isUnsupportedDevice())
					strUrl += "https://";
				else
					strUrl += "http://";
			}
			
			// A build-time feature flag picks the staging host or the production host.
			if (DLFEATURES.SUPPORT_USE_STAGING_SERVER) {
				strUrl += "203.0.113.2";
			} else {
				strUrl += "203.0.113.1";
			}

			strUrl += ":";

			if(bIsUsingWifi) {
				strUrl += "9104";
			} else {
				if(DLUtility.isOtherCarrier() || DLUtility.isUnsupportedDevice())
					strUrl += "9104";
				else
					strUrl += "7004";
			}

			strUrl += "/INTF/provision.jsp";

			// The query carries P for the product id, RM for the downloader's MDN, UA for the
			// model code and VER for the OS version.
			strUrl += "?P=";
			strUrl += m_strPid;
			strUrl += "&";
			strUrl += "RM=";
			strUrl += m_downloader.getMdn();
			strUrl += "&";
			strUrl += "UA=";
			strUrl += DLUtility.getModelCode();
			strUrl += "&";
			strUrl += "VER=";
			strUrl += DLUtility.getOSVersion();
			
			DLTrace.Info("generated provisioning url: " + strUrl);
			
			return strUrl;
		} catch (Exception e) {
			throw new DownloaderException(DLCONSTS.ERROR_NETWORK_WRONG_ADDRESS, e.getMessage());
		}
	}

	/**
	 * 서비스 가능 여부 요청에 대한 결과를 처리하는 Method.
	 * 
	 * @param in 응답 XML 스트림
	 * @return code 태그의 값
	 * @throws DownloaderException errorCode
	 */
	private int parseResponse(InputStream in) throws DownloaderException {
		DLTrace.Debug(">> ServiceableChecker::parseResponse()");

		if (in == null) {
			throw new DownloaderException(DLCONSTS.ERROR_CONTENT_PARSE_FAIL, "input is null");
		}

		int nRet = 0;

		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(new InputStreamReader(in));
			
			int nEventType = parser.getEventType();
			String strText = null;
			// Walks parser events until the first code start tag whose next event is text, and
			// returns that text as an int; <result><code>104</code></result> gives 104. With no
			// such tag the loop ends at END_DOCUMENT and returns 0. A non-numeric value throws and
			// becomes ERROR_CONTENT_PARSE_FAIL.
			while (nEventType != XmlPullParser.END_DOCUMENT) {
				switch (nEventType) {
				case XmlPullParser.START_TAG:
					if (parser.getName().equals("code")) {
						// parser.next() consumes one event here. If that event is not text, the
						// loop's own next() moves past it.
						if (parser.next() == XmlPullParser.TEXT) {
							strText = parser.getText();
							nRet = Integer.parseInt(strText);
							return nRet;
						} 
					}
					break;
				}
				nEventType = parser.next();
			}
			
			return nRet;
		} catch (Exception e) {
			throw new DownloaderException(DLCONSTS.ERROR_CONTENT_PARSE_FAIL, e.getMessage());
		}
	}

	/**
	 * 서비스 가능 여부를 백그라운드에서 조회하고 결과를 알린다.
	 */
	public void run() {
		DLTrace.Debug(">> ServiceableChecker Thread started");
		
		// Without a product id the thread ends silently, with no broadcast.
		if (m_strPid == null || m_strPid.length() == 0) {
			return;
		}
		if (m_delivery == null) {
			reportError(DLCONSTS.ERROR_NETWORK_WRONG_ADDRESS);
			return;
		}
		
		String strResultXml = "";
		
		try {
			String strUrl = makeUrl();
			byte[] response = m_delivery.getContent(strUrl, false);
			// An empty body counts as no response rather than as a parse failure.
			if (response == null || response.length <= 0) {
				DLTrace.Debug("Server respons nothing");
				throw new DownloaderException(DLCONSTS.ERROR_NETWORK_NO_RESPONSE,
						"Server respons nothing");
			}
			
			strResultXml = new String(response);
		} catch (DownloaderException e) {
			reportError(e);
			return;
		}
		
		try {
			byte[] responseTextBytes;
			// Whitespace is trimmed before parsing, because whitespace ahead of an XML declaration
			// is not well-formed.
			responseTextBytes = strResultXml.trim().getBytes();
			ByteArrayInputStream bais = new ByteArrayInputStream(
					responseTextBytes);
			int nResult = parseResponse(bais);
			bais.close();
			
			reportServiceable(nResult);
		} catch (DownloaderException e) {
			reportError(e);
		} catch (Exception e) {
			// Any other exception from this block is reported as a parse failure.
			reportError(DLCONSTS.ERROR_CONTENT_PARSE_FAIL);
		}
	}
	
	/**
	 * Maps provisioning result codes 100 to 115 onto DLCONSTS errors. Other negative codes pass
	 * through unchanged, and every other non-negative code, including 0, becomes 0. Example: 104
	 * gives ERROR_NOT_EQUAL_LCD_SIZE, -7 stays -7, and 200 gives 0.
	 */
	private int convertErrorCode(int code){
		
		DLTrace.Debug(">> ServiceableChecker::convertErrorCode()");
		
		int nConvertCode = 0;
		
		switch(code){
		
		case 100:
		{
			nConvertCode = DLCONSTS.ERROR_NOT_EQUAL_VM_VERSION;
			break;
		}
		case 101:
		{
			nConvertCode = DLCONSTS.ERROR_NOT_EQUAL_DEVICE_SOUND;
			break;
		}
		case 102:
		{
			nConvertCode = DLCONSTS.ERROR_NOT_EQUAL_DEVICE_COLOR;
			break;
		}
		case 103:
		{
			nConvertCode = DLCONSTS.ERROR_WIPI_LCD_SIZE;
			break;
		}
		case 104:
		{
			nConvertCode = DLCONSTS.ERROR_NOT_EQUAL_LCD_SIZE;
			break;
		}
		case 105:
		{
			nConvertCode = DLCONSTS.ERROR_NOT_EQUAL_CPU_INFO;
			break;
		}
		case 106:
		{
			nConvertCode = DLCONSTS.ERROR_NOT_EQUAL_DRM;
			break;
		}
		case 107:
		{
			nConvertCode = DLCONSTS.ERROR_NOT_EQUAL_GIGA_VERSION;
			break;
		}
		case 108:
		{
			nConvertCode = DLCONSTS.ERROR_NOT_EQUAL_3D_SOUND;
			break;
		}
		case 109:
		{
			nConvertCode = DLCONSTS.ERROR_NOT_EQUAL_VIRTUAL_KEY;
			break;
		}
		case 110:
		{
			nConvertCode = DLCONSTS.ERROR_NOT_EQUAL_OS_TYPE;
			break;
		}
		case 111:
		{
			nConvertCode = DLCONSTS.ERROR_NOT_EQUAL_OS_VERSION;
			break;
		}
		case 112:
		{
			nConvertCode = DLCONSTS.ERROR_NOT_EQUAL_TOUCH_TYPE;
			break;
		}
		case 113:
		{
			nConvertCode = DLCONSTS.ERROR_DCD_PROVISIONING;
			break;
		}
		case 114:
		{
			nConvertCode = DLCONSTS.ERROR_DEVICE_MAPPING;
			break;
		}
		case 115:
		{
			nConvertCode = DLCONSTS.ERROR_NOT_EQUAL_FLASH_ENGINE;
			break;
		}
		default :
			
			if(code < 0){
				nConvertCode = code;
			}
			else{
				nConvertCode = 0;
			}
			break;
		}
		
		DLTrace.Debug("-- return ( nConvertCode : %d )", nConvertCode);
		
		return nConvertCode;
	}

	/**
	 * 다운로드 애플리케이션에 Serviceable에 대한 Result Code를 넘긴다. status를 넘길 Action의 String : "com.skt.omp.downloader.SERVICEABLE", extra data로 "pid" 와 "resultCode"를 포함
	 * 
	 * @param nResult 응답 코드
	 */
	private void reportServiceable(int nResult) {
		
		// The mapped code, not the raw server value, goes into resultCode, so an unknown positive
		// server code is reported as 0.
		int nConvertCode = convertErrorCode(nResult);
		Intent intent = new Intent();
		intent.setAction("com.skt.omp.downloader.SERVICEABLE");
		intent.putExtra("pid", m_strPid);
		intent.putExtra("resultCode", nConvertCode);
		m_downloader.sendBroadcast(intent);
		DLTrace.Debug("REPORT : BROADCAST_ACTION_SERVICEABLE");
	}

	/**
	 * 오류를 발생시킨 error code를 애플리케이션에 전달한다.
	 * 
	 * @param errorCode
	 */
	private void reportError(int errorCode) {
		DownloaderException e = new DownloaderException(errorCode,
				"it's ServiceableChecker Error");
		reportError(e);
	}

	/**
	 * 오류를 발생시킨 error 를 애플리케이션에 전달한다. Error message를 넘길 Action의 String : "com.skt.omp.downloader.SERVICEABLE_ERROR"
	 * extra data로 "pid", "state", "errorType", "errorCode", "errorMessage" 가  포함
	 * 
	 * @param e 예외.
	 */
	private void reportError(DownloaderException e) {
		// DownloaderException codes pass through the same mapping. An error code outside 100 to
		// 115 therefore reaches the broadcast unchanged only if it is negative; a positive one is
		// sent as 0.
		int nConvertCode = convertErrorCode(e.getErrorCode());
		
		Intent intent = new Intent();
		intent.setAction("com.skt.omp.downloader.SERVICEABLE_ERROR");
		intent.putExtra("pid", m_strPid);
		intent.putExtra("state", DLCONSTS.STATE_ERROR);
		intent.putExtra("errorType", e.getErrorType());
		intent.putExtra("errorCode", nConvertCode);
		intent.putExtra("errorMessage", e.getMessage());
		// Sent through the downloader's context, while reportServiceable() uses the downloader's
		// own sendBroadcast().
		m_downloader.getContext().sendBroadcast(intent);
		DLTrace.Debug("REPORT : BROADCAST_ACTION_ERROR (" + e.getMessage() + ")");
	}
}
