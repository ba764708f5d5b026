/*
 * Holds login state for the login screens. refresh pushes a flag into refreshTrigger, which
 * switchMap turns into repository.fetchUserInfo results. bindResult and loginResult carry one-off
 * outcomes written by other classes, such as LoginHelper. checkAccountStatus sends a login request
 * and posts its outcome to statusResult; when isCnFlavor is true, it may first offer to bind a
 * guest account.
 */
package gsdk.impl.account.toutiao;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IGameSdkConfigService;
import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.impl.R;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.sdk.module.account.pojo.VisitorStatusResponse;
import com.bytedance.ttgame.sdk.module.ui.BaseDialogCancelable;

import java.util.HashMap;

public class LoginViewModel2 extends ViewModel {
    private LoginRepository repository;
    private MutableLiveData<Boolean> refreshTrigger = new MutableLiveData<>();
    private ResultLiveData<Resource<UserInfoResponse>> userInfoResult;
    private SingleLiveEvent<UserInfoResponse> bindResult = new SingleLiveEvent<UserInfoResponse>();
    private SingleLiveEvent<UserInfoResponse> loginResult = new SingleLiveEvent<>();
    /**
     * Written only with postValue from request observers, so those observers may deliver results
     * from any thread.
     */
    private MutableLiveData<Resource<UserInfoResponse>> statusResult = new MutableLiveData<>();

    /**
     * With this constructor, repository and userInfoResult stay null, so getUserInfoResult and
     * getVisitorStatus both return null.
     */
    public LoginViewModel2() {
    }

    public LoginViewModel2(LoginRepository repository) {
        this.repository = repository;
        // Each refresh value replaces the previous fetchUserInfo source, so observers see only the
        // latest request's result.
        userInfoResult = LiveDataTransformer.switchMap(refreshTrigger, refresh -> this.repository.fetchUserInfo(refresh));
    }

    public SingleLiveEvent<UserInfoResponse> getBindResult() {
        return bindResult;
    }

    public SingleLiveEvent<UserInfoResponse> getLoginResult() {
        return loginResult;
    }

    public void refresh(boolean refresh) {
        refreshTrigger.setValue(refresh);
    }

    public LiveData<Resource<UserInfoResponse>> getUserInfoResult() {
        return userInfoResult;
    }

    /**
     * Builds params from the config service's login id and UI flag plus isCheckStatus, then sends
     * one login request; type is sent only outside the CN flavour. Every result ends up in
     * statusResult, except a successful CN response with code -32006, which opens the bind dialog
     * instead.
     */
    public void checkAccountStatus(Activity activity, int isCheckStatus, int type, String accountId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("login_id",
                ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getLoginId());
        params.put("ui_flag",
                ModuleManager.INSTANCE.getService(IGameSdkConfigService.class).getUiFlag());
        if (FlavorUtilKt.isCnFlavor()) {
            params.put("is_check_visitor", isCheckStatus);
        } else {
            params.put("is_check_bind", isCheckStatus);
            params.put("user_type", type);
        }

        if (FlavorUtilKt.isCnFlavor()) {
            // observeForever needs no lifecycle owner, so every value the request LiveData emits
            // reaches this observer, including non-success ones.
            new LoginRequestHelper().loginCn2(params).observeForever(new Observer() {
                @Override
                public void onChanged(Object o) {
                    this.handleCheckResult((Resource<UserInfoResponse>) o);
                }

                public void handleCheckResult(Resource<UserInfoResponse> resource) {
                    // All four checks must hold. A null resource, any status other than SUCCESS,
                    // missing data, or any other code falls through to statusResult unchanged.
                    if (resource != null && resource.status == Resource.Status.SUCCESS &&
                            resource.data != null &&
                            resource.data.code == -32006) {
                        //返回码为-32006, 当前账号为guest账号, 需要绑定
                        AccountLogReporter
                                .reportAccountBinding(resource.data.data, accountId);

                        // Confirming upgrades the guest account and reports the bind outcome.
                        // Cancelling asks again with isCheckStatus 0 and type 2, so the retried
                        // request sends is_check_visitor 0 and, on this flavour, no user_type.
                        new BaseDialogCancelable(activity).
                                show(activity.getString(R.string.gsdk_account_bind_guest_account_tip),
                                        activity.getString(R.string.gsdk_account_to_link),
                                        activity.getString(R.string.gsdk_account_cancel), () -> {
                                            AccountLogReporter.reportLoginStart();
                                            new LoginRequestHelper().upgradeVisitor()
                                                    .observeForever(new Observer() {
                                                        @Override
                                                        public void onChanged(Object o) {
                                                            handleUnbindResult((Resource<UserInfoResponse>) o);
                                                        }

                                                        public void handleUnbindResult(Resource<UserInfoResponse> resource) {
                                                            // The bind outcome is reported as 1 when the
                                                            // response says success, or as 2 with the server
                                                            // code and message otherwise.
                                                            if (resource != null && resource.status == Resource.Status.SUCCESS && resource.data != null) {
                                                                if (resource.data.isSuccess()) {
                                                                    AccountLogReporter.reportBindFinish(1, null, null);
                                                                } else {
                                                                    AccountLogReporter.reportBindFinish(2, String.valueOf(resource.data.code), resource.message);
                                                                }
                                                            } else {
                                                                // A null resource, a non-success status or missing
                                                                // data is reported as a failure with the fixed code
                                                                // "3000" and no message.
                                                                AccountLogReporter.reportBindFinish(2, "3000", null);
                                                            }
                                                            // The upgrade result is posted whatever its outcome,
                                                            // so statusResult observers see it next.
                                                            statusResult.postValue(resource);
                                                        }
                                                    });
                                        }, () -> {
                                            AccountLogReporter.reportLoginStart();
                                            checkAccountStatus(activity, 0, 2,
                                                    accountId);
                                        });
                        AccountLogReporter.reportGuestBindShow();
                    } else {
                        statusResult.postValue(resource);
                    }
                }
            });
        } else {
            // Outside the CN flavour, the response is forwarded without any code check.
            new LoginRequestHelper().login(params).observeForever(new Observer() {

                @Override
                public void onChanged(Object o) {
                    this.handleBindResult((Resource<UserInfoResponse>) o);
                }

                public void handleBindResult(Resource<UserInfoResponse> resource) {
                    statusResult.postValue(resource);
                }
            });
        }
    }

    public LiveData<Resource<UserInfoResponse>> getStatusResult() {
        return statusResult;
    }

    /**
     * Returns null when no repository was given, so callers must check before observing.
     */
    public LiveData<Resource<VisitorStatusResponse>> getVisitorStatus() {
        if (repository != null) {
            return repository.getVisitorStatus();
        }
        return null;
    }
}
