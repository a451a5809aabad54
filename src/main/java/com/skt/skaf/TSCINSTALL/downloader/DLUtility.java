/*
 * Static helpers the downloader uses to identify the handset and decide where content goes. A
 * 25-character profile string from getUAProfileData is the root of device identity: getModelCode
 * cuts four characters out of it, and the storage, vendor, foreign-device and path lookups all
 * branch on that code. None of these results is cached, so each call repeats the whole chain. The
 * carrier code from getCarrier feeds both the profile choice and the unsupported-device check. The
 * Wi-Fi and wake locks live in static fields shared by every caller between acquireLockWifi and
 * releaseWifi; the rest covers installed-package and version checks, tag-based XML extraction,
 * Triple DES text encryption and launcher shortcuts.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.skt.skaf.TSCINSTALL.TLMainPage;
import com.skt.skaf.shared.finals.TLUtility;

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

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class DLUtility {
	/**
	 * Partial wake lock held from acquireLockWifi until releaseWifi. Null means not held, so
	 * acquireLockWifi creates and acquires a new one only while this is null.
	 */
	private static PowerManager.WakeLock     m_wlWakeLock    = null;
	/**
	 * Wi-Fi lock paired with the wake lock and kept under the same null-means-not-held rule. It is
	 * created non-reference-counted, so a single release frees it.
	 */
	private static WifiManager.WifiLock      m_wlWifiLock    = null;
	
    /* 휴대전화번호 */
    public static String getMDN(Context cnxt) {
    	// Returns the line number reported by TelephonyManager, with the "+82" prefix rewritten to
    	// a leading 0, so "+821012345678" becomes "01012345678". The emulator flag returns a fixed
    	// number instead. The result stays null when the telephony service is missing or reports
    	// no number, so callers must handle null.
    	DLTrace.Debug(">> DLUtility::getPhoneNumber()");
    	String	strMDN 			= null;
    	
    	if ( DLFEATURES.SUPPORT_EMUL ) {
    		strMDN = "01012345678";
    	} else {
    		TelephonyManager 	tm  			= (TelephonyManager)cnxt.getSystemService(Context.TELEPHONY_SERVICE);

		     if (tm != null) {
		         strMDN = tm.getLine1Number(); 
		         
		         DLTrace.Debug("++ strMDN = %s", strMDN);		        
		         
				 // The null and empty guard keeps replace from running on a missing number;
				 // replace rewrites every occurrence of the prefix, not only a leading one.
				 if (strMDN != null && !strMDN.equals("")) {
					 strMDN = strMDN.replace("+82", "0");
				 }
		     }
    	}
     
        DLTrace.Debug("-- return( strMDN=%s )", strMDN);
        return strMDN;
    }
    
	/**
	 * Resolves the profile in fixed order: the emulator constant, then a substring match on
	 * Build.MODEL, then the first 25 characters of the first line of a system file, then a
	 * reflective static getUAField call, then TLUtility.m_strUAProfileData. Last of all, the NSH
	 * carrier code replaces whatever was found. In emulator mode the constant is returned as is
	 * and none of the later steps run.
	 */
	public static String getUAProfileData() {
       String 	strUAProfile 		= "";
       String 	strModelName 		= "";
       
       if (DLFEATURES.SUPPORT_EMUL && strUAProfile.equals("")) {
    	   strUAProfile = "0106CSSMD4611480854221124";     // this is for emulator
       } else {  
    	   // Build.MODEL is only substring-matched, so any model name that contains a key picks
    	   // that key's profile.
    	   strModelName = Build.MODEL;
    	   DLTrace.Debug("++ strModelName=" + strModelName);


    	   // The branches are tested top to bottom and the first match wins, so order carries
    	   // meaning. A key that is a substring of another key (a four-character key and the same
    	   // key with a trailing letter, for example) must stay below the longer one, or it would
    	   // take that model's match.
    	   if ( strModelName.indexOf("Desire") != -1 ) {
    		   // lastIndexOf finds "HD" anywhere in the model name, not just at the end. Any
    		   // occurrence selects the first of the two profiles.
    		   if ( strModelName.lastIndexOf("HD") != -1 ) {    			   
    			   strUAProfile = "0106CKTW45009480800447716";
    		   } else {
    			   strUAProfile = "0106CHT145009480800447716";
    		   }
    	   } else if ( strModelName.indexOf("A853") != -1  ) {
    		   strUAProfile = "0106CMT555009480800447716";

    	   } else if ( strModelName.indexOf("XT720") != -1  ) {
    		   strUAProfile = "01062MT494511480854221124";
    	   } else if ( strModelName.indexOf("SU310") != -1  ) {
    		   strUAProfile = "0108CLGEC4511320480483316";
    		   
    	   } else if ( strModelName.indexOf("MB525") != -1  ) {
    		   strUAProfile = "01062MT574511480854221124";
    	   } else if ( strModelName.indexOf("X10i") != -1  ) {
    		   strUAProfile = "0106CSE0245AD480800447716";
    		   
    	   } else if ( strModelName.indexOf("MB501") != -1  ) {
    		   strUAProfile = "01067MT5645AD320480221124";
    	   } else if ( strModelName.indexOf("SU370") != -1  ) {
    		   strUAProfile = "01083LGED4511320480483316";	 
    	   } else if ( strModelName.indexOf("Nexus S") != -1 ) {
    		   // This branch and the two others like it also depend on the SIM: isOtherCarrier
    		   // calls getCarrier, which needs IDownloaderImpl to hold a context. Without one the
    		   // carrier is empty and the second profile is used.
    		   if ( isOtherCarrier() == true ) {
    			   strUAProfile = "0108CSSNU50AD480800230016";    			    			   
    		   } else {
    			   strUAProfile = "0108CSSNL50AD480800230016";    			    			   
    		   }
    	   } else if ( strModelName.indexOf("LT15i") != -1 ) {
    		   strUAProfile = "0108CSE0650AD480854230016";    			   
    	   } else if ( strModelName.indexOf("Sensation") != -1 ) {
    		   strUAProfile = "0108CHT1750AD540960230016";    
    	   } else if ( strModelName.indexOf("Nexus One") != -1 ) {
    		   if ( isOtherCarrier() == true ) {
    			   strUAProfile = "0106CKTW124AD480800220016";    			   
    		   } else {
    			   strUAProfile = "0106CHT1124AD480800220016";    			    			   
    		   }
    		      		   
    	   } else if ( strModelName.indexOf("A630K") != -1 ) {
    		   strUAProfile = "0106CKPWB24AD480800210016";   
    		   
    		   
    	   } else if ( strModelName.indexOf("M130K") != -1 ) {
    		   strUAProfile = "0106CKSWS24AD480800220016";   
    		   
    	   } else if ( strModelName.indexOf("M130L") != -1 ) {
    		   strUAProfile = "0106CZZAJ24AD480800210016";
    		   
    	   } else if ( strModelName.indexOf("M180L") != -1 ) {
    		   strUAProfile = "0106CZZAL27AD600986220016";
    		   
    	   } else if ( strModelName.indexOf("M250L") != -1 ) {
    		   strUAProfile = "0106CSP024611480754442216";
    		   
    	   } else if ( strModelName.indexOf("M250K") != -1 ) {
    		   strUAProfile = "0106CSP014611480754442216";
    	   
    	   } else if ( strModelName.indexOf("A720L") != -1 ) {
    		   strUAProfile = "0106CSKX04611480754442216";
    		   
    	   } else if ( strModelName.indexOf("A710K") != -1 ) {
    		   strUAProfile = "0106CSKX14611480754442216";
    	   
    	   } else if ( strModelName.indexOf("KU3700") != -1 ) {
    		   strUAProfile = "01083LGEM4511320480483316";    		   
    		   
    	   } else if ( strModelName.indexOf("LU3700") != -1 ) {
    		   strUAProfile = "01083LGEN4511320480483316";    		   
    		   
    	   } else if ( strModelName.indexOf("HTC Raider") != -1 ) {
    		   strUAProfile = "0106CHT1824AD480800220016";    		   
    		   
    	   } else if ( strModelName.indexOf("ST18i") != -1 ) {
    		   strUAProfile = "01083SE074511320480483316";    		   
    		   
    	   } else if ( strModelName.indexOf("MB861") != -1  ) {
    		   strUAProfile = "0106CMT604611480854221124";    		   
    	   } else if ( strModelName.indexOf("KU5900") != -1  ) {
    		   strUAProfile = "0108CLGEY4511320480483316";     		   
    	   } else if ( strModelName.indexOf("LU6800") != -1  ) {
    		   strUAProfile = "0108CLGEZ4511320480483316";    		 
    	   } else if ( strModelName.indexOf("LU3000") != -1  ) {
    		   strUAProfile = "0108CLGFB4511320480483316";    		   
    	   } else if ( strModelName.indexOf("A780L") != -1  ) {
    		   strUAProfile = "0106CSKY24611480754442216";
    	   } else if ( strModelName.indexOf("A725L") != -1  ) {
    		   strUAProfile = "0106CSKY14611480754442216";
    	   } else if ( strModelName.indexOf("A770K") != -1  ) {
    		   strUAProfile = "0106CSKX34611480754442216";
    	   } else if ( strModelName.indexOf("A750K") != -1  ) {
    		   strUAProfile = "0106CSKX24611480754442216";
    	   } else if ( strModelName.indexOf("M290K") != -1  ) {
    		   strUAProfile = "01083SP044511320480483316";
    	   } else if ( strModelName.indexOf("M220L") != -1  ) {
    		   strUAProfile = "0106CZZAW24AD480800220016";
    		   
    	   } else if ( strModelName.indexOf("LU3100") != -1  ) {
    		   strUAProfile = "01083LGFC4511320480483316";
    		   
    	   } else if ( strModelName.indexOf("A690L") != -1  ) {
    		   strUAProfile = "01083SKY04511320480483316";
    		   
    	   } else if ( strModelName.indexOf("X515E") != -1  ) {
    		   strUAProfile = "0108CKTW550AD720280230016";
    		   
    	   } else if ( strModelName.indexOf("S710E") != -1  ) {
    		   strUAProfile = "0108CHT2150AD720280230016";
    		   
    	   } else if ( strModelName.indexOf("T100K") != -1  ) {
    		   strUAProfile = "0108CSKY350AD720280230016";
    		   
    	   } else if ( strModelName.indexOf("LU6200") != -1  ) {
    		   strUAProfile = "0108CLGFD50AD720280230016";
       
    	   } else if ( strModelName.indexOf("E120L") != -1  ) {
    		   strUAProfile = "0108CT00150AD720280230016";    		   
    	   } else if ( strModelName.indexOf("E160L") != -1  ) {
    		   strUAProfile = "0108CT00250AD720280230016";
    		   
    	   } else if ( strModelName.indexOf("E160K") != -1  ) {
    		   strUAProfile = "0108CSP0650AD720280230016";    		   
    	   } else if ( strModelName.indexOf("E120K") != -1  ) {
    		   strUAProfile = "0108CSP0750AD720280230016";    		   
    	   } else if ( strModelName.indexOf("A810K") != -1  ) {
    		   strUAProfile = "0108CSKY450AD720280230016";    		   
    	   } else if ( strModelName.indexOf("S220H") != -1  ) {
    		   strUAProfile = "0108CKKWJ50AD720280230016";
    	   } else if ( strModelName.indexOf("A775C") != -1  ) {
    		   strUAProfile = "0108CSKY650AD720280230016";
    	   } else if ( strModelName.indexOf("Galaxy Nexus") != -1 ) {
    		   if ( isOtherCarrier() == true ) {
    			   strUAProfile = "0106CSP0524AD480800220016";    			   
    		   } else {
    			   strUAProfile = "0108CSSO050AD720280230016";    			    			   
    		   }
    	   } else if ( strModelName.indexOf("LU5400") != -1  ) {
    		   strUAProfile = "0108CLGFI50AD720280230016";
    	   } else if ( strModelName.indexOf("KU5400") != -1  ) {
    		   strUAProfile = "0108CLGFF50AD720280230016";
    	   } else if ( strModelName.indexOf("M340L") != -1  ) {
    		   strUAProfile = "0108CT00450AD720280230016";
    		   
    	   } else if ( strModelName.indexOf("M340K") != -1  ) {
    		   strUAProfile = "0108CSP0950AD720280230016";
    		   
    	   } else if ( strModelName.indexOf("LU6500") != -1  ) {
    		   strUAProfile = "0108CLGFJ50AD720280230016";    		   
    	   } else if ( strModelName.indexOf("I-L1") != -1  ) {
    		   strUAProfile = "0108CT00350AD720280230016";    		   
    	   } else if ( strModelName.indexOf("A820L") != -1  ) {
    		   strUAProfile = "0108CSKY750AD720280230016";    		   
    	   } else if ( strModelName.indexOf("S300") != -1  ) {
    		   strUAProfile = "0108CKKWK50AD720280230016";    		   
    	   } else if ( strModelName.indexOf("X315E") != -1  ) {
    		   strUAProfile = "0108CHT2250AD720280230016";    		   
    	   } else if ( strModelName.indexOf("XT910K") != -1  ) {
    		   strUAProfile = "0108CMT6350AD720280230016";
    	   } else if ( strModelName.indexOf("F100L") != -1  ) {
    		   strUAProfile = "0108CLGFY50AD720280230016";
    	   } else if ( strModelName.indexOf("F120L") != -1  ) {
    		   strUAProfile = "0108CLGFL50AD720280230016";
    	   } else if ( strModelName.indexOf("F120K") != -1  ) {
    		   strUAProfile = "0108CLGFG50AD720280230016";    		   
    	   } else if ( strModelName.indexOf("EV-S100") != -1  ) {
    		   strUAProfile = "0108CT00850AD720280230016";
    	   } else if ( strModelName.indexOf("S120") != -1  ) {
    		   strUAProfile = "0108CT00950AD720280230016";
    	   } else if ( strModelName.indexOf("S200") != -1  ) {
    		   strUAProfile = "0108CT01050AD720280230016";
    	   } else if ( strModelName.indexOf("S220") != -1  ) {
    		   strUAProfile = "0108CT01150AD720280230016";
    	   } else if ( strModelName.indexOf("A830K") != -1  ) {
    		   strUAProfile = "0108CT01350AD720280230016";
    	   } else if ( strModelName.indexOf("A830L") != -1  ) {
    		   strUAProfile = "0108CT01450AD720280230016";
    	   } else if ( strModelName.indexOf("S330") != -1  ) {
    		   strUAProfile = "0108CT01250AD720280230016";
    	   } else if ( strModelName.indexOf("F160K") != -1  ) {
    		   strUAProfile = "0108CT01550AD720280230016";
    	   } else if ( strModelName.indexOf("F160L") != -1  ) {
    		   strUAProfile = "0108CT01650AD720280230016";
    	   } else if ( strModelName.indexOf("E170L") != -1  ) {
    		   strUAProfile = "0108CT01750AD720280230016";
    	   } else if ( strModelName.indexOf("E170K") != -1  ) {
    		   strUAProfile = "0108CSP0B50AD720280230016";
    	   } else if ( strModelName.indexOf("E210K") != -1  ) {
    		   strUAProfile = "0108CSP0A50AD720280230016";
    	   } else if ( strModelName.indexOf("E210L") != -1  ) {
    		   strUAProfile = "0108CT01850AD720280230016";
    	   } else if ( strModelName.indexOf("E250K") != -1  ) {
    		   strUAProfile = "0108CSP0D50AD720280230016";
    	   } else if ( strModelName.indexOf("E250L") != -1  ) {
    		   strUAProfile = "0108CT01950AD720280230016";
    	   } else if ( strModelName.indexOf("F180K") != -1  ) {
    		   strUAProfile = "0108CLGFS50AD720280230016";
    	   } else if ( strModelName.indexOf("F180L") != -1  ) {
    		   strUAProfile = "0108CT02150AD720280230016";
    	   } else if ( strModelName.indexOf("F200K") != -1  ) {
    		   strUAProfile = "0108CLGFT50AD720280230016";
    	   } else if ( strModelName.indexOf("F200L") != -1  ) {
    		   strUAProfile = "0108CT02250AD720280230016";
    	   } else if ( strModelName.indexOf("A850K") != -1  ) {
    		   strUAProfile = "0108CSKY850AD720280230016";
    	   } else if ( strModelName.indexOf("A850L") != -1  ) {
    		   strUAProfile = "0108CT02050AD720280230016";    		     		   
       	   } else if ( strModelName.indexOf("E100") != -1  ) {
    		   strUAProfile = "0108CKKWL50AD720280230016";       		   
       	   } else if ( strModelName.indexOf("MZ601") != -1  ) {
       		   strUAProfile = "01062MT594511480854221124";    		     		   		   
       	   } else if ( strModelName.indexOf("E140L") != -1  ) {
       		   strUAProfile = "0108CT00550AD720280230016";    		     		   
       	   } else if ( strModelName.indexOf("E140K") != -1  ) {
       		   strUAProfile = "01062T0064511480854221124";    		     		   
       		   
       	   } else if ( strModelName.indexOf("M380K") != -1  ) {
    		   strUAProfile = "01062T0074511480854221124";    		   
    	   } else if ( strModelName.indexOf("M480K") != -1  ) {
       		   strUAProfile = "01062SP0C4511480854221124";    		     		   
    	   } else {
    		   //from uafield.dat   
    		   String strPath = "/system/skt/ua/uafield.dat";
    		   // Fallback for models that match no key. Only the first line's leading 25
    		   // characters are kept. If the line is shorter, or the file is empty, the exception
    		   // lands in the generic catch and strUAProfile stays empty, which sends control on
    		   // to the reflective lookup below.
    		   File in = new File(strPath);

    		   try {
    			   FileReader fileRead = null;
    			   fileRead = new FileReader(in);
    			   
    			   if ( fileRead != null ) {
    				   BufferedReader bufferRead = new BufferedReader(fileRead);
    				   if ( bufferRead != null ) {
    					   strUAProfile = bufferRead.readLine().substring(0, 25);
    					   
    					   bufferRead.close();
    					   fileRead.close();
    				   }
    			   }
    			   
    	        } catch (FileNotFoundException e) {
    	        	// A missing file is only logged. The empty profile that results drops through
    	        	// to the next fallback.
    	        	DLTrace.Error("Downloader", "File Not Found : " + strPath);
    	        	
				} catch (IOException e) {
					DLTrace.Error("Downloader", "File Read Error." + strPath);
					
				} catch (Exception e) {
					
				}
    	   }
    	   
    	   // The reflective step looks up a no-argument getUAField on TelephonyManager and invokes
    	   // it with a null receiver, so it succeeds only where that method exists and is static.
    	   // Any failure, including a missing method, resets the value to empty for the next
    	   // fallback.
    	   if ( strUAProfile == null || strUAProfile.equals("") ) {
    		   try {
				    final Class<?> c = Class.forName("android.telephony.TelephonyManager");
				    final Method m = c.getMethod("getUAField");
				    final Object o = m.invoke(null);
				    strUAProfile = (String) o;
				    
				} catch (Exception e) {
					e.printStackTrace();
				    strUAProfile = "";
				}   			    		   
    	   }

           //전역변수에 설정
           if ( strUAProfile == null  || strUAProfile.equals("") ) {
           		// The last fallback is the value already stored in TLUtility. If that is empty
           		// too, getModelCode cannot cut a code out and returns "".
           		strUAProfile = TLUtility.m_strUAProfileData;
           }
           
           // This check runs after every other source, so a SIM that getCarrier reports as NSH
           // overrides even an exact model match. That includes an empty SIM operator string,
           // which getCarrier also maps to NSH.
           if ( getCarrier().equals("NSH") ) {
        	   strUAProfile = "0108C999950AD720280230016";
           }
           
           DLTrace.Debug("-- return ( strUAProfile : "+strUAProfile+" )");           
       }

       return strUAProfile; 
	}
	
    /* Device Model Code */
    public static String getModelCode() {
    	// Returns characters 5 to 8 of the profile; a profile "abcdeWXYZ..." yields "WXYZ". The
    	// emulator flag gives a fixed code instead. The result is never null: a profile shorter
    	// than nine characters throws inside the try, and the code stays "", which no code list
    	// below matches.
    	DLTrace.Debug(">> DLUtility::getModelCode()");
    	
        String strModelCode = "";
        
        if (DLFEATURES.SUPPORT_EMUL)
        	strModelCode = "SSMD";
        else {
        	// Each call rebuilds the profile from scratch, reading Build.MODEL and possibly the
        	// file and SIM state. Methods that call getModelCode several times in one branch chain
        	// repeat all of that work each time.
        	String uaProfileData 	= getUAProfileData();
        	try {
        		strModelCode = uaProfileData.substring(5, 9);
        	} catch ( Exception e ) {
        		e.printStackTrace();
        	}
        }
                

        DLTrace.Debug("-- return( strModelCode=%s )", strModelCode);       
        return strModelCode;
    } 
    
    public static String getModelName() {

    	DLTrace.Debug(">> DLUtility::getModelName()");
		String strRetVal = null;
		// Only a handful of model codes get fixed display names; every other code, including "",
		// falls back to Build.MODEL.
		String strModelCode = getModelCode();

		if (strModelCode.equals("SK97")) {
			strRetVal = "IM-A600S";
		} else if (strModelCode.equals("SKB1")) {
			strRetVal = "IM-A650S";
		} else if (strModelCode.equals("LGEF")) {
			strRetVal = "LG-SU660";
		} else if (strModelCode.equals("SSMF")) {
			strRetVal = "SHW-M110S";
		} else if (strModelCode.equals("SSMO")) {
			strRetVal = "SHW-M190S";
		} else if (strModelCode.equals("XXC3")) {
			strRetVal = "SK-S100";
		} else {
			strRetVal = Build.MODEL;
		}

    	DLTrace.Debug("-- return( bRetVal=%s )", strRetVal);
    	return strRetVal;

    }

    /* WIFI check */
    public static boolean isUsingWifi(Context cnxt) {
    	// Returns true only when the Wi-Fi radio is enabled and the current connection info
    	// reports a non-null SSID. The result is a snapshot of Wi-Fi state; it does not test
    	// traffic or reachability.
    	boolean bRetVal = false;
    	
    	WifiManager wifiMgr = (WifiManager)cnxt.getSystemService(Context.WIFI_SERVICE);
	    WifiInfo wInfo = wifiMgr.getConnectionInfo();
	    
	    if(wifiMgr.isWifiEnabled() && wInfo.getSSID() != null) {
	    	bRetVal = true;
	    }
	    
	    return bRetVal;
    }
    
    /* mobile check */
    public static boolean isUsingMobile(Context cnxt) {
    	// Mobile-data detection is delegated entirely to TLUtility, so its rules live there.
    	return TLUtility.isUsingMobile(cnxt);
    }

    /* SDCard path check */
    public static String  getExternalMemoryPath() {
    	// Builds the card path from the primary external storage directory. Some models get a
    	// suffix added to that path (inside or beside it), some a folder under its parent. With
    	// primary /mnt/sdcard, "-ext" gives /mnt/sdcard-ext, "/ext_sd" gives /mnt/sdcard/ext_sd
    	// and parent plus "/external_sd" gives /mnt/external_sd. Models outside the sub-memory
    	// list get the primary path itself.
    	DLTrace.Debug(">> DLUtility::getExternalMemoryPath()");
        String strPath = "";

    	File path = Environment.getExternalStorageDirectory();
    	DLTrace.Debug("++ path.getPath() : " + path.getPath() );

    	if (isSupportSubMemory()) {
    		// Every comparison in this chain calls getModelCode again, and each call repeats the
    		// full profile lookup. The chain must also stay in step with the shortlist in
    		// getAvailableExternalMemorySize, which rebuilds the same paths.
    		if (getModelCode().equals("MT58") || getModelCode().equals("MT62")) {
    			strPath = path.getPath() + "-ext";
    		}
    		else if (getModelCode().equals("XXC6")  ) {
    			strPath = path.getPath() + "/ext_sd";
    		}
    		else if ( getModelCode().equals("HT18") ) {
    			strPath = path.getPath() + "/ext_sd";
    		}
    		else if ( getModelCode().equals("KKWJ") ) {
    			strPath = path.getParent() + "/external_sd"; 
    		}
    		else if ( getModelCode().equals("MT59") ) {
    			// For this model the layout depends on the OS version: a release starting with
    			// "4." puts the card beside the primary directory, and older ones use the "-ext"
    			// suffix.
    			if ( getOSVersion().startsWith("4.") ) {
    				strPath = path.getParent() + "/external1"; 
    			} else {
    				strPath = path.getPath() + "-ext";
    			}
    		}
    		else if ( getModelCode().equals("SSR7") ) {
    			strPath = path.getPath() + "/Storages/sd/mmcblk1";
    		}
    		else if ( getModelCode().equals("SKBA") ) {
    			strPath = path.getParent() + "/external_sd"; 
    		}
    		else if ( getModelCode().equals("LGFF") ) {
    			strPath = path.getPath() + "/" + "_ExternalSD";
    		}
			
    		else if ( getModelCode().equals("MT63") ) {
    			strPath = path.getPath() + "-ext";
    		}
    		
    		else if ( getModelCode().equals("KKWK") ) {
                strPath = path.getParent() + "/external_sd"; 
            }
    		
    		else if ( getModelCode().equals("SKBB") ) {
    			strPath = path.getParent() + "/external_sd"; 
    		}
    		else if ( getModelCode().equals("SSOA") || getModelCode().equals("SSOC") || getModelCode().equals("SSOD") ) {
    			strPath = path.getParent() + "/extSdCard"; 
    		}    		
    		
    		else {
    			// Listed models with no explicit layout put the card folder inside the primary
    			// directory, named by getSdCardName from the model prefix and OS version.
    			strPath = path.getPath() + "/" + getSdCardName();
    		}
    	} 
    	else  {
    		strPath = path.getPath();
    	}
    	
    	DLTrace.Debug("-- strPath = %s", strPath);
		return strPath;
    }

    /* External Memory check */
    public static boolean isSupportExternalMemory() {
    	// On sub-memory models the card exists only if its path reports non-zero free space that
    	// differs from the primary volume's. Free space is available blocks times block size, so
    	// 1000 blocks of 4096 bytes give 4,096,000. All other models just report whether primary
    	// external storage is mounted.
    	DLTrace.Debug(">> DLUtility::isSupportExternalMemory()");
        
    	boolean bRetVal = false;
    	long lRetVal = 0L;
    	if (isSupportSubMemory()) {
	        File 		path 	= Environment.getExternalStorageDirectory();
			StatFs 		stat 	= new StatFs(path.getPath());
			
			long lBlockSize = stat.getBlockSize();
			long lAvailableBlocks = stat.getAvailableBlocks();
			
			// The card path is computed separately, so a model whose card path resolves back to
			// the primary directory reports equal free space and counts as having no card.
			stat 		= new StatFs(getExternalMemoryPath());
			long lSDBlockSize = stat.getBlockSize();
			long lSDAvailableBlocks = stat.getAvailableBlocks();
			
			lRetVal = lAvailableBlocks * lBlockSize;
			long lRetValSD = lSDAvailableBlocks * lSDBlockSize;
			// the external card counts only if it is a different volume from the main storage
			if ( lRetValSD != 0 && (lRetVal != lRetValSD)) {
				bRetVal = true;
			}
        } else {
            bRetVal = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        }

        DLTrace.Debug("-- return( bRetVal=%b )", bRetVal);
    	return bRetVal;
    }

    /* is SubMemory exist */
    public static boolean isSupportSubMemory() {
    	// Membership in this fixed list of model codes is what switches the storage helpers to the
    	// per-model card paths. It also makes the primary external directory count as "sub"
    	// memory. An empty code, or one not in the list, returns false.
    	DLTrace.Debug(">> DLUtility::isSupportSubMemory()");
        
    	boolean     bRetVal         = false;
    	String      strModelCode    = getModelCode();

		if (strModelCode.equals("SSMF") ||
	        strModelCode.equals("SSNC") ||
	        strModelCode.equals("SSMO") ||
	        strModelCode.equals("SSNE") ||
	        strModelCode.equals("SSNT") ||
	        strModelCode.equals("ZZAL") ||
	        strModelCode.equals("MT58") || 
	        strModelCode.equals("MT62") ||
	        strModelCode.equals("LGEF") ||
	        strModelCode.equals("XXC6") ||
	        strModelCode.equals("SKB7") ||
	        strModelCode.equals("LGEI") ||
	        strModelCode.equals("SSNW") ||
	        strModelCode.equals("SSNY") ||
	        strModelCode.equals("SSNZ") ||
	        strModelCode.equals("LGER") ||
	        strModelCode.equals("SP01") ||
	        strModelCode.equals("SP02") ||
	        strModelCode.equals("SKB9") ||
	        strModelCode.equals("SKB8") ||
	        strModelCode.equals("LGES") ||
	        strModelCode.equals("LGEW") ||
	        strModelCode.equals("HT18") ||
	        strModelCode.equals("LGEZ") ||
	        strModelCode.equals("LGEY") ||
	        strModelCode.equals("MT60") ||
	        strModelCode.equals("SKY2") ||
	        strModelCode.equals("SKX3") ||
	        strModelCode.equals("SSNL") ||
	        strModelCode.equals("SSNU") ||
	        strModelCode.equals("SSO0") ||
	        strModelCode.equals("T001") ||
	        strModelCode.equals("T002") ||
	        strModelCode.equals("SKY3") ||
	        strModelCode.equals("SP06") ||
	        strModelCode.equals("SP07") ||
	        strModelCode.equals("SKY4") ||
	        strModelCode.equals("LGEX") ||
	        strModelCode.equals("SSOA") ||
	        strModelCode.equals("SP05") ||
	        strModelCode.equals("KKWJ") ||
	        strModelCode.equals("SKY6") ||
	        strModelCode.equals("SSR6") ||
	        strModelCode.equals("LGEV") ||
	        strModelCode.equals("SKBA") ||
	        strModelCode.equals("LGFI") ||
	        strModelCode.equals("LGFF") ||
	        strModelCode.equals("SKY7") ||
	        strModelCode.equals("T004") ||
	        strModelCode.equals("SP09") ||
	        strModelCode.equals("LGFJ") ||
	        strModelCode.equals("KKWK") ||
	        strModelCode.equals("HT22") ||
	        strModelCode.equals("MT63") ||

	        strModelCode.equals("LGFY") ||
	        strModelCode.equals("LGFL") ||
	        strModelCode.equals("LGFG") ||
	        strModelCode.equals("LGFE") ||
	        strModelCode.equals("SKBB") ||
	        strModelCode.equals("SSOC") ||
	        strModelCode.equals("SSOD") ||
	        strModelCode.equals("SSR7") ||
	        strModelCode.equals("SSNV") ||
	        strModelCode.equals("SSPS") ||	        	        
	        strModelCode.equals("MT59") ||
	        strModelCode.equals("T005") ||	        
	        strModelCode.equals("T006") ||
	        strModelCode.equals("T007") ) {
    		bRetVal = true;
    	}
        
    	DLTrace.Debug("-- return( bRetVal=%b )", bRetVal);
    	return bRetVal;
    }

    /* Available Internal Memory */
    public static long getAvailableInternalMemorySize() {
    	// Returns free bytes on the data partition minus a fixed 10 MiB reserve, never less than
    	// zero. For example, 2621 free blocks of 4096 bytes are 10,735,616 bytes; minus 10,485,760
    	// that leaves 249,856.
    	DLTrace.Debug(">> DLUtility::getAvailableInternalMemorySize()");
        
        File 	path 	= Environment.getDataDirectory();
        StatFs 	stat 	= new StatFs(path.getPath());
        
        long 	lBlockSize 			= stat.getBlockSize();
        long 	lAvailableBlocks 	= stat.getAvailableBlocks();
        
        //10mega byte for system.
        final long 	useSystem	= 10 * 1024 * 1024;
        // Block count and size are both long, so the product does not overflow int on large
        // partitions. The reserve itself, 10,485,760, fits in int.
        long lRetVal = lAvailableBlocks * lBlockSize - useSystem;
        
        // Clamping at zero means a nearly full partition reports 0 instead of a negative size, so
        // the strict less-than tests in findComponentStorageArea reject any size that is zero or
        // more.
        if(lRetVal < 0) {
        	lRetVal = 0;
        }
        
        DLTrace.Debug("-- return( lRetVal=%l )", lRetVal);        
    	return lRetVal;
    }
    
    /* Total Internal Memory */
    public static long getTotalInternalMemorySize() {
    	// Total capacity of the data partition with no reserve taken off, unlike the
    	// available-size figure above.
    	DLTrace.Debug(">> DLUtility::getTotalInternalMemorySize()");
       
        File 	path 	= Environment.getDataDirectory();
        StatFs 	stat 	= new StatFs(path.getPath());
        
        long lBlockSize = stat.getBlockSize();
        long lTotalBlocks = stat.getBlockCount();

        long lRetVal = lTotalBlocks * lBlockSize;
        
        DLTrace.Debug("-- return( lRetVal=%l )", lRetVal);        
    	return lRetVal;
    }

    /* Available Sub Memory */
    public static long getAvailableSubMemorySize() {
    	// On sub-memory models this is the free space of the primary external directory. Every
    	// other model gets -1, which findComponentStorageArea never reaches because it checks
    	// isSupportSubMemory first.
    	DLTrace.Debug(">> DLUtility::getAvailableSubMemorySize()");
        
    	long lRetVal = -1;
    	if (isSupportSubMemory()) {
	        File path = Environment.getExternalStorageDirectory();
	        StatFs stat 	= new StatFs(path.getPath());
	        long lBlockSize = stat.getBlockSize();
	        long lAvailableBlocks = stat.getAvailableBlocks();
	        lRetVal = lBlockSize * lAvailableBlocks;
    	}
    	
        DLTrace.Debug("-- return( lRetVal=%l )", lRetVal);        
    	return lRetVal;
    }
    
    /* Available External Memory */
    public static long getAvailableExternalMemorySize() {
    	// Returns -1 unless isSupportExternalMemory finds a card. On sub-memory models it measures
    	// the card path and on others the primary external directory. The explicit branches
    	// rebuild the same paths getExternalMemoryPath returns for those models, so changing a
    	// path in one place needs the same change in the other.
    	DLTrace.Debug(">> DLUtility::getAvailableExternalMemorySize()");

    	long lRetVal = -1;
    	if (isSupportExternalMemory()) {
	        
	        File path = Environment.getExternalStorageDirectory();
	    	
			if (isSupportSubMemory()) {
				StatFs 	stat = null;
				
				if (getModelCode().equals("MT58") || getModelCode().equals("MT62")) {
		    		stat = new StatFs(path.getPath() + "-ext");
		    	}
		    	else if (getModelCode().equals("XXC6")) {
		    		stat = new StatFs(path.getPath() + "/ext_sd");
		    	}
                else if (getModelCode().equals("HT18")) {
                    stat = new StatFs(path.getPath() + "/ext_sd");
                } 		    	
		    	else if (getModelCode().equals("KKWJ")) {
		    		stat = new StatFs(path.getParent() + "/external_sd");		    		
		    	}
		    
		    	else if ( getModelCode().equals("SSOA") || getModelCode().equals("SSOC") || getModelCode().equals("SSOD") ) {
		    		stat = new StatFs(path.getParent() + "/extSdCard");		    		
		    	}    		
		    	else { 
					stat = new StatFs(getExternalMemoryPath());
				}
				
				long lBlockSize = stat.getBlockSize();
				long lAvailableBlocks = stat.getAvailableBlocks();
				// Free bytes are block size times available blocks, both long. For example, 4096 ×
				// 500,000 = 2,048,000,000.
				lRetVal = lBlockSize * lAvailableBlocks;
			} else {            

				StatFs stat = new StatFs(path.getPath());
	
				long lBlockSize = stat.getBlockSize();
				long lAvailableBlocks = stat.getAvailableBlocks();
	
				lRetVal = lBlockSize * lAvailableBlocks;
			}
    	}
			
        DLTrace.Debug("-- return( lRetVal=%l )", lRetVal);        
    	return lRetVal;
    }

    /* Total External Memory */
    public static long getTotalExternalMemorySize() {
    	// Total card capacity at getExternalMemoryPath, or -1 when there is no card. For models
    	// outside the sub-memory list that path is the primary external directory.
    	DLTrace.Debug(">> DLUtility::getTotalExternalMemorySize()");

    	long lRetVal = -1;
    	if (isSupportExternalMemory()) {
	        
	        
			StatFs 	stat		= null;
			String strPath = getExternalMemoryPath();

			stat 				= new StatFs(strPath);

			long lBlockSize 	= stat.getBlockSize();
			long lTotalBlocks 	= stat.getBlockCount();

			lRetVal 			= lBlockSize * lTotalBlocks;

    	}
			
        DLTrace.Debug("-- return( lRetVal=%l )", lRetVal);        
    	return lRetVal;
    }
    
    /* 주어진 App 이 설치 되어 있는지 */    
    public static boolean isInstallApp(Context cnxt, String strPackageName) {
    	// Any package PackageManager can resolve counts as installed. Only NameNotFoundException
    	// maps to false; other exceptions reach the caller.
    	DLTrace.Debug(">> DLUtility::isInstallApp(%s)", strPackageName);
    	 
    	try
    	{
    		PackageInfo i = cnxt.getPackageManager().getPackageInfo(strPackageName, 0);
    		
            String versionName = i.versionName;

    	} 
    	catch (PackageManager.NameNotFoundException e)
    	{    		
    		DLTrace.Debug("-- return( false )");
    		return false;
    	} 

		DLTrace.Debug("-- return( true )");
		return true;
    }    
    
    /**
     * Maps the model code's two-letter prefix to a vendor code. Most prefixes map to themselves,
     * but two map to different codes. Codes with no listed prefix, including "" and the "T0"
     * series, give null, so callers must handle null.
     */
    public static String getVendor() {
        DLTrace.Debug(">> DLUtility::getVendor()");
        String strVendor = null;
        String strModelCode = getModelCode();

        if (strModelCode == null) {

        } else if (strModelCode.startsWith("SS")) {
            strVendor = "SS";
        } else if (strModelCode.startsWith("MT")) {
            strVendor = "MT";
        } else if (strModelCode.startsWith("LG")) {
            strVendor = "LG";
        } else if (strModelCode.startsWith("SK")) {
            strVendor = "PT";
        } else if (strModelCode.startsWith("XX")) {
            strVendor = "ST";
        } else if (strModelCode.startsWith("HT")) {
            strVendor = "HT";
        } else if (strModelCode.startsWith("SE")) {
            strVendor = "SE";
        }

        return strVendor;

    }    
        
    public static boolean isForeignDevice() {
    	DLTrace.Debug(">> DLUtility::isForeignDevice()");
        // The answer comes only from this fixed list of model codes. isAbleToAutoInstall uses it
        // to rule out automatic installs. A code can appear both here and in isSupportSubMemory;
        // the two lists are independent.
        String  strModelCode    = getModelCode();
		boolean bRet            = false;

		if (strModelCode.equals("HT14") ||
		        strModelCode.equals("MT55") ||
				strModelCode.equals("SE02") ||
                strModelCode.equals("MT57") ||
                strModelCode.equals("MT56") ||
                strModelCode.equals("HT11") ||
                strModelCode.equals("SSNL") ||
                strModelCode.equals("SE06") ||
                strModelCode.equals("SE07") ||    
                strModelCode.equals("MT59") ||	
                strModelCode.equals("SSO0") ||    
                strModelCode.equals("KTW1") ||
                strModelCode.equals("KPWB") ||
                strModelCode.equals("KSWS") ||
                strModelCode.equals("SP01") ||
                strModelCode.equals("SKX1") ||
                strModelCode.equals("LGEM") ||  
                strModelCode.equals("SSNU") ||  
                strModelCode.equals("SP04") ||
                strModelCode.equals("LGEY") ||  
                strModelCode.equals("SKX2") ||
                strModelCode.equals("SKX3") ||
                strModelCode.equals("MT60") ||
                strModelCode.equals("KTW4") ||
                strModelCode.equals("HT21") ||
                strModelCode.equals("KTW5") ||
                strModelCode.equals("SKY3") ||
                strModelCode.equals("SP06") ||
                strModelCode.equals("SP07") ||
                strModelCode.equals("SKY4") ||
                strModelCode.equals("SP05") ||
                strModelCode.equals("LGFF") ||
                strModelCode.equals("SP09") ||
                strModelCode.equals("KKWK") ||
                strModelCode.equals("HT22") ||
                strModelCode.equals("MT63") ||
                strModelCode.equals("LGFG") ||
                strModelCode.equals("T006") ||
                strModelCode.equals("T007") ||
                strModelCode.equals("T008") ||
                strModelCode.equals("T009") ||
                strModelCode.equals("T010") ||
                strModelCode.equals("T011") ||
                strModelCode.equals("T012") ||
                strModelCode.equals("T013") ||
                strModelCode.equals("T015") ||
                strModelCode.equals("SP0A") ||
                strModelCode.equals("SP0B") ||
                strModelCode.equals("KKWJ") ||
                strModelCode.equals("SKY6") ||

                strModelCode.equals("ZZAL") || 
                strModelCode.equals("ZZAJ") ||
                strModelCode.equals("SP02") || 
                strModelCode.equals("SKX0") ||
                strModelCode.equals("LGEN") ||
                strModelCode.equals("ZZAW") ||
                strModelCode.equals("LGFB") ||
                strModelCode.equals("LGEZ") ||        
                
                strModelCode.equals("LGFC") ||   
                strModelCode.equals("SKY0") ||
                strModelCode.equals("SKY1") ||
                strModelCode.equals("SKY2") ||
                strModelCode.equals("LGFD") ||
                strModelCode.equals("T001") ||
                strModelCode.equals("T002")	||
                strModelCode.equals("LGFI") ||
                strModelCode.equals("T004") ||  
                strModelCode.equals("LGFJ") ||
                strModelCode.equals("T003")	||
                
                strModelCode.equals("SKY7") ||
                strModelCode.equals("LGFY") ||
                strModelCode.equals("LGFL") ||
                strModelCode.equals("T005")	||
                strModelCode.equals("T014") ||
                strModelCode.equals("T016") ||
                strModelCode.equals("T017") ||
                strModelCode.equals("T018") 	
		){
			bRet = true;
		}
        DLTrace.Debug("-- return( "+bRet+" )");
		return bRet;
    }    
        
    public static boolean isUnsupportedDevice() {
    	// The device counts as unsupported when the model code is "9999" or the SIM maps to NSH.
    	// Both checks repeat the full profile and carrier lookups.
    	DLTrace.Debug(">> DLUtility::isUnsupportedDevice()");
		boolean bRet = false;

		if(getModelCode().equals("9999") || getCarrier().equals("NSH")) {
			bRet = true;
		}
		
		DLTrace.Debug("-- return( isUnsupportedDevice = "+bRet+" )");
		return bRet;
    }    
    
    public static boolean isAbleToAutoInstall() {
    	DLTrace.Debug(">> DLUtility::isAbleToInstall()");    	
    	
    	// All three conditions must hold: the build-time seed-service constant, a device outside
    	// the foreign list and a supported device. Any one failing returns false.
    	if (DLCONSTS.SKT_SEED_SERVICE_INSTALLED) {
	    	if (isForeignDevice() == false && isUnsupportedDevice() == false ) {
	    		DLTrace.Debug("-- return( true )");
	    		return true;    		
	    	}
    	} 
    		
		DLTrace.Debug("-- return( false )");
    	return false;
    }    
    
	/**
	 * Any installed package whose name contains the given string counts, because indexOf is used
	 * instead of equals. So "com.a" also matches "com.a.b". Null or empty input returns false
	 * without querying PackageManager. The scan goes through every installed application and stops
	 * at the first hit.
	 */
	public static boolean checkSeedInstalled(Context cnxt, String strPackageName) {

		DLTrace.Debug(">> DLUtility::checkSeedInstalled()");
		DLTrace.Debug("++ strPackageName : "+strPackageName);
		
		boolean 	bRetVal 		= false;

		if(strPackageName != null && !strPackageName.equals("")) {
			PackageManager pm = cnxt.getPackageManager();
			List<ApplicationInfo> appList = pm.getInstalledApplications(0);

			for(int i = 0; i < appList.size(); i++) {
				ApplicationInfo app = appList.get(i);
				if(app.packageName.indexOf(strPackageName) != -1) {
					bRetVal = true;
					break;
				}
			}
		}
		DLTrace.Debug("-- return() bRetVal : "+bRetVal);
		return bRetVal;
	}

	/**
	 * Content types are grouped by fixed constant sets; a type can fall in none of the three
	 * groups, and then all three checks return false.
	 */
	public static boolean isNormalContent(int contentType) {
    	DLTrace.Debug(">> DLUtility::isNormalContent()");
    	boolean 	bRetVal 		= false;
    	
        if (contentType == DLCONSTS.CONTENT_NORMAL ||
        	contentType == DLCONSTS.CONTENT_NORMAL_INSTALL ||
        	contentType == DLCONSTS.CONTENT_TSTORE_DOWNLOAD_LAUNCHER ||
        	contentType == DLCONSTS.CONTENT_COMPONENT) {			
	        	bRetVal = true;
        }
        
        DLTrace.Debug("-- return() bRetVal : "+bRetVal);
		return bRetVal;
	}
	
	/**
	 * Only the three listed media types count; any other value returns false.
	 */
	public static boolean isRMSContent(int contentType) {
    	DLTrace.Debug(">> DLUtility::isRMSContent()");
    	boolean 	bRetVal 		= false;
    	
        if (contentType == DLCONSTS.CONTENT_VOD ||
        	contentType == DLCONSTS.CONTENT_BTV ||
        	contentType == DLCONSTS.CONTENT_MP3) {			
	        	bRetVal = true;
        }
        
        DLTrace.Debug("-- return() bRetVal : "+bRetVal);
		return bRetVal;
	}	
	
	/**
	 * Matches the four ebook-family types. makeEBookContentPath gives them folders, with both
	 * magazine types sharing one.
	 */
	public static boolean isEbookContent(int contentType) {
		boolean 	bRetVal 		= false;
   	
        if (contentType == DLCONSTS.CONTENT_EBOOK ||	//Ebook 	 	
        	contentType == DLCONSTS.CONTENT_COMIC ||	//Comic 	 	
        	contentType == DLCONSTS.CONTENT_MAGAZINE ||	//Magazine 	 	
        	contentType == DLCONSTS.CONTENT_INTERACTIVE_MAGAZINE) {
        	
	        	bRetVal = true;
        }
        
		return bRetVal;
	}
	
	/**
	 * Returns the installed package's versionName, or "" when the package is not found.
	 * selectBindSeedType and isUseableInstallApk3 parse this value directly.
	 */
	public static String getApplicationVersion(Context cnxt, String packageName) {
    	DLTrace.Debug(">> DLUtility::getApplicationVersion()");
		String strRetVal	= "";
		try {
			PackageInfo i = cnxt.getPackageManager().getPackageInfo(packageName, 0);
			strRetVal = i.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		DLTrace.Debug("-- return() strRetVal : "+strRetVal);
		return strRetVal;
	}

	/**
	 * Splits both strings on "." and compares parts as integers, running over ver2's part count
	 * only. It returns -1 at the first position where ver1 is lower, and 0 when ver1 is higher,
	 * equal, or matches all of ver2's parts. "2.5" vs "2.10" gives -1 because the comparison is
	 * numeric.
	 */
	public static int compareVersion( String ver1, String ver2 ) {
    	DLTrace.Debug( ">> DLUtility::compareVersion()" );
		
		DLTrace.Debug( "++ ver1 : " + ver1 );
		DLTrace.Debug( "++ ver2 : " + ver2 );
		
		if ( !ver1.equals( ver2 ) ) {
		    ArrayList<String> alVerList01 = new ArrayList<String>();
		    ArrayList<String> alVerList02 = new ArrayList<String>();
		    StringTokenizer st01 = new StringTokenizer( ver1, "." );
	        StringTokenizer st02 = new StringTokenizer( ver2, "." );
	        String strElement;
	        
	        while ( st01.hasMoreElements() ) {
	            strElement = (String) st01.nextElement();
	            
	            DLTrace.Info("++ strElement1 : "+strElement);
	            alVerList01.add( strElement );
	        }
	        while ( st02.hasMoreElements() ) { 	            
	            strElement = (String) st02.nextElement();
	            
	            DLTrace.Info("++ strElement2 : "+strElement);
	            alVerList02.add( strElement );
	        }

	        int nTokenLen = 0;
	        
	        // The loop length comes from ver2 alone, so extra parts in ver1 are ignored: "2.1.5"
	        // vs "2.1" gives 0.
	        nTokenLen = alVerList02.size();
	        
	        DLTrace.Info("++ nTokenLen : "+nTokenLen);
	        
	        for ( int i=0; i < nTokenLen; i++ )
	        {
	        	int nLeft = 0;
            	int nRight = 0;
            	
            	// A ver1 with fewer parts than ver2 makes get throw, and a part that is not
            	// numeric makes parseInt throw. Both return -1, so "2" vs "2.1" gives -1.
            	try {
            		nLeft = Integer.parseInt( alVerList01.get( i ) );
            		nRight = Integer.parseInt( alVerList02.get( i ) );

	            	DLTrace.Info("++ nLeft : "+nLeft);
	            	DLTrace.Info("++ nRight : "+nRight);

            		if ( nLeft < nRight ) {
		        		DLTrace.Debug("-- return( -1 )");
		        		return -1;
		        	} else if ( nLeft > nRight) {
		        		DLTrace.Debug("-- return( 0 )");
		        		return 0;
		        	} else {
		        		continue;
		        	}
            	} catch ( Exception e ) {
            		e.printStackTrace();
            		return -1;
            	}
	        }
		} else {
			DLTrace.Debug("-- return( 0 )");
			return 0;
		}

   		DLTrace.Debug("-- return( 0 )");
		return 0;
	}
	
	public static String getOSVersion()
	{
		// Keeps the first three characters of the release string, so "4.0.4" gives "4.0" and
		// "2.3.3" gives "2.3". Callers compare this against exact values such as "2.1" and "4.0"
		// or the prefix "4.". The release string must have at least three characters.
		String strVersion = Build.VERSION.RELEASE.substring(0, 3);
      
		if ( DLFEATURES.SUPPORT_EMUL )
		{
			// In emulator builds, any version other than the three accepted ones is reported as
			// "2.2".
			if (!strVersion.equals("2.1") && !strVersion.equals("2.2") && !strVersion.equals("2.3")) {
				strVersion = "2.2"; 
			}
		}
        
		DLTrace.Debug("-- return() strVersion : "+strVersion);
		return strVersion;
	}
	
	/**
	 * Names the card folder that getExternalMemoryPath appends under the primary directory. Codes
	 * with the prefix tested below get "_ExternalSD", except that on OS 4.0 three listed codes get
	 * their own names. All other models get "sd" on 2.1 and "external_sd" from then on.
	 */
	public static String getSdCardName() {
		String strName = "sd";

		if (getModelCode().startsWith("LG")) {
			if ( "4.0".equals( getOSVersion() ) )  {
				if ("LGES".equals( getModelCode() ) || "LGFE".equals( getModelCode() )) {
					return "external_sd";
				}
				if ( "LGEF".equals( getModelCode() ) ) {
					return "sdcard2";
				}
			}
			strName = "_ExternalSD";			
		} else {
			if (getOSVersion().equals("2.1")) {
				strName = "sd";
			} else {
				strName = "external_sd";
			}		
			
			DLTrace.Debug("-- return() strName : "+strName);
		}
		
		return strName;
	}
	
public static void acquireLockWifi(Context cnxt) {
        
	DLTrace.Debug(">> DLUtility::acquireLockWifi()"); 
	
    // The Wi-Fi lock is created and acquired only while the field is null, so repeated calls while
    // it is held do nothing. Being non-reference-counted, it is freed by the single release in
    // releaseWifi.
    if (m_wlWifiLock == null) {    	  
    	 DLTrace.Debug("++ m_wlWifiLock Locked!"); 
    	 
    	WifiManager wifiManager = (WifiManager) cnxt.getSystemService(Context.WIFI_SERVICE);
        
        m_wlWifiLock = wifiManager.createWifiLock("Downloader");
        m_wlWifiLock.setReferenceCounted(false);
        
        m_wlWifiLock.acquire();
    }

    // The partial wake lock keeps the CPU running with the screen off. It is acquired once per
    // null field, so the single release in releaseWifi balances it.
    if (m_wlWakeLock == null) {
    	DLTrace.Debug("++ m_wlWakeLock Locked!"); 
    	
    	PowerManager pm = (PowerManager)cnxt.getSystemService(Context.POWER_SERVICE);
    	
    	m_wlWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Downloader");
    	m_wlWakeLock.acquire();
    }   
}

/**
 * Releases both locks and clears the fields so the next acquireLockWifi creates fresh ones.
 * Calling this with nothing held does nothing. An exception from a release is printed and
 * swallowed.
 */
public static void releaseWifi() {
    
	DLTrace.Debug(">> DLUtility::releaseWifi()");
    try {
        if (m_wlWifiLock != null) {
        	DLTrace.Debug("++ m_wlWifiLock Lock released!");        	
            m_wlWifiLock.release(); 
            m_wlWifiLock = null;
        }
        if ( m_wlWakeLock != null ) {
        	DLTrace.Debug("++ m_wlWakeLock Lock released!!"); 
            m_wlWakeLock.release();
            m_wlWakeLock = null;
        }
    } catch ( Exception e ) {
    	e.printStackTrace();
    }
}

/**
 * Returns the parent of the app's files directory, so a files directory at <data>/files gives
 * <data>. If that directory or its parent is unavailable, ApplicationInfo.dataDir is used instead.
 * A null context returns null.
 */
public static String getRootAppPath(Context cnxt) {
	
	DLTrace.Debug(">> DLUtility::getRootAppPath()");
	String strPath = null;
    File dir = null;
    
    if (cnxt != null) {
        dir = cnxt.getFilesDir();
        
        
        if (dir != null) {
            if (dir.getParentFile() != null) {
       
            	strPath = dir.getParentFile().getPath();
            	if(strPath != null)
            	{
            		DLTrace.Debug("++ strPath : " + strPath);
            	}
            	else
            	{
            		DLTrace.Debug("++ context.getApplicationInfo().dataDir = " + cnxt.getApplicationInfo().dataDir);
            		strPath = cnxt.getApplicationInfo().dataDir;
            	}
            }
            else
            {
        		DLTrace.Debug("++ context.getApplicationInfo().dataDir = " + cnxt.getApplicationInfo().dataDir);
        		strPath = cnxt.getApplicationInfo().dataDir;            	
            }
        }
        else
        {
    		DLTrace.Debug("++ context.getApplicationInfo().dataDir = " + cnxt.getApplicationInfo().dataDir);
    		strPath = cnxt.getApplicationInfo().dataDir;            	
        }
    }
    
    return strPath;
}

	public static boolean isSupportLG() {

        DLTrace.Debug(">> DLUtility::isSupportLG()");
		// Starts as true and is cleared for an empty model code or one without the prefix tested
		// below, so only codes with that prefix return true.
		boolean bRet = true;
		String strModelCode = getModelCode();

		if( strModelCode == null || strModelCode.equals("") ) {
			bRet = false;
		} else if( !strModelCode.startsWith("LG") ) {
			bRet = false;
		}
		
		return bRet;
	}

	/**
	 * Maps the SIM operator (mobile country code followed by network code) to a short carrier
	 * code. It needs the IDownloaderImpl context and returns "" when that context, the telephony
	 * service or the operator is null. Emulator builds return a fixed code.
	 */
	public static String getCarrier() {
		DLTrace.Debug(">> DLUtility::getCarrier()");
   	 	String   strNetworkOperatorName = "";
   	    if(DLFEATURES.SUPPORT_EMUL && "KTF" != null && !"KTF".equals("")) {
    		strNetworkOperatorName = "KTF";
            DLTrace.Debug("-- return ( %s )", strNetworkOperatorName); 
       } else {
   	   	 	Context context = IDownloaderImpl.getInstance().getContext();
   			if (context != null) {
   				TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
   				
   				if (tm != null) {
					String strNetworkOperator = tm.getSimOperator();
	   
					DLTrace.Debug("++ strNetworkOperator = %s", strNetworkOperator);
		
					
					if( strNetworkOperator != null )
					{
						// Operators outside country code 450, including an empty string, become
						// NSH. That code makes isUnsupportedDevice true and replaces the profile
						// in getUAProfileData.
						if( strNetworkOperator.startsWith("450") ) {
							//SKT
							if( strNetworkOperator.indexOf("05") != -1 ) {
								// The network code is matched with indexOf anywhere in the string,
								// and the branches are tested in order. So "45005" takes this
								// branch and "45008" the next one, while "45011" falls through to
								// the "11" test. An unrecognised network code such as "45099"
								// gives NSH.
								strNetworkOperatorName = "SKT";
							}
							//KTF (02 or 04 or 08)
							else if( strNetworkOperator.indexOf("02") != -1 || 
									 strNetworkOperator.indexOf("04") != -1 || 
									 strNetworkOperator.indexOf("08") != -1 ) 
							{
								strNetworkOperatorName = "KTF";
							}							
							else if( strNetworkOperator.indexOf("06") != -1 ) {
								strNetworkOperatorName = "LGT";
							}
							//KCT
							else if( strNetworkOperator.indexOf("11") != -1 ) {
								DLTrace.Debug("++ This is KCT Device");
								// Operators containing "11" map to the same code as the 02, 04 and
								// 08 group, so isOtherCarrier treats them alike.
								strNetworkOperatorName = "KTF";
							}							
							else {
								strNetworkOperatorName = "NSH";
							}
						} else {
							strNetworkOperatorName = "NSH";
						}
					}
   				}
   			}
   	
            DLTrace.Debug("-- return ( %s )", strNetworkOperatorName); 
	    }
        return strNetworkOperatorName;  
	}
	
	
	/**
	 * Returns true for the codes that getCarrier gives for network codes 02, 04, 08, 06 and 11,
	 * and false for 05, NSH and "". Those profile branches in getUAProfileData depend on this.
	 */
	public static boolean isOtherCarrier() {
		boolean bOtherCarrier = false;
	    DLTrace.Debug(">> DLUtility::isOtherCarrier()");
	    String strCarrier = getCarrier();
	    DLTrace.Debug("++ strCarrier = %s", strCarrier);
	    if(strCarrier != null && (strCarrier.equals("KTF")||strCarrier.equals("LGT"))) {
	    	bOtherCarrier = true;
	    }
		DLTrace.Debug("-- return ( " +bOtherCarrier+ " )");

		return bOtherCarrier;
	}
	
	/**
	 * KCT 단말 여부 리턴
	 */
	public static boolean isKCTDevice() {
        // Looks only for "11" anywhere in the SIM operator and skips the country-code test that
        // getCarrier applies. Any operator string containing "11" makes this true, even one
        // getCarrier reports as NSH. It returns false when the context or operator is missing.
        DLTrace.Debug(">> DLUtility::isKCTDevice()");
        
        boolean bKCTDevice = false;
        
        Context context = IDownloaderImpl.getInstance().getContext();
        if (context != null) {
            TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            
            if (tm != null) {
                String strNetworkOperator = tm.getSimOperator();
                DLTrace.Debug("++ strNetworkOperator = %s", strNetworkOperator);
                
                if( strNetworkOperator != null ) {
                	//KCT
                    if( strNetworkOperator.indexOf("11") != -1 ) {
                        DLTrace.Debug("++ This is KCT Device");
                        
                        bKCTDevice = true;
                    }
                }
            }
        }
   	     	    
        DLTrace.Debug("-- return ( bKCTDevice is %s )", bKCTDevice);
        
		return bKCTDevice;
	}
	
	/**
	 * Returns the text between the first CDATA-wrapped ERROR_CODE opening and the first closing
	 * marker. "<ERROR_CODE><![CDATA[E01]]></ERROR_CODE>" yields "E01". Null, empty input or a
	 * missing opening marker returns "". The closing marker is searched from the start of the
	 * whole string, not after the opening marker.
	 */
	public static String getEbookXMLErrorCode(String strXML) {
        DLTrace.Debug(">> DLUtility::getEbookXMLErrorCode()");
		String strCode = "";
		String strStart = "<ERROR_CODE><![CDATA[";
		String strEnd   = "]]></ERROR_CODE>";

		if( strXML == null || strXML.equals("") ) {
			DLTrace.Debug("-- reutrn ( NULL )");
			return strCode;
		}
		
		int nStartIndex = strXML.indexOf(strStart);
		int nEndIndex  = strXML.indexOf(strEnd);
		
		DLTrace.Debug("++ nStartIndex : "+nStartIndex);
		DLTrace.Debug("++ nEndIndex : "+nEndIndex);
		
		if( nStartIndex == -1 ) {
			DLTrace.Debug("-- reutrn ( NULL )");
			return strCode;
		}
		
		// The substring starts just past the opening marker, since the start index plus the marker
		// length skips the marker itself.
		strCode = strXML.substring(nStartIndex+strStart.length(), nEndIndex);
		DLTrace.Debug("++ strCode : "+strCode);

		return strCode;
	}
	
	/**
	 * Same extraction as the error-code reader, applied to the CDATA-wrapped IMG_URL element. It
	 * returns "" for empty input or a missing opening marker.
	 */
	public static String getEbookCoverImgUrl(String strXML) {
        DLTrace.Debug(">> DLUtility::getEbookCoverImgUrl()");
		String strUrl = "";
		String strStart = "<IMG_URL><![CDATA[";
		String strEnd   = "]]></IMG_URL>";

		if( strXML == null || strXML.equals("") ) {
			DLTrace.Debug("-- reutrn ( NULL )");
			return strUrl;
		}

		int nStartIndex = strXML.indexOf(strStart);
		int nEndIndex  = strXML.indexOf(strEnd);
		
		DLTrace.Debug("++ nStartIndex : "+nStartIndex);
		DLTrace.Debug("++ nEndIndex : "+nEndIndex);
		
		if( nStartIndex == -1 ) {
			DLTrace.Debug("-- reutrn ( NULL )");
			return strUrl;
		}
		
		strUrl = strXML.substring(nStartIndex+strStart.length(), nEndIndex);
		DLTrace.Debug("++ strUrl : "+strUrl);

		return strUrl;
	}
	
	/**
	 * Plain-tag extraction with no CDATA wrapper: "<ResultCode>0</ResultCode>" gives "0". Only the
	 * first occurrence of each tag is used.
	 */
	public static String getBTVResultCode(String strXML) {
        DLTrace.Debug(">> DLUtility::getBTVResultCode()");
		String strResultCode = "";

		String strStart = "<ResultCode>";
		String strEnd   = "</ResultCode>";
		int nStartIndex = 0;
		int nEndIndex  = 0;		

		if( strXML == null || strXML.equals("") ) {
			DLTrace.Debug("-- reutrn ( NULL )");
			return strResultCode;
		}
		
		nStartIndex = strXML.indexOf(strStart);
		nEndIndex  = strXML.indexOf(strEnd);
		
		DLTrace.Debug("++ nStartIndex : "+nStartIndex);
		DLTrace.Debug("++ nEndIndex : "+nEndIndex);
		
		if( nStartIndex == -1 ) {
			DLTrace.Debug("-- reutrn ( NULL )");
			return strResultCode;
		}
		
		strResultCode = strXML.substring(nStartIndex+strStart.length(), nEndIndex);
		DLTrace.Debug("++ strResultCode : "+strResultCode);
		
		return strResultCode;
	}
	
	/**
	 * Extracts the OTP element the same way. Only the length of the result is logged, never its
	 * content.
	 */
	public static String getBTVOneTimePassword(String strXML) {
        DLTrace.Debug(">> DLUtility::getBTVOneTimePassword()");
		String strOTP = "";

		String strStart = "<OTP>";
		String strEnd   = "</OTP>";
		int nStartIndex = 0;
		int nEndIndex  = 0;		
		
		if( strXML == null || strXML.equals("") ) {
			DLTrace.Debug("-- reutrn ( NULL )");
			return strOTP;
		}

		nStartIndex = strXML.indexOf(strStart);
		nEndIndex  = strXML.indexOf(strEnd);
		
		DLTrace.Debug("++ nStartIndex : "+nStartIndex);
		DLTrace.Debug("++ nEndIndex : "+nEndIndex);
		
		if( nStartIndex == -1 ) {
			DLTrace.Debug("-- reutrn ( NULL )");
			return strOTP;
		}
		
		strOTP = strXML.substring(nStartIndex+strStart.length(), nEndIndex);
		DLTrace.Debug("++ strOTP length : "+strOTP.length());
		
		return strOTP;
	}
	
	/**
	 * Extracts the first DLURL element's text the same way, returning "" for empty input or a
	 * missing opening tag.
	 */
	public static String getBTVDownloadURL(String strXML) {
        DLTrace.Debug(">> DLUtility::getBTVDownloadURL()");
		String strDLUrl = "";
		String strStart = "<DLURL>";
		String strEnd   = "</DLURL>";
		int nStartIndex = 0;
		int nEndIndex  = 0;		

		if( strXML == null || strXML.equals("") ) {
			DLTrace.Debug("-- reutrn ( NULL )");
			return strDLUrl;
		}
		
		nStartIndex = strXML.indexOf(strStart);
		nEndIndex  = strXML.indexOf(strEnd);
		
		DLTrace.Debug("++ nStartIndex : "+nStartIndex);
		DLTrace.Debug("++ nEndIndex : "+nEndIndex);
		
		if( nStartIndex == -1 ) {
			DLTrace.Debug("-- reutrn ( NULL )");
			return strDLUrl;
		}
		
		strDLUrl = strXML.substring(nStartIndex+strStart.length(), nEndIndex);
		DLTrace.Debug("++ strDLUrl : "+strDLUrl);

		return strDLUrl;
	}
	
	/**
	 * Returns everything after the last dot, so "dir/file.apk" gives "apk" and "file." gives "".
	 * Query strings and path parts are not trimmed first: "x.apk?v=1" gives "apk?v=1". Input with
	 * no dot returns "".
	 */
	public static String getExtractExtension(String strUrl) {
		String strExtension = "";
		
        DLTrace.Debug(">> DLUtility::getExtractExtension()");
        DLTrace.Debug("++ strUrl : "+strUrl);
				
		if( strUrl == null || strUrl.equals("") ) {
			DLTrace.Debug("-- reutrn ( NULL )");
			return strExtension;
		}
		
		int nEndIndex  = strUrl.lastIndexOf(".");		
		DLTrace.Debug("++ nEndIndex : "+nEndIndex);
		
		if( nEndIndex == -1 ) {
			DLTrace.Debug("-- reutrn ( NULL )");
			return strExtension;
		}
		
		strExtension = strUrl.substring(nEndIndex+1);
		DLTrace.Debug("++ strExtension : "+strExtension);

		return strExtension;
	}

	/**
	 * Puts the base storage root and the content-type folder together. The SD-card area uses
	 * getExternalMemoryPath and every other area the primary external directory, so an ebook on SD
	 * becomes "<card path>/Tstore/Ebook/". Types outside the ebook family get only the base path,
	 * with no folder or trailing slash.
	 */
	public static String makeEBookContentPath(int nStorageArea, int nContentType) {
		String 	strFilePath		= "";
        File    path 			= null;
        
        DLTrace.Debug(">> DLUtility::makeEBookContentPath()");

		if(nStorageArea == DLCONSTS.STORAGE_SDCARD ) {
			strFilePath	= getExternalMemoryPath();
		}
		else {
			path 			= Environment.getExternalStorageDirectory();
			strFilePath	= path.getPath();
		}
		
		if(nContentType == DLCONSTS.CONTENT_EBOOK){
			strFilePath += "/Tstore/Ebook/";
		}
		else if(nContentType == DLCONSTS.CONTENT_COMIC) {
			strFilePath += "/Tstore/Comic/";
		}
		else if(nContentType == DLCONSTS.CONTENT_MAGAZINE || nContentType == DLCONSTS.CONTENT_INTERACTIVE_MAGAZINE) {
			strFilePath += "/Tstore/Magazine/";
		}
		
		DLTrace.Info("-- return ( %s ) : ", strFilePath);
		return strFilePath;
	}	
	
	public static Uri StringToUri(String strData) {
		
		DLTrace.Debug(">> DLUtility::StringToUri()");
		// The string is parsed without any checks.
		Uri uri = Uri.parse(strData);
		
		DLTrace.Debug("++ uri : "+ uri);
		return uri;
	}
	
	public static String UriToString(Uri uri) {
		
		DLTrace.Debug(">> DLUtility::UriToString()");

		String strValue = uri.getPath().toString();
		
		DLTrace.Debug("++ strValue : "+ strValue);
		return strValue;
	}
	
	public static int selectBindSeedType(Context cnxt) {
		int nRetVal = 100;
		
		DLTrace.Debug(">> DLUtility::selectBindSeedType()");
		// The seed app must be installed with a version of the form "<int>.<int>". An empty
		// version or one with a third part makes the parsing below throw out of this method.
		String strOldVersion	= getApplicationVersion(cnxt, "com.skt.skaf.Z0000TSEED");
		DLTrace.Debug("++ strOldVersion="+strOldVersion);
		
        // Both parts are compared as integers, so the rear part's leading zeros disappear: "2.06"
        // parses to 2 and 6. "2.10" (10 ≥ 6) and "2.6" (6 ≥ 6) both give 101, while "2.5" and
        // "1.99" give 100.
        int nOldVerIndex 		= strOldVersion.indexOf('.');
        int nOldFront			= Integer.valueOf(strOldVersion.substring(0, nOldVerIndex));
		int nOldRear			= Integer.valueOf(strOldVersion.substring(nOldVerIndex+1, strOldVersion.length()));        
        
        DLTrace.Debug("++ nOldFront="+nOldFront);
        DLTrace.Debug("++ nOldRear="+nOldRear);
        
		// seed versions from 2.06 on use bind type 101
		String strNewVersion	= "2.06";
		int nNewVerIndex 		= strNewVersion.indexOf('.');
		int nNewFront			= Integer.valueOf(strNewVersion.substring(0, nNewVerIndex));
		int nNewRear			= Integer.valueOf(strNewVersion.substring(nNewVerIndex+1, strNewVersion.length()));
        
        DLTrace.Debug("++ nNewFront="+nNewFront);
        DLTrace.Debug("++ nNewRear="+nNewRear);
		
		if( nOldFront > nNewFront || (nOldFront == nNewFront && nOldRear >= nNewRear) )
		{
			nRetVal = 101;
		}
		else
		{
			nRetVal = 100;
		}
		
		DLTrace.Debug("-- return ( nRetVal=%d )", nRetVal);
		return nRetVal;
	}
	
	public static boolean isUseableInstallApk3(Context cnxt) {
		boolean bRetVal = false;
		
		DLTrace.Debug(">> DLUtility::isUseableInstallApk3()");
		// Same parsing as selectBindSeedType, so the same precondition applies: an installed seed
		// app whose version is two integer parts.
		String strOldVersion	= getApplicationVersion(cnxt, "com.skt.skaf.Z0000TSEED");
		DLTrace.Debug("++ strOldVersion="+strOldVersion);
		
        int nOldVerIndex 		= strOldVersion.indexOf('.');
        int nOldFront			= Integer.valueOf(strOldVersion.substring(0, nOldVerIndex));
		int nOldRear			= Integer.valueOf(strOldVersion.substring(nOldVerIndex+1, strOldVersion.length()));        
        
        DLTrace.Debug("++ nOldFront="+nOldFront);
        DLTrace.Debug("++ nOldRear="+nOldRear);

//      2.12
		int nNewFront	= 2;
		int nNewRear	= 12;	
        
        DLTrace.Debug("++ nNewFront="+nNewFront);
        DLTrace.Debug("++ nNewRear="+nNewRear);
		
		// The threshold is 2.12 with the rear part compared as an integer: "2.9" (9 < 12) gives
		// false, and "2.15" and "3.0" give true.
		if(nOldFront > nNewFront || (nOldFront == nNewFront && nOldRear >= nNewRear))
		{
			bRetVal = true;
		}

		DLTrace.Debug("-- return ( bRetVal=%b )", bRetVal);
		return bRetVal;
	}

	public static String getDeviceIpAddress() {

		DLTrace.Debug(">> DLUtility::getDeviceIpAddress()");
		try {
			// Returns the first non-loopback address found, walking interfaces and their addresses
			// in enumeration order. That address can be IPv6 just as well as IPv4. It returns ""
			// when nothing qualifies or the lookup fails.
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();

				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException se) {
			DLTrace.Debug("-- " + se.toString());
			se.printStackTrace();

		} catch (Exception e) {
			DLTrace.Debug("-- " + e.toString());
			e.printStackTrace();
		}
		
		return "";
	}

	/**
	 * Picks where a component of the given size goes, returning 1 for sub memory, 0 for internal
	 * and 2 for the SD card. Sub memory is tried first, then internal (which already reserves 10
	 * MiB), then the card. If nothing fits it still returns 0. All tests are strict, so a size
	 * exactly equal to the free space does not fit.
	 */
	public static int findComponentStorageArea(long lApkSize) {
		
		DLTrace.Debug(">> DLUtility::findComponentStorageArea()");		
		DLTrace.Debug("++ lApkSize : " + lApkSize);
		
		long lAvailableSize = 0;

		if (isSupportSubMemory()) {

			// For example, a 50 MB component with 40 MB free in sub memory and 200 MB free
			// internally skips sub memory and gets 0.
			lAvailableSize = getAvailableSubMemorySize();

			if (lApkSize < lAvailableSize)  {
				
				DLTrace.Debug("-- return ( STORAGE_SUB )");			
				return 1;
			}
		}
		
		lAvailableSize = getAvailableInternalMemorySize();
		
		if (lApkSize < lAvailableSize) {
			
			DLTrace.Debug("-- return ( STORAGE_MAIN )");
			return 0;
		}	
		else {
			if (isSupportExternalMemory()) {
				lAvailableSize = getAvailableExternalMemorySize();

    			if (lApkSize < lAvailableSize)  {

    				DLTrace.Debug("-- return ( STORAGE_SDCARD )");
    				return 2;
    			}
    		}
    		
    		DLTrace.Debug("-- return( STORAGE_MAIN )");
    		return 0;
		}
	}

	/**
	 * Returns false only for the single listed package name and true for everything else,
	 * including null and empty names.
	 */
	public static boolean isExcuteNotification(String strPackageName) {
		
		DLTrace.Debug(">> DLUtility::isExcuteNotification()");
		DLTrace.Debug("++ strPackageName : "+strPackageName);
		
		boolean bRetVal = true;
		
		if(strPackageName != null && !strPackageName.equals("")) {
			if (strPackageName.equals("com.skt.skaf.OA00050017")) {
				bRetVal = false;
			}
			
			DLTrace.Debug("-- return( "+bRetVal+" )");
			return bRetVal;
		}

		DLTrace.Debug("-- return( false )");
		return true;
	}	
	
	/**
	 * Encrypts the UTF-8 bytes with Triple DES in ECB mode with PKCS5 padding and Base64-encodes
	 * the result through DLBase64. ECB uses no IV, so equal text and key always give equal output.
	 * Padding rounds up to 8-byte blocks, so 5 bytes of text become 8 bytes of ciphertext. Null or
	 * empty text returns "".
	 */
	public static String encrypt(String text, String key) throws Exception  {  
		
		if (text == null || text.length() == 0) {
			return "";
		} 
        
		Cipher cipher         	   = null;    
		String strEnc              = null;  
		
		cipher         	   = Cipher.getInstance("DESede/ECB/PKCS5Padding");  
		cipher.init(Cipher.ENCRYPT_MODE, getKey(key));  
		byte[] outputBytes1 = cipher.doFinal( text.getBytes("UTF8") );  		
		
		strEnc = new String( DLBase64.encode(outputBytes1) ); 
        
		return strEnc;  
	}
	
	/**
	 * Reverses encrypt: Base64-decode, decrypt with the same key and padding, then read as UTF-8.
	 * A wrong key or damaged input usually throws from doFinal, and that exception goes to the
	 * caller.
	 */
	public static String decrypt(String encrypted, String key) throws Exception    
	{    
		if (encrypted == null || encrypted.length() == 0) {
			return "";
		} 
		
		String strResult = null;
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, getKey(key));
        byte[] outputBytes2 = cipher.doFinal( DLBase64.decode(encrypted) );

		strResult = new String(outputBytes2, "UTF8");
		
		return strResult;
	}

	/**
	 * DESedeKeySpec takes the first 24 bytes of the key string's default-charset encoding. Any
	 * further bytes are ignored, and fewer than 24 makes it throw.
	 */
	public static Key getKey(String keyValue) throws Exception {
		DESedeKeySpec desKeySpec = new DESedeKeySpec(keyValue.getBytes());
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(
				"DESede");
		Key key = keyFactory.generateSecret(desKeySpec);

		return key;
	}
	
	public static int extractPortFromURL(String strURL) {
		
		return TLUtility.extractPortFromURL(strURL);		
	}

	public static String extractHostFromURL(String strURL) {
		
		return TLUtility.extractHostFromURL(strURL);		
	}
	
	static public String byte2hexstr(byte by) {
		// Masking with 0xff turns the signed byte into 0 to 255 before it is split into high and
		// low nibbles. Byte -1 becomes 255, that is 15 and 15, giving "ff", and 10 gives "0a". The
		// output is always two lowercase characters.
		int nVal = by & 0xff;

		int nFront = nVal / 16;
		int nRear = nVal % 16;

		return hex2str(nFront) + hex2str(nRear);
	}
	
	public static String hex2str(int hex) {
		String result;
		// Maps 0 to 15 to one lowercase hex digit; any other value gives "-". byte2hexstr never
		// passes anything outside 0 to 15.
		switch (hex) {
			case 0:
				result = "0";
				break;
			case 1:
				result = "1";
				break;
			case 2:
				result = "2";
				break;
			case 3:
				result = "3";
				break;
			case 4:
				result = "4";
				break;
			case 5:
				result = "5";
				break;
			case 6:
				result = "6";
				break;
			case 7:
				result = "7";
				break;
			case 8:
				result = "8";
				break;
			case 9:
				result = "9";
				break;
			case 10:
				result = "a";
				break;
			case 11:
				result = "b";
				break;
			case 12:
				result = "c";
				break;
			case 13:
				result = "d";
				break;
			case 14:
				result = "e";
				break;
			case 15:
				result = "f";
				break;
			default:
				result = "-";
		}
	
		return result;
	}

	public static void writeStringWorldReadable(Context context, String strFileName, String strContent) {
		DLTrace.Debug(">> DLUtility::writeStringWorldReadable()");
		DLTrace.Debug("++ strPath=%s", strFileName);
		DLTrace.Debug("++ strContent=%s", strContent);

		try {

			// openFileOutput without the append flag replaces any existing file of that name in
			// the app's files directory. The content is written in the default charset, and
			// failures are only logged.
			FileOutputStream fos = context.openFileOutput(strFileName, Context.MODE_WORLD_READABLE);
			fos.write( strContent.getBytes() );
			fos.close();
		} catch ( Exception e ) {
			DLTrace.Error("Can't make down prog file!!"); 
			e.printStackTrace();
		}
	}	
	
	public static void removeFile(Context context, String strFilePath) {
		DLTrace.Debug(">> DLUtility::removeFile()");
		DLTrace.Debug("++ strFilePath=%s", strFilePath);
		
		try {
			// A name without a leading slash is resolved against getAppPath, the package data
			// directory, so "a.txt" becomes "<dataDir>/a.txt". An empty path makes charAt throw,
			// and the catch below swallows that. A failed delete is only logged.
			if(strFilePath.charAt(0) != '/') {
				strFilePath = getAppPath(context) + "/" + strFilePath;
				DLTrace.Debug("++ strPath=%s", strFilePath);
			}
			
			File file = new File(strFilePath);
			if(file.delete()) {
				DLTrace.Debug("FILE DELETE SUCCESS");
			} else {
				DLTrace.Error("++ [ERROR] Delete File Fail....--;;" + strFilePath);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the dataDir of this app's own package, or "" if the lookup throws.
	 */
	public static String getAppPath(Context context) {
		DLTrace.Debug(">> DLUtility::getAppPath()");
		String strAppPath = "";
		
		try {
			String strPackageName = context.getPackageName();
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(strPackageName, 0);			
			strAppPath = appInfo.dataDir;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		DLTrace.Debug("-- return( strAppPath=%s )", strAppPath);
		return strAppPath;
	}
    
    /**
     * Asks the launcher to add a home-screen shortcut for another package. The shortcut uses that
     * package's launch activity, label and icon, with the icon scaled to the screen density. Any
     * failure is printed and swallowed: a package with no launch intent, an icon that is not a
     * BitmapDrawable, or a lookup error.
     */
    public static void addShortCut(Context context, String strPackageName) {
        DLTrace.Debug(">> DLUtility::addShortCut(%s)", strPackageName);
        
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(strPackageName, PackageManager.GET_META_DATA);
            
            Intent intent = pm.getLaunchIntentForPackage(strPackageName);
			String strClsName = intent.getComponent().getClassName();
			String strAppName = pm.getApplicationLabel(appInfo).toString();
			Drawable drawable = pm.getApplicationIcon(appInfo);
			
			DisplayMetrics metric = new DisplayMetrics();
			
			// Screen metrics come from the activity held by TLMainPage. Without it the method
			// returns before any shortcut is sent.
			Activity activity = TLMainPage.getActivity();
			if (activity == null) {
				DLTrace.Debug("-- Activity is Null");
				return;
			}
			
			activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
			
			int dpi = metric.densityDpi;
			int nIconSize = 0;
			
			// The size depends on density bucket: up to 120 dpi gives 36, up to 160 gives 48, up
			// to 240 gives 72 and up to 320 gives 96. Anything above 320 falls back to 72, so 320
			// dpi gives 96 and 480 dpi gives 72.
			if (dpi <= 120) {			//ldpi 
				nIconSize = 36;
			}
			else if ((dpi > 120) && dpi <= 160) {	//mdpi
				nIconSize = 48;
			}
			else if ((dpi > 160) && dpi <= 240) {	//hdpi
				nIconSize = 72;
			}
			else if ((dpi > 240) && (dpi <= 320)) {	//xhdpi
				nIconSize = 96;
			}
			
			else {
				nIconSize = 72;
			}
			
			DLTrace.Debug("++ strClsName : "+strClsName);
			DLTrace.Debug("++ strAppName : "+strAppName);
			DLTrace.Debug("++ drawable : "+drawable);
			
			Intent shorcutIntent = new Intent( Intent.ACTION_MAIN );
			
			// setClassName with a Context takes the package name from that context. The other
			// package's context makes the shortcut target that package's class and not this app's.
			Context otherContext = context.createPackageContext(strPackageName, Context.CONTEXT_IGNORE_SECURITY);
			shorcutIntent.setClassName(otherContext, strClsName );
			Intent installShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
			installShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shorcutIntent );
			installShortcutIntent.putExtra( Intent.EXTRA_SHORTCUT_NAME, strAppName );
			
			installShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, Bitmap.createScaledBitmap( ( (BitmapDrawable) drawable ).getBitmap(), 
			                                                                        nIconSize, 
			                                                                        nIconSize, 
			                                                                        true ) );
			// The launcher reads this extra, and false asks it not to add a second shortcut when
			// one already exists.
			installShortcutIntent.putExtra( "duplicate", false );			
			context.sendBroadcast( installShortcutIntent );
			
		} 
		catch (Exception e) {
			e.printStackTrace();
		}

		return;
	}
}
