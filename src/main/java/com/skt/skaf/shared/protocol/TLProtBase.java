/*
 * Builds fixed-width, big-endian request frames and reads response frames, all through one byte
 * cursor, m_nOffset, that every write* and read* helper uses and advances. The constructor fills
 * the MDN and device code. toBytes writes the common header (command, MDN, device code) from the
 * current cursor and returns the cursor as the frame length. parseBytes resets the cursor to zero,
 * reads the response header, and leaves the cursor on the body so subclasses can keep reading in
 * wire order. isComplexProtocol and isBackgroundProtocol classify a request only by m_nCommand.
 */
package com.skt.skaf.shared.protocol;

import com.skt.skaf.shared.finals.TLTrace;
import com.skt.skaf.shared.finals.TLUtility;
import com.skt.skaf.shared.manager.TLProtManager;

public class TLProtBase extends TLProt {

	/**
	 * Stays -1 until a subclass constructor sets it; toBytes writes it as the first header field.
	 */
	protected int     m_nCommand  = -1;
	protected String  m_strMDN    = "";
	protected String  m_strDeviceCode  = "";
	/**
	 * Shared write/read cursor: each helper reads or writes at this index and then moves it
	 * forward, so calls must follow the exact wire layout.
	 */
	protected int     m_nOffset   = 0;

	/**
	 * Both response fields stay -1 until parseBytes has read a reply.
	 */
	protected int     m_nRespCom     = -1;
	protected int     m_nRespProtErr = -1;

	protected int     m_nDataID   = -1;
	protected int     m_nOrder    = -1;
	protected Object  m_objTag    = null;

	protected boolean m_bCacheData = false;

	public TLProtBase() {

		TLTrace.Debug(">> EPProtBase::EPProtBase()");

		m_nCommand  = -1;
		// The MDN is looked up through the context held by the TLProtManager singleton, so that
		// context must be available before any protocol object is built.
		m_strMDN    = TLUtility.getMDN(TLProtManager.getInstance().getContext());
		m_strDeviceCode = TLUtility.getModelCode();
		m_nOffset   = 0;
	}

	public void setCommand(int nCommand) {
		m_nCommand = nCommand;
	}

	public int getCommand() {
		return m_nCommand;
	}

	public void setMDN(String strMDN) {
		m_strMDN = strMDN;
	}

	public String getMDN() {
		return m_strMDN;
	}

	public void setDeviceCode(String strDeviceCode) {
		m_strDeviceCode = strDeviceCode;
	}

	public String getDeviceCode() {
		return m_strDeviceCode;
	}

	public void setRespCom(int nRespCom) {
		m_nRespCom = nRespCom;
	}

	public int getRespCom() {
		return m_nRespCom;
	}

	public void setRespProtErr(int nRespProtErr) {
		m_nRespProtErr = nRespProtErr;
	}

	public int getRespProtErr() {
		return m_nRespProtErr;
	}

	public void setDataID(int nDataID) {
		m_nDataID = nDataID;
	}

	public int getDataID() {
		return m_nDataID;
	}

	public void setOrder(int nOrder) {
		m_nOrder = nOrder;
	}

	public int getOrder() {
		return m_nOrder;
	}

	public void setTag(Object objTag) {
		m_objTag = objTag;
	}

	public Object getTag() {
		return m_objTag;
	}

	// ----- Interface function ----------------------------------------------
	public void setOffset(int nOffset) {
		m_nOffset = nOffset;
	}

	public int getOffset() {
		return m_nOffset;
	}

	public void setCacheData(boolean bCacheData) {
		m_bCacheData = bCacheData;
	}

	public boolean isCacheData() {
		return m_bCacheData;
	}

	/**
	 * Writes from the current cursor rather than from zero, so a second call on the same object
	 * appends after the first frame; the returned cursor is the byte count only while the cursor
	 * started at zero.
	 */
	public int toBytes(byte[] aybyBuf) {
		
		TLTrace.Debug(">> EPProtBase::toBytes()");

		writeInt(aybyBuf, m_nCommand, SIZE_COMMAND);
		writeString(aybyBuf, m_strMDN, SIZE_MDN);
		writeString(aybyBuf, m_strDeviceCode, SIZE_DEVICECODE);
		return m_nOffset;
	}

	/**
	 * Writes the low nLen bytes of nVal, most significant first, and drops higher bits: nVal
	 * 0x12345 with nLen 2 writes 0x23, 0x45. Any length other than 1 to 4 writes nothing but still
	 * moves the cursor.
	 */
	public void writeInt(byte[] aybyBuf, int nVal, int nLen) {

		switch (nLen) {
			case 1:	// char
				aybyBuf[m_nOffset + 0] = (byte) (nVal >>> 0);
				break;
			case 2:	// short
				aybyBuf[m_nOffset + 0] = (byte) (nVal >>> 8);
				aybyBuf[m_nOffset + 1] = (byte) (nVal >>> 0);
				break;
			case 3:	// int3(24bit)
				aybyBuf[m_nOffset + 0] = (byte) (nVal >>> 16);
				aybyBuf[m_nOffset + 1] = (byte) (nVal >>> 8);
				aybyBuf[m_nOffset + 2] = (byte) (nVal >>> 0);
				break;
			case 4:	// int
				aybyBuf[m_nOffset + 0] = (byte) (nVal >>> 24);
				aybyBuf[m_nOffset + 1] = (byte) (nVal >>> 16);
				aybyBuf[m_nOffset + 2] = (byte) (nVal >>> 8);
				aybyBuf[m_nOffset + 3] = (byte) (nVal >>> 0);
				break;
			default:
				break;
		}
		
		m_nOffset += nLen;
	}

	/**
	 * Copies the low 8 bits of each char, truncates to nLen and zero-pads the rest: "AB" with nLen
	 * 4 gives 'A','B',0,0. With a null string no bytes are written, but the cursor still moves by
	 * nLen.
	 */
	public void writeString(byte[] aybyBuf, String strVal, int nLen) {

		if (strVal != null) {

			for (int i = 0, j = 0; i < aybyBuf.length && j < nLen; i++, j++) {
				// Fill len
				if (j < strVal.length())
					aybyBuf[m_nOffset + i] = (byte) strVal.charAt(j);
				else // Fill blank
					aybyBuf[m_nOffset + i] = 0;
			}
		}

		m_nOffset += nLen;
	}

	/**
	 * Encodes as EUC-KR, so one Korean character can take two bytes; truncation counts bytes, not
	 * characters. If encoding or copying throws, the exception is printed and the cursor stays
	 * where it was.
	 */
	public void writeKorean(byte[] aybyBuf, String strVal, int nLen) {

		try {
			byte[] aybyEUCKR = strVal.getBytes("euckr");
			for (int i = 0; i < aybyBuf.length && i < nLen; i++) {
				if (i < aybyEUCKR.length)
					aybyBuf[m_nOffset + i] = aybyEUCKR[i];
				else // Fill blank
					aybyBuf[m_nOffset + i] = 0;
			}
			
			m_nOffset += nLen;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes only the first byte as an ASCII digit (7 becomes '7'); any remaining nLen bytes are
	 * skipped and keep their old contents.
	 */
	public void writeChar(byte[] aybyBuf, int nVal, int nLen) {

		aybyBuf[m_nOffset] = (byte) (nVal + '0');
		m_nOffset += nLen;
	}

	/**
	 * The first byte is 'Y' or 'N', and the cursor moves by the full nLen.
	 */
	public void writeBool(byte[] aybyBuf, boolean bVal, int nLen) {

		if (bVal)
			aybyBuf[m_nOffset] = 'Y';
		else
			aybyBuf[m_nOffset] = 'N';

		m_nOffset += nLen;
	}

	/**
	 * Every response starts with a 2-byte response command and a 2-byte protocol error, so the
	 * body always begins at offset 4.
	 */
	public void parseBytes(byte[] aybyBuf, int nLen) {

		TLTrace.Debug(">> EPProtBase::parseBytes()");

		m_nOffset      = 0;
		m_nRespCom     = readInt(aybyBuf, 2);
		m_nRespProtErr = readInt(aybyBuf, 2);

		TLTrace.Debug("++ m_nRespCom=%s", command2str(m_nRespCom));
		TLTrace.Debug("++ m_nRespProtErr=%s", pe2str(m_nRespProtErr));
	}

	/**
	 * Reverses writeInt as an unsigned big-endian value: bytes 0x01, 0x2C with nLen 2 give 300.
	 * With nLen 4 and the top bit set, the result is negative. An unsupported length returns 0 but
	 * still moves the cursor.
	 */
	public int readInt(byte[] aybyBuf, int nLen) {

		int nVal = 0;
		switch (nLen) {
			case 1:	// char
				nVal = aybyBuf[m_nOffset] & 0xFF;
				break;
			case 2:	// short
				nVal = (aybyBuf[m_nOffset] & 0xFF) << 8;
				nVal += (aybyBuf[m_nOffset + 1] & 0xFF) << 0;
				break;
			case 3:	// int3(24bit)
				nVal = (aybyBuf[m_nOffset] & 0xFF) << 16;
				nVal += (aybyBuf[m_nOffset + 1] & 0xFF) << 8;
				nVal += (aybyBuf[m_nOffset + 2] & 0xFF) << 0;
				break;
			case 4:	// int
				nVal = (aybyBuf[m_nOffset] & 0xFF) << 24;
				nVal += (aybyBuf[m_nOffset + 1] & 0xFF) << 16;
				nVal += (aybyBuf[m_nOffset + 2] & 0xFF) << 8;
				nVal += (aybyBuf[m_nOffset + 3] & 0xFF) << 0;
				break;
			default:
				break;
		}

		m_nOffset += nLen;
		return nVal;
	}

	/**
	 * Decodes nLen bytes as EUC-KR. On failure it returns the fixed failure text. The cursor
	 * advances either way. Carriage returns and replacement characters become spaces, and trim
	 * removes edge characters up to U+0020, which includes the zero padding: "AB\0\0" becomes
	 * "AB".
	 */
	public String readString(byte[] aybyBuf, int nLen) {

		String strResult = "Encoding Fail(EUC-KR)";
		try {
			strResult = new String(aybyBuf, m_nOffset, nLen, "EUC-KR");
		} catch (Exception e) {
			e.printStackTrace();
		}

		m_nOffset += nLen;

		final char szCarrage = '\r';
		final char szGarbage = '\uFFFD';
		return strResult.replace(szCarrage, ' ').replace(szGarbage, ' ').trim();
	}

	/**
	 * Turns an ASCII digit into its value ('5' gives 5); a non-digit gives a value outside 0 to 9,
	 * such as -16 for a space.
	 */
	public int readChar(byte[] aybyBuf, int nLen) {

		int nVal = (aybyBuf[m_nOffset] & 0xFF) - '0';
		m_nOffset += nLen;
		return nVal;
	}

	/**
	 * True only when the first byte is 'Y'; any other byte, including 'y', gives false.
	 */
	public boolean readBool(byte[] aybyBuf, int nLen) {

		boolean bResult = false;
		if (aybyBuf[m_nOffset] == 'Y')
			bResult = true;

		m_nOffset += nLen;
		return bResult;
	}

	public void dump() {
		dump("");
	}

	/**
	 * Prints nothing here; subclasses log their name and pass a deeper indent up to this method.
	 */
	public void dump(String strTab) {

	}

	/**
	 * Returns true only for the commands listed below; the default branch clears the flag for
	 * every other command, including -1.
	 */
	public boolean isComplexProtocol() {

		boolean bResult = true;

		TLTrace.Debug(">> EPDataManager::isComplexProtocol()");

		switch (m_nCommand) {

			case REQ_GENRE_LIST:
			case REQ_VOD_SUB_CATEGORY_LIST:
			case REQ_VOD_PRODUCT_LIST:
			case REQ_PROD_MAIN:
			case REQ_CATEGORY_MAIN:
			case REQ_VOD_CATEGORY_LIST:
			case REQ_PROD_PREVIEW:
			case REQ_SEARCH_RECOMMEND:
			case REQ_SEARCH_LIST:
			case REQ_INTER_LIST:
			case REQ_PROD_DETAIL:
			case REQ_BUY_LIST:
			case REQ_SAMSUNG_MAIN_TABLET:
			case REQ_SAMSUNG_MAIN:
			case REQ_SAMSUNG_LIST:
			case REQ_DISCOUNT_MAIN:
			case REQ_SEND_GIFT_LIST:
			case REQ_RECEIVE_GIFT_LIST:
			case REQ_PROD_BESTSELLER_MAIN:
				TLTrace.Debug("-- return( true )");
				break;
				
			default:
				TLTrace.Debug("-- return( false )");
				bResult = false;
				break;
		}

		return bResult;
	}

	// TODO: Background 작동 필요한 Protocol이 있으면 아래 함수에다가 case 추가해줘야 함
	public boolean isBackgroundProtocol() {

		boolean bResult = true;

		TLTrace.Debug(">> EPDataManager::isBackgroundProtocol()");

		// Only login, notice and app-update-count requests are reported as background protocols.
		switch (m_nCommand) {

			case REQ_LOGIN:
			case REQ_NOTICE:
			case REQ_APP_UPDATE_COUNT:
				TLTrace.Debug("-- return( true )");
				break;
				
			default:
				TLTrace.Debug("-- return( false )");
				bResult = false;
				break;

		}

		return bResult;
	}

}
