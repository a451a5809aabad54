/*
 * Requests the seed application version list. The request body is just the common header. The
 * response is a 4-byte count followed by fixed 211-byte records holding an install-state byte,
 * image URL, product id, AID, title, version, size and priority. Each record that fits fully in
 * the buffer becomes a TLProduct, added to the TLSeedAppVerData vector.
 */
package com.skt.skaf.shared.protocol;

import com.skt.skaf.shared.data.TLData;
import com.skt.skaf.shared.data.TLSeedAppVerData;
import com.skt.skaf.shared.data.primitive.TLProduct;
import com.skt.skaf.shared.finals.TLTrace;

import java.util.Vector;

public class TLProtSeedAppVer extends TLProtBase {
	
	public TLProtSeedAppVer() {

		TLTrace.Debug(">> EPProtSeedAppVer::EPProtSeedAppVer()");
		
		m_nCommand = REQ_SEED_APP_VER;
	}

	// ------------------------------------------------------------------------
	@Override
	public int toBytes(byte[] aybyBuf) {

		TLTrace.Debug(">> EPProtSeedAppVer::toBytes()");
		
		// No fields follow the header, so the frame length is the cursor left by the base class.
		super.toBytes(aybyBuf);
		
		return m_nOffset;
	}

	public void parseBytes(byte[] aybyBuf, int nLen, TLData epData) {

		TLTrace.Debug(">> EPProtSeedAppVer::parseBytes()");
		
		super.parseBytes(aybyBuf, nLen);

		// A nonzero protocol error skips the body, so the caller's vector stays as it was.
		if (m_nRespProtErr != 0) {
			
			TLTrace.dumpStack();
			TLTrace.Debug("-- return");

		} else {
			
			TLSeedAppVerData dtSeedAppVer = (TLSeedAppVerData) epData;
			Vector<TLProduct> vecSeedInfo = dtSeedAppVer.getProductVec();

			int nSeedInfoCount = readInt(aybyBuf, 4);
			TLTrace.Debug("++ nSeedInfoCount=%d", nSeedInfoCount);

			// 1+128+10+10+50+7+4+1 = 211, which assumes SIZE_PROD_IMAGE_URL, SIZE_PROD_ID and
			// SIZE_PROD_TITLE are 128, 10 and 50.
			final int nSeedInfoSize = 1 + 128 + 10 + 10 + 50 + 7 + 4 + 1;

			// A count larger than the data present adds only the records that fit: starting at
			// offset 8 with a 430-byte buffer, one record (ending at 219) fits and the next
			// (ending at 430) also fits, giving two products.
			for (int i = 0; i < nSeedInfoCount && m_nOffset + nSeedInfoSize <= aybyBuf.length; i++) {

				TLTrace.Debug("++ [%d]", i);

				String strInstStat = readString(aybyBuf, 1); // max: 1
				String strImgUrl   = readString(aybyBuf, SIZE_PROD_IMAGE_URL); // max: 128
				String strProdID   = readString(aybyBuf, SIZE_PROD_ID); // max: 10
				String strAID      = readString(aybyBuf, 10); // max: 10
				String strTitle    = readString(aybyBuf, SIZE_PROD_TITLE); // max: 50
				String strVer      = readString(aybyBuf, 7); // max: 7
				int    nSeedFSize  = readInt(aybyBuf, 4); // 4
				String strPriority = readString(aybyBuf, 1); // max:1

				TLProduct prod        = new TLProduct();
				prod.setImgURL(strImgUrl);
				prod.setProdID(strProdID);
				prod.setTitle(strTitle);
				prod.setAID(strAID);
				prod.setVer(strVer);
				vecSeedInfo.add(prod);
			}
		}
	}

	// ---------------------------------------------------------------------------
	@Override
	public void dump(String strTab) {

		TLTrace.Debug(">> EPProtSeedAppVer::dump()");
		super.dump(strTab + "\t\t");
	}
}
