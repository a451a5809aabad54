/*
 * Requests seed application version data. The request is the base header followed by a fixed type
 * string, the device MAC address and the OS version. The response body is a 4-byte record count
 * and then fixed 621-byte records. Each record that fits fully in the buffer becomes a TLProduct,
 * added to the vector owned by the TLSeedAppVerData passed in.
 */
package com.skt.skaf.shared.protocol;

import android.content.Context;

import com.skt.skaf.shared.data.TLData;
import com.skt.skaf.shared.data.TLSeedAppVerData;
import com.skt.skaf.shared.data.primitive.TLProduct;
import com.skt.skaf.shared.finals.TLTrace;
import com.skt.skaf.shared.finals.TLUtility;

import java.util.Vector;

public class TLProtSeedAppNewVer extends TLProtBase {

	private Context m_context = null;

	public TLProtSeedAppNewVer(Context context) {

		TLTrace.Debug(">> EPProtSeedAppNewVer::EPProtSeedAppNewVer()");

		m_nCommand = REQ_SEED_APP_NEW_VER;
		m_context = context;
	}

	// ------------------------------------------------------------------------
	@Override
	public int toBytes(byte[] aybyBuf) {

		TLTrace.Debug(">> EPProtSeedAppNewVer::toBytes()");

		// The base header must be written first, because the three fields below continue from the
		// cursor it leaves.
		super.toBytes(aybyBuf);

		String strDMType = "DP12002";
		
		String strMACAddr = TLUtility.getMACAddress(m_context);
		String strOSVersion = TLUtility.getOSVersion();
		
		// The type string is written into SIZE_SEED_TYPE bytes and is truncated or zero-padded to
		// that width.
		writeString(aybyBuf, strDMType, SIZE_SEED_TYPE);
		writeString(aybyBuf, strMACAddr, SIZE_MDN_MACADDRESS);
		writeString(aybyBuf, strOSVersion, SIZE_OSVERSION);

		return m_nOffset;
	}

	public void parseBytes(byte[] aybyBuf, int nLen, TLData epData) {

		TLTrace.Debug(">> EPProtSeedAppNewVer::parseBytes()");
		super.parseBytes(aybyBuf, nLen);
		
		if (m_nRespProtErr != 0) {

			TLTrace.dumpStack();
			TLTrace.Debug("-- return");

		} else {

			TLSeedAppVerData dtSeedAppVer = (TLSeedAppVerData) epData;
			// Products are added to this vector without clearing it, so entries from earlier
			// parses remain.
			Vector<TLProduct> vecSeedInfo = dtSeedAppVer.getProductVec();

			int nSeedInfoCount = readInt(aybyBuf, 4);
			TLTrace.Debug("++ nSeedInfoCount=%d", nSeedInfoCount);

			// 1+10+10+128+4+256+7+4+200+1 = 621. This sum assumes each size constant below matches
			// the width noted beside it; if one changes, this total must change too.
			final int nSeedInfoSize = 1 + 10 + 10 + 128 + 4 + 256 + 7 + 4 + 200 + 1;

			// The loop stops at the stated count or when a whole record no longer fits. Example:
			// with a 1250-byte buffer, the cursor starts at 8; 629 and 1250 both fit, the third
			// record does not, so only two products are added.
			for (int i = 0; i < nSeedInfoCount && m_nOffset + nSeedInfoSize <= aybyBuf.length; i++) {

				TLTrace.Debug("++ [%d]", i);

				// Every field is read in wire order, even ones that are not kept, because each
				// read moves the shared cursor.
				String strInstStat = readString(aybyBuf, 1); // max: 1
				String strProdID   = readString(aybyBuf, SIZE_PROD_ID); // max: 10
				String strAID = readString(aybyBuf, 10); // max: 10
				String strPackageName = readString(aybyBuf, SIZE_PROD_PACKAGE_NAME); // max: 128
				int verCode = readInt(aybyBuf, 4); // 4
				String strTitle = readString(aybyBuf, 256); // max: 256
				String strVer = readString(aybyBuf, 7); // max: 7
				int nSeedFSize = readInt(aybyBuf, 4); // max: 4
				String strOSVer = readString(aybyBuf, SIZE_SEED_OS_VERSION); // max: 200
				String strPriority = readString(aybyBuf, 1); // max: 1

				TLProduct prod = new TLProduct();
				prod.setProdID(strProdID);
				prod.setAID(strAID);
				prod.setPackageNM(strPackageName);
				prod.setVersionCode(verCode);
				prod.setTitle(strTitle);
				prod.setVer(strVer);
				prod.setOSVersion(strOSVer);
				vecSeedInfo.add(prod);
			}
		}
	}

	// ---------------------------------------------------------------------------
	@Override
	public void dump(String strTab) {

		TLTrace.Debug(">> TLProtSeedAppNewVer::dump()");
		super.dump(strTab + "\t\t");
	}
}
