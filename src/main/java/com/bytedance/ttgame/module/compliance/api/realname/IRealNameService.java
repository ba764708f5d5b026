package com.bytedance.ttgame.module.compliance.api.realname;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.module.compliance.api.realname.callback.IFaceLiveCallback;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.IRealVerifyListener;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.RealNameResult;
import com.bytedance.ttgame.module.compliance.api.realname.pojo.RealNameUserInfoResult;

/**
 * The player's real-name (ID) verification: the verification page or a direct verify with name and
 * ID number, the status and info queries, and the face-liveness check of the verification pages.
 */
public interface IRealNameService extends IModuleApi {

    /** Opens the verification page; extraParams is the entrance type reported with the call. */
    void realNameVerify(Activity activity, int extraParams, IRealNameCallback<RealNameUserInfoResult> callback);

    /** Verifies the given ID number and name directly, without a page. */
    void secondRealNameVerify(Activity activity, String identity, String name, IRealNameCallback<RealNameUserInfoResult> callback);

    /** The logged-in player's verified state and the age the ID gives. */
    void checkRealNameResult(Activity activity, ICallback<RealNameResult> callback);

    /** Whether this player was verified (as last known locally). */
    boolean isVerify();

    /** Asks the server whether the logged-in player is verified. */
    void isVerifyV2(Activity activity, IRealVerifyListener listener);

    /** Whether the game asks for verification and the player has not done it. */
    boolean isNeedPrivateVerify();

    /** Sets the ticket and scene the next face-liveness check runs under. */
    IRealNameService setInfo(String ticket, String scene);

    /** Checks the player's face against the ID (code: ID number, name: real name). */
    void doFaceLive(Activity activity, String code, String name, IFaceLiveCallback callback);
}
