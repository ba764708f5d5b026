// Stand-in for the passport SDK's user record: what a passport login hands back (as h.aY, ae.bg,
// aj.aY, the query objects' user fields) for the SDK to turn into its own user data.
package com.bytedance.sdk.account.user;

import java.util.Collections;
import java.util.Map;

public class AccountUser {
    /** Passport user id (puid); callers read it as {@code b}. */
    public long b;
    private final String screenName;
    private final String avatarUrl;
    private final String mobile;
    private final boolean passwordSet;
    private final String sessionKey;
    private final boolean newUser;
    private final Map<String, String> connects;

    public AccountUser(long userId, String screenName, String avatarUrl, String mobile, boolean passwordSet,
                       String sessionKey, boolean newUser, Map<String, String> connects) {
        this.b = userId;
        this.screenName = screenName;
        this.avatarUrl = avatarUrl;
        this.mobile = mobile;
        this.passwordSet = passwordSet;
        this.sessionKey = sessionKey;
        this.newUser = newUser;
        this.connects = Collections.unmodifiableMap(connects);
    }

    public long getUserId() {
        return b;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /** Bound mobile number, or null. */
    public String getMobile() {
        return mobile;
    }

    public boolean isPasswordSet() {
        return passwordSet;
    }

    /** Session key of the login that produced this record (null when it is not the current session). */
    public String getSessionKey() {
        return sessionKey;
    }

    /** True on the first login of a newly registered account. */
    public boolean isNewUser() {
        return newUser;
    }

    /** Third-party accounts bound to this user: passport platform name -> open id. */
    public Map<String, String> getConnects() {
        return connects;
    }
}
