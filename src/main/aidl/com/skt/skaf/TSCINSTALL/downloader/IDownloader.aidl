package com.skt.skaf.TSCINSTALL.downloader;

/** Binder API of the Downloader service; IDownloaderImpl implements it. */
interface IDownloader {
	String getDeviceInfo();
	String getMdn();
	String getUid();
	String getSessionKey();
	void setInfo(String mdn, String device);
	void setSessionInfo(String sessionKey, String uid);
	void setInstallerStorageArea(int storage);
	void setSessionState(boolean bSessionState);
	void setUsingSKTSeedService();
	List checkState(String pids);
	void delete(String pid, String path, int nContentType);
	int getContentStorageArea();
	int getInstallerStorageArea();
	List getItems();
	int getItemsCount();
	void install(String strPid, String strPath, String strPackageName, int nContentType);
	void isServiceable(String pid);
	boolean requestDownload(String strClientId, String strPid, String strBillKey, String strBillType, String strPackageName, int nContentType);
	boolean requestRmDownload(String strPid, String strScid, String strVersion, String strTitle, int n3gDownState, int nContentType, String strQuality);
	boolean requestBTVDownload(String strPid, String strScid, String strCid, String strVersion, String strTitle, int n3gDownState, int nContentType, String strQuality, String strReqType, long lTotalSize);
	boolean requestMP3Download(String strPid, String strTitle, int n3gDownState, int nContentType, String strQuality, long lTotalSize);
	boolean requestBellDownload(String strPid, String strTitle, String strBillKey, int n3gDownState, int nContentType, String strQuality, boolean bBellSetting);
	boolean requestCouponDownload(String pid, int nContentType);
	void requestSingleDownload(String strClientId, String strPid, String strBellKey, String strBillType);
	void start(String strClientId, String strPid, String strBillKey, String strBillType, int nContentType);
	void startRm(String strPid, String strScid, String strVersion, String strTitle, int n3gDownState, int nContentType, String strQuality);
	void startBTV(String strPid, String strScid, String strCid, String strVersion, String strTitle, int n3gDownState, int nContentType, String strQuality, String strReqType, long lTotalSize);
	void startMP3(String strPid, String strTitle, int n3gDownState, int nContentType, String strQuality, long lTotalSize);
	void startBell(String strPid, String strTitle, String strBillKey, int n3gDownState, int nContentType, String strQuality, long lTotalSize, boolean bBellSetting);
	void retryStartRm(String strPid, String strScid, String strVersion, String strTitle, int n3gDownState, int nContentType, String strQuality);
	void retryStartBTV(String strPid, String strScid, String strCid, String strVersion, String strTitle, int n3gDownState, int nContentType, String strQuality, String strReqType, long lTotalSize);
	void retryStartMP3(String strPid, String strTitle, int n3gDownState, int nContentType, String strQuality, long lTotalSize);
	void setContentStorageArea(int storage);
	void stop(String strPid, String strPath);
	void setAnotherBinding(boolean isBinded);
	boolean isBinded();
}
