// Stand-in for the account platform SDK's TapTap account serializer: the account as JSON.
package com.bytedance.sdk.account.platform.taptap;

import com.taptap.sdk.login.AccessToken;
import com.taptap.sdk.login.TapTapAccount;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TapTapAccountSerializer {
    public static String serialize(TapTapAccount account) {
        try {
            JSONObject json = new JSONObject();
            json.put("openid", account.getOpenId());
            json.put("unionid", account.getUnionId());
            json.put("name", account.getName());
            json.put("avatar", account.getAvatar());
            AccessToken token = account.getAccessToken();
            if (token != null) {
                JSONObject tokenJson = new JSONObject();
                tokenJson.put("kid", token.getKid());
                tokenJson.put("token_type", token.getTokenType());
                tokenJson.put("mac_key", token.getMacKey());
                tokenJson.put("mac_algorithm", token.getMacAlgorithm());
                tokenJson.put("scope", new JSONArray(token.getScopes()));
                json.put("access_token", tokenJson);
            }
            return json.toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
