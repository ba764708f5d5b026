/*
 * Turns bind and unbind request maps into observable responses for a UI. Each setter stores a map
 * in an input LiveData, and a switchMap on that input calls the repository, so every new map
 * starts a new request and observers of the matching get...Response see its Resource. Primary and
 * secondary bind run the same bindAccount request through separate streams, so the two can be
 * observed independently. The three get...Result holders are plain MutableLiveData returned for
 * callers to fill and observe.
 */
package gsdk.impl.account.toutiao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.UserInfoResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class AccountViewModel extends ViewModel {
    public static ChangeQuickRedirect patchRedirect;
    private final MutableLiveData<HashMap<String, Object>> primaryBindInput = new MutableLiveData<>();
    private final MutableLiveData<HashMap<String, Object>> secondaryBindInput = new MutableLiveData<>();
    private final MutableLiveData<HashMap<String, Object>> unbindInput = new MutableLiveData<>();
    private MutableLiveData<UserInfoResponse> bindResult = new MutableLiveData<>();
    private MutableLiveData<UserInfoResponse> secondaryBindResult = new MutableLiveData<>();
    private MutableLiveData<UserInfoResponse> unbindResult = new MutableLiveData<>();
    /**
     * Fixed to AccountManagementRepository; the switchMap lambdas below read it when an input
     * changes.
     */
    private AccountRepository2 repository = new AccountManagementRepository();

    /**
     * switchMap calls the lambda only while the response LiveData has an active observer, and
     * drops the previous request's LiveData when a new input arrives; a null input maps to
     * EmptyResourceFactory's LiveData instead of a request.
     */
    private LiveData secondaryBindResponse = Transformations.switchMap(secondaryBindInput, input -> {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, "af63c2a79f509431ea000ddd1dfa009c");
        if (proxyResult != null) {
            return (LiveData) proxyResult.result;
        }
        if (input == null) {
            return EmptyResourceFactory.create();
        }

        return repository.bindAccount(input);
    });

    /**
     * Unbind maps are sent unchanged by the repository, unlike the bind streams.
     */
    private LiveData unbindResponse = Transformations.switchMap(unbindInput, input -> {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, "c1aadd997c707d7f5bc111ad481684b6");
        if (proxyResult != null) {
            return (LiveData) proxyResult.result;
        }
        if (input == null) {
            return EmptyResourceFactory.create();
        }
        return repository.unbindAccount(input);
    });

    /**
     * Example: setPrimaryBindInput(map) with an observer attached calls bindAccount(map), which
     * adds new_error_version=1 to that same map before the request.
     */
    private LiveData primaryBindResponse = Transformations.switchMap(primaryBindInput, input -> {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, "48546b03a5e39916090d159dbcc8e515");
        if (proxyResult != null) {
            return (LiveData) proxyResult.result;
        }
        if (input == null) {
            return EmptyResourceFactory.create();
        }

        return repository.bindAccount(input);
    });


    /**
     * setValue requires the main thread; calling it from a background thread throws.
     */
    public void setPrimaryBindInput(HashMap<String, Object> input) {
        if (PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, "7921b69f52f09c6419faac94607ed309") != null) {
            return;
        }
        primaryBindInput.setValue(input);
    }

    public void setSecondaryBindInput(HashMap<String, Object> input) {
        if (PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, "1f490634df7a08167a5554d030e48155") != null) {
            return;
        }
        secondaryBindInput.setValue(input);
    }

    /**
     * Passing null switches the stream to the empty resource rather than sending an unbind.
     */
    public void setUnbindInput(HashMap<String, Object> input) {
        if (PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, "a1688f4a68999e30c9853827f2fedf58") != null) {
            return;
        }
        unbindInput.setValue(input);
    }

    public LiveData<Resource<UserInfoResponse>> getSecondaryBindResponse() {
        return secondaryBindResponse;
    }


    public LiveData<Resource<UserInfoResponse>> getUnbindResponse() {
        return unbindResponse;
    }


    public LiveData<Resource<UserInfoResponse>> getPrimaryBindResponse() {
        return primaryBindResponse;
    }


    public MutableLiveData<UserInfoResponse> getBindResult() {
        return bindResult;
    }

    public MutableLiveData<UserInfoResponse> getSecondaryBindResult() {
        return secondaryBindResult;
    }

    public MutableLiveData<UserInfoResponse> getUnbindResult() {
        return unbindResult;
    }
}
