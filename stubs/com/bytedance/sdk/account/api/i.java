// Stand-in for the passport SDK's mobile account API (SMS codes, SMS/password/token login,
// passwords, code checks). Answers arrive on the main thread.
package com.bytedance.sdk.account.api;

import com.bytedance.sdk.account.api.call.b;
import com.bytedance.sdk.account.api.callback.BaseCallback;
import com.bytedance.sdk.account.api.callback.ae;
import com.bytedance.sdk.account.mobile.thread.call.aa;
import com.bytedance.sdk.account.mobile.thread.call.j;
import com.bytedance.sdk.account.mobile.thread.call.o;
import com.bytedance.sdk.account.mobile.thread.call.u;
import com.bytedance.sdk.account.mobile.thread.call.w;

import java.util.HashMap;
import java.util.Map;

public interface i {
    /** Whether the account of a mobile has a password. */
    void a(String mobile, String type, ae callback);

    /** Sends an SMS code to the mobile (empty: the current user's mobile); extras "is6Digits"="1" asks for 6 digits. */
    void a(String mobile, int codeType, HashMap<String, String> extras, BaseCallback<b> callback);

    /** Logs in (registering a new mobile) with an SMS code. */
    void a(String mobile, String code, String captcha, o callback);

    /** Logs in with mobile and password. */
    void a(String mobile, String password, String captcha, j callback);

    /** Sets the current user's password, checked by an SMS code sent to the user's mobile. */
    void a(String code, String password, String captcha, com.bytedance.sdk.account.mobile.thread.call.d callback);

    /** Logs in with a passport session token. */
    void a(String token, String redirectType, String info, String captcha, u callback);

    /** Checks an SMS code sent to the current user's mobile. */
    void a(String code, int codeType, boolean needTicket, aa callback);

    /** Checks an SMS code sent to the current user's mobile. */
    void a(String code, int codeType, boolean needTicket, int scene, Map<String, String> extras, aa callback);

    /** Sets the current user's password after a code check. */
    void a(String password, String captcha, w callback);
}
