/*
 * Contract for the two account network calls. Each takes a parameter map and returns LiveData that
 * carries a Resource wrapping the typed response.
 */
package gsdk.impl.account.toutiao;

import androidx.lifecycle.LiveData;

import com.bytedance.ttgame.main.internal.net.Resource;
import com.bytedance.ttgame.module.account.toutiao.account.pojo.LogoutDeviceResponse;

import java.util.HashMap;

public interface AccountRepository {
    LiveData<Resource<RealNameInfoResponse>> queryRealNameInfo(HashMap<String, Object> params);

    LiveData<Resource<LogoutDeviceResponse>> logoutDevice2(HashMap<String, Object> params);
}
