/*
 * Defines the base record for every data kind: a table of integer IDs, the valid, cache and copy
 * flags, and an init, dump, copy and clone chain. Subclasses extend that chain by calling the
 * TLData method first and then handling their own fields. A subclass's init sets m_nDataID to one
 * of the ID constants, so getID returns -1 until that init runs. id2str turns an ID into its
 * constant name for the trace lines that dump writes. copy and clone move the ID and flags into
 * another instance and mark that instance as a copy.
 */
package com.skt.skaf.shared.data;

import com.skt.skaf.shared.finals.TLTrace;
import com.skt.skaf.shared.finals.TLUtility;

/**
 * Instances are duplicated with new and copy in clone rather than through Object.clone. A subclass
 * that does not override clone gets back a plain TLData holding only the base fields.
 */
public class TLData implements Cloneable {

    /**
     * The constants are not in numeric order. This one holds 0xFFFF, the largest value in the
     * table, and id2str has its own case for it, so it never reaches the hex fallback.
     */
    public final static int ID_MUSIC_PRE_URL                            = 0xFFFF;
    /**
     * An ID of 0 is a named kind, so id2str(0) returns this constant's name rather than the
     * unknown form, while the starting value of -1 still reports as unknown.
     */
    public final static int ID_SOCIAL_SHOPPING_SUB_CATEGORY             = 0;
    public final static int ID_LOGIN                                    = 0x0100;
    public final static int ID_MEMBER_REG                               = 0x0102;
    public final static int ID_GENRE_MAIN                               = 0x0214;
    public final static int ID_GENRE_LIST                               = 0x0216;
    public final static int ID_VOD_SUB_CATEGORY_LIST                    = 0x0224;
    public final static int ID_VOD_PRODUCT_LIST                         = 0x0226;
    public final static int ID_COMIC_SUB_CATEGORY                       = 0x0234;
    public final static int ID_COMIC_PRODUCT_LIST                       = 0x0236;
    public final static int ID_EBOOK_SUB_CATEGORY                                = 0x0244;
    public final static int ID_MUSIC_SUB_CATEGORY                       = 0x0264;
    public final static int ID_EBOOK_PRODUCT_LIST                       = 0x0266;
    public final static int ID_MUSIC_PRODUCT_LIST                                = 0x0276;
    public final static int ID_PROD_MAIN                                = 0x0284;
    public final static int ID_COMIC_MAIN                               = 0x0294;
    public final static int ID_CATEGORY_MAIN                            = 0x0290;
    public final static int ID_EBOOK_MAIN                                = 0x0296;
    public final static int ID_MUSIC_MAIN                                = 0x0298;
    public final static int ID_VOD_CATEGORY_LIST                        = 0x0292;
    public final static int ID_FEEDBACK_LIST                            = 0x0314;
    public final static int ID_PROD_PREVIEW                             = 0x0326;
    public final static int ID_RATE_REG                                 = 0x0364;
    public final static int ID_FEEDBACK_REG                             = 0x0366;
    public final static int ID_FEEDBACK_VOTE                            = 0x0374;
    public final static int ID_QUESTION                                 = 0x0390;
    public final static int ID_MUSIC_COLOR_PRICE                        = 0x03E8;
    public final static int ID_SEARCH_RECOMMEND                         = 0x0432;
    public final static int ID_SEARCH_LIST                              = 0x0434;
    public final static int ID_MUSIC_COLOR_SETUP                        = 0x044C;
    public final static int ID_MUSIC_COLOR_MEMBER                       = 0x04B0;
    public final static int ID_INTER_DELETE                             = 0x0504;
    public final static int ID_INTER_ADD                                = 0x0506;
    public final static int ID_MUSIC_COLORING_INQUIRY          = 0x0514;
    public final static int ID_INTER_LIST                               = 0x0524;
    public final static int ID_SETTLE                                   = 0x0712;
    public final static int ID_COLORING_PURCHASE                        = 0x0728;
    public final static int ID_COLORING_BELL_SETTLE                     = 0x0730;
    public final static int ID_MUSIC_BELL_PRICE                         = 0x07D0;
    public final static int ID_GIFT_SETTLE                              = 0x0800;
    public final static int ID_MUSIC_BELL_DOWNLOAD                      = 0x0834;
    public final static int ID_CONFIRM_PERSON                           = 0x0902;
    public final static int ID_ALL_SHOPPING_COUPON_BUY_LIST             = 0x2570;
    public final static int ID_MUSIC_BELLRING_PREURL                    = 0x0BB8;
    public final static int ID_MUSIC_SUPPORT_BELLRING                   = 0x0FA0;
    public final static int ID_AGREE_PARENT_1                           = 0x1110;
    public final static int ID_AGREE_PARENT_2                           = 0x1112;
    public final static int ID_NOTICE_DETAIL                    = 0x1204;
    public final static int ID_NOTICE                                   = 0x1220;
    public final static int ID_DOWNLOAD_NOTI                            = 0x1500;
    public final static int ID_MUSIC_SETTLE_SEND                        = 0x1388;
    public final static int ID_MUSIC_DETAIL                                      = 0x2310;
    public final static int ID_EBOOK_DETAIL                        = 0x2324;
    public final static int ID_PROD_DETAIL                                       = 0x2330;
    public final static int ID_VOD_PRODUCT_DETAIL               = 0x2332;
    public final static int ID_COMIC_DETAIL                             = 0x2334;
    public final static int ID_BUY_LIST                                 = 0x2512;
    public final static int ID_BUY_LIST_COUNT                           = 0x2530;
    public final static int ID_ALL_BUY_LIST                                      = 0x2542;
    public final static int ID_SHOPPING_COUPON_BUY_LIST                 = 0x2550;
    public final static int ID_COLORING_BELL_BUY_LIST                             = 0x2702;
    public final static int ID_ALL_COLORING_BELL_BUY_LIST                         = 0x2722;
    public final static int ID_COUPON_LIST                              = 0x4300;
    public final static int ID_COUPON_LIST_MULTI                        = 0x4310;
    public final static int ID_CASH_LIST                                = 0x4500;
    public final static int ID_CASH_CARD_REG                            = 0x4700;
    public final static int ID_CASH_PAY                                 = 0x4600;
    public final static int ID_MUSIC_SETTLE                             = 0x4610;
    public final static int ID_OCB_REG                                  = 0x4810;
    public final static int ID_OCB_DEL                                  = 0x4820;
    public final static int ID_OCB_POINT                                = 0x4830;
    public final static int ID_DEL_BUY_LIST                             = 0x4840;
    public final static int ID_DISCOUNT_MAIN                            = 0x4870;
    public final static int ID_GIFT_CONFIRM                             = 0x4880;
    public final static int ID_RECOMMEND                                = 0x4882;
    public final static int ID_APP_STATS_USE                            = 0x4950;
    public final static int ID_EVENT_AGREE                              = 0x4960;

    public final static int ID_GIFT_COUNT                               = 0x4920;
    public final static int ID_SEND_GIFT_LIST                           = 0x4892;
    public final static int ID_RECEIVE_GIFT_LIST                        = 0x4906;
    public final static int ID_GIFT_RECEIVE                             = 0x4930;
    public final static int ID_GIFT_RECEIVE_COUNT                       = 0x4940;

    public final static int ID_SAMSUNG_MAIN                             = 0x3150;
    public final static int ID_SAMSUNG_MAIN_TABLET                      = 0x3130;
    public final static int ID_SAMSUNG_LIST                             = 0x3210;

    public final static int ID_SESSION_LOGIN                            = 0xFF30;
    public final static int ID_APP_UPDATE_ALARM_UNREG                   = 0x4206;
    public final static int ID_APP_UPDATE_ALARM_UNREG_ALL               = 0x4208;
    public final static int ID_APP_UPDATE_COUNT                         = 0x4210;
    public final static int ID_APP_UPDATE_LIST                          = 0x4214;
    public final static int ID_ALL_APP_UPDATE_LIST                      = 0x4230;
    public final static int ID_IMG                                      = 0xF010;
    public final static int ID_MUSIC_PREVIEW                            = 0xF012;
    public final static int ID_BELL_PURCHASE                            = 0xF060;
    /**
     * This value and ID_SHOPPING_COUPON_PURCHASE_DELETE have no case in id2str, so 0x5020 and
     * 0x5030 print through the default branch in the unknown hex form.
     */
    public final static int ID_COLORING_BELL_PURCHASE_DELETE            = 0x5020;
    public final static int ID_SHOPPING_COUPON_PURCHASE_DELETE          = 0x5030;
    public final static int ID_MAIN_UPDATE                              = 0xF020;

    public final static int ID_PROD_BESTSELLER_MAIN                     = 0xF050;

    /**
     * Shares 0x2334 with ID_COMIC_DETAIL. It cannot have its own case in id2str, because a second
     * case label with the same value would not compile. So id2str returns "ID_COMIC_DETAIL" for
     * it, and getID cannot tell the two kinds apart.
     */
    public final static int ID_COMIC_DETAIL_MORE                        = 0x2334;

    public final static int ID_SEED_APP_VER                             = 0x4010;
    public final static int ID_ADMIN_RECOMMEND_LIST                     = 0x4990;
    public final static int ID_ADMIN_RECOMMEND_PRODUCT_LIST             = 0x4992;
    public final static int ID_MAIN_APP_UPDATE_COUNT                    = 0xFF00;
    public final static int ID_MAIN_NOTICE                              = 0xFF10;
    public final static int ID_MAIN_LOGIN                               = 0xFF20;
    public final static int ID_MAIN_GIFT_COUNT                          = 0xFF40;
    /**
     * TLCheckDeviceInfoData.init assigns this ID, and id2str maps 0x6320 back to
     * "ID_CHECK_DEVICE_INFO".
     */
    public final static int ID_CHECK_DEVICE_INFO                        = 0x6320;

    public final static int ID_BRANDSHOP_MAIN                           = 0x4980;
    public final static int ID_BRANDSHOP_CATAGORY_MAIN                  = 0x4982;
    public final static int ID_BRANDSHOP_PRODUCT_LIST                   = 0x4984;

    public final static int ID_SOCIAL_SHOPPING_LIST                     = 0x9020;
    /**
     * These IDs step by 0x10 from the 0x9020 base, giving 0x9030 for BUY_DETAIL up to 0x9090 for
     * TALK_DEL. All of them stay below the separately listed 0x9100 and 0x9110, so none collide.
     */
    public final static int ID_SOCIAL_SHOPPING_BUY_DETAIL               = 0x9020 + 0x10;
    public final static int ID_SOCIAL_SHOPPING_ECOUPON_DETAIL           = 0x9020 + 0x20;
    public final static int ID_SOCIAL_SHOPPING_TALK_LIST                = 0x9020 + 0x30;
    public final static int ID_SOCIAL_SHOPPING_TALK_REG                 = 0x9020 + 0x40;
    public final static int ID_SOCIAL_SHOPPING_TALK_MODIFY              = 0x9020 + 0x50;
    public final static int ID_SOCIAL_SHOPPING_TALK_REPLE               = 0x9020 + 0x60;
    public final static int ID_SOCIAL_SHOPPING_TALK_DEL                 = 0x9020 + 0x70;
    public final static int ID_SOCIAL_SHOPPING_QUESTION                 = 0x9100;
    public final static int ID_SOCIAL_SHOPPING_BUY_LIST                 = 0x9110;
    public final static int ID_SOCIAL_SHOPPING_SETTLE_CONFIRM           = 0x9201;

    /**
     * Starts at -1, a value no ID constant uses, so an object whose subclass init has not run
     * reports as unknown in id2str and dump. The base init leaves this field unchanged.
     */
    protected int      m_nDataID        = -1;
    /**
     * Cleared by init, set through setValid, and carried unchanged to the target by copy.
     */
    protected boolean  m_bValid        = false;
    /**
     * Cleared by init like m_bValid, and carried to the target by copy.
     */
    protected boolean  m_bCacheData        = false;

    /**
     * False on objects built directly, and set true only by copy on the receiving object, so
     * isCopy tells a clone from its source. init never clears it.
     */
    protected boolean  m_bCopy        = false;

    /**
     * Returns -1 until a subclass init assigns an ID. copy carries the value over to clones.
     */
    public int getID() {
        return m_nDataID;
    }

    public void setValid(boolean bValid) {
        m_bValid = bValid;
    }

    public boolean isValid() {
        return m_bValid;
    }

    public void setCacheData(boolean bCacheData) {
        m_bCacheData = bCacheData;
    }

    public boolean isCacheData() {
        return m_bCacheData;
    }

    public boolean isCopy() {
        return m_bCopy;
    }

    /**
     * Resets only the valid and cache flags and leaves m_nDataID and m_bCopy as they are.
     * Subclasses therefore set their ID after calling this, as TLCheckDeviceInfoData.init does.
     */
    public void init() {
        TLTrace.Debug(">> EPData::init()");

        m_bValid = false;
        m_bCacheData = false;
    }

    /**
     * The garbage collector calls this when it reclaims the object. init is reached through
     * dynamic dispatch, so a subclass override such as TLCheckDeviceInfoData.init, which also
     * resets its strings and ID, runs here rather than only the base reset.
     */
    @Override
    protected void finalize() {
        TLTrace.Debug(">> EPData::finalize()");
        init();
    }

    /**
     * Maps an ID to its constant name with one hand-written case per value. A constant without a
     * case here prints in the unknown hex form. The initial empty string is always replaced,
     * because every branch, including default, assigns str.
     */
    public static String id2str(int nDataID) {
        String str = "";

        switch(nDataID){

        case ID_LOGIN:
            str = "ID_LOGIN";
            break;
        case ID_MEMBER_REG:
            str = "ID_MEMBER_REG";
            break;
        case ID_GENRE_MAIN:
            str = "ID_GENRE_MAIN";
            break;
        case ID_GENRE_LIST:
            str = "ID_GENRE_LIST";
            break;
        case ID_VOD_SUB_CATEGORY_LIST:
            str = "ID_VOD_SUB_CATEGORY_LIST";
            break;
        case ID_VOD_PRODUCT_LIST:
            str = "ID_VOD_PRODUCT_LIST";
            break;
        case ID_COMIC_SUB_CATEGORY:
            str = "ID_COMIC_SUB_CATEGORY";
            break;
        case ID_COMIC_PRODUCT_LIST:
            str = "ID_COMIC_PRODUCT_LIST";
            break;
        case ID_EBOOK_SUB_CATEGORY:
            str = "ID_EBOOK_SUB_CATEGORY";
            break;
        case ID_EBOOK_PRODUCT_LIST:
            str = "ID_EBOOK_PRODUCT_LIST";
            break;
        case ID_MUSIC_SUB_CATEGORY:
            str = "ID_MUSIC_SUB_CATEGORY";
            break;
        case ID_MUSIC_PRODUCT_LIST:
            str = "ID_MUSIC_PRODUCT_LIST";
            break;
        case ID_PROD_MAIN:
            str = "ID_PROD_MAIN";
            break;
        case ID_COMIC_MAIN:
            str = "ID_COMIC_MAIN";
            break;
        case ID_VOD_CATEGORY_LIST:
            str = "ID_VOD_CATEGORY_LIST";
            break;
        case ID_CATEGORY_MAIN:
            str = "ID_CATEGORY_MAIN";
            break;
        case ID_FEEDBACK_LIST:
            str = "ID_FEEDBACK_LIST";
            break;
        case ID_EBOOK_MAIN:
            str = "ID_EBOOK_MAIN";
            break;
        case ID_MUSIC_MAIN:
            str = "ID_MUSIC_MAIN";
            break;
        case ID_PROD_PREVIEW:
            str = "ID_PROD_PREVIEW";
            break;
        case ID_RATE_REG:
            str = "ID_RATE_REG";
            break;
        case ID_FEEDBACK_REG:
            str = "ID_FEEDBACK_REG";
            break;
        case ID_FEEDBACK_VOTE:
            str = "ID_FEEDBACK_VOTE";
            break;
        case ID_QUESTION:
            str = "ID_QUESTION";
            break;
        case ID_MUSIC_COLOR_PRICE:
            str = "ID_MUSIC_COLOR_PRICE";
            break;
        case ID_SEARCH_RECOMMEND:
            str = "ID_SEARCH_RECOMMEND";
            break;
        case ID_SEARCH_LIST:
            str = "ID_SEARCH_LIST";
            break;
        case ID_MUSIC_COLOR_SETUP:
            str = "ID_MUSIC_COLOR_SETUP";
            break;
        case ID_MUSIC_COLOR_MEMBER:
            str = "ID_MUSIC_COLOR_MEMBER";
            break;
        case ID_INTER_DELETE:
            str = "ID_INTER_DELETE";
            break;
        case ID_INTER_ADD:
            str = "ID_INTER_ADD";
            break;
        case ID_MUSIC_COLORING_INQUIRY:
            str = "ID_MUSIC_COLORING_INQUIRY";
            break;
        case ID_INTER_LIST:
            str = "ID_INTER_LIST";
            break;
        case ID_SETTLE:
            str = "ID_SETTLE";
            break;
        case ID_COLORING_PURCHASE:
            str = "ID_COLORING_PURCHASE";
            break;
        case ID_COLORING_BELL_SETTLE:
            str = "ID_COLORING_BELL_SETTLE";
            break;
        case ID_MUSIC_BELL_PRICE:
            str = "ID_MUSIC_BELL_PRICE";
            break;
        case ID_GIFT_SETTLE:
            str = "ID_GIFT_SETTLE";
            break;
        case ID_MUSIC_BELL_DOWNLOAD:
            str = "ID_MUSIC_BELL_DOWNLOAD";
            break;
        case ID_CONFIRM_PERSON:
            str = "ID_CONFIRM_PERSON";
            break;
        case ID_MUSIC_BELLRING_PREURL:
            str = "ID_MUSIC_BELLRING_PREURL";
            break;
        case ID_MUSIC_SUPPORT_BELLRING:
            str = "ID_MUSIC_SUPPORT_BELLRING";
            break;
        case ID_AGREE_PARENT_1:
            str = "ID_AGREE_PARENT_1";
            break;
        case ID_AGREE_PARENT_2:
            str = "ID_AGREE_PARENT_2";
            break;
        case ID_NOTICE_DETAIL:
            str = "ID_NOTICE_DETAIL";
            break;
        case ID_NOTICE:
            str = "ID_NOTICE";
            break;
        case ID_DOWNLOAD_NOTI:
            str = "ID_DOWNLOAD_NOTI";
            break;
        case ID_MUSIC_SETTLE_SEND:
            str = "ID_MUSIC_SETTLE_SEND";
            break;
        case ID_EBOOK_DETAIL:
            str = "ID_EBOOK_DETAIL";
            break;
        case ID_MUSIC_DETAIL:
            str = "ID_MUSIC_DETAIL";
            break;
        case ID_PROD_DETAIL:
            str = "ID_PROD_DETAIL";
            break;
        case ID_VOD_PRODUCT_DETAIL:
            str = "ID_VOD_PRODUCT_DETAIL";
            break;
        case ID_COMIC_DETAIL:
            str = "ID_COMIC_DETAIL";
            break;
        case ID_BUY_LIST:
            str = "ID_BUY_LIST";
            break;
        case ID_BUY_LIST_COUNT:
            str = "ID_BUY_LIST_COUNT";
            break;
        case ID_ALL_BUY_LIST:
            str = "ID_ALL_BUY_LIST";
            break;
        case ID_SHOPPING_COUPON_BUY_LIST:
            str = "ID_SHOPPING_COUPON_BUY_LIST";
            break;
        case ID_ALL_SHOPPING_COUPON_BUY_LIST:
            str = "ID_ALL_SHOPPING_COUPON_BUY_LIST";
            break;
        case ID_COLORING_BELL_BUY_LIST:
            str = "ID_COLORING_BELL_BUY_LIST";
            break;
        case ID_ALL_COLORING_BELL_BUY_LIST:
            str = "ID_ALL_COLORING_BELL_BUY_LIST";
            break;
        case ID_APP_UPDATE_ALARM_UNREG:
            str = "ID_APP_UPDATE_ALARM_UNREG";
            break;
        case ID_APP_UPDATE_ALARM_UNREG_ALL:
            str = "ID_APP_UPDATE_ALARM_UNREG_ALL";
            break;
        case ID_APP_UPDATE_COUNT:
            str = "ID_APP_UPDATE_COUNT";
            break;
        case ID_APP_UPDATE_LIST:
            str = "ID_APP_UPDATE_LIST";
            break;
        case ID_ALL_APP_UPDATE_LIST:
            str = "ID_ALL_APP_UPDATE_LIST";
            break;
        case ID_COUPON_LIST:
            str = "ID_COUPON_LIST";
            break;
        case ID_COUPON_LIST_MULTI:
            str = "ID_COUPON_LIST_MULTI";
            break;
        case ID_CASH_LIST:
            str = "ID_CASH_LIST";
            break;
        case ID_CASH_CARD_REG:
            str = "ID_CASH_CARD_REG";
            break;
        case ID_CASH_PAY:
            str = "ID_CASH_PAY";
            break;
        case ID_MUSIC_SETTLE:
            str = "ID_MUSIC_SETTLE";
            break;
        case ID_OCB_REG:
            str = "ID_OCB_REG";
            break;
        case ID_OCB_DEL:
            str = "ID_OCB_DEL";
            break;
        case ID_OCB_POINT:
            str = "ID_OCB_POINT";
            break;
        case ID_DEL_BUY_LIST:
            str = "ID_DEL_BUY_LIST";
            break;
        case ID_DISCOUNT_MAIN:
            str = "ID_DISCOUNT_MAIN";
            break;
        case ID_GIFT_CONFIRM:
            str = "ID_GIFT_CONFIRM";
            break;
        case ID_RECOMMEND:
            str = "ID_RECOMMEND";
            break;
        case ID_GIFT_COUNT:
            str = "ID_GIFT_COUNT";
            break;
        case ID_RECEIVE_GIFT_LIST:
            str = "ID_RECEIVE_GIFT_LIST";
            break;
        case ID_GIFT_RECEIVE:
            str = "ID_GIFT_RECEIVE";
            break;
        case ID_GIFT_RECEIVE_COUNT:
            str = "ID_GIFT_RECEIVE_COUNT";
            break;
        case ID_APP_STATS_USE:
            str = "ID_APP_STATS_USE";
            break;
        case ID_EVENT_AGREE:
            str = "ID_EVENT_AGREE";
            break;
        case ID_SEND_GIFT_LIST:
            str = "ID_SEND_GIFT_LIST";
            break;
        case ID_SAMSUNG_MAIN:
            str = "ID_SAMSUNG_MAIN";
            break;
        case ID_SAMSUNG_MAIN_TABLET:
            str = "ID_SAMSUNG_MAIN_TABLET";
            break;
        case ID_SAMSUNG_LIST:
            str = "ID_SAMSUNG_LIST";
            break;
        case ID_MUSIC_PREVIEW:
            str = "ID_MUSIC_PREVIEW";
            break;
        case ID_MAIN_APP_UPDATE_COUNT:
            str = "ID_MAIN_APP_UPDATE_COUNT";
            break;
        case ID_BELL_PURCHASE:
            str = "ID_BELL_PURCHASE";
            break;
        case ID_MAIN_UPDATE:
            str = "ID_MAIN_UPDATE";
            break;
        case ID_PROD_BESTSELLER_MAIN:
            str = "ID_PROD_BESTSELLER_MAIN";
            break;
        case ID_SEED_APP_VER:
            str = "ID_SEED_APP_VER";
            break;
        case ID_ADMIN_RECOMMEND_LIST:
            str = "ID_ADMIN_RECOMMEND_LIST";
            break;
        case ID_ADMIN_RECOMMEND_PRODUCT_LIST:
            str = "ID_ADMIN_RECOMMEND_PRODUCT_LIST";
            break;
        case ID_MAIN_NOTICE:
            str = "ID_MAIN_NOTICE";
            break;
        case ID_MAIN_LOGIN:
            str = "ID_MAIN_LOGIN";
            break;
        case ID_MAIN_GIFT_COUNT:
            str = "ID_MAIN_GIFT_COUNT";
            break;
        case ID_IMG:
            str = "ID_IMG";
            break;
        case ID_SESSION_LOGIN:
            str = "ID_SESSION_LOGIN";
            break;
        case ID_CHECK_DEVICE_INFO:
            str = "ID_CHECK_DEVICE_INFO";
            break;

        case ID_BRANDSHOP_MAIN:
            str = "ID_BRANDSHOP_MAIN";
            break;
        case ID_BRANDSHOP_PRODUCT_LIST:
            str = "ID_BRANDSHOP_PRODUCT_LIST";
            break;
        case ID_BRANDSHOP_CATAGORY_MAIN:
            str = "ID_BRANDSHOP_CATAGORY_MAIN";
            break;
        case ID_MUSIC_PRE_URL:
            str = "ID_MUSIC_PRE_URL";
            break;

        case ID_SOCIAL_SHOPPING_LIST:
            str = "ID_SOCIAL_SHOPPING_LIST";
            break;
        case ID_SOCIAL_SHOPPING_BUY_DETAIL:
            str = "ID_SOCIAL_SHOPPING_BUY_DETAIL ";
            break;
        case ID_SOCIAL_SHOPPING_ECOUPON_DETAIL:
            str = "ID_SOCIAL_SHOPPING_ECOUPON_DETAIL";
            break;
        case ID_SOCIAL_SHOPPING_TALK_LIST:
            str = "ID_SOCIAL_SHOPPING_TALK_LIST";
            break;
        case ID_SOCIAL_SHOPPING_TALK_REG:
            str = "ID_SOCIAL_SHOPPING_TALK_REG";
            break;
        case ID_SOCIAL_SHOPPING_TALK_MODIFY:
            str = "ID_SOCIAL_SHOPPING_TALK_MODIFY";
            break;
        case ID_SOCIAL_SHOPPING_TALK_REPLE:
            str = "ID_SOCIAL_SHOPPING_TALK_REPLE";
            break;
        case ID_SOCIAL_SHOPPING_TALK_DEL:
            str = "ID_SOCIAL_SHOPPING_TALK_DEL";
            break;
        case ID_SOCIAL_SHOPPING_QUESTION:
            str = "ID_SOCIAL_SHOPPING_QUESTION";
            break;

        case ID_SOCIAL_SHOPPING_BUY_LIST:
            str = "ID_SOCIAL_SHOPPING_BUY_LIST";
            break;
        case ID_SOCIAL_SHOPPING_SETTLE_CONFIRM:
            str = "ID_SOCIAL_SHOPPING_SETTLE_CONFIRM";
            break;
        // Case 0 comes last but matches like any other, since all case values are distinct and
        // their order does not affect the result.
        case ID_SOCIAL_SHOPPING_SUB_CATEGORY:
            str = "ID_SOCIAL_SHOPPING_SUB_CATEGORY";
            break;

        default:
            // unknown IDs are shown as a 16-bit hex value
            str = "ID_UNKNOWN(";
            // The high byte is nDataID/0x100 and the low byte is nDataID%0x100, each cast to byte
            // and passed to TLUtility.byte2hexstr. For 0x5020 that gives 0x50 and 0x20. Values
            // above 0xFFFF lose their upper bits in the cast: 0x12345/0x100 is 0x123, which
            // becomes the byte 0x23. For the starting ID of -1, integer division gives 0 and the
            // remainder is -1, which the cast keeps as the byte 0xFF.
            str += "   0x" + TLUtility.byte2hexstr((byte)(nDataID/0x100));
            str += TLUtility.byte2hexstr((byte)(nDataID%0x100)) + " )";
            break;
        }

        // Never null or empty for any input, since each branch assigns a non-empty string.
        return str;
    }

    /**
     * Passes an empty prefix; a subclass's dump(String) override still runs through dynamic
     * dispatch.
     */
    public void dump() {
        dump("");
    }

    /**
     * The base lines do not use strTab; only subclass lines, such as those in
     * TLCheckDeviceInfoData, include the prefix. Subclasses call this before printing their own
     * fields, so the base fields appear first.
     */
    public void dump(String strTab) {
        TLTrace.Debug(">> EPData::dump()");
        // Shows the ID as its constant name through id2str, or in the hex unknown form when no
        // case matches, for example -1 before init.
        TLTrace.Debug("++ m_nDataID=%s",id2str(m_nDataID));
        TLTrace.Debug("++ m_bValid=" + m_bValid);
        TLTrace.Debug("++ m_bCacheData=" + m_bCacheData);
        TLTrace.Debug("++ m_bCopy=" + m_bCopy);
    }

    /**
     * Copies from this object into the argument, not the other way round, and subclasses call it
     * from their own copy before copying their fields. The target's m_bCopy is set true whatever
     * this object's flag is, so copying a copy still yields a copy, and the source is left
     * unchanged.
     */
    protected void copy(TLData ePlanetData) {
        TLTrace.Debug(">> EPData::copy()");

        ePlanetData.m_nDataID        = m_nDataID;
        ePlanetData.m_bValid        = m_bValid;
        ePlanetData.m_bCacheData    = m_bCacheData;
        ePlanetData.m_bCopy        = true;
    }

    /**
     * Builds a new TLData and fills it through copy. The result has this object's ID and flags
     * with isCopy true, and none of a subclass's fields unless the subclass overrides clone, as
     * TLCheckDeviceInfoData does.
     */
    @Override
    public TLData clone() {
        TLTrace.Debug(">> EPData::clone()");

        // The new object is not passed through init. copy sets all four base fields, so its ID and
        // flags come from this object rather than from init's defaults.
        TLData ePlanetData = new TLData();
        // Overload resolution picks copy(TLData) here because the argument is typed TLData.
        // Subclass copy methods that take their own type are overloads, not overrides, so they do
        // not run from this call.
        copy(ePlanetData);

        return ePlanetData;
    }
}
