/*
 * Gathers the launcher's shared constants in one place: network timeouts in milliseconds (15000
 * read, 20000 connect), server URLs, build-time SUPPORT_ flags, download state numbers 0 to 7,
 * broadcast action strings and extra keys exchanged with a downloader service, error types and
 * codes, storage slots, device folder names and seed type codes. Every member is a static final
 * primitive or String with a constant value. Java copies such values into each class that reads
 * them, so editing one means rebuilding all its users. The class holds no state and no methods, so
 * there is no call order to respect.
 */
package com.skt.skaf.shared.finals;

/**
 * Launcher에서 사용되는 Constant들을 모아둠.
 */
public class TLCONSTS {

	 /**
    * Debugging mode 라면 true 그렇지 않다면 false로 셋팅한다.
    */
   public static final boolean SUPPORT_DEBUG = false;

	// 기능상 LOG를 아래와 같이 설정
	public static final String TAG = "Launcher";

	/**
	 * NETOWRK_READ_TIMEOUT
	 */
	public static final int NETOWRK_READ_TIMEOUT = 15000;

	/**
	 * NETOWRK_CONNECT_TIMEOUT
	 */
	public static final int NETOWRK_CONNECT_TIMEOUT = 20000;

	/* ******************************************************************************************** */
	/*
	 * StageServer & OMP Server의 ( HTTP, HTTPS ) URL을 리스트를 모아둠
	 */
	/* ******************************************************************************************** */

	// Staging HTTP OMP URL
	public static final String STAGING_HTTP_OMP_URL = "http://203.0.113.20:8201/shop_client/scproxy.omp";

	// Staging HTTPS OMP URL
	public static final String STAGING_HTTPS_OMP_URL = "https://203.0.113.20:446/shop_client/scproxy.omp";

	// Connected Server HTTPS OMP URL
	public static final String COMMERCE_HTTPS_OMP_URL = "https://203.0.113.15:444/shop_client/scproxy.omp";

	// Connected Server HTTP OMP URL
	public static final String COMMERCE_HTTP_FREE_OMP_URL = "http://203.0.113.15:8301/shop_client/scproxy.omp";

	/* ******************************************************************************************** */
	/*
	 * STAGING VS COMMERCE 을 Control 할 수 있는 Flag를 모아둠
	 */
	/* ******************************************************************************************** */

	/**
	 * 항상 Wifi 사용 여부 Flag
	 */
	public static final boolean SUPPORT_USE_ALWAYS_WIFI = false;

	/**
	 * STAGING 서버 연동 여부 Flag
	 */
	public static final boolean SUPPORT_STAGING = false;

	/**
	 * EMUL 빌드 여부 Flag
	 */
	public static final boolean SUPPORT_EMUL = false;

	/**
	 * 타 이통사( LGT, NSH, KTF ) 지원 여부 Flag
	 */
	public static final boolean SUPPORT_OTHER_CARRIER = true;

	/**
	 * For Test Issue Test MDN
	 */
	public static final String TEST_MDN = "01000000000";

	/**
	 * For Test Issue Test Carrier
	 */
	public static final String TEST_CARRIER = "KTF";

	/**
	 * For Test Issue Test Model
	 */
	public static final String TEST_MODEL = "SSMD";

	/* ******************************************************************************************** */
	/*
	 * 컨텐츠의 STATE를 모아둠
	 */
	/* ******************************************************************************************** */
	// 준비됨
	public final static int DOWN_STATUS_READY = 0;
	// 다운로드 중
	public final static int DOWN_STATUS_RUNNING = 1;
	// 다운로드 중지 준비
	public final static int DOWN_STATUS_READY_STOP = 2;
	// 다운로드 중지 됨
	public final static int DOWN_STATUS_STOP = 3;
	// 다운로드 완료됨
	public final static int DOWN_STATUS_DOWN_COMPLETE = 4;
	// 다운로드 후 설치 중
	public final static int DOWN_STATUS_INSTALLING = 5;
	// 설치가 완료됨
	public final static int DOWN_STATUS_INSTALL_COMPLETE = 6;
	// 에러로 인해 중단됨
	public final static int DOWN_STATUS_ERROR = 7;

	/* ******************************************************************************************** */
	/*
	 * Downloader Broadcasting receiver가 알아 들을 수 있는 Broadcasting Parameter를 모아둠
	 */
	/* ******************************************************************************************** */
	public static final String ACTION_INSTALL_START = "com.skt.omp.downloader.INSTALL_START";

	/**
	 * Downloader Service의 Start 상태를 받기 위한 Action
	 */
	public static final String ACTION_DOWN_STARTED = "com.skt.omp.downloader.STARTED";

	/**
	 * Downloader Service의 Progress 상태를 받기 위한 Action
	 */
	public static final String ACTION_DOWN_PROGRESS = "com.skt.omp.downloader.PROGRESS";

	/**
	 * Downloader Service의 Stop 상태를 받기 위한 Action
	 */
	public static final String ACTION_DOWN_STOPED = "com.skt.omp.downloader.STOPPED";

	/**
	 * Downloader Service의 Complete 상태를 받기 위한 Action
	 */
	public static final String ACTION_DOWN_COMPLETE = "com.skt.omp.downloader.COMPLETE";

	/**
	 * Downloader Service의 Installed 상태를 받기 위한 Action
	 */
	public static final String ACTION_INSTALL_COMPLETE = "com.skt.omp.downloader.INSTALLED";

	/**
	 * Downloader Service의 Deleted 상태를 받기 위한 Action
	 */
	public static final String ACTION_DELETE = "com.skt.omp.downloader.DELETED";

	/**
	 * Downloading Error를 받기위한 Action
	 */
	public static final String ACTION_ERROR = "com.skt.omp.downloader.ERROR";

	/**
	 * Downloader Service의 Added 상태를 받기 위한 Action
	 */
	public static final String ACTION_DOWN_ADDED = "com.skt.omp.downloader.ADDED";

	/**
	 * 다운로더가 다운받아야 하는 컨텐츠의 정보를 Intent를 통해 전달하기 위한 이름을 모아둠
	 */
	public static final String ACTION_DATA_URI = "com.skt.skaf.COL.URI";
	/**
	 * 다운로더가 다운받아야 하는 컨텐츠를 요청하는 PackageName을 Intent를 통해 전달하기 위한 이름을 모아둠
	 */
	public static final String ACTION_PACKAGE_NAME = "com.skt.skaf.COL.REQUESTER";

	/* ******************************************************************************************** */
	/*
	 * Downloader Service로부터 전달 받을 수 있는 Broadcasting Parameter를 모아둠
	 */
	/* ******************************************************************************************** */
	/**
	 * Result파라메터 값을 가지고 있는 Key값
	 */
	public static final String KEY_VAL_RESULT = "result";

	/**
	 * errorCode파라메터 Key값
	 */
	public static final String KEY_VAL_ERROR_CODE = "errorCode";

	/**
	 * errorType파라메터 키값
	 */
	public static final String KEY_VAL_ERROR_TYPE = "errorType";

	/**
	 * contentName파라메터 키값
	 */
	public static final String KEY_VAL_CONTENT_NAME = "contentName";

	/**
	 * contentType파라메터 키값
	 */
	public static final String KEY_VAL_PRODUCT_TYPE = "contentType";

	/**
	 * path파라메터 키값
	 */
	public static final String KEY_VAL_PATH = "path";

	/**
	 * contentPID파라메터 키값
	 */
	public static final String KEY_VAL_PID = "pid";

	/**
	 * 상태를 나타내는 키값
	 */
	public static final String KEY_VAL_STATUS = "state";

	/**
	 * 진행된 퍼센테이지를 나타내는 키값
	 */
	public static final String KEY_VAL_PERCENT = "percent";

	/**
	 * 컨텐츠의 전체 크기를 나타내는 키값
	 */
	public static final String KEY_VAL_TOTAL = "total";

	/**
	 * 현재 전송받은 컨텐츠의 크기를 나타내는 키값
	 */
	public static final String KEY_VAL_CURRENT = "current";

	/**
	 * Notification의 보여짐 여부를 나타내는 키값
	 */
	public static final String KEY_VAL_NOTIFY = "notify";

	/**
	 * 컨텐츠가 완료된 시간을 나타내는 키값
	 */
	public static final String KEY_VAL_COMPLETE_TIME = "time";

	/**
	 * 컨텐츠의 저장 위치를 나타내는 키값
	 */
	public static final String KEY_VAL_STORAGE_AREA = "storageArea";

	/**
	 * The STATE_ names are one-to-one aliases of the DOWN_STATUS_ values, so either name compares
	 * equal. For example, STATE_COMPLETE is DOWN_STATUS_DOWN_COMPLETE (4) and STATE_INSTALL_START
	 * is DOWN_STATUS_INSTALLING (5). Renumbering a DOWN_STATUS_ constant moves its alias with it.
	 */
	public static final int STATE_READY = DOWN_STATUS_READY;
	public static final int STATE_RUNNING = DOWN_STATUS_RUNNING;
	public static final int STATE_READY_STOP = DOWN_STATUS_READY_STOP;
	public static final int STATE_STOP = DOWN_STATUS_STOP;
	public static final int STATE_COMPLETE = DOWN_STATUS_DOWN_COMPLETE;
	public static final int STATE_INSTALL_START = DOWN_STATUS_INSTALLING;
	public static final int STATE_INSTALL_COMPLETE = DOWN_STATUS_INSTALL_COMPLETE;
	public static final int STATE_ERROR = DOWN_STATUS_ERROR;

	/* ******************************************************************************************** */
	/*
	 * Error Type, Code ( -1000 ~ )을 모아 둠
	 */
	/* ******************************************************************************************** */
	/** 다운로드에서 에러가 발생했을 때 */
	public static final int ERROR_TYPE_DOWNLOAD = 0x00;
	/** 'ERROR' 상태에서 받을 수있는 이전 상태를 받기 위한 type */
	public static final int ERROR_TYPE_SERVICEABLE = 0x01;
	/** 'start'할 때 type */
	public static final int ERROR_TYPE_DOWN_START = 0x02;
	/** 'stop'할 때 type */
	public static final int ERROR_TYPE_DOWN_STOP = 0x03;
	/** 'intall'할 때 type */
	public static final int ERROR_TYPE_INSTALL = 0x04;
	/** 'remove'할 때 type */
	public static final int ERROR_TYPE_DELETE = 0x05;

	/**
	 * These general codes sit in the -1 to -3 range, below the grouped bands that follow.
	 * CONTENT_SIZE_UNKOWN (-99) is a size marker rather than an error, and it falls outside every
	 * band, so it cannot be mistaken for a network or file code.
	 */
	public static final int ERROR_UNKOWN = -1;
	public static final int ERROR_WRONG_ARGUMENT = -2;
	public static final int ERROR_NOT_EXIST = -3;
	public static final int CONTENT_SIZE_UNKOWN = -99;

	/**
	 * ERROR_NO_ERROR is 0, the same number as ERROR_TYPE_DOWNLOAD, because types and codes are
	 * separate values. Codes are grouped by hundreds: -1xx network, -2xx file, -3xx content, -4xx
	 * state and -9xx internal. ERROR_NETWORK_MAX (-110) sits one below the last network code
	 * (-109).
	 */
	public static final int ERROR_NO_ERROR = 0x00;
	public static final int ERROR_NETWORK = -100;
	public static final int ERROR_NETWORK_WRONG_ADDRESS = -101;
	public static final int ERROR_NETWORK_CONNECT_FAIL = -102;
	public static final int ERROR_NETWORK_DOWNLOAD_FAIL = -103;
	public static final int ERROR_NETWORK_NO_RESPONSE = -104;
	public static final int ERROR_NETWORK_WRONG_RESPONSE = -105;
	public static final int ERROR_NETWORK_NO_CONNECTION = -106;
	public static final int ERROR_NETWORK_WRONG_PROTOCOL = -107;
	public static final int ERROR_NETWORK_IS_NOT_WIFI = -108;
	public static final int ERROR_NETWORK_TIMEOUT = -109;
	public static final int ERROR_NETWORK_MAX = -110;

	/**
	 * The file band works like the network band. ERROR_FILE (-200) is the group's general code,
	 * the specific failures run from -201 to -207, and ERROR_FILE_MAX (-208) lies one below the
	 * last of them.
	 */
	public static final int ERROR_FILE = -200;
	public static final int ERROR_FILE_OPEN_FAIL = -201;
	public static final int ERROR_FILE_SHORT_STORAGE = -202;
	public static final int ERROR_FILE_NOT_EXIST = -203;
	public static final int ERROR_FILE_NOT_SUPPORT_SD_CARD = -204;
	public static final int ERROR_FILE_WRITE_FAIL = -205;
	public static final int ERROR_FILE_INSTALL_FAIL = -206;
	public static final int ERROR_FILE_DELETE_FAIL = -207;
	public static final int ERROR_FILE_MAX = -208;

	/**
	 * The content band holds only a general code and a parse failure (-301). New content codes
	 * would continue downward from -302.
	 */
	public static final int ERROR_CONTENT = -300;
	public static final int ERROR_CONTENT_PARSE_FAIL = -301;

	/**
	 * The state band has a general code plus -401 for a failed add.
	 */
	public static final int ERROR_STATE = -400;
	public static final int ERROR_STATE_ADD_FAIL = -401;

	/**
	 * Internal codes start at -900 and run down to -903. This leaves a wide gap above them, after
	 * the -4xx state band.
	 */
	public static final int ERROR_INTERNAL = -900;
	public static final int ERROR_INTERNAL_NO_MDN = -901;
	public static final int ERROR_INTERNAL_BIND_FIALED = -902;
	public static final int ERROR_INTERNAL_NOW_INSTALLING = -903;

	/**
	 * 10M 파일 제한용 바이트 설정 Byte단위
	 */
	public static final int TEN_MEGA_BYTES = 10 * 1024 * 1024;

	/**
	 * 10M 이상인 파일에 대한 에러 코드
	 */
	public static final int ERROR_EXCEED_TEN_MEGA = -1000;

	// Sdcard type for setting Multi SDCard
	/** 내부저장소 */
	public static final int STORAGE_MAIN = 0;
	/** SDCard 1 */
	public static final int STORAGE_SUB = 1;
	/** SDCard 2 */
	public static final int STORAGE_SDCARD = 2;

	/**
	 * 이통사 코드
	 */
	public static final String TELECOM_LGT = "LGT";
	/**
	 * Carrier codes are three-letter uppercase strings, so values read at run time must be matched
	 * with equals rather than ==.
	 */
	public static final String TELECOM_NSH = "NSH";
	public static final String TELECOM_SKT = "SKT";
	public static final String TELECOM_KTF = "KTF";

	/**
	 * LG 이통사에서 사용하는 외부 저장 매체의 폴더이름
	 */
	public static final String LG_SDCARD_NAME = "_ExternalSD";

	/**
	 * Motorolla MB860 기기에서 사용하는 외부 SD Card 경로 이름
	 */
	public static final String MB860_SDCARD_NAME = "-ext";

	/**
	 * SK S170 기기에서 사용하는 외부 SD Card 경로 이름
	 */
	public static final String SK_S170_SDCARD_NAME = "/ext_sd";

	/**
	 * HTC 홀리데이에서 사용하는 외부 SD Card 경로 이름
	 */
	public static final String HTC_HOLIDAY_SDCARD_NAME = "/ext_sd";

	/**
	 * Froyo 모델에서 사용하는 SdCard 경로 이름
	 */
	public static final String FROYO_SDCARD_NAME = "external_sd";

	/**
	 * KT TAKE 모델의 외부 SD Card 경로 이름
	 */
	public static final String KT_TAKE_SDCARD_NAME = "/external_sd";

	/**
	 * Eclair 모델에서 사용하는 SdCard 경로 이름
	 */
	public static final String ECLARE_SDCARD_NAME = "sd";

	/** 게임센터 */
	public static final String SEED_TYPE_GAME_CENTER = "DP12008";
	/** 외국어전집 */
	public static final String SEED_TYPE_FOREIGN = "DP12001";
	/** 국내외국어전집 */
	public static final String SEED_TYPE_FOREIGN_DOMESTIC = "DP12002";
	/** 이북뷰어 */
	public static final String SEED_TYPE_EBOOK_VIEWER = "DP12003";
	/** VOD거치대 */
	public static final String SEED_TYPE_VOD_BOX = "DP12004";
	/** T-API COMP */
	public static final String SEED_TYPE_T_API_COMP = "DP12005";
	/** 소셜쇼핑 */
	public static final String SEED_TYPE_SOCIAL_SHOPPING = "DP12006";
	/** 스탠바이 */
	public static final String SEED_TYPE_STANDBY = "DP12007";

	// 유입채널
	public static final String JOIN_CHANNEL = "US002903";

	/**
	 * This is a bare int. At 30 it overlaps neither the DOWN_STATUS_ range (0 to 7) nor the
	 * negative error codes.
	 */
	public final static int CONTENT_TSTORE_DOWNLOAD_LAUNCHER = 30;

	/**
	 * This package name ends with the same text as TLProtManager.TSTORE_AID ("A000Z00040"), so a
	 * change to one does not change the other.
	 */
	public final static String TSTORE_APP_PACKAGE = "com.skt.skaf.A000Z00040";

	/**
	 * Like the other SUPPORT_ flags, this is a compile-time constant. Branches tested on it are
	 * fixed when the reading classes are compiled.
	 */
	public final static boolean SUPPORT_REMOVE_MEMORY_LEAK = true;
}
