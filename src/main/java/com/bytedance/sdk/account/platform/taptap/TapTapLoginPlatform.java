/*
 * Adapts the TapTap login SDK to the account platform's authorize interface. authorize first
 * reuses the SDK's current account when its token covers every requested scope; otherwise it
 * starts a scoped login whose callback maps success, failure and cancel onto the caller's
 * AuthorizeCallback. Every successful account passes through deliverAccount, which packs token
 * fields and a serialized account into a Bundle and reports the result to AuthorizeMonitor before
 * calling onSuccess. Each method first passes its arguments to PatchProxy.proxy and returns early
 * when that yields a non-null value.
 */
package com.bytedance.sdk.account.platform.taptap;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.account.platform.api.TapTapAuthApi;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;
import com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse;
import com.bytedance.sdk.account.platform.base.AuthorizeMonitor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;
import com.taptap.sdk.login.AccessToken;
import com.taptap.sdk.login.TapTapAccount;
import com.taptap.sdk.login.TapTapLogin;

import java.util.Set;

public class TapTapLoginPlatform implements TapTapAuthApi {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; the anonymous callback
     * below declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    String clientId;
    String clientSecret;
    int loginType;
    private static final String platformName = "taptap";

    /**
     * Stores the id, secret and login type as given; the Context is not kept and no SDK call
     * happens here.
     */
    public TapTapLoginPlatform(Context ctx, String clientId, String clientSecret, int loginType) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.loginType = loginType;
    }

    /**
     * Sets only the error message before calling onError, and unlike the login failure path
     * reports nothing to AuthorizeMonitor.
     */
    private void reportInitFailure(AuthorizeCallback authorizeCallback) {
        if (PatchProxy.proxy(new Object[]{authorizeCallback}, this, changeQuickRedirect, false, "b4cffce670735146d75c7323c049caa4") != null) {
            return;
        }
        AuthorizeErrorResponse response = new AuthorizeErrorResponse();
        response.errorMessage = "taptap sdk 初始化失败";
        authorizeCallback.onError(response);
    }

    private void deliverAccount(AuthorizeCallback authorizeCallback, TapTapAccount tapTapAccount) {
        if (PatchProxy.proxy(new Object[]{authorizeCallback, tapTapAccount}, this, changeQuickRedirect, false, "d61e968f84a2ed15481da4253d3585c0") != null) {
            return;
        }
        // Builds the Bundle the caller receives in onSuccess, keyed by fixed strings that callers
        // read back.
        Bundle extras = new Bundle();
        AccessToken token = tapTapAccount.getAccessToken();
        extras.putString("access_token", token.getKid());
        extras.putString("kid", token.getKid());
        extras.putString("token_type", token.getTokenType());
        extras.putString("mac_key", token.getMacKey());
        extras.putString("mac_algorithm", token.getMacAlgorithm());
        // original_json carries the whole account as produced by TapTapAccountSerializer, and
        // taptap_version tags the bundle layout as v3.
        extras.putString("original_json", TapTapAccountSerializer.serialize(tapTapAccount));
        extras.putString("taptap_version", "v3");
        // The success is recorded with status 1 and no error fields before the caller is notified,
        // so monitoring sees it even if onSuccess throws.
        AuthorizeMonitor.onAuthorizeResult("taptap", 1, null, null, false, null);
        authorizeCallback.onSuccess(extras);
    }

    @Override // com.bytedance.sdk.account.platform.api.TapTapAuthApi
    public void authorize(Activity activity, Set<String> set, final AuthorizeCallback authorizeCallback) {
        if (PatchProxy.proxy(new Object[]{activity, set, authorizeCallback}, this, changeQuickRedirect, false, "52c1c05f4e4d54c5023064cb1fc3f911") != null) {
            return;
        }
        TapTapAccount account = TapTapLogin.getCurrentTapAccount();
        // A null or empty scope set accepts any account that has a token. For example, requesting
        // {public_profile} against token scopes {public_profile, user_friends} passes containsAll,
        // so the stored account is delivered with no login screen.
        if (account != null && account.getAccessToken() != null && (set == null || set.isEmpty() || account.getAccessToken().getScopes().containsAll(set))) {
            deliverAccount(authorizeCallback, account);
            return;
        }
        TapTapCallback tapTapCallback = new TapTapCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.taptap.sdk.kit.internal.callback.TapTapCallback
            public void onSuccess(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, "fd0caed1d0d506117a6f1a5cf2a3eb32") != null) {
                    return;
                }
                // The SDK result is cast straight to TapTapAccount; any other object type would
                // throw ClassCastException here.
                handleAccount((TapTapAccount) obj);
            }

            public void handleAccount(TapTapAccount tapTapAccount) {
                if (PatchProxy.proxy(new Object[]{tapTapAccount}, this, changeQuickRedirect, false, "8b413f0ef9701f652dcb5f934917a6f9") != null) {
                    return;
                }
                TapTapLoginPlatform.this.deliverAccount(authorizeCallback, tapTapAccount);
            }

            @Override // com.taptap.sdk.kit.internal.callback.TapTapCallback
            public void onFail(TapTapException tapTapException) {
                if (PatchProxy.proxy(new Object[]{tapTapException}, this, changeQuickRedirect, false, "7063041f47eb57f7b0480e88efd32327") != null) {
                    return;
                }
                // Failures use code -1 with the exception's message, and the monitor gets that
                // message joined with errorDetail by a comma.
                AuthorizeErrorResponse response = new AuthorizeErrorResponse(-1, tapTapException.getMessage());
                AuthorizeMonitor.onAuthorizeResult("taptap", 0, response.errorCode, response.errorMessage + ", " + response.errorDetail, false, null);
                authorizeCallback.onError(response);
            }

            @Override // com.taptap.sdk.kit.internal.callback.TapTapCallback
            public void onCancel() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "4934fbb95f6a68034c3b4d4edd68e5ad") != null) {
                    return;
                }
                // Cancellation is still sent through onError, but with code -2 and isCancel set so
                // callers can tell it apart from a failure.
                AuthorizeErrorResponse response = new AuthorizeErrorResponse(-2, "user cancel");
                response.isCancel = true;
                AuthorizeMonitor.onAuthorizeResult("taptap", 0, null, null, true, null);
                authorizeCallback.onError(response);
            }
        };
        // Copies the requested scopes into an array; when none are given, the login asks only for
        // public_profile.
        String[] permissions = null;
        if (set != null && !set.isEmpty()) {
            permissions = new String[set.size()];
            set.toArray(permissions);
        }
        TapTapLogin.loginWithScopes(activity, permissions == null ? new String[]{"public_profile"} : permissions, tapTapCallback);
    }

    @Override // com.bytedance.sdk.account.platform.api.TapTapAuthApi
    public void logout(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "02370b9b65384168d4101a17b331affa") != null) {
            return;
        }
        // Any exception from the SDK logout is caught and logged under this tag, so callers never
        // see a logout failure.
        try {
            TapTapLogin.logout();
        } catch (Exception e) {
            Log.e("TaptapServiceImpl", "logout fail", e);
        }
    }

    /**
     * Holds no resources, so there is nothing to free.
     */
    @Override // com.bytedance.sdk.account.platform.api.TapTapAuthApi
    public void release() {
    }
}
