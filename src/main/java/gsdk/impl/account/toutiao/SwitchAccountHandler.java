/*
 * Holds a user record as LiveData and exposes the repository's load result for it, starting a new
 * load each time setUserInfo posts a value.
 */
package gsdk.impl.account.toutiao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.database.api.UserInfoData;

public class SwitchAccountHandler extends ViewModel {
    private final MutableLiveData pendingLiveData = new MutableLiveData();
    private final MutableLiveData<UserInfoData> userInfoLiveData = new MutableLiveData();
    private LiveData resultLiveData;

    public SwitchAccountHandler(final SwitchAccountRepository repository) {
        // switchMap drops the previous source on each new user, so only the latest user's load
        // reaches getResult observers; a null user maps to an empty resource and no load is made.
        resultLiveData = Transformations.switchMap(userInfoLiveData, input -> {
            if (input == null) {
                return EmptyResourceFactory.create();
            }
            return repository.loadUserInfo(input);
        });

    }

    /**
     * setValue must run on the main thread, and it triggers a new load for observers of getResult.
     */
    public void setUserInfo(UserInfoData data) {
        userInfoLiveData.setValue(data);
    }

    public LiveData<Resource<UserInfoData>> getResult() {
        return resultLiveData;
    }
}
