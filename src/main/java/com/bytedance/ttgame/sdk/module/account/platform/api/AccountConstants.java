/*
 * Holds the account module's shared keys and codes: string keys for passing values such as phone,
 * password and ticket flags, integer codes for bind, unbind, link and panel events, and carrier,
 * timeout and choice values kept as strings. The nested AuthConfig class adds mutable static
 * settings with their starting values, plus a snake_case name string for most of them. Fields of
 * the interface itself are implicitly public static final, so only the AuthConfig fields can
 * change at run time.
 */
package com.bytedance.ttgame.sdk.module.account.platform.api;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;

/**
 * Every field here except ACCOUNT_LOG_OFF_SERVICE_URL is a compile-time constant that callers
 * inline. That one is computed by a service lookup when the interface is first initialized, which
 * reading it triggers, so the URL is fetched once and later changes to the configured value are
 * not seen.
 */
public interface AccountConstants {

    /**
     * 账号登出url
     */
    String ACCOUNT_LOG_OFF_SERVICE_URL = ModuleManager.INSTANCE.getService(IMainInternalService.class).getUrl("account_logout_url");

    /**
     * 注销账号path
     */
    String LOGOFF_ACCOUNT_PATH = "h5/account_logoff";

    /**
     * Event code 8. Together with REALNAME_TYPE and the bind, unbind, link and panel codes below,
     * these ints are all distinct, and each unbind or unlink code is its bind or link code plus
     * one. They share no meaning with the user types in LoginPlatformUtil, where 3 is Toutiao and
     * 4 is Aweme.
     */
    int LOGOUT_TYPE = 8;

    /**
     * 错误code
     */
    String ERROR_CODE = "error_code";

    /**
     * 实名认证
     */
    int REALNAME_TYPE = 7;

    String COUNTDOWN_TIME = "countdown_time";

    String IDENTIFY_ID = "identify_Id";
    String PHONE = "phone";
    String PASSWORD = "password";
    String IS_PWD_LOGIN = "is_pwd_login";
    String IS_SETPASSWORD = "is_setpassword";
    String IS_HAS_PASSWORD = "is_has_password";
    String NEED_TICKET = "need_ticket";
    String VERIFY_FROM_USERCENTER = "verify_from_usercenter";
    String PROTOCOL_FROM_USERCENTER = "protocol_from_usercenter";
    String PROTOCOL_FROM_GAME = "protocol_from_game";
    String FROM_USERCENTER = "from_usercenter";
    String PROTOCOL_INFO = "protocol_info";
    String OPERATE_INFO = "operate_info";
    String VERIFY_TICKET = "verify_ticket";
    String VERIFY_LOGIN = "verify_login";
    String IS_NEED_SHOU_BACK = "is_need_shou_back";
    String SWITCH_ACCOUNT = "is_switch_account";
    /**
     * These two are the names of the AuthConfig flags gsdkFusionUserNoDBDefault and
     * gsdkUserInfoNoDBDefault, which both start as true.
     */
    String GSDK_FUSION_USER_NO_DB_DEFAULT = "gsdk_fusion_user_no_db_default";
    String GSDK_USER_INFO_NO_DB_DEFAULT = "gsdk_user_info_no_db_default";

    /**
     * 是否有UI
     */
    int HAS_UI = 1;
    /**
     * HAS_UI and NO_UI form a 1/0 flag pair, separate from the event codes that reuse 0 and 1.
     */
    int NO_UI = 0;

    // 绑定抖音
    int BIND_DY_TYPE = 1;
    // 解绑抖音
    int UNBIND_DY_TYPE = 2;
    //绑定头条
    int BIND_TT_TYPE = 3;
    //解绑头条
    int UNBIND_TT_TYPE = 4;

    // 绑定huawei
    int BIND_HUAWEI_TYPE = 25;
    // 解绑huawei
    int UNBIND_HUAWEI_TYPE = 26;

    // 绑定taptap
    int BIND_TAPTAP_TYPE = 17;
    // 解绑taptap
    int UNBIND_TAPTAP_TYPE = 18;

    // 绑定手机接入页面
    int BIND_PHONE_TYPE = 0;
    // 变更绑定手机接入页面
    int CHANGE_BIND_PHONE_TYPE = 9;
    //变更关联手机相关
    String MODIFY_LINK_MOBILE = "modify_link_mobile";

    // 退出用户中心
    int CLOSE_USER_CENTER = 10;
    // 关联抖音
    int LINK_DOUYIN = 21;
    // 取消关联抖音
    int UNLINK_DOUYIN = 22;
    // 登录面板被用户关闭
    int PANEL_CLOSED_BY_USER = 19;

    //关联手机
    int LINK_PHONE = 23;
    //取消关联手机
    int UNLINK_PHONE = 24;

    String NEED_DELETE_FIRST_ACCOUNT = "need_delete_first_account";
    /**
     * These are three network type strings; AuthConfig holds three parallel Cm, Cu and Ct app id
     * and key pairs.
     */
    String NET_TYPE_MOBILE = "mobile";
    String NET_TYPE_TELECOM = "telecom";
    String NET_TYPE_UNICOM = "unicom";
    String OPEN_ID = "open_id";
    String DY_AB_VALUE = "dy_ab_value";
    /**
     * These codes are strings, so compare them with equals. "0" and "1" here are not the ints used
     * by NO_UI and HAS_UI.
     */
    String DY_OUT_MORE = "0";
    String DY_IN_MORE_NO_APP = "1";
    String BIND_MOBILE_PUID = "bind_mobile_puid";

    /**
     * This show or not-show choice is likewise a "1"/"0" string, not a boolean or int.
     */
    String ONE_CLICK_SHOW_LOGIN_TYPE = "1";
    String ONE_CLICK_NOT_SHOW_LOGIN_TYPE = "0";
    /**
     * Each timeout holds its second count as a decimal string, e.g. _5S holds "5", so
     * Integer.parseInt yields the seconds.
     */
    String PHONE_ONE_CLICK_REQUEST_TIMEOUT_3S = "3";
    String PHONE_ONE_CLICK_REQUEST_TIMEOUT_4S = "4";
    String PHONE_ONE_CLICK_REQUEST_TIMEOUT_5S = "5";
    String PHONE_ONE_CLICK_REQUEST_TIMEOUT_6S = "6";
    String PHONE_ONE_CLICK_REQUEST_TIMEOUT_7S = "7";

    /**
     * Nested in an interface, this class is implicitly public and static. Its fields are plain
     * public statics with no locking, so each holds one process-wide value that any assignment
     * replaces for every reader.
     */
    class AuthConfig {
        public static String sTaptapPlatformId;
        public static String sTaptapPlatformKey;
        public static String sAwemePlatformId;
        public static String sAwemePlatformKey;
        public static String sToutiaoPlatformId;
        public static String sToutiaoPlatformKey;
        public static String sTaptapPlatformClientToken;
        public static boolean gsdkFusionUserNoDBDefault = true;
        public static boolean gsdkUserInfoNoDBDefault = true;
        public static String loginPriority;
        /**
         * The pattern matches exactly 11 digits: a leading 1, a four-digit group allowed by the
         * alternation, then any six digits. For example, "13812345678" matches via 3\d{3}.
         * "15412345678" fails because [^4\D] is any digit except 4 after the 5.
         */
        public static String phoneNumReg = "^1(?:3\\d{3}|5[^4\\D]\\d{2}|8\\d{3}|7(?:[0-35-9]\\d{2}|4(?:0\\d|1[0-2]|9\\d))|9[0-35-9]\\d{2}|6[2567]\\d{2}|4[579]\\d{2})\\d{6}$";
        /**
         * This starts false. loginPanelCanBeClosed and the aweme and toutiao permission flags take
         * Java's default false, and String settings without an initializer start null.
         */
        public static boolean multiBindStatus = false;
        public static boolean loginPanelCanBeClosed;
        public static String sCmAppId;
        public static String sCuAppId;
        public static String sCtAppId;
        public static String sCmAppKey;
        public static String sCuAppKey;
        public static String sCtAppKey;
        public static boolean awemeUserExternalDataPermission;
        public static boolean awemeVideoCreate;
        public static boolean awemeRelationFollow;
        public static boolean awemeRelationFollowDefaultCheck;
        public static boolean awemeRelationUserFollowPermission;
        public static boolean awemeCardPermission;
        public static boolean awemeFriendListPermission;
        public static boolean awemeVideoListDataPermission;
        public static boolean toutiaoFriendPermission;
        public static String sAoligamePlatformId;

        /**
         * This starts true and is named by IS_NEED_SHOW_TIPS_INFO below.
         */
        public static boolean isNeedShowTipsInfo = true;

        /**
         * These two start as empty strings rather than null like the other id and key fields, so a
         * not-set check must test for emptiness.
         */
        public static String picoAppId = "";
        public static String smsChannelId = "";

        /**
         * From here on, each uppercase field holds the snake_case name of one setting above, e.g.
         * AWEME_PLATFORM_ID for sAwemePlatformId. The CLOUDGAME entries have no matching setting
         * field in this class.
         */
        public static String AWEME_PLATFORM_ID = "aweme_platform_id";
        public static String AWEME_PLATFORM_KEY = "aweme_platform_key";
        public static String AWEME_USER_EXTERNAL_DATA_PERMISSION = "aweme_user_external_data_permission";
        public static String AWEME_VIDEO_CREATE = "aweme_video_create";
        public static String AWEME_RELATION_FOLLOW = "aweme_relation_follow";
        public static String AWEME_RELATION_FOLLOW_DEFAULT_CHECK = "aweme_relation_follow_default_check";
        public static String AWEME_RELATION_USER_FOLLOW_PERMISSION = "aweme_relation_user_follow_permission";
        public static String AWEME_CARD_PERMISSION = "aweme_card_permission";
        public static String AWEME_FRIEND_LIST_PERMISSION = "aweme_friend_list_permission";
        public static String AWEME_VIDEO_LIST_DATA_PERMISSION = "aweme_video_list_data_permission";
        public static String TOUTIAO_PLATFORM_ID = "toutiao_platform_id";
        public static String TOUTIAO_PLATFORM_KEY = "toutiao_platform_key";
        public static String TOUTIAO_FRIEND_PERMISSION = "toutiao_friend_permission";
        public static String AOLIGAME_PLATFORM_ID = "aoligame_platform_id";
        public static String TAPTAP_PLATFORM_ID = "taptap_platform_id";
        public static String TAPTAP_PLATFORM_KEY = "taptap_platform_key";
        public static String TAPTAP_PLATFORM_CLIENT_TOKEN = "taptap_platform_client_token";
        public static String PICO_APP_ID = "pico_app_id";
        public static String CLOUDGAME_PLATFORM_ID = "cloudgame_platform_id";
        public static String CM_APP_ID = "cm_app_id";
        public static String CT_APP_ID = "ct_app_id";
        public static String CU_APP_ID = "cu_app_id";
        public static String CM_APP_KEY = "cm_app_key";
        public static String CT_APP_KEY = "ct_app_key";
        public static String CU_APP_KEY = "cu_app_key";
        public static String LOGIN_PRIORITY = "login_priority";
        //云游戏包名
        public static String CLOUDGAME_PACKAGE_NAME = "cloudgame_package_name";
        public static String CLOUDGAME_AWEME_PLATFORM_ID = "cloudgame_aweme_platform_id";
        public static String CLOUDGAME_AWEME_PLATFORM_ID_SANDBOX = "cloudgame_aweme_platform_id_sandbox";
        public static String IS_NEED_SHOW_TIPS_INFO = "is_need_show_tips_info";
        public static String LOGIN_PANEL_CAN_BE_CLOSED = "login_panel_can_be_closed";
    }
}
