package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.bytedance.sdk.account.api.call.h;
import com.bytedance.sdk.account.platform.x;
import com.bytedance.sdk.account.user.AccountUser;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.api.LoginLogger;
import com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService;
import com.bytedance.ttgame.module.account.toutiao.account.api.TTUserInfo;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.database.api.PassInfoData;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.bytedance.ttgame.sdk.module.account.platform.api.LoginPlatformUtil;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;

import java.util.HashMap;

/**
 * Holds the logged-in user of the toutiao account module (null when nobody is logged in) and
 * converts between the user handed out (TTUserInfo) and the stored account (UserInfoData). It
 * also finishes a login that a passport step started: the passport user is exchanged at the
 * account server for the game account, which becomes the current user and is stored.
 */
public class AccountManager implements AccountActionHandler {
    private static final String TAG = "gsdk_account_manager";

    private static volatile AccountManager instance;

    private volatile TTUserInfo userInfo;

    /** The current user's bound platforms and links, as the user center last loaded them. */
    private volatile BindInfoAndLinkInfoData bindInfoAndLinkInfo = new BindInfoAndLinkInfoData();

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

    /** The user center's cache of the current user's bound platforms and links (never null). */
    public BindInfoAndLinkInfoData getBindInfoAndLinkInfo() {
        return bindInfoAndLinkInfo;
    }

    public void setBindInfoAndLinkInfo(BindInfoAndLinkInfoData data) {
        bindInfoAndLinkInfo = data == null ? new BindInfoAndLinkInfoData() : data;
    }

    /** Forgets the stored account of this user (its history entry). */
    public void removeUser(TTUserInfo info) {
        if (info != null) {
            HistoryAccountLoader.INSTANCE.deleteAccount(info.getUserId(), null);
        }
    }

    /** The stored form of this user. */
    public UserInfoData findUserData(TTUserInfo info) {
        return toUserInfoData(info);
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
        if (target.passInfoData == null) {
            target.passInfoData = source.passInfoData;
        }
    }

    /** The account to store for a login: a copy stamped with the time of this login (seconds). */
    public UserInfoData toStoredUserInfo(UserInfoData data) {
        if (data == null) {
            return null;
        }
        UserInfoData stored = data.clone();
        stored.loginTime = System.currentTimeMillis() / 1000;
        return stored;
    }

    /** Makes data the current user and stores it in the account history. */
    public void saveUserInfo(UserInfoData data) {
        if (data == null) {
            return;
        }
        setUserInfo(convertUserInfo(data));
        new LoginRequestHelper().saveUserInfo(data);
    }

    /** The stored account that replaced saved (a visitor upgraded to a formal account) becomes current. */
    public void updateUserInfo(UserInfoData saved, UserInfoData updated) {
        if (updated == null) {
            return;
        }
        mergeUserInfo(saved, updated);
        saveUserInfo(toStoredUserInfo(updated));
    }

    /** The current user changed (phone, password flag ...): keep it and its stored account. */
    public void updateUserInfo(TTUserInfo info) {
        setUserInfo(info);
        if (info != null) {
            new LoginRequestHelper().saveUserInfo(toUserInfoData(info));
        }
    }

    /** The account data a passport user carries: passport id, names, phone, password flag, session. */
    public UserInfoData convertUserInfo(AccountUser user) {
        if (user == null) {
            return null;
        }
        UserInfoData data = new UserInfoData();
        data.ttUserId = user.getUserId();
        data.nickname = user.getScreenName();
        data.avatarUrl = user.getAvatarUrl();
        data.mobile = user.getMobile();
        data.hasPwd = user.isPasswordSet();
        data.passInfoData = new PassInfoData();
        data.passInfoData.sessionKey = user.getSessionKey();
        return data;
    }

    /** convertUserInfo(user) for a login through platform. */
    public UserInfoData createUserInfoData(AccountUser user, Platform platform) {
        UserInfoData data = convertUserInfo(user);
        if (data != null) {
            data.userType = LoginPlatformUtil.getUserType(platform);
        }
        return data;
    }

    /**
     * The passport callback of a login through platform: a passport user (a(h)) is exchanged at
     * the account server; a passport failure (b(h)) reaches authParams converted.
     */
    @Override
    public x authorize(Activity activity, Platform platform, AuthParams authParams, String loginWay, boolean isThirdLogin) {
        return new x(activity, platform.getPlatformId(), platform.getPlatformName()) {
            @Override
            public void a(h response) {
                fetchUserInfo(activity, platform, authParams, isThirdLogin, createUserInfoData(response.aY, platform), loginWay);
            }

            @Override
            public void b(h response) {
                authParams.onLoginFailed(ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class)
                        .convertPassportErrorToUserInfoResponse(response));
            }
        };
    }

    /**
     * Exchanges the passport login in passportData for the game account (account server login).
     * Success makes the account current and stores it; a refusal reaches onLoginError with the
     * server's code and the passport id; no answer reaches onLoginFailed as a network error.
     */
    public void fetchUserInfo(Activity activity, Platform platform, AuthParams authParams, boolean isThirdLogin,
                              UserInfoData passportData, String loginWay) {
        IGameSdkConfigService config = ModuleManager.INSTANCE.getService(IGameSdkConfigService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_type", LoginPlatformUtil.getUserType(platform));
        params.put("login_id", config.getLoginId());
        params.put("ui_flag", config.getUiFlag());
        params.put("login_way", loginWay == null ? "" : loginWay);
        params.put("is_third_login", isThirdLogin ? 1 : 0);
        if (passportData != null) {
            params.put("tt_user_id", passportData.ttUserId);
            if (passportData.passInfoData != null && passportData.passInfoData.sessionKey != null) {
                params.put("session_key", passportData.passInfoData.sessionKey);
            }
        }
        final long ttUserId = passportData == null ? -1 : passportData.ttUserId;
        final LiveData<Resource<UserInfoResponse>> liveData = new LoginRequestHelper().loginCn2(params);
        liveData.observeForever(new Observer<Resource<UserInfoResponse>>() {
            @Override
            public void onChanged(Resource<UserInfoResponse> resource) {
                if (resource == null || resource.status == Resource.Status.LOADING) {
                    return;
                }
                liveData.removeObserver(this);
                UserInfoResponse response = resource.data;
                if (resource.status == Resource.Status.SUCCESS && response != null && response.isSuccess() && response.data != null) {
                    mergeUserInfo(passportData, response.data);
                    saveUserInfo(response.data);
                    AccountLogReporter.reportLoginSuccess();
                    authParams.onLoginSuccess(response);
                } else if (resource.status == Resource.Status.SUCCESS && response != null) {
                    LoginLogger.d(TAG, "account server refused the login: " + response.code + " " + response.message);
                    authParams.onLoginError(response.code, response.message, ttUserId);
                } else {
                    authParams.onLoginFailed(ModuleManager.INSTANCE.getService(ITTAccountErrorHandleService.class)
                            .getNetworkError().createUserInfoResponse(resource.throwable, resource.requestUrl));
                }
            }
        });
    }
}
