/*
 * Keeps an ordered list of products and looks up a product ID or version string by AID, returning
 * the first product whose AID matches. init() tags the record with the seed-app-version data ID,
 * resets every product and then empties the list, while initImgData() only releases product
 * images. clone() builds a new instance whose list holds a clone of each product.
 */
package com.skt.skaf.shared.data;

import com.skt.skaf.shared.data.primitive.TLProduct;
import com.skt.skaf.shared.finals.TLTrace;

import java.util.Vector;

/**
 * Seed app version information ( AID, product ID and version per product )
 */
public class TLSeedAppVerData extends TLData {
	/**
	 * Products in insertion order; getProductVec() returns this same Vector, so callers fill or
	 * change the list by mutating it directly.
	 */
	private Vector<TLProduct> m_vecProduct = new Vector<TLProduct>();

	public Vector<TLProduct> getProductVec() {
		return m_vecProduct;
	}

	/**
	 * Linear scan that stops at the first product whose AID equals strAID; returns null when
	 * nothing matches or strAID is null. Example: with AIDs "A" then "B", getProductID("B") checks
	 * index 0, matches at index 1 and returns that product's ID.
	 */
	public String getProductID(String strAID) {
		String strPID = null;
		int nCount = m_vecProduct.size();
		for (int i = 0; i < nCount; i++) {
			TLProduct prod = m_vecProduct.get(i);

			if (prod.getAID().equals(strAID)) {
				strPID = prod.getProdID();
				break;
			}
		}
		return strPID;
	}

	/**
	 * Same first-match scan as getProductID(), but returns the string version, not the numeric
	 * version code.
	 */
	public String getVersion(String strAID) {
		String strVersion = null;
		int nCount = m_vecProduct.size();
		for (int i = 0; i < nCount; i++) {
			TLProduct prod = m_vecProduct.get(i);

			if (prod.getAID().equals(strAID)) {
				strVersion = prod.getVer();
				break;
			}
		}
		return strVersion;
	}

	@Override
	public void init() {
		super.init();

		TLTrace.Debug(">> EPSeedAppVerData::init()");
		// Assigned after super.init(), so this ID is the one left when init() returns.
		m_nDataID = ID_SEED_APP_VER;

		if (m_vecProduct != null) {
			TLTrace.Debug("++ m_vecProduct.size()=%d",
					m_vecProduct.size());
			for (int i = 0; i < m_vecProduct.size(); i++) {
				TLProduct prod = m_vecProduct.elementAt(i);
				prod.init();
			}
		}
		// Cleared only after each product's own init() has run, so every image is released before
		// the references are dropped; later lookups return null.
		m_vecProduct.removeAllElements();
	}

	public void initImgData() {
		
		if (m_vecProduct != null) {
			TLTrace.Debug("++ m_vecProduct.size()=%d",
					m_vecProduct.size());
			for (int i = 0; i < m_vecProduct.size(); i++) {
				TLProduct prod = m_vecProduct.elementAt(i);
				prod.initImgData();
			}
		}
		return;
	}

	@Override
	public void dump(String strTab) {

		TLTrace.Debug(">> EPSeedAppVerData::dump()");
		super.dump(strTab);

		TLTrace.Debug("++ m_vecProduct.size()=%d",
				m_vecProduct.size());
		for (int i = 0; i < m_vecProduct.size(); i++) {
			TLProduct prod = m_vecProduct.elementAt(i);
			TLTrace.Debug("++ [%d]", i);
			prod.dump("\t\t");
		}
	}

	/**
	 * Appends a clone of each product here to the target's list, keeping any entries the target
	 * already had; clone() passes a fresh instance, so the two lists end up the same length.
	 */
	protected void copy(TLSeedAppVerData categoryMainData)
	{
		super.copy(categoryMainData);
		int nSize = m_vecProduct.size();
		Vector<TLProduct> vecProduct = categoryMainData.getProductVec();
		for(int i=0;i<nSize;++i){
			TLProduct tmpProduct = m_vecProduct.elementAt(i);
			vecProduct.add(tmpProduct.clone());
		}
	}
	
	@Override
	public TLSeedAppVerData clone() {
		TLSeedAppVerData categoryMainData = new TLSeedAppVerData();
		this.copy(categoryMainData);
		return categoryMainData;
	}
}
