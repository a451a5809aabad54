/*
 * Keeps a lazily created, process-wide registry of items waiting to be installed, keyed by package
 * name, each holding a pid, a file path, a package name and a content type. Callers add an entry
 * with putInstallItem, read its fields through the getters, and drop it with removeInstallItem.
 * initialize clears every entry and sets the singleton back to null, so the next getInstance
 * builds a fresh, empty manager.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * @brief	DLInstallItemManager
 * @see		설치하려는 content 정보를 관리하기 위한 Manager
 * 
 */
public class DLInstallItemManager {
	// 다운로드 설치 리스트 아이템
	private Map<String, DLInstallItem> m_mapInstallItem = null;
	
	// 인스턴스 
	private static DLInstallItemManager m_installItemManager = null;
	
	/**
	 * @brief item 관리 Manager 생성자
	 * 
	 */
	private DLInstallItemManager() {

		m_mapInstallItem = new HashMap<String, DLInstallItem>();
	}

	/**
	 * @brief Manager 인스턴스 반환
	 * 
	 */	
	public static DLInstallItemManager getInstance() {
		
		// The instance is built on the first call, and again after initialize has reset it to
		// null.
		if (m_installItemManager == null)
			m_installItemManager = new DLInstallItemManager();

		return m_installItemManager;
	}
	
	/**
	 * @brief Manager 초기화 함수
	 * 
	 */	
	public void initialize() {
		
		if(m_mapInstallItem != null) {
			
			// 순회 중 삭제를 위해 키를 복사
			for(String strPackageName : new HashSet<String>(m_mapInstallItem.keySet())) {
				
				// Each removal also blanks the item's fields. Copying the key set first avoids a
				// ConcurrentModificationException from removing while iterating the live set.
				removeInstallItem(strPackageName);
			}
		}
		
		// A caller still holding the old reference keeps a manager with an empty map.
		m_installItemManager = null;
	}	

	/**
	 * @brief 설치 아이템 추가 함수
	 * 
	 */		
	public void putInstallItem(String strPid, String strFilePath, String strPackageName, int nContentType) {

		DLInstallItem installItem = new DLInstallItem(strPid, strFilePath, strPackageName, nContentType);
		
		// A second put with the same package name replaces the earlier item.
		m_mapInstallItem.put(strPackageName, installItem);
	}
	
	/**
	 * @brief 설치 아이템 삭제
	 * 
	 */		
	public void removeInstallItem(String strPackageName) {
		
		DLInstallItem removeItem = m_mapInstallItem.get(strPackageName);
		
		if(removeItem != null)
			removeItem.initialize();
		
		// Removing a package that is not present does nothing.
		m_mapInstallItem.remove(strPackageName);
	}
	
	/**
	 * @brief item 정보 반환(strPid)
	 * 
	 */	
	public String getPid(String strPackageName) {
		
		String strPid = "";
		
		DLInstallItem installItem = m_mapInstallItem.get(strPackageName);
		
		if(installItem != null) {
			strPid = installItem.getPid();
		}

		return strPid;
	}
	
	/**
	 * @brief item 정보 반환(strFilePath)
	 * 
	 */	
	public String getFilePath(String strPackageName) {
		
		String strFilePath = "";
		
		DLInstallItem installItem = m_mapInstallItem.get(strPackageName);
		
		if(installItem != null) {
			strFilePath = installItem.getFilePath();
		}
		
		return strFilePath;
	}	
	
	/**
	 * @brief item 정보 반환(nContentType)
	 * 
	 */
	public int getContentType(String strPackageName) {
		
		// The 0 default equals CONTENT_NORMAL, so a missing package reads as a normal content
		// type.
		int nContentType = 0;
		
		DLInstallItem installItem = m_mapInstallItem.get(strPackageName);
		
		if(installItem != null) {
			nContentType = installItem.getContentType();
		}
		
		return nContentType;
	}	
		
	/**
	 * @class DLInstallItem
	 * @brief item 정의 클래스
	 * 
	 */		
	
	private class DLInstallItem {
	
		private String strPid = "";
		private String strFilePath = "";
		private String strPackageName = "";
		private int nContentType = 0;
		
		public DLInstallItem(String strPid, String strFilePath, String strPackageName, int nContentType) {
			this.strPid = strPid;
			this.strFilePath = strFilePath;
			this.strPackageName = strPackageName;
			this.nContentType = nContentType;
		}
		
		public void initialize() {
			
			// This resets the item to the same defaults the manager's getters return for a missing
			// package.
			strPid = "";
			strFilePath = "";
			strPackageName = "";
			nContentType = 0;
		}
		
		public String getPid() {
			return strPid;
		}
		
		public String getFilePath() {
			return strFilePath;
		}
		
		public String getPackageName() {
			return strPackageName;
		}
		
		public int getContentType() {
			return nContentType;
		}	
	}
}
