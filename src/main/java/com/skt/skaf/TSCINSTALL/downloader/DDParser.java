/*
 * Parses a download descriptor XML into a top-level vendor, name and install-notify URI plus a
 * list of media objects. Each media object holds its name, icons, sizes, type, IDs, URI and
 * key/value extras. parse must run before any getter because it creates the object list, and it
 * resets all state first, so one parser can be reused. Lookups pick a media object by position, ID
 * or type, or by a default rule that skips certain IDs when there are several. getFilenameFromURL
 * returns the text after a URL's last slash.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Properties;
import java.util.Vector;

import org.xmlpull.v1.XmlPullParser;

public class DDParser {
	
	/**
	 * Holds one mediaObject element, with fields assigned directly by parse. A child element that
	 * is absent leaves its string null and its size 0.
	 */
	public class MediaObject {
		public String m_name;
		public Vector<String> m_iconURI;
		public String m_infoURL;
		public long m_size;
		public long m_installSize;
		public String m_type;
		public String m_objectID;
		public String m_objectVersion;
		public String m_objectURI;
		private Properties m_addInfo;
		
		public MediaObject() {
			m_iconURI = new Vector<String>();
			m_addInfo = new Properties();
		}
		
		public void addInfo(String key, String name) {
			m_addInfo.setProperty(key,  name);
		}
		
		/**
		 * Returns "" rather than null for a missing key, so callers can compare the result without
		 * a null check.
		 */
		public String getInfo(String key) {
			String value;
			
			if (m_addInfo == null)
				value = "";
			else {
				value = m_addInfo.getProperty(key);
				if (value == null)
					value = "";
			}
			return value;
		}
	}
	
	private String m_vendor;
	private String m_name;
	private String m_installNotifyURI;
	private Vector<MediaObject> m_mediaObjects;
	
	public String getVendor() { return m_vendor; }
	public String getName() { return m_name; }
	public String getInstallNotifyURI() { return m_installNotifyURI; }
	public int getMediaObjectCount() { return m_mediaObjects.size(); }
	public MediaObject getMediaObject() 
	{
		int nMediaObjectSize = m_mediaObjects.size();
		
		DLTrace.Debug("++ nMediaObjectSize = " + nMediaObjectSize);
		
		if (nMediaObjectSize == 0) 
		{
			return null;
		}
		
		// A single object is returned whatever its ID. With two or more, the first whose ID is not
		// one of the three listed is returned, so [OA00018158, X] yields X. Returns null when
		// every object is skipped.
		for(int i=0; i<nMediaObjectSize; i++)
		{
			MediaObject obj = m_mediaObjects.elementAt(i);
			if(nMediaObjectSize >= 2)
			{
				// 특정 App을 다운 받는 걸 방어
				if (obj.m_objectID.equals("OA00018158") || obj.m_objectID.equals("OA00042865") || obj.m_objectID.equals("OA00176341"))
				{
					continue;
				}
			}
			
			return obj;
		}
		
		return null;
	}
	
	public MediaObject getMediaObject(int index) { 
		// An index outside 0..size-1 returns null instead of throwing.
		if (index < 0)
			return null;
		if (m_mediaObjects.size() <= index)
			return null;
		
		return m_mediaObjects.elementAt(index); 
	}
	
	public MediaObject getMediaObject(String objectID) {
		// When IDs repeat, the first match wins, and null is returned when none matches.
		Enumeration<MediaObject> items = m_mediaObjects.elements();
		MediaObject item;
		while (items.hasMoreElements()) {
			item = items.nextElement();
			if (item.m_objectID.equals(objectID)) {
				return item;
			}
		}
		
		return null;
	}
	
	public MediaObject getMediaObjectByType(String strType) {
		Enumeration<MediaObject> items = m_mediaObjects.elements();
		MediaObject item;
		while (items.hasMoreElements()) {
			item = items.nextElement();
			if (item.m_type.equals(strType)) {
				return item;
			}
		}
		
		return null;
	}
	
	private void initParser() {
		m_vendor = "";
		m_name = "";
		this.m_installNotifyURI = "";
		// A fresh list ensures objects from an earlier parse never carry over.
		m_mediaObjects = new Vector<MediaObject>();
	}

	public DDParser() {
		
	}
	
	public boolean parse(String xmlData) throws DownloaderException {
		initParser();		
		
		MediaObject mediaObject;
		String text = "";
		String key = "";
		String value = "";
		XmlPullParser parser = Xml.newPullParser();
		try {
			// The input is trimmed first, so whitespace before the XML declaration does not make
			// the parser fail.
			InputStream in = new ByteArrayInputStream(xmlData.trim().getBytes());
			parser.setInput( new InputStreamReader(in) );
			
			int nEventType = parser.getEventType();
			String tagName = null;
			
			// Reads top-level elements until the document ends or the first closing product tag
			// appears, skipping every event that is not a start tag.
			while(nEventType != XmlPullParser.END_DOCUMENT) {
				tagName = parser.getName();
				if( nEventType == XmlPullParser.END_TAG && tagName.equalsIgnoreCase("product")) {
					break;
					
				} else if(nEventType != XmlPullParser.START_TAG) {
					nEventType = parser.next();
					continue;
				}
				
				if (tagName.equalsIgnoreCase("vendor")) {
					// The vendor value is the text of vendor's first child element, not vendor's
					// own text.
					parser.nextTag();
					m_vendor = parser.nextText();
				} else if (tagName.equalsIgnoreCase("name")) {
					m_name = parser.nextText();
				} else if (tagName.equalsIgnoreCase("installNotifyURI")) {
					m_installNotifyURI = parser.nextText();
				} else if (tagName.equalsIgnoreCase("mediaObject")) {
					mediaObject = new MediaObject();
					
					// This loop consumes everything up to the closing mediaObject tag, so a name
					// inside a media object never overwrites the top-level name.
					int nEventType2 = parser.next();
					while(nEventType2 != XmlPullParser.END_DOCUMENT) {
						tagName = parser.getName();
						if( nEventType2 == XmlPullParser.END_TAG && tagName.equalsIgnoreCase("mediaObject"))
							break;
						
						if(nEventType2 != XmlPullParser.START_TAG) {
							nEventType2 = parser.next();
							continue;
						}
						
						if (tagName.equalsIgnoreCase("name")) {
							mediaObject.m_name = parser.nextText();
						}
						else if (tagName.equalsIgnoreCase("iconURI")) {
							mediaObject.m_iconURI.add(parser.nextText());
						}
						
						if (tagName.equalsIgnoreCase("infoURL")) {
							mediaObject.m_infoURL = parser.nextText();
						}
						else if (tagName.equalsIgnoreCase("size")) {
							// An empty size becomes 0. Non-numeric text makes Long.parseLong
							// throw, which surfaces as a parse failure.
							text = parser.nextText();
							mediaObject.m_size = 0;
							if(text != null && text.length() > 0)
								mediaObject.m_size = Long.parseLong(text);
						}
						else if (tagName.equalsIgnoreCase("installSize")) {
							text = parser.nextText();
							mediaObject.m_installSize = 0;
							if(text != null && text.length() > 0)
								mediaObject.m_installSize = Long.parseLong(text);
						}
						else if (tagName.equalsIgnoreCase("type")) {
							mediaObject.m_type = parser.nextText();
						}
						else if (tagName.equalsIgnoreCase("objectID")) {
							mediaObject.m_objectID = parser.nextText();
						}
						else if (tagName.equalsIgnoreCase("objectVersion")) {
							mediaObject.m_objectVersion = parser.nextText();
						}
						else if (tagName.equalsIgnoreCase("objectURI")) {
							// As with vendor, the URI is read from the first nested child element.
							parser.nextTag();
							mediaObject.m_objectURI = parser.nextText();
						}
						else if (tagName.equalsIgnoreCase("addInfo")) {
							// Extras come from the key and value attributes of addInfo, not from
							// element text.
							key = parser.getAttributeValue(null, "key");
							value = parser.getAttributeValue(null, "value");
							mediaObject.addInfo(key, value);
						}
						nEventType2 = parser.next();
					}
					
					m_mediaObjects.add(mediaObject);
				}
				
				nEventType = parser.next();
			}
		}
		catch(Exception e) {
			// Any parser, number or I/O error is rethrown as DownloaderException with the
			// content-parse error code. Otherwise parse returns true.
			DLTrace.Debug("DDParser::parse() FAIL - " + e.getMessage());
			throw new DownloaderException(DLCONSTS.ERROR_CONTENT_PARSE_FAIL);
		}
		return true;
	}
	
	public String getFilenameFromURL(String url) {
		int i = 0;
		int slashPos = -1;
		String filename = "";
		
		while(true) {
			slashPos = url.indexOf('/', i);
			if(slashPos == -1) {
				filename = url.substring(i);
				break;
			}
			else {
				i = slashPos + 1;
			}
		}
		
		return filename;
	}
}
