package gsdk.impl.account.toutiao;

import android.text.TextUtils;

import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;
import com.bytedance.ttgame.module.database.api.UserInfoData;

/**
 * Holds the logged-in user of the toutiao account module (null when nobody is logged in) and
 * converts between the user handed out (TTUserInfo) and the stored account (UserInfoData).
 */
public class AccountManager {
    private static volatile AccountManager instance;

    private volatile TTUserInfo userInfo;

    public static AccountManager getInstance() {
        if (instance == null) {
            synchronized (AccountManager.class) {
                if (instance == null) {
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    /** The current user, or null. */
    public TTUserInfo getUserInfo() {
        return userInfo;
    }

    /** Makes userInfo the current user; null logs the user out of memory. */
    public void setUserInfo(TTUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /** The user handed out for a stored account; null for null. */
    public TTUserInfo convertUserInfo(UserInfoData data) {
        if (data == null) {
            return null;
        }
        TTUserInfo info = new TTUserInfo();
        info.userId = data.userId;
        info.nickname = data.nickname;
        info.encryptedNickname = data.encryptedNickname;
        info.avatarUrl = data.avatarUrl;
        info.token = data.token;
        info.userType = data.userType;
        info.isVerified = data.isVerified;
        info.mobile = data.mobile;
        info.hasPwd = data.hasPwd;
        info.sdkOpenId = data.sdkOpenId;
        info.accountCode = data.accountCode;
        info.loginTime = data.loginTime;
        info.ttUserId = data.ttUserId;
        return info;
    }

    /** The stored account for a user; null for null. */
    public UserInfoData toUserInfoData(TTUserInfo info) {
        if (info == null) {
            return null;
        }
        UserInfoData data = new UserInfoData();
        data.userId = info.userId;
        data.nickname = info.nickname;
        data.encryptedNickname = info.encryptedNickname;
        data.avatarUrl = info.avatarUrl;
        data.token = info.token;
        data.userType = info.userType;
        data.isVerified = info.isVerified;
        data.mobile = info.mobile;
        data.hasPwd = info.hasPwd;
        data.sdkOpenId = info.sdkOpenId;
        data.accountCode = info.accountCode;
        data.loginTime = info.loginTime;
        data.ttUserId = info.ttUserId;
        return data;
    }

    /**
     * Fills into target what source knows and target lacks (passport id, names, avatar, phone,
     * password flag), so a server answer keeps what an earlier login step learned.
     */
    public void mergeUserInfo(UserInfoData source, UserInfoData target) {
        if (source == null || target == null) {
            return;
        }
        if (target.ttUserId == 0) {
            target.ttUserId = source.ttUserId;
        }
        if (TextUtils.isEmpty(target.nickname)) {
            target.nickname = source.nickname;
        }
        if (TextUtils.isEmpty(target.avatarUrl)) {
            target.avatarUrl = source.avatarUrl;
        }
        if (TextUtils.isEmpty(target.mobile)) {
            target.mobile = source.mobile;
        }
        if (!target.hasPwd) {
            target.hasPwd = source.hasPwd;
        }
    }
}
