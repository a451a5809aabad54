/*
 * Holds the state of one download as public mutable fields that other code reads and writes
 * directly: identifiers such as strPid, sizes and progress counters, the target storage area, file
 * paths, retry bookkeeping and a creation timestamp.
 */
package com.skt.skaf.TSCINSTALL.downloader;

/**
 * 다운로드 아이템 
 * 
 *
 */
public class DownloadItem
{
    public boolean  bRequestInstall = false;
    public int      nTryCount = 0;	
    public boolean  bNeedRetry = false;
    
    /**
     * strReqType is the only String here with no initializer, so it stays null until something
     * assigns it.
     */
    public String   strReqType;
    public String   strName = "";
    public String   strClientId = "";
    public String   strPid = "";  
    public String   strBillKey = "";
    public String   strBillType = "";
    public int      nContentType = 0;
    public int      nState = 0;
    public String   strFilepath = "";
    /**
     * Set when the item is constructed; stampTimeNow() overwrites it with the current time.
     */
    public long     lTimeStamp = System.currentTimeMillis();
    public String   strNotifyURL = "";
    public String   strPackageName = "";
    
    public long     lPresentCurrent = 0;
    public long     lPresentTotal = 0;
    public long     lTotalSize = 0;
    public long     lCurrentSize = 0;

    /**
     * New items target the SD card unless the storage area is changed.
     */
    public int      nStorageArea = DLCONSTS.STORAGE_SDCARD;
    public int      n3gDownState = 0;
    public String   strScid = "";
    public String   strCid = "";   
    public String   strVersion = "";   
    public String   strTitle = "";

    public String   strMetaFilePath = "";
    public String   strCoverImgPath = "";
    public String   strEbookPath = "";
    public String   strQuality="";
    
    
    public boolean  bAlwaysHttp = false;
    public boolean  bBellSetting = false;
    
    
    public DownloadItem()
    {
        nTryCount = 0;	
        bNeedRetry = false;
    }
    
    public void stampTimeNow()
    {
        lTimeStamp = System.currentTimeMillis();
    }
}
