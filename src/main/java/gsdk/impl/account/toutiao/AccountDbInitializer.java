package gsdk.impl.account.toutiao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.account.impl.h;
import com.bytedance.ttgame.sdk.module.account.platform.api.Platform;

/**
 * Sets up the account module's passport side once per process and holds the third-party
 * authorizer (AuthorizeServiceImpl) the logins through a platform go through.
 */
public class AccountDbInitializer {
    private static volatile AccountDbInitializer instance;
    private static final ThirdAuthorizer authorizer = new AuthorizeServiceImpl();

    public static AccountDbInitializer getInstance() {
        if (instance == null) {
            synchronized (AccountDbInitializer.class) {
                if (instance == null) {
                    instance = new AccountDbInitializer();
                }
            }
        }
        return instance;
    }

    public static ThirdAuthorizer getAuthorizer() {
        return authorizer;
    }

    /** Hands the app context to the passport SDK and the authorizer. */
    public void init(Context context) {
        h.a(context);
        authorizer.init(context);
    }

    /** Logs in through platform: its authorization, then the passport and account-server steps. */
    public void authorizeLogin(Activity activity, Platform platform, AuthParams authParams, String loginWay, boolean isThirdLogin) {
        authorizer.authorize(activity, platform, authParams, loginWay, isThirdLogin);
    }

    /** An authorization that came back through an activity result. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        authorizer.onActivityResult(requestCode, resultCode, data);
    }
}
