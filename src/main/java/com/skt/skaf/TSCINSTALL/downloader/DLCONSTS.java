/*
 * Gathers the downloader's shared constants in one class: server hosts, ports and URLs, carrier
 * and command codes, numeric error codes grouped by negative range, content, state and storage
 * codes, helper-app package names, file paths, MIME types, device-specific SD card path fragments
 * and broadcast action names. Most fields are compile-time constants, but a few public static
 * fields are not final, so any code in the process can reassign them and every reader then sees
 * the new value. Many groups reuse the same small integers, so a code only has meaning within its
 * own group.
 */
package com.skt.skaf.TSCINSTALL.downloader;

/**
 * Holds only static members, so it is used by class name and never needs an instance.
 */
public class DLCONSTS {

	public static final String TEST_MDN = "01000000000";
	
	public static final String MDN_ENCRYPTION_KEY = "YOUR_MDN_ENCRYPTION_KEY_";

	// Downloader 운영서버 정보
	 public static final String BELL_SERVER_IP_STAGING = "203.0.113.1";
	 /**
	  * Servers come in staging and commercial pairs. RMS, BTV and MP3 staging share one address,
	  * and BTV and MP3 commercial share another. BELL's commercial entry further down is a host
	  * name rather than a numeric address.
	  */
	 public static final String RMS_SERVER_IP_STAGING = "203.0.113.2";
	 public static final String RMS_SERVER_IP_COMMERCIAL = "203.0.113.3";
	 public static final String BTV_SERVER_IP_STAGING = "203.0.113.2";
	 public static final String BTV_SERVER_IP_COMMERCIAL = "203.0.113.4";
	 public static final String MP3_SERVER_IP_STAGING = "203.0.113.2";
	 public static final String MP3_SERVER_IP_COMMERCIAL = "203.0.113.4";
	 public static final String SERVER_IP_STAGING = "203.0.113.5";
	 public static final String SERVER_IP_COMMERCIAL = "203.0.113.6";

	public static final String EBOOK_VIEWER_PACKAGE_NAME = "com.skt.skaf.OA00050017";

	public static final String OLD_SKT_INSTALLER = "com.skt.skaf.installer";

	// 운영 서버 정보
	public static final String BELL_SERVER_IP_COMMERCIAL = "bell.server.example";

	/**
	 * Ports are kept as strings. Each server has a Wi-Fi port and a 3G port, as the names mark.
	 */
	public static final String BELL_SERVER_WIFI_PORT = "443";
	public static final String BELL_SERVER_3G_PORT = "8080";
	/**
	 * The BTV and MP3 port sets hold identical values: 444 and 8204 for commercial, 446 and 8201
	 * for staging.
	 */
	public static final String BTV_SERVER_WIFI_COMMERCIAL_PORT = "444";
	public static final String BTV_SERVER_3G_COMMERCIAL_PORT = "8204";

	public static final String BTV_SERVER_WIFI_STAGING_PORT = "446";
	public static final String BTV_SERVER_3G_STAGING_PORT = "8201";

	public static final String MP3_SERVER_WIFI_COMMERCIAL_PORT = "444";
	public static final String MP3_SERVER_3G_COMMERCIAL_PORT = "8204";
	public static final String MP3_SERVER_WIFI_STAGING_PORT = "446";
	public static final String MP3_SERVER_3G_STAGING_PORT = "8201";

	/**
	 * RMS has a single port with no Wi-Fi or 3G split.
	 */
	public static final String RMS_SERVER_PORT = "8101";

	/**
	 * The 3G port is split into charge and free variants, while Wi-Fi has one port.
	 */
	public static final String SERVER_PORT_WIFI = "9104";
	public static final String SERVER_PORT_3G_CHARGE = "7004";
	public static final String SERVER_PORT_3G_FREE = "7044";

	/**
	 * These are complete URLs, each carrying its own host and port, unlike the separate host and
	 * port constants above. The develop entry uses port 8600 where the other two use 8500.
	 */
	public static final String RMS_EBOOK_URL_COMMERCIAL = "http://203.0.113.4:8500/dlm_inf/dlm.omp";
	public static final String RMS_EBOOK_URL_STAGING = "http://203.0.113.2:8500/dlm_inf/dlm.omp";
	public static final String RMS_EBOOK_URL_DEVELOP = "http://203.0.113.7:8600/dlm_if/dlm.omp";

	/**
	 * Three-letter carrier codes. TEST_CARRIER below holds the same value as TELECOM_KTF.
	 */
	public static final String TELECOM_SKT = "SKT";
	public static final String TELECOM_NSH = "NSH";
	public static final String TELECOM_KTF = "KTF";
	public static final String TELECOM_LGT = "LGT";

	/**
	 * Each request command has a response command that differs only in the REQ or RES suffix.
	 */
	public static final String COMMAND_REQ_EBOOK = "OMP_PROD_DETAIL_REQ";
	public static final String COMMAND_RES_EBOOK = "OMP_PROD_DETAIL_RES";

	public static final String COMMAND_REQ_COMIC = "OMP_COMIC_PROD_DETAIL_REQ";
	public static final String COMMAND_RES_COMIC = "OMP_COMIC_PROD_DETAIL_RES";

	/**
	 * This value is also the suffix of SKT_SEED_SERVICE_PACKAGE.
	 */
	public static final String TSTORE_UTILITY_AID = "Z0000TSEED";

	/**
	 * The utility types use -1 for none and 100 or 101 otherwise, so they cannot be confused with
	 * the 0-based content codes.
	 */
	public static final int ID_UTILITY_TYPE_NONE = -1;

	public static final int ID_UTILITY_TYPE_OLD = 100;

	public static final int ID_UTILITY_TYPE_NEW = 101;

	public static final int ID_NOTIFI_DOWN_COMPLETE = 1011;

	// ///////////////////////////////////////////////////////////////
	// Download 결과
	public static final int ERROR_NO_ERROR = 0;

	// ///////////////////////////////////////////////////////////////

	// Download 외부정보 ( -1 ~ -99 )
	public static final int ERROR_UNKOWN = -1;
	/**
	 * These are listed -1, -3, -2. Within the block's -1 to -99 range,
	 * APK_INSTALL_OUT_OF_SPACE_CODE and APK_INSTALL_FILE_NOT_EXIST below also use -4 and -5.
	 */
	public static final int ERROR_NOT_EXIST = -3;
	public static final int ERROR_WRONG_ARGUMENT = -2;
	/**
	 * The value -1000 sits apart from every numbered range in this class. By name it pairs with
	 * TEN_MEGA_BYTES below.
	 */
	public static final int ERROR_EXCEED_TEN_MEGA = -1000;
	// ///////////////////////////////////////////////////////////////

	// Download Network 오류 코드 ( -100 ~ -199 )
	public static final int ERROR_NETWORK = -100;
	/**
	 * The network failure codes run without gaps from -101 to -112, one per failure kind.
	 */
	public static final int ERROR_NETWORK_WRONG_ADDRESS = -101;
	public static final int ERROR_NETWORK_CONNECT_FAIL = -102;
	public static final int ERROR_NETWORK_DOWNLOAD_FAIL = -103;
	public static final int ERROR_NETWORK_NO_RESPONSE = -104;
	public static final int ERROR_NETWORK_WRONG_RESPONSE = -105;
	public static final int ERROR_NETWORK_NO_CONNECTION = -106;
	public static final int ERROR_NETWORK_WRONG_PROTOCOL = -107;
	public static final int ERROR_NETWORK_IS_NOT_WIFI = -108;
	public static final int ERROR_NETWORK_TIMEOUT = -109;
	public static final int ERROR_NETWORK_INVALID_SESSION = -110;
	public static final int ERROR_NETWORK_NOT_USING_MOBILE = -111;
	public static final int ERROR_DD_READ_FAIL = -112;

	// 네트워크 DD
	public static final int ERROR_SSL_PROTOCOL_READ_FAIL = -120;
	/**
	 * This block runs upward from -120 to -113 and then continues at -122 to -125.
	 * ERROR_NETWORK_MAX takes -121, so a new code here must avoid that value.
	 */
	public static final int ERROR_BTV_DD_RESPONSE_FAIL = -119;
	public static final int ERROR_MEDIA_DD_RESPONSE_FAIL = -118;
	public static final int ERROR_BTV_DOWNLOAD_FAIL = -117;
	public static final int ERROR_RMS_DOWNLOAD_FAIL = -116;
	public static final int ERROR_RMS_READ_FAIL = -115;
	public static final int ERROR_BUF_ALLOC_FAIL = -114;
	public static final int ERROR_METAFILE_READ_FAIL = -113;
	public static final int ERROR_MP3_DD_RESPONSE_FAIL = -122;
	public static final int ERROR_MP3_DOWNLOAD_FAIL = -123;
	public static final int ERROR_BELL_DD_RESPONSE_FAIL = -124;
	public static final int ERROR_BELL_DOWNLOAD_FAIL = -125;

	// 네트워크 끝 값
	public static final int ERROR_NETWORK_MAX = -121;

	// ///////////////////////////////////////////////////////////////
	// 파일 오류 코드 ( -200 ~ -299 )
	public static final int ERROR_FILE = -200;
	/**
	 * Every value from -201 to -211 is already taken. -202 is held by
	 * APK_INSTALL_FAIL_FROM_PACKAGE_MANGER_CODE and -208 by ERROR_FILE_MAX, so a new file code
	 * needs -212 or lower.
	 */
	public static final int ERROR_FILE_OPEN_FAIL = -201;
	public static final int ERROR_FILE_WRITE_FAIL = -205;
	public static final int ERROR_FILE_INSTALL_FAIL = -206;
	public static final int ERROR_FILE_DELETE_FAIL = -207;
	public static final int ERROR_FILE_SHORT_STORAGE_DOWN = -209;
	public static final int ERROR_FILE_SHORT_STORAGE_INSTALL = -211;
	public static final int ERROR_FILE_MAX = -208; // 파일 끝 값
	public static final int ERROR_FILE_NOT_EXIST = -203;
	public static final int ERROR_FILE_PATH_UNUSEABLE = -210;
	public static final int ERROR_FILE_NOT_SUPPORT_SD_CARD = -204;

	/**
	 * The install codes fall into other groups' ranges: -4 and -5 lie in the -1 to -99 block, -202
	 * in the file block, and -555 in the -500 to -599 block. APK_INSTALL_FAIL_APK_PROBLEM at the
	 * end of the class uses -5202.
	 */
	public static final int APK_INSTALL_OUT_OF_SPACE_CODE = -4;
	public static final int APK_INSTALL_FILE_NOT_EXIST = -5;
	public static final int APK_INSTALL_CANCELLED = -555;
	public static final int APK_INSTALL_FAIL_FROM_PACKAGE_MANGER_CODE = -202;

	// ///////////////////////////////////////////////////////////////
	//
	public static final int ERROR_CONTENT = -300;
	/**
	 * The content codes, listed out of order, fill -301 to -306 without gaps.
	 */
	public static final int ERROR_OS_VERSION_NOT_MATCH = -302;
	public static final int ERROR_CONTENT_PARSE_FAIL = -301;
	public static final int ERROR_SYSTEM_BUSY = -304;
	public static final int ERROR_SYSTEM_ERROR = -305;
	public static final int ERROR_NOT_FOUND_CONTENTS = -306;
	public static final int ERROR_CONTENT_NOT_PURCHASE = -303;

	// ///////////////////////////////////////////////////////////////
	//
	public static final int ERROR_STATE = -400;
	/**
	 * The state group holds only -400 and -401.
	 */
	public static final int ERROR_STATE_ADD_FAIL = -401;

	// ///////////////////////////////////////////////////////////////
	//
	public static final int ERROR_INTERNAL = -900;
	/**
	 * The internal codes fill -901 to -905. ERROR_KWAC at -699 lies numerically at the far end of
	 * the KWAC range below, past its last code, -619.
	 */
	public static final int ERROR_INTERNAL_NO_MDN = -901;
	public static final int ERROR_INTERNAL_BIND_FIALED = -902;
	public static final int ERROR_INTERNAL_NOW_INSTALLING = -903;
	public static final int ERROR_BILLKEY_NOT_FOUND = -904;
	public static final int ERROR_ENCRYPT_FAIL = -905;
	public static final int ERROR_KWAC = -699;

	// ///////////////////////////////////////////////////////////////
	// VOD Dcd 관련 Error ( -500 ~ -599)
	public static final int ERROR_NOT_EQUAL_VM_VERSION = -500;

	/**
	 * Each of -501 to -515 marks one device property that did not match, with no gaps.
	 */
	public static final int ERROR_NOT_EQUAL_DEVICE_SOUND = -501;
	public static final int ERROR_NOT_EQUAL_DEVICE_COLOR = -502;
	public static final int ERROR_WIPI_LCD_SIZE = -503;
	public static final int ERROR_NOT_EQUAL_LCD_SIZE = -504;
	public static final int ERROR_NOT_EQUAL_CPU_INFO = -505;
	public static final int ERROR_NOT_EQUAL_DRM = -506;
	public static final int ERROR_NOT_EQUAL_GIGA_VERSION = -507;
	public static final int ERROR_NOT_EQUAL_3D_SOUND = -508;
	public static final int ERROR_NOT_EQUAL_VIRTUAL_KEY = -509;
	public static final int ERROR_NOT_EQUAL_OS_TYPE = -510;
	public static final int ERROR_NOT_EQUAL_OS_VERSION = -511;
	public static final int ERROR_NOT_EQUAL_TOUCH_TYPE = -512;
	public static final int ERROR_DCD_PROVISIONING = -513;
	public static final int ERROR_DEVICE_MAPPING = -514;
	public static final int ERROR_NOT_EQUAL_FLASH_ENGINE = -515;

	// ///////////////////////////////////////////////////////////////
	// KWAC 관련 Error ( -600 ~ )
	public static final int ERROR_NOT_EXIST_KWAC_INSTALLER = -600;
	/**
	 * The KWAC codes run from -601 to -614 without gaps, and the policy codes that follow continue
	 * from -615.
	 */
	public static final int ERROR_CANCEL_INSTALL_BY_USER = -601;
	public static final int ERROR_EXPIRED_CERTIFICATE = -602;
	public static final int ERROR_INVALID_SIGN = -603;
	public static final int ERROR_DAMAGED_FILE = -604;
	public static final int ERROR_ALREADY_INSTALL_REQUEST = -605;
	public static final int ERROR_NOT_SUPPORT_SIDELOADING = -606;
	public static final int ERROR_FAIL_BY_PARENTALMODE = -607;
	public static final int ERROR_NOT_ENOUGH_MEMORY = -608;
	public static final int ERROR_WRONG_FILE_PATH = -609;
	public static final int ERROR_NOT_SUPPORT_FEATURE = -610;
	public static final int ERROR_FILE_DELETE = -611;

	public static final int ERROR_SECURITY_MODULE = -612;
	public static final int ERROR_THREAD_KILL = -613;
	public static final int ERROR_HANDLER_MESSAGE = -614;
	// GS 인증 정책 관련 에러코드
	public static final int ERROR_DEFAULT_POLICY = -615;
	/**
	 * The policy codes end at -619. ERROR_ANOTHER_BINDING jumps to -1100, outside every stated
	 * range.
	 */
	public static final int ERROR_TEST_SIGN = -616;
	public static final int ERROR_SETTING_DEVELOPER_MODE = -617;
	public static final int ERROR_NOT_DISTRIBUTE_APP = -618;
	public static final int ERROR_NOT_SUPPORT_PROVIDER = -619;
	public static final int ERROR_ANOTHER_BINDING = -1100;

	// ///////////////////////////////////////////////////////////////

	// Download 결과
	public static final int CONTENT_NONE = -1;

	/**
	 * Content types run from 0 to 13 without gaps, then jump to 16 and 30, leaving 14 and 15 free.
	 * CONTENT_NONE (-1) has the same value as ERROR_UNKOWN and STORAGE_NONE.
	 */
	public static final int CONTENT_NORMAL = 0;

	public static final int CONTENT_VOD = 1;

	public static final int CONTENT_MUSIC = 2;

	public static final int CONTENT_EBOOK = 3;

	public static final int CONTENT_COMIC = 4;

	public static final int CONTENT_NORMAL_INSTALL = 5;

	public static final int CONTENT_BTV = 6;

	public static final int CONTENT_COMPONENT = 7;

	public static final int CONTENT_KWAC = 8;

	public static final int CONTENT_SHOPPING = 9;

	public static final int CONTENT_MAGAZINE = 10;

	public static final int CONTENT_MUSIC_MULTI = 11;

	public static final int CONTENT_MP3 = 12;

	public static final int CONTENT_BELL = 13;

	public static final int CONTENT_INTERACTIVE_MAGAZINE = 16;
	public static final int CONTENT_TSTORE_DOWNLOAD_LAUNCHER = 30;
	// ///////////////////////////////////////////////////////////////

	// HD 서비스 구분 코드
	public static final int VOD_NORMAL_DEFINITION = 0;

	/**
	 * The definition levels are ordered 0, 1, 2.
	 */
	public static final int VOD_HIGH_DEFINITION = 1;

	public static final int VOD_HD_HIGH_DEFINITION = 2;
	// ///////////////////////////////////////////////////////////////

	// Content Size
	public static final int CONTENT_SIZE_UNKOWN = -99;
	/**
	 * 10485760 = 10 × 1024 × 1024. CONTENT_SIZE_UNKOWN (-99) is negative, so it can never collide
	 * with a real size.
	 */
	public static final int TEN_MEGA_BYTES = 10485760;
	/**
	 * These are lookup keys. KEY_CONTENT_TYPE has the same spelling as the standard HTTP header
	 * name.
	 */
	public static final String KEY_DLURL = "DLURL";
	public static final String KEY_RESULT_CODE = "ResultCode";
	public static final String KEY_CONTENT_TYPE = "Content-Type";
	public static final String KEY_OTP = "OTP";

	// OMP 초기 정보
	public static final String VOD_STORAGE_BOX_PACKAGE_NAME = "com.skt.skaf.A000VODBOX";

	/**
	 * These fields are not final, so code anywhere in the process can change them at runtime.
	 * Nothing in this class guards concurrent writes.
	 */
	public static boolean VOD_SESSION_IS_VALID = true;
	public static int DOWNLOAD_RETRY_COUNT = 3;
	/**
	 * The general connect and read timeouts are 15000 each, and the music pair is 5000 each, one
	 * third as long.
	 */
	public static int NETOWRK_CONNECT_TIMEOUT = 15000;
	public static int NETOWRK_READ_TIMEOUT = 15000;
	public static int NETOWRK_MUSIC_CONNECT_TIMEOUT = 5000;
	public static int NETOWRK_MUSIC_READ_TIMEOUT = 5000;

	/**
	 * Each player package name ends with the matching AID below, WIDGET_PLAYER_AID and
	 * FLASH_PLAYER_AID. KWAC_PACKAGE_NAME follows a different naming scheme.
	 */
	public static final String WIDGETPALYER_PACKAGE_NAME = "com.skt.skaf.OA00018158";
	public static final String FLASHPALYER_PACKAGE_NAME = "com.skt.skaf.OA00042865";
	public static final String KWAC_PACKAGE_NAME = "org.kwac.widgetmanager";

	/**
	 * Each path below is the data directory of TSTORE_APP_PACKAGE, then app_apps, then the
	 * matching file name, so a change to one must be mirrored in the others. The KWAC player has a
	 * file name here but no path.
	 */
	public static final String WIDGET_PLAYER_FILENAME = "widgetPlayer.apk";
	public static final String FLASH_PLAYER_FILENAME = "flashPlayer.apk";

	public static final String KWAC_PLAYER_FILENAME = "kwacPlayer.apk";

	public static final String WIDGET_PLAYER_FILEPATH = "/data/data/com.skt.skaf.A000Z00040/app_apps/widgetPlayer.apk";
	public static final String FLASH_PLAYER_FILEPATH = "/data/data/com.skt.skaf.A000Z00040/app_apps/flashPlayer.apk";

	/**
	 * Each MIME type pairs by name with one player: widget, flash or KWAC.
	 */
	public static final String WIDGET_PLAYER_MIMETYPE = "application/x-widget-app";
	public static final String FLASH_PLAYER_MIMETYPE = "application/x-shockwave-flash";

	public static final String KWAC_PLAYER_MIMETYPE = "application/vnd.wac.widget";

	// 플래시,위젯 플레이어 AID
	public static final String FLASH_PLAYER_AID = "OA00042865";
	/**
	 * The flash and widget AIDs are the suffixes of FLASHPALYER_PACKAGE_NAME and
	 * WIDGETPALYER_PACKAGE_NAME. KWAC_PLAYER_AID has no package constant ending in it.
	 */
	public static final String WIDGET_PLAYER_AID = "OA00018158";
	public static final String KWAC_PLAYER_AID = "OA00176341";

	// SEED 서비스 버전 정보
	public static final String SEED_APP_NEW_VERSION = "2.06";

	/**
	 * This flag starts false and, not being final, can be changed at runtime. The package name
	 * next to it ends with TSTORE_UTILITY_AID.
	 */
	public static boolean SKT_SEED_SERVICE_INSTALLED = false;
	public static final String SKT_SEED_SERVICE_PACKAGE = "com.skt.skaf.Z0000TSEED";
	public static final String TSTORE_APP_PACKAGE = "com.skt.skaf.A000Z00040";
	public static final String OMPDL_APP_PACKAGE = "com.skt.skaf.Z0000OMPDL";

	/**
	 * STORAGE_NONE (-1) is declared with MAIN and SUB, while STORAGE_SDCARD takes 2 separately.
	 */
	public static final int STORAGE_MAIN = 0;
	public static final int STORAGE_SUB = 1;
	public static final int STORAGE_NONE = -1;

	public static final int STORAGE_SDCARD = 2;

	/**
	 * Player types are numbered 0 to 3 on their own, so PLAYER_TYPE_KWAC (3) equals CONTENT_EBOOK.
	 */
	public static final int PLAYER_TYPE_NONE = 0;

	public static final int PLAYER_TYPE_WIDGET = 1;
	public static final int PLAYER_TYPE_FLASH = 2;
	public static final int PLAYER_TYPE_KWAC = 3;

	/**
	 * These are intent action strings for a KWAC install request and its result.
	 */
	public static final String ACTION_KWAC_INSTALL_REQUEST = "org.kwac.action.INSTALL_WIDGET";
	public static final String ACTION_KWAC_INSTALL_RESULT = "org.kwac.action.INSTALL_RESULT";

	/**
	 * Holds the same value as LG_ICS_SDCARD_NAME, with no leading slash.
	 */
	public static final String FROYO_SDCARD_NAME = "external_sd";

	// PD VOD 다운로드 지원 구분
	public static final int PD_VOD_SUPPORT_WIFI_DOWNLOAD = 0;
	/**
	 * The PD VOD support modes are numbered 0 to 2.
	 */
	public static final int PD_VOD_SUPPORT_DOWNLOAD = 1;
	public static final int PD_VOD_SUPPORT_3G_DOWNLOAD = 2;

	// 외부 SD 경로
	public static final String ECLARE_SDCARD_NAME = "sd";
	/**
	 * These fragments come in mixed forms: some start with a slash and others are bare names or
	 * suffixes such as "-ext". Three constants hold "/external_sd" and two hold "/ext_sd". The SHV
	 * pair differs only in the final digit.
	 */
	public static final String LG_SDCARD_NAME = "_ExternalSD";
	public static final String SK_S170_SDCARD_NAME = "/ext_sd";
	public static final String SS_PUBLISHED_AFTER_E170S_SDCARD_NAME = "/extSdCard";
	public static final String LG_ICS_SDCARD_NAME = "external_sd";
	public static final String LG_ICS_SU660_SDCARD_NAME = "sdcard2";
	public static final String XOOM_ICS_SDCARD_NAME = "/external1";
	public static final String MB860_XT910S_SDCARD_NAME = "-ext";

	public static final String SHV_E150S_SDCARD_NAME = "/Storages/sd/mmcblk1";
	public static final String SHV_E150S_SDCARD_NAME_2 = "/Storages/sd/mmcblk2";

	public static final String KT_TAKE_SDCARD_NAME = "/external_sd";
	public static final String SKT_830S_SDCARD_NAME = "/external_sd";
	public static final String SKT_840S_SDCARD_NAME = "/external_sd";
	public static final String HTC_HOLIDAY_SDCARD_NAME = "/ext_sd";

	/**
	 * These test values stand in for real device data. TEST_CARRIER matches TELECOM_KTF.
	 */
	public static final String TEST_CARRIER = "KTF";
	public static final String TEST_MODEL = "SSMD";
	public static final String TEST_UA_PROFILE_DATA = "01062LGEF4511480854221124";

	/**
	 * All broadcast actions share one prefix and differ only in the final segment.
	 */
	public static final String BROADCAST_ACTION_STARTED = "com.skt.omp.downloader.STARTED";
	public static final String BROADCAST_ACTION_SERVICEABLE = "com.skt.omp.downloader.SERVICEABLE";
	public static final String BROADCAST_ACTION_INSTALL_START = "com.skt.omp.downloader.INSTALL_START";
	public static final String BROADCAST_ACTION_FILE_PATH = "com.skt.omp.downloader.FILEPATH";

	public static final String BROADCAST_ACTION_PROGRSS = "com.skt.omp.downloader.PROGRESS";

	public static final String BROADCAST_ACTION_COMPLETE = "com.skt.omp.downloader.COMPLETE";
	public static final String BROADCAST_ACTION_STOPPED = "com.skt.omp.downloader.STOPPED";
	public static final String BROADCAST_ACTION_DOWNLOADING = "com.skt.omp.downloader.DOWNLOADING";
	public static final String BROADCAST_ACTION_INSTALLED = "com.skt.omp.downloader.INSTALLED";
	public static final String BROADCAST_ACTION_DELETED = "com.skt.omp.downloader.DELETED";
	public static final String BROADCAST_ACTION_ERROR = "com.skt.omp.downloader.ERROR";
	public static final String BROADCAST_ACTION_SERVICEABLE_ERROR = "com.skt.omp.downloader.SERVICEABLE_ERROR";
	public static final String BROADCAST_ACTION_TOTAL_SIZE = "com.skt.omp.downloader.TOTALSIZE";
	public static final String BROADCAST_ACTION_ADDED = "com.skt.omp.downloader.ADDED";

	/**
	 * Two video MIME types are named for BTV.
	 */
	public static final String BTV_MIME_TYPE_SKM = "video/skm";

	public static final String BTV_MIME_TYPE_MP4 = "video/mp4";

	// Download
	public static final int STATE_READY = 0;
	/**
	 * Download states are numbered 0 to 7 without gaps, following the order of a download's life.
	 */
	public static final int STATE_RUNNING = 1;
	public static final int STATE_READY_STOP = 2;
	public static final int STATE_STOP = 3;
	public static final int STATE_COMPLETE = 4;
	public static final int STATE_INSTALL_START = 5;
	public static final int STATE_INSTALL_COMPLETE = 6;
	public static final int STATE_ERROR = 7;

	/**
	 * These error types tell which operation failed, numbered 0 to 5, with -1 for unknown.
	 */
	public static final int ERROR_TYPE_REQUEST_DOWNLOAD = 0;
	public static final int ERROR_TYPE_IS_SERVICEABLE = 1;
	public static final int ERROR_TYPE_START = 2;
	public static final int ERROR_TYPE_STOP = 3;
	public static final int ERROR_TYPE_INSTALL = 4;
	public static final int ERROR_TYPE_DELETE = 5;
	public static final int ERROR_TYPE_UNKOWN = -1;

	/**
	 * The value -5202 sits outside every other error range in this class.
	 */
	public static final int APK_INSTALL_FAIL_APK_PROBLEM = -5202;
}
