/*
 * Gathers shared constants for the pay package: one currency code, two blocks of snake_case key
 * strings, snake_case step names such as create_order, start_purchase, purchase_success and
 * purchase_fail, a few amount and currency keys, and the int flags 1 and 0 for simulator or not.
 * Every field is a static final compile-time constant, so code that uses one inlines the literal,
 * and a changed value reaches only callers that are recompiled.
 */
package com.bytedance.ttgame.channel.pay;

public class Constant {

    /**
     * The currency code is lowercase, and string comparison is case-sensitive, so "RMB" would not
     * match it.
     */
    public static final String CURRENCY_RMB = "rmb";

    /**
     * In this block each value is the constant's name in lowercase, so the key can be read
     * straight from the identifier.
     */
    public static final String PAY_TYPE = "pay_type";
    public static final String GAME_PRODUCT_ID = "game_product_id";
    public static final String GOODS_TYPE = "goods_type";
    public static final String SERVER_ID = "server_id";
    public static final String ROLE_ID = "role_id";
    public static final String VIP_LEVEL = "vip_level";
    public static final String SCENE = "scene";
    public static final String ORDER_ID = "order_id";
    public static final String PAYMENT_CHANNEL = "payment_channel";
    public static final String PAY_WAY = "pay_way";
    public static final String VERSION_ID = "version_id";
    public static final String RESULT = "result";
    public static final String DURATION = "duration";
    public static final String SCENE_TYPE = "scene_type";
    public static final String PAGE_NAME = "page_name";
    /**
     * GOOD_TYPE ("good_type") and GOODS_TYPE ("goods_type") are two different keys; swapping them
     * changes which key is written.
     */
    public static final String GOOD_TYPE = "good_type";
    public static final String TIMESTAMP = "timestamp";
    public static final String REQUEST_SCENE = "request_scene";
    public static final String PURCHASE_CALL_RESULT = "purchase_call_result";
    public static final String PAYMENT_TYPE = "payment_type";
    public static final String UI_FLAG = "ui_flag";

    /**
     * In this second key block each value is again the lowercased name, except IS_EXTRA_PAY.
     */
    public static final String TYPE = "type";
    public static final String CONTENT = "content";
    public static final String OUTSIDE_ORDER_ID = "outside_order_id";
    public static final String PURCHASE_ID = "purchase_id";
    public static final String GOODS_LIST_CB = "goods_list_cb";
    public static final String PURCHASE_SCENE = "purchase_scene";
    public static final String ERROR_CODE = "error_code";
    public static final String ERROR_G_CODE = "error_g_code";
    public static final String ERROR_MSG = "error_msg";
    public static final String ERROR_EXTRA = "error_extra";
    public static final String DETAIL_CODE = "detail_code";
    public static final String ERROR_G_MSG = "error_g_msg";
    public static final String CHANNEL_PRODUCT_ID = "channel_product_id";
    public static final String IS_JAILBREAK = "is_jailbreak";
    /**
     * The value is "is_replacement_order", not "is_extra_pay", so any match on the literal must
     * use this string.
     */
    public static final String IS_EXTRA_PAY = "is_replacement_order";


    /**
     * Paired steps such as obtain_goods_information, connect_payment_channel and
     * query_commodity_list share a prefix and differ only in the _start or _end suffix.
     */
    public static final String START_CREATE_ORDER = "start_create_order";
    public static final String CREATE_ORDER = "create_order";
    public static final String CREATE_ORDER_FAIL = "create_order_fail";
    public static final String START_PURCHASE = "start_purchase";
    public static final String SIMULATOR_CALL = "simulator_call";
    public static final String SIMULATOR_RESULT = "simulator_result";
    public static final String PURCHASE_SUCCESS = "purchase_success";
    public static final String PURCHASE_FAIL = "purchase_fail";
    public static final String OBTAIN_GOODS_INFORMATION_START = "obtain_goods_information_start";
    public static final String OBTAIN_GOODS_INFORMATION_END = "obtain_goods_information_end";
    public static final String CONNECT_PAYMENT_CHANNEL_START = "connect_payment_channel_start";
    public static final String CONNECT_PAYMENT_CHANNEL_END = "connect_payment_channel_end";
    public static final String QUERY_COMMODITY_LIST_START = "query_commodity_list_start";
    public static final String QUERY_COMMODITY_LIST_END = "query_commodity_list_end";
    public static final String PURCHASE_CALL = "purchase_call";
    public static final String CONFIRM_PAYMENT_CHANNEL = "confirm_payment_channel";
    public static final String USER_COMPLETE_PAYMENT = "user_complete_payment";
    public static final String ANTI_ADDICTION_ALERT = "anti_addiction_alert";
    public static final String ANTI_ADDICTION_KNOWN_CLICK = "anti_addiction_known_click";
    public static final String CASHIER_RETURN_CLICK = "cashier_return_click";
    public static final String GROWTH_DEEPEVENT ="growth_deepevent";
    /**
     * Some values drop part of their name: PAY_AMOUNT is "amount" and PAY_CURRENCY is "currency",
     * while the REAL_PAY_* keys and PAY_VERSION keep the full name.
     */
    public static final String PAY_AMOUNT ="amount";
    public static final String PAY_CURRENCY ="currency";
    public static final String REAL_PAY_CURRENCY ="real_pay_currency";
    public static final String REAL_PAY_AMOUNT ="real_pay_amount";
    public static final String PAY_VERSION ="pay_version";
    /**
     * Name and value are spelled differently: the constant says REGIEN, but the string is
     * "query_store_region_call".
     */
    public static final String QUERY_STORE_REGIEN_CALL ="query_store_region_call";

    /**
     * Only two simulator flag values are defined: 1 when running on a simulator and 0 when not.
     */
    public static final int IS_SIMULATOR = 1;
    public static final int NOT_SIMULATOR = 0;
}
