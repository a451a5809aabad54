/*
 * Sends a device check request and parses the reply. Its header is written by hand because the MDN
 * field here is SIZE_MDN_MACADDRESS wide, not SIZE_MDN. After the header come the model name, a
 * one-byte Y/N system-application flag and a three-byte carrier code. A successful reply fills a
 * TLCheckDeviceInfoData with a device code and a one-byte type.
 */
package com.skt.skaf.shared.protocol;

import android.content.Context;

import com.skt.skaf.shared.data.TLCheckDeviceInfoData;
import com.skt.skaf.shared.data.TLData;
import com.skt.skaf.shared.finals.TLTrace;
import com.skt.skaf.shared.finals.TLUtility;

public class TLProtCheckDeviceInfo extends TLProtBase {
	
	private Context m_context = null;

	public TLProtCheckDeviceInfo(Context context) {

		TLTrace.Debug(">> TLProtCheckDeviceInfo::TDProtCheckDeviceInfo()");

		// Only the command is set here; the base constructor has already filled the MDN and device
		// code.
		m_nCommand = REQ_CHECK_DEVICE_INFO;

		m_context = context;
	}

	// ------------------------------------------------------------------------
	@Override
	public int toBytes(byte[] aybyBuf) {

		TLTrace.Debug(">> TDProtCheckDeviceInfo::toBytes()");

		// super.toBytes is not called, because its MDN width differs from the one this request
		// needs.
		writeInt(aybyBuf, m_nCommand, SIZE_COMMAND);
		writeString(aybyBuf, m_strMDN, SIZE_MDN_MACADDRESS);		
		writeString(aybyBuf, m_strDeviceCode, SIZE_DEVICECODE);

		String strModel    = TLUtility.getModelName();
		String strEmbeded  = (TLUtility.isSystemApplication(m_context)) ? "Y" : "N";
		String strOperator = TLUtility.getCarrier();

		TLTrace.Debug("++ strModel : " + strModel);
		TLTrace.Debug("++ strEmbeded : " + strEmbeded);
		TLTrace.Debug("++ strOperator : " + strOperator);

		writeString(aybyBuf, strModel, SIZE_MODEL_CD);
		writeString(aybyBuf, strEmbeded, 1);
		// The carrier field is fixed at three bytes: longer values are cut and shorter ones are
		// zero-padded.
		writeString(aybyBuf, strOperator, 3);

		return m_nOffset;
	}

	public void parseBytes(byte[] aybyBuf, int nLen, TLData epData) {

		TLTrace.Debug(">> EPProtCheckDeviceInfo::parseBytes()");

		super.parseBytes(aybyBuf, nLen);

		// When the server reports a protocol error, the body is not read and epData is left
		// unchanged.
		if (m_nRespProtErr != 0) {

			TLTrace.dumpStack();
			TLTrace.Debug("-- return");

		} else {

			// The caller must pass a TLCheckDeviceInfoData, or this cast throws
			// ClassCastException.
			TLCheckDeviceInfoData checkDeviceInfoData = (TLCheckDeviceInfoData) epData;

			String strDeviceCode = readString(aybyBuf, SIZE_DEVICECODE);
			String strOMDType    = readString(aybyBuf, 1);

			checkDeviceInfoData.setDeviceCode(strDeviceCode);
			checkDeviceInfoData.setOMDType(strOMDType);
		}
	}

	// ------------------------------------------------------------------------
	@Override
	public void dump(String strTab) {
		
		TLTrace.Debug(">> TLProtCheckDeviceInfo::dump()");
		super.dump(strTab + "\t\t");
	}
}
