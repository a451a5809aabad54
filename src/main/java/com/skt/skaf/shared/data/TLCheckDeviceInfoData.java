/*
 * Carries a device code and a type string on top of the ID and flags kept by TLData. init, dump,
 * copy and clone each call the TLData version first and then handle these two fields.
 */
package com.skt.skaf.shared.data;

import com.skt.skaf.shared.finals.TLTrace;

public class TLCheckDeviceInfoData extends TLData {

    private String m_strDeviceCode             = null;
    private String m_strOMDType                 = null;


    public String getDeviceCode() {
        return m_strDeviceCode;
    }

    public void setDeviceCode(String strCode) {
        m_strDeviceCode = strCode;
    }

    public String getOMDType() {
        return m_strOMDType;
    }

    public void setOMDType(String strType) {
        m_strOMDType = strType;
    }

    @Override
    public void init() {
        super.init();
        TLTrace.Debug(">> TLCheckDeviceInfoData::init()");
        // super.init has already cleared the valid and cache flags. Until init runs, getID returns
        // the base default of -1 and both strings are null.
        m_nDataID  = ID_CHECK_DEVICE_INFO;

        m_strDeviceCode = "";
        m_strOMDType    = "";
    }

    @Override
    public void dump(String strTab) {
        TLTrace.Debug(">> TLCheckDeviceInfoData::dump()");
        super.dump(strTab);
        TLTrace.Debug("++%s m_strDeviceCode =%s", strTab, m_strDeviceCode);
        TLTrace.Debug("++%s m_strOMDType    =%s", strTab, m_strOMDType );
    }

    /**
     * This overloads copy(TLData) rather than overriding it, so it runs only when the argument is
     * typed TLCheckDeviceInfoData, as in clone below.
     */
    protected void copy(TLCheckDeviceInfoData checkDeviceInfoData) {
        super.copy(checkDeviceInfoData);
        checkDeviceInfoData.m_strDeviceCode = m_strDeviceCode;
        checkDeviceInfoData.m_strOMDType    = m_strOMDType;
    }

    @Override
    public TLCheckDeviceInfoData clone() {
        TLCheckDeviceInfoData checkDeviceInfoData = new TLCheckDeviceInfoData();
        copy(checkDeviceInfoData);
        return checkDeviceInfoData;
    }
}
