/*
 * Builds, once at class initialization, a static table from fully qualified service interface
 * names to arrays of fully qualified proxy class names. The static block fills the whole table, so
 * it is complete before code outside this class can read it. Everything is stored as strings, so
 * nothing here loads or checks the named classes, and a misspelled or renamed class is not caught
 * when the map is built. Every value array has one element except the IThirdAuthorizeService
 * entry.
 */
package com.bytedance.ttgame.library.module_manager.servicemap;

import java.util.HashMap;
import java.util.Map;

/** Maps service interface class names to the class names of their proxy implementations. */
public class __GSDKServiceMap__ {
    /**
     * Created by its field initializer, which runs before the static block below because it comes
     * first in the class. HashMap.get returns null for an interface name with no entry, so callers
     * get null rather than an empty array.
     */
    public static final Map<String, String[]> serviceMap = new HashMap<>();

    /**
     * The class only carries the static map, so the private constructor keeps it from being
     * instantiated.
     */
    private __GSDKServiceMap__() {
    }

    static {
        // Entries run in key order ignoring case. HashMap keeps no insertion order, so position
        // here only aids reading. Putting a key a second time would replace its earlier array
        // rather than add to it.
        serviceMap.put("com.bytedance.ttgame.main.event.IEventService", new String[]{"com.bytedance.ttgame.core.event.Proxy__EventService"});
        // Interface and proxy packages need not match: this key sits under main.internal.applog
        // while its proxy sits under core.applog. The proxy also spells Applog with a lower-case
        // l, so values must be copied from the proxy class itself.
        serviceMap.put("com.bytedance.ttgame.main.internal.applog.IAppLogService", new String[]{"com.bytedance.ttgame.core.applog.Proxy__ApplogService"});
        serviceMap.put("com.bytedance.ttgame.main.internal.cache.ICacheService", new String[]{"com.bytedance.ttgame.core.cache.Proxy__CacheService"});
        // From the cache entry through the sdkmonitor entry, each main.internal interface resolves
        // to a proxy in a core package, except IMainInternalService and INetworkCommonParam, which
        // stay under main.internal.
        serviceMap.put("com.bytedance.ttgame.main.internal.ICoreInternalService", new String[]{"com.bytedance.ttgame.core.coreservice.Proxy__CoreInternalService"});
        serviceMap.put("com.bytedance.ttgame.main.internal.IGameSdkConfigService", new String[]{"com.bytedance.ttgame.core.gamesdkconfig.Proxy__GameSdkConfigService"});
        serviceMap.put("com.bytedance.ttgame.main.internal.IMainInternalService", new String[]{"com.bytedance.ttgame.main.internal.Proxy__MainInternalService"});
        serviceMap.put("com.bytedance.ttgame.main.internal.INetService", new String[]{"com.bytedance.ttgame.core.net.Proxy__NetService"});
        serviceMap.put("com.bytedance.ttgame.main.internal.lifecycle.ILifecycleService", new String[]{"com.bytedance.ttgame.core.lifecycle.Proxy__LifecycleService"});
        serviceMap.put("com.bytedance.ttgame.main.internal.log.IGLogService", new String[]{"com.bytedance.ttgame.core.log.Proxy__GLogService"});
        serviceMap.put("com.bytedance.ttgame.main.internal.net.INetworkCommonParam", new String[]{"com.bytedance.ttgame.main.internal.net.Proxy__NetworkCommonParam"});
        serviceMap.put("com.bytedance.ttgame.main.internal.net.IRetrofitService", new String[]{"com.bytedance.ttgame.core.net.Proxy__RetrofitService"});
        // Proxy names are not always Proxy__ plus the interface name minus its I. TTHttpApi maps
        // to Proxy__TTHttpApiImpl, and the same holds below for IBdTuringService, IRocketCnApi and
        // IRocketCnMiniApi.
        serviceMap.put("com.bytedance.ttgame.main.internal.net.TTHttpApi", new String[]{"com.bytedance.ttgame.core.net.Proxy__TTHttpApiImpl"});
        serviceMap.put("com.bytedance.ttgame.main.internal.realtime.IRealtimeEventService", new String[]{"com.bytedance.ttgame.core.realtime.Proxy__RealtimeEventService"});
        serviceMap.put("com.bytedance.ttgame.main.internal.sdkmonitor.ISdkMonitorLogService", new String[]{"com.bytedance.ttgame.core.sdkmonitor.Proxy__SdkMonitorLogService"});
        serviceMap.put("com.bytedance.ttgame.main.module.log.api.ILogService", new String[]{"com.bytedance.ttgame.module.log.impl.Proxy__LogService"});
        serviceMap.put("com.bytedance.ttgame.module.abtest.api.IABTestService", new String[]{"com.bytedance.ttgame.module.abtest.impl.Proxy__ABTestService"});
        serviceMap.put("com.bytedance.ttgame.module.account.api.IAccountAppLogTransfer", new String[]{"com.bytedance.ttgame.module.account.Proxy__AccountAppLogTransfer"});
        // IAccountErrorHandleService and the ITTAccountErrorHandleService key below are separate
        // entries with proxies in different packages; a lookup by one never returns the other's
        // proxy.
        serviceMap.put("com.bytedance.ttgame.module.account.api.IAccountErrorHandleService", new String[]{"com.bytedance.ttgame.module.account.channel.toutiao.Proxy__AccountErrorHandleService"});
        serviceMap.put("com.bytedance.ttgame.module.account.link.ILinkService", new String[]{"com.bytedance.ttgame.module.account.link.Proxy__LinkService"});
        serviceMap.put("com.bytedance.ttgame.module.account.passport.IBdTuringService", new String[]{"com.bytedance.ttgame.module.account.passport.Proxy__BdTruingImpl"});
        serviceMap.put("com.bytedance.ttgame.module.account.toutiao.account.api.ITTAccountErrorHandleService", new String[]{"com.bytedance.ttgame.sdk.module.account.utils.Proxy__TTAccountErrorHandleService"});
        // This proxy's fully qualified name starts with the top-level package cloudgame rather
        // than com.bytedance, unlike the ITTCloudGameService proxy on the next line.
        serviceMap.put("com.bytedance.ttgame.module.account.toutiao.account.api.ITTCloudGamePayService", new String[]{"cloudgame.Proxy__TTCloudGamePayService"});
        serviceMap.put("com.bytedance.ttgame.module.account.toutiao.account.api.ITTCloudGameService", new String[]{"com.bytedance.ttgame.channel.cloudgame.Proxy__TTCloudGameService"});
        serviceMap.put("com.bytedance.ttgame.module.cdkey.api.ICDKeyService", new String[]{"com.bytedance.ttgame.module.cdkey.Proxy__CDKeyService"});
        serviceMap.put("com.bytedance.ttgame.module.cloud.api.ICloudService", new String[]{"com.bytedance.ttgame.module.cloud.Proxy__CloudService"});
        // The five compliance entries share one pattern: api.X.IXService maps to
        // impl.X.Proxy__XService, with the same sub-package X in key and proxy.
        serviceMap.put("com.bytedance.ttgame.module.compliance.api.antiaddiction.IAntiAddictionService", new String[]{"com.bytedance.ttgame.module.compliance.impl.antiaddiction.Proxy__AntiAddictionService"});
        serviceMap.put("com.bytedance.ttgame.module.compliance.api.permission.IPermissionService", new String[]{"com.bytedance.ttgame.module.compliance.impl.permission.Proxy__PermissionService"});
        serviceMap.put("com.bytedance.ttgame.module.compliance.api.privacy.IPrivacyService", new String[]{"com.bytedance.ttgame.module.compliance.impl.privacy.Proxy__PrivacyService"});
        serviceMap.put("com.bytedance.ttgame.module.compliance.api.protocol.IProtocolService", new String[]{"com.bytedance.ttgame.module.compliance.impl.protocol.Proxy__ProtocolService"});
        serviceMap.put("com.bytedance.ttgame.module.compliance.api.realname.IRealNameService", new String[]{"com.bytedance.ttgame.module.compliance.impl.realname.Proxy__RealNameService"});
        serviceMap.put("com.bytedance.ttgame.module.crash.api.ICrashService", new String[]{"com.bytedance.ttgame.module.crash.Proxy__CrashService"});
        // All the database keys sit in module.database.api. IDatabaseService's proxy is in
        // module.database, while the other three proxies are in module.database.impl.
        serviceMap.put("com.bytedance.ttgame.module.database.api.IDatabaseService", new String[]{"com.bytedance.ttgame.module.database.Proxy__DatabaseService"});
        serviceMap.put("com.bytedance.ttgame.module.database.api.IFusionUserInfoService", new String[]{"com.bytedance.ttgame.module.database.impl.Proxy__FusionUserInfoService"});
        serviceMap.put("com.bytedance.ttgame.module.database.api.ILuffySettingsService", new String[]{"com.bytedance.ttgame.module.database.impl.Proxy__LuffySettingsService"});
        serviceMap.put("com.bytedance.ttgame.module.database.api.IUserInfoService", new String[]{"com.bytedance.ttgame.module.database.impl.Proxy__UserInfoService"});
        serviceMap.put("com.bytedance.ttgame.module.deeplink.api.IDeeplinkService", new String[]{"com.bytedance.ttgame.module.deeplink.Proxy__DeeplinkService"});
        serviceMap.put("com.bytedance.ttgame.module.fileupload.api.IFileUploadService", new String[]{"com.bytedance.ttgame.module.fileupload.impl.Proxy__FileUploadService"});
        serviceMap.put("com.bytedance.ttgame.module.gameinfo.api.IGameInfoService", new String[]{"com.bytedance.ttgame.module.gameinfo.Proxy__GameInfoService"});
        serviceMap.put("com.bytedance.ttgame.module.gameprotect.api.ISecureService", new String[]{"com.bytedance.ttgame.module.gameprotect.impl.Proxy__SecureService"});
        serviceMap.put("com.bytedance.ttgame.module.godzilla.api.IGodzillaService", new String[]{"com.bytedance.ttgame.module.godzilla.impl.Proxy__GodzillaService"});
        serviceMap.put("com.bytedance.ttgame.module.gpm.api.IGPMService", new String[]{"com.bytedance.ttgame.module.gpm.Proxy__GPMService"});
        serviceMap.put("com.bytedance.ttgame.module.location.api.ILocationService", new String[]{"com.bytedance.ttgame.module.location.impl.Proxy__LocationService"});
        serviceMap.put("com.bytedance.ttgame.module.loccom.api.ILocationCommonService", new String[]{"com.bytedance.ttgame.module.loccom.impl.Proxy__LocationCommonService"});
        serviceMap.put("com.bytedance.ttgame.module.monitor.api.commonmonitor.ICommonMonitorService", new String[]{"com.bytedance.ttgame.module.monitor.impl.commonmonitor.Proxy__CommonMonitorService"});
        serviceMap.put("com.bytedance.ttgame.module.monitor.api.ttnet.ITTNetService", new String[]{"com.bytedance.ttgame.module.monitor.impl.ttnet.Proxy__TTNetService"});
        serviceMap.put("com.bytedance.ttgame.module.netdiagnose.api.INetDiagnoseService", new String[]{"com.bytedance.ttgame.module.netdiagnose.Proxy__NetDiagnoseService"});
        serviceMap.put("com.bytedance.ttgame.module.notice.api.INoticeService", new String[]{"com.bytedance.ttgame.module.notice.Proxy__NoticeService"});
        // Example lookup: get with this key returns an array of length 1 whose element 0 is the
        // Proxy__PayService name. The next key, ITTPayService, returns a different proxy from the
        // same package.
        serviceMap.put("com.bytedance.ttgame.module.pay.api.IPayService", new String[]{"com.bytedance.ttgame.module.pay.Proxy__PayService"});
        serviceMap.put("com.bytedance.ttgame.module.pay.api.ITTPayService", new String[]{"com.bytedance.ttgame.module.pay.Proxy__TTPayService"});
        serviceMap.put("com.bytedance.ttgame.module.rewardvideo.api.IRewardVideoService", new String[]{"com.bytedance.ttgame.module.rewardvideo.impl.Proxy__RewardVideoService"});
        serviceMap.put("com.bytedance.ttgame.module.webview.api.IWebViewService", new String[]{"com.bytedance.ttgame.module.webview.Proxy__WebViewService"});
        // The rocketapi keys resolve into two trees: the account and usercenter proxies live under
        // module, and the two Rocket API interfaces map to channel proxies.
        serviceMap.put("com.bytedance.ttgame.rocketapi.account.IAccountService", new String[]{"com.bytedance.ttgame.module.account.Proxy__AccountService"});
        serviceMap.put("com.bytedance.ttgame.rocketapi.IRocketCnApi", new String[]{"com.bytedance.ttgame.channel.Proxy__BaseCnChannel"});
        serviceMap.put("com.bytedance.ttgame.rocketapi.IRocketCnMiniApi", new String[]{"com.bytedance.ttgame.channel.Proxy__RocketCnMiniChannel"});
        serviceMap.put("com.bytedance.ttgame.rocketapi.usercenter.IUserCenterService", new String[]{"com.bytedance.ttgame.module.usercenter.Proxy__UserCenterService"});
        serviceMap.put("com.bytedance.ttgame.sdk.module.account.api.ITTAccountService", new String[]{"com.bytedance.ttgame.sdk.module.account.Proxy__TTAccountService"});
        // This is the only key with several proxies. The array holds three, one from each
        // sub-package under account.platform, in the order written, so index 0 is the first
        // listed. The array keeps that order even though the map does not.
        serviceMap.put("com.bytedance.ttgame.sdk.module.account.platform.api.IThirdAuthorizeService", new String[]{"com.bytedance.ttgame.sdk.module.account.platform.douyin.Proxy__DouyinAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.onekey.Proxy__OnekeyAuthorizeService", "com.bytedance.ttgame.sdk.module.account.platform.taptap.Proxy__TaptapAuthorizeService"});
    }
}
