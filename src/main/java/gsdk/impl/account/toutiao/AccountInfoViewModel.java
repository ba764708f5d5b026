/*
 * Turns platform-type requests into user-info results. Each value passed to requestUserInfo goes
 * into requestTrigger, and switchMap makes resultData follow the LiveData that
 * repository.loadUserInfo returns for that value, dropping the previous source. Nothing loads
 * until resultData has an active observer.
 */
package gsdk.impl.account.toutiao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;

public class AccountInfoViewModel extends ViewModel {
    private LiveData<Resource<UserInfoResponse>> resultData;
    private MutableLiveData<Integer> requestTrigger;

    public AccountInfoViewModel(UserInfoRepository repository) {
        requestTrigger = new MutableLiveData<>();
        resultData = Transformations.switchMap(requestTrigger, version -> repository.loadUserInfo(version));
    }

    public LiveData<Resource<UserInfoResponse>> getResultData() {
        return resultData;
    }

    public void requestUserInfo(int platformType) {
        requestTrigger.setValue(platformType);
    }
}
