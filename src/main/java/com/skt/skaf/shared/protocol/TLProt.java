/*
 * Defines the numeric codes of a message protocol as static constants: network outcomes, protocol
 * errors, result codes, billing codes, music and shopping codes, request and response command
 * identifiers, and field sizes. It also turns those codes back into text. The *2str methods return
 * a code's constant name, mostly for logging, and the *2msg methods return display text, mostly in
 * Korean, for the codes they list. Each converter is a single switch whose default branch builds a
 * string around the raw number, so every int input yields a non-null string. Number ranges overlap
 * between families, so a caller must pick the converter for the family the value came from.
 */
package com.skt.skaf.shared.protocol;

import java.net.HttpURLConnection;

import com.skt.skaf.shared.finals.TLTrace;
import com.skt.skaf.shared.finals.TLUtility;

/**
 * The class holds no mutable state: every field is a static final int with a constant initializer,
 * and every method is static. Java inlines such constants into the classes that read them, so
 * changing a value here has no effect on already compiled callers until they are rebuilt too.
 * Values are grouped by name prefix (NET_, PROT_, RC_, BILLING_CODE_, MUSIC_, SHOPPING_, REQ_,
 * RESP_, SIZE_), and only the prefix tells which converter method understands a number.
 */
public class TLProt {
	/**
	 * Network outcome family: success is zero and each failure is a distinct negative value from
	 * -1 to -6. Because no failure here is positive, a caller can test for a value below zero to
	 * detect any network failure before handing the value to ne2str or ne2msg. A value outside
	 * -6..0 still converts, but only to the generic unknown form.
	 */
	public static final int NET_SUCCESS									= 0;
	public static final int NET_ERR_UNKNOWN_EXCEPTION					= -1;
	public static final int NET_ERR_OFFLINE								= -2;
	public static final int NET_ERR_MALFORMED_URL_EXCEPTION			= -3;
	public static final int NET_ERR_SOCKET_TIMEOUT_EXCEPTION			= -4;
	public static final int NET_ERR_IO_EXCEPTION						= -5;
	/**
	 * Lowest value in the network family. A new network failure placed below it should also get a
	 * case in ne2str and ne2msg, otherwise both methods report it through their default branch as
	 * NET_ERR_UNKNOWN with the number.
	 */
	public static final int NET_ERR_MINIMUM_RESPONSE_SIZE_UNDER		= -6;
	
	/**
	 * Protocol error family: zero is success, as in the network family, so NET_SUCCESS and
	 * PROT_SUCCESS cannot be told apart by value. Failures are grouped roughly by thousands: 1000s
	 * data and database, 2000s request checks, 3000s product and member state, 4000s general,
	 * 5000s device, and 6000s and 7000s named interactions. Some members sit outside that pattern,
	 * so check the whole family before reusing a number.
	 */
	public static final int PROT_SUCCESS							= 0;
	/**
	 * The value 1000 means data not found in this family but success in the RC_ family, where
	 * RC_SUCCESS is also 1000. A raw 1000 passed to pe2str gives PROT_ERR_DATA_NOT_FOUND and to
	 * rc2str gives 1000-RC_SUCCESS, so the meaning depends entirely on which field the number was
	 * read from.
	 */
	public static final int PROT_ERR_DATA_NOT_FOUND					= 1000;
	public static final int PROT_ERR_DB_REGIT_FAIL					= 1001;
	public static final int PROT_ERR_DB_EDIT_FAIL					= 1002;
	public static final int PROT_ERR_DB_DELETE_FAIL					= 1003;
	/**
	 * The database codes skip from 1003 to 1011. pe2str and pe2msg both have a case for this
	 * value, so a new code in the gap also needs a case in each before it prints by name.
	 */
	public static final int PROT_ERR_DB_DUPLICATE					= 1011;
	public static final int PROT_ERR_NOT_DEFINED_REQ				= 2000;
	public static final int PROT_ERR_INVALID_REQ_LENGTH				= 2001;
	public static final int PROT_ERR_INVALID_REQ_PARAM				= 2002;
	public static final int PROT_ERR_INVALID_REQ_DATA				= 2003;
	public static final int PROT_ERR_ALREADY_DOWNLOADED				= 3000;
	public static final int PROT_ERR_NOT_EXIST						= 3001;
	public static final int PROT_ERR_ALREADY_EXIST					= 3002;
	public static final int PROT_ERR_MEMBER_NOT_FOUND				= 3003;
	public static final int PROT_ERR_DUPLICATION_SETTLE				= 3004;
	public static final int PROT_ERR_PURCHASE_LIMIT	 				= 3005;
	public static final int PROT_ERR_PURCHASE_DATE_LIMIT	 		= 3006;
	/**
	 * These three values break the numeric order of the list: 4498 and 4454 are declared before
	 * 3999. A reader scanning for a free number cannot rely on neighbouring lines, so search the
	 * whole family for a candidate value before adding one.
	 */
	public static final int PROT_ERR_CONFIRM_NUMBER_ERROR			= 4498;
	public static final int PROT_ERR_PASSWORD_ERROR					= 4454;
	public static final int PROT_ERR_SKT_TEST_MDN_LIMIT				= 3999;
	/**
	 * PROT_ERR_ERROR shares 4000 with RC_NICE_LINKAGE_FAIL, another case where the same number
	 * names different outcomes in two families. pe2msg renders it as 4000 with a general error
	 * text, while rc2str renders 4000 as the linkage failure.
	 */
	public static final int PROT_ERR_ERROR							= 4000;
	public static final int PROT_ERR_EMAIL_SEND_FAIL				= 4001;
	public static final int PROT_ERR_INVALID_EMAIL					= 4002;
	public static final int PROT_ERR_DEVICE_NOT_FOUND				= 5000;
	public static final int PROT_ERR_NOT_SUPPORTED_DEVICE			= 5001;
	/**
	 * Only PROT_ERR_IDP_NETWORK and PROT_ERR_NATE_INTERACTION from this block have cases in
	 * pe2str; the UAPS, OCB and gift codes below fall to its default branch. For example, 6001
	 * prints as PROT_ERR_UNKNOWN( 6001 ) from pe2str, although pe2msg has a message for it.
	 */
	public static final int PROT_ERR_IDP_NETWORK					= 6000;
	public static final int PROT_ERR_UAPS_INTERACTION				= 6001;
	public static final int PROT_ERR_NATE_INTERACTION				= 7000;
	public static final int PROT_ERR_NATE_INTERACTION_INHIBIT_MSG	= 7002;
	public static final int PROT_ERR_NATE_INTERACTION_ADULT_MSG		= 7003;
	/**
	 * The OCB codes run from 6100 to 6117 and overlap the later billing family: 6101, 6103, 6105,
	 * 6107, 6108 and 6109 are also BILLING_CODE_LATER_ values. Neither pe2str nor pe2msg has a
	 * case for any OCB code, so each one reaches the default branch of both.
	 */
	public static final int PROT_ERR_OCB_INTERACTION				= 6100;
	public static final int PROT_ERR_OCB_MEMBER_SOCIAL_NUMBER_ERROR	= 6101;
	public static final int PROT_ERR_OCB_CARD_SOCIAL_NUMBER_ERROR_NETWORK		= 6102;
	public static final int PROT_ERR_OCB_DISCORD_CARD_NUMBER		= 6103;
	public static final int PROT_ERR_OCB_WRONG_PASSWD				= 6104;
	public static final int PROT_ERR_OCB_EXCEED_TRY_PASSWORD_COUNT_ERROR	= 6105;
	public static final int PROT_ERR_OCB_NOT_EXIST_MEMBER			= 6106;
	public static final int PROT_ERR_OCB_TERMINATED_MEMBER			= 6107;
	public static final int PROT_ERR_OCB_TERMINATED_QUALIFICATION	= 6108;
	public static final int PROT_ERR_OCB_WITHDRAWAL_MEMBER			= 6109;
	public static final int PROT_ERR_OCB_MEMBER_CONDITION_ERROR		= 6110;
	public static final int PROT_ERR_OCB_NOT_EXIST_CARD				= 6111;
	public static final int PROT_ERR_OCB_MEMBER_INQUIRY_ERROR		= 6112;
	public static final int PROT_ERR_OCB_NOT_EXIST_POINT			= 6113;
	public static final int PROT_ERR_OCB_POINT_INQUIRY_ERROR		= 6114;
	public static final int PROT_ERR_OCB_USE_POINT_INQUIRY_ERROR	= 6115;
	public static final int PROT_ERR_OCB_ISSUE_CARD					= 6116;
	public static final int PROT_ERR_OCB_CARD_UNUSUALNESS			= 6117;
    /**
     * These three OCB values sit in the 5400s, not the 6100s used by the other OCB codes. They are
     * declared with spaces rather than tabs like their neighbours, which has no effect on the
     * values.
     */
    public static final int PROT_ERR_OCB_ONLINE_NOT_EXIST_PASSWD    = 5466;
    public static final int PROT_ERR_OCB_ONLINE_WRONG_PASSWD        = 5465;
    public static final int PROT_ERR_OCB_ONLINE_DIGIT_NUMBER_ERROR  = 5458;
	/**
	 * The gift codes run from 6200 to 6205. 6201 and 6203 equal
	 * BILLING_CODE_LATER_CPBS_DISCOUNT_FAIL and BILLING_CODE_LATER_CPBS_CONNECT_FAIL, so again
	 * only the source field says which family applies. pe2msg handles 6200 and 6201 only, and
	 * gives both the same text.
	 */
	public static final int PROT_ERR_GIFT_SK_NOT_EXIST_MEMBER		= 6200;	
	public static final int PROT_ERR_GIFT_NOT_SUPPORT_DEVICE		= 6201;
	public static final int PROT_ERR_GIFT_EXIST_PRODUCT				= 6202;
	public static final int PROT_ERR_GIFT_AUTH_FAIL					= 6203;
	public static final int PROT_ERR_GIFT_GRADE_LIMIT				= 6204;	
	public static final int PROT_ERR_GIFT_SERVICE_NOT_DEVICE		= 6205;	

	/**
	 * Result code family: success is 1000 rather than zero, so a test for zero does not detect
	 * success here. Every member of this family, together with IDP_RESPONSE_TIMEOUT_PROBLEM, has a
	 * case in rc2str that prints the decimal value, a dash and the name, for example
	 * 2004-RC_AUTH_KEY_FAIL.
	 */
	public static final int RC_SUCCESS								= 1000;
	public static final int RC_NO_CONTENTS							= 1001;
	public static final int RC_NO_SERVICE							= 1002;
	public static final int RC_DUPLICATE							= 1003;
	/**
	 * The 2000s hold request and authorisation failures, numbered one by one from 2000 to 2024.
	 * The codes 2000 to 2003 coincide with PROT_ERR_NOT_DEFINED_REQ through
	 * PROT_ERR_INVALID_REQ_DATA, and with MUSIC_ERROR_NOT_COLORING_MEM at 2000, so the same number
	 * can be printed by three different converters.
	 */
	public static final int RC_BAD_REQUEST							= 2000;
	public static final int RC_BAD_REQUEST_DATA						= 2001;
	public static final int RC_REQUEST_DATA_DEFICIENCY				= 2002;
	public static final int RC_DATA_LENGTH_ERROR					= 2003;
	public static final int RC_AUTH_KEY_FAIL						= 2004;
	public static final int RC_UNAUTHORIZED_PVD						= 2005;
	public static final int RC_UNAUTHORIZED_IP						= 2006;
	public static final int RC_UNAUTHORIZED							= 2007;
	public static final int RC_NO_PROVISIONING						= 2008;
	public static final int RC_WAIT_PROVISIONING					= 2009;
	public static final int RC_NOT_MOBILE_ACCESS					= 2010;
	public static final int RC_UNSUPPORTED_PHONE					= 2011;
	public static final int RC_NOT_REGISTER_CONFIG					= 2012;
	public static final int RC_MAC_GENERATE_FAIL					= 2013;
	public static final int RC_CONFIG_WAP_AUTH_TYPE_FAIL			= 2014;
	public static final int RC_CONFIG_WEB_USER_TYPE_FAIL			= 2015;
	public static final int RC_CONFIG_SP_ADDR_IP_FAIL				= 2016;
	public static final int RC_EMAIL_AUTH_PERIOD_EXPIRE			= 2017;
	public static final int RC_XSS_SQLINJECTION_DETECTED			= 2018;
	public static final int RC_USER_AUTH_KEY_FAIL					= 2019;
	public static final int RC_SN_AUTH_KEY_FAIL						= 2020;
	public static final int RC_PHONE_AUTH_KEY_FAIL					= 2021;
	public static final int RC_PHONE_NAME_AUTH_FAIL					= 2022;
	public static final int RC_PHONE_IDENTITY_COMPARE_FAIL			= 2023;
	public static final int RC_PHONE_SUSPENDED						= 2024;	//정지전화
	/**
	 * The 2100s cover joining, passwords and PINs, from 2100 to 2112. None of them has a case in
	 * rc2msg, so displaying one through rc2msg shows the generic RESULT_ERR_UNKNOWN form with the
	 * number.
	 */
	public static final int RC_ALREADY_JOIN							= 2100;
	public static final int RC_WAIT_JOIN							= 2101;
	public static final int RC_PASSWORD_LENGTH_ERROR				= 2102;
	public static final int RC_PASSWORD_ID_ERROR					= 2103;
	public static final int RC_PASSWORD_ONLY_NUMBER_ERROR			= 2104;
	public static final int RC_PASSWORD_ONLY_CHAR_ERROR				= 2105;
	public static final int RC_PASSWORD_ONLY_SPECIAL_CHAR_ERROR		= 2106;
	public static final int RC_PIN_LENGTH_ERROR						= 2107;
	public static final int RC_PIN_NOT_NUMBER_ERROR					= 2108;
	public static final int RC_EMAIL_ALREAD_USE						= 2109;
	public static final int RC_DISAPPROVAL_ID						= 2110;
	public static final int RC_MDN_ALREAD_USE						= 2111;
	public static final int RC_EMAIL_SVC_ALREAD_USE					= 2112;
	/**
	 * The 2200s hold login and identity checks, numbered one by one from 2200 to 2221. rc2msg has
	 * display text only for 2205 to 2209 of this block; the rest reach its default branch.
	 */
	public static final int RC_NOT_EXIST_ID							= 2200;
	public static final int RC_WRONG_PASSWD							= 2201;
	public static final int RC_MOBILE_AUTH_FAIL						= 2202;
	public static final int RC_MDN_AUTH_JOINALL						= 2203;
	public static final int RC_MDN_AUTH_NOT_WIRELESS_JOIN			= 2204;
	public static final int RC_DISCORD_NAME							= 2205;
	public static final int RC_PREVENT_ILLEGAL_USE					= 2206;
	public static final int RC_SOCIAL_NUMBER_CHECKSUM_ERROR			= 2207;
	public static final int RC_INVALID_SOCIAL_NUMBER				= 2208;
	public static final int RC_HSJ_OTHER_ERRORS						= 2209;
	public static final int RC_NATEID_AUTH_FAIL						= 2210;
	public static final int RC_CLONE_WATERMARK_IMAGE_FAIL			= 2211;
	public static final int RC_CREATE_WATERMARK_IMAGE_FAIL			= 2212;
	public static final int RC_STORE_WATERMARK_IMAGE_FAIL			= 2213;	
	public static final int RC_WATERMARK_AUTH_FAIL					= 2214;
	public static final int RC_WAIT_JOIN_APPROVE					= 2215;
	public static final int RC_SVCMNGNUM_GET_FAIL					= 2216;
	public static final int RC_MULTIPLE_JOIN_FAIL					= 2217;
	public static final int RC_MULTIPLE_SECEDE_FAIL					= 2218;
	public static final int RC_MULTIPLE_MODIFY_FAIL					= 2219;
	public static final int RC_MULTIPLE_APPROVE_FAIL				= 2220;
	public static final int RC_DISCORD_EMAIL						= 2221;
	public static final int RC_INVALID_USER_INFO					= 2300;
	/**
	 * 2701, 2702 and 2900 are isolated values outside the 2000s blocks above. rc2str names each of
	 * them, but rc2msg has no text for any of them.
	 */
	public static final int RC_WRONG_PIN_NUMBER						= 2701;
	public static final int RC_NOT_CONFIRM_PIN_NUMBER				= 2702;
	public static final int RC_MDN_NOT_JOIN							= 2900;
	/**
	 * Shares 4000 with PROT_ERR_ERROR. rc2msg has a case for this value, and its text includes a
	 * contact line after a line break, so callers that display it must allow two lines.
	 */
	public static final int RC_NICE_LINKAGE_FAIL					= 4000; 
	/**
	 * The number inside each RC_ICAS_ name is not its value: RC_ICAS_3101 is 4101, and the block
	 * runs from 4100 to 4109. rc2str prints the value first, as in 4101-RC_ICAS_3101, so log
	 * searches by value must use the 4100s, and the number in the name must not be read back as a
	 * code. rc2msg has text for RC_ICAS_3450 (4107) only.
	 */
	public static final int RC_ICAS_ERROR							= 4100;
	public static final int RC_ICAS_3101							= 4101;
	public static final int RC_ICAS_3151							= 4102;
	public static final int RC_ICAS_3156							= 4103;
	public static final int RC_ICAS_3401							= 4104;
	public static final int RC_ICAS_3448							= 4105;
	public static final int RC_ICAS_3449							= 4106;
	public static final int RC_ICAS_3450							= 4107;
	public static final int RC_ICAS_3501							= 4108;
	public static final int RC_ICAS_ETC_ERROR						= 4109;
	public static final int RC_UAPS_ERROR							= 4200;
	public static final int RC_UAPS_NOT_SKT_USER					= 4201;
	public static final int RC_VSMSC_ERROR							= 4300;
	/**
	 * The ECG block uses 4400 to 4408 and then jumps to 4499 for RC_ECG_EP_0000. As with the ICAS
	 * codes, the digits in each name differ from the value. rc2msg covers only 4400 and 4404
	 * (RC_ECG_EP_1203).
	 */
	public static final int RC_ECG_ERROR                            = 4400;
    public static final int RC_ECG_N0_0000                          = 4401;
    public static final int RC_ECG_EP_1304                          = 4402;
    public static final int RC_ECG_EP_1305                          = 4403;
    public static final int RC_ECG_EP_1203                          = 4404;
    public static final int RC_ECG_EP_1301                          = 4405;
    public static final int RC_ECG_EC_9001                          = 4406;
    public static final int RC_ECG_ZORDE_1099                       = 4407;
    public static final int RC_ECG_ZCOLE_0008                       = 4408;
    public static final int RC_ECG_EP_0000                          = 4499;
    
    public static final int RC_NATE_LINKAGE_FAIL                    = 4500;
	
	/**
	 * Server-side failures from 5000 to 5003. RC_INTERNAL_SERVER_ERROR shares 5000 with
	 * PROT_ERR_DEVICE_NOT_FOUND and BILLING_CODE_HP_CONNECT_FAIL, and RC_DB_ERROR (5002) is the
	 * only one of these with display text in rc2msg.
	 */
	public static final int RC_INTERNAL_SERVER_ERROR				= 5000;
	public static final int RC_XML_PARSING_ERROR					= 5001;
	public static final int RC_DB_ERROR								= 5002;
	public static final int RC_CHECK_CONFIG_FAIL					= 5003;	
	
	/**
	 * Stands alone at 5500 between the 5000s server codes and the 5600s device comparison codes,
	 * so it cannot be mistaken for either by value.
	 */
	public static final int RC_FAIL									= 5500;

	/**
	 * These two values report the outcome of a device comparison and differ by one: 5600 for
	 * identical and 5601 for different. rc2str names both, and rc2msg names neither.
	 */
	public static final int RC_DEVICE_IDENTICAL						= 5600;
	public static final int RC_DEVICE_DIFFERENT						= 5601;
	
	/**
	 * This value, 20002, lies far outside every other range in the class. Even so, rc2str and
	 * rc2msg both have a case for it, rendering 20002-IDP_RESPONSE_TIMEOUT_PROBLEM and a timeout
	 * message.
	 */
	public static final int IDP_RESPONSE_TIMEOUT_PROBLEM			= 20002;
	
	/**
	 * Billing family: success is zero and card failure is one. Values are not unique within the
	 * family, so a billing value is meaningful only with the channel it came from.
	 */
	public static final int BILLING_CODE_SUCCESS								= 0;
	public static final int BILLING_CODE_CARD_FAIL								= 1;
	/**
	 * 6608 lies among the BILLING_CODE_LATER_ values in the 6600s, but bc2str has no case for it
	 * and prints BILLING_CODE_UNKNOWN( 6608 ).
	 */
	public static final int BILLING_CODE_GIFT_EXIST_PRODUCT						= 6608;
	/**
	 * Has the same value, 1, as BILLING_CODE_CARD_FAIL. A Java switch rejects two case labels with
	 * equal constant values, so bc2str can carry only one of the two; it carries CARD_FAIL, and a
	 * 1 always prints as 0001-BILLING_CODE_CARD_FAIL.
	 */
	public static final int BILLING_CODE_HP_SOCKET_ERROR						= 1;
	public static final int BILLING_CODE_HP_PACKET_ERROR						= 3;
	public static final int BILLING_CODE_HP_POLICY_ERROR						= 4;
	/**
	 * The BILLING_CODE_HP_ codes below 1000 are declared out of numeric order, and names with
	 * suffixes _2 to _5 carry unrelated values. bc2str has no case for any value between 1 and
	 * 5000, so each of these prints through its default branch, for example BILLING_CODE_UNKNOWN(
	 * 417 ).
	 */
	public static final int BILLING_CODE_HP_M3S_ERROR_1							= 8;
	public static final int BILLING_CODE_HP_M3S_ERROR_2							= 10;
	public static final int BILLING_CODE_HP_M3S_ERROR_3							= 11;
	public static final int BILLING_CODE_HP_M3S_ERROR_4							= 18;
	public static final int BILLING_CODE_HP_SOCKET_DATA_ERROR					= 13;
	public static final int BILLING_CODE_HP_REG_COMPANY_ERROR					= 47;
	public static final int BILLING_CODE_HP_NOT_SUPPORT_SERVICE_ERROR			= 48;
	public static final int BILLING_CODE_HP_KT_ERROR							= 49;	
	public static final int BILLING_CODE_HP_MONTH_LIMIT_ERROR					= 50;
	public static final int BILLING_CODE_HP_SITE_LIMIT_ERROR					= 51;
	public static final int BILLING_CODE_HP_IP_ERROR							= 52;
	public static final int BILLING_CODE_HP_SUM_ERROR							= 53;
	public static final int BILLING_CODE_HP_NOT_SUPPORT_SITE_ERROR				= 54;
	public static final int BILLING_CODE_HP_PAUSE_BY_ID_ERROR					= 55;
	public static final int BILLING_CODE_HP_PAUSE_BY_TELECOM_ERROR				= 56;
	public static final int BILLING_CODE_HP_SITE_MONTH_LIMIT_ERROR				= 57;
	public static final int BILLING_CODE_HP_SITE_BY_CUSTOMER_ERROR				= 58;
	public static final int BILLING_CODE_HP_CHECK_DEALINGS_ERROR				= 59;
	/**
	 * The 100s and 200s sit between the small codes above and the 400s below. Two names reuse the
	 * same wording with a _2 suffix, but at 101 and 204 and at 103 and 210 they hold different
	 * values.
	 */
	public static final int BILLING_CODE_HP_NOT_DEFINE_ERROR					= 100;
	public static final int BILLING_CODE_HP_CHECK_SERVER_ERROR					= 101;
	public static final int BILLING_CODE_HP_DISCONNECT_SERVER_ERROR				= 103;
	public static final int BILLING_CODE_HP_CHECK_SERVER_ERROR_2				= 204;
	public static final int BILLING_CODE_HP_DISCONNECT_BILL_SEVER_ERROR			= 205;
	public static final int BILLING_CODE_HP_SETTLE_SERVER_ERROR					= 201;
	public static final int BILLING_CODE_HP_USER_INFO_ERROR						= 202;
	public static final int BILLING_CODE_HP_SMS_ERROR							= 203;
	public static final int BILLING_CODE_HP_DISCONNECT_SERVER_ERROR_2			= 210;
	public static final int BILLING_CODE_HP_DELAY_CHECK_DATA_ERROR				= 211;
	/**
	 * From here the 400s are declared in no fixed order: 436 and 440 come before 437, and 433 to
	 * 435 before 430. Sorting by value is the only way to see which numbers in this range are
	 * free.
	 */
	public static final int BILLING_CODE_HP_CALLING_CENTER_ERROR				= 436;
	public static final int BILLING_CODE_HP_CALLING_CENTER_ERROR_2				= 440;
	public static final int BILLING_CODE_HP_NOT_SUPPORT_FOR_SITE_ERROR			= 437;
	public static final int BILLING_CODE_HP_REQUEST_SITE_ERROR					= 438;
	public static final int BILLING_CODE_HP_ILLEGAL_COPY_ERROR					= 439;
	public static final int BILLING_CODE_HP_DUAL_080_NUM_ERROR					= 433;
	public static final int BILLING_CODE_HP_NEW_CUSTOMER_ERROR					= 434;
	public static final int BILLING_CODE_HP_EXCEED_PER_PERSONAL_ERROR			= 435;
	public static final int BILLING_CODE_HP_PREPAID_PHONE_ERROR					= 430;
	public static final int BILLING_CODE_HP_LESS_THAN_10WON_ERROR				= 431;
	public static final int BILLING_CODE_HP_OVERDUE_ERROR						= 432;
	public static final int BILLING_CODE_HP_MINOR_ERROR						    = 426;
	public static final int BILLING_CODE_HP_SITE_CONFIRM_ERROR					= 427;
	public static final int BILLING_CODE_HP_TELECOM_ERROR						= 428;
	public static final int BILLING_CODE_HP_USING_AMOUNT_ERROR					= 429;
	public static final int BILLING_CODE_HP_ELECTRONIC_BILLING_ERROR			= 425;
	public static final int BILLING_CODE_HP_USER_INFO_ERROR_2					= 450;
	public static final int BILLING_CODE_HP_USER_INFO_ERROR_3					= 451;
	public static final int BILLING_CODE_HP_NOT_SITE_BY_CUSTOMER_ERROR			= 452;
	public static final int BILLING_CODE_HP_NEW_CUSTOMER_ERROR_2				= 453;
	public static final int BILLING_CODE_HP_BLOCK_BILLING_ERROR					= 454;
	public static final int BILLING_CODE_HP_MINOR_ERROR_2						= 455;
	public static final int BILLING_CODE_HP_MINOR_ERROR_3						= 456;
	public static final int BILLING_CODE_HP_SITE_INFO_ERROR						= 457;
	public static final int BILLING_CODE_HP_DELAY_CHECKING_DATA_ERROR			= 458;
	public static final int BILLING_CODE_HP_PWD_ERROR							= 459;
	public static final int BILLING_CODE_HP_ARS_ERROR							= 460;
	public static final int BILLING_CODE_HP_DELAY_ERROR							= 461;
	public static final int BILLING_CODE_HP_DELAY_ERROR_2						= 462;
	/**
	 * 904 is declared amid the 460s, so the 900s of this family are split between this line and
	 * the block that starts at 901.
	 */
	public static final int BILLING_CODE_HP_REAL_DEALING_ERROR					= 904;
	public static final int BILLING_CODE_HP_FAIL_BILL_ERROR						= 467;
	public static final int BILLING_CODE_HP_EXCEED_PER_MONTH_ERROR				= 468;
	public static final int BILLING_CODE_HP_NEW_CUSTOMER_ERROR_3				= 469;
	public static final int BILLING_CODE_HP_BLOCK_AUTO_BILL_ERROR				= 470;
	public static final int BILLING_CODE_HP_POLICY_FOR_SITE_ERROR				= 471;
	public static final int BILLING_CODE_HP_DEALY_CHEKING_DATA_ERROR_2			= 472;
	public static final int BILLING_CODE_HP_EXCEED_PER_MONTH_ERROR_2			= 473;
	/**
	 * The _3 to _5 suffixed variants of this name jump from 473 to the 600s (611 to 613), so the
	 * suffix tells nothing about the value.
	 */
	public static final int BILLING_CODE_HP_EXCEED_PER_MONTH_ERROR_3			= 611;
	public static final int BILLING_CODE_HP_EXCEED_PER_MONTH_ERROR_4			= 612;
	public static final int BILLING_CODE_HP_EXCEED_PER_MONTH_ERROR_5			= 613;
	public static final int BILLING_CODE_HP_SUSPEND_BILLING_NUM_ERROR			= 901;	
	public static final int BILLING_CODE_HP_BLOCK_SMALL_BILLING_ERROR			= 903;		
	public static final int BILLING_CODE_HP_SUSPEND_BILLING_NUM_ERROR_2			= 906;
	/**
	 * The 500s here (500, 501 to 503, 509) overlap nothing else in the billing family, but 500 is
	 * declared further down than 501.
	 */
	public static final int BILLING_CODE_HP_PERSONAL_CONFIRM_ERROR				= 501;
	public static final int BILLING_CODE_HP_AUTO_BILL_BY_POLICY_ERROR			= 502;
	public static final int BILLING_CODE_HP_SMALL_SUM_BY_POLICY_ERROR			= 503;
	public static final int BILLING_CODE_HP_BILLING_PROCESSING_ERROR			= 509;
	/**
	 * 492 and 491, then 481 and 482, are declared in descending blocks; 483 and 484 appear further
	 * down.
	 */
	public static final int BILLING_CODE_HP_IGNORE_PROCESS_ERROR				= 492;
	public static final int BILLING_CODE_HP_TIME_OUT_ERROR						= 491;
	public static final int BILLING_CODE_HP_CONFIRM_NUM_ERROR					= 481;
	public static final int BILLING_CODE_HP_CONFIRM_NUM_ERROR_2					= 482;
	public static final int BILLING_CODE_HP_CONFIRM_ERROR						= 405;
	public static final int BILLING_CODE_HP_CONFIRM_ERROR_2						= 423;
	public static final int BILLING_CODE_HP_NOT_EXIST_REQ_DATA_ERROR			= 500;
	public static final int BILLING_CODE_HP_PHONE_ERROR							= 499;
	public static final int BILLING_CODE_HP_OVERlAPPING_BILL_ERROR				= 420;
	public static final int BILLING_CODE_HP_PAUSE_NUM_ERROR						= 419;
	public static final int BILLING_CODE_HP_SUSPENDED_NUM_ERROR					= 411;
	public static final int BILLING_CODE_HP_TERMINATED_PHONE_ERROR				= 412;
	public static final int BILLING_CODE_HP_UNPAID_CHARGE_ERROR					= 414;
	public static final int BILLING_CODE_HP_EXCEED_BILL_AMOUNT_ERROR			= 410;
	public static final int BILLING_CODE_HP_EXCEED_BILL_AMOUNT_ERROR_2			= 415;
	public static final int BILLING_CODE_HP_EXCEED_BILL_AMOUNT_ERROR_3			= 421;
	public static final int BILLING_CODE_HP_SUSPEND_BILL_ERROR					= 422;
	public static final int BILLING_CODE_HP_TELEDIT_NUM_ERROR					= 417;
	public static final int BILLING_CODE_HP_RATE_ERROR							= 418;
	public static final int BILLING_CODE_HP_NOT_PERSONAL_PHONE_ERROR			= 413;
	public static final int BILLING_CODE_HP_CHECK_SOCIAL_NUM_ERROR				= 406;
	public static final int BILLING_CODE_HP_BILL_INFO_ERROR						= 416;
	public static final int BILLING_CODE_HP_PAUSE_BY_PERSONAL_NUM_ERROR			= 618;
	public static final int BILLING_CODE_HP_SUSPEND_BILLING_IP_ERROR			= 625;
	public static final int BILLING_CODE_HP_SUSPEND_ID_ERROR					= 617;
	
	public static final int BILLING_CODE_HP_SITE_ERROR							= 620;	//서비스코드 오류
	public static final int BILLING_CODE_HP_SITE_ERROR_2						= 621;	//매핑된 정보 없음
	public static final int BILLING_CODE_HP_IP_ERROR_2							= 619;
	public static final int BILLING_CODE_HP_PC_IP_ERROR							= 622;
	public static final int BILLING_CODE_HP_PC_IP_ERROR_2						= 623;
	public static final int BILLING_CODE_HP_SUSPEND_BILLING_PERSONAL_ERROR		= 902;	//개인회선 결제 정지
	public static final int BILLING_CODE_HP_SUSPEND_BILLING_PERSONAL_ERROR_2	= 905;	//개인 결제 회선 리스트상에 없는 회선
	public static final int BILLING_CODE_HP_SUSPEND_BILLING_IP_ERROR_2			= 907;
	
	
	public static final int BILLING_CODE_HP_EXCEED_PER_ONCE_ERROR				= 424;	//특정금액 한도 초과 (유보결제 등)
	public static final int BILLING_CODE_HP_EXCEED_PER_ONCE_ERROR_2				= 601;	//1회 특정금액 한도 초과 (유보결제 등)
	public static final int BILLING_CODE_HP_EXCEED_AMOUNT_ERROR					= 603;	//일 특정금액 한도 초과 (유보결제 등)
	public static final int BILLING_CODE_HP_EXCEED_BILLING_COUNT_ERROR			= 604;	//일 결제 건수 초과
	public static final int BILLING_CODE_HP_TELECOME_ERROR						= 602;	//당월목표 또는 가능한도 초과
	public static final int BILLING_CODE_HP_OVERDUE_ERROR_2						= 605;	//당월목표 또는 가능한도 초과
	public static final int BILLING_CODE_HP_EXCEED_PHONE_NUM_ERROR				= 606;	//일 결제 가능 회선수 초과 (유보결제 등)
	public static final int BILLING_CODE_HP_EXCEED_PHONE_NUM_ERROR_2			= 609;	//일 결제 가능 회선수 초과
	public static final int BILLING_CODE_HP_EXCEED_PHONE_NUM_ERROR_3			= 614;	//월 결제 가능 회선수 초과
	
	public static final int BILLING_CODE_HP_EXCEED_ID_ERROR						= 607;	//일 결제 가능 ID수 초과 (유보결제 등)
	public static final int BILLING_CODE_HP_POLICY_ERROR_2						= 608;	//연동결제 오류
	/**
	 * These three values have no description beside them, unlike 608 just above. 610 sits between
	 * 609 and 611, which are declared in other blocks.
	 */
	public static final int BILLING_CODE_HP_POLICY_ERROR_3						= 610;
	public static final int BILLING_CODE_HP_POLICY_ERROR_4						= 615;
	public static final int BILLING_CODE_HP_POLICY_ERROR_5						= 616;
	
	public static final int BILLING_CODE_HP_EXCEED_CONFIRM_COUNT_ERROR			= 626;	//인증번호 요청회수 제한 초과
	/**
	 * 624 and 628 sit in the 600s next to 626. 627 is not declared anywhere in this family.
	 */
	public static final int BILLING_CODE_HP_EXCEED_PER_IP_ERROR					= 624;
	public static final int BILLING_CODE_HP_EXCEED_NUM_PER_IP_ERROR				= 628;

	/**
	 * 483 fills the gap between 482 and 484, which are declared elsewhere, and after it the family
	 * jumps to the 5000s.
	 */
	public static final int BILLING_CODE_HP_EXCEED_TRY_COUNT_ERROR				= 483;
	/**
	 * The 5000s in the billing family are the only HP codes bc2str names, printing for instance
	 * 5011-BILLING_CODE_HP_IMPAY_SYSTEM_ERROR. 5000 also equals RC_INTERNAL_SERVER_ERROR and
	 * PROT_ERR_DEVICE_NOT_FOUND.
	 */
	public static final int BILLING_CODE_HP_IMPAY_SYSTEM_ERROR                  = 5011;
    public static final int BILLING_CODE_HP_IMPAY_NOREGISTRATION_CP             = 5018;
    public static final int BILLING_CODE_HP_CARRIER_TIMEOUT                     = 5010;
    public static final int BILLING_CODE_HP_ALREADY_CANCEL_SETTLE               = 5021;
    public static final int BILLING_CODE_HP_CONNECT_FAIL                        = 5000;
    public static final int BILLING_CODE_HP_NETWORK_ERROR                       = 5008;
    public static final int BILLING_CODE_HP_NETWORK_ERROR_CONNECT               = 5009;
    public static final int BILLING_CODE_HP_PARAMETER_ERROR_APROVE_NUMBER       = 5106;
    public static final int BILLING_CODE_HP_PARAMETER_ERROR_PRICE               = 5114;
    /**
     * 484 and 465 are declared after the 5000s block, far from the 480s and 460s they belong with
     * numerically.
     */
    public static final int BILLING_CODE_HP_PRODUCT_INFO_ERROR					= 484;
    
	public static final int BILLING_CODE_HP_DEALING_INFO_ERROR					= 465;

	
	/**
	 * Five consecutive values from 995 to 999 that differ only by suffix. bc2str has no case for
	 * them, so each prints as BILLING_CODE_UNKNOWN with its number.
	 */
	public static final int BILLING_CODE_HP_ETC_ERROR							= 995;
	public static final int BILLING_CODE_HP_ETC_ERROR_2							= 996;
	public static final int BILLING_CODE_HP_ETC_ERROR_3							= 997;
	public static final int BILLING_CODE_HP_ETC_ERROR_4							= 998;
	public static final int BILLING_CODE_HP_ETC_ERROR_5							= 999;
	
	/**
	 * The LATER block in the 6100s uses odd values plus 6108, and each of 6101, 6103, 6105, 6107,
	 * 6108 and 6109 is also a PROT_ERR_OCB_ value. bc2str names all six, so passing a protocol OCB
	 * code to bc2str would print a billing name.
	 */
	public static final int BILLING_CODE_LATER_OVERFLOW_MAX_COUNT				= 6101;
	public static final int BILLING_CODE_LATER_OCG_QUERY_FAIL					= 6103;
	public static final int BILLING_CODE_LATER_OCG_CONNECT_FAIL					= 6105;
	public static final int BILLING_CODE_LATER_OCG_DISCOUNT_FAIL				= 6107;
	public static final int BILLING_CODE_LATER_OCG_NO_RESULT					= 6108;
	public static final int BILLING_CODE_LATER_OCG_ERROR						= 6109;
	
	/**
	 * UAPIS codes 6005, 6006 and 6009 all have cases in bc2str, which prints them with their
	 * four-digit value first.
	 */
	public static final int BILLING_CODE_LATER_UAPIS_CONNECT_FAIL				= 6005;
	public static final int BILLING_CODE_LATER_UAPIS_NO_RESULT					= 6006;
	public static final int BILLING_CODE_LATER_UAPIS_ERROR						= 6009;

	
	/**
	 * The CPBS block uses 6201, 6203 and 6209, and bc2str names all three. The first two collide
	 * with PROT_ERR_GIFT_NOT_SUPPORT_DEVICE and PROT_ERR_GIFT_AUTH_FAIL.
	 */
	public static final int BILLING_CODE_LATER_CPBS_DISCOUNT_FAIL				= 6201;
	public static final int BILLING_CODE_LATER_CPBS_CONNECT_FAIL				= 6203;
	public static final int BILLING_CODE_LATER_CPBS_ERROR						= 6209;
	
	/**
	 * 6501 to 6504 are consecutive and each has a case in bc2str.
	 */
	public static final int BILLING_CODE_LATER_CPBS_METHOD_PARAM_LACK			= 6501;
	public static final int BILLING_CODE_LATER_NO_EXIST_MDN						= 6502;
	public static final int BILLING_CODE_LATER_PRICE_ERROR						= 6503;
	public static final int BILLING_CODE_LATER_INVALID_CHANNEL					= 6504;
	
	/**
	 * In the 6600s, bc2str names only 6600 and 6602 to 6605; 6606, 6607, 6609, 6610 and 6620 fall
	 * to its default branch.
	 */
	public static final int BILLING_CODE_LATER_ALREADY_EXIST					= 6607;
	public static final int BILLING_CODE_LATER_DUPLICATED_PURCHASE_ID			= 6600;
	public static final int BILLING_CODE_LATER_EXCEPTION_DURING_QUERY_BUY_LIST	= 6602;
	public static final int BILLING_CODE_LATER_INVALID_HANDPHONE				= 6603;
	public static final int BILLING_CODE_LATER_ERROR_DURING_QUERING_HANDPHONE	= 6604;
	public static final int BILLING_CODE_LATER_PRODUCT_QUERY_FAIL				= 6605;
	public static final int BILLING_CODE_LATER_SETTLE_PRICE_FAIL				= 6606;
	public static final int BILLING_CODE_LATER_PURCHASE_LIMIT					= 6609;
	public static final int BILLING_CODE_LATER_DATA_NOT_FOUND_FAIL              = 6620;
	public static final int BILLING_CODE_LATER_NOT_DEFINED_FAIL					= 6610;
	
	/**
	 * The 6900s and 6630 have no case in bc2str, so they print only in the generic
	 * BILLING_CODE_UNKNOWN form.
	 */
	public static final int BILLING_CODE_LATER_DE_INSERT_FAIL					= 6901;
	public static final int BILLING_CODE_LATER_DB_UPDATE_FAIL					= 6902;
	public static final int BILLING_CODE_LATER_DB_SELECT_FAIL					= 6903;
	public static final int BILLING_CODE_LATER_XML_PURCHASEINFO_FAIL            = 6630;


	
	/**
	 * Has a case in bc2str, which prints 5999-BILLING_CODE_HP_NOT_DEFINED_CODE.
	 */
	public static final int BILLING_CODE_HP_NOT_DEFINED_CODE					= 5999;
	
	/**
	 * Music family: success is zero and 9999 is the general error. MUSIC_ERROR_BAD_REQUEST shares
	 * 1000 with RC_SUCCESS and PROT_ERR_DATA_NOT_FOUND. mc2msg has no case for MUSIC_SUCCESS, so
	 * converting a success value returns MUSIC_ERR_UNKNOWN( 0 ).
	 */
	public static final int MUSIC_SUCCESS											= 0;
	public static final int MUSIC_ERROR_ERROR										= 9999;
	public static final int MUSIC_ERROR_BAD_REQUEST									= 1000;
	public static final int MUSIC_ERROR_INVALID_PARAM								= 1010;
	public static final int MUSIC_ERROR_INVALID_PARAM_VALUE							= 1020;
	public static final int MUSIC_ERROR_NO_CONTENTS									= 1030;
	public static final int MUSIC_ERROR_NOT_COLORING_MEM							= 2000;
	public static final int MUSIC_ERROR_COLORING_MEM_SEARCH_FAIL					= 2010;
	public static final int MUSIC_ERROR_INVALID_CONTENTS							= 2020;
	public static final int MUSIC_ERROR_NOT_PRICE_FAIL								= 2030;
	public static final int MUSIC_ERROR_SET_COLORING_INFO_FAIL						= 2040;
	public static final int MUSIC_ERROR_SET_COLORING_FAIL							= 2050;
	public static final int MUSIC_ERROR_NON_SUPPORT_PRE_RING						= 2110;
	public static final int MUSIC_ERROR_NON_SUPPORT_PRE_BELL						= 2111;
	/**
	 * The 9000s are listed as 9020 before 9010 and then 9000 to 9003 and 9030.
	 * MUSIC_ERROR_SERVER_NOTICE (9003) is the only music error with no case in mc2msg.
	 */
	public static final int MUSIC_ERROR_DB_ERROR									= 9020;
	public static final int MUSIC_ERROR_DB_HANDLE_ERROR								= 9010;
	public static final int MUSIC_ERROR_OUT_OF_SERVICE								= 9000;
	public static final int MUSIC_ERROR_RING_OUT_OF_SERVICE							= 9001;
	public static final int MUSIC_ERROR_BELL_OUT_OF_SERVICE							= 9002;
	public static final int MUSIC_ERROR_SERVER_NOTICE								= 9003;
	public static final int MUSIC_ERROR_PRE_LISTEN_CONNECT_FAIL						= 9030;
	
	/**
	 * Shopping family: success is zero. 9000 and 9001 also name the music out-of-service codes, so
	 * mc2msg and sp2msg turn the same number into different texts. sp2msg has no case for
	 * SHOPPING_SUCCESS.
	 */
	public static final int SHOPPING_SUCCESS										= 0;
	public static final int SHOPPING_ERROR_ERROR									= 9000;
	public static final int SHOPPING_TIMEOUT_ERROR									= 9001;
	public static final int SHOPPING_CONNECTION_ERROR								= 9002;
	public static final int SHOPPING_ERR_INVALID_EMAIL								= 9003;
	public static final int SHOPPING_SYSTEM_ERROR									= 9999;
	
	/**
	 * Command identifiers. For most pairs the response is the request plus one, for example
	 * REQ_LOGIN 0x0100 and RESP_LOGIN 0x0101. All fit in 16 bits, up to 0xFFFF, which the default
	 * branch of command2str relies on when it keeps only the low 16 bits for the hex label.
	 */
	public static final int REQ_LOGIN												= 0x0100;
	/**
	 * Neither this request nor its response, RESP_MEMBER_REG 0x0103, has a case in command2str, so
	 * both reach the default branch, which builds an unknown label from the bytes 0x01 and 0x02 or
	 * 0x03.
	 */
	public static final int REQ_MEMBER_REG											= 0x0102;
	public static final int REQ_GENRE_MAIN											= 0x0214;
	public static final int REQ_GENRE_LIST											= 0x0216;
	public static final int REQ_VOD_SUB_CATEGORY_LIST								= 0x0224;
	public static final int REQ_VOD_PRODUCT_LIST									= 0x0226;
	public static final int REQ_COMIC_SUB_CATEGORY									= 0x0234;
	public static final int REQ_COMIC_PRODUCT_LIST									= 0x0236;
	public static final int REQ_EBOOK_SUB_CATEGORY									= 0x0244;
	public static final int REQ_EBOOK_PRODUCT_LIST									= 0x0266;
	public static final int REQ_MUSIC_SUB_CATEGORY									= 0x0264;
	public static final int REQ_MUSIC_PRODUCT_LIST									= 0x0276;
	public static final int REQ_EBOOK_DETAIL										= 0x2324;
	public static final int REQ_VOD_PRODUCT_DETAIL									= 0x2332;
	public static final int REQ_COMIC_DETAIL										= 0x2334;
	public static final int REQ_MUSIC_DETAIL										= 0x2310;
	public static final int REQ_PROD_MAIN											= 0x0284;
	public static final int REQ_PROD_DETAIL											= 0x2330;
	public static final int REQ_CATEGORY_MAIN										= 0x0290;
	public static final int REQ_VOD_CATEGORY_LIST									= 0x0292;
	public static final int REQ_COMIC_MAIN											= 0x0294;
	public static final int REQ_EBOOK_MAIN											= 0x0296;
	public static final int REQ_MUSIC_MAIN											= 0x0298;
	/**
	 * These music request values are round decimal numbers written in hex: 0x07D0 is 2000, 0x03E8
	 * is 1000, 0x04B0 is 1200, 0x044C is 1100 and 0x0514 is 1300. Their RESP_ twins share the same
	 * values, so for these commands the value alone cannot tell a request from a response.
	 */
	public static final int REQ_MUSIC_BELL_PRICE									= 0x07D0;
	public static final int REQ_MUSIC_COLORING_PRICE								= 0x03E8;
	public static final int REQ_MUSIC_COLORING_MEMBER								= 0x04B0;
	public static final int REQ_MUSIC_COLORING_SETUP								= 0x044C;
	public static final int REQ_MUSIC_COLORING_INQUIRY								= 0x0514;
	/**
	 * 0x0BB8 is 3000, 0x1388 is 5000, 0x0FA0 is 4000 and 0x0834 is 2100; the labels in command2str
	 * show these decimal numbers.
	 */
	public static final int REQ_MUSIC_BELLRING_PREURL								= 0x0BB8;
	public static final int REQ_MUSIC_SETTLE_SEND									= 0x1388;
	public static final int REQ_MUSIC_SUPPORT_BELLRING								= 0x0FA0;
	public static final int REQ_MUSIC_BELL_DOWNLOAD									= 0x0834;
	public static final int REQ_BUY_LIST											= 0x2512;
	public static final int REQ_BUY_LIST_COUNT										= 0x2530;
	/**
	 * The social shopping buy list pair is 0x9110 and 0x9111, following the plus-one rule,
	 * although it is declared among the 0x25xx buy list commands.
	 */
	public static final int REQ_SOCIAL_SHOPPING_BUY_LIST									=0x9110;
	public static final int REQ_SHOPPING_COUPON_BUY_LIST							= 0x2550;
	public static final int REQ_ALL_BUY_LIST										= 0x2542;
	public static final int REQ_ALL_SHOPPING_COUPON_BUY_LIST						= 0x2570;
	public static final int REQ_COLORING_BELL_PURCHASE								= 0x0728;
	public static final int REQ_COLORING_BELL_BUY_LIST								= 0x2702;
	public static final int REQ_COLORING_BELL_PURCHASE_HIDE							= 0x5020;
	public static final int REQ_SHOPPING_COUPON_PURCHASE_HIDE						= 0x5030;
	public static final int REQ_ALL_COLORING_BELL_BUY_LIST							= 0x2722;
	public static final int REQ_COLORING_BELL_SETTLE								= 0x0730;
	public static final int REQ_MUSIC_SETTLE										= 0x4610;
	public static final int REQ_PROD_PREVIEW										= 0x0326;
	public static final int REQ_FEEDBACK_LIST										= 0x0314;
	public static final int REQ_FEEDBACK_REG										= 0x0366;
	public static final int REQ_FEEDBACK_VOTE										= 0x0374;
	public static final int REQ_RATE_REG											= 0x0364;
	public static final int REQ_QUESTION											= 0x0390;
	public static final int REQ_INTER_DELETE										= 0x0504;
	public static final int REQ_INTER_LIST											= 0x0524;
	public static final int REQ_INTER_ADD											= 0x0506;
	/**
	 * The tablet variant 0x3130 and the main request 0x3150 each have a response one higher,
	 * 0x3131 and 0x3151.
	 */
	public static final int REQ_SAMSUNG_MAIN_TABLET									= 0x3130;
	public static final int REQ_SAMSUNG_MAIN										= 0x3150;
	public static final int REQ_SAMSUNG_LIST										= 0x3210;
	public static final int REQ_COUPON_LIST											= 0x4300;
	public static final int REQ_COUPON_LIST_MUITI									= 0x4310;
	public static final int REQ_CASH_CARD_REG										= 0x4700;

	
	/**
	 * The settle requests come in plain and _ENCRYPT variants that differ by two (0x0712 and
	 * 0x0714, with responses 0x0713 and 0x0715), and the gift pair differs by sixteen (0x0800 and
	 * 0x0810).
	 */
	public static final int REQ_SETTLE												= 0x0712;
	public static final int REQ_SETTLE_ENCRYPT										= 0x0714;
	public static final int REQ_GIFT_SETTLE											= 0x0800;
	public static final int REQ_GIFT_SETTLE_ENCRYPT									= 0x0810;	
	public static final int REQ_CONFIRM_PERSON										= 0x0902;	
	
	/**
	 * The app version and update commands live in the 0x40xx and 0x42xx ranges.
	 * REQ_SEED_APP_NEW_VER and its response have no case in command2str and take the default
	 * branch.
	 */
	public static final int REQ_SEED_APP_VER										= 0x4010;
	public static final int REQ_SEED_APP_NEW_VER									= 0x4022;
	public static final int REQ_APP_UPDATE_ALARM_UNREG								= 0x4206;
	public static final int REQ_APP_UPDATE_ALARM_UNREG_ALL							= 0x4208;
	public static final int REQ_APP_UPDATE_COUNT									= 0x4210;
	public static final int REQ_APP_UPDATE_LIST										= 0x4214;
	public static final int REQ_ALL_APP_UPDATE_LIST									= 0x4230;	
	public static final int REQ_AGREE_PARENT_1										= 0x1110;
	public static final int REQ_AGREE_PARENT_2										= 0x1112;
	
	public static final int REQ_NOTICE_DETAIL		= 0x1204;
	public static final int REQ_NOTICE				= 0x1220;
	/**
	 * The main-screen and session requests use the top of the 16-bit range, 0xFF00 to 0xFF40.
	 * Unlike the other requests, REQ_MAIN_NOTICE, REQ_MAIN_LOGIN, REQ_SESSION_LOGIN,
	 * REQ_MAIN_GIFT_COUNT and REQ_MAIN_APP_UPDATE_COUNT have no RESP_ twin declared.
	 */
	public static final int REQ_MAIN_NOTICE			= 0xFF10;
	public static final int REQ_DOWNLOAD_NOTI		= 0x1500;
	public static final int REQ_MAIN_LOGIN			= 0xFF20;
	
	public static final int REQ_SESSION_LOGIN = 0xFF30;	// 삼성 전자 세션 로그인
	
	public static final int REQ_SEARCH_LIST			= 0x0434; // 검색 리스트
	public static final int REQ_SEARCH_RECOMMEND	= 0x0432; // 추천 검색어
	public static final int REQ_MAIN_UPDATE			= 0xF020; // 메인 롤링 배너
	
	public static final int REQ_GIFT_COUNT			= 0x4920; // 총선물갯수
	public static final int REQ_RECEIVE_GIFT_LIST	= 0x4906; // 선물받기 리스트
	public static final int REQ_SEND_GIFT_LIST		= 0x4892; // 선물보내기 리스트
	public static final int REQ_GIFT_RECEIVE		= 0x4930; // 선물받기
	public static final int REQ_GIFT_RECEIVE_COUNT	= 0x4940; // 선물받기갯수
	public static final int REQ_GIFT_CONFIRM 		= 0x4880; // 선물가능 여부

	
	public static final int REQ_MAIN_GIFT_COUNT		= 0xFF40; // 메인_총선물갯수
	
	public static final int REQ_MAIN_APP_UPDATE_COUNT	= 0xFF00; // 앱업데이트 갯수
	public static final int REQ_IMG	= 0xF010; // 이미지
	/**
	 * 0xFFFF is the largest 16-bit value, and RESP_MUSIC_PRE_URL holds the same number. Neither
	 * has a case in command2str, whose default branch would pass the bytes 0xFF and 0xFF as
	 * (byte)-1 each.
	 */
	public static final int REQ_MUSIC_PRE_URL = 0xFFFF;
	public static final int REQ_MUSIC_PREVIEW = 0xF012;
	public static final int REQ_BRANDSHOP_MAIN = 0x4980; // 브랜드샵 메인
	public static final int REQ_BRANDSHOP_CATAGORY_MAIN = 0x4982; // 브랜드샵 카테고리 메인
	public static final int REQ_BRANDSHOP_PRODUCT_LIST = 0x4984; // 브랜드샵 카테고리 상품 리스트
	public static final int REQ_CASH_LIST = 0x4500; //캐시 리스트
	public static final int REQ_CASH_PAY = 0x4600; //캐시 차감
	
	/**
	 * The discount main pair is 0x4870 and 0x4871, next to the gift confirm pair 0x4880 and
	 * 0x4881.
	 */
	public static final int REQ_DISCOUNT_MAIN = 0x4870;
	
	/**
	 * The OCB requests 0x4810, 0x4820 and 0x4830 step by 0x10, and each response is one higher.
	 */
	public static final int REQ_OCB_REG = 0x4810;
	public static final int REQ_OCB_DEL = 0x4820;
	public static final int REQ_OCB_POINT = 0x4830;
	
	public static final int REQ_DEL_BUY_LIST = 0x4840;
	public static final int REQ_ADMIN_RECOMMEND_LIST = 0x4990; // 관리자 추천상품 메인 리스트
	public static final int REQ_ADMIN_RECOMMEND_PRODUCT_LIST = 0x4992; // 관리자 추천상품 선물 리스트
	/**
	 * The social shopping commands step by 0x10 from 0x9020 to 0x9100, with responses one higher,
	 * while the settle request uses 0x0750 among the other settle commands.
	 */
	public static final int REQ_SOCIAL_SHOPPING_LIST = 0x9020;
	// 소셜쇼핑 상세내역 가져오기.
	public static final int REQ_SOCIAL_SHOPPING_BUY_DETAIL = 0x9030;
	// 소셜쇼핑 Ecoupon 상세내역 가져오기.
	public static final int REQ_SOCIAL_SHOPPING_ECOUPON_DETAIL = 0x9040;
	public static final int REQ_SOCIAL_SHOPPING_TALK_LIST = 0x9050;
	public static final int REQ_SOCIAL_SHOPPING_TALK_REG = 0x9060;
	public static final int REQ_SOCIAL_SHOPPING_TALK_MODIFY = 0x9070;
	public static final int REQ_SOCIAL_SHOPPING_TALK_REPLE = 0x9080;
	public static final int REQ_SOCIAL_SHOPPING_TALK_DEL = 0x9090;
	public static final int REQ_SOCIAL_SHOPPING_QUESTION = 0x9100;
	public static final int REQ_SOCIAL_SHOPPING_SETTLE = 0x0750;
	public static final int REQ_SOCIAL_SHOPPING_SETTLE_CONFIRM = 0x9201;
	/**
	 * Zero, shared with its RESP_ twin and with every success code above. It is not in
	 * command2str's switch, so it reaches the default branch and yields an unknown label for
	 * 0x0000.
	 */
	public static final int REQ_SOCIAL_SHOPPING_SUB_CATEGORY = 0;

	/**
	 * The commands from 0x4950 onward and the two 0xF0xx requests follow the plus-one rule for
	 * their responses.
	 */
	public static final int REQ_APP_STATS_USE = 0x4950;
	public static final int REQ_EVENT_AGREE = 0x4960;
	public static final int REQ_RECOMMEND = 0x4882;
	public static final int REQ_CHECK_DEVICE_INFO = 0x6320;
	public static final int REQ_BELL_PURCHASE = 0xF060;
	public static final int REQ_PROD_BESTSELLER_MAIN = 0xF050;

	/**
	 * Response identifiers, each declared as the matching request plus one, apart from the music,
	 * pre-URL and sub-category pairs that reuse the request's own value.
	 */
	public static final int RESP_LOGIN			= 0x0101;
	public static final int RESP_MEMBER_REG		= 0x0103;
	public static final int RESP_GENRE_MAIN		= 0x0215;
	public static final int RESP_GENRE_LIST		= 0x0217;
	public static final int RESP_VOD_SUB_CATEGORY_LIST	= 0x0225;
	public static final int RESP_VOD_PRODUCT_LIST		= 0x0227;
	public static final int RESP_COMIC_SUB_CATEGORY		= 0x0235;
	public static final int RESP_COMIC_PRODUCT_LIST		= 0x0237;
	public static final int RESP_EBOOK_SUB_CATEGORY		= 0x0245;
	public static final int RESP_EBOOK_PRODUCT_LIST		= 0x0267;
	public static final int RESP_MUSIC_SUB_CATEGORY		= 0x0265;
	public static final int RESP_MUSIC_PRODUCT_LIST		= 0x0277;
	public static final int RESP_EBOOK_DETAIL			= 0x2325;
	public static final int RESP_VOD_PRODUCT_DETAIL		= 0x2333;
	public static final int RESP_COMIC_DETAIL			= 0x2335;
	public static final int RESP_MUSIC_DETAIL			= 0x2311;
	public static final int RESP_PROD_MAIN				= 0x0285;
	public static final int RESP_PROD_DETAIL			= 0x2331;
	public static final int RESP_CATEGORY_MAIN			= 0x0291;
	public static final int RESP_VOD_CATEGORY_LIST		= 0x0293;
	public static final int RESP_COMIC_MAIN				= 0x0295;
	public static final int RESP_EBOOK_MAIN				= 0x0297;
	public static final int RESP_MUSIC_MAIN				= 0x0299;
	/**
	 * Same values as the REQ_MUSIC_ requests of the same names. These RESP_ constants cannot
	 * appear as case labels in the same switch as their REQ_ twins, which is why command2str lists
	 * only the requests.
	 */
	public static final int RESP_MUSIC_BELL_PRICE		= 0x07D0;
	public static final int RESP_MUSIC_COLORING_PRICE	= 0x03E8;
	public static final int RESP_MUSIC_COLORING_MEMBER	= 0x04B0;
	public static final int RESP_MUSIC_COLORING_SETUP	= 0x044C;
	public static final int RESP_MUSIC_COLORING_INQUIRY	= 0x0514;
	public static final int RESP_MUSIC_BELLRING_PREURL	= 0x0BB8;
	public static final int RESP_MUSIC_SETTLE_SEND		= 0x1388;
	public static final int RESP_MUSIC_SUPPORT_BELLRING	= 0x0FA0;
	public static final int RESP_MUSIC_BELL_DOWNLOAD	= 0x0834;
	public static final int RESP_MUSIC_SETTLE			= 0x4611;
	public static final int RESP_MUSIC_PREVIEW			= 0xF013;
	public static final int RESP_MUSIC_PRE_URL			= 0xFFFF;
	public static final int RESP_BUY_LIST				= 0x2513;
	public static final int RESP_BUY_LIST_COUNT		= 0x2531;
	public static final int RESP_ALL_BUY_LIST			= 0x2543;
	public static final int RESP_SOCIAL_SHOPPING_BUY_LIST				= 0x9111;
	public static final int RESP_SHOPPING_COUPON_BUY_LIST					= 0x2551;
	public static final int RESP_ALL_SHOPPING_COUPON_BUY_LIST				= 0x2571;
	public static final int RESP_COLORING_BELL_PURCHASE				= 0x0729;
	public static final int RESP_COLORING_BELL_BUY_LIST				= 0x2703;
	public static final int RESP_ALL_COLORING_BELL_BUY_LIST			= 0x2723;
	public static final int RESP_COLORING_BELL_PURCHASE_HIDE		= 0x5021;
	public static final int RESP_SHOPPING_COUPON_PURCHASE_HIDE		= 0x5031;
	public static final int RESP_COLORING_BELL_SETTLE				= 0x0731;
	public static final int RESP_PROD_PREVIEW						= 0x0327;
	public static final int RESP_FEEDBACK_LIST						= 0x0315;
	public static final int RESP_FEEDBACK_REG						= 0x0367;
	public static final int RESP_FEEDBACK_VOTE						= 0x0375;
	/**
	 * This response's name ends in REGG, while its request is REQ_RATE_REG at 0x0364. Search for
	 * this exact name; its value follows the plus-one rule at 0x0365.
	 */
	public static final int RESP_RATE_REGG							= 0x0365;
	public static final int RESP_QUESTION							= 0x0391;
	public static final int RESP_INTER_DELETE						= 0x0505;
	public static final int RESP_INTER_LIST							= 0x0525;
	public static final int RESP_INTER_ADD							= 0x0507;
	public static final int RESP_SAMSUNG_MAIN_TABLET				= 0x3131;
	public static final int RESP_SAMSUNG_MAIN						= 0x3151;
	public static final int RESP_SAMSUNG_LIST						= 0x3211;
	public static final int RESP_COUPON_LIST						= 0x4301;
	public static final int RESP_COUPON_LIST_MUITI					= 0x4311;
	public static final int RESP_CASH_CARD_REG						= 0x4701;
	
	public static final int RESP_SETTLE												= 0x0713;
	public static final int RESP_SETTLE_ENCRYPT										= 0x0715;
	public static final int RESP_GIFT_SETTLE										= 0x0801;
	/**
	 * Pairs with REQ_GIFT_SETTLE_ENCRYPT by the plus-one rule, 0x0810 + 1 = 0x0811, although its
	 * name reads SIFT rather than GIFT. Code that looks for this response must use the name
	 * exactly as declared.
	 */
	public static final int RESP_SIFT_SETTLE_ENCRYPT								= 0x0811;	
	public static final int RESP_CONFIRM_PERSON										= 0x0903;	
	
	public static final int RESP_SEED_APP_VER										= 0x4011;
	public static final int RESP_SEED_APP_NEW_VER									= 0x4023;
	public static final int RESP_APP_UPDATE_ALARM_UNREG								= 0x4207;
	public static final int RESP_APP_UPDATE_ALARM_UNREG_ALL							= 0x4209;
	public static final int RESP_APP_UPDATE_COUNT									= 0x4211;
	public static final int RESP_APP_UPDATE_LIST									= 0x4215;
	public static final int RESP_ALL_APP_UPDATE_LIST								= 0x4231;	

	public static final int RESP_AGREE_PARENT_1										= 0x1111;
	public static final int RESP_AGREE_PARENT_2										= 0x1113;

	public static final int RESP_NOTICE_DETAIL					= 0x1205;
	public static final int RESP_NOTICE							= 0x1221;	
	public static final int RESP_DOWNLOAD_NOTI					= 0x1501;

	public static final int RESP_SEARCH_LIST			= 0x0435;
	public static final int RESP_SEARCH_RECOMMEND		= 0x0433;
	public static final int RESP_MAIN_UPDATE			= 0xF021;

	public static final int RESP_GIFT_COUNT				= 0x4921;
	public static final int RESP_RECEIVE_GIFT_LIST		= 0x4907;
	public static final int RESP_SEND_GIFT_LIST			= 0x4893;
	public static final int RESP_GIFT_RECEIVE			= 0x4931;
	public static final int RESP_GIFT_RECEIVE_COUNT		= 0x4941;
	public static final int RESP_GIFT_CONFIRM			= 0x4881;

	public static final int RESP_IMG					= 0xF011;
	public static final int RESP_BRANDSHOP_MAIN = 0x4981;
	public static final int RESP_BRANDSHOP_CATAGORY_MAIN = 0x4983;
	public static final int RESP_BRANDSHOP_PRODUCT_LIST = 0x4985;
	public static final int RESP_CASH_LIST = 0x4501;
	public static final int RESP_CASH_PAY = 0x4601;

	public static final int RESP_DISCOUNT_MAIN = 0x4871;

	public static final int RESP_OCB_REG = 0x4811;
	public static final int RESP_OCB_DEL = 0x4821;
	public static final int RESP_OCB_POINT = 0x4831;
	
	public static final int RESP_DEL_BUY_LIST = 0x4841;
	public static final int RESP_ADMIN_RECOMMEND_LIST = 0x4991;
	public static final int RESP_ADMIN_RECOMMEND_PRODUCT_LIST = 0x4993;

	public static final int RESP_SOCIAL_SHOPPING_LIST = 0x9021;
	public static final int RESP_SOCIAL_SHOPPING_BUY_DETAIL = 0x9031;
	public static final int RESP_SOCIAL_SHOPPING_ECOUPON_DETAIL = 0x9041;
	public static final int RESP_SOCIAL_SHOPPING_TALK_LIST = 0x9051;
	public static final int RESP_SOCIAL_SHOPPING_TALK_REG = 0x9061;
	public static final int RESP_SOCIAL_SHOPPING_TALK_MODIFY = 0x9071;
	public static final int RESP_SOCIAL_SHOPPING_TALK_REPLE = 0x9081;
	public static final int RESP_SOCIAL_SHOPPING_TALK_DEL = 0x9091;
	public static final int RESP_SOCIAL_SHOPPING_QUESTION = 0x9101;
	public static final int RESP_SOCIAL_SHOPPING_SETTLE = 0x0751;
	public static final int RESP_SOCIAL_SHOPPING_SETTLE_CONFIRM = 0x9202;
	public static final int RESP_SOCIAL_SHOPPING_SUB_CATEGORY = 0;

	public static final int RESP_APP_STATS_USE = 0x4951;
	public static final int RESP_EVENT_AGREE = 0x4961;
	public static final int RESP_RECOMMEND = 0x4883;
	public static final int RESP_CHECK_DEVICE_INFO = 0x6321;
	public static final int RESP_BELL_PURCHASE = 0xF061;
	public static final int RESP_PROD_BESTSELLER_MAIN = 0xF051;
    
    /**
     * The field size constants start here. Many are defined in terms of others, so changing a base
     * such as SIZE_INT4 or SIZE_CID silently changes every alias built on it.
     */
    public static final int SIZE_FEATURE_GRADE_CODE	= 1;

	//공통
	public static final int SIZE_INT4							= 4;
	/**
	 * The general sizes. SIZE_INT4 (4) is the base for many aliased sizes further down, among them
	 * SIZE_PROD_PRICE, SIZE_PROD_RESULT_COUNT, SIZE_COMIC_PRICE and the VOD series page fields.
	 */
	public static final int SIZE_BOOLEAN						= 1;
	public static final int SIZE_START_LOOP						= 1;
	public static final int SIZE_USER_TYPE						= 1;
	public static final int SIZE_USER_CODE						= 6;
	public static final int SIZE_CID							= 10;
	public static final int SIZE_COMMAND						= 2;
	public static final int SIZE_RESULT_CODE					= 2;
	public static final int SIZE_ERROR_CODE						= 2;
	public static final int SIZE_DEVICECODE						= 4;
	public static final int SIZE_OSVERSION						= 30;
	public static final int SIZE_CATEGORY_COUNT					= 4;
	public static final int SIZE_CATEGORY_APP_COUNT				= 4;
	public static final int SIZE_GENRE_COUNT					= 4;
	public static final int SIZE_MODEL_ID						= 4;
	public static final int SIZE_DEVICE_COUNT						= 4;
	public static final int SIZE_COUNT_PER_PAGE					= 4;
	public static final int SIZE_CATEGORY_TYPE 					= 4;
	
	/**
	 * The debug flag sizes are one each, and the debug version size is seven.
	 */
	public static final int SIZE_PROD_DEBUG_YN 					= 1;
	public static final int SIZE_PROD_DEBUG_MODE_YN 			= 1;
	public static final int SIZE_PROD_DEBUG_VER 				= 7;	
	
	//Request
	public static final int SIZE_MAKE_HOST						= 10;
	public static final int SIZE_MDN_MACADDRESS					= 28;
    
	//Common
	public static final int SIZE_PAGE_NO						= 4;
	public static final int SIZE_GENRE_ID						= 20;
	public static final int SIZE_COMIC_ISBN						= 25;
	public static final int SIZE_GENRE_TITLE					= 50;
	public static final int SIZE_NAME							= 50;
	public static final int SIZE_CATEGORY_NM					= 50;
	public static final int SIZE_PROD_ID						= 10;
	public static final int SIZE_SETTLE_PRCHS_ID				= 20;
	public static final int SIZE_PROD_NAME						= 50;
	public static final int SIZE_PROD_SETTLE_TYPE				= 1;
	public static final int SIZE_AUTH_SOCIAL					= 13;
	public static final int SIZE_PROD_TAG_INFO					= 600;
	public static final int SIZE_PROD_PURCHASE_CHANNEL			= 1;
	public static final int SIZE_PROD_PACKAGE_NAME				= 128;
	
	//Response
	public static final int SIZE_AUTH_DATE						= 14;
	public static final int SIZE_SVC_NUMBER						= 20;
	public static final int SIZE_TOTAL_COUNT					= 4;
	public static final int SIZE_CATEGORY_NO					= 20;
	public static final int SIZE_PRCHS_DT						= 16;
	/**
	 * Aliases: SIZE_PROD_METACODE follows SIZE_CID (10), and SIZE_PROD_PRICE follows SIZE_INT4
	 * (4), so each tracks its base rather than holding its own number.
	 */
	public static final int SIZE_PROD_METACODE					= SIZE_CID;
	public static final int SIZE_PROD_REGISTER					= 13;
	public static final int SIZE_PROD_TITLE						= 50;
	public static final int SIZE_PROD_PRICE						= SIZE_INT4;
	public static final int SIZE_MOBILE_SIGN					= 128;
	public static final int SIZE_PROD_GBN						= 8;
	public static final int SIZE_AGENT_APROV					= 1;
	public static final int SIZE_PROD_START_DATE				= 16;
	public static final int SIZE_PROD_END_DATE					= 16;
	public static final int SIZE_PROD_RATE						= 5;
	public static final int SIZE_PROD_DLCOUNT					= 4;
	public static final int SIZE_PROD_SIZE						= 4;
	public static final int SIZE_PROD_TYPE						= 2;
	public static final int SIZE_PROD_UPDATE_DATE				= 14;
	public static final int SIZE_PROD_REG_DATE					= 16;
	public static final int SIZE_BANNER_TITLE					= 500;
	public static final int SIZE_BANNER_PROD					= 128;
	public static final int SIZE_BANNER_TYPE					= 1;
	public static final int SIZE_PROD_IMAGE_URL					= 128;
	public static final int SIZE_PROD_PREVIEW_IMAGE_URL_NEW		= 300;
	public static final int SIZE_PROD_SHOPPING_IMAGE_URL		= 384;
	public static final int SIZE_PROD_DESC						= 200;
	/**
	 * Follows SIZE_PROD_DESC, so the OS version size is also 200, and enlarging the product
	 * description size enlarges this field too.
	 */
	public static final int SIZE_PROD_OSVERSION					= SIZE_PROD_DESC;
	public static final int SIZE_PROD_RESULT_COUNT				= SIZE_INT4;
	public static final int SIZE_PROD_FULL_DESC					= 4000;
	public static final int SIZE_ARTICLE_TYPE					= 1;
	public static final int SIZE_RATE_TYPE						= 1;
	public static final int SIZE_RATE_REG_PART_CNT				= SIZE_INT4;
	public static final int SIZE_ADMIN_ID						= 10;
	public static final int SIZE_ADMIN_NAME						= 1000;
	public static final int SIZE_NOTICE_NUMBER					= 16;
	public static final int SIZE_NOTICE_TITLE					= 100;
	public static final int SIZE_NOTICE_DATE					= 16;
	public static final int SIZE_NOTICE_DETAIL					= 1000;
	public static final int SIZE_EBOOK_TITLE					= 256;
	public static final int SIZE_VOD_PROD_TITLE					= 256;
	public static final int SIZE_COMIC_ARTIST_NM				= 256;
	public static final int SIZE_EBOOK_PUBLICATION_DATE			= 10;
	public static final int SIZE_VOD_PROD_SALE_DATE				= 14;
	/**
	 * These four are aliases: the comic publication date follows the ebook date (10), both VOD
	 * artist sizes follow SIZE_COMIC_ARTIST_NM (256), and SIZE_PRCHS_TM follows SIZE_NOTICE_DATE
	 * (16).
	 */
	public static final int SIZE_COMIC_PUBLICATION_DATE			= SIZE_EBOOK_PUBLICATION_DATE;
	public static final int SIZE_VOD_ARTIST_NM					= SIZE_COMIC_ARTIST_NM;
	public static final int SIZE_VOD_ARTIST_NM2					= SIZE_COMIC_ARTIST_NM;
	public static final int SIZE_PRCHS_TM						= SIZE_NOTICE_DATE;
	public static final int SIZE_VOD_DP_CAT_NO					= 20;
	public static final int SIZE_COMIC_DESC						= 1500;
	public static final int SIZE_COMIC_ETC_YN					= 1;
	public static final int SIZE_COMIC_COLOR_SPRT_YN			= SIZE_COMIC_ETC_YN;
	public static final int SIZE_COMIC_CHAPTER_UNIT					= SIZE_INT4;
	public static final int SIZE_COMIC_CHAPTER					= SIZE_INT4;
	public static final int SIZE_COMIC_CHLN_COMP_NM				= 100;
	public static final int SIZE_COMIC_PLN_COMP_NM				= 50;
	public static final int SIZE_USER_AUTH_KEY					= 128;
	public static final int SIZE_AUTH_NUM						= 2;
	public static final int SIZE_EBOOK_CHRG_CLS					= 1;
	public static final int SIZE_EBOOK_SCID						= 10;
	public static final int SIZE_EBOOK_MALL_NAME				= 50;
	public static final int SIZE_EBOOK_TITLE_280				= 280;
	public static final int SIZE_EBOOK_IMAGE_URL				= 300;
	public static final int SIZE_EBOOK_DESC						= 600;
	public static final int SIZE_EBOOK_INDEX					= 1000;
	public static final int SIZE_EBOOK_UPDATE_DATE				= 20;
	public static final int SIZE_EBOOK_VER						= 8;
	public static final int SIZE_PROD_COUNT						= SIZE_INT4;
	public static final int SIZE_PROD_UPDATE					= 1;
	public static final int SIZE_PROD_INTER_NO					= 20;
	public static final int SIZE_DP_CAT_DEPTH					= SIZE_INT4;
	public static final int SIZE_END_LOOP						= 1;
	public static final int SIZE_TOTAL_PAGE_NO					= SIZE_INT4;
	public static final int SIZE_PROD_UPDATE_YN					= 1;
	/**
	 * Both this size and SIZE_VOD_USE_TERM follow SIZE_CATEGORY_NO (20), so they change with the
	 * category number size and not independently.
	 */
	public static final int SIZE_PROD_SOCIAL_COMPANY			= SIZE_CATEGORY_NO;
	public static final int SIZE_VOD_USE_TERM					= SIZE_CATEGORY_NO;
	public static final int SIZE_PROD_EXPIRE					= 1;
	public static final int SIZE_BUY_LIST_PRIOD					= 1;
	public static final int SIZE_BUY_LIST_ORDER_TYPE			= 1;
	/**
	 * The buy list paging fields are two wide each, while the matching interest list and VOD list
	 * fields further down are four wide, so the two kinds of list cannot share one size constant.
	 */
	public static final int SIZE_BUY_LIST_PAGE_NO				= 2;
	public static final int SIZE_BUY_LIST_PROD_COUNT_PER_PAGE	= 2;
	public static final int SIZE_BUY_LIST_PROD_RESULT_COUNT		= 2;
	public static final int SIZE_BUY_LIST_TOTAL_PAGE_NO			= 2;
	public static final int SIZE_BUY_LIST_TOTAL_COUNT			= 2;
	public static final int SIZE_BUY_LIST_INTER_COUNT			= 2;
	public static final int SIZE_VOD_SUB_CAT_YN					= 1;								
	/**
	 * A chain of aliases: SIZE_VOD_DRM_YN and SIZE_VOD_DOWN_NET_MODE follow SIZE_VOD_SUB_CAT_YN,
	 * and SIZE_PURCHASE follows SIZE_VOD_DRM_YN, so all four are one and move together if the
	 * first one changes.
	 */
	public static final int SIZE_VOD_DRM_YN						= SIZE_VOD_SUB_CAT_YN;
	public static final int SIZE_VOD_DOWN_NET_MODE				= SIZE_VOD_SUB_CAT_YN;
	public static final int SIZE_PURCHASE						= SIZE_VOD_DRM_YN;
	public static final int SIZE_REP_YN							= 1;
	public static final int SIZE_COMIC_PRICE					= SIZE_INT4;
	public static final int SIZE_MUSIC_SOUND_TYPE				= 2;
	/**
	 * Follows SIZE_EBOOK_CHRG_CLS (1). SIZE_SETTLE_TEST_MDN further down is a separate literal one
	 * and does not follow either.
	 */
	public static final int SIZE_TEST_MDN						= SIZE_EBOOK_CHRG_CLS;
	public static final int SIZE_SETTLE_TID						= 40;
	public static final int SIZE_SETTLE_BILLING_CODE			= 2;
	public static final int SIZE_SETTLE_APPL_NUM				= 20;
	public static final int SIZE_SETTLE_CARD_NAME				= 40;
	public static final int SIZE_SETTLE_PAYMETHOD				= 10;
	public static final int SIZE_SETTLE_AVAIL_AMT				= 4;
	public static final int SIZE_CARD_INTEREST					= 1;
	public static final int SIZE_CARD_EXP_Y						= 2;
	public static final int SIZE_CARD_EXP_M						= 2;
	public static final int SIZE_CARD_NUMBER					= 16;
	public static final int SIZE_CARD_QUOTA						= 2;
	public static final int SIZE_FEEDBACK_EBOOK_WRITER			= 14;
	public static final int SIZE_FEEDBACK_WRITER_MDN			= 15;
	public static final int SIZE_FEEDBACK_WRITER_ID				= 50;
	public static final int SIZE_FEEDBACK_DETAIL_SOCIAL			= 600;
	public static final int SIZE_FEEDBACK_DETAIL_NEW			= 600;
	public static final int SIZE_FEEDBACK_DETAIL				= 4000;
	public static final int SIZE_DETAIL_LENGTH					= 16;
	public static final int SIZE_FEEDBACK_RESULT_COUNT			= SIZE_INT4;
	public static final int SIZE_FEEDBACK_RESULT_NO				= SIZE_INT4;
	public static final int SIZE_FEEDBACK_DATE					= SIZE_NOTICE_DATE;
	public static final int SIZE_QUESTION_LENGTH				= 2;
	public static final int SIZE_QUESTION_SUBJECT				= 100;
	/**
	 * SIZE_QUESTION_CONTENTS follows SIZE_PROD_FULL_DESC (4000), and SIZE_QUESTION_EMAIL follows
	 * SIZE_QUESTION_SUBJECT (100), so an e-mail field grows whenever the subject size does.
	 */
	public static final int SIZE_QUESTION_CONTENTS				= SIZE_PROD_FULL_DESC;
	public static final int SIZE_QUESTION_EMAIL					= SIZE_QUESTION_SUBJECT;
	
	public static final int SIZE_SESSION_ID						= 50;	// 삼성 세션 아이디
	
	public static final int SIZE_CASH_AMT						= 4;	
	public static final int SIZE_POINT_ID						= 20;	//POINT ID
	public static final int SIZE_POINT_AMT						= 4;	//POINT 금액
	
	
	/**
	 * Follows SIZE_NAME. The 50 in the name matches the value only while SIZE_NAME stays 50.
	 */
	public static final int SIZE_PROD_REGISTER_50 				= SIZE_NAME;
	public static final int SIZE_VOD_SERIES_COUNT_PER_PAGE		= SIZE_INT4;
	public static final int SIZE_VOD_SERIES_PAGE_NO				= SIZE_INT4;
	public static final int SIZE_VOD_SERIES_TOTAL_PAGE_NO		= SIZE_INT4;
	public static final int SIZE_VOD_SERIES_TOTAL_COUNT			= SIZE_INT4;
	public static final int SIZE_VOD_SERIES_CID					= 10;
	public static final int SIZE_VOD_SERIES_PROD_TITLE			= 280;
	public static final int SIZE_VOD_SERIES_IMG_URL				= 128;
	public static final int SIZE_VOD_SERIES_ARTIST_NM			= 256;
	public static final int SIZE_VOD_SERIES_ARTIST_NM2			= 256;
	public static final int SIZE_VOD_SERIES_PROD_DESC			= 600;
	public static final int SIZE_VOD_SERIES_CHNL_COMP_NM		= 100;
	public static final int SIZE_VOD_SERIES_GENRE_NM			= 100;
	/**
	 * These VOD series sizes alias product sizes: the product id size (10), update date (14), GBN
	 * (8), social authentication size (13) and registration date (16).
	 */
	public static final int SIZE_VOD_SERIES_PROD_ID				= SIZE_PROD_ID;	
	public static final int SIZE_VOD_SERIES_PROD_SALE_DT		= SIZE_PROD_UPDATE_DATE;	
	public static final int SIZE_VOD_SERIES_PROD_GBN			= SIZE_PROD_GBN;	
	public static final int SIZE_VOD_SERIES_PROD_RESISTER		= SIZE_AUTH_SOCIAL;
	public static final int SIZE_VOD_SERIES_PROD_REG_DT			= SIZE_PROD_REG_DATE;
	public static final int SIZE_VOD_SERIES_META_CLS_CD			= 10;
	public static final int SIZE_VOD_SERIES_PLN_COMP_NM			= 50;
	public static final int SIZE_VOD_SERIES_PROD_GRD_CD			= 1;
	public static final int SIZE_VOD_SERIES_SAMPLE_URL			= 300;
	public static final int SIZE_VOD_SERIES_FILE_SIZE			= SIZE_INT4;
	public static final int SIZE_VOD_SERIES_CHRG_CLS			= SIZE_COMIC_ETC_YN;
	public static final int SIZE_VOD_SERIES_USE_TERM			= 2;
	public static final int SIZE_VOD_SERIES_USE_TERM_UNIT		= 10;
	public static final int SIZE_VOD_SERIES_PURCHASE_ID			= SIZE_SETTLE_PRCHS_ID;
	public static final int SIZE_VOD_SERIES_PRCHS_ID			= 20;
	public static final int SIZE_VOD_SERIES_PURCHASE			= SIZE_COMIC_ETC_YN;
	public static final int SIZE_VOD_SERIES_VER					= 8;
	public static final int SIZE_VOD_SERIES_PLAY_TIME			= 20;
	public static final int SIZE_VOD_SERIES_PIXEL_INFO			= 15;
	public static final int SIZE_VOD_SERIES_PIXEL_RATIO			= 10;
	/**
	 * Derived as five product ids: 10 times 5 gives 50. Changing SIZE_PROD_ID therefore changes
	 * this size by five times as much.
	 */
	public static final int SIZE_VOD_SERIES_BTV_CID				= SIZE_PROD_ID * 5;
	public static final int SIZE_VOD_SERIES_SUB_CONTS_ID		= SIZE_CID;		
	public static final int SIZE_VOD_SERIES_FEEDBACK_COUNT_PER_PAGE	= SIZE_INT4;
	public static final int SIZE_VOD_SERIES_EXPIRE_TIME			= SIZE_PROD_UPDATE_DATE;
		
	/**
	 * The feature image sizes follow the product image sizes, 128 and 300, so the suffix 300 on
	 * the second name holds only while SIZE_PROD_PREVIEW_IMAGE_URL_NEW stays 300.
	 */
	public static final int SIZE_FEATURE_IMAGE_URL				= SIZE_PROD_IMAGE_URL;
	public static final int SIZE_FEATURE_IMAGE_URL_300			= SIZE_PROD_PREVIEW_IMAGE_URL_NEW;
	public static final int SIZE_FEATURE_PROD_COUNT				= SIZE_INT4;
	public static final int SIZE_FEATURE_PROD_ID				= 10;

	/**
	 * From here the sizes are listed in alphabetical order and are all plain literals with no
	 * aliases. Related names may differ, for example SIZE_MDN is 12 while SIZE_MDN_ENCRYPT is 32.
	 */
	public static final int SIZE_ADDITIONAL_INFO_TYPE			= 1;
	public static final int SIZE_BANNER_COUNT					= 4;
	public static final int SIZE_BANNER_PROD_300				= 300;
	public static final int SIZE_BIRTH_DATE						= 7;
	public static final int SIZE_BOOK_CLS						= 10;
	public static final int SIZE_BRAND_TITLE					= 100;
	public static final int SIZE_CASH_CARD_AMT					= 4;
	public static final int SIZE_CASH_CARD_SERIAL_NO			= 16;
	public static final int SIZE_CASH_ID						= 20;
	public static final int SIZE_CASH_LIST_AVAIL_AMT			= 4;
	public static final int SIZE_CASH_LIST_COUNT_PER_PAGE		= 4;
	public static final int SIZE_CASH_LIST_OCCR_AMT				= 20;
	public static final int SIZE_CASH_LIST_OCCR_DATE			= 16;
	public static final int SIZE_CASH_LIST_OCCR_STAT			= 128;
	public static final int SIZE_CASH_LIST_OP_TYPE				= 1;
	public static final int SIZE_CASH_LIST_PAGE_CASH_COUNT		= 4;
	public static final int SIZE_CASH_LIST_PAGE_NO				= 4;
	public static final int SIZE_CASH_LIST_TOTAL_COUNT			= 4;
	public static final int SIZE_CASH_LIST_TOTAL_PAGE_NO		= 4;
	public static final int SIZE_CASH_PAY_AVAIL_AMT				= 4;
	public static final int SIZE_CASH_PAY_PROD_AMT				= 4;
	public static final int SIZE_CASH_USE_YN					= 1;
	public static final int SIZE_COLOR_PRICE					= 5;
	public static final int SIZE_COMIC_ARTIST_NM_600			= 600;
	public static final int SIZE_COMIC_BOOKS_PAGES				= 4;
	public static final int SIZE_COMIC_DESC_6000				= 6000;
	public static final int SIZE_COMIC_META_CLS_CD				= 10;
	public static final int SIZE_COMIC_UPDATE_CYCLE				= 100;
	public static final int SIZE_COUPON_AMT						= 4;
	public static final int SIZE_COUPON_DATE					= 8;
	public static final int SIZE_COUPON_END_DT					= 16;
	public static final int SIZE_COUPON_ID						= 12;
	public static final int SIZE_COUPON_KIND					= 10;
	public static final int SIZE_COUPON_NAME					= 60;
	public static final int SIZE_COUPON_STRT_DT					= 16;
	public static final int SIZE_COUPON_TITLE					= 60;
	public static final int SIZE_COUPON_USE_YN					= 1;
	public static final int SIZE_DEVICE_OS_VERSION				= 30;
	public static final int SIZE_DISC_ACTION					= 10;
	public static final int SIZE_DP_CAT_NO						= 20;
	public static final int SIZE_FEEDBACK_COUNT_PER_PAGE		= 4;
	public static final int SIZE_FEEDBACK_NO					= 4;
	public static final int SIZE_FEEDBACK_NOTI_DESCRIPTION		= 2000;
	public static final int SIZE_FEEDBACK_TYPE					= 1;
	public static final int SIZE_FEEDBACK_WRITER				= 13;
	public static final int SIZE_GERNE_APP_COUNT				= 4;
	public static final int SIZE_HP_SOCIAL_NUM					= 13;
	public static final int SIZE_HP_TELECOM						= 3;
	public static final int SIZE_INTER_LIST_ORDER_TYPE			= 1;
	public static final int SIZE_INTER_LIST_PAGE_NO				= 4;
	public static final int SIZE_INTER_LIST_PRCHS_COUNT			= 4;
	public static final int SIZE_INTER_LIST_PROD_COUNT_PER_PAGE	= 4;
	public static final int SIZE_INTER_LIST_PROD_RESULT_COUNT	= 4;
	public static final int SIZE_INTER_LIST_TOTAL_COUNT			= 4;
	public static final int SIZE_INTER_LIST_TOTAL_PAGE_NO		= 4;
	public static final int SIZE_MAIN_YN						= 1;
	public static final int SIZE_MALL_CD						= 8;
	public static final int SIZE_MBR_ID							= 13;
	public static final int SIZE_MBR_ID_50						= 50;
	public static final int SIZE_MDN							= 12;
	public static final int SIZE_MDN_CORP						= 3;
	public static final int SIZE_MDN_ENCRYPT					= 32;
	public static final int SIZE_MEMBER_EMAIL					= 50;
	public static final int SIZE_MEMBER_NAME					= 50;
	public static final int SIZE_MEMBER_NO						= 30;
	public static final int SIZE_MEMBER_STATUS					= 8;
	public static final int SIZE_META_CODE						= 10;
	public static final int SIZE_MODEL_CD						= 20;
	public static final int SIZE_MOID							= 30;
	public static final int SIZE_MUSIC_COMMAND					= 4;
	public static final int SIZE_MUSIC_ERROR_CODE				= 4;
	public static final int SIZE_MUSIC_IMAGE_URL				= 100;
	public static final int SIZE_MUSIC_RN_AMT					= 6;
	public static final int SIZE_MUSIC_RN_PID					= 10;
	public static final int SIZE_MUSIC_SONGID					= 50;
	public static final int SIZE_MUSIC_SONG_TITLE				= 32;
	public static final int SIZE_MUSIC_TYPE						= 1;
	public static final int SIZE_MUSIC_URL						= 512;
	public static final int SIZE_NOTICE_DATA					= 16;
	public static final int SIZE_NOTICE_DETAIL_NEW				= 4000;
	public static final int SIZE_OCB_CARD_NO_16					= 16;
	public static final int SIZE_OCB_CARD_NO_37					= 37;
	public static final int SIZE_OCB_PASSWORD_12				= 12;
	public static final int SIZE_OCB_PASSWORD_16				= 16;
	public static final int SIZE_OCB_PASSWORD_4					= 4;
	public static final int SIZE_OCB_SOCIAL_NO					= 13;
	public static final int SIZE_PARENTS_MDN					= 12;
	public static final int SIZE_PARENTS_MDN_CORP				= 3;
	public static final int SIZE_PARENTS_NAME					= 30;
	public static final int SIZE_PARENTS_SOCIAL_NUMBER			= 20;
	public static final int SIZE_PROD_BANNER_CATEGORY_NO		= 20;
	public static final int SIZE_PROD_BANNER_CATEGORY_TYPE		= 4;
	public static final int SIZE_PROD_CATEGORY_TYPE				= 4;
	public static final int SIZE_PROD_COMPANY_ADDRESS			= 800;
	public static final int SIZE_PROD_COMPANY_NAME				= 100;
	public static final int SIZE_PROD_COMPANY_NUMBER			= 50;
	public static final int SIZE_PROD_COMPANY_PHONE				= 13;
	public static final int SIZE_PROD_COUNT_AMT					= 4;
	public static final int SIZE_PROD_DESC_600					= 600;
	public static final int SIZE_PROD_DESC_MOVIE_URL_200		= 200;
	public static final int SIZE_PROD_DL_COUNT					= 4;
	public static final int SIZE_PROD_EVENT_MSG					= 2000;
	public static final int SIZE_PROD_GRD_CD					= 1;
	public static final int SIZE_PROD_IMAGE_URL_300				= 300;
	public static final int SIZE_PROD_PKG_NM					= 128;
	public static final int SIZE_PROD_PREVIEW_IMAGE_URL			= 128;
	public static final int SIZE_PROD_PRICE_DISCOUNT			= 2;
	public static final int SIZE_PROD_PURCHASE_DATE				= 16;
	public static final int SIZE_PROD_REGISTER_13				= 13;
	public static final int SIZE_PROD_REGISTER_14				= 14;
	public static final int SIZE_PROD_REGISTER_15				= 15;
	public static final int SIZE_PROD_REGISTER_ID				= 14;
	public static final int SIZE_PROD_SELLER_TYPE				= 8;
	public static final int SIZE_PROD_SENDER_MDN				= 12;
	public static final int SIZE_PROD_SUB_CONTENT_ID			= 10;
	public static final int SIZE_PROD_THUMB_IMAGE_URL			= 300;
	public static final int SIZE_PROD_TITLE_256					= 256;
	public static final int SIZE_PROD_TITLE_280					= 280;
	public static final int SIZE_PROD_USE_DATE					= 50;
	public static final int SIZE_PROD_VER						= 8;
	public static final int SIZE_PROD_VERSION					= 8;
	public static final int SIZE_PURCHASE_ID					= 20;
	public static final int SIZE_RATE_REG						= 4;
	public static final int SIZE_REAL_NAME_AUTH					= 1;
	public static final int SIZE_REPLE_TYPE						= 1;
	public static final int SIZE_RESULT_COUNT					= 4;
	public static final int SIZE_SEARCH_LIST_CATEGORY_NO		= 20;
	public static final int SIZE_SEARCH_LIST_DATE				= 8;
	public static final int SIZE_SEARCH_LIST_DATE_TYPE			= 1;
	public static final int SIZE_SEARCH_LIST_KEYWORD_COUNT		= 4;
	public static final int SIZE_SEARCH_LIST_ORDER_TYPE			= 1;
	public static final int SIZE_SEARCH_LIST_PAGE_NO			= 4;
	public static final int SIZE_SEARCH_LIST_PRICE_TYPE			= 1;
	public static final int SIZE_SEARCH_LIST_PROD_COUNT_PER_PAGE	= 4;
	public static final int SIZE_SEARCH_LIST_PROD_RESULT_COUNT	= 4;
	public static final int SIZE_SEARCH_LIST_SEARCH_TYPE		= 10;
	public static final int SIZE_SEARCH_LIST_SEARCH_WORD		= 256;
	public static final int SIZE_SEARCH_LIST_SEARCH_WORD_CM		= 200;
	public static final int SIZE_SEARCH_LIST_SEARCH_WORD_TYPE	= 2;
	public static final int SIZE_SEARCH_LIST_TOTAL_COUNT		= 4;
	public static final int SIZE_SEARCH_LIST_TOTAL_PAGE_NO		= 4;
	public static final int SIZE_SEED_OS_VERSION				= 200;
	public static final int SIZE_SEED_TYPE						= 20;
	public static final int SIZE_SETTLE_TEST_MDN				= 1;
	public static final int SIZE_SHOPCLIENT_VERSION				= 10;
	/**
	 * SIZE_SIGN_DATA and SIZE_SING_DATA are separate literals that both hold 128; neither follows
	 * the other, so editing one leaves the other unchanged.
	 */
	public static final int SIZE_SIGN_DATA						= 128;
	public static final int SIZE_SING_DATA						= 128;
	public static final int SIZE_SOCIAL_AREA					= 2;
	public static final int SIZE_SOCIAL_BUY_COUNT				= 2;
	public static final int SIZE_SOCIAL_CATEGORY_TYPE			= 3;
	public static final int SIZE_SOCIAL_LCD_SIZE				= 9;
	public static final int SIZE_SOCIAL_NUMBER					= 20;
	public static final int SIZE_SOCIAL_ORDER_TYPE				= 2;
	public static final int SIZE_SOCIAL_PACKAGE_NAME			= 20;
	public static final int SIZE_SOCIAL_PROD_AREA				= 2;
	public static final int SIZE_SOCIAL_PROD_CATEGORY			= 3;
	public static final int SIZE_SOCIAL_PROD_DESCRIPTION		= 250;
	public static final int SIZE_SOCIAL_PROD_ID					= 10;
	public static final int SIZE_SOCIAL_PROD_STORE_INFO			= 1500;
	public static final int SIZE_SOCIAL_PROD_SUPPLY_NAME		= 2000;
	public static final int SIZE_SOCIAL_PROD_TITLE				= 50;
	public static final int SIZE_SOCIAL_PROD_USE_INFO			= 2000;
	public static final int SIZE_SOCIAL_SELLER_INFO				= 256;
	public static final int SIZE_SOCIAL_SELLER_NAME				= 25;
	public static final int SIZE_SOCIAL_SERVER_TIME				= 16;
	public static final int SIZE_SOCIAL_VER_CODE				= 4;
	public static final int SIZE_SSCATEGORY_TYPE				= 20;
	public static final int SIZE_SUB_CONTS_ID					= 10;
	public static final int SIZE_SUPPORT_APP_STAT				= 1;
	public static final int SIZE_SUPPORT_COMIC					= 1;
	public static final int SIZE_SUPPORT_EBOOK					= 1;
	public static final int SIZE_SUPPORT_HD						= 1;
	public static final int SIZE_SUPPORT_PRODUCT				= 1;
	public static final int SIZE_SUPPORT_SHOPPING				= 1;
	public static final int SIZE_TAG_NAME						= 100;
	public static final int SIZE_TAG_TYPE						= 10;
	public static final int SIZE_TOTAL_FEEDBACK_COUNT			= 4;
	public static final int SIZE_TOTAL_PLAYER_COUNT				= 4;
	public static final int SIZE_TOTAL_PREVIEW_IMG_COUNT		= 4;
	public static final int SIZE_UPDATE_COUNT					= 2;
	public static final int SIZE_UPDATE_DESC					= 4000;
	public static final int SIZE_USE_TERM						= 2;
	public static final int SIZE_USE_TERM_UNIT					= 10;
	public static final int SIZE_VIEWER_PACKAGE_NAME			= 128;
	public static final int SIZE_VIEWER_PROD_ID					= 10;
	public static final int SIZE_VIEWER_VERSION_CODE			= 4;
	public static final int SIZE_VOD_ARTIST_NM_600				= 600;
	public static final int SIZE_VOD_CHNL_COMP_NM				= 100;
	public static final int SIZE_VOD_GERNE_NM					= 50;
	public static final int SIZE_VOD_LIST_INTER_COUNT			= 4;
	public static final int SIZE_VOD_LIST_ORDER_TYPE			= 1;
	public static final int SIZE_VOD_LIST_PAGE_NO				= 4;
	public static final int SIZE_VOD_LIST_PROD_COUNT_PER_PAGE	= 4;
	public static final int SIZE_VOD_LIST_PROD_RESULT_COUNT		= 4;
	public static final int SIZE_VOD_LIST_TOTAL_COUNT			= 4;
	public static final int SIZE_VOD_LIST_TOTAL_PAGE_NO			= 4;
	public static final int SIZE_VOD_META_CLS_CD				= 10;
	public static final int SIZE_VOD_PLN_COMP_NM				= 50;
	public static final int SIZE_VOD_PROD_DESC					= 600;
	public static final int SIZE_VOD_PURCHASE_COUNT				= 4;
	
	
		
	/**
	 * Returns a label for a command identifier; despite the name, it accepts both REQ_ and RESP_
	 * values. Each known value maps to a fixed literal that holds the name and a parenthesised
	 * number. That number is typed text, not computed from the constant, so read the constant
	 * itself for the true value. Values without a case get a label built from their low 16 bits.
	 */
	public static String command2str (int nCommand) {
		String s;
		
		// Case labels in a Java switch must be distinct compile-time constants. Adding a RESP_
		// twin whose value equals a listed REQ_ value, such as RESP_MUSIC_BELL_PRICE next to
		// REQ_MUSIC_BELL_PRICE, would stop the class from compiling.
		switch ( nCommand ) {
		case REQ_LOGIN:						s = "REQ_LOGIN( 0x0100 )";						break;
		case REQ_GENRE_MAIN:				s = "REQ_GENRE_MAIN( 0x0214 )";					break;
		case REQ_GENRE_LIST:				s = "REQ_GENRE_LIST( 0x0216 )";					break;
		case REQ_VOD_SUB_CATEGORY_LIST:		s = "REQ_VOD_SUB_CATEGORY_LIST( 0x0224 )";		break;
		case REQ_VOD_PRODUCT_LIST:			s = "REQ_VOD_PRODUCT_LIST( 0x0226 )";			break;
		case REQ_EBOOK_DETAIL:				s = "REQ_EBOOK_DETAIL( 0x0334 )";				break;
		case REQ_PROD_DETAIL:				s = "REQ_PROD_DETAIL( 0x2330 )";				break;
		case REQ_PROD_MAIN:					s = "REQ_PROD_MAIN( 0x0220 )";					break;	
		case REQ_CATEGORY_MAIN:				s = "REQ_CATEGORY_MAIN( 0x0212 )";				break;
		case REQ_VOD_CATEGORY_LIST:			s = "REQ_VOD_CATEGORY_LIST( 0x0222 )";			break;
		case REQ_COMIC_MAIN:				s = "REQ_COMIC_MAIN( 0x0232 )";					break;
		case REQ_EBOOK_MAIN:				s = "REQ_EBOOK_MAIN( 0x0252 )";					break;
		case REQ_MUSIC_MAIN:				s = "REQ_MUSIC_MAIN( 0x0272 )";					break;	
		// The music command labels give their value in decimal rather than hex. For example,
		// REQ_MUSIC_BELL_PRICE is 0x07D0, which is 2000.
		case REQ_MUSIC_BELL_PRICE:			s = "REQ_MUSIC_BELL_PRICE( 2000 )";				break;
		case REQ_MUSIC_COLORING_PRICE:		s = "REQ_MUSIC_COLORING_PRICE( 1000 )";				break;
		case REQ_MUSIC_COLORING_MEMBER:		s = "REQ_MUSIC_COLORING_MEMBER( 1200 )";		break;
		case REQ_MUSIC_COLORING_SETUP:		s = "REQ_MUSIC_COLORING_SETUP( 1100 )";			break;
		case REQ_MUSIC_COLORING_INQUIRY:	s = "REQ_MUSIC_COLORING_INQUIRY( 1300 )";		break;
		case REQ_MUSIC_BELLRING_PREURL:		s = "REQ_MUSIC_BELLRING_PREURL( 3000 )";		break;
		case REQ_MUSIC_DETAIL:				s = "REQ_MUSIC_DETAIL( 0x2310 )";				break;
		case REQ_VOD_PRODUCT_DETAIL:		s = "REQ_VOD_PRODUCT_DETAIL( 0x0330 )";			break;
		case REQ_COMIC_DETAIL:				s = "REQ_COMIC_DETAIL( 0x0370)";				break;
		case REQ_MUSIC_SETTLE_SEND:			s = "REQ_MUSIC_SETTLE_SEND( 5000 )";			break;
		case REQ_MUSIC_SUPPORT_BELLRING:	s = "REQ_MUSIC_SUPPORT_BELLRING( 4000 )";		break;
		case REQ_MUSIC_BELL_DOWNLOAD:		s = "REQ_MUSIC_BELL_DOWNLOAD( 2100 )";			break;
		case REQ_BUY_LIST:					s = "REQ_BUY_LIST( 0x2502 )";					break;
		case REQ_BUY_LIST_COUNT:			s = "REQ_BUY_LIST_COUNT( 0x2530 )";				break;
		case REQ_SOCIAL_SHOPPING_BUY_LIST:			s = "REQ_SOCIAL_SHOPPING_TALK_DEL( 0x9110 )";	break;
		case REQ_SHOPPING_COUPON_BUY_LIST:					s = "REQ_SHOPPING_COUPON_BUY_LIST( 0x2550 )";			break;
		case REQ_COLORING_BELL_PURCHASE:				s = "REQ_COLORING_BELL_PURCHASE(0x0728)";		break;
		case REQ_COLORING_BELL_BUY_LIST:					s = "REQ_COLORING_BELL_BUY_LIST( 0x2700 )";				break;
		// Responses are mixed in with requests from here on, so the order of the cases says
		// nothing about direction. Only a label's prefix shows it.
		case RESP_COLORING_BELL_BUY_LIST:					s = "RESP_COLORING_BELL_BUY_LIST( 0x2701 )";			break;
		case REQ_ALL_COLORING_BELL_BUY_LIST:				s = "REQ_ALL_COLORING_BELL_BUY_LIST( 0x2720 )";			break;
		case RESP_ALL_COLORING_BELL_BUY_LIST:				s = "RESP_ALL_COLORING_BELL_BUY_LIST( 0x2721 )";		break;
		case REQ_ALL_SHOPPING_COUPON_BUY_LIST: 				s = "REQ_ALL_SHOPPING_COUPON_BUY_LIST( 0x2570 )";		break;	
		case RESP_ALL_SHOPPING_COUPON_BUY_LIST: 			s = "RESP_ALL_SHOPPING_COUPON_BUY_LIST( 0x2571 )";		break;	
		case REQ_COLORING_BELL_SETTLE:						s = "REQ_COLORING_BELL_SETTLE( 0x0730 )";				break;	
		case REQ_MUSIC_SETTLE:								s = "REQ_MUSIC_SETTLE( 0x4610 )";						break;
		case REQ_PROD_PREVIEW:								s = "REQ_PROD_PREVIEW( 0x0326 )";						break;
		case REQ_FEEDBACK_LIST:								s = "REQ_FEEDBACK_LIST( 0x0314 )";						break;
		case REQ_FEEDBACK_REG:								s = "REQ_FEEDBACK_REG( 0x0360)";						break;
		case REQ_FEEDBACK_VOTE:								s = "REQ_FEEDBACK_VOTE( 0x0374)";						break;
		case REQ_RATE_REG:									s = "REQ_RATE_REG( 0x0364)";							break;
		case REQ_QUESTION:									s = "REQ_QUESTION( 0x0390)";							break;
		case REQ_SETTLE:									s = "REQ_SETTLE( 0x0708 )";								break;
		case REQ_SETTLE_ENCRYPT:							s = "REQ_SETTLE_ENCRYPT( 0x0710 )";						break;
		case REQ_GIFT_SETTLE:								s = "REQ_GIFT_SETTLE( 0x0800 )";						break;
		case REQ_GIFT_SETTLE_ENCRYPT:						s = "REQ_GIFT_SETTLE_ENCRYPT( 0x0810 )";				break;
		case REQ_CONFIRM_PERSON:							s = "REQ_CONFIRM_PERSON( 0x0900 )";						break;
		case REQ_SEED_APP_VER:								s = "REQ_SEED_APP_VER( 0x4020 )";						break;
		case REQ_APP_UPDATE_ALARM_UNREG:					s = "REQ_APP_UPDATE_ALARM_UNREG( 0x4200 )";				break;
		case REQ_APP_UPDATE_ALARM_UNREG_ALL:				s = "REQ_APP_UPDATE_ALARM_UNREG_ALL( 0x4208 )";			break;
		case REQ_APP_UPDATE_COUNT:							s = "REQ_APP_UPDATE_COUNT( 0x0318 )";					break;
		case REQ_APP_UPDATE_LIST:							s = "REQ_APP_UPDATE_LIST( 0x4202 )";					break;
		case REQ_ALL_APP_UPDATE_LIST:						s = "REQ_ALL_APP_UPDATE_LIST( 0x4230 )";				break;
		case REQ_AGREE_PARENT_1:							s = "REQ_AGREE_PARENT_1( 0x1110 )";						break;
		case REQ_AGREE_PARENT_2:							s = "REQ_AGREE_PARENT_2( 0x1112 )";						break;
		case REQ_NOTICE_DETAIL:								s = "REQ_NOTICE_DETAIL( 0x1202 )";						break;
		case REQ_NOTICE:									s = "REQ_NOTICE( 0x1210 )";								break;
		case REQ_MAIN_NOTICE:								s = "REQ_MAIN_NOTICE( 0xFF10 )";						break;
		case REQ_MAIN_LOGIN:								s = "REQ_MAIN_LOGIN( 0xFF20 )";							break;
		case REQ_DOWNLOAD_NOTI:								s = "REQ_DOWNLOAD_NOTI( 0x1500 )";						break;
		case REQ_MUSIC_PRODUCT_LIST:						s = "REQ_MUSIC_PRODUCT_LIST( 0x0276 )";					break;
		case REQ_MUSIC_SUB_CATEGORY:						s = "REQ_MUSIC_SUB_CATEGORY( 0x0264 )";							break;
		case REQ_COMIC_PRODUCT_LIST:						s = "REQ_COMIC_PRODUCT_LIST( 0x0236 )";					break;
		case REQ_COMIC_SUB_CATEGORY:						s = "REQ_COMIC_SUB_CATEGORY( 0x0234 )";							break;
		case REQ_INTER_DELETE:								s = "REQ_INTER_DELETE( 0x0504 )";						break;
		case REQ_INTER_LIST:								s = "REQ_INTER_LIST( 0x0512 )";							break;
		case REQ_INTER_ADD:									s = "REQ_INTER_ADD( 0x0506 )";							break;
		case REQ_EBOOK_PRODUCT_LIST:						s = "REQ_EBOOK_PRODUCT_LIST( 0x0246 )";					break;
		case REQ_EBOOK_SUB_CATEGORY:						s = "REQ_EBOOK_SUB_CATEGORY( 0x0244 )";							break;
		case RESP_EBOOK_DETAIL:								s = "RESP_EBOOK_DETAIL( 0x0335 )";						break;
		case RESP_PROD_DETAIL:								s = "RESP_PROD_DETAIL( 0x2331 )";						break;
		case RESP_LOGIN:									s = "RESP_LOGIN( 0x0101 )";								break;
		case RESP_GENRE_MAIN:								s = "RESP_GENRE_MAIN( 0x0215 )";						break;
		case RESP_GENRE_LIST:								s = "RESP_GENRE_LIST( 0x0217 )";						break;
		case RESP_CATEGORY_MAIN:							s = "RESP_CATEGORY_MAIN( 0x0213 )";						break;
		case RESP_VOD_CATEGORY_LIST:						s = "RESP_VOD_CATEGORY_LIST( 0x0223 )";					break;
		case RESP_COMIC_MAIN:								s = "RESP_COMIC_MAIN( 0x0233 )";						break;
		case RESP_EBOOK_MAIN:								s = "RESP_EBOOK_MAIN( 0x0253 )";						break;
		case RESP_MUSIC_MAIN:								s = "RESP_MUSIC_MAIN( 0x0273 )";						break;	
		case RESP_PROD_MAIN:								s = "RESP_PROD_MAIN( 0x0221 )";							break;	
		case RESP_MUSIC_DETAIL:								s = "RESP_MUSIC_DETAIL( 0x2311 )";						break;
		case RESP_VOD_PRODUCT_DETAIL:						s = "RESP_VOD_PRODUCT_DETAIL( 0x0331 )";				break;
		case RESP_COMIC_DETAIL:								s = "RESP_COMIC_DETAIL( 0x0371)";						break;
		case RESP_MUSIC_SUB_CATEGORY:						s = "RESP_MUSIC_SUB_CATEGORY\t ( 0x0265 )";			break;
		case RESP_EBOOK_SUB_CATEGORY:						s = "RESP_EBOOK_SUB_CATEGORY( 0x0245 )";						break;
		case RESP_EBOOK_PRODUCT_LIST:						s = "RESP_EBOOK_PRODUCT_LIST( 0x0247 )";				break;
		case RESP_COMIC_PRODUCT_LIST:						s = "RESP_COMIC_PRODUCT_LIST( 0x0237 )";				break;
		case RESP_COMIC_SUB_CATEGORY:						s = "RESP_COMIC_SUB_CATEGORY( 0x0235 )";						break;
		case RESP_VOD_PRODUCT_LIST:							s = "RESP_VOD_PRODUCT_LIST( 0x0227 )";					break;
		case RESP_VOD_SUB_CATEGORY_LIST:					s = "RESP_VOD_SUB_CATEGORY_LIST( 0x0225 )";						break;
		case RESP_MUSIC_PRODUCT_LIST:						s = "RESP_MUSIC_PRODUCT_LIST( 0x0277 )";				break;
		case RESP_INTER_DELETE:								s = "RESP_INTER_DELETE( 0x0505 )";						break;
		case RESP_INTER_LIST:								s = "RESP_INTER_LIST( 0x0513 )";						break;
		case RESP_INTER_ADD:								s = "RESP_INTER_ADD( 0x0507 )";							break;
		case RESP_BUY_LIST:									s = "RESP_BUY_LIST( 0x2503 )";							break;
		case RESP_BUY_LIST_COUNT:							s = "RESP_BUY_LIST_COUNT( 0x2531 )";					break;
		case RESP_SOCIAL_SHOPPING_BUY_LIST:					s = "RESP_SOCIAL_SHOPPING_TALK_DEL( 0x9111 )";					break;
		case RESP_SHOPPING_COUPON_BUY_LIST:					s = "RESP_SHOPPING_COUPON_BUY_LIST( 0x2551 )";			break;
		case RESP_COLORING_BELL_PURCHASE:				s = "RESP_COLORING_BELL_PURCHASE(0x0729)";		break;
		case RESP_COLORING_BELL_SETTLE:						s = "RESP_COLORING_BELL_SETTLE( 0x0731 )";				break;
		case RESP_MUSIC_SETTLE:								s = "RESP_MUSIC_SETTLE( 0x4611 )";						break;
		case RESP_PROD_PREVIEW:								s = "RESP_PROD_PREVIEW( 0x0327 )";						break;
		case RESP_FEEDBACK_LIST:							s = "RESP_FEEDBACK_LIST( 0x0315 )";						break;
		case RESP_FEEDBACK_REG:								s = "RESP_FEEDBACK_REG( 0x0361)";						break;
		case RESP_FEEDBACK_VOTE:							s = "RESP_FEEDBACK_VOTE( 0x0375)";						break;
		case RESP_RATE_REGG:								s = "RESP_RATE_REGG( 0x0365)";							break;
		case RESP_QUESTION:									s = "RESP_QUESTION( 0x0391)";							break;
		case RESP_SETTLE:									s = "RESP_SETTLE( 0x0709 )";							break;
		case RESP_SETTLE_ENCRYPT:							s = "RESP_SETTLE_ENCRYPT( 0x0711 )";					break;
		case RESP_GIFT_SETTLE:								s = "RESP_GIFT_SETTLE( 0x0801 )";						break;
		case RESP_SIFT_SETTLE_ENCRYPT:						s = "RESP_SIFT_SETTLE_ENCRYPT( 0x0811 )";				break;
		case RESP_CONFIRM_PERSON:							s = "RESP_CONFIRM_PERSON( 0x0901 )";					break;
		case RESP_SEED_APP_VER:								s = "RESP_SEED_APP_VER( 0x4011 )";						break;
		case RESP_APP_UPDATE_ALARM_UNREG:					s = "RESP_APP_UPDATE_ALARM_UNREG( 0x4201 )";			break;
		case RESP_APP_UPDATE_ALARM_UNREG_ALL:				s = "RESP_APP_UPDATE_ALARM_UNREG_ALL( 0x4209 )";		break;
		case RESP_APP_UPDATE_COUNT:							s = "REQP_APP_UPDATE_COUNT( 0x0319 )";					break;
		case RESP_APP_UPDATE_LIST:							s = "RESP_APP_UPDATE_LIST( 0x4203 )";					break;
		case RESP_ALL_APP_UPDATE_LIST:						s = "RESP_ALL_APP_UPDATE_LIST( 0x4231 )";				break;
		case RESP_AGREE_PARENT_1:							s = "RESP_AGREE_PARENT_1( 0x1111 )";					break;
		case RESP_AGREE_PARENT_2:							s = "RESP_AGREE_PARENT_2( 0x1113 )";					break;
		case RESP_NOTICE_DETAIL:							s = "RESP_NOTICE_DETAIL( 0x1203 )";						break;
		case RESP_NOTICE:									s = "REQP_NOTICE( 0x1211 )";							break;
		case RESP_DOWNLOAD_NOTI:							s = "RESP_DOWNLOAD_NOTI( 0x1501 )";						break;
		case REQ_SESSION_LOGIN:								s = "REQ_SESSION_LOGIN( 0xFF30 )";						break;
		case REQ_SEARCH_RECOMMEND:							s = "REQ_SEARCH_RECOMMEND( 0x0432 )";					break;
		case RESP_SEARCH_RECOMMEND:							s = "RESP_SEARCH_RECOMMEND( 0x0433 )";					break;
		case REQ_SEARCH_LIST:								s = "REQ_ID_SEARCH_LIST( 0x0424 )";						break;
		case RESP_SEARCH_LIST:								s = "RESP_ID_SEARCH_LIST( 0x0425 )";					break;
		case REQ_MAIN_UPDATE:								s = "REQ_MAIN_UPDATE( 0xF020 )";						break;
		case RESP_MAIN_UPDATE:								s = "RESP_IMG( 0xF021 )";								break;
		case REQ_IMG:										s = "REQ_IMG( 0xF010 )";								break;
		case RESP_IMG:										s = "RESP_IMG( 0xF011 )";								break;
		case REQ_MUSIC_PREVIEW:								s = "REQ_MUSIC_PREVIEW( 0xF012 )";						break;
		case RESP_MUSIC_PREVIEW:							s = "RESP_MUSIC_PREVIEW( 0xF013 )";						break;
			
		case REQ_GIFT_COUNT:								s = "REQ_GIFT_COUNT( 0x4920 )";							break;
		case RESP_GIFT_COUNT:								s = "RESP_GIFT_COUNT( 0x4921 )";						break;
		case REQ_SEND_GIFT_LIST:							s = "REQ_SEND_GIFT( 0x4890 )";							break;		
		case RESP_SEND_GIFT_LIST:							s = "RESP_SEND_GIFT( 0x4891 )";							break;
		case REQ_RECEIVE_GIFT_LIST:							s = "REQ_RECEIVE_GIFT_LIST( 0x4906 )";					break;
		case RESP_RECEIVE_GIFT_LIST:						s = "RESP_RECEIVE_GIFT_LIST( 0x4907 )";					break;
		case REQ_GIFT_RECEIVE:								s = "REQ_GIFT_RECEIVE( 0x4930 )";						break;
		case RESP_GIFT_RECEIVE:								s = "RESP_GIFT_RECEIVE( 0x4931 )";						break;
		case REQ_GIFT_RECEIVE_COUNT:						s = "REQ_GIFT_RECEIVE_COUNT( 0x4940 )";					break;
		case RESP_GIFT_RECEIVE_COUNT:						s = "RESP_GIFT_RECEIVE_COUNT( 0x4941 )";				break;
		case REQ_MAIN_GIFT_COUNT:							s = "REQ_MAIN_GIFT_COUNT( 0xFF40 )";					break;
		case REQ_APP_STATS_USE:								s = "REQ_APP_STATS_USE( 0x4950 )";						break;
		case RESP_APP_STATS_USE:							s = "RESP_APP_STATS_USE( 0x4951 )";						break;
		
		case REQ_GIFT_CONFIRM:								s = "REQ_GIFT_CONFIRM( 0x4880 )";						break;
		case RESP_GIFT_CONFIRM:								s = "RESP_GIFT_CONFIRM( 0x4881 )";						break;
		
		case REQ_MAIN_APP_UPDATE_COUNT:						s = "REQ_MAIN_APP_UPDATE_COUNT( 0xFF00 )";				break;
		
		case REQ_EVENT_AGREE:								s = "REQ_EVENT_AGREE( 0x4960 )";						break;
		case RESP_EVENT_AGREE:								s = "RESP_EVENT_AGREE( 0x4961 )";						break;		
		
		case REQ_COUPON_LIST:								s = "REQ_COUPON_LIST( 0x4300 )";						break;
		case RESP_COUPON_LIST:								s = "RESP_COUPON_LIST( 0x4301 )";						break;	
		case RESP_COUPON_LIST_MUITI:						s = "RESP_COUPON_LIST_MUITI(0x4311)";					break;
		case REQ_COUPON_LIST_MUITI:							s = "REQ_COUPON_LIST_MUITI(0x4310)";					break;
		
		case REQ_SAMSUNG_MAIN_TABLET:						s = "REQ_SAMSUNG_MAIN_TABLET( 0x3130 )";					break;
		case REQ_SAMSUNG_MAIN:								s = "REQ_SAMSUNG_MAIN( 0x3110 )";						break;
		case RESP_SAMSUNG_MAIN:								s = "RESP_SAMSUNG_MAIN( 0x3111 )";						break;		
		case REQ_SAMSUNG_LIST:								s = "REQ_SAMSUNG_LIST( 0x3210 )";						break;
		case RESP_SAMSUNG_LIST:								s = "RESP_SAMSUNG_LIST( 0x3211 )";						break;	
		
		case REQ_BRANDSHOP_MAIN:							s = "REQ_BRANDSHOP_MAIN(0x4980)";						break;	
		case RESP_BRANDSHOP_MAIN:							s = "RESP_BRANDSHOP_MAIN(0x4981)";						break;
		case REQ_BRANDSHOP_CATAGORY_MAIN:					s = "REQ_BRANDSHOP_CATAGORY_MAIN(0x4982)";				break;	
		case RESP_BRANDSHOP_CATAGORY_MAIN:					s = "RESP_BRANDSHOP_CATAGORY_MAIN(0x4983)";				break;
		case REQ_BRANDSHOP_PRODUCT_LIST:					s = "REQ_BRANDSHOP_PRODUCT_LIST(0x4984)";				break;	
		case RESP_BRANDSHOP_PRODUCT_LIST:					s = "RESP_BRANDSHOP_PRODUCT_LIST(0x4985)";				break;
		
		case REQ_CASH_CARD_REG:								s = "REQ_CASH_CARD_REG( 0x4700 )";						break;
		case RESP_CASH_CARD_REG:							s = "RESP_CASH_CARD_REG( 0x4701 )";						break;
		
		case RESP_COLORING_BELL_PURCHASE_HIDE:							s = "RESP_COLORING_BELL_PURCHASE_HIDE(0x5021)";			break;
		case RESP_SHOPPING_COUPON_PURCHASE_HIDE:							s = "RESP_SHOPPING_COUPON_PURCHASE_HIDE(0x5031)";			break;
		case REQ_COLORING_BELL_PURCHASE_HIDE:							s = "REQ_COLORING_BELL_PURCHASE_HIDE(0x5020)";			break;
		case REQ_SHOPPING_COUPON_PURCHASE_HIDE:							s = "REQ_SHOPPING_COUPON_PURCHASE_HIDE(0x5030)";			break;		
		
		case REQ_BELL_PURCHASE:								s = "REQ_BELL_PURCHASE(0x0728)";						break;
		case RESP_BELL_PURCHASE:							s = "RESP_BELL_PURCHASE(0x0729)";						break;	
		
		case REQ_CASH_LIST:									s = "REQ_CASH_LIST( 0x4500 )";							break;
		case RESP_CASH_LIST:								s = "RESP_CASH_LIST( 0x4501 )";							break;
		
		case REQ_CASH_PAY:									s = "REQ_CASH_PAY( 0x4600 )";							break;
		case RESP_CASH_PAY:									s = "RESP_CASH_PAY( 0x4601 )";							break;
		
		case RESP_OCB_POINT:								s = "RESP_CASH_PAY( 0x4831 )";							break;
			
		// The cases from here on are written across several lines but behave the same way as the
		// one-line cases above.
		case REQ_OCB_REG:
		    s = "REQ_OCB_REG( 0x4810 )";
		    break;
		
		case RESP_OCB_REG:
		    s = "RESP_OCB_REG( 0x4811 )";
		    break;
		
		case REQ_OCB_DEL:
		    s = "REQ_OCB_DEL( 0x4820 )";
		    break;
		
		case RESP_OCB_DEL:
		    s = "RESP_OCB_DEL( 0x4821 )";
		    break;
		
		case REQ_OCB_POINT:
		    s = "REQ_OCB_POINT( 0x4830 )";
		    break;
		    
		case REQ_DEL_BUY_LIST:
		    s = "REQ_DEL_BUY_LIST( 0x4840 )";
		    break;
		    
		case REQ_DISCOUNT_MAIN:
		    s = "REQ_DISCOUNT_MAIN( 0x4880  )";
		    break;
		    
		case RESP_DISCOUNT_MAIN:
		    s = "RESP_DISCOUNT_MAIN( 0x4871 )";
		    break;
		    
		case RESP_DEL_BUY_LIST:
		    s = "RESP_DEL_BUY_LIST( 0x4841 )";
		    break;
		    
		case REQ_ADMIN_RECOMMEND_LIST:
			s = "REQ_ADMIN_RECOMMEND_LIST(0x4990)";
			break;
			
		case RESP_ADMIN_RECOMMEND_LIST:
			s = "RESP_ADMIN_RECOMMEND_LIST(0x4991)";
			break;
		
		case REQ_ADMIN_RECOMMEND_PRODUCT_LIST:
			s = "REQ_ADMIN_RECOMMEND_PRODUCT_LIST(0x4992)";
			break;
			
		case RESP_ADMIN_RECOMMEND_PRODUCT_LIST:
			s = "RESP_ADMIN_RECOMMEND_PRODUCT_LIST(0x4993)";
			break;
		
		case REQ_RECOMMEND:
		    s = "REQ_RECOMMEND( 0x4882 )";
		    break;
		    
		case RESP_RECOMMEND:
		    s = "RESP_RECOMMEND( 0x4883 )";
		    break;
			
		case REQ_CHECK_DEVICE_INFO:
		    s = "REQ_CHECK_DEVICE_INFO(0x6320)";
		    break;
		    
		case RESP_CHECK_DEVICE_INFO:
		    s = "RESP_CHECK_DEVICE_INFO(0x6321)";
		    break;

		case REQ_SOCIAL_SHOPPING_LIST:
			s = "REQ_SOCIAL_SHOPPING_LIST( 0x9020 )";
			break;

		case RESP_SOCIAL_SHOPPING_LIST:
			s = "RESP_SOCIAL_SHOPPING_LIST( 0x9021 )";
			break;
		
		case REQ_SOCIAL_SHOPPING_BUY_DETAIL:
			s = "REQ_SOCIAL_SHOPPING_BUY_DETAIL( 0x9030 )";
			break;

		case RESP_SOCIAL_SHOPPING_BUY_DETAIL:
			s = "RESP_SOCIAL_SHOPPING_BUY_DETAIL( 0x9031 )";
			break;
	
		case REQ_SOCIAL_SHOPPING_ECOUPON_DETAIL:
			s = "REQ_SOCIAL_SHOPPING_ECOUPON_DETAIL( 0x9040 )";
			break;

		case RESP_SOCIAL_SHOPPING_ECOUPON_DETAIL:
			s = "RESP_SOCIAL_SHOPPING_ECOUPON_DETAIL( 0x9041 )";
			break;
	
		case REQ_SOCIAL_SHOPPING_TALK_LIST:
			s = "REQ_SOCIAL_SHOPPING_TALK_LIST( 0x9050 )";
			break;
		case RESP_SOCIAL_SHOPPING_TALK_LIST:
			s = "RESP_SOCIAL_SHOPPING_TALK_LIST( 0x9051 )";
			break;

		case REQ_SOCIAL_SHOPPING_TALK_REG:
			s = "REQ_SOCIAL_SHOPPING_TALK_REG( 0x9060 )";
			break;
		case RESP_SOCIAL_SHOPPING_TALK_REG:
			s = "RESP_SOCIAL_SHOPPING_TALK_REG( 0x9061 )";
			break;

		case REQ_SOCIAL_SHOPPING_TALK_MODIFY:
			s = "REQ_SOCIAL_SHOPPING_TALK_MODIFY( 0x9070 )";
			break;
		case RESP_SOCIAL_SHOPPING_TALK_MODIFY:
			s = "RESP_SOCIAL_SHOPPING_TALK_MODIFY( 0x9071 )";
			break;

		case REQ_SOCIAL_SHOPPING_TALK_REPLE:
			s = "REQ_SOCIAL_SHOPPING_QUESTION( 0x9080 )";
			break;

		case RESP_SOCIAL_SHOPPING_TALK_REPLE:
			s = "RESP_SOCIAL_SHOPPING_QUESTION( 0x9081 )";
			break;

		case REQ_SOCIAL_SHOPPING_TALK_DEL:
			s = "REQ_SOCIAL_SHOPPING_TALK_DEL( 0x9090 )";
			break;

		case RESP_SOCIAL_SHOPPING_TALK_DEL:
			s = "RESP_SOCIAL_SHOPPING_TALK_DEL( 0x9091 )";
			break;

		case REQ_SOCIAL_SHOPPING_QUESTION:
			s = "REQ_SOCIAL_SHOPPING_QUESTION( 0x9100 )";
			break;
		case RESP_SOCIAL_SHOPPING_QUESTION:
			s = "RESP_SOCIAL_SHOPPING_QUESTION( 0x9101 )";
			break;
			
		case REQ_SOCIAL_SHOPPING_SETTLE:
			s = "REQ_SOCIAL_SHOPPING_SETTLE(0x0750)";
			break;
			
		case RESP_SOCIAL_SHOPPING_SETTLE:
			s = "RESP_SOCIAL_SHOPPING_SETTLE(0x0751)";
			break;
			
		case REQ_SOCIAL_SHOPPING_SETTLE_CONFIRM:
			s = "REQ_SOCIAL_SHOPPING_SETTLE_CONFIRM( 0x9201 )";
			break;
			
		case RESP_SOCIAL_SHOPPING_SETTLE_CONFIRM:
			s = "RESP_SOCIAL_SHOPPING_SETTLE_CONFIRM( 0x9202 )";
			break;
	
		// Reached by every value without a case, requests and responses alike, and always labelled
		// REQ_UNKNOWN.
		default:							
			// Masking keeps only the low 16 bits, so the division and remainder below work on 0 to
			// 65535 even for negative input. For example, -1 becomes 0xFFFF, and 0x12345 becomes
			// 0x2345.
			int nVal = nCommand & 0xffff;	
			s = "REQ_UNKNOWN( ";
				s += "  0x";
				// nVal / 256 is the high byte and nVal % 256 the low byte, each cast to byte
				// before conversion. For 0x0102 that gives 1 and 2. For 0xFFFF both are 255, which
				// the cast turns into -1 while keeping the bit pattern 0xFF.
				s += TLUtility.byte2hexstr( (byte)(nVal / 256) );
				s += TLUtility.byte2hexstr( (byte)(nVal % 256) );
				s += " )";
			break;				
		}
		
		return s;
	}
	
	/**
	 * Returns the constant name for a network outcome, success included. Any value outside -6..0
	 * returns NET_ERR_UNKNOWN with the number, for example NET_ERR_UNKNOWN( -7 ).
	 */
	public static String ne2str(int nNetErr) {
		String s;
		
		switch ( nNetErr ) {
		case NET_ERR_UNKNOWN_EXCEPTION:				s = "NET_ERR_UNKNOWN_EXCEPTION";			break;
		case NET_ERR_OFFLINE:						s = "NET_ERR_OFFLINE";						break;
		case NET_ERR_MALFORMED_URL_EXCEPTION:		s = "NET_ERR_MALFORMED_URL_EXCEPTION";		break;
		case NET_ERR_SOCKET_TIMEOUT_EXCEPTION:		s = "NET_ERR_SOCKET_TIMEOUT_EXCEPTION";		break;
		case NET_ERR_IO_EXCEPTION:					s = "NET_ERR_IO_EXCEPTION";					break;
		case NET_ERR_MINIMUM_RESPONSE_SIZE_UNDER:	s = "NET_ERR_MINIMUM_RESPONSE_SIZE_UNDER";	break;
		case NET_SUCCESS:							s = "NET_SUCCESS";							break;
		default:									s = "NET_ERR_UNKNOWN( " + nNetErr + " )";	break;
		}
		
		return s;
	}
	
	/**
	 * Names only some protocol codes. PROT_ERR_MEMBER_NOT_FOUND, PROT_ERR_DUPLICATION_SETTLE,
	 * PROT_ERR_PURCHASE_LIMIT, the UAPS, OCB and gift codes, and the out-of-order 3999, 4454 and
	 * 4498 all reach the default branch, for example PROT_ERR_UNKNOWN( 3003 ).
	 */
	public static String pe2str(int nProtErr) {
		String s;
		
		switch ( nProtErr ) {
		case PROT_SUCCESS:					s = "PROT_SUCCESS";							break;
		case PROT_ERR_DATA_NOT_FOUND:		s = "PROT_ERR_DATA_NOT_FOUND";				break;
		case PROT_ERR_DB_REGIT_FAIL:			s = "PROT_ERR_DB_REGIT_FAIL";			break;
		case PROT_ERR_DB_EDIT_FAIL:			s = "PROT_ERR_DB_EDIT_FAIL";				break;
		case PROT_ERR_DB_DELETE_FAIL:		s = "PROT_ERR_DB_DELETE_FAIL";				break;
		case PROT_ERR_DB_DUPLICATE:		s = "PROT_ERR_DB_DUPLICATE";				break;
		case PROT_ERR_NOT_DEFINED_REQ:		s = "PROT_ERR_NOT_DEFINED_REQ";				break;
		case PROT_ERR_INVALID_REQ_LENGTH:	s = "PROT_ERR_INVALID_REQ_LENGTH";			break;
		case PROT_ERR_INVALID_REQ_PARAM:	s = "PROT_ERR_INVALID_REQ_PARAM";			break;
		case PROT_ERR_INVALID_REQ_DATA:		s = "PROT_ERR_INVALID_REQ_DATA";			break;
		case PROT_ERR_ALREADY_DOWNLOADED:	s = "PROT_ERR_ALREADY_DOWNLOADED";			break;
		case PROT_ERR_NOT_EXIST:			s = "PROT_ERR_NOT_EXIST";					break;
		case PROT_ERR_ALREADY_EXIST:		s = "PROT_ERR_ALREADY_EXIST";				break;
		case PROT_ERR_ERROR:				s = "PROT_ERR_ERROR";						break;
		case PROT_ERR_EMAIL_SEND_FAIL:		s = "PROT_ERR_EMAIL_SEND_FAIL";				break;
		case PROT_ERR_INVALID_EMAIL:		s = "PROT_ERR_INVALID_EMAIL";				break;
		case PROT_ERR_DEVICE_NOT_FOUND:		s = "PROT_ERR_DEVICE_NOT_FOUND";			break;
		case PROT_ERR_NOT_SUPPORTED_DEVICE:	s = "PROT_ERR_NOT_SUPPORTED_DEVICE";		break;
		case PROT_ERR_IDP_NETWORK:			s = "PROT_ERR_IDP_NETWORK";					break;
		case PROT_ERR_NATE_INTERACTION:		s = "PROT_ERR_NATE_INTERACTION";			break;
		default:							s = "PROT_ERR_UNKNOWN( " + nProtErr + " )";	break;
		}
		
		return s;
	}
	
	
	/**
	 * Builds the label as the decimal value, a dash and the constant name. Every RC_ constant in
	 * the class and IDP_RESPONSE_TIMEOUT_PROBLEM has a case, so only numbers foreign to this
	 * family reach RC_UNKNOWN, for example RC_UNKNOWN( 0 ).
	 */
	public static String rc2str(int nResultCode) {
		String s;
		
		switch ( nResultCode ) {
		case RC_SUCCESS:							s = "1000-RC_SUCCESS";							break;
		case RC_NO_CONTENTS:						s = "1001-RC_NO_CONTENTS";						break;
		case RC_NO_SERVICE:							s = "1002-RC_NO_SERVICE";						break;
		case RC_DUPLICATE:							s = "1003-RC_DUPLICATE";						break;		
		case RC_BAD_REQUEST:						s = "2000-RC_BAD_REQUEST";						break;
		case RC_BAD_REQUEST_DATA:					s = "2001-RC_BAD_REQUEST_DATA";					break;
		case RC_REQUEST_DATA_DEFICIENCY:			s = "2002-RC_REQUEST_DATA_DEFICIENCY";			break;
		case RC_DATA_LENGTH_ERROR:					s = "2003-RC_DATA_LENGTH_ERROR";				break;
		case RC_AUTH_KEY_FAIL:						s = "2004-RC_AUTH_KEY_FAIL";					break;
		case RC_UNAUTHORIZED_PVD:					s = "2005-RC_UNAUTHORIZED_PVD";					break;
		case RC_UNAUTHORIZED_IP:					s = "2006-RC_UNAUTHORIZED_IP";					break;
		case RC_UNAUTHORIZED:						s = "2007-RC_UNAUTHORIZED";						break;
		case RC_NO_PROVISIONING:					s = "2008-RC_NO_PROVISIONING";					break;
		case RC_WAIT_PROVISIONING:					s = "2009-RC_WAIT_PROVISIONING";				break;
		case RC_NOT_MOBILE_ACCESS:					s = "2010-RC_NOT_MOBILE_ACCESS";				break;
		case RC_UNSUPPORTED_PHONE:					s = "2011-RC_UNSUPPORTED_PHONE";				break;
		case RC_NOT_REGISTER_CONFIG:				s = "2012-RC_NOT_REGISTER_CONFIG";				break;
		case RC_MAC_GENERATE_FAIL:					s = "2013-RC_MAC_GENERATE_FAIL";				break;
		case RC_CONFIG_WAP_AUTH_TYPE_FAIL:			s = "2014-RC_CONFIG_WAP_AUTH_TYPE_FAIL";		break;
		case RC_CONFIG_WEB_USER_TYPE_FAIL:			s = "2015-RC_CONFIG_WEB_USER_TYPE_FAIL";		break;
		case RC_CONFIG_SP_ADDR_IP_FAIL:				s = "2016-RC_CONFIG_SP_ADDR_IP_FAIL";			break;
		case RC_EMAIL_AUTH_PERIOD_EXPIRE:			s = "2017-RC_EMAIL_AUTH_PERIOD_EXPIRE";			break;
		case RC_XSS_SQLINJECTION_DETECTED:			s = "2018-RC_XSS_SQLINJECTION_DETECTED";		break;
		case RC_USER_AUTH_KEY_FAIL:					s = "2019-RC_USER_AUTH_KEY_FAIL";				break;
		case RC_SN_AUTH_KEY_FAIL:					s = "2020-RC_SN_AUTH_KEY_FAIL";					break;
		case RC_PHONE_AUTH_KEY_FAIL:				s = "2021-RC_PHONE_AUTH_KEY_FAIL";				break;
		case RC_PHONE_NAME_AUTH_FAIL:	    		s = "2022-RC_PHONE_NAME_AUTH_FAIL";				break;
		case RC_PHONE_IDENTITY_COMPARE_FAIL:		s = "2023-RC_PHONE_IDENTITY_COMPARE_FAIL";		break;
		case RC_PHONE_SUSPENDED:					s = "2024-RC_PHONE_SUSPENDED";					break;
		case RC_ALREADY_JOIN:						s = "2100-RC_ALREADY_JOIN";						break;
		case RC_WAIT_JOIN:							s = "2101-RC_WAIT_JOIN";						break;
		case RC_PASSWORD_LENGTH_ERROR:				s = "2102-RC_PASSWORD_LENGTH_ERROR";			break;
		case RC_PASSWORD_ID_ERROR:					s = "2103-RC_PASSWORD_ID_ERROR";				break;
		case RC_PASSWORD_ONLY_NUMBER_ERROR:			s = "2104-RC_PASSWORD_ONLY_NUMBER_ERROR";		break;
		case RC_PASSWORD_ONLY_CHAR_ERROR:			s = "2105-RC_PASSWORD_ONLY_CHAR_ERROR";			break;
		case RC_PASSWORD_ONLY_SPECIAL_CHAR_ERROR:	s = "2106-RC_PASSWORD_ONLY_SPECIAL_CHAR_ERROR";	break;
		case RC_PIN_LENGTH_ERROR:					s = "2107-RC_PIN_LENGTH_ERROR";					break;
		case RC_PIN_NOT_NUMBER_ERROR:				s = "2108-RC_PIN_NOT_NUMBER_ERROR";				break;
		case RC_EMAIL_ALREAD_USE:					s = "2109-RC_EMAIL_ALREAD_USE";					break;
		case RC_DISAPPROVAL_ID:						s = "2110-RC_DISAPPROVAL_ID";					break;
		case RC_MDN_ALREAD_USE:						s = "2111-RC_MDN_ALREAD_USE";					break;
		case RC_EMAIL_SVC_ALREAD_USE:				s = "2112-RC_EMAIL_SVC_ALREAD_USE";				break;		
		case RC_NOT_EXIST_ID:						s = "2200-RC_NOT_EXIST_ID";						break;
		case RC_WRONG_PASSWD:						s = "2201-RC_WRONG_PASSWD";						break;
		case RC_MOBILE_AUTH_FAIL:					s = "2202-RC_MOBILE_AUTH_FAIL";					break;
		case RC_MDN_AUTH_JOINALL:					s = "2203-RC_MDN_AUTH_JOINALL";					break;
		case RC_MDN_AUTH_NOT_WIRELESS_JOIN:			s = "2204-RC_MDN_AUTH_NOT_WIRELESS_JOIN";		break;	
		case RC_DISCORD_NAME:						s = "2205-RC_DISCORD_NAME";						break;
	
		case RC_PREVENT_ILLEGAL_USE:				s = "2206-RC_PREVENT_ILLEGAL_USE";				break;
		case RC_SOCIAL_NUMBER_CHECKSUM_ERROR:				s = "2207-RC_SOCIAL_NUMBER_CHECKSUM_ERROR";				break;
		case RC_INVALID_SOCIAL_NUMBER:				s = "2208-RC_INVALID_SOCIAL_NUMBER";				break;
		case RC_HSJ_OTHER_ERRORS:				s = "2209-RC_HSJ_OTHER_ERRORS";				break;
		case RC_NATEID_AUTH_FAIL:				s = "2210-RC_NATEID_AUTH_FAIL";				break;
		case RC_CLONE_WATERMARK_IMAGE_FAIL:				s = "2211-RC_CLONE_WATERMARK_IMAGE_FAIL";				break;
		case RC_CREATE_WATERMARK_IMAGE_FAIL:				s = "2212-RC_CREATE_WATERMARK_IMAGE_FAIL";				break;
		case RC_STORE_WATERMARK_IMAGE_FAIL:				s = "2213-RC_STORE_WATERMARK_IMAGE_FAIL";				break;
		case RC_WATERMARK_AUTH_FAIL:				s = "2214-RC_WATERMARK_AUTH_FAIL";				break;
		case RC_WAIT_JOIN_APPROVE:				s = "2215-RC_WAIT_JOIN_APPROVE";				break;
		case RC_SVCMNGNUM_GET_FAIL:				s = "2216-RC_SVCMNGNUM_GET_FAIL";				break;
		case RC_MULTIPLE_JOIN_FAIL:				s = "2217-RC_MULTIPLE_JOIN_FAIL";				break;
		case RC_MULTIPLE_SECEDE_FAIL:				s = "2218-RC_MULTIPLE_SECEDE_FAIL";				break;
		case RC_MULTIPLE_MODIFY_FAIL:				s = "2219-RC_MULTIPLE_MODIFY_FAIL";				break;
		case RC_MULTIPLE_APPROVE_FAIL:				s = "2220-RC_MULTIPLE_APPROVE_FAIL";				break;
		case RC_DISCORD_EMAIL:				s = "2221-RC_DISCORD_EMAIL";				break;
		case RC_INVALID_USER_INFO:				s = "2300-RC_INVALID_USER_INFO";				break;

		case RC_WRONG_PIN_NUMBER:					s = "2701-RC_WRONG_PIN_NUMBER";					break;
		case RC_NOT_CONFIRM_PIN_NUMBER:				s = "2702-RC_NOT_CONFIRM_PIN_NUMBER";			break;
		case RC_MDN_NOT_JOIN:						s = "2900-RC_MDN_NOT_JOIN";						break;
		case RC_NICE_LINKAGE_FAIL:					s = "4000-RC_NICE_LINKAGE_FAIL";				break;
		case RC_ICAS_ERROR:							s = "4100-RC_ICAS_ERROR";						break;
		case RC_ICAS_3101:							s = "4101-RC_ICAS_3101";						break;
		case RC_ICAS_3151:							s = "4102-RC_ICAS_3151";						break;
		case RC_ICAS_3156:							s = "4103-RC_ICAS_3156";						break;
		case RC_ICAS_3401:							s = "4104-RC_ICAS_3401";						break;
		case RC_ICAS_3448:							s = "4105-RC_ICAS_3448";						break;
		case RC_ICAS_3449:							s = "4106-RC_ICAS_3449";						break;
		case RC_ICAS_3450:							s = "4107-RC_ICAS_3450";						break;
		case RC_ICAS_3501:							s = "4108-RC_ICAS_3501";						break;
		case RC_ICAS_ETC_ERROR:						s = "4109-RC_ICAS_ETC_ERROR";					break;
		case RC_UAPS_ERROR:							s = "4200-RC_UAPS_ERROR";						break;
		case RC_UAPS_NOT_SKT_USER:					s = "4201-RC_UAPS_NOT_SKT_USER";				break;	
		case RC_VSMSC_ERROR:					    s = "4300-RC_VSMSC_ERROR";				break;	
		case RC_ECG_ERROR:                          s = "4400-RC_ECG_ERROR";                        break;
		case RC_ECG_N0_0000:                        s = "4401-RC_ECG_N0_0000";                      break;
		case RC_ECG_EP_1304:                        s = "4402-RC_ECG_EP_1304";                      break;
		case RC_ECG_EP_1305:                        s = "4403-RC_ECG_EP_1305";                      break;
		case RC_ECG_EP_1203:                        s = "4404-RC_ECG_EP_1203";                      break;
		case RC_ECG_EP_1301:                        s = "4405-RC_ECG_EP_1301";                      break;
		case RC_ECG_EC_9001:                        s = "4406-RC_ECG_EC_9001";                      break;
		case RC_ECG_ZORDE_1099:                     s = "4407-RC_ECG_ZORDE_1099";                   break;
		case RC_ECG_ZCOLE_0008:                     s = "4408-RC_ECG_ZCOLE_0008";                   break;
		case RC_ECG_EP_0000:                        s = "4499-RC_ECG_EP_0000";                      break;
		case RC_NATE_LINKAGE_FAIL:               s = "4500-RC_NATE_LINKAGE_FAIL";                  break;	
        case RC_INTERNAL_SERVER_ERROR:	        s = "5000-RC_INTERNAL_SERVER_ERROR";	    break;	
		case RC_XML_PARSING_ERROR:				s = "5001-RC_XML_PARSING_ERROR";			break;
		case RC_DB_ERROR:						s = "5002-RC_DB_ERROR";						break;
		case RC_CHECK_CONFIG_FAIL:				s = "5003-RC_CHECK_CONFIG_FAIL";			break;
		case RC_FAIL:							s = "5500-RC_FAIL";	    					break;	
		case RC_DEVICE_IDENTICAL:				s = "5600-RC_DEVICE_IDENTICAL";	    		break;
		case RC_DEVICE_DIFFERENT:				s = "5601-RC_DEVICE_DIFFERENT";	    		break;
		
		// The only case outside the 1000 to 5601 range, matching the separately declared IDP
		// timeout constant.
		case IDP_RESPONSE_TIMEOUT_PROBLEM:		s = "20002-IDP_RESPONSE_TIMEOUT_PROBLEM";	break;
		
		
		default:								s = "RC_UNKNOWN( " + nResultCode + " )";	break;
		}
		
		return s;
	}
	
	
	/**
	 * Labels zero and one with four-digit padding, 0000 and 0001, and other known codes with their
	 * plain value. Only the 5000s HP codes, 5999 and part of the LATER 6000s have cases. Every HP
	 * code below 1000, the gift code 6608 and the 6900s return BILLING_CODE_UNKNOWN with the
	 * number.
	 */
	public static String bc2str(int nBillingCode) {
		String s;
		
		switch ( nBillingCode ) {
		case BILLING_CODE_SUCCESS:								s = "0000-BILLING_CODE_SUCCESS";							break;
		case BILLING_CODE_CARD_FAIL:							s = "0001-BILLING_CODE_CARD_FAIL";							break;		
		// The first case past zero and one, so every billing value from 2 to 4999 falls to the
		// default branch.
		case BILLING_CODE_HP_CONNECT_FAIL:                      s = "5000-BILLING_CODE_HP_CONNECT_FAIL";                    break;
		case BILLING_CODE_HP_NETWORK_ERROR:						s = "5008-BILLING_CODE_HP_NETWORK_ERROR";					break;
		case BILLING_CODE_HP_NETWORK_ERROR_CONNECT:			s = "5009-BILLING_CODE_HP_NETWORK_ERROR_CONNECT";			break;
		case BILLING_CODE_HP_CARRIER_TIMEOUT:				s = "5010-BILLING_CODE_HP_CARRIER_TIMEOUT";			break;
		case BILLING_CODE_HP_IMPAY_SYSTEM_ERROR:				s = "5011-BILLING_CODE_HP_IMPAY_SYSTEM_ERROR";			break;
		case BILLING_CODE_HP_IMPAY_NOREGISTRATION_CP:					s = "5018-BILLING_CODE_HP_IMPAY_NOREGISTRATION_CP";				break;
		case BILLING_CODE_HP_ALREADY_CANCEL_SETTLE:					  s = "5021-BILLING_CODE_HP_ALREADY_CANCEL_SETTLE";			break;
		case BILLING_CODE_HP_PARAMETER_ERROR_APROVE_NUMBER:			s = "5106-BILLING_CODE_HP_PARAMETER_ERROR_APROVE_NUMBER";		break;
		case BILLING_CODE_HP_PARAMETER_ERROR_PRICE:						s = "5114-BILLING_CODE_HP_PARAMETER_ERROR_PRICE";							break;
		case BILLING_CODE_HP_NOT_DEFINED_CODE:							s = "5999-BILLING_CODE_HP_NOT_DEFINED_CODE";							break;
		case BILLING_CODE_LATER_UAPIS_CONNECT_FAIL:						s = "6005-BILLING_CODE_LATER_UAPIS_CONNECT_FAIL";							break;
		case BILLING_CODE_LATER_UAPIS_NO_RESULT:						s = "6006-BILLING_CODE_LATER_UAPIS_NO_RESULT";							break;
		case BILLING_CODE_LATER_UAPIS_ERROR:						s = "6009-BILLING_CODE_LATER_UAPIS_ERROR";							break;
		case BILLING_CODE_LATER_OVERFLOW_MAX_COUNT:				s = "6101-BILLING_CODE_LATER_OVERFLOW_MAX_COUNT";			break;
		case BILLING_CODE_LATER_OCG_QUERY_FAIL:					s = "6103-BILLING_CODE_LATER_OCG_QUERY_FAIL";				break;
		case BILLING_CODE_LATER_OCG_CONNECT_FAIL:				s = "6105-BILLING_CODE_LATER_OCG_CONNECT_FAIL";				break;
		case BILLING_CODE_LATER_OCG_DISCOUNT_FAIL:				s = "6107-BILLING_CODE_LATER_OCG_DISCOUNT_FAIL";			break;
		case BILLING_CODE_LATER_OCG_NO_RESULT:					s = "6108-BILLING_CODE_LATER_OCG_NO_RESULT";				break;
		case BILLING_CODE_LATER_OCG_ERROR:						s = "6109-BILLING_CODE_LATER_OCG_ERROR";					break;
		case BILLING_CODE_LATER_CPBS_DISCOUNT_FAIL:				s = "6201-BILLING_CODE_LATER_CPBS_DISCOUNT_FAIL";					break;
		case BILLING_CODE_LATER_CPBS_CONNECT_FAIL:				s = "6203-BILLING_CODE_LATER_CPBS_CONNECT_FAIL";			break;
		case BILLING_CODE_LATER_CPBS_ERROR:						s = "6209-BILLING_CODE_LATER_CPBS_ERROR";					break;
		case BILLING_CODE_LATER_CPBS_METHOD_PARAM_LACK:			s = "6501-BILLING_CODE_LATER_CPBS_METHOD_PARAM_LACK";		break;
		case BILLING_CODE_LATER_NO_EXIST_MDN:					s = "6502-BILLING_CODE_LATER_NO_EXIST_MDN";					break;
		case BILLING_CODE_LATER_PRICE_ERROR:					s = "6503-BILLING_CODE_LATER_PRICE_ERROR";					break;
		case BILLING_CODE_LATER_INVALID_CHANNEL:					s = "6504-BILLING_CODE_LATER_INVALID_CHANNEL";			break;
		case BILLING_CODE_LATER_DUPLICATED_PURCHASE_ID:			s = "6600-BILLING_CODE_LATER_DUPLICATED_PURCHASE_ID";		break;
		case BILLING_CODE_LATER_EXCEPTION_DURING_QUERY_BUY_LIST:	s = "6602-BILLING_CODE_LATER_EXCEPTION_DURING_QUERY_BUY_LIST";	break;
		case BILLING_CODE_LATER_INVALID_HANDPHONE:					s = "6603-BILLING_CODE_LATER_INVALID_HANDPHONE";						break;
		case BILLING_CODE_LATER_ERROR_DURING_QUERING_HANDPHONE:	s = "6604-BILLING_CODE_LATER_ERROR_DURING_QUERING_HANDPHONE";	 	break;
		case BILLING_CODE_LATER_PRODUCT_QUERY_FAIL:				    s = "6605-BILLING_CODE_LATER_PRODUCT_QUERY_FAIL";					break;
		
		default:												s = "BILLING_CODE_UNKNOWN( " + nBillingCode + " )";			break;
		}
		
		return s;
	}
	
	/**
	 * Returns a two-line display message, a fixed first line followed by a newline and a
	 * parenthesised Korean or English detail. Success and unknown values are not turned into
	 * messages: they return NET_SUCCESS and the NET_ERR_UNKNOWN form, the same text as ne2str.
	 */
	public static String ne2msg(int nNetErr) {
 		String s; 
		
		switch ( nNetErr ) {
		case NET_ERR_UNKNOWN_EXCEPTION:				s = "Network Error\n( 알 수없는 Network Error )";			break;
		case NET_ERR_OFFLINE:						s = "Network Error\n( offline 모드에서 Error 발생시 )";						break;
		case NET_ERR_MALFORMED_URL_EXCEPTION:		s = "Network Error\n( 무효인 서식의 URL )";		break;
		case NET_ERR_SOCKET_TIMEOUT_EXCEPTION:		s = "Network Error\n( Socket Timeout )";		break;
		case NET_ERR_IO_EXCEPTION:					s = "Network Error\n( 입출력 Error )";					break;
		case NET_ERR_MINIMUM_RESPONSE_SIZE_UNDER:	s = "Network Error\n( 최소 Response Size 미달  )";	break;
		case NET_SUCCESS:							s = "NET_SUCCESS";							break;
		default:									s = "NET_ERR_UNKNOWN( " + nNetErr + " )";	break;
		}
		
		return s;
	}
	
	/**
	 * Most messages begin with a four-digit code and a dash, for example 0000-Success or 5001
	 * followed by text. The UAPS and gift cases have only text. Codes without a case, including
	 * every OCB code, return PROT_ERR_UNKNOWN with the number.
	 */
	public static String pe2msg(int nProtErr) {
		String s;
		
		switch ( nProtErr ) {
		case PROT_SUCCESS:					s = "0000-Success";							break;
		case PROT_ERR_DATA_NOT_FOUND:		s = "1000-결과값 없음 (No data found)";				break;
		case PROT_ERR_DB_REGIT_FAIL:			s = "1001-DB 등록 실패";		break;
		case PROT_ERR_DB_EDIT_FAIL:			s = "1002-DB 수정 실패";		break;
		case PROT_ERR_DB_DELETE_FAIL:		s = "1003-DB 삭제 실패";		break;
		case PROT_ERR_DB_DUPLICATE:			s = "1011-DB Duplicate 에러";			break;		
		case PROT_ERR_NOT_DEFINED_REQ:		s = "2000-정의되지 않은 요청임";	break;
		case PROT_ERR_INVALID_REQ_LENGTH:	s = "2001-Content length가 잘못됨";	break;
		case PROT_ERR_INVALID_REQ_PARAM:	s = "2002-필수 요청 parameter 부족";break;
		case PROT_ERR_INVALID_REQ_DATA:		s = "2003-잘못된 요청 data임";		break;
		case PROT_ERR_ALREADY_DOWNLOADED:	s = "3000-기 다운로드 한 상품임";	break;
		case PROT_ERR_NOT_EXIST:			s = "3001-존재하지 않는 상품임";	break;
		case PROT_ERR_ALREADY_EXIST:		s = "3002-이미 존재하는 상품임";	break;
		case PROT_ERR_MEMBER_NOT_FOUND:		s = "3003-회원 정보 없음";			break;
		case PROT_ERR_DUPLICATION_SETTLE:	s = "3004-중복된 구매 요청임";		break;
		case PROT_ERR_PURCHASE_LIMIT:		s = "3005-구매제한 회원임";			break;
		case PROT_ERR_NOT_SUPPORTED_DEVICE: s = "5001-해당 상품 미지원 단말";	break;
		case PROT_ERR_ERROR:				s = "4000-기타 오류";				break;
		case PROT_ERR_EMAIL_SEND_FAIL:		s = "4001-Email 발송 실패";			break;
		case PROT_ERR_INVALID_EMAIL:		s = "4002-유효한 E-mail주소가 아님";	break;
		case PROT_ERR_DEVICE_NOT_FOUND:		s = "5000-단말 정보 없음";			break;
		case PROT_ERR_IDP_NETWORK:			s = "6000-네트웍 에러 (IDP I/F 연동 관련)";				break;
		case PROT_ERR_NATE_INTERACTION:		s = "7000-Nate 검색연동 오류";		break;
		// Unlike the cases above, these three messages carry no numeric prefix, and the two gift
		// codes share one identical text, so the display alone cannot tell 6200 from 6201.
		case PROT_ERR_UAPS_INTERACTION:		s = "번호 조회에 실패하였습니다";		break;
		case PROT_ERR_GIFT_SK_NOT_EXIST_MEMBER: s = "사용 할 수 없는 번호입니다.";		break;
		case PROT_ERR_GIFT_NOT_SUPPORT_DEVICE: s = "사용 할 수 없는 번호입니다.";		break;

		default:							s = "PROT_ERR_UNKNOWN( " + nProtErr + " )";	break;
		}
		
		return s;
	}
	
	
	/**
	 * Returns display text for only a dozen result codes. Every other value, including RC_SUCCESS
	 * (1000), returns RESULT_ERR_UNKNOWN with the number, so callers that show this text to users
	 * should call it only for the codes listed here. Several messages contain a newline followed
	 * by a contact line.
	 */
	public static String rc2msg(int nResultErr) {
		String s;
		
		switch ( nResultErr ) {
		case RC_DISCORD_NAME:							s = "한국신용평가정보와 성명이 일치하지 않습니다.\nhttp://www.idcheck.co.kr 에 문의해주세요.";									break;		
		case RC_PREVENT_ILLEGAL_USE:					s = "명의도용 방지 신청하셔서 인증 절차 진행이 불가능합니다.";									break;
		case RC_SOCIAL_NUMBER_CHECKSUM_ERROR:			s = "주민등록 번호가 올바르지 않습니다.";									break;	
		case RC_INVALID_SOCIAL_NUMBER:					s = "한국신용평가정보에 사용자 정보가 존재하지 않습니다.\nhttp://www.idcheck.co.kr 에 문의해주세요.";									break;	
		case RC_HSJ_OTHER_ERRORS:						s = "한국신용평가정보와의 확인 중에 오류가 있습니다.\nhttp://www.idcheck.co.kr 에 문의해주세요.";								break;	
		case RC_NICE_LINKAGE_FAIL:						s = "한국신용평가정보와의 실명 확인에 실패했습니다.\nhttp://www.idcheck.co.kr 에 문의해주세요."; 	break;	
		
		// The only ICAS code with a message; the other RC_ICAS_ values fall to the default branch.
		case RC_ICAS_3450:								s = "중복된 주민등록 번호입니다.";									break;			 
		case RC_UAPS_ERROR:								s = "단말 정보 확인에 실패했습니다.";								break;
		case RC_UAPS_NOT_SKT_USER:						s = "단말정보 확인에 실패했습니다.\nSKT 사용자를 인증할 수 없습니다."; break;
		case RC_ECG_ERROR:								s = "회선의 변경상태확인에 실패했습니다.";							break;
		case RC_ECG_EP_1203:                            s = "SKT 고객 확인이 되지 않습니다.";                               break;
		
		case RC_DB_ERROR:								s = "데이터 베이스에 접근할 수 없습니다.";							break;
		
		// Covers the 20002 timeout value. Its message ends with a newline and a parenthesised
		// timeout marker.
		case IDP_RESPONSE_TIMEOUT_PROBLEM:		s = "회원 정보 확인 과정에서 오류가 발생했습니다.\n(timeout)";	break;

		default:                                         s = "RESULT_ERR_UNKNOWN( " + nResultErr + " )";         break;
		}
		
		return s;
	}
	
	/**
	 * Maps standard HttpURLConnection status constants, such as HTTP_OK (200) and HTTP_NOT_FOUND
	 * (404), to their constant names. HTTP_UNAUTHORIZED (401) is not listed and, like any other
	 * code, reaches the default branch. So does -1, which HttpURLConnection.getResponseCode
	 * returns when the response is not valid HTTP.
	 */
	public static String HttpRC2msg(int nResCode) {
		String s;
		
		switch ( nResCode ) {
		// Every known label ends with a trailing space, so callers appending text directly after
		// it get a separator for free, while the unknown form has none.
		case HttpURLConnection.HTTP_OK:					
			s = "HTTP_OK ";							
			break;
		case HttpURLConnection.HTTP_CREATED:
			s = "HTTP_CREATED ";							
			break;
		case HttpURLConnection.HTTP_ACCEPTED:
			s = "HTTP_ACCEPTED ";							
			break;
		case HttpURLConnection.HTTP_BAD_REQUEST:
			s = "HTTP_BAD_REQUEST ";							
			break;
		case HttpURLConnection.HTTP_FORBIDDEN:
			s = "HTTP_FORBIDDEN ";							
			break;
		case HttpURLConnection.HTTP_NOT_FOUND:
			s = "HTTP_NOT_FOUND ";							
			break;
		case HttpURLConnection.HTTP_BAD_METHOD:
			s = "HTTP_BAD_METHOD ";							
			break;
		case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
			s = "HTTP_CLIENT_TIMEOUT ";							
			break;
		case HttpURLConnection.HTTP_CONFLICT:
			s = "HTTP_CONFLICT ";							
			break;
		case HttpURLConnection.HTTP_GONE:
			s = "HTTP_GONE ";							
			break;
		case HttpURLConnection.HTTP_LENGTH_REQUIRED:
			s = "HTTP_LENGTH_REQUIRED ";							
			break;
		case HttpURLConnection.HTTP_ENTITY_TOO_LARGE:
			s = "HTTP_ENTITY_TOO_LARGE ";							
			break;
		case HttpURLConnection.HTTP_REQ_TOO_LONG: 
			s = "HTTP_REQ_TOO_LONG ";							
			break;
		case HttpURLConnection.HTTP_INTERNAL_ERROR: 
			s = "HTTP_INTERNAL_ERROR ";							
			break;
		case HttpURLConnection.HTTP_BAD_GATEWAY: 
			s = "HTTP_BAD_GATEWAY ";							
			break;
		case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: 
			s = "HTTP_GATEWAY_TIMEOUT ";							
			break;
		// The only converter in the class with a side effect: it passes the code to TLTrace.Debug
		// with a %d format before returning RESULT_ERR_UNKNOWN with the number, so an unlisted
		// status such as 401 is both logged and returned.
		default:
			TLTrace.Debug( "++ nResCode = %d", nResCode );
			s = "RESULT_ERR_UNKNOWN( " + nResCode + " )";
			break;
		}
		
		return s;
	}
	
	/**
	 * Most music errors map to one of a few Korean messages, so different codes often show the
	 * same text. MUSIC_SUCCESS (0) and MUSIC_ERROR_SERVER_NOTICE (9003) have no case and return
	 * MUSIC_ERR_UNKNOWN with the number.
	 */
	public static String mc2msg(int nMusicErr) {
		String s;
		
		switch ( nMusicErr ) {
		case MUSIC_ERROR_ERROR:						s = "죄송합니다. 선택하신 곡은 현재 서비스 제공이 되지 않아 이용이 불가합니다.";							break;
		case MUSIC_ERROR_BAD_REQUEST:				s = "죄송합니다, 현재 서버와의 연결에 문제가 발생했습니다. 다시 이용해 주세요.";		break;
		case MUSIC_ERROR_INVALID_PARAM:				s = "죄송합니다, 현재 서버와의 연결에 문제가 발생했습니다. 다시 이용해 주세요.";		break;
		case MUSIC_ERROR_INVALID_PARAM_VALUE:		s = "죄송합니다, 현재 서버와의 연결에 문제가 발생했습니다. 다시 이용해 주세요.";		break;
		case MUSIC_ERROR_NO_CONTENTS:				s = "죄송합니다. 선택하신 곡은 현재 서비스 제공이 되지 않아 이용이 불가합니다."; 	break;
		case MUSIC_ERROR_NOT_COLORING_MEM:			s = "본 서비스는 컬러링 서비스 가입 후 이용이 가능합니다. 114 고객센터 또는 T world 를 통해 컬러링 서비스에 가입하신 후 이용해주세요."; 	break;
		case MUSIC_ERROR_COLORING_MEM_SEARCH_FAIL:	s = "죄송합니다. 현재 서버와의 접속이 원활하지 않아 정상적인 서비스 이용이 불가합니다. 잠시 후 다시 이용해 주세요.";		break;
		case MUSIC_ERROR_INVALID_CONTENTS:			s = "죄송합니다. 선택하신 곡은 현재 서비스 제공이 되지 않아 이용이 불가합니다.";		break;
		case MUSIC_ERROR_NOT_PRICE_FAIL:			s = "죄송합니다. 현재 사용자가 많아 서비스 이용이 불가합니다. 잠시 후 다시 이용해 주세요."; 	break;
		case MUSIC_ERROR_SET_COLORING_INFO_FAIL:	s = "죄송합니다. 현재 서버와의 접속이 원활하지 않아 정상적인 스비스 이용이 불가합니다. 잠시 후 다시 이용해 주세요.";		break;
		case MUSIC_ERROR_SET_COLORING_FAIL:			s = "죄송합니다. 컬러링 설정이 실패하였습니다. ";		break;
		case MUSIC_ERROR_NON_SUPPORT_PRE_RING:		s = "선택하신 컬러링은 미리듣기를 지원하지 않습니다. 다른 컬러링을 선택해 주세요.";		break;
		case MUSIC_ERROR_NON_SUPPORT_PRE_BELL:		s = "죄송합니다. 선택하신 벨소리는 상품이 준비되어 있지 않습니다.";		break;
		case MUSIC_ERROR_OUT_OF_SERVICE:			s = "죄송합니다. 더 나은 서비스를 위하여 시스템 점검 중입니다."; 	break;
		case MUSIC_ERROR_RING_OUT_OF_SERVICE:		s = "죄송합니다. 더 나은 서비스를 위하여 컬러링 시스템 점검 중입니다.";		break;	
		case MUSIC_ERROR_BELL_OUT_OF_SERVICE:		s = "죄송합니다. 더 나은 서비스를 위하여 벨소리 시스템 점검 중입니다.";		break;	
		// These three labels are stacked, so the first two fall through to the third, and 9010,
		// 9020 and 9030 all share one message.
		case MUSIC_ERROR_DB_HANDLE_ERROR:
		case MUSIC_ERROR_DB_ERROR:
		case MUSIC_ERROR_PRE_LISTEN_CONNECT_FAIL:	s = "죄송합니다. 선택하신 곡은 현재 서비스 제공이 되지 않아 이용이 불가합니다.";	break;
		
		default:  
					s = "MUSIC_ERR_UNKNOWN( " + nMusicErr + " )";    	break;
		
		}
		
		return s;
	} 
	
	/**
	 * Each message starts with the code and a dash, for example 9001-TIMEOUT. SHOPPING_SUCCESS (0)
	 * has no case, so it returns SHOPPING_ERR_UNKNOWN( 0 ), and so does any music code passed here
	 * by mistake outside 9000 to 9003 and 9999.
	 */
	public static String sp2msg(int nShoppingErr) {
		String s;
		
		switch ( nShoppingErr ) {
		case SHOPPING_ERROR_ERROR:				s = "9000-기타오류";		break;
		case SHOPPING_TIMEOUT_ERROR:			s = "9001-TIMEOUT";		break;
		case SHOPPING_CONNECTION_ERROR:			s = "9002-연동실패(기타)";		break;
		case SHOPPING_ERR_INVALID_EMAIL:			s = "9003-사용불가 e메일";		break;
		case SHOPPING_SYSTEM_ERROR:				s = "9999-시스템 에러";		break;
		
		default:					s = "SHOPPING_ERR_UNKNOWN( " + nShoppingErr + " )";		break;
		}
		
		return s;
	}
}
