/*
 * Gathers device facts for a download client: phone number, network state, storage sizes and
 * paths, installed packages, and a 25-character profile string from which a four-character model
 * code is cut. Most device-dependent answers flow from getUAProfileData through getModelCode,
 * which then drives getModelName, getVendor, isSupportSubMemory, getExternalMemoryPath and the
 * foreign and unsupported checks. Each of those calls rebuilds the profile from scratch, including
 * a carrier lookup through the context held by TLProtManager. acquireLockWifi and releaseWifi
 * share two static lock fields and are meant to be called in pairs. The remaining methods are
 * independent helpers for tag values in XML text, URL parts, hex strings and byte copies.
 */
package com.skt.skaf.shared.finals;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.telephony.TelephonyManager;

import com.skt.skaf.shared.manager.TLProtManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.Key;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class TLUtility 
{
	/**
	 * Held between acquireLockWifi and releaseWifi; null means no lock is held, which is how
	 * acquireLockWifi avoids creating a second one.
	 */
	private static WifiManager.WifiLock m_wlWifiLock 	= null;
	/**
	 * Partial wake lock paired with m_wlWifiLock, following the same null-means-free rule.
	 */
	private static PowerManager.WakeLock m_wlWakeLock 	= null;
	
	/**
	 * Last-resort profile, used only when the model table, the system file and the reflective
	 * lookup all leave the profile empty. Callers must assign it before getUAProfileData runs for
	 * it to have any effect.
	 */
	public static String m_strUAProfileData = "";

	/**
	 * Reads the SIM line-1 number and replaces every "+82" with "0", so "+82XYZ" becomes "0XYZ".
	 * Returns null when the telephony service is absent or reports no number, and returns an empty
	 * string unchanged.
	 */
	public static String getMDN(Context context)
	{
		TLTrace.Debug(">> DLUtility::getPhoneNumber()");

		String strMDN = null;			
		
		TelephonyManager systemService = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		if( systemService != null )
		{
			strMDN = systemService.getLine1Number();

			TLTrace.Debug("++ strMDN = %s", strMDN);
			
			if( strMDN != null && strMDN.equals("") != true )
			{
				strMDN = strMDN.replace("+82", "0");
			}
		}

		TLTrace.Debug("-- return( strMDN=%s )", strMDN);
		
		return strMDN;
	}
	
	public static String getMACAddress(Context context)
	{
		TLTrace.Debug(">> TLUtilSys::getMACAddress()");
		
		// The Wi-Fi service and its connection info are used without null checks, so either being
		// null throws to the caller.
		WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
		String strMACAddress = wifiInfo.getMacAddress();
		
		TLTrace.Debug("-- return( strMACAddress=%s )", strMACAddress);
		
		return strMACAddress;
	}
	
	/**
	 * Builds the profile in up to four steps: a match of Build.MODEL against a fixed table,
	 * otherwise the first 25 characters of a system file, then a reflective static getUAField,
	 * then m_strUAProfileData. Last of all, any device whose carrier resolves to "NSH" gets one
	 * fixed profile, whatever came before.
	 */
	public static String getUAProfileData() 
	{
		TLTrace.Debug(">> TLUtility :: getUAProfileData()");

		String strUAProfile = "";

		String strModelName = Build.MODEL;
		
		TLTrace.Debug("++ strModelName="+strModelName);
		
		// Each test is a substring search and the first match wins, so order matters. A more
		// specific key must come before a shorter key it contains, as the "S220H" branch precedes
		// "S220"; reordering entries can change which profile a model gets.
		if( strModelName.indexOf("Desire") != -1 )
		{
			if( strModelName.lastIndexOf("HD") != -1 )
				strUAProfile = "0106CKTW45009480800447716";
			else
				strUAProfile = "0106CHT145009480800447716";
		}	
		else if( strModelName.indexOf("A853") != -1 )
		{
			strUAProfile = "0106CMT555009480800447716";
		}	
		else if( strModelName.indexOf("XT720") != -1 )
		{
			strUAProfile = "01062MT494511480854221124";
		}	
		else if( strModelName.indexOf("SU310") != -1 )
		{
			strUAProfile = "0108CLGEC4511320480483316";
		}	
		else if( strModelName.indexOf("MB525") != -1 )
		{
			strUAProfile = "01062MT574511480854221124";
		}
		else if( strModelName.indexOf("X10i") != -1 )
		{
			strUAProfile = "0106CSE0245AD480800447716";
		}	
		else if( strModelName.indexOf("MB501") != -1 )
		{
			strUAProfile = "01067MT5645AD320480221124";
		}	
		else if( strModelName.indexOf("SU370") != -1 )
		{
			strUAProfile = "01083LGED4511320480483316";		
		}	
		else if( strModelName.indexOf("Nexus S") != -1 )
		{
			// For this model and two others below, the profile depends on isOtherCarrier, that is,
			// on which label getCarrier returns for the SIM.
			if( isOtherCarrier() == true )
				strUAProfile = "0108CSSNU50AD480800230016";
			else
				strUAProfile = "0108CSSNL50AD480800230016";
		}	
		else if( strModelName.indexOf("LT15i") != -1 )
		{
			strUAProfile = "0108CSE0650AD480854230016";
		}	
		else if( strModelName.indexOf("Sensation") != -1 )
		{
			strUAProfile = "0108CHT1750AD540960230016";
		}	
		else if( strModelName.indexOf("Nexus One") != -1 )
		{
			if( isOtherCarrier() == true )
				strUAProfile = "0106CKTW124AD480800220016";
			else
				strUAProfile = "0106CHT1124AD480800220016";
		}	
		else if( strModelName.indexOf("A630K") != -1 )
		{
			strUAProfile = "0106CKPWB24AD480800210016";				
		}	
		else if( strModelName.indexOf("M130K") != -1 )
		{
			strUAProfile = "0106CKSWS24AD480800220016";				
		}	
		else if( strModelName.indexOf("M130L") != -1 )
		{
			strUAProfile = "0106CZZAJ24AD480800210016";				
		}	
		else if( strModelName.indexOf("M180L") != -1 )
		{
			strUAProfile = "0106CZZAL27AD600986220016";				
		}	
		else if( strModelName.indexOf("M250L") != -1 )
		{
			strUAProfile = "0106CSP024611480754442216";
		}
		else if( strModelName.indexOf("M250K") != -1 )
		{
			strUAProfile = "0106CSP014611480754442216";
		}
		else if( strModelName.indexOf("A720L") != -1 )
		{
			strUAProfile = "0106CSKX04611480754442216";
		}
		else if( strModelName.indexOf("A710K") != -1 )
		{
			strUAProfile = "0106CSKX14611480754442216";
		}
		else if( strModelName.indexOf("KU3700") != -1 )
		{
			strUAProfile = "01083LGEM4511320480483316";
		}
		else if( strModelName.indexOf("LU3700") != -1 )
		{
			strUAProfile = "01083LGEN4511320480483316";
		}
		else if( strModelName.indexOf("HTC Raider") != -1 )
		{
			strUAProfile = "0106CHT1824AD480800220016";
		}
		else if( strModelName.indexOf("ST18i") != -1 )
		{
			strUAProfile = "01083SE074511320480483316";
		}
		else if( strModelName.indexOf("MB861") != -1 )
		{
			strUAProfile = "0106CMT604611480854221124";
		}
		else if( strModelName.indexOf("KU5900") != -1 )
		{
			strUAProfile = "0108CLGEY4511320480483316";
		}
		else if( strModelName.indexOf("LU6800") != -1 )
		{
			strUAProfile = "0108CLGEZ4511320480483316";
		}
		else if( strModelName.indexOf("LU3000") != -1 )
		{
			strUAProfile = "0108CLGFB4511320480483316";
		}
		else if( strModelName.indexOf("A780L") != -1 )
		{
			strUAProfile = "0106CSKY24611480754442216";
		}
		else if( strModelName.indexOf("A725L") != -1 )
		{
			strUAProfile = "0106CSKY14611480754442216";
		}
		else if( strModelName.indexOf("A770K") != -1 )
		{
			strUAProfile = "0106CSKX34611480754442216";
		}
		else if( strModelName.indexOf("A750K") != -1 )
		{
			strUAProfile = "0106CSKX24611480754442216";
		}
		else if( strModelName.indexOf("M290K") != -1 )
		{
			strUAProfile = "01083SP044511320480483316";
		}
		else if( strModelName.indexOf("M220L") != -1 )
		{
			strUAProfile = "0106CZZAW24AD480800220016";
		}
		else if( strModelName.indexOf("LU3100") != -1 )
		{
			strUAProfile = "01083LGFC4511320480483316";
		}
		else if( strModelName.indexOf("A690L") != -1 )
		{
			strUAProfile = "01083SKY04511320480483316";
		}
		else if( strModelName.indexOf("X515E") != -1 )
		{
			strUAProfile = "0108CKTW550AD720280230016";
		}
		else if( strModelName.indexOf("S710E") != -1 )
		{
			strUAProfile = "0108CHT2150AD720280230016";
		}
		else if( strModelName.indexOf("T100K") != -1 )
		{
			strUAProfile = "0108CSKY350AD720280230016";
		}
		else if( strModelName.indexOf("LU6200") != -1 )
		{
			strUAProfile = "0108CLGFD50AD720280230016";
		}
		else if( strModelName.indexOf("E120L") != -1 )
		{
			strUAProfile = "0108CT00150AD720280230016";
		}
		else if( strModelName.indexOf("E160K") != -1 )
		{
			strUAProfile = "0108CSP0650AD720280230016";
		}
		else if( strModelName.indexOf("E120K") != -1 )
		{
			strUAProfile = "0108CSP0750AD720280230016";
		}
		else if( strModelName.indexOf("A810K") != -1 )
		{
			strUAProfile = "0108CSKY450AD720280230016";
		}
		else if( strModelName.indexOf("S220H") != -1 )
		{
			strUAProfile = "0108CKKWJ50AD720280230016";
		}
		else if( strModelName.indexOf("A775C") != -1 )
		{
			strUAProfile = "0108CSKY650AD720280230016";
		}
		else if( strModelName.indexOf("Galaxy Nexus") != -1 )
		{
			if( isOtherCarrier() == true )
				strUAProfile = "0106CSP0524AD480800220016";
			else
				strUAProfile = "0108CSSO050AD720280230016";
		}
		else if( strModelName.indexOf("LU5400") != -1 )
		{
			strUAProfile = "0108CLGFI50AD720280230016";
		}
		else if( strModelName.indexOf("KU5400") != -1 )
		{
			strUAProfile = "0108CLGFF50AD720280230016";
		}
		else if( strModelName.indexOf("M340L") != -1 )
		{
			strUAProfile = "0108CT00450AD720280230016";
		}
		else if( strModelName.indexOf("M340K") != -1 )
		{
			strUAProfile = "0108CSP0950AD720280230016";
		}
		else if( strModelName.indexOf("LU6500") != -1 )
		{
			strUAProfile = "0108CLGFJ50AD720280230016";
		}
		else if( strModelName.indexOf("I-L1") != -1 )
		{
			strUAProfile = "0108CT00350AD720280230016";
		}
		else if( strModelName.indexOf("A820L") != -1 )
		{
			strUAProfile = "0108CSKY750AD720280230016";
		}
		else if( strModelName.indexOf("S300") != -1 )
		{
			strUAProfile = "0108CKKWK50AD720280230016";
		}
		else if( strModelName.indexOf("X315E") != -1 )
		{
			strUAProfile = "0108CHT2250AD720280230016";
		}
		else if( strModelName.indexOf("XT910K") != -1 )
		{
			strUAProfile = "0108CMT6350AD720280230016";
		}
		else if( strModelName.indexOf("F100L") != -1 )
		{
			strUAProfile = "0108CLGFY50AD720280230016";
		}
		else if( strModelName.indexOf("F120L") != -1 )
		{
			strUAProfile = "0108CLGFL50AD720280230016";
		}
		else if( strModelName.indexOf("F120K") != -1 )
		{
			strUAProfile = "0108CLGFG50AD720280230016";
		}
		else if( strModelName.indexOf("EV-S100") != -1 )
		{
			strUAProfile = "0108CT00850AD720280230016";
		}
		else if( strModelName.indexOf("S120") != -1 )
		{
			strUAProfile = "0108CT00950AD720280230016";
		}
		else if( strModelName.indexOf("S200") != -1 )
		{
			strUAProfile = "0108CT01050AD720280230016";
		}
		else if( strModelName.indexOf("S220") != -1 )
		{
			strUAProfile = "0108CT01150AD720280230016";
		}
		else if( strModelName.indexOf("A830K") != -1 )
		{
			strUAProfile = "0108CT01350AD720280230016";
		}
		else if( strModelName.indexOf("A830L") != -1 )
		{
			strUAProfile = "0108CT01450AD720280230016";
		}
		else if( strModelName.indexOf("S330") != -1 )
		{
			strUAProfile = "0108CT01250AD720280230016";
		}
		else if( strModelName.indexOf("F160K") != -1 )
		{
			strUAProfile = "0108CT01550AD720280230016";
		}
		else if( strModelName.indexOf("F160L") != -1 )
		{
			strUAProfile = "0108CT01650AD720280230016";
		}
		else if( strModelName.indexOf("E170L") != -1 )
		{
			strUAProfile = "0108CT01750AD720280230016";
		}
		else if( strModelName.indexOf("E170K") != -1 )
		{
			strUAProfile = "0108CSP0B50AD720280230016";
		}
		else if( strModelName.indexOf("E210K") != -1 )
		{
			strUAProfile = "0108CSP0A50AD720280230016";
		}
		else if( strModelName.indexOf("E210L") != -1 )
		{
			strUAProfile = "0108CT01850AD720280230016";
		}
		else if( strModelName.indexOf("E250K") != -1 )
		{
			strUAProfile = "0108CSP0D50AD720280230016";
		}
		else if( strModelName.indexOf("E250L") != -1 )
		{
			strUAProfile = "0108CT01950AD720280230016";
		}
		else if( strModelName.indexOf("F180K") != -1 )
		{
			strUAProfile = "0108CLGFS50AD720280230016";
		}
		else if( strModelName.indexOf("F180L") != -1 )
		{
			strUAProfile = "0108CT02150AD720280230016";
		}
		else if( strModelName.indexOf("F200K") != -1 )
		{
			strUAProfile = "0108CLGFT50AD720280230016";
		}
		else if( strModelName.indexOf("F200L") != -1 )
		{
			strUAProfile = "0108CT02250AD720280230016";
		}
		else if( strModelName.indexOf("A850K") != -1 )
		{
			strUAProfile = "0108CSKY850AD720280230016";
		}
		else if( strModelName.indexOf("A850L") != -1 )
		{
			strUAProfile = "0108CT02050AD720280230016";
		}
		else if( strModelName.indexOf("E100") != -1 )
		{
			strUAProfile = "0108CKKWL50AD720280230016";
		}
		else if( strModelName.indexOf("MZ601") != -1 )
		{
			strUAProfile = "01062MT594511480854221124";
		}
		else if( strModelName.indexOf("E140L") != -1 )
		{
			strUAProfile = "0108CT00550AD720280230016";
		}
		else if( strModelName.indexOf("E140K") != -1 )
		{
			strUAProfile = "01062T0064511480854221124";
		}
		else if( strModelName.indexOf("M380K") != -1 )
		{
			strUAProfile = "01062T0074511480854221124";
		}
		else if( strModelName.indexOf("M480K") != -1 )
		{
			strUAProfile = "01062SP0C4511480854221124";
		}
		else
		{
			// Any model not in the table reads its profile from this system file, keeping only the
			// first 25 characters of the first line.
			String strPath = "/system/skt/ua/uafield.dat";
			
			File in = new File(strPath);
			if (in != null) 
			{
				try {
					FileReader fileRead = new FileReader(in);
					if (fileRead != null) 
					{
						BufferedReader bufferRead = new BufferedReader(fileRead);
						if (bufferRead != null) 
						{
							// An empty file makes readLine return null, and a line shorter than 25
							// characters makes substring throw. Both land in the bare catch,
							// leaving the profile empty so the later fallbacks run. The readers
							// are closed only on this success path.
							strUAProfile = bufferRead.readLine().substring(0,25);

							bufferRead.close();
							fileRead.close();
						}

					}
				} catch (FileNotFoundException e) {
					TLTrace.Error("Downloader", "File Not Found : " + strPath);
				} catch (IOException e) {
					TLTrace.Error("Downloader", "File Read Error."+strPath);
				}
				catch (Exception e)
				{
				}
			}				
		}
		
		if (strUAProfile == null || strUAProfile.equals(""))
		{
			strUAProfile = "";

			try {
				// getMethod finds only public methods, and invoke with a null receiver works only
				// if getUAField is static. Any failure is swallowed, including a missing method, a
				// non-static method or a non-String result, which leaves "" for the next fallback.
				Method invMethod = TelephonyManager.class.getMethod("getUAField");
				strUAProfile = (String) invMethod.invoke(null);
			}
			catch(Exception ex)
			{
			}			
 		}

		if (strUAProfile == null || strUAProfile.equals(""))
		{
			strUAProfile = m_strUAProfileData;
 		}
		
		// getCarrier returns "NSH" for an operator code outside the expected prefix or not
		// recognised. For such devices this override replaces every earlier result.
		String strCarrier = TLUtility.getCarrier();
		if( strCarrier.equals("NSH") == true )
			strUAProfile = "0108C999950AD720280230016";
		
		TLTrace.Debug("-- return ( strUAProfile : "+strUAProfile+" )");
		
		return strUAProfile;
	}
	
	/**
	 * Returns characters 5 to 8 of the profile, so a profile beginning "ABCDEFGHIJ" gives "FGHI".
	 * A profile shorter than 9 characters, including the empty one, throws inside the try; the
	 * result is then "" and every model-code comparison elsewhere fails. Each call rebuilds the
	 * profile, so callers that test the code several times repeat the file read and carrier
	 * lookup.
	 */
	public static String getModelCode()
	{
		TLTrace.Debug(">> DLUtility::getModelCode()");

		String strModelCode = "";
		
		String strUAProfileData = getUAProfileData();
		
		try
		{
			strModelCode = strUAProfileData.substring(5, 9);
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		TLTrace.Debug("-- return( strModelCode=%s )", strModelCode);
		
		return strModelCode;
	}
	
	/**
	 * Six model codes map to fixed display names; every other code, including "", falls back to
	 * Build.MODEL.
	 */
	public static String getModelName()
	{
		TLTrace.Debug(">> DLUtility::getModelName()");

		String strRetVal ="";
		
		String strModelCode = getModelCode();
		
		if( strModelCode.equals("SK97") )
		{
			strRetVal = "IM-A600S";
		}
		else if( strModelCode.equals("SKB1") )
		{
			strRetVal = "IM-A650S";
		}
		else if( strModelCode.equals("LGEF") )
		{
			strRetVal = "LG-SU660";
		}
		else if( strModelCode.equals("SSMF") )
		{
			strRetVal = "SHW-M110S";
		}
		else if( strModelCode.equals("SSMO") )
		{
			strRetVal = "SHW-M190S";
		}
		else if( strModelCode.equals("XXC3") )
		{
			strRetVal = "SK-S100";
		}
		else
		{
			strRetVal = Build.MODEL;
		}

		TLTrace.Debug("-- return( bRetVal=%s )", strRetVal);
		
		return strRetVal;
	}

	/**
	 * True only when Wi-Fi is switched on and the connection info reports a non-null SSID. This is
	 * the same test isEnableWifi makes, without the logging.
	 */
	public static boolean isUsingWifi(Context context)
	{
		WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wInfo = wifiMgr.getConnectionInfo();
			
		if( wifiMgr.isWifiEnabled() == true && wInfo.getSSID() != null )
			return true;
		
		return false;
	}
	
	public static boolean isUsingMobile(Context context)
	{
		TLTrace.Debug(">> DLUtility::isUsingMobile()");
		
		ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        
		// a device without a mobile radio has no such network
		NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		boolean isUsingMobile = info != null && info.isConnectedOrConnecting();
        
		TLTrace.Debug("-- return( isUsingMobile=%b )  : ", isUsingMobile);
        
		return isUsingMobile;
	}
	
	/**
	 * Picks the folder name of the removable card under the external storage root. Model codes
	 * starting "LG" use one name. Others choose by getOSVersion, which must equal exactly "2.1":
	 * "2.1-update1" is trimmed to "2.1" and qualifies, while "2.2" does not.
	 */
	public static String getSdCardName() 
	{
		String strName;
		
		if( getModelCode().startsWith("LG") == true )
		{
			strName = "_ExternalSD";
		}
		else
		{
			if( getOSVersion().equals("2.1") == true )
				strName = "sd";
			else
				strName = "external_sd";
			
			TLTrace.Debug("-- return() strName : "+strName);
		}

		return strName;
	}
	
	/**
	 * Returns the external storage root itself unless isSupportSubMemory is true, in which case a
	 * model-specific suffix is applied. With root "/mnt/sdcard", code "MT58" gives
	 * "/mnt/sdcard-ext", "XXC6" gives "/mnt/sdcard/ext_sd", and "KKWJ" uses the root's parent,
	 * "/mnt/external_sd". Every getModelCode call here rebuilds the profile.
	 */
	public static String getExternalMemoryPath()
	{
		TLTrace.Debug(">> EPUtilSys::getExternalMemoryPath()");
				
		File path = Environment.getExternalStorageDirectory();

		TLTrace.Debug( "++ path.getPath() : " + path.getPath() );		
			
		String strPath = "";
		
		if( isSupportSubMemory() == true )
		{
			if( getModelCode().equals("MT58") || getModelCode().equals("MT62") )
			{
				strPath = path.getPath() + "-ext";
			}
			else if( getModelCode().equals("XXC6") )
			{
				strPath = path.getPath() + "/ext_sd";
			}
			else if( getModelCode().equals("HT18") )
			{
				strPath = path.getPath() + "/ext_sd";
			}
			else if( getModelCode().equals("KKWJ") )	//	S220H
			{
				strPath = path.getParent() + "/external_sd";
			}
			else
			{
				// Every other model on the sub-memory list uses the folder name from getSdCardName
				// directly under the root.
				strPath = path.getPath() + "/" + getSdCardName();
			}
		}
		else
		{
			strPath = path.getPath();
		}

		TLTrace.Debug("-- strPath = %s", strPath);
		
		return strPath;
	}
	
	/**
	 * Membership in this fixed list of model codes decides whether a removable card is assumed.
	 * The list drives both getExternalMemoryPath and getAvailableSubMemorySize, so adding a code
	 * changes both. The empty code from a short profile never matches.
	 */
	public static boolean isSupportSubMemory()
	{
		TLTrace.Debug(">> DLUtility::isSupportSubMemory()");
		
		boolean bRetVal = false;

		String	strModelCode = getModelCode();
		
		if( strModelCode.equals("SSMF") 		|| strModelCode.equals("SSNC") 			|| strModelCode.equals("SSMO")	
		 || strModelCode.equals("SSNE") 		|| strModelCode.equals("SSNT")			|| strModelCode.equals("ZZAL")
		 || strModelCode.equals("MT58") 		|| strModelCode.equals("MT62") 			|| strModelCode.equals("LGEF")
		 || strModelCode.equals("XXC6") 		|| strModelCode.equals("SKB7")			|| strModelCode.equals("LGEI")			
		 || strModelCode.equals("SSNW")			|| strModelCode.equals("SSNY")			|| strModelCode.equals("SSNZ")			|| strModelCode.equals("LGER")
		 || strModelCode.equals("SP01")			|| strModelCode.equals("SP02")			|| strModelCode.equals("SKB9")			|| strModelCode.equals("SKB8")
		 || strModelCode.equals("LGES")			|| strModelCode.equals("LGEW")			|| strModelCode.equals("HT18")			|| strModelCode.equals("LGEZ")
		 || strModelCode.equals("LGEY")			|| strModelCode.equals("MT60")			|| strModelCode.equals("SKY2")			|| strModelCode.equals("SKX3")
		 || strModelCode.equals("SSNL")			|| strModelCode.equals("SSNU")			|| strModelCode.equals("SSO0")			|| strModelCode.equals("T001")
		 || strModelCode.equals("T002")			|| strModelCode.equals("SKY3")			|| strModelCode.equals("SP06")			|| strModelCode.equals("SP07")
		 || strModelCode.equals("SKY4")			|| strModelCode.equals("SP05")			|| strModelCode.equals("KKWJ")			|| strModelCode.equals("SKY6")
		 || strModelCode.equals("SSOA")			|| strModelCode.equals("SSR6")			|| strModelCode.equals("LGEX")			|| strModelCode.equals("LGEV")
		 || strModelCode.equals("SKBA")			|| strModelCode.equals("SSR7")			|| strModelCode.equals("SSNV") 			|| strModelCode.equals("SSPS")
		 || strModelCode.equals("MT59")
		)
		{
			bRetVal = true;
		}

		TLTrace.Debug("-- return( bRetVal=%b )", bRetVal);

		return bRetVal;
	}
	
	public static long getAvailableInternalMemorySize() 
	{
		TLTrace.Debug(">> DLUtility::getAvailableInternalMemorySize()");
				
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
				
		// The block size and count are widened to long before multiplying, so a large partition
		// does not overflow the product.
		long  lBlockSize = stat.getBlockSize();
		long  lAvailableBlocks = stat.getAvailableBlocks();
		
		// Subtracts a fixed 10 MiB (10,485,760 bytes) from the free space and clamps at zero. With
		// 4096-byte blocks and 5000 free, 20,480,000 − 10,485,760 = 9,994,240; with 2000 free
		// blocks the difference is negative and 0 is returned.
		long useSystem			= 1024L * 1024L * 10;	//	의무 예약공간 10M			
		long lRetVal = lBlockSize * lAvailableBlocks - useSystem;

		if( lRetVal < 0 )
			lRetVal = 0;		
		
		TLTrace.Debug("-- return( lRetVal=%l )", lRetVal);
				
		return lRetVal;
	}
	
	public static long getTotalInternalMemorySize()
	{
		TLTrace.Debug(">> DLUtility::getTotalInternalMemorySize()");
		
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		
		long  lBlockSize = stat.getBlockSize();
		long  ltotalBlocks = stat.getBlockCount();
		
		// Total bytes of the data partition, with no reserve subtracted, unlike
		// getAvailableInternalMemorySize.
		long lRetVal = lBlockSize * ltotalBlocks;	
		
		TLTrace.Debug("-- return( lRetVal=%l )", lRetVal);
		
		return lRetVal;
	}

	
	public static long getAvailableSubMemorySize()
	{
		TLTrace.Debug(">> DLUtility::getAvailableSubMemorySize()");
		
		// -1 signals a model without a removable card. Otherwise the method measures the free
		// bytes of the external storage root, not of the sub path that getExternalMemoryPath
		// returns.
		long lRetVal = -1;
				
		if( isSupportSubMemory() == true )
		{
			File path = Environment.getExternalStorageDirectory();
	        StatFs stat = new StatFs(path.getPath());
	        	        
	        long lBlockSize = stat.getBlockSize();
	        long lAvailableBlocks = stat.getAvailableBlocks();
	        	        
	        lRetVal = lBlockSize * lAvailableBlocks;
		}
        
		TLTrace.Debug("-- return( lRetVal=%l )", lRetVal);
        
		return lRetVal;
	}

	/**
	 * A package counts as installed when getPackageInfo succeeds; only NameNotFoundException
	 * yields false, and the version name that is read goes unused.
	 */
	public static boolean isInstallApp(Context context, String strPackageName)
	{
		TLTrace.Debug(">> DLUtility::isInstallApp(%s)", strPackageName);
		
		try 
		{
		    PackageInfo i = context.getPackageManager().getPackageInfo(strPackageName, 0 );
		    String versionName = i.versionName;
	    }
		catch(PackageManager.NameNotFoundException e) 
		{
			TLTrace.Debug("-- return( false )");
	    	return false;		
	    }
		
		TLTrace.Debug("-- return( true )");
		
		return true;
	}

	/**
	 * Maps the first two characters of the model code to a vendor label, with "SK" giving "PT" and
	 * "XX" giving "ST". Any other prefix, including the empty code, returns null. getModelCode
	 * never returns null, so the null check always passes.
	 */
	public static String getVendor()
	{		
		TLTrace.Debug(">> DLUtility::getVendor()");
		
		String strVendor = null;
	
		String 	strModelCode = getModelCode();
		
		if( strModelCode != null )
		{
			if( strModelCode.startsWith("SS") == true )
				strVendor = "SS";
			else if( strModelCode.startsWith("MT") == true )
				strVendor = "MT";
			else if( strModelCode.startsWith("LG") == true )
				strVendor = "LG";
			else if( strModelCode.startsWith("SK") == true )
				strVendor = "PT";
			else if( strModelCode.startsWith("XX") == true )
				strVendor = "ST";
			else if( strModelCode.startsWith("HT") == true )
				strVendor = "HT";
			else if( strModelCode.startsWith("SE") == true )
				strVendor = "SE";
		}
		
		return strVendor;
	}
	
	/**
	 * True when the model code is in this fixed list. The list is separate from the one in
	 * isSupportSubMemory, and a code may appear in both.
	 */
	public static boolean isForeignDevice()
	{
		TLTrace.Debug(">> DLUtility::isForeignDevice()");
		
		String strModelCode = getModelCode();
		boolean bRet = false;
		if( strModelCode.equals("HT14") || strModelCode.equals("MT55") || strModelCode.equals("SE02")				
		   || strModelCode.equals("MT57") || strModelCode.equals("MT56") || strModelCode.equals("HT11")
		   || strModelCode.equals("SSNL") || strModelCode.equals("SE06") || strModelCode.equals("SE07")
		   || strModelCode.equals("MT59")
		   || strModelCode.equals("SSO0") || strModelCode.equals("KTW1") || strModelCode.equals("KPWB")
		   || strModelCode.equals("KSWS") || strModelCode.equals("SP01") || strModelCode.equals("SKX1")
		   || strModelCode.equals("LGEM") || strModelCode.equals("SSNU") || strModelCode.equals("SP04")
		   || strModelCode.equals("LGEY") || strModelCode.equals("SKX2") || strModelCode.equals("SKX3") 
		   || strModelCode.equals("MT60") || strModelCode.equals("KTW4") || strModelCode.equals("HT21")
		   || strModelCode.equals("KTW5") || strModelCode.equals("SKY3") || strModelCode.equals("SP06")
		   || strModelCode.equals("SP07") || strModelCode.equals("SKY4") || strModelCode.equals("SP05")
		   || strModelCode.equals("LGFF") || strModelCode.equals("SP09") || strModelCode.equals("KKWK")
		   || strModelCode.equals("HT22") || strModelCode.equals("MT63") || strModelCode.equals("LGFG")
		   || strModelCode.equals("T006") || strModelCode.equals("T007") || strModelCode.equals("T008")
		   || strModelCode.equals("T009") || strModelCode.equals("T010") || strModelCode.equals("T011")
		   || strModelCode.equals("T012") || strModelCode.equals("T013") || strModelCode.equals("T015")
		   || strModelCode.equals("SP0A") || strModelCode.equals("SP0B") || strModelCode.equals("SP0D")
		   || strModelCode.equals("LGFS") || strModelCode.equals("LGFT") || strModelCode.equals("SKY8")
		   || strModelCode.equals("KKWL") || strModelCode.equals("KKWJ") || strModelCode.equals("SKY6")
		   || strModelCode.equals("ZZAL") || strModelCode.equals("ZZAJ") || strModelCode.equals("SP02")
		   || strModelCode.equals("SKX0") || strModelCode.equals("LGEN") || strModelCode.equals("ZZAW")
		   || strModelCode.equals("LGFB") || strModelCode.equals("LGEZ") || strModelCode.equals("LGFC")
		   || strModelCode.equals("SKY0") || strModelCode.equals("SKY1") || strModelCode.equals("SKY2")
		   || strModelCode.equals("LGFD") || strModelCode.equals("T001") || strModelCode.equals("T002")
		   || strModelCode.equals("LGFI") || strModelCode.equals("T004") || strModelCode.equals("LGFJ")
		   || strModelCode.equals("T003") || strModelCode.equals("SKY7") || strModelCode.equals("LGFY")
		   || strModelCode.equals("LGFL") || strModelCode.equals("T005") || strModelCode.equals("T014")
		   || strModelCode.equals("T016") || strModelCode.equals("T017") || strModelCode.equals("T018")
		   || strModelCode.equals("T019") || strModelCode.equals("T021") || strModelCode.equals("T022")
		   || strModelCode.equals("T020")		   
				)
		{
			bRet = true;
		}
		
		TLTrace.Debug("-- return( "+bRet+" )");
		return bRet;
	}

	public static boolean checkSeedInstalled( Context cnxt, String strPackageName )
	{
		TLTrace.Debug(">> DLUtility::checkSeedInstalled()");
		TLTrace.Debug("++ strPackageName : "+strPackageName);

		boolean bRetVal = false;
		
		// Null or empty input returns false before the package list is fetched.
		if( strPackageName == null || strPackageName.equals("") )
		{
			TLTrace.Debug("-- return() bRetVal : "+bRetVal);
			return bRetVal;
		}
		
		PackageManager pm = cnxt.getPackageManager();
		List<ApplicationInfo> appList = pm.getInstalledApplications(0);

		for( int i = 0; i < appList.size(); i ++ )
		{
			ApplicationInfo app = appList.get(i);
			// Matches by substring rather than equality, so "com.a" counts as installed if any
			// package name contains it. The scan stops at the first hit.
			int nIndex = app.packageName.indexOf(strPackageName);
			
			if( nIndex != -1 )
			{
				bRetVal = true;
				break;
			}
		}
		
		TLTrace.Debug("-- return() bRetVal : "+bRetVal);
		
		return bRetVal;		
	}
	
	/**
	 * Returns the installed version name, or "" when the package is missing. versionName may
	 * itself be null for a package that declares none.
	 */
	public static String getApplicationVersion( Context context, String packageName )
	{
		TLTrace.Debug(">> DLUtility::getApplicationVersion()");
		
		String strRetVal = "";
		
		try 
		{
		    PackageInfo i = context.getPackageManager().getPackageInfo(packageName, 0);
		    strRetVal = i.versionName;
	    }
	    catch (PackageManager.NameNotFoundException e) 
	    {
	    }
		
		TLTrace.Debug("-- return() strRetVal : "+strRetVal);
		
		return strRetVal;		
	}
	
    //	return : 0		version is equal	or	version1 is big
    //	return : -1		version1 is small	or	a part of version2 is not digit
    public static int compareVersion(String ver1, String ver2)
    {
    	TLTrace.Debug(">> DLUtility::compareVersion()");
    	
    	TLTrace.Debug("++ ver1 : "+ver1);
    	TLTrace.Debug("++ ver2 : "+ver2);
    	
    	// Identical strings return 0 without parsing, so even non-numeric equal versions compare
    	// as equal; a null ver1 throws to the caller.
    	if( ver1.equals(ver2) == true )
    	{
    		TLTrace.Debug("-- return( 0 )");

    		return 0;
    	}
    	
    	// Splits both strings on dots and compares numeric tokens pairwise, for as many tokens as
    	// ver2 has. "1.2.10" vs "1.2.9" returns 0 at the third token because 10 > 9. "1.2.1" vs
    	// "1.2" returns 0 after two equal tokens, so extra ver1 tokens are ignored. "1.2" vs
    	// "1.2.1" returns -1, because the missing third ver1 token throws and is caught.
    	String strElement;    	
		ArrayList<String> alVerList01 = new ArrayList<String>();
		ArrayList<String> alVerList02 = new ArrayList<String>();

		StringTokenizer st01 = new StringTokenizer(ver1, ".");
		StringTokenizer st02 = new StringTokenizer(ver2, ".");
		
		while( st01.hasMoreElements() )
		{
			strElement = (String)st01.nextElement();
			
			TLTrace.Info("++ strElement1 : "+strElement);
			
			alVerList01.add(strElement);
		}

		while( st02.hasMoreElements() )
		{
			strElement = (String)st02.nextElement();
			
			TLTrace.Info("++ strElement2 : "+strElement);
			
			alVerList02.add(strElement);
		}
		
		int nTokenLen = alVerList02.size();

		TLTrace.Info("++ nTokenLen : "+nTokenLen);
		
		int nLeft;
		int nRight;

		for( int i = 0; i < nTokenLen; i++ )
		{
			try
			{
				// A non-numeric token such as "1a" makes parseInt throw, and the catch turns it
				// into -1, the same result as a smaller version.
				nLeft = Integer.parseInt( alVerList01.get(i) );
				nRight = Integer.parseInt( alVerList02.get(i) );
				
				TLTrace.Info("++ nLeft : "+nLeft);
				TLTrace.Info("++ nRight : "+nRight);
				
				if( nLeft < nRight )
				{
					TLTrace.Debug("-- return( -1 )");

					return -1;
				}
				else if( nLeft > nRight )
				{
					TLTrace.Debug("-- return( 0 )");

					return 0;
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				return -1;
			}
		}

		TLTrace.Debug("-- return( 0 )");

		return 0;		
    }
    
	/**
	 * Keeps at most three characters of the release string, so "4.0.4" gives "4.0" and
	 * "2.1-update1" gives "2.1", while "10" stays "10".
	 */
	public static String getOSVersion()
	{
		String strVersion;
		
		String strRelease = Build.VERSION.RELEASE;
		strVersion = strRelease.length() > 3 ? strRelease.substring(0, 3) : strRelease;
		
		TLTrace.Debug("-- return() strVersion : "+strVersion);
		
		return strVersion;
	}
	
	/**
	 * Repeated calls while the locks are held create nothing new, because each lock is built only
	 * when its field is null.
	 */
	public static void acquireLockWifi( Context context )
	{
		TLTrace.Debug(">> DLUtility::acquireLockWifi()");
		
		if (m_wlWifiLock == null)
		{
			TLTrace.Debug("++ m_wlWifiLock Locked!");
			
			WifiManager	m_wMgrWifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
			
			m_wlWifiLock = m_wMgrWifi.createWifiLock("Downloader");
			// With reference counting off, a single release frees the Wi-Fi lock however often it
			// was acquired.
			m_wlWifiLock.setReferenceCounted(false);
			
			m_wlWifiLock.acquire();
		}

		if (m_wlWakeLock == null)
		{
			TLTrace.Debug("++ m_wlWakeLock Locked!");

			PowerManager m_pWMgr = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
			// The partial wake lock keeps the CPU running while the screen may turn off. It is
			// reference-counted by default but acquired only once here because of the null guard,
			// so one release balances it.
			m_wlWakeLock = m_pWMgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Downloader");
			m_wlWakeLock.acquire();
		}		
	}
	
	/**
	 * Releases whichever locks are held and nulls the fields so that acquireLockWifi can build
	 * fresh ones. An exception from the first release skips the second, leaving the wake lock
	 * held.
	 */
	public static void releaseWifi()
	{
		TLTrace.Debug(">> DLUtility::releaseWifi()");
		
		try 
		{
			if (m_wlWifiLock != null)
			{
				TLTrace.Debug("++ m_wlWifiLock Lock released!");
				
				m_wlWifiLock.release();
				m_wlWifiLock = null;
			}

			if (m_wlWakeLock != null)
			{
				TLTrace.Debug("++ m_wlWakeLock Lock released!!");
				
				m_wlWakeLock.release();
				m_wlWakeLock = null;
			}			
		}
		catch (Exception e1) 
		{
			e1.printStackTrace();
		}
	}
	
	/**
	 * Returns the parent of the app's files directory, falling back to ApplicationInfo.dataDir
	 * when the files directory or its parent is missing. The result is null only when the context
	 * is null.
	 */
	public static String getRootAppPath(Context context) 
	{
		TLTrace.Debug(">> DLUtility::getRootAppPath()");
		
		String strPath = null;
		File fTemp = null;
		
		if( context != null )
		{
			fTemp = context.getFilesDir();
			
			if( fTemp != null )
			{
				if( fTemp.getParentFile() != null )
				{
					strPath = fTemp.getParentFile().getPath();
		
					if( strPath != null )
					{
						TLTrace.Debug("++ strPath : "+strPath);
					}
					else
					{
						TLTrace.Debug("++ context.getApplicationInfo().dataDir = "+context.getApplicationInfo().dataDir);
						strPath = context.getApplicationInfo().dataDir;
					}
				}
				else
				{
					TLTrace.Debug("++ context.getApplicationInfo().dataDir = "+context.getApplicationInfo().dataDir);
					strPath = context.getApplicationInfo().dataDir;
				}
			}
			else
			{
				TLTrace.Debug("++ context.getApplicationInfo().dataDir = "+context.getApplicationInfo().dataDir);
				strPath = context.getApplicationInfo().dataDir;
			}
		}
		
		return strPath;
	}	
	
	/**
	 * True when the model code starts with "LG"; the empty code returns false.
	 */
	public static boolean isSupportLG()
	{
		TLTrace.Debug(">> DLUtility::isSupportLG()");
		
		boolean bRetVal = false;
		
		String strModelCode = getModelCode();
		
		if( strModelCode != null && strModelCode.equals("") != true )
		{
			if( strModelCode.startsWith("LG") )
				bRetVal = true;
		}
		
		return bRetVal;
	}
	
	/**
	 * Needs the TLProtManager instance to hold a context; without one, or without a telephony
	 * service or SIM operator, the result is "". A code starting "450" is classified by searching
	 * the whole string for two-digit pieces in this order: "05", then "02", "04" or "08", then
	 * "06", then "11". For example, "45006" has no "05", "02", "04" or "08" but contains "06", so
	 * it gets the third label. Any other code, including "", becomes "NSH".
	 */
	public static String getCarrier()
	{
		TLTrace.Debug(">> DLUtility::getCarrier()");
		
		String	strNetworkOperatorName 	= "";
		
		Context context 	= TLProtManager.getInstance().getContext();

		if( context != null )
		{
			TelephonyManager systemService = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
			if( systemService != null )
			{
				String strNetworkOperator = systemService.getSimOperator();
				
				TLTrace.Debug("++ strNetworkOperator = %s", strNetworkOperator);
				
				if( strNetworkOperator != null )
				{
					if( strNetworkOperator.startsWith("450") == true )
					{
						if( strNetworkOperator.indexOf("05") != -1 )
						{
							strNetworkOperatorName = "SKT";
						}						
						else if( strNetworkOperator.indexOf("02") != -1 || strNetworkOperator.indexOf("04") != -1 || strNetworkOperator.indexOf("08") != -1 )
						{
							strNetworkOperatorName = "KTF";
						}
						else if( strNetworkOperator.indexOf("06") != -1 )
						{
							strNetworkOperatorName = "LGT";
						}
						else if( strNetworkOperator.indexOf("11") != -1 )
						{
							TLTrace.Debug("++ This is KCT Device"); 
							strNetworkOperatorName = "KTF";
						}
						else
						{
							strNetworkOperatorName = "NSH";
						}			
					}
					else
					{
						strNetworkOperatorName = "NSH";
					}				
				}
			}
		}

		TLTrace.Debug("-- return ( %s )", strNetworkOperatorName);
		
		return strNetworkOperatorName;	
	}
	
	/**
	 * True for the labels getCarrier assigns to codes containing "02", "04", "08", "11" or "06".
	 * The "05" label, "NSH" and "" all give false.
	 */
	public static boolean isOtherCarrier()
	{
		TLTrace.Debug(">> DLUtility::isOtherCarrier()");
		
		boolean bOtherCarrier = false;
		
		String strCarrier = getCarrier();
		
		TLTrace.Debug("++ strCarrier = %s", strCarrier);
		
		if( strCarrier != null )
		{
			if(  strCarrier.equals("KTF") || strCarrier.equals("LGT") )
				bOtherCarrier = true;
		}
		
		TLTrace.Debug("-- return ( " + bOtherCarrier + " )");
					
		return bOtherCarrier;
	}
	
	/**
	 * Returns the text between the first CDATA-wrapped ERROR_CODE start marker and the first end
	 * marker, so "<ERROR_CODE><![CDATA[E01]]></ERROR_CODE>" gives "E01". Null or empty input, or a
	 * missing start marker, gives "". The end marker is searched from the string's beginning and
	 * must follow the start marker; if it is missing or earlier, substring throws to the caller.
	 */
	public static String getEbookXMLErrorCode(String strXML)
	{
		TLTrace.Debug(">> DLUtility::getEbookXMLErrorCode()");
		
		String strCode;

		if(strXML == null || strXML.equals("") )
		{
			TLTrace.Debug("-- reutrn ( NULL )");
			strCode = "";
		}
		else
		{
			String strStart = "<ERROR_CODE><![CDATA[";
			String strEnd = "]]></ERROR_CODE>";
				
			int nStartIndex = strXML.indexOf(strStart);
			int nEndIndex = strXML.indexOf(strEnd);

			TLTrace.Debug("++ nStartIndex : "+nStartIndex);
			TLTrace.Debug("++ nEndIndex : "+nEndIndex);

			if( nStartIndex == -1 )
			{
				TLTrace.Debug("-- reutrn ( NULL )");
				strCode = "";
			}
			else
			{
				strCode = strXML.substring( (nStartIndex + strStart.length()), nEndIndex );
				TLTrace.Debug("++ strCode : "+strCode);
			}
		}

		return strCode;
	}	
	
	/**
	 * Same extraction as getEbookXMLErrorCode, applied to the CDATA-wrapped IMG_URL element.
	 */
	public static String getEbookCoverImgUrl(String strXML)
	{
		TLTrace.Debug(">> DLUtility::getEbookCoverImgUrl()");
		
		String strUrl;

		if(strXML == null || strXML.equals("") )
		{
			TLTrace.Debug("-- reutrn ( NULL )");
			strUrl = "";
		}
		else
		{
			String strStart = "<IMG_URL><![CDATA[";
			String strEnd = "]]></IMG_URL>";
				
			int nStartIndex = strXML.indexOf(strStart);
			int nEndIndex = strXML.indexOf(strEnd);

			TLTrace.Debug("++ nStartIndex : "+nStartIndex);
			TLTrace.Debug("++ nEndIndex : "+nEndIndex);

			if( nStartIndex == -1 )
			{
				TLTrace.Debug("-- reutrn ( NULL )");
				strUrl = "";
			}
			else
			{
				strUrl = strXML.substring( (nStartIndex + strStart.length()), nEndIndex );
				TLTrace.Debug("++ strUrl : "+strUrl);
			}
		}

		return strUrl;
	}

	/**
	 * Plain-tag variant of the same extraction, so "<ResultCode>0</ResultCode>" gives "0", with
	 * the same ordering rule for the markers.
	 */
	public static String getBTVResultCode(String strXML)
	{
		TLTrace.Debug(">> DLUtility::getBTVResultCode()");
		
		String strResultCode;

		if(strXML == null || strXML.equals("") )
		{
			TLTrace.Debug("-- reutrn ( NULL )");
			strResultCode = "";
		}
		else
		{
			String strStart = "<ResultCode>";
			String strEnd = "</ResultCode>";
				
			int nStartIndex = strXML.indexOf(strStart);
			int nEndIndex = strXML.indexOf(strEnd);

			TLTrace.Debug("++ nStartIndex : "+nStartIndex);
			TLTrace.Debug("++ nEndIndex : "+nEndIndex);

			if( nStartIndex == -1 )
			{
				TLTrace.Debug("-- reutrn ( NULL )");
				strResultCode = "";
			}
			else
			{
				strResultCode = strXML.substring( (nStartIndex + strStart.length()), nEndIndex );
				TLTrace.Debug("++ strResultCode : "+strResultCode);
			}
		}

		return strResultCode;
	}
	
	/**
	 * Same plain-tag extraction, applied to the OTP element.
	 */
	public static String getBTVOneTimePassword(String strXML)
	{
		TLTrace.Debug(">> DLUtility::getBTVOneTimePassword()");
		
		String strOTP;

		if(strXML == null || strXML.equals("") )
		{
			TLTrace.Debug("-- reutrn ( NULL )");
			strOTP = "";
		}
		else
		{
			String strStart = "<OTP>";
			String strEnd = "</OTP>";
				
			int nStartIndex = strXML.indexOf(strStart);
			int nEndIndex = strXML.indexOf(strEnd);

			TLTrace.Debug("++ nStartIndex : "+nStartIndex);
			TLTrace.Debug("++ nEndIndex : "+nEndIndex);

			if( nStartIndex == -1 )
			{
				TLTrace.Debug("-- reutrn ( NULL )");
				strOTP = "";
			}
			else
			{
				strOTP = strXML.substring( (nStartIndex + strStart.length()), nEndIndex );
				TLTrace.Debug("++ strOTP : "+strOTP);
			}
		}

		return strOTP;
	}

	/**
	 * Same plain-tag extraction for the DLURL element; only the first occurrence is returned.
	 */
	public static String getBTVDownloadURL(String strXML)
	{
		TLTrace.Debug(">> DLUtility::getBTVDownloadURL()");
		
		String strDLUrl;

		if(strXML == null || strXML.equals("") )
		{
			TLTrace.Debug("-- reutrn ( NULL )");
			strDLUrl = "";
		}
		else
		{
			String strStart = "<DLURL>";
			String strEnd = "</DLURL>";
				
			int nStartIndex = strXML.indexOf(strStart);
			int nEndIndex = strXML.indexOf(strEnd);

			TLTrace.Debug("++ nStartIndex : "+nStartIndex);
			TLTrace.Debug("++ nEndIndex : "+nEndIndex);

			if( nStartIndex == -1 )
			{
				TLTrace.Debug("-- reutrn ( NULL )");
				strDLUrl = "";
			}
			else
			{
				strDLUrl = strXML.substring( (nStartIndex + strStart.length()), nEndIndex );
				TLTrace.Debug("++ strDLUrl : "+strDLUrl);
			}
		}

		return strDLUrl;
	}

	public static String getExtractExtension(String strUrl)
	{
		TLTrace.Debug(">> DLUtility::getExtractExtension()");

		TLTrace.Debug("++ strUrl : "+strUrl);

		String strExtension;

		if(strUrl == null || strUrl.equals("") )
		{
			TLTrace.Debug("-- reutrn ( NULL )");
			strExtension = "";
		}
		else
		{
			int nEndIndex = strUrl.lastIndexOf(".");
			
			TLTrace.Debug("++ nEndIndex : "+nEndIndex);

			if( nEndIndex == -1 )
			{
				TLTrace.Debug("-- reutrn ( NULL )");
				strExtension = "";
			}
			else
			{
				strExtension = strUrl.substring( nEndIndex + 1 );
				TLTrace.Debug("++ strExtension : "+strExtension);
			}
		}

		return strExtension;
	}
	
	public static Uri StringToUri(String strData)
	{
		TLTrace.Debug(">> DLUtility::StringToUri()");
		
		Uri uri = Uri.parse(strData);
		
		TLTrace.Debug("++ uri : "+uri);
		
		return uri;
	}
	
	public static String UriToString(Uri uri)
	{
		TLTrace.Debug(">> DLUtility::UriToString()");
		
		String strValue = uri.getPath().toString();
		
		TLTrace.Debug("++ strValue : "+strValue);
		
		return strValue;
	}
	
	/**
	 * Returns the first non-loopback address found, walking interfaces in the order the system
	 * lists them, so it may be an IPv6 address. Returns "" when there is none or the enumeration
	 * throws.
	 */
	public static String getDeviceIpAddress()
	{
		TLTrace.Debug(">> DLUtility::getDeviceIpAddress()");
						
		try 
		{
		    Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
		    
		    while( en.hasMoreElements() )
		    {
		        NetworkInterface intf = en.nextElement();
		        
		        Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
		        
		        while( enumIpAddr.hasMoreElements() )
		        {
		            InetAddress inetAddress = enumIpAddr.nextElement();
		            
		            if( !inetAddress.isLoopbackAddress() )
		            {
		                return inetAddress.getHostAddress().toString();
		            }
		        }
		    }
		}
		catch (SocketException se) 
		{
			TLTrace.Debug("-- " + se.toString());
		    se.printStackTrace();
		}
		catch( Exception ex )
		{
			TLTrace.Debug("-- " + ex.toString());
		    ex.printStackTrace();
		}
		
		return "";
	}
	
    public static  Key getKey(String keyValue) throws Exception
    {
    	// DESedeKeySpec takes the first 24 bytes of the string in the platform default charset and
    	// throws InvalidKeyException when fewer than 24 are supplied.
    	DESedeKeySpec desKeySpec = new DESedeKeySpec(keyValue.getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DESede");
		Key key = keyFactory.generateSecret(desKeySpec);
		return key;
    }
    
    public static int extractPortFromURL(String strURL)
    {
    	Uri uri = Uri.parse(strURL);
    	// a URL without a port uses its scheme's default
    	if (uri.getPort() == -1)
    		return "https".equals(uri.getScheme()) ? 443 : 80;
    	
    	return uri.getPort();
    }
    
	public static String extractHostFromURL(String strURL)
	{
		// Returns null when the string has no authority part, such as a bare relative path.
		return Uri.parse(strURL).getHost();
	}    

	public static String byte2hexstr(byte by)
	{
		// Masking turns the signed byte into 0..255, then splits it into high and low digits.
		// (byte)-1 becomes 255, which splits into 15 and 15 and gives "ff"; 10 gives "0a".
		int nVal =  by & 0xff;
		return hex2str(nVal / 16) + hex2str(nVal % 16);
	}

	/**
	 * Maps 0..15 to one lowercase hex digit; any other value yields "-".
	 */
	public static String hex2str(int n)
	{
		String s;
		switch(n){
		case 0:
			s = "0";
			break;
		case 1: 
			s = "1";
			break;
		case 2:
			s = "2";
			break;
		case 3:
			s = "3";
			break;
		case 4:
			s = "4";
			break;
		case 5:
			s = "5";
			break;
		case 6:
			s = "6";
			break;
		case 7:
			s = "7";
			break;
		case 8:
			s = "8";
			break;
		case 9:
			s = "9";
			break;
		case 10:
			s = "a";
			break;
		case 11:
			s = "b";
			break;
		case 12:
			s = "c";
			break;
		case 13:
			s = "d";
			break;
		case 14:
			s = "e";
			break;
		case 15:
			s = "f";
			break;
		default:
			s="-";			
		}
		return s;
    }
	
	public static void writeStringWorldReadable(Context context, String strFileName, String strContent)
	{	
		TLTrace.Debug(">> DLUtility::writeStringWorldReadable()");
		
		TLTrace.Debug("++ strPath=%s", strFileName);
		TLTrace.Debug("++ strContent=%s", strContent);
		
		try {
			// Creates or overwrites the named file in the app's files directory in world-readable
			// mode, encoding the content with the platform default charset. Any failure is logged
			// and not rethrown.
			FileOutputStream fos = context.openFileOutput(strFileName, Context.MODE_WORLD_READABLE);
			fos.write(strContent.getBytes());
			fos.close();
		}
		catch (Exception e) 
		{
			TLTrace.Error("Can't make down prog file!!");
			e.printStackTrace();
		}
	}
	
	public static void removeFile(Context context, String strFilePath)
	{
		TLTrace.Debug(">> DLUtility::removeFile()");
		
		TLTrace.Debug("++ strFilePath=%s", strFilePath);
		
		try 
		{

			// A path not starting with "/" is resolved against getAppPath, the package data
			// directory. An empty or null path throws here, and the catch absorbs it.
			if( strFilePath.charAt(0) != '/' )
			{
				strFilePath = getAppPath(context) + "/"+strFilePath;

				TLTrace.Debug("++ strPath=%s", strFilePath);
			}
		
			File file = new File(strFilePath);		
				
			// delete returns false for a missing file or a non-empty directory; that outcome is
			// only logged.
			if( file.delete() == true )
			{
				TLTrace.Debug("FILE DELETE SUCCESS");
			}
			else
			{
				TLTrace.Error("++ [ERROR] Delete File Fail....--;;"+strFilePath);
			}
			
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns ApplicationInfo.dataDir for this package, or "" if the lookup throws.
	 */
	public static String getAppPath(Context context)
	{
		TLTrace.Debug(">> DLUtility::getAppPath()");
		 
		String strAppPath = "";

		try 
		{
			final String strPackageName = context.getPackageName();
			final ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(strPackageName, 0);
			strAppPath = appInfo.dataDir;
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		
		TLTrace.Debug("-- return( strAppPath=%s )", strAppPath);
		
		return strAppPath;
	}
	
	public static boolean isEnableWifi(Context context)
	{
		TLTrace.Debug(">> EPUtility::isEnableWifi()");
		
		WifiManager wifiMgr = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wInfo = wifiMgr.getConnectionInfo();
		boolean bEnabled = false;
		
		if( wifiMgr.isWifiEnabled() == true && wInfo.getSSID() != null )
			bEnabled = true;
		
		TLTrace.Debug("-- return( bEnabled="+bEnabled+" )");
		
		return bEnabled;
	}
	
	public static void copyBytes( byte[] byayDes, byte[] byaySrc )
	{
		// Copies min(destination length, source length) bytes, starting at index 0 of each array.
		copyBytes( byayDes, 0, byayDes.length, byaySrc, 0, byaySrc.length );
	}
	
	public static void copyBytes( byte[] byayDes, int nDesOffset, int nDesCount, byte[] byaySrc, int nSrcOffset, int nSrcCount )
	{		
		// Copies the smaller of the two counts. The offsets are not bounds-checked, so an offset
		// plus count beyond either array throws ArrayIndexOutOfBoundsException.
		for( int i = 0, j = 0; i < nDesCount && j < nSrcCount; ++i, ++j )
			byayDes[i + nDesOffset] = byaySrc[j + nSrcOffset];		
	}	
	
	public static void copyBytes( byte[] byay, String str )
	{		
		// Each char is narrowed to its low 8 bits, so only chars up to 0xFF survive intact.
		// Copying stops at the shorter of array and string, leaving any remaining bytes untouched.
		for( int i = 0, j = 0; i < byay.length && j < str.length(); ++i, ++j )
			byay[i] = (byte)str.charAt(j);		
	}
	
	public static String byteToHex(byte[] ayby, int nLength)
	{
        // A null array or zero length returns null. Each byte becomes exactly two lowercase
        // digits: "0"+"5" keeps "05", and "0"+"ab" keeps its last two characters, "ab". An nLength
        // larger than the array throws.
        if( ayby != null && nLength != 0 ) 
        {
            StringBuffer sb = new StringBuffer(nLength * 2);
            for(int i = 0; i < nLength; ++i) 
            {
                String strHex = "0" + Integer.toHexString(0xFF & ayby[i]);
                sb.append( strHex.substring(strHex.length()-2) );
            }
            return sb.toString();
        }

        return null;
    }
	
	public static boolean isSystemApplication( Context context )
	{
		TLTrace.Debug(">> TLUtility::isSystemApplication()");

		boolean bIsSystemApp = false;
		
		try 
		{
			// Checks a fixed package name, not the calling app. If that package is not installed,
			// the exception is caught and the result stays false.
			PackageInfo p = context.getPackageManager().getPackageInfo( "com.skt.skaf.A000Z00040", 0 );
	
			if( (p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0 )
				bIsSystemApp = true;
			else
				bIsSystemApp = false;		
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			e.printStackTrace();
		}
		
		TLTrace.Debug("-- return bIsSystemApp : "+bIsSystemApp);
				
		return bIsSystemApp;		
	}

	public static boolean isUnsupportedDevice()	
	{
		TLTrace.Debug(">> TLUtility::isUnsupportedDevice()");

		boolean bRet = false;
		
		// A device is unsupported when its model code is "9999" or its carrier label is "NSH".
		// Both calls recompute the profile and the carrier.
		if( getModelCode().equals("9999")  || getCarrier().equals("NSH") )
			bRet = true;
				
		TLTrace.Debug("-- return( isUnsupportedDevice = " + bRet + " )");
	
		return bRet;
	}
	
}
