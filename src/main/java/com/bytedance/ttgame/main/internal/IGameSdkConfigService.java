package com.bytedance.ttgame.main.internal;

import android.content.Context;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import java.util.HashMap;

/**
 * The state of the running game session: the player's ids and tokens, how and where they logged
 * in, the role played, and the SDK's version.
 */
public interface IGameSdkConfigService extends IModuleApi {

    void init(Context context);

    boolean isIsSwitchLogout();

    void setIsSwitchLogout(boolean isSwitchLogout);

    boolean isIsExitLogout();

    void setIsExitLogout(boolean isExitLogout);

    boolean isLogoff();

    void setIsLogoff(boolean isLogoff);

    boolean setUniqueId(String uniqueId);

    String getUniqueId();

    String getAccessToken();

    void setAccessToken(String accessToken);

    String getStoreRegion();

    void setStoreRegion(String storeRegion);

    String getTtToken();

    void setTtToken(String ttToken);

    void setAdid(String adidId);

    String getAdid();

    void setAppsFlyerUID(String appsFlyerID);

    String getAppsFlyerUID();

    String getsUniqueIdLast();

    long getsUserId();

    void setsUserId(long userId);

    String getLoginWay();

    void setLoginWay(String loginWay);

    String getUserCreateTime();

    void setUserCreateTime(String userCreateTime);

    boolean getsIsVerify();

    void setsIsVerify(boolean sIsVerify);

    int getAgeType();

    void setAgeType(int ageType);

    void setGMPatchVersion(String gmPathVersion);

    String getGMPatchVersion();

    String getLoginId();

    void setLoginId();

    String getLoginEventSeq();

    void setLoginEventSeq();

    int getUiFlag();

    void setUiFlag(int uiFlag);

    boolean isIsCreateVisitor();

    void setIsCreateVisitor(boolean isCreateVisitor);

    void setLoginType(String loginType);

    String getLoginType();

    long getStartSendLoginCallTime();

    void setStartSendLoginCallTime(long startSendLoginCallTime);

    long getFirstLoginShowTime();

    void setFirstLoginShowTime(long firstLoginShowTime);

    boolean isLogining();

    void setIsLogining(boolean isLogining);

    void resetUserInfo();

    String getGoogleGiftId();

    void setGoogleGiftId(String googleGiftId);

    String getSdkVersion();

    String getGlobalSdkVersion();

    void setBoeHeader(String boeHeader);

    String getBoeHeader();

    String getRoleId();

    String getServerId();

    void setRoleId(String roleId);

    void setServerId(String serverId);

    String getRoleName();

    void setRoleName(String roleName);

    void setPassInfoFromWebview(HashMap<String, Object> map);

    HashMap<String, Object> getPassInfoFromWebview();

    void setLoginPage(String loginPage);

    String getLoginPage();
}
