package com.bytedance.ttgame.module.cloud;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.ttgame.framework.module.util.SpUtil;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.cache.ICacheService;
import com.bytedance.ttgame.main.internal.net.IRetrofitService;
import com.bytedance.ttgame.module.apimonitor.ModuleApiMonitor;
import com.bytedance.ttgame.module.cloud.api.ICloudService;
import com.bytedance.ttgame.module.cloud.api.ICloudServiceCallback;
import com.bytedance.ttgame.module.compliance.api.protocol.LicenseUpdateType;
import com.bytedance.ttgame.module.database.api.RequestCloudDao;
import com.bytedance.ttgame.sdk.module.account.pojo.ProtocolAddressData;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

/**
 * Loads the game's cloud settings from the SDK server (one load at a time; callers arriving while
 * one runs are answered by it) and serves them by key. The protocol addresses fall back on the
 * built-in ones (ProtocolUrlManager) until a load succeeded. Each load compares the protocol
 * versions with the ones the player was last shown: a change marks the update pending
 * ("updateType", which IProtocolService reads), the first versions seen count as agreed.
 */
public class CloudService implements ICloudService {
    static final int STATE_IDLE = 0;
    static final int STATE_LOADING = 1;
    static final int STATE_SUCCESS = 2;
    static final int STATE_FAILED = 3;
    private static final String TAG = "gsdk_cloud_service";
    private static final String KEY_UPDATE_TYPE = "updateType";
    private static final String KEY_PROTOCOL_VERSION = "cloud_protocol_url_version";
    private static final String KEY_POLICY_VERSION = "cloud_policy_url_version";

    public final ModuleApiMonitor moduleApiMonitor = new ModuleApiMonitor();
    private final AtomicInteger requestState = new AtomicInteger(STATE_IDLE);
    private final List<ICloudServiceCallback> waiting = new ArrayList<>();
    private volatile JSONObject cloudData;

    @Override
    public void init() {
        loadCloudInfo();
    }

    @Override
    public void loadCloudInfo() {
        loadCloudInfo(null);
    }

    @Override
    public void loadCloudInfo(ICloudServiceCallback cloudCallback) {
        synchronized (waiting) {
            if (cloudCallback != null) {
                waiting.add(cloudCallback);
            }
            if (!compareAndSetRequestState(STATE_IDLE, STATE_LOADING) && !compareAndSetRequestState(STATE_FAILED, STATE_LOADING)) {
                if (requestState.get() == STATE_SUCCESS) {
                    answer(true);
                }
                return;
            }
        }
        Call<String> call = ModuleManager.INSTANCE.getService(IRetrofitService.class)
                .createNewRetrofit(ChannelConstants.GSDK_SERVER_URL).create(CloudApi.class).fetchCloudConfig(true);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, SsResponse<String> response) {
                JSONObject data = null;
                try {
                    JSONObject body = new JSONObject(response.body());
                    if (body.optInt("code", -1) == 0) {
                        data = body.optJSONObject("data");
                    }
                } catch (Exception e) {
                    Timber.tag(TAG).w(e, "cloud settings not readable");
                }
                loaded(data);
            }

            @Override
            public void onFailure(Call<String> call, Throwable throwable) {
                Timber.tag(TAG).w(throwable, "cloud settings not loaded");
                loaded(null);
            }
        });
    }

    private void loaded(JSONObject data) {
        if (data != null) {
            cloudData = data;
            checkProtocolVersions(data);
        }
        synchronized (waiting) {
            requestState.set(data != null ? STATE_SUCCESS : STATE_FAILED);
            answer(data != null);
        }
    }

    private void answer(boolean success) {
        ProtocolAddressData addresses = new ProtocolAddressData();
        addresses.userAgreementUrl = userProtocolUrl();
        addresses.privacyPolicy = privatePolicyUrl();
        List<ICloudServiceCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        for (ICloudServiceCallback callback : callbacks) {
            if (success) {
                callback.onSuccess(addresses);
            } else {
                callback.onFailed(addresses);
            }
        }
    }

    private void checkProtocolVersions(JSONObject data) {
        Context context = ModuleManager.INSTANCE.getAppContext();
        String protocolVersion = data.optString("protocol_url_version");
        String policyVersion = data.optString("policy_url_version");
        String shownProtocol = SpUtil.getSharedPreferences(KEY_PROTOCOL_VERSION, context, "");
        String shownPolicy = SpUtil.getSharedPreferences(KEY_POLICY_VERSION, context, "");
        boolean protocolChanged = !TextUtils.isEmpty(shownProtocol) && !shownProtocol.equals(protocolVersion);
        boolean policyChanged = !TextUtils.isEmpty(shownPolicy) && !shownPolicy.equals(policyVersion);
        if (protocolChanged || policyChanged) {
            LicenseUpdateType type = protocolChanged && policyChanged ? LicenseUpdateType.ALL
                    : protocolChanged ? LicenseUpdateType.USER_AGREEMENT : LicenseUpdateType.PRIVACY_POLICY;
            SpUtil.setSharedPreferences(KEY_UPDATE_TYPE, type.ordinal(), context);
        }
        SpUtil.setSharedPreferences(KEY_PROTOCOL_VERSION, protocolVersion, context);
        SpUtil.setSharedPreferences(KEY_POLICY_VERSION, policyVersion, context);
    }

    @Override
    public Object fetchValue(String key) {
        JSONObject data = cloudData;
        Object value = data == null ? null : data.opt(key);
        return value == JSONObject.NULL ? null : value;
    }

    @Override
    public boolean isRequestSuccess() {
        return requestState.get() == STATE_SUCCESS;
    }

    @Override
    public boolean compareAndSetRequestState(int compare, int update) {
        return requestState.compareAndSet(compare, update);
    }

    @Override
    public boolean isNoDB() {
        ICacheService cacheService = ModuleManager.INSTANCE.getService(ICacheService.class);
        return cacheService != null && cacheService.optBoolean("gsdk_request_cloud_no_db", false);
    }

    @Override
    public boolean isMigratedSuccess() {
        ICacheService cacheService = ModuleManager.INSTANCE.getService(ICacheService.class);
        Boolean migrated = cacheService == null ? null
                : cacheService.getBoolean("gsdk_cache_repo", "gsdk_request_cloud_migrate_success", false);
        return migrated != null && migrated;
    }

    /** The database module's request_cloud DAOs; none until that module is built. */
    @Override
    public RequestCloudDao getDBDaoImpl() {
        return null;
    }

    @Override
    public RequestCloudDao getLuffyDaoImpl() {
        return null;
    }

    @Override
    public String userProtocolUrl() {
        Object url = fetchValue("protocol_url");
        return url instanceof String && !((String) url).isEmpty() ? (String) url
                : ProtocolUrlManager.userProtocolUrl(ModuleManager.INSTANCE.getAppContext());
    }

    @Override
    public String privatePolicyUrl() {
        Object url = fetchValue("policy_url");
        return url instanceof String && !((String) url).isEmpty() ? (String) url
                : ProtocolUrlManager.privacyProtocolUrl(ModuleManager.INSTANCE.getAppContext());
    }
}
