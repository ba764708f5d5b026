/*
 * A caller submits a UserInfoData through setUserInfo and observes getResult. switchMap turns each
 * submitted value into a fresh request from the SwitchAccountSource. The mapping runs only while
 * getResult has an active observer.
 */
package gsdk.impl.account.toutiao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.bytedance.ttgame.framework.module.util.FlavorUtilKt;
import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.bytedance.ttgame.module.database.api.UserInfoData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Maps each submitted {@link UserInfoData} to the flavor-specific user info request.
 */
public class SwitchAccountViewModel extends ViewModel {
    private final MutableLiveData<UserInfoData> userInfoLiveData;

    private LiveData<Resource<UserInfoResponse>> switchedResult;

    public static ChangeQuickRedirect quickRedirect;

    public SwitchAccountViewModel(SwitchAccountSource repository) {
        userInfoLiveData = new MutableLiveData<>();

        // switchMap detaches the previous request when a new value arrives, so observers see
        // updates only from the latest submitted account.
        switchedResult = Transformations.switchMap(userInfoLiveData, userInfoData -> {
            PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{repository, userInfoData}, null, quickRedirect, true, "47e69afc2801ae9f581f535b40f8d361"); if (patchResult != null) return (LiveData) patchResult.result;
            // A null submission maps to the stream from EmptyResourceFactory instead of a request.
            if(userInfoData == null) {
                return EmptyResourceFactory.create();
            }
            if (FlavorUtilKt.isCnFlavor()) {
                return repository.secondLoginCn2(userInfoData);
            } else {
                return repository.secondLogin(userInfoData);
            }
        });
    }

    public LiveData<Resource<UserInfoResponse>> getResult() {
        return switchedResult;
    }

    public void setUserInfo(UserInfoData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, "70f5b61d5c2b4af560e80ffa20b4df26") != null) return;
        // setValue must be called on the main thread; the value reaches the switchMap only while
        // getResult is observed.
        userInfoLiveData.setValue(data);
    }
}
