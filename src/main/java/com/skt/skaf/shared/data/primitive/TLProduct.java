/*
 * Holds one product's catalog, purchase, gift, coupon and app-package attributes as mutable fields
 * with plain get/set accessors, each starting from an empty string, 0, false or a fixed default.
 * init() returns most fields to those defaults and releases the icon Drawable through
 * initImgData(). dump() writes the values to the debug trace one line each, and clone() creates a
 * fresh instance and lets copy() overwrite every field in it, passing the Drawable by reference
 * rather than duplicating it.
 */
package com.skt.skaf.shared.data.primitive;

import android.graphics.drawable.Drawable;

import com.skt.skaf.shared.finals.TLTrace;

/**
 * 상품 정보
 */
public class TLProduct {
	/**
	 * 이미지 경로 ( 단품 앨범의 경우 앨범커버 경로 )
	 */
	private String m_strImgURL = "";
	/**
	 * 프로덕트 ID
	 */
	private String m_strProdID = "";
	/**
	 * 프로덕트 이름
	 */
	private String m_strTitle = "";
	/**
	 * 프로덕트 설명
	 */
	private String m_strDesc = "";
	/**
	 * 가격
	 */
	private int m_nPrice = 0;
	/**
	 * 등급
	 */
	private String m_strRate = "";
	/**
	 * 다운 수
	 */
	private int m_nDownCount = 0;
	/**
	 * 추천수
	 * 
	 */
	private int m_nGrade = 0;
	/**
	 * category
	 * 
	 */
	private String m_strCategoryType = "";
	/**
	 * 구매일자
	 */
	private String m_strPurchaseDate = "";
	/**
	 * 유효기간 시작일자
	 */
	private String m_strStartDate = "";
	/**
	 * 유효기간 만료일자
	 */
	private String m_strEndDate = "";

	/**
	 * 구매채널
	 */
	private int m_nPurchaseChannel = -1;

	/**
	 * 만료 여부
	 */
	private boolean m_bExpired = false;

	/**
	 * 정액제 상품 여부 ( 월정액 : M, 일정액 : D )
	 */
	private String m_strGBN = "";

	/**
	 * 업데이트 상품 여부 ( 업그레이드일 경우 ture )
	 */
	private boolean m_bUpdate = false;

	/**
	 * 쿠폰사용가능여부
	 */
	private boolean m_bCoupon = false;

	/**
	 * 지원단말여부
	 */
	private boolean m_bSupportDevice = false;

	/**
	 * 단말 대분류 정보
	 */
	private String m_strInterNo = "";

	/**
	 * Drawable 정보 ( Icon 그림 )
	 */
	private Drawable m_drawable = null;

	/**
	 * Has no setter: it changes only through init(), which blanks it, and copy(), which carries it
	 * to a clone; getIconPath() just reads it.
	 */
	private String m_IconPath = "";

	/**
	 * 조회 날짜 정보
	 */
	private long m_lHitTime = Long.MAX_VALUE;

	/**
	 * session_key 에 의한 분류 CATEGORY_NUM
	 */
	private String m_strCategoryNum = "";

	/**
	 * 채널 ID
	 */
	private String m_strChannelID = "";
	/**
	 * AID 값
	 */
	private String m_strAID = "";
	/**
	 * Version 값
	 */
	private String m_strVer = "";
	/**
	 * Numeric companion to m_strVer; TLSeedAppVerData.getVersion() reads m_strVer only, never this
	 * field.
	 */
	private int m_nVersionCode = 0;
	/**
	 * AppFile 사이즈
	 */
	private int m_nFileSize = 0;

	/**
	 * 다운 OS Version
	 */
	private String m_strOSVersion = "";
	
	/**
	 * 메타 코드
	 */
	protected String m_strMetaCode = "";

	/**
	 * 단말 디버깅 대상 여부
	 */
	private boolean m_bDebug = false;

	/**
	 * APK 패키지명
	 */
	private String m_strPackageNM = "";
	
	/**
	 * Default Tag 문구
	 * 
	 */
	private String m_strTagInfo = "";

	/**
	 * 쿠폰정보
	 * 
	 */
	private String m_strCouponTitle = "";
	/**
	 * Stored independently of m_nPrice; nothing in this class subtracts or otherwise combines the
	 * two.
	 */
	private int m_nCouponPrice = 0;
	/**
	 * Kept as a raw string; no method here parses or checks its format.
	 */
	private String m_strCouponDate = "";

	/**
	 * 선물보내기
	 */
	private String m_strSenderMDN = "";
	/**
	 * Paired with m_strSenderMDN: both default to an empty string, are reset by init(), logged by
	 * dump() and carried by copy().
	 */
	private String m_strRecipientMDN = "";
	
	/**
	 * 재다운여부
	 */
	private boolean m_bRedown = false;
	
	/**
	 * 선물 받기 여부
	 */
	private boolean m_bReceive = false;

	/**
	 * Reader+
	 */
	private int m_nChapter = 0;
	/**
	 * Paired with m_nChapter for the Reader+ data; init() resets it to an empty string.
	 */
	private String m_strBookCls = "";

	public void setImgURL(String strImgURL) {
		m_strImgURL = strImgURL;
	}

	public String getImgURL() {
		return m_strImgURL;
	}

	public void setProdID(String strProdID) {
		m_strProdID = strProdID;
	}

	public String getProdID() {
		return m_strProdID;
	}

	/**
	 * Reads the same field as getProdID(), so the two getters always return the same value.
	 */
	public String getDetailProdID() {
		return m_strProdID;
	}

	public void setTitle(String strTitle) {
		m_strTitle = strTitle;
	}

	public String getTitle() {
		return m_strTitle;
	}

	public void setDesc(String strDesc) {
		m_strDesc = strDesc;
	}

	public String getDesc() {
		return m_strDesc;
	}

	public void setPrice(int nPrice) {
		m_nPrice = nPrice;
	}

	public int getPrice() {
		return m_nPrice;
	}

	public void setRate(String strRate) {
		m_strRate = strRate;
	}

	public String getRate() {
		return m_strRate;
	}

	public void setDownCount(int nDownCount) {
		m_nDownCount = nDownCount;
	}

	public int getDownCount() {
		return m_nDownCount;
	}

	public void setGrade(int nGrade) {
		m_nGrade = nGrade;
	}

	public int getGrade() {
		return m_nGrade;
	}

	public void setCategoryType(String strCategoryType) {
		m_strCategoryType = strCategoryType;
	}

	public String getCategoryType() {
		return m_strCategoryType;
	}

	public void setPurchaseDate(String strPurchaseDate) {
		m_strPurchaseDate = strPurchaseDate;
	}

	public String getPurchaseDate() {
		return m_strPurchaseDate;
	}

	public void setStartDate(String strStartDate) {
		m_strStartDate = strStartDate;
	}

	public String getStartDate() {
		return m_strStartDate;
	}

	public void setEndDate(String strEndDate) {
		m_strEndDate = strEndDate;
	}

	public String getEndDate() {
		return m_strEndDate;
	}

	/**
	 * Any int is accepted; the field starts at -1 and init() restores -1 rather than 0, so -1 is
	 * what an unset product reports.
	 */
	public void setPurchaseChannel(int nPurchaseChannel) {
		m_nPurchaseChannel = nPurchaseChannel;
	}

	public int getPurchaseChannel() {
		return m_nPurchaseChannel;
	}

	public void setExpired(boolean bExpired) {
		m_bExpired = bExpired;
	}

	public boolean isExpired() {
		return m_bExpired;
	}

	public void setGBN(String strGBN) {
		m_strGBN = strGBN;
	}

	public String getGBN() {
		return m_strGBN;
	}

	public void setUpdate(boolean bUpdate) {
		m_bUpdate = bUpdate;
	}

	public boolean isUpdate() {
		return m_bUpdate;
	}

	public void setCoupon(boolean bCoupon) {
		m_bCoupon = bCoupon;
	}

	public boolean isCoupon() {
		return m_bCoupon;
	}

	public void setSupportDevice(boolean bSupportDevice) {
		m_bSupportDevice = bSupportDevice;
	}

	public boolean isSupportDevice() {
		return m_bSupportDevice;
	}

	public void setInterNo(String strInterNo) {
		m_strInterNo = strInterNo;
	}

	public String getInterNo() {
		return m_strInterNo;
	}

	/**
	 * Replaces the reference without detaching the previous Drawable's callback; only
	 * initImgData() does that detaching.
	 */
	public void setDrawable(Drawable drawable) {

		m_drawable = drawable;
	}

	public Drawable getDrawable() {
		return m_drawable;
	}

	/**
	 * Starts at Long.MAX_VALUE; init() does not touch it, so it survives a reset.
	 */
	public void setHitTime(long lHitTime) {
		m_lHitTime = lHitTime;
	}

	public long getHitTime() {
		return m_lHitTime;
	}

	public String getIconPath() {
		return m_IconPath;
	}

	public void setCategoryNum(String strCategoryNum) {
		m_strCategoryNum = strCategoryNum;
	}

	public String getCategoryNum() {
		return m_strCategoryNum;
	}

	public void setChannelID(String strChannelID) {
		m_strChannelID = strChannelID;
	}

	public String getChannelID() {
		return m_strChannelID;
	}

	public void setAID(String strAID) {
		m_strAID = strAID;
	}

	public String getAID() {
		return m_strAID;
	}

	public void setVer(String strVer) {
		m_strVer = strVer;
	}

	public String getVer() {
		return m_strVer;
	}

	public void setMetaCode(String strMetaCode) {
		m_strMetaCode = strMetaCode;
	}

	public String getMetaCode() {
		return m_strMetaCode;
	}

	public void setDebug(boolean bDebug) {
		m_bDebug = bDebug;
	}

	public boolean isDebug() {
		return m_bDebug;
	}
	
	public void setPackageNM(String strPackageNM) {
		m_strPackageNM = strPackageNM;
	}

	public String getPackageNM() {
		return m_strPackageNM;
	}

	public void setTagInfo(String strTagInfo) {
		m_strTagInfo = strTagInfo;
	}

	public String getTagInfo() {
		return m_strTagInfo;
	}

	/**
	 * Always returns 0 without reading any field, m_nGrade included.
	 */
	public int getStarCount() {
		return 0;
	}
	
	public void setCouponTitle(String strCouponTitle) {
		m_strCouponTitle = strCouponTitle;
	}

	public String getCouponTitle() {
		return m_strCouponTitle;
	}

	public void setCouponPrice(int nCouponPrice) {
		m_nCouponPrice = nCouponPrice;
	}

	public int getCouponPrice() {
		return m_nCouponPrice;
	}

	public void setCouponDate(String strCouponDate) {
		m_strCouponDate = strCouponDate;
	}

	public String getCouponDate() {
		return m_strCouponDate;
	}

	public void setSenderMDN(String strSenderMDN) {
		m_strSenderMDN = strSenderMDN;
	}

	public String getSenderMDN() {
		return m_strSenderMDN;
	}

	public void setRecipientMDN(String strRecipientMDN) {
		m_strRecipientMDN = strRecipientMDN;
	}

	public String getRecipientMDN() {
		return m_strRecipientMDN;
	}
	

	public void setRedown(boolean bRedown) {
		m_bRedown = bRedown;
	}

	public boolean isRedown() {
		return m_bRedown;
	}

	public void setReceive(boolean bReceive) {
		m_bReceive = bReceive;
	}

	public boolean isReceive() {
		return m_bReceive;
	}
	
	/**
	 * Reader+
	 */
	public void setChapter(int nChapter) {
		m_nChapter = nChapter;
	}

	public int getChapter() {
		return m_nChapter;
	}

	public void setBookCls(String strBookCls) {
		m_strBookCls = strBookCls;
	}

	public String getBookCls() {
		return m_strBookCls;
	}
	
	public void setVersionCode(int nVersionCode) {
		m_nVersionCode = nVersionCode;
	}

	public int getVersionCode() {
		return m_nVersionCode;
	}
	
	/**
	 * AppFile 사이즈
	 * @param nFileSize
	 */
	public void setFileSize(int nFileSize) {
		m_nFileSize = nFileSize;
	}

	public int getFileSize() {
		return m_nFileSize;
	}
	
	/**
	 * 다운 OS Version
	 * @param strOSVersion
	 */
	public void setOSVersion(String strOSVersion) {
		m_strOSVersion = strOSVersion;
	}

	public String getOSVersion() {
		return m_strOSVersion;
	}

	/**
	 * m_strInterNo and m_lHitTime are not reset here, so a reused product keeps its previous
	 * values for those two while every other field goes back to its default.
	 */
	public void init() {

		m_strImgURL = "";

		m_strProdID = "";
		m_strTitle = "";
		m_strDesc = "";

		m_nPrice = 0;
		m_strRate = "";

		m_nDownCount = 0;
		m_nGrade = 0;

		m_strCategoryType = "";
		m_strPurchaseDate = "";
		m_strStartDate = "";
		m_strEndDate = "";
		m_nPurchaseChannel = -1;

		m_bExpired = false;

		m_strGBN = "";
		m_bUpdate = false;

		m_bCoupon = false;
		m_bSupportDevice = false;

		// Called in the middle of the reset so the icon is released together with the rest of the
		// product's state.
		initImgData();

		m_IconPath = "";

		m_strCategoryNum = "";
		m_strChannelID = "";
		
		m_strMetaCode = "";
		
		m_strAID = "";
		m_strVer = "";
		m_bDebug = false;
		
		m_strPackageNM="";
		
		m_strTagInfo = "";
		
		m_strCouponTitle = "";
		m_nCouponPrice = 0;
		m_strCouponDate = "";
		
		m_strSenderMDN = "";
		m_strRecipientMDN = "";
		
		m_bRedown = false;
		m_bReceive = false;
		
		m_nChapter = 0;
		m_strBookCls = "";
		
		m_nVersionCode = 0;
		m_nFileSize =0;
		m_strOSVersion = "";
	}
	
	/**
	 * Detaches the Drawable from its callback (usually a View) before dropping the reference, so
	 * the Drawable no longer points back at that callback.
	 */
	public void initImgData(){
		
		// The Drawable is null for a product that never received one or has already been reset,
		// hence the guard.
		if ( m_drawable != null )
			m_drawable.setCallback(null);

		m_drawable = null;
	}

	/**
	 * strTab is inserted after the "++ " prefix of each line; m_strInterNo, m_lHitTime and
	 * m_strTagInfo are not logged.
	 */
	public void dump(String strTab) {
		

		TLTrace.Debug("++ %s m_strImgURL=%s", strTab, m_strImgURL);

		TLTrace.Debug("++ %s m_strProdID=%s", strTab, m_strProdID);
		TLTrace.Debug("++ %s m_strTitle=%s", strTab, m_strTitle);
		TLTrace.Debug("++ %s m_strDesc=%s", strTab, m_strDesc);

		TLTrace.Debug("++ %s m_nPrice=%d", strTab, m_nPrice);
		TLTrace.Debug("++ %s m_strRate=%s", strTab, m_strRate);

		TLTrace.Debug("++ %s m_nDownCount=%d", strTab, m_nDownCount);
		TLTrace.Debug("++ %s m_nGrade=%d", strTab, m_nGrade);

		TLTrace.Debug("++ %s m_strCategoryType=%s", strTab, m_strCategoryType);
		TLTrace.Debug("++ %s m_strPurchaseDate=%s", strTab, m_strPurchaseDate);
		// Logged under the labels m_strStartDay and m_strEndDay, not the field names, which
		// matters when searching trace output.
		TLTrace.Debug("++ %s m_strStartDay=%s", strTab, m_strStartDate);
		TLTrace.Debug("++ %s m_strEndDay=%s", strTab, m_strEndDate);
		TLTrace.Debug("++ %s m_nPurchaseChannel=%d", strTab, m_nPurchaseChannel);
		// Booleans are turned into strings with "" + so they match the %s placeholder.
		TLTrace.Debug("++ %s m_bExpired=%s", strTab, "" + m_bExpired);
		TLTrace.Debug("++ %s m_strGBN=%s", strTab, m_strGBN);
		TLTrace.Debug("++ %s m_bUpdate=%s", strTab, "" + m_bUpdate);
		TLTrace.Debug("++ %s m_bCoupon=%s", strTab, "" + m_bCoupon);
		TLTrace.Debug("++ %s m_bSupportDevice=%s", strTab, "" + m_bSupportDevice);
		// String concatenation prints "null" when no Drawable is set, otherwise the Drawable's
		// toString().
		TLTrace.Debug("++ %s m_drawable=%s", strTab, "" + m_drawable);
		TLTrace.Debug("++ %s m_IconPath=%s", strTab, "" + m_IconPath);
		TLTrace.Debug("++ %s m_strCategoryNum=%s", strTab, m_strCategoryNum);
		
		TLTrace.Debug("++ %s m_strChannelID=%s", strTab, m_strChannelID);

		TLTrace.Debug("++ %s m_strAID=%s", strTab, m_strAID);
		TLTrace.Debug("++ %s m_strVer=%s", strTab, m_strVer);
		TLTrace.Debug("++ %s m_strMetaCode=%s", strTab, m_strMetaCode);
		TLTrace.Debug("++ %s m_bDebug=%s", strTab, "" + m_bDebug);
		
		TLTrace.Debug("++ %s m_strPackageNM=%s", strTab, m_strPackageNM);
		
		TLTrace.Debug("++ %s m_strCouponTitle=%s", strTab, m_strCouponTitle);
		TLTrace.Debug("++ %s m_nCouponPrice=%d", strTab, m_nCouponPrice);
		TLTrace.Debug("++ %s m_strCouponDate=%s", strTab, m_strCouponDate);
		
		TLTrace.Debug("++ %s m_strSenderMDN=%s", strTab, m_strSenderMDN);
		TLTrace.Debug("++ %s m_strRecipientMDN=%s", strTab, m_strRecipientMDN);
		TLTrace.Debug("++ %s m_bRedown=%s", strTab, "" + m_bRedown);
		TLTrace.Debug("++ %s m_bReceive=%s", strTab, "" + m_bReceive);
		
		TLTrace.Debug("++ %s m_nChapter=%d", strTab, m_nChapter);
		TLTrace.Debug("++ %s m_strBookCls=%s", strTab, m_strBookCls);
		
		TLTrace.Debug("++ %s m_nVersionCode=%d", strTab, m_nVersionCode);
		
		TLTrace.Debug("++ %s m_nFileSize=%d", strTab, m_nFileSize);
		TLTrace.Debug("++ %s m_strOSVersion=%s", strTab, m_strOSVersion);
	}

	/**
	 * Writes straight into the target's private fields, which Java allows within the same class;
	 * every declared field is carried over, overwriting whatever the target held. Strings and
	 * primitives are immutable, so sharing them cannot pass later changes between the two objects.
	 */
	protected void copy(TLProduct product) {

		product.m_strImgURL = m_strImgURL;
		product.m_strProdID = m_strProdID;
		product.m_strTitle = m_strTitle;
		product.m_strDesc = m_strDesc;

		product.m_nPrice = m_nPrice;
		product.m_strRate = m_strRate;

		product.m_nDownCount = m_nDownCount;
		product.m_nGrade = m_nGrade;

		product.m_strCategoryType = m_strCategoryType;
		product.m_strPurchaseDate = m_strPurchaseDate;
		product.m_strStartDate = m_strStartDate;
		product.m_strEndDate = m_strEndDate;
		product.m_nPurchaseChannel = m_nPurchaseChannel;

		product.m_bExpired = m_bExpired;
		product.m_strGBN = m_strGBN;
		product.m_bUpdate = m_bUpdate;

		product.m_bCoupon = m_bCoupon;
		product.m_bSupportDevice = m_bSupportDevice;
		product.m_strInterNo = m_strInterNo;

		product.m_strCategoryNum = m_strCategoryNum;
		product.m_strChannelID = m_strChannelID;
		product.m_strMetaCode = m_strMetaCode;
		
		// Copies the reference only: both products then hold the same Drawable, so initImgData()
		// on either one clears the callback of that shared object.
		product.m_drawable = m_drawable;
		product.m_IconPath = m_IconPath;
		product.m_lHitTime = m_lHitTime;

		product.m_strAID = m_strAID;
		product.m_strVer = m_strVer;
		product.m_bDebug = m_bDebug;
		
		product.m_strPackageNM = m_strPackageNM;
		
		product.m_strTagInfo = m_strTagInfo;
		
		product.m_strCouponTitle = m_strCouponTitle;
		product.m_nCouponPrice = m_nCouponPrice;
		product.m_strCouponDate = m_strCouponDate;
		
		product.m_strSenderMDN = m_strSenderMDN;
		product.m_strRecipientMDN = m_strRecipientMDN;
		product.m_bRedown = m_bRedown;
		product.m_bReceive = m_bReceive;
		
		product.m_nChapter = m_nChapter;
		product.m_strBookCls = m_strBookCls;
		
		product.m_nVersionCode = m_nVersionCode;
		product.m_nFileSize = m_nFileSize;
		product.m_strOSVersion = m_strOSVersion;
	}

	@Override
	public TLProduct clone() {
		// Starts from a default-initialised product that copy() then fully overwrites; it does not
		// go through Object.clone().
		TLProduct product = new TLProduct();

		this.copy(product);
		return product;
	}
}
