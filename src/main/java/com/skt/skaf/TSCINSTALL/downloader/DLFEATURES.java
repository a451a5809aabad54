/*
 * Holds feature switches for the downloader as static booleans. The final ones are fixed at
 * compile time, while SUPPORT_USE_STAGING_SERVER, SUPPORT_EMUL and SUPPORT_CHECK_INTALLABLE_MEMORY
 * can be reassigned at runtime, and that change affects every reader in the process.
 */
package com.skt.skaf.TSCINSTALL.downloader;

public class DLFEATURES {
	//기타 사업자를 위한 기능적인 요소 
	public final static boolean	 SUPPORT_OTHER_CARRIER 				= true;
	
	//사용자 MDN 넣어서 테스트 할 경우
	public final  static boolean SUPPORT_DEBUG_DL					= false;
	
	public final  static boolean SUPPORT_USE_ALWAYS_WIFI			= false;
	
	public static boolean SUPPORT_USE_STAGING_SERVER		= false;
	//에뮬레이터 테스트
	public static boolean SUPPORT_EMUL								= false;
	
	public final static boolean SUPPORT_DOWN_COMPLETE_NOTIFICATION	= false;
	public final static boolean SUPPORT_SSL_EXCEPTION_DOWN			= true;
	public static boolean  SUPPORT_CHECK_INTALLABLE_MEMORY			= false;
	
	public final static boolean SUPPORT_CONTINUEALLY_DOWN			= true;
	
	public final static boolean SUPPORT_UAPROFILE					= true;
	
}
