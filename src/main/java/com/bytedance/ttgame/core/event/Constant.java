/*
 * Holds public string constants that name app lifecycle, permission, initialization and file
 * upload events. A field name and its value can differ: INIT_DID_CALL_BACK holds "init_did_cb". To
 * trace an emitted event, search for the value, not the field name.
 */
package com.bytedance.ttgame.core.event;

public class Constant {
    /**
     * The value "launch_log" is a separate string from APP_LAUNCH's "app_launch", so the two
     * constants are not interchangeable.
     */
    public static final String APP_LOG_LAUNCH_KEY = "launch_log";
    public static final String ACTIVE = "active";

    /**
     * These three phonebook constants form one set: show, allow and forbid each have their own
     * value.
     */
    public static final String GET_CONTACT_SHOW_PERMISSION = "acquire_phonebook_show";
    public static final String GET_CONTACT_ALLOW_PERMISSION = "allow_phonebook";
    public static final String GET_CONTACT_FORBID_PERMISSION = "forbid_phonebook";

    //Memory warning
    public static final String APP_MEMORY_WARNING = "app_MemoryWarning";
    /**
     * The app lifecycle values all share the "app_" prefix followed by a camelCase verb.
     */
    public static final String APP_BE_TERMINATE = "app_beTerminate";
    public static final String APP_ENTER_BACKGROUND = "app_enterBackground";
    public static final String APP_ENTER_FOREGROUND = "app_enterForeground";

    public static final String APP_LAUNCH = "app_launch";

    public static final String END_OF_ATTACH_BASE_CONTEXT = "attach_base_end";

    /**
     * Pay has only an end marker, "init_pay_end", while the channel account step has both a start
     * and an end marker.
     */
    public static final String GSDK_INITI_PAY = "init_pay_end";
    public static final String GSDK_INITI_ACCOUNT_START = "init_channel_start";
    public static final String GSDK_INITI_ACCOUNT_END = "init_channel_end";
    public static final String INIT_START = "init_start";
    public static final String INIT_END = "init_end";
    /**
     * 文件上传-准备阶段
     */
    public static final String GSDK_FILE_UPLOAD_PREPARE = "gsdk_file_upload_prepare";
    /**
     * 文件上传-请求上传阶段
     */
    public static final String GSDK_FILE_UPLOAD_REQUEST = "gsdk_file_upload_request";
    /**
     * 文件上传-上传结果阶段
     */
    public static final String GSDK_FILE_UPLOAD_RESULT = "gsdk_file_upload_result";

    /**
     * 文件上传-上传路由阶段
     */
    public static final String GSDK_FILE_UPLOAD_ROUTE = "gsdk_file_upload_route";

    /**
     *登录环节标识
     */
    public static final String GSDK_LOGIN_ID_GENERATE = "login_id_generate";

    //SDK初始化
    public static final String INIT_DID_CALL = "init_did_call";
    /**
     * The device id flow has three distinct markers: the call, the request callback and the final
     * callback.
     */
    public static final String INIT_DID_REQUEST_CALL_BACK = "init_did_request_cb";
    public static final String INIT_DID_CALL_BACK = "init_did_cb";
    /**
     *initialzation
     */
    public static final String GSDK_INITIALZATION_START = "gsdk_initialization_start";
    /**
     * These pair with GSDK_INITIALZATION_START, so each initialization is expected to end in
     * either success or fail.
     */
    public static final String GSDK_INITIALZATION_SUCCESS = "gsdk_initialization_success";
    public static final String GSDK_INITIALZATION_FAIL = "gsdk_initialization_fail";
}
