/*
 * Runs one download request from start to finish. startDownload stores the item in m_item and
 * picks a path by content type. For anything but normal content it first checks that the required
 * network kind is in use. Each path broadcasts STARTED, builds a descriptor URL, fetches the
 * descriptor, then checks or parses it. It then saves the file through ContentDelivery, sends a
 * completion notice to the server where the path has one, and broadcasts COMPLETE. m_ddParser
 * keeps the last parsed descriptor, so any reads from it must come after parse.
 * ContentDelivery.m_bTerminate is polled between network steps, and every failure returns false,
 * in most cases after an error has been passed to the downloader.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import android.content.Intent;
import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;

/**
 * An instance keeps its delivery object, parser and current item between calls. A second
 * startDownload running while another is in progress would replace m_item and the parsed
 * descriptor under the first, so each instance handles one item at a time.
 */
public class ContentDownloader
{
	/**
	 * Does every HTTP fetch and file save in this class. It gets the downloader's context once, at
	 * construction.
	 */
	private ContentDelivery m_delivery;				//	content delivery class
	/**
	 * Holds the state of the most recent parse. getMediaObject, getInstallNotifyURI, getName and
	 * getFilenameFromURL read from it.
	 */
	private DDParser		m_ddParser;				//	dd parser class
	
    /**
     * Supplies the context, MDN, session key and uid. It also receives broadcasts, error reports
     * and install requests.
     */
    private IDownloaderImpl m_downloader;			//	downloader class
    /**
     * The item being downloaded. startDownload sets it, and the helpers are passed the same object
     * as their item parameter, so writes through either name change one item.
     */
    private DownloadItem	m_item;					//	contents property
    
    /**
     * 	constructor - set downloader and create content delivery and dd parser objects
     * 	@param downloader	downloader object
     */
    public ContentDownloader(IDownloaderImpl downloader)
    {
        // The downloader must already be able to return a context, because the delivery object is
        // given it on the next lines.
        m_downloader = downloader;
        m_delivery = new ContentDelivery();
        m_delivery.setContext(m_downloader.getContext());
        m_ddParser = new DDParser();
    }
    
    /**
     * 	start download
     */
    public boolean startDownload(DownloadItem item)
    {
        DLTrace.Debug(">> ContentDownloader::startDownload()");
    	
    	// Stays false when a network check below rejects the item, and that rejection happens
    	// before any STARTED broadcast.
    	boolean	bResult = false;
    	
        // Set first because every reportError overload reads m_item.strPid, including the ones
        // reached from the network checks just below.
        m_item = item;
        
        // Normal content goes straight to its own path with no network-kind check. Every other
        // type is subject to the n3gDownState rule first.
        if (DLUtility.isNormalContent(item.nContentType))		//	normal content
        	bResult = downloadNormalContent(item);
        else
        {
        	DLTrace.Debug("++ item.n3gDownState : " + item.n3gDownState);
        	// PD_VOD_SUPPORT_WIFI_DOWNLOAD requires Wi-Fi and PD_VOD_SUPPORT_3G_DOWNLOAD requires
        	// a mobile connection. Any other value adds no requirement.
        	if(item.n3gDownState == DLCONSTS.PD_VOD_SUPPORT_WIFI_DOWNLOAD)
        	{
        		if (!DLUtility.isUsingWifi(m_downloader.getContext()))
        		{
        			reportError(DLCONSTS.ERROR_NETWORK_IS_NOT_WIFI, "RMS server must connect under wifi.");
        			return bResult;
        		}
        	}
        	else if (item.n3gDownState == DLCONSTS.PD_VOD_SUPPORT_3G_DOWNLOAD)
        	{
        		if (!DLUtility.isUsingMobile(m_downloader.getContext()))
        		{
        			reportError(DLCONSTS.ERROR_NETWORK_NOT_USING_MOBILE, "RMS server must connect under mobile.");
        			return bResult;
        		}
        	}
        	
        	// BTV, MP3 and bell have their own paths. Every other non-normal type falls through to
        	// downloadMediaContent, which also handles the ebook family.
        	if (item.nContentType == DLCONSTS.CONTENT_BTV)	//	btv
        		bResult = downloadBTVContent(item);
			else if (item.nContentType == DLCONSTS.CONTENT_MP3)	//	mp3
				bResult = downloadMP3Content(item);
			else if (item.nContentType == DLCONSTS.CONTENT_BELL)	//	bell
				bResult = downloadBellContent(item);
        	else
        		bResult = downloadMediaContent(item);
        }
        
        return bResult;
    }
    
    /**
     *	download normal content
     */
    private boolean downloadNormalContent(DownloadItem item)
    {
    	DLTrace.Debug(">> ContentDownloader::downloadNormalContent()");
    	
    	// State and time stamp are set before the broadcast so the STARTED extras carry RUNNING
    	// and the current time.
    	m_item.nState = DLCONSTS.STATE_RUNNING;
    	m_item.stampTimeNow();
    	
    	Intent announceIntent = new Intent();
        announceIntent.setAction("com.skt.omp.downloader.STARTED");
        announceIntent.putExtra("pid", m_item.strPid);
        announceIntent.putExtra("scid", m_item.strScid);
        announceIntent.putExtra("contentType", m_item.nContentType);
        announceIntent.putExtra("state", m_item.nState);
        announceIntent.putExtra("time", m_item.lTimeStamp);
        // STARTED is sent before any network step, so a receiver can see it even for a download
        // that fails at the next step.
        m_downloader.sendBroadcast(announceIntent);
        
        DLTrace.Debug("REPORT : BROADCAST_ACTION_STARTED");
        
        //	1. get DD & parse에 사용할 DD url 생성
    	String strDDURL = getDDUrl();
    	// getDDUrl has already reported the error for its null returns except one: an XML reply
    	// that has neither a failing code nor a dd_url. Nothing more is reported here.
    	if (strDDURL == null )
    	{
    		DLTrace.Debug("-- return ( DDURL is null )");
    		return false;
    	}
    	
    	// Static stop flag shared with ContentDelivery. A set flag ends the download with false
    	// and no error report.
    	if (ContentDelivery.m_bTerminate)
    	{
    		DLTrace.Debug("-- return ( ContentDelivery.m_bTerminate is TRUE )");
    		return false;
    	}
    	
    	//	2. get DD
    	String strDDXml = getDD(strDDURL);
    	if (strDDXml == null)
    		return false;
    	
    	if (ContentDelivery.m_bTerminate)
    		return false;
    	
    	//	3. parse DD
		try
		{
			// Throws DownloaderException on a bad descriptor. On success the parsed data stays in
			// m_ddParser for the getters used below.
			m_ddParser.parse(strDDXml);
			
			Thread.yield();
		}
		catch (DownloaderException e)
		{
			reportError(e);
			
			return false;
		}
    	
    	//	4. setting MedieObject 
    	DDParser.MediaObject media = m_ddParser.getMediaObject();
    	
    	item.lPresentCurrent = 0;
    	// lPresentTotal starts at the content size, and downloadPlayer adds the player's size if a
    	// player must be fetched. For example, content of 5,000,000 bytes plus a player of
    	// 2,000,000 gives 7,000,000.
    	item.lPresentTotal = media.m_size;
    	item.strNotifyURL = m_ddParser.getInstallNotifyURI();
    	
    	item.strName = media.m_name;
		// The same descriptor name serves as the name for progress reports and as the title in the
		// COMPLETE broadcast.
		item.strTitle = media.m_name;
        
    	//	5. download player ( if need )
        boolean	bKwacProduct = false;
    	try
    	{
        	// The MIME type picks which player app id must be present first. Any other type needs
        	// no player. downloadPlayer reports its own errors before returning false.
        	if (media.m_type.equals("application/x-widget-app"))
        	{
        		if (!downloadPlayer(item, "OA00018158"))		//	install widget player
        			return false;
        	}
        	else if (media.m_type.equals("application/x-shockwave-flash"))
        	{
        		if (!downloadPlayer(item, "OA00042865"))	//	5-1 install flash player
        			return false;
        	}
        	else if (media.m_type.equals("application/vnd.wac.widget"))
        	{
        	    if (!downloadPlayer(item, "OA00176341"))	//	5-1 install KWAC player
        	    	return false;
        	    bKwacProduct = true;
        	}
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		reportError(new DownloaderException());
    		DLTrace.Debug("-- return ( false )");
    		return false;
    	}
    	
    	//	5. download normal content
		try
		{
        	String strMDN = m_downloader.getMdn();
        	// The MDN is fetched again here because it is a required argument of the save call.
        	if (strMDN == null)
        	{
            	reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
        		return false;
        	}
        	
        	// Reset because downloadPlayer may have left these counters at the player's values.
        	// The content download must count from zero against its own size.
        	item.lCurrentSize = 0;
        	item.lTotalSize = media.m_size;
        	
        	// The saved file name is derived from the object URI, not from the descriptor's name
        	// field.
        	String strFileName = m_ddParser.getFilenameFromURL(media.m_objectURI);
        	boolean bNormal = true;
        	// m_item is passed in so the delivery can update it. The COMPLETE broadcast below
        	// reads m_item.strFilepath, and downloadPlayer relies on the same field after its own
        	// save.
        	boolean	bResult = m_delivery.saveNormalContent(strMDN, media.m_objectURI, strFileName, m_item, bNormal, true);
			if (bResult == false)
				return false;
			
			Thread.yield();
		}
		catch (DownloaderException e)
		{
			// An SSL read failure ends the download without an error report. Every other
			// DownloaderException is reported.
			if (e.getErrorCode() != DLCONSTS.ERROR_SSL_PROTOCOL_READ_FAIL)
				reportError(e);
			
			return false;
		}
    	
		DLTrace.Debug("++ bKwacProduct : " + bKwacProduct);
		
	    // The type switch happens after the save, so everything before it, including the save, ran
	    // with the original content type. Only the broadcast and later readers see CONTENT_KWAC.
	    if (bKwacProduct)
            m_item.nContentType = DLCONSTS.CONTENT_KWAC;
	    
		m_item.nState = DLCONSTS.STATE_COMPLETE;
    	m_item.stampTimeNow();
    	
        //  send normal contnet complete broadcast
        Intent completeIntent = new Intent();
        completeIntent.setAction("com.skt.omp.downloader.COMPLETE");
        completeIntent.putExtra("pid", m_item.strPid);
        // Normal content sends an empty scid, while STARTED above sent the item's scid.
        completeIntent.putExtra("scid", "");
        completeIntent.putExtra("state", m_item.nState);
        completeIntent.putExtra("path", m_item.strFilepath);
        completeIntent.putExtra("notify", m_item.strNotifyURL);
        completeIntent.putExtra("title", m_item.strTitle);
        completeIntent.putExtra("contentType", m_item.nContentType);
        completeIntent.putExtra("time", m_item.lTimeStamp);
        completeIntent.putExtra("storageArea", m_item.nStorageArea);
        m_downloader.sendBroadcast(completeIntent);
        
        DLTrace.Debug("REPORT : BROADCAST_ACTION_COMPLETE");
        
        // The install notification needs the MDN. Without it the method fails even though the file
        // is already saved and COMPLETE was broadcast.
        if (m_downloader.getMdn() == null)
        {
        	reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
        	return false;
        }
        
        // The notify URI comes from the parsed descriptor, the same value stored in
        // item.strNotifyURL.
        String url = m_ddParser.getInstallNotifyURI();
        DLTrace.Info(url);
        
        //	install notification, up to 3 tries
        for (int i = 0 ; i < 3 ; ++i)
        {
        	try
        	{
				String strUAProfile = m_delivery.GetUAProfile();			
				// Any exception from the profile lookup or the notification counts as a failed
				// attempt, and the loop moves on to the next try.
				InstallNotification.complete(url, strUAProfile, m_downloader.getMdn());
			
				DLTrace.Info("ContentDownloader::downloadNormalContent - installNotification is complete.");
				break;
        	}
        	catch (Exception e)
        	{
        		try
        		{
        			Thread.sleep(1000);
        		}
        		catch (InterruptedException e1)
        		{
        			e1.printStackTrace();
        		}
        	}
        }
    	
    	// True even when all three notification attempts failed. Only the save decides success on
    	// this path.
    	return true;
    }
    
    /**
     * 	download media contents
     */
    private boolean downloadMediaContent(DownloadItem item)
    {
    	DLTrace.Debug(">> ContentDownloader::downloadMediaContent (  )");
    	
    	//	start
    	m_item.nState = DLCONSTS.STATE_RUNNING;
    	m_item.stampTimeNow();
    	
    	Intent announceIntent = new Intent();
        announceIntent.setAction("com.skt.omp.downloader.STARTED");
        announceIntent.putExtra("pid", m_item.strPid);
        announceIntent.putExtra("scid", m_item.strScid);
        announceIntent.putExtra("state", m_item.nState);
        announceIntent.putExtra("contentType", m_item.nContentType);
        announceIntent.putExtra("time", m_item.lTimeStamp);
        m_downloader.sendBroadcast(announceIntent);
        
        DLTrace.Debug("REPORT : BROADCAST_ACTION_STARTED");
        
        // Ebook-family files share one directory, and their names are built from the pid. For
        // example, pid "P1" as CONTENT_EBOOK gives P1.xml, P1.cov and P1.epub there.
        if (DLUtility.isEbookContent(item.nContentType))
        {
            String strDirPath = DLUtility.makeEBookContentPath(item.nStorageArea, item.nContentType);
            m_item.strMetaFilePath = strDirPath + m_item.strPid + ".xml";
            m_item.strCoverImgPath = strDirPath + m_item.strPid + ".cov";
            
            // Each ebook type has its own content extension. An ebook type not listed leaves
            // strEbookPath as it was.
            if (item.nContentType == DLCONSTS.CONTENT_EBOOK)
                m_item.strEbookPath = strDirPath + m_item.strPid + ".epub";
            else if(item.nContentType == DLCONSTS.CONTENT_COMIC)
                m_item.strEbookPath = strDirPath + m_item.strPid + ".tns";
            else if(item.nContentType == DLCONSTS.CONTENT_MAGAZINE)
                m_item.strEbookPath = strDirPath + m_item.strPid + ".tmz";
            else if(item.nContentType == DLCONSTS.CONTENT_INTERACTIVE_MAGAZINE)
        		m_item.strEbookPath = strDirPath + m_item.strPid + ".ipub";
            
            // The .prog marker is written before any download if it is not already there. It is
            // deleted only after a successful completion further down, so a leftover .prog belongs
            // to a download that never reached the end.
            String	strProgressPath = strDirPath + m_item.strPid + ".prog";
            DLTrace.Info("++ create progress file path : " +strProgressPath);
            File ff = new File(strProgressPath);
            if (ff.exists() == false)
            	FileManager.writeString(strProgressPath, "prog");
        }
        
    	item.lPresentCurrent = 0;
    	// The size stays unknown until the descriptor is parsed. During the meta-file step the
    	// total is therefore CONTENT_SIZE_UNKOWN.
    	item.lTotalSize = DLCONSTS.CONTENT_SIZE_UNKOWN;
    	
    	//	ebook meta file download
    	if (DLUtility.isEbookContent(m_item.nContentType))
    	{
    		// Must run after the paths above are set, because the existence check and the
    		// meta-file writer both use them.
    		boolean	bResult = downloadEbookMetaFile(m_item);
    		if (bResult == false)
    		{
    			DLTrace.Debug("-- return ( false )");
    			return false;
    		}
    	}
    	
    	//	create ddurl
    	String strDDURL = makeMediaDDUrl(m_item.nContentType);
    	DLTrace.Info("generated url : " + strDDURL);
    	
    	//	getDD
    	String strDDXml = getMediaDD(strDDURL);
    	// getMediaDD has already reported the cause when it returns null.
    	if (strDDXml == null)
    	{
    		DLTrace.Debug("++ ddXml is null");
    		return false;
    	}
    	
    	if (ContentDelivery.m_bTerminate)
    		return false;
    	
    	Thread.yield();
    	
    	//	check dd result
    	boolean	bResult = isSuccessDD(m_item.nContentType, strDDXml);
    	if (bResult == false)
    	{
    		DLTrace.Debug("-- return ( false )");
    		return false;
    	}
    	
    	//	parse DD
		try
		{
			m_ddParser.parse(strDDXml);
			
			Thread.yield();
		}
		catch (DownloaderException e)
		{
			reportError(e);
			
			return false;
		}
		
		DDParser.MediaObject media = m_ddParser.getMediaObject();
		// A descriptor that parsed without a media object is reported as a parse failure.
		if (media == null)
		{
			reportError(DLCONSTS.ERROR_CONTENT_PARSE_FAIL);
			return false;
		}
		
		m_item.lPresentTotal = media.m_size;
    	m_item.lPresentCurrent = 0;
    	// This URI is the base for both the failure and the success notifications below.
    	m_item.strNotifyURL = m_ddParser.getInstallNotifyURI();
    	
    	try 
		{
    		String strMDN = m_downloader.getMdn();
			if(strMDN == null)
			{
				reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
				return false;
			}
			
			m_item.lTotalSize = media.m_size;
			m_item.lCurrentSize = 0;
			
			// Ebook files are saved under the same pid-plus-extension name used for strEbookPath,
			// so the existence check finds them next time. Other types use the name from the
			// descriptor.
			String strContentName = "";
			if (DLUtility.isEbookContent(m_item.nContentType))
			{
                if(item.nContentType == DLCONSTS.CONTENT_EBOOK)
            		strContentName = m_item.strPid + ".epub";
            	else if(item.nContentType == DLCONSTS.CONTENT_COMIC)
                	strContentName = m_item.strPid + ".tns";
            	else if(item.nContentType == DLCONSTS.CONTENT_MAGAZINE)
                	strContentName = m_item.strPid + ".tmz";
            	else if(item.nContentType == DLCONSTS.CONTENT_INTERACTIVE_MAGAZINE)
                	strContentName = m_item.strPid + ".ipub";
			}
			else
				strContentName = m_ddParser.getName();
			
			// The session key and uid go to the delivery with the request, unlike the
			// normal-content save.
			bResult = m_delivery.saveMediaContent(strMDN, media.m_objectURI, strContentName, m_item
								, m_downloader.getSessionKey(), m_downloader.getUid(), true);
			
			// On a failed save, the server is told the download ended with DWLD_YN=N, and then
			// false is returned. Only an exception from the save or the notice raises an error
			// report.
			if (bResult == false)
			{
				//	notify download failure
				Date date_now = new Date();
				// The parameters are appended with '&' directly onto the URI from the descriptor.
				String strNotifyURI = item.strNotifyURL;
				strNotifyURI += "&DWLD_END_DT=";
				// getYear is offset by 1900 and getMonth is zero-based, so the date comes out as
				// yyyymmdd with zero padding. The time below works the same way as hhmmss, so
				// 9:05:03 becomes 090503.
				strNotifyURI += String.format("%04d%02d%02d", date_now.getYear() + 1900, date_now.getMonth() + 1, date_now.getDate());
				strNotifyURI += "&DWLD_END_TM=";
				strNotifyURI += String.format("%02d%02d%02d", date_now.getHours(), date_now.getMinutes(), date_now.getSeconds());
				strNotifyURI += "&DWLD_YN=N";
				
				DLTrace.Info(strNotifyURI);
				// The reply body is ignored. A DownloaderException here goes to the catch below
				// and is reported like a save failure.
				m_delivery.getContent(strNotifyURI, strMDN, m_downloader.getSessionKey(), m_downloader.getUid(), m_item.nContentType, false);
				
				return false;
			}
			
			Thread.yield();
		} 
		catch (DownloaderException e) 
		{
			reportError(e);
			
			return false;
		}
		
		// The success notice (DWLD_YN=Y) is best effort. An exception is only printed, and the
		// download still completes.
		try 
		{
			String strMDN = m_downloader.getMdn();
			if(strMDN == null)
			{
				reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
				return false;
			}
			
			Date date_now = new Date();
			
			String strNotifyURI = item.strNotifyURL;
			strNotifyURI += "&DWLD_END_DT=";
			strNotifyURI += String.format("%04d%02d%02d", date_now.getYear() + 1900, date_now.getMonth() + 1, date_now.getDate());
			strNotifyURI += "&DWLD_END_TM=";
			strNotifyURI += String.format("%02d%02d%02d", date_now.getHours(), date_now.getMinutes(), date_now.getSeconds());
			strNotifyURI += "&DWLD_YN=Y";
			
			DLTrace.Info(strNotifyURI);
			m_delivery.getContent(strNotifyURI, strMDN, m_downloader.getSessionKey(), m_downloader.getUid(), m_item.nContentType, false);
		} 
		catch (DownloaderException e) 
		{
			e.printStackTrace();
		}
		
		m_item.nState = DLCONSTS.STATE_COMPLETE;
    	m_item.stampTimeNow();

    	Intent completeIntent = new Intent();
        completeIntent.setAction("com.skt.omp.downloader.COMPLETE");
        completeIntent.putExtra("pid", m_item.strPid);
        completeIntent.putExtra("scid", m_item.strScid);
        completeIntent.putExtra("state", m_item.nState);
        completeIntent.putExtra("path", m_item.strFilepath);
        // Unlike the normal path, COMPLETE also carries the meta-file path. That path is null
        // unless the ebook branch above set it.
        completeIntent.putExtra("metaFilePath", m_item.strMetaFilePath);
        completeIntent.putExtra("notify", m_item.strNotifyURL);
        completeIntent.putExtra("title", m_item.strTitle);
        completeIntent.putExtra("contentType", m_item.nContentType);
        completeIntent.putExtra("time", m_item.lTimeStamp);
        completeIntent.putExtra("storageArea", m_item.nStorageArea);
        m_downloader.sendBroadcast(completeIntent);
        
        DLTrace.Debug("REPORT : BROADCAST_ACTION_COMPLETE");
        
        // The .prog marker is removed only here, after COMPLETE has been sent. Any exception from
        // the delete is printed and ignored.
        if (DLUtility.isEbookContent(m_item.nContentType))
        {
        	String strRootPath = DLUtility.makeEBookContentPath(m_item.nStorageArea, m_item.nContentType);
        	String strProgressPath = strRootPath + m_item.strPid + ".prog";
            DLTrace.Info("++ delete progress file path : " +strProgressPath);
        	try
        	{
            	File ff = new File(strProgressPath);
            	if (ff.exists())
            	{
            		DLTrace.Info("++ delete progress file is Exist");
            		ff.delete();
            	}
        	}
        	catch(Exception e)
        	{
        		e.printStackTrace();
        	}
        	
        }

    	return true;
    }
    
    /**
     * 	download btv content
     */
    private boolean downloadBTVContent(DownloadItem item)
    {
    	DLTrace.Debug(">> ContentDownloader::downloadBTVContent (  )");
    	
    	//	start
    	m_item.nState = DLCONSTS.STATE_RUNNING;
    	m_item.stampTimeNow();
    	
    	Intent announceIntent = new Intent();
        announceIntent.setAction("com.skt.omp.downloader.STARTED");
        announceIntent.putExtra("pid", m_item.strPid);
        announceIntent.putExtra("scid", m_item.strScid);
        announceIntent.putExtra("state", m_item.nState);
        announceIntent.putExtra("contentType", m_item.nContentType);
        announceIntent.putExtra("time", m_item.lTimeStamp);
        m_downloader.sendBroadcast(announceIntent);
        
        DLTrace.Debug("REPORT : BROADCAST_ACTION_STARTED");
        
    	// lPresentTotal is set later from lTotalSize, after the descriptor has been checked.
    	item.lPresentCurrent = 0;
    	
    	//	create ddurl
    	String strDDURL = makeMediaDDUrl(6);
    	DLTrace.Info("generated url : " + strDDURL);
    	
    	//	getDD
    	String strDDXml = getBTVDD(strDDURL);
    	if (strDDXml == null)
    	{
    		DLTrace.Debug("++ strDDXml is null");
    		return false;
    	}
    	
    	if (ContentDelivery.m_bTerminate)
    		return false;
    	
    	Thread.yield();
    	
    	//	check dd result
    	boolean	bResult = isSuccessDD(m_item.nContentType, strDDXml);
    	if (bResult == false)
    	{
    		String strResultCode = DLUtility.getBTVResultCode(strDDXml);
    		// Code "101" clears the shared session flag and reports an invalid session. It then
    		// blocks, polling once a second, until DLCONSTS.VOD_SESSION_IS_VALID is true again.
    		// This class never sets it true, and once the flag is true the method still returns
    		// false.
    		if (strResultCode.equals("101"))
    		{
    			DLCONSTS.VOD_SESSION_IS_VALID = false;
    			m_downloader.reportError(item.strPid, DLCONSTS.STATE_ERROR, DLCONSTS.ERROR_TYPE_UNKOWN, DLCONSTS.ERROR_NETWORK_INVALID_SESSION, "++ Session Expired");
    			
    	    	//	wait until the session is valid again
    	    	while(DLCONSTS.VOD_SESSION_IS_VALID == false)
    	    	{
    	    		DLTrace.Debug("++ SLEEP()");
    	    		Thread.yield();
    	    		try 
    	    		{
						Thread.sleep(1000);
					} 
    	    		catch (Exception e) 
					{
						e.printStackTrace();
					}
    	    	}
    		}
    		else if (strResultCode.equals("504"))
    		{
    			// Code "504" marks the item for retry and reports a system-busy error. Any other
    			// failing code returns false with no report.
    			item.bNeedRetry = true;
    			m_downloader.reportError(item.strPid, DLCONSTS.STATE_ERROR, DLCONSTS.ERROR_TYPE_REQUEST_DOWNLOAD, DLCONSTS.ERROR_SYSTEM_BUSY, "++ System busy or Timeout");
    		}
    		
    		DLTrace.Debug("-- return ( false )");
    		return false;
    	}
    	
    	//	btv notify uri 설정 ( not parsing )
    	String strServerName = "";
    	String strServerPort = "";
    	String strProtocol = "";
    	String strPort = "";
    	
    	// The notify host depends on SUPPORT_USE_STAGING_SERVER. The port depends on the network:
    	// Wi-Fi or another carrier gets the secure port, and the rest get the other port. For
    	// example, a production build on mobile with the own carrier uses port 8204.
    	if (DLFEATURES.SUPPORT_USE_STAGING_SERVER)
			strServerName = "203.0.113.120";
		else
			strServerName = "203.0.113.115";
		
		
		boolean bWifi = DLUtility.isUsingWifi(m_downloader.getContext());
		
		if (DLFEATURES.SUPPORT_USE_STAGING_SERVER)
		{
			if (bWifi)
				strPort = "446";
			else if (DLUtility.isOtherCarrier())
				strPort = "446";
			else
				strPort = "8201";

		}
		else
		{
			if (bWifi)
				strPort = "444";
			else if (DLUtility.isOtherCarrier())
				strPort = "444";
			else
				strPort = "8204";
		}
		
		String strNotifyURL = "";
		
		// The scheme follows the same rule as the port: https for Wi-Fi or another carrier,
		// otherwise http. These rules match the BTV branch of makeMediaDDUrl.
		if( bWifi )
		{
			strProtocol = "https://";
			strServerPort = strProtocol + strServerName + ":" + strPort;
			strNotifyURL = strServerPort + "/shop_smile/btvNotify.omp";
		}
		else if (DLUtility.isOtherCarrier())
		{
			strProtocol = "https://";
			strServerPort = strProtocol + strServerName + ":" + strPort;
			strNotifyURL = strServerPort + "/shop_smile/btvNotify.omp";
		}
		else
		{
			strProtocol = "http://";
			strServerPort = strProtocol + strServerName + ":" + strPort;
			strNotifyURL = strServerPort + "/shop_smile/btvNotify.omp";
		}

    	// lTotalSize is not assigned in this method before this point, so the value the item
    	// already carried becomes the present total.
    	m_item.lPresentTotal = m_item.lTotalSize;
    	m_item.lPresentCurrent = 0;
    	DLTrace.Info("++ strUrl : " + strNotifyURL);
    	// The notify URL built above has no query string, which is why the notices below open
    	// theirs with '?'.
    	m_item.strNotifyURL = strNotifyURL;
    	
    	try 
		{
    		String strMDN = m_downloader.getMdn();
			if(strMDN == null)
			{
				reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
				return false;
			}
			
			m_item.lCurrentSize = 0;
			
			// The BTV file is saved under the item's title.
			String strFileName = m_item.strTitle;
			String	strDLUrl = DLUtility.getBTVDownloadURL(strDDXml);
    		String strToken = DLUtility.getBTVOneTimePassword(strDDXml);
			
			// The download URL and its one-time token both come from the descriptor XML. The token
			// is URL-encoded before it is appended as the token query parameter.
			String strEncodeToken = URLEncoder.encode(strToken);
			strDLUrl += "?token=";
			strDLUrl += strEncodeToken;
			
			DLTrace.Info("++ BTV DL url : " + strDLUrl);
			
			bResult = m_delivery.saveBTVContent(strMDN, strDLUrl, strFileName, m_item, true);
			
			DLTrace.Info("++ item.strNotifyURL : " + item.strNotifyURL);
			
			// On failure, a DWLD_YN=N notice with PID, SCID, VER, CID and the end date and time is
			// sent, and false is returned.
			if (bResult == false)
			{
				//	notify download failure
				Date date_now = new Date();
				
				String strNotifyURI = item.strNotifyURL;
				strNotifyURI += "?PID=";
				strNotifyURI += item.strPid;
				strNotifyURI += "&SCID=";
				strNotifyURI += item.strScid;
				strNotifyURI += "&VER=";
				strNotifyURI += item.strVersion;
				strNotifyURI += "&CID=";
				strNotifyURI += item.strCid;
				strNotifyURI += "&DWLD_END_DT=";
				strNotifyURI += String.format("%04d%02d%02d", date_now.getYear() + 1900, date_now.getMonth() + 1, date_now.getDate());
				strNotifyURI += "&DWLD_END_TM=";
				strNotifyURI += String.format("%02d%02d%02d", date_now.getHours(), date_now.getMinutes(), date_now.getSeconds());
				strNotifyURI += "&DWLD_YN=N";
				
				DLTrace.Info("++ item.strNotifyURL : " + item.strNotifyURL);
				
				m_delivery.getContent(strNotifyURI, strMDN, m_downloader.getSessionKey(), m_downloader.getUid(), 6, false);
				
				return false;
			}
			
			Thread.yield();
		} 
		catch (DownloaderException e) 
		{
			reportError(e);
			
			return false;
		}
		
		// The success notice has the same fields as the failure notice but with DWLD_YN=Y. Its
		// failure is only printed.
		try 
		{
			String strMDN = m_downloader.getMdn();
			if(strMDN == null)
			{
				reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
				return false;
			}
			
			Date date_now = new Date();
			
			String strNotifyURI = item.strNotifyURL;
			strNotifyURI += "?PID=";
			strNotifyURI += item.strPid;
			strNotifyURI += "&SCID=";
			strNotifyURI += item.strScid;
			strNotifyURI += "&VER=";
			strNotifyURI += item.strVersion;
			strNotifyURI += "&CID=";
			strNotifyURI += item.strCid;
			strNotifyURI += "&DWLD_END_DT=";
			strNotifyURI += String.format("%04d%02d%02d", date_now.getYear() + 1900, date_now.getMonth() + 1, date_now.getDate());
			strNotifyURI += "&DWLD_END_TM=";
			strNotifyURI += String.format("%02d%02d%02d", date_now.getHours(), date_now.getMinutes(), date_now.getSeconds());
			strNotifyURI += "&DWLD_YN=Y";
			
			DLTrace.Info(strNotifyURI);
			
			m_delivery.getContent(strNotifyURI, strMDN, m_downloader.getSessionKey(), m_downloader.getUid(), 6, false);
		} 
		catch (DownloaderException e) 
		{
			e.printStackTrace();
		}
		
		m_item.nState = DLCONSTS.STATE_COMPLETE;
    	m_item.stampTimeNow();

    	Intent completeIntent = new Intent();
        completeIntent.setAction("com.skt.omp.downloader.COMPLETE");
        completeIntent.putExtra("pid", m_item.strPid);
        completeIntent.putExtra("scid", m_item.strScid);
        completeIntent.putExtra("state", m_item.nState);
        completeIntent.putExtra("path", m_item.strFilepath);
        completeIntent.putExtra("metaFilePath", m_item.strMetaFilePath);
        completeIntent.putExtra("notify", m_item.strNotifyURL);
        completeIntent.putExtra("title", m_item.strTitle);
        completeIntent.putExtra("contentType", m_item.nContentType);
        completeIntent.putExtra("time", m_item.lTimeStamp);
        completeIntent.putExtra("storageArea", m_item.nStorageArea);
        m_downloader.sendBroadcast(completeIntent);
        
        DLTrace.Debug("REPORT : BROADCAST_ACTION_COMPLETE");
        
        // This cleanup step runs only if the item's content type is in the ebook family. It
        // deletes the .prog marker by the same path rule used when the marker was made.
        if (DLUtility.isEbookContent(m_item.nContentType))
        {
        	String strRootPath = DLUtility.makeEBookContentPath(m_item.nStorageArea, m_item.nContentType);
        	String strProgressPath = strRootPath + m_item.strPid + ".prog";
            DLTrace.Info("++ delete progress file path : " +strProgressPath);
        	try
        	{
            	File ff = new File(strProgressPath);
            	if (ff.exists())
            	{
            		DLTrace.Info("++ delete progress file is Exist");
            		ff.delete();
            	}
        	}
        	catch(Exception e)
        	{
        		e.printStackTrace();
        	}
        	
        }

    	return true;
    }
    
    /**
     * 	download mp3 content
     */
    private boolean downloadMP3Content(DownloadItem item)
    {
    	DLTrace.Debug(">> ContentDownloader::downloadMP3Content (  )");
    	
    	//	start
    	m_item.nState = DLCONSTS.STATE_RUNNING;
    	m_item.stampTimeNow();
    	
    	Intent announceIntent = new Intent();
        announceIntent.setAction("com.skt.omp.downloader.STARTED");
        announceIntent.putExtra("pid", m_item.strPid);
        announceIntent.putExtra("state", m_item.nState);
        announceIntent.putExtra("contentType", m_item.nContentType);
        announceIntent.putExtra("time", m_item.lTimeStamp);
        m_downloader.sendBroadcast(announceIntent);
        
        DLTrace.Debug("REPORT : BROADCAST_ACTION_STARTED");
        
    	// lPresentTotal is filled from lTotalSize once the descriptor has passed its check.
    	item.lPresentCurrent = 0;
    	
    	//	create ddurl
    	String strDDURL = makeMediaDDUrl(12);
    	DLTrace.Info("generated url : " + strDDURL);
    	
    	//	getDD
    	String strDDXml = getMP3DD(strDDURL);
    	if (strDDXml == null)
    	{
    		DLTrace.Debug("++ strDDXml is null");
    		return false;
    	}
    	
    	if (ContentDelivery.m_bTerminate)
    		return false;
    	
    	Thread.yield();
    	
    	//	check dd result
    	boolean	bResult = isSuccessDD(m_item.nContentType, strDDXml);
    	if (bResult == false)
    	{
    		DLTrace.Debug("-- return ( false )");
    		return false;
    	}
    	
    	//	urL 설정 ( not parsing )
    	String strServerName = "";
    	String strServerPort = "";
    	String strProtocol = "";
    	String strPort = "";
    	
    	if (DLFEATURES.SUPPORT_USE_STAGING_SERVER)
			strServerName = "203.0.113.120";
		else
			strServerName = "203.0.113.115";
		
		boolean bWifi = DLUtility.isUsingWifi(m_downloader.getContext());
		
		if (DLFEATURES.SUPPORT_USE_STAGING_SERVER)
		{
			if (bWifi)
				strPort = "446";
			else
				strPort = "8201";
		}
		else
		{
			if (bWifi)
				strPort = "444";
			else
				strPort = "8204";
		}
		
		String strNotifyURL = "";
		
		if (bWifi)
		{
			strProtocol = "https://";
			strServerPort = strProtocol + strServerName + ":" + strPort;
			strNotifyURL = strServerPort + "/shop_smile/melonNotify.omp";
		}
		else
		{
			strProtocol = "http://";
			strServerPort = strProtocol + strServerName + ":" + strPort;
			strNotifyURL = strServerPort + "/shop_smile/melonNotify.omp";
		}
		
    	m_item.lPresentTotal = m_item.lTotalSize;
    	m_item.lPresentCurrent = 0;
    	DLTrace.Info("++ strUrl : " + strNotifyURL);
    	m_item.strNotifyURL = strNotifyURL;
    	
    	try 
		{
    		String strMDN = m_downloader.getMdn();
			if(strMDN == null)
			{
				reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
				return false;
			}
			
			m_item.lCurrentSize = 0;
			
			String strFileName = m_item.strTitle;
			// Takes the download URL with the same descriptor helper the BTV path uses. No token
			// is appended for MP3.
			String	strDLUrl = DLUtility.getBTVDownloadURL(strDDXml);
			
			DLTrace.Info("++ MP3 DL url : " + strDLUrl);
			
			bResult = m_delivery.saveMP3Content(strMDN, strDLUrl, strFileName, m_item, true);
			
			DLTrace.Info("++ item.strNotifyURL : " + item.strNotifyURL);
			if (bResult == false)
			{
				//	notify download failure
				Date date_now = new Date();
				
				// The MP3 notices carry only PID and the end date and time, with DWLD_YN=N on
				// failure and Y on success below.
				String strNotifyURI = item.strNotifyURL;
				strNotifyURI += "?PID=";
				strNotifyURI += item.strPid;
				
				strNotifyURI += "&DWLD_END_DT=";
				strNotifyURI += String.format("%04d%02d%02d", date_now.getYear() + 1900, date_now.getMonth() + 1, date_now.getDate());
				strNotifyURI += "&DWLD_END_TM=";
				strNotifyURI += String.format("%02d%02d%02d", date_now.getHours(), date_now.getMinutes(), date_now.getSeconds());
				strNotifyURI += "&DWLD_YN=N";
				
				DLTrace.Info("++ item.strNotifyURL : " + item.strNotifyURL);
				
				m_delivery.getContent(strNotifyURI, strMDN, m_downloader.getSessionKey(), m_downloader.getUid(), 12, false);
				
				return false;
			}
			
			Thread.yield();
		} 
		catch (DownloaderException e) 
		{
			reportError(e);
			
			return false;
		}
		
		try 
		{
			String strMDN = m_downloader.getMdn();
			if(strMDN == null)
			{
				reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
				return false;
			}
			
			Date date_now = new Date();
			
			String strNotifyURI = item.strNotifyURL;
			strNotifyURI += "?PID=";
			strNotifyURI += item.strPid;
			strNotifyURI += "&DWLD_END_DT=";
			strNotifyURI += String.format("%04d%02d%02d", date_now.getYear() + 1900, date_now.getMonth() + 1, date_now.getDate());
			strNotifyURI += "&DWLD_END_TM=";
			strNotifyURI += String.format("%02d%02d%02d", date_now.getHours(), date_now.getMinutes(), date_now.getSeconds());
			strNotifyURI += "&DWLD_YN=Y";
			
			DLTrace.Info(strNotifyURI);
			
			m_delivery.getContent(strNotifyURI, strMDN, m_downloader.getSessionKey(), m_downloader.getUid(), 12, false);
		} 
		catch (DownloaderException e) 
		{
			e.printStackTrace();
		}
		
		m_item.nState = DLCONSTS.STATE_COMPLETE;
    	m_item.stampTimeNow();

    	Intent completeIntent = new Intent();
        completeIntent.setAction("com.skt.omp.downloader.COMPLETE");
        completeIntent.putExtra("pid", m_item.strPid);
        completeIntent.putExtra("scid", m_item.strScid);
        completeIntent.putExtra("state", m_item.nState);
        completeIntent.putExtra("path", m_item.strFilepath);
        completeIntent.putExtra("metaFilePath", m_item.strMetaFilePath);
        completeIntent.putExtra("notify", m_item.strNotifyURL);
        completeIntent.putExtra("title", m_item.strTitle);
        completeIntent.putExtra("contentType", m_item.nContentType);
        completeIntent.putExtra("time", m_item.lTimeStamp);
        completeIntent.putExtra("storageArea", m_item.nStorageArea);
        m_downloader.sendBroadcast(completeIntent);
        
        DLTrace.Debug("REPORT : BROADCAST_ACTION_COMPLETE");

    	return true;
    }
    
    /**
     * 	download bell content
     */
    private boolean downloadBellContent(DownloadItem item)
    {
    	DLTrace.Debug(">> ContentDownloader::downloadBellContent (  )");
    	
    	//	start
    	m_item.nState = DLCONSTS.STATE_RUNNING;
    	m_item.stampTimeNow();
    	
    	Intent announceIntent = new Intent();
        announceIntent.setAction("com.skt.omp.downloader.STARTED");
        announceIntent.putExtra("pid", m_item.strPid);
        announceIntent.putExtra("state", m_item.nState);
        announceIntent.putExtra("contentType", m_item.nContentType);
        announceIntent.putExtra("time", m_item.lTimeStamp);
        m_downloader.sendBroadcast(announceIntent);
        
        DLTrace.Debug("REPORT : BROADCAST_ACTION_STARTED");
        
    	item.lPresentCurrent = 0;
    	
    	//	create ddurl
    	String strDDURL = makeMediaDDUrl(13);
    	DLTrace.Info("generated url : " + strDDURL);
    	
    	//	getDD
    	String strMsg = getBellDD(strDDURL);
    	if (strMsg == null)
    	{
    		DLTrace.Debug("++ strDDXml is null");
    		return false;
    	}
    	
    	//	response : command(4) + result(4) + download url
    	String strCmd = strMsg.substring(0, 4);
    	String strErrorcode = strMsg.substring(4, 8);
    	String strDLurl = strMsg.substring(8, strMsg.length());
    	
		DLTrace.Debug("++ strCommand=%s", strCmd);
		DLTrace.Debug("++ strResult=%s", strErrorcode);
		DLTrace.Debug("++ strDLURL=%s", strDLurl);
    	
		if (ContentDelivery.m_bTerminate)
    		return false;
    	
    	Thread.yield();
    	
    	//	check response result
    	boolean	isSuccessDD = false;
    	// Only command 2100 with result 0000 counts as success. Every other pair is reported as a
    	// bell descriptor failure.
    	if (strCmd.equals("2100") && strErrorcode.equals("0000"))
    	{
    		isSuccessDD = true;
    	}
    	
    	if (isSuccessDD == false)
    	{
    		reportError(DLCONSTS.ERROR_BELL_DD_RESPONSE_FAIL);
    		DLTrace.Debug("-- return ( false )");
    		return false;
    	}
    	
		try 
		{
    		String strMDN = m_downloader.getMdn();
			if(strMDN == null)
			{
				reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
				return false;
			}
			
			m_item.lCurrentSize = 0;
			
			String strFileName = m_item.strTitle;
			// Saved under the item's title. Unlike the other paths, there is no server
			// notification after the save.
			boolean bResult = m_delivery.saveBellContent(strMDN, strDLurl, strFileName, m_item, true);
			if (bResult == false)
				return false;
			
			Thread.yield();
		} 
		catch (DownloaderException e) 
		{
			reportError(e);
			
			return false;
		}
		
		m_item.nState = DLCONSTS.STATE_COMPLETE;
    	m_item.stampTimeNow();

    	Intent completeIntent = new Intent();
        completeIntent.setAction("com.skt.omp.downloader.COMPLETE");
        completeIntent.putExtra("pid", m_item.strPid);
        completeIntent.putExtra("scid", m_item.strScid);
        completeIntent.putExtra("state", m_item.nState);
        completeIntent.putExtra("path", m_item.strFilepath);
        completeIntent.putExtra("metaFilePath", m_item.strMetaFilePath);
        completeIntent.putExtra("notify", m_item.strNotifyURL);
        completeIntent.putExtra("title", m_item.strTitle);
        completeIntent.putExtra("contentType", m_item.nContentType);
        completeIntent.putExtra("time", m_item.lTimeStamp);
        completeIntent.putExtra("storageArea", m_item.nStorageArea);
        // The only COMPLETE broadcast that also carries the item's bell-setting flag.
        completeIntent.putExtra("bellSetting", m_item.bBellSetting);
        m_downloader.sendBroadcast(completeIntent);
        
        DLTrace.Debug("REPORT : BROADCAST_ACTION_COMPLETE");

    	return true;
    }
    
    /**
     * 	download ebook meta file
     */
    private boolean downloadEbookMetaFile(DownloadItem item)
    {
        DLTrace.Debug(">> ContentDownloader::downloadEbookMetaFile( )");
        DLTrace.Debug("++ m_item.pid : " + m_item.strPid);
        DLTrace.Debug("++ m_item.scid : " + m_item.strScid);
        
        // Skips the fetch when the meta, ebook and cover files all exist. If any one is missing,
        // isExistEbookFile deletes all three so the item starts fresh.
        if (isExistEbookFile(item))
        {
            DLTrace.Debug("-- return ( Meta Files already Exist! )");
            return true;
        }
        
    	//	start
    	m_item.nState = DLCONSTS.STATE_RUNNING;
    	m_item.stampTimeNow();
    	
        String strEbookMetaInfoURL = "";
        
    	// The meta-info server is chosen by SUPPORT_USE_STAGING_SERVER. It is always plain http on
    	// port 8500.
    	if (DLFEATURES.SUPPORT_USE_STAGING_SERVER)
    		strEbookMetaInfoURL = "http://203.0.113.120:8500/dlm_inf/dlm.omp";
    	else
    		strEbookMetaInfoURL = "http://203.0.113.115:8500/dlm_inf/dlm.omp";
    	    	
    	String strSN = DLUtility.getModelCode();
    	
    	// Ebook, magazine and interactive magazine share one request code, and comic uses its own.
    	if (item.nContentType == DLCONSTS.CONTENT_EBOOK 
    			|| item.nContentType == DLCONSTS.CONTENT_MAGAZINE 
    			|| item.nContentType == DLCONSTS.CONTENT_INTERACTIVE_MAGAZINE)
		{
			strEbookMetaInfoURL += "?CO=OMP_PROD_DETAIL_REQ";
		}
    	else if (item.nContentType == DLCONSTS.CONTENT_COMIC)
    	{
    		strEbookMetaInfoURL += "?CO=OMP_COMIC_PROD_DETAIL_REQ";
    	}

    	strEbookMetaInfoURL += "&UA=";
    	strEbookMetaInfoURL += strSN;
    	strEbookMetaInfoURL += "&M=";
    	// This MDN comes from DLUtility with the context, not from m_downloader.getMdn() as on the
    	// other paths.
    	strEbookMetaInfoURL += DLUtility.getMDN(m_downloader.getContext());
    	strEbookMetaInfoURL += "&PD=";
    	strEbookMetaInfoURL += m_item.strPid;    
    	strEbookMetaInfoURL += "&SCD=";
    	strEbookMetaInfoURL += m_item.strScid;
    	
    	DLTrace.Info("++ generated ebook meta file url : " + strEbookMetaInfoURL);
    	
    	String	strXml = getMetaFile(strEbookMetaInfoURL);
    	if (strXml == null)
    	{
    		DLTrace.Debug("++ strMetaXml is null");
    		reportError(DLCONSTS.ERROR_NETWORK_NO_RESPONSE);
    		return false;
    	}
    	
    	if (ContentDelivery.m_bTerminate)
    		return false;
    	
    	Thread.yield();
    	
    	//	check
    	String strErrorCode = DLUtility.getEbookXMLErrorCode(strXml);
    	// An empty error code means the reply could not be read and is reported as a wrong
    	// response. Otherwise the code is parsed as an integer.
    	if (strErrorCode.equals(""))
    	{
    		reportError(DLCONSTS.ERROR_NETWORK_WRONG_RESPONSE);
    		return false;
    	}
    	
    	int nErrorCode = Integer.valueOf(strErrorCode);
    	DLTrace.Debug("++ nErrorCode : " + nErrorCode);
    	
    	// Only zero is success. Any other code is reported with the raw code in the message.
    	if (nErrorCode != 0)
		{
			reportError(DLCONSTS.ERROR_NETWORK_WRONG_RESPONSE, "++ response code : " + strErrorCode);
			return false;
		}
		
		//	get cover img
		String strCoverImgUrl = DLUtility.getEbookCoverImgUrl(strXml);
		DLTrace.Info("++ strCoverImgUrl : " + strCoverImgUrl);
		
		try 
		{
			// Set to unknown so the cover download does not carry a size over from an earlier
			// step.
			m_item.lTotalSize = DLCONSTS.CONTENT_SIZE_UNKOWN;
			// The cover is saved as pid.cov with no MDN. Any DownloaderException is reported, and
			// any other exception only fails the step.
			m_delivery.saveNormalContent(null, strCoverImgUrl, m_item.strPid + ".cov", m_item, false, false);
			
		} 
		catch (DownloaderException e) 
		{
			e.printStackTrace();
			DLTrace.Debug("++ e.getErrorCode : " + e.getErrorCode());
			
			reportError(e);
			
			return false;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return false;
		}
		
		//	write meta file to new xml
		FileManager.writeString(m_item.strMetaFilePath, strXml);

        return true;
    }
    
    /**
     * 	check ebook file
     */
    private boolean isExistEbookFile(DownloadItem item)
    {
        DLTrace.Debug(">> ContentDownloader::isExistEbookFile()");
        
        boolean bRetVal = false;
        
        try 
		{
			boolean bMeta = FileManager.isExist(item.strMetaFilePath);
			boolean bEbook = FileManager.isExist(item.strEbookPath);
			boolean bCover = FileManager.isExist(item.strCoverImgPath);
			
			// All three files must be present. Any other mix counts as an incomplete set and is
			// removed.
			if (bMeta && bEbook && bCover)
				bRetVal = true;
			else
			{
				FileManager.removeFile(item.strMetaFilePath);
				FileManager.removeFile(item.strEbookPath);
				FileManager.removeFile(item.strCoverImgPath);
			}
		} 
        catch (Exception e)
		{
			// An exception from the file checks makes the method answer false, so the caller
			// downloads the meta files again.
			e.printStackTrace();
			return false;
		}
        
        DLTrace.Debug("-- return ( %b ) : ", bRetVal);
        return bRetVal;
    }

    /**
     * 	generate ddurl for get content
     */
    private String getDDUrl()
    {
    	DLTrace.Debug(">> ContentDownloader::getDDUrl()");
    	
    	//	check param ( billkey )
    	if(m_item.strBillKey == null || m_item.strBillKey.equals(""))
    	{
    		DLTrace.Debug("++ strBillKey is null");
    		reportError(DLCONSTS.ERROR_BILLKEY_NOT_FOUND, "no mdn.");
    		return null;
    	}
    	
    	//	check param ( mdn )
    	String	strMDN = m_downloader.getMdn();
    	if (strMDN == null)
    	{
    		DLTrace.Debug("++ mdn is null");
        	reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
    		return null;
    	}
    	
    	
    	//	generated ddurl
    	String	strDDUrl = "";
    	boolean bWifi = DLUtility.isUsingWifi(m_downloader.getContext());
    	
    	// bAlwaysHttp only clears the Wi-Fi flag. Another carrier or an unsupported device still
    	// picks https below.
    	if (m_item.bAlwaysHttp)		//	always http
    		bWifi = false;
    	
    	try
    	{
    		//	server & port
    		String	strServer = "";
    		
			if (DLFEATURES.SUPPORT_USE_STAGING_SERVER)
				strServer = "203.0.113.91";
			else
				strServer = "203.0.113.90";
    		
	    	// The secure choice uses https on port 9104, and the rest use http on port 7004.
	    	if( bWifi )
	    		strDDUrl = "https://" + strServer + ":9104";
	    	else if(DLUtility.isOtherCarrier() || DLUtility.isUnsupportedDevice())
	    		strDDUrl = "https://" + strServer + ":9104";
	    	else
	    		strDDUrl = "http://" + strServer + ":7004";
	    	
	    	strDDUrl += "/INTF/buy.jsp";
	    	
	    	// The query is
	    	// P=pid&ID=clientId&RM=mdn&B=billKey&TYPE=billType&RT=D&PLT=ANDROID&UA=model&VER=osVersion,
	    	// in that order.
	    	strDDUrl += "?P=";
	    	strDDUrl += m_item.strPid;
	    	strDDUrl += "&ID=";
	    	strDDUrl += m_item.strClientId;
	    	strDDUrl += "&RM=";
	    	strDDUrl += strMDN;
	    	strDDUrl += "&B=";
	    	strDDUrl += m_item.strBillKey;
	    	strDDUrl += "&TYPE=";
	    	strDDUrl += m_item.strBillType;
	    	strDDUrl += "&RT=D&PLT=ANDROID";
	    	
	    	strDDUrl += "&UA=";
	    	strDDUrl += DLUtility.getModelCode();
	    	strDDUrl += "&VER=";
	    	strDDUrl += DLUtility.getOSVersion();
	    	
	    	//	print generated ddurl
	    	DLTrace.Info("generated url : " + strDDUrl);
    	}
    	catch (Exception e)
    	{
    		e.printStackTrace();
    		reportError(DLCONSTS.ERROR_NETWORK_WRONG_ADDRESS);
    		
    		return null;
    	}
    	
		String strXml;
		try
		{
			// This buy request returns XML that in turn holds the real descriptor URL. An empty or
			// missing body is reported as no response.
			byte[] response = m_delivery.getContent(strDDUrl, true);				
			if (response == null || response.length == 0)
	    	{
	    		DLTrace.Debug("++ redponse is %d, reponse.length is %d", response, (response == null ? 0 : response.length));
	    		reportError(DLCONSTS.ERROR_NETWORK_NO_RESPONSE);
	    		DLTrace.Debug("-- return ( null )");
	    		return null;
	    	}
			
			// Decoded with the platform's default charset, unlike getDD, which uses EUC-KR.
			strXml = new String(response);
			DLTrace.Info("" + strXml);
			
		}
		catch (DownloaderException e)
		{
			reportError(e);
			
			return null;
		}
    	
    	
		try
		{
			// A pull parser scans the reply. A <code> of 111 means an OS version mismatch, any
			// other nonzero code means a parse failure, and 0 lets the scan continue. The text of
			// <dd_url> is returned as soon as it is met.
			byte[] Content = strXml.trim().getBytes();

            ByteArrayInputStream tempInputStream = new ByteArrayInputStream(Content);
            
            XmlPullParser parser = Xml.newPullParser();
			
            parser.setInput(new InputStreamReader(tempInputStream));
			
			int event = parser.getEventType();
			
			String temp;
			
			while (event != XmlPullParser.END_DOCUMENT)
			{
				switch (event)
				{
				case XmlPullParser.START_TAG:
					temp = parser.getName();
					if (temp.equals("code"))
					{
						// This advances onto the element's text. The parser.next() at the bottom
						// of the loop then moves past it.
						event = parser.next();
						if (event == XmlPullParser.TEXT)
						{
							// Non-numeric code text throws, and the catch below reports that as a
							// parse failure.
							int nRet = Integer.parseInt(parser.getText());

							if (nRet == 111)
							{
								reportError(new DownloaderException(DLCONSTS.ERROR_OS_VERSION_NOT_MATCH, "++ OS version is not match"));
								return null;
							}
							if(nRet!=0)
							{
								reportError(new DownloaderException(DLCONSTS.ERROR_CONTENT_PARSE_FAIL, "++ DD_URL XML Document is wrong."));
								return null;
							}
						}
					}
					else if (temp.equals("dd_url"))
					{
						event = parser.next();
						if(event == XmlPullParser.TEXT)
						{
							// Returns on the first dd_url, so a <code> that comes after it is
							// never checked.
							return parser.getText();
						}
					}
					break;
				default:
					break;
				}
				event = parser.next();
			}
		}
		catch(Exception e)
		{
			reportError(DLCONSTS.ERROR_CONTENT_PARSE_FAIL);
			return null;
		}

    	
    	// Reached when the document ends with neither a failing code nor a dd_url. Null is
    	// returned with no error report.
    	return null;
    }
    
    /**
     * 	getDD
     */
    private String getDD(String url)
    {
    	DLTrace.Debug(">> ContentDownloader::getDD ( ddUrl = %s )", url);
    	
    	String	strMDN = m_downloader.getMdn();
    	if (strMDN == null)
    	{
    		DLTrace.Debug("++ mdn is null");
        	reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
    		return null;
    	}
    	
		try
		{
			String strReturnValue = null;
			
			// This getContent overload takes only the URL and the MDN. The other descriptor
			// fetchers also pass session data.
			byte[] response = m_delivery.getContent(url, strMDN);				
			if (response == null || response.length == 0)
	    	{
	    		DLTrace.Debug("++ response is %d, response length is %d", response, (response == null ? 0 : response.length));
	    		reportError(DLCONSTS.ERROR_NETWORK_NO_RESPONSE);
	    		DLTrace.Debug("-- return ( null )");
	    		return null;
	    	}
			
			String content = null;
			
			try
			{
				// The descriptor is decoded as EUC-KR and trimmed. If that charset is unsupported,
				// content stays null and null is returned with no report.
				content = new String(response, "EUC-KR").trim();
			}
			catch (UnsupportedEncodingException e)
			{
				e.printStackTrace();
			}
			
			DLTrace.Info("" + content);
			strReturnValue = content;
			
			return strReturnValue;
		}
		catch (DownloaderException e)
		{
			reportError(e);
			
			return null;
		}
    }
    
    /**
     * 	getMediaDD
     */
    private String getMediaDD(String url)
    {
    	DLTrace.Debug(">> ContentDownloader::getMediaDD ( ddUrl = %s )", url);
    	
    	String strMDN = m_downloader.getMdn();
    	if (strMDN == null)
    	{
			DLTrace.Debug("++ mdn is null");
			reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
			DLTrace.Debug("-- return ( null )");
			return null;
    	}
    	
		String strReturnValue = null;
		
		int	nContentType = m_item.nContentType;
		String strCid = m_item.strCid;
		String strQuality = m_item.strQuality;
		String strReqType = m_item.strReqType;
		
		try
		{
			// The session key, uid and content type go with the request. A DownloaderException is
			// reported and null is returned.
			byte[] response = m_delivery.getContent(url, strMDN, m_downloader.getSessionKey(), m_downloader.getUid(), m_item.nContentType, false);				
			if (response == null || response.length == 0)
	    	{
	    		reportError(DLCONSTS.ERROR_NETWORK_NO_RESPONSE);
	    		return null;
	    	}
			
			// Decoded with the default charset and trimmed before the success checks run on it.
			String	strXml = new String(response).trim();			
			DLTrace.Info("" + strXml);
			strReturnValue = strXml;
			
		}
		catch (DownloaderException e)
		{
			reportError(e);
		}
		
		DLTrace.Debug("-- return ( resultXml == %s )", strReturnValue);
		return strReturnValue;
    }
    
    /**
     * 	getBTVDD
     */
    private String getBTVDD(String ddUrl)
    {
    	DLTrace.Debug(">> ContentDownloader::getBTVDD ( ddUrl = %s )", ddUrl);
    	
    	String strMDN = m_downloader.getMdn();
    	if (strMDN == null)
    	{
			DLTrace.Debug("++ mdn is null");
			reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
			DLTrace.Debug("-- return ( null )");
			return null;
    	}
    	
		String strReturnValue = null;
		String strCid = m_item.strCid;
		String strReqType = m_item.strReqType;
		String strQuality = m_item.strQuality;
		// The three known quality labels map to LD, SD and HD. Any other label keeps the default
		// LD.
		String strDPCLS = "LD";
		if (strQuality.equals("일반화질"))
			strDPCLS = "LD";
		else if (strQuality.equals("고화질HQ"))
			strDPCLS = "SD";
		else if (strQuality.equals("초고화질HD"))
			strDPCLS = "HD";
		
		try
		{
			// The BTV request sends the cid, MDN, session key, uid, quality class, request type
			// and pid.
			byte[] response = m_delivery.getBTVContent(ddUrl, strCid, strMDN, m_downloader.getSessionKey(), m_downloader.getUid(), strDPCLS, strReqType, m_item.strPid);				
			if (response == null || response.length == 0)
	    	{
	    		reportError(DLCONSTS.ERROR_NETWORK_NO_RESPONSE);
	    		return null;
	    	}
			
			String	strXml = new String(response).trim();			
			DLTrace.Info("" + strXml);
			strReturnValue = strXml;
			
		}
		catch (DownloaderException e)
		{
			reportError(e);
		}
		
		DLTrace.Debug("-- return ( resultXml == %s )", strReturnValue);
		return strReturnValue;
    }
    
    /**
     * 	getMP3DD
     */
    private String getMP3DD(String ddUrl)
    {
    	DLTrace.Debug(">> ContentDownloader::getMP3DD ( ddUrl = %s )", ddUrl);
    	
    	String strMDN = m_downloader.getMdn();
    	if (strMDN == null)
    	{
			DLTrace.Debug("++ mdn is null");
			reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
			DLTrace.Debug("-- return ( null )");
			return null;
    	}
    	
		String strReturnValue = null;
		
		String strQuality = m_item.strQuality;
		// "128" and "192" pass through unchanged, the third known label becomes PRE, and anything
		// else falls back to LD.
		String strDPCLS = "LD";
		if (strQuality.equals("128"))
			strDPCLS = "128";
		else if (strQuality.equals("192"))
			strDPCLS = "192";
		else if (strQuality.equals("미리듣기"))
			strDPCLS = "PRE";
		
		try
		{
			byte[] response = m_delivery.getMP3Content(ddUrl, strMDN, m_downloader.getSessionKey(), m_downloader.getUid(), strDPCLS, m_item.strPid);				
			if (response == null || response.length == 0)
	    	{
	    		reportError(DLCONSTS.ERROR_NETWORK_NO_RESPONSE);
	    		return null;
	    	}
			
			String	strXml = new String(response).trim();			
			DLTrace.Info("" + strXml);
			strReturnValue = strXml;
			
		}
		catch (DownloaderException e)
		{
			reportError(e);
		}
		
		DLTrace.Debug("-- return ( resultXml == %s )", strReturnValue);
		return strReturnValue;
    }
    
    /**
     * 	getBellDD
     */
    private String getBellDD(String ddUrl)
    {
    	DLTrace.Debug(">> ContentDownloader::getBellDD ( ddUrl = %s )", ddUrl);
    	
    	String strMDN = m_downloader.getMdn();
    	if (strMDN == null)
    	{
			DLTrace.Debug("++ mdn is null");
			reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
			DLTrace.Debug("-- return ( null )");
			return null;
    	}
    	
		String strReturnValue = null;
		
		String strQuality = m_item.strQuality;
		// Only "60" or "40" is passed on. Any other quality sends an empty value.
		String strQua = "";
		if (strQuality.equals("60"))
			strQua = "60";
		else if (strQuality.equals("40"))
			strQua = "40";
		
		try
		{
			// The bell request carries the item's bill key. An empty reply is reported as a bell
			// descriptor failure, not as no response.
			byte[] response = m_delivery.getBellContent(ddUrl, strMDN, m_item.strBillKey, strQua, m_item.strPid);				
			if (response == null || response.length == 0)
	    	{
	    		reportError(DLCONSTS.ERROR_BELL_DD_RESPONSE_FAIL);
	    		return null;
	    	}
			
			String	strXml = new String(response).trim();			
			DLTrace.Info("" + strXml);
			strReturnValue = strXml;
			
		}
		catch (DownloaderException e)
		{
			reportError(e);
		}
		
		DLTrace.Debug("-- return ( resultXml == %s )", strReturnValue);
		return strReturnValue;
    }
    
    /**
     * 	getMetaFile
     * @param strUrl	(I) meta file url
     * @return	(O) metafile xml string
     */
    private String getMetaFile(String strUrl)
    {
    	DLTrace.Debug(">> ContentDownloader::getMetaFile ( strUrl = %s )", strUrl);
    	
    	String strReturnValue = null;

        try
        {
        	// A DownloaderException is reported and printed, and null is returned. The caller then
        	// reports no response as well.
        	byte[] response = m_delivery.getMetaFile(strUrl);			
        	if (response == null || response.length == 0)
        	{
        		DLTrace.Debug("++ response is %d, response length is %d", response, (response == null ? 0 : response.length));
        		reportError(DLCONSTS.ERROR_NETWORK_NO_RESPONSE);
        		return null;
        	}
        	
        	String content = new String(response).trim();			
			
        	DLTrace.Info("" + content);
			strReturnValue = content;
		}
        catch (DownloaderException e)
        {
        	reportError(e);
        	e.printStackTrace();
        }
        
        return strReturnValue;
    }
    
    /**
     * 	download player
     */
    private boolean downloadPlayer(DownloadItem item, String strAID)
    {
        DLTrace.Debug(">> PackageInstaller::downloadPlayer()");
        DLTrace.Debug("++ strAID : " + strAID);

        int	nPlayerType = DLCONSTS.PLAYER_TYPE_NONE;
        String	strPackageName = "";
        
        // The two named app ids map to the flash and KWAC players. Every other id is treated as
        // the widget player.
        if (strAID.equals("OA00042865"))
        {
            nPlayerType = DLCONSTS.PLAYER_TYPE_FLASH;
            strPackageName = "com.skt.skaf.OA00042865";
        }
        else if (strAID.equals("OA00176341"))
        {
            nPlayerType = DLCONSTS.PLAYER_TYPE_KWAC;
            strPackageName = "org.kwac.widgetmanager";
        }
        else
        {
            nPlayerType = DLCONSTS.PLAYER_TYPE_WIDGET;
            strPackageName = "com.skt.skaf.OA00018158";
        }
        
        DLTrace.Debug("++ nPlayerType : " + nPlayerType);
        DLTrace.Debug("++ strPackageName : " + strPackageName);
        
        //	1. check player install 
        boolean isPlayerInstalled = DLUtility.isInstallApp(m_downloader.getContext(), strPackageName);
        DLTrace.Debug("++ isPlayerInstalled : " + isPlayerInstalled);
        
        // Looks up this player's object in the descriptor parsed last, so it must be called after
        // parse. A descriptor without it fails as a parse error.
        DDParser.MediaObject media = m_ddParser.getMediaObject(strAID);

        if (media == null)
        {
            DLTrace.Debug("++ playerObject is null");
            reportError(DLCONSTS.ERROR_CONTENT_PARSE_FAIL);
            DLTrace.Debug("-- return ( false )");
            return false;
        }
        
        if (isPlayerInstalled)
        {
			// 1-1. check player version
            String strLtestVersion = media.m_objectVersion;
            String strInstallVersion = DLUtility.getApplicationVersion(m_downloader.getContext(), strPackageName);
            
            DLTrace.Info("Player Latest Version    : " + strLtestVersion);
			DLTrace.Info("Player Installed Version : " + strInstallVersion);
			
			// A negative compareVersion(installed, latest) marks the installed player as out of
			// date, and it is then downloaded like a missing one.
			if (DLUtility.compareVersion(strInstallVersion, strLtestVersion) < 0)
			{
				isPlayerInstalled = false;
				DLTrace.Error("Widget Player Need Upgrade");
			}
        }
        
        if (isPlayerInstalled == false)
        {
            item.lCurrentSize = 0;
            item.lTotalSize = media.m_size;
            // The player's size is added to the overall total, so one progress bar spans the
            // player and then the content.
            item.lPresentTotal += media.m_size;
            item.bRequestInstall = true;
            
            String strMDN = m_downloader.getMdn();
            if (strMDN == null)
            {
                DLTrace.Debug("++ mdn is null");
                reportError(DLCONSTS.ERROR_INTERNAL_NO_MDN, "no mdn.");
                return false;
            }
            
            int	nStorageBackup = m_item.nStorageArea;
            // The player apk always goes to main storage. The item's own storage area is restored
            // both after the save and in the exception path.
            m_item.nStorageArea = DLCONSTS.STORAGE_MAIN;
            boolean bResult = false;
            
            try
            {
                String strFileName = "";
                switch (nPlayerType)
                {
                case DLCONSTS.PLAYER_TYPE_WIDGET:
                    strFileName = "widgetPlayer.apk";
                    break;
                case DLCONSTS.PLAYER_TYPE_FLASH:
                    strFileName = "flashPlayer.apk";
                    break;
                case DLCONSTS.PLAYER_TYPE_KWAC:
                    strFileName = "kwacPlayer.apk";
                    break;
                }
                
                DLTrace.Debug("++ strPlayerName : " + strFileName);
                // The file name depends on the player type, so each player has its own apk file.
                bResult = m_delivery.saveNormalContent(strMDN, media.m_objectURI, strFileName, m_item, false, true);
            }
            catch (DownloaderException e)
            {
                e.printStackTrace();
                m_item.nStorageArea = nStorageBackup;
                // As for content, an SSL read failure is not reported here. Every other
                // DownloaderException is reported.
                if (e.getErrorCode() != DLCONSTS.ERROR_SSL_PROTOCOL_READ_FAIL)
                    reportError(e);
                return false;
            }
            
            m_item.nStorageArea = nStorageBackup;
            
            if (bResult == false)
            {
                DLTrace.Debug("-- return ( false )");
                return false;
            }
            
            //  3. install
            m_downloader.install(strAID, m_item.strFilepath, strPackageName, m_item.nContentType, false);
            // Only the KWAC player makes this method wait for the install to finish before the
            // content download starts. Other players are installed without waiting.
            if ("org.kwac.widgetmanager".equals(strPackageName))
            {
                DLTrace.Debug("++ check install waiting...");
                m_downloader.setRequestInstall(true);
                m_downloader.sleepForPackageInstall();
            }
        }
        
        DLTrace.Debug("-- return ( true )");
        return true;
    }
    
    /**
     * 	make dd url
     */
    private String makeMediaDDUrl(int nContentType)
    {
        DLTrace.Debug(">> PackageInstaller::makeMediaDDUrl()");
        DLTrace.Debug("++ nContentType : " + nContentType);
        
        String	strDDUrl = "";
        
        // A type with no branch gets an empty URL.
        switch (nContentType)
        {
        case DLCONSTS.CONTENT_VOD:
        case DLCONSTS.CONTENT_EBOOK:
        case DLCONSTS.CONTENT_COMIC:
        case DLCONSTS.CONTENT_MAGAZINE:
        case DLCONSTS.CONTENT_INTERACTIVE_MAGAZINE:
            
            if (DLFEATURES.SUPPORT_USE_STAGING_SERVER)
                strDDUrl = "203.0.113.120";
            else
                strDDUrl = "203.0.113.114";
            
            // VOD and the ebook family always use plain http on port 8101. A missing version is
            // sent as 1, for example ?PID=P1&SCID=S1&VER=1.
            strDDUrl = "http://" + strDDUrl + ":8101";
            strDDUrl += "/getDD";
            
            strDDUrl += "?PID=";
            strDDUrl += m_item.strPid;
            strDDUrl += "&SCID=";
            strDDUrl += m_item.strScid;
            
            if (m_item.strVersion != null && !m_item.strVersion.equals(""))
                strDDUrl += "&VER=" + m_item.strVersion;
            else
                strDDUrl += "&VER=1";
            
            break;
        case DLCONSTS.CONTENT_BTV:
        	
        	// The scheme and port follow the same Wi-Fi and other-carrier rules as the BTV notify
        	// URL in downloadBTVContent.
        	boolean bWifi = DLUtility.isUsingWifi(m_downloader.getContext());
        	DLTrace.Debug("++ isUsingWifi : " + bWifi);
			if(bWifi)
				strDDUrl = "https://";
			else if (DLUtility.isOtherCarrier())
				strDDUrl = "https://";
			else
				strDDUrl = "http://";
        	
        	if (DLFEATURES.SUPPORT_USE_STAGING_SERVER)
        		strDDUrl += "203.0.113.120";
        	else
        		strDDUrl += "203.0.113.115";
        	
        	
        	String	strPort = "";
        	if (DLFEATURES.SUPPORT_USE_STAGING_SERVER)
        	{
        		if (bWifi)
    				strPort = "446";
    			else if (DLUtility.isOtherCarrier())
    				strPort = "446";
    			else
    				strPort = "8201";
        	}
        	else
        	{
        		if (bWifi)
    				strPort = "444";
    			else if (DLUtility.isOtherCarrier())
    				strPort = "444";
                else
                    strPort = "8204";
        	}
        	
        	strDDUrl += ":";
        	strDDUrl += strPort;
        	strDDUrl += "/shop_smile/getBtvDD.omp";
            
            strDDUrl += "?PID=";
            strDDUrl += m_item.strPid;
            strDDUrl += "&SCID=";
            strDDUrl += m_item.strScid;
            
            if (m_item.strVersion != null && !m_item.strVersion.equals(""))
                strDDUrl += "&VER=" + m_item.strVersion;
            else
                strDDUrl += "&VER=1";
            
        	break;
        case DLCONSTS.CONTENT_MP3:
        	
        	// Same as BTV, except that an unsupported device also gets https and the secure port.
        	// Only PID is sent.
        	bWifi = DLUtility.isUsingWifi(m_downloader.getContext());
        	DLTrace.Debug("++ isUsingWifi : " + bWifi);
			if(bWifi)
				strDDUrl = "https://";
			else if (DLUtility.isOtherCarrier())
				strDDUrl = "https://";
            else if (DLUtility.isUnsupportedDevice())
                strDDUrl = "https://";
			else
				strDDUrl = "http://";
        	
        	if (DLFEATURES.SUPPORT_USE_STAGING_SERVER)
        		strDDUrl += "203.0.113.120";
        	else
        		strDDUrl += "203.0.113.115";
        	
        	strPort = "";
        	if (DLFEATURES.SUPPORT_USE_STAGING_SERVER)
        	{
        		if (bWifi)
    				strPort = "446";
                else if (DLUtility.isOtherCarrier())
                    strPort = "446";
                else if (DLUtility.isUnsupportedDevice())
                    strPort = "446";
    			else
    				strPort = "8201";
        	}
        	else
        	{
        		if (bWifi)
    				strPort = "444";
    			else if (DLUtility.isOtherCarrier())
    				strPort = "444";
    			else if (DLUtility.isUnsupportedDevice())
    				strPort = "444";
                else
                    strPort = "8204";
        	}
        	
        	strDDUrl += ":";
        	strDDUrl += strPort;
        	
        	strDDUrl += "/shop_smile/getMelonDD.omp";
            strDDUrl += "?PID=";
            strDDUrl += m_item.strPid;
            
        	break;
        case DLCONSTS.CONTENT_BELL:
        	
        	bWifi = DLUtility.isUsingWifi(m_downloader.getContext());
        	DLTrace.Debug("++ isUsingWifi : " + bWifi);
			
			// Bell uses https on port 443 over Wi-Fi, otherwise http on port 8080. Its parameters
			// are sent by getBellContent, not in the URL.
			if(bWifi)
				strDDUrl = "https://";
			else
				strDDUrl = "http://";
        	
        	if (DLFEATURES.SUPPORT_USE_STAGING_SERVER)
        		strDDUrl += "203.0.113.26";
        	else
        		strDDUrl += "bell-store.example";
        	
        	if (bWifi)
				strDDUrl += ":443";
			else
				strDDUrl += ":8080";
			
        	strDDUrl += "/shopclient/service.jsp";
        	
        	break;
        }
        
        DLTrace.Debug("-- return ( " + strDDUrl + " )");
        return strDDUrl;
    }
    
    /**
     * 	check valid dd
     */
    private boolean isSuccessDD(int nContentType, String ddXml)
    {
    	DLTrace.Debug(">> ContentDownloader::isSuccessDD()");
    	
    	// Starts as success, so any content type without a case here always passes.
    	boolean bRetVal = true;
    	
    	switch (nContentType)
        {
        case DLCONSTS.CONTENT_VOD:
        case DLCONSTS.CONTENT_EBOOK:
        case DLCONSTS.CONTENT_COMIC:
        case DLCONSTS.CONTENT_MAGAZINE:
        case DLCONSTS.CONTENT_INTERACTIVE_MAGAZINE:
        	// A reply containing <setError> fails. Each <code> text is added with a trailing '-'
        	// and each <msg> text after it, so code E01 with msg fail gives "E01-fail".
        	if (ddXml.indexOf("<setError>") != -1)
        	{
                String strErrorMsg = "";
            	
                XmlPullParser parser = Xml.newPullParser();
                                
                try
                {
                    InputStream in = new ByteArrayInputStream (ddXml.trim().getBytes());
                    parser.setInput(new InputStreamReader(in));
                    
                    int event = parser.getEventType();
                    while (event != XmlPullParser.END_DOCUMENT)
                    {
                        // getName is null for non-tag events, but it is only used inside the
                        // START_TAG case.
                        String strTagName = parser.getName();
                        
                        switch (event)
                        {
                        case XmlPullParser.START_TAG:
                            if (strTagName.equalsIgnoreCase("code"))
                            {
                                strErrorMsg += parser.nextText();
                                strErrorMsg += "-";
                            }
                            if (strTagName.equalsIgnoreCase("msg"))
                                strErrorMsg += parser.nextText();
                            break;
                        }
                        
                        event = parser.next();
                    }
                }
                catch (Exception e)
                {
                }
                
                // Parse errors are swallowed above, so the report carries whatever text was
                // gathered before the error, possibly none.
                reportError(DLCONSTS.ERROR_MEDIA_DD_RESPONSE_FAIL, strErrorMsg);
                bRetVal = false;
        	}
        	
        	break;
        case DLCONSTS.CONTENT_BTV:
        case DLCONSTS.CONTENT_MP3:
        	
        	// BTV and MP3 need result code "000". A failure here is not reported, and the callers
        	// decide what to do.
        	String	strResultCode = DLUtility.getBTVResultCode(ddXml);
        	if (strResultCode.equals("000") == false)
        		bRetVal = false;
        	
        	break;
        }
    	
    	DLTrace.Debug("-- return ( " + bRetVal + " )");
    	return bRetVal;
    }
    
    /**
     * 	report progress broadcast
     */
    private void reportProgress(int nProgressRate)
    {
        // Sends a PROGRESS broadcast with the percent and the overall present counters. It goes
        // out through the context directly rather than through m_downloader.sendBroadcast.
        Intent announceIntent = new Intent();
        announceIntent.setAction("com.skt.omp.downloader.PROGRESS");
        announceIntent.putExtra("pid", m_item.strPid);
        announceIntent.putExtra("state", DLCONSTS.STATE_RUNNING);
        announceIntent.putExtra("percent", nProgressRate);
        announceIntent.putExtra("total", m_item.lPresentTotal);
        announceIntent.putExtra("current", m_item.lPresentCurrent);
        announceIntent.putExtra("contentType", m_item.nContentType);
        announceIntent.putExtra("contentName", m_item.strName);
        
        m_downloader.getContext().sendBroadcast(announceIntent);
        
        DLTrace.Debug("PROGRESS report ( download prepare step : " + nProgressRate + "%)");
    }
    
    /**
     * 	report error
     */
    private void reportError(DownloaderException e)
    {
    	DLTrace.Debug(">> COtentDownloader::reportError ( e = %s, errorCode = %d, errorType = %d )", e.getMessage(), e.getErrorCode(), e.getErrorType());
    	// All three overloads tag the error with m_item's pid and ERROR_TYPE_REQUEST_DOWNLOAD, so
    	// m_item must be set before any of them runs.
    	m_downloader.reportError(m_item.strPid, DLCONSTS.ERROR_TYPE_REQUEST_DOWNLOAD, e.getErrorCode(), e.getMessage());
    }
    
    /**
     * 	report error
     */
    private void reportError(int errorCode, String message)
    {
    	DLTrace.Debug(">> COtentDownloader::reportError ( errorCode = %d, message = %s )", errorCode, message);
    	m_downloader.reportError(m_item.strPid, DLCONSTS.ERROR_TYPE_REQUEST_DOWNLOAD, errorCode, message);
    }
    
    /**
     * 	report error
     */
    private void reportError(int errorCode)
    {
    	DLTrace.Debug(">> COtentDownloader::reportError ( errorCode = %d )", errorCode);
        // The overload with no message passes only the code to the downloader.
        m_downloader.reportError(m_item.strPid, DLCONSTS.ERROR_TYPE_REQUEST_DOWNLOAD, errorCode);
    }
    
}
