package gsdk.impl.account.toutiao;

import androidx.lifecycle.ViewModel;

/** The login activity's own state: whether a user is logged in, and how the player left a screen. */
public class LoginViewModel extends ViewModel {
    private boolean dyLoginStarted;
    private boolean forceExit;

    public boolean isLoggedIn() {
        return AccountManager.getInstance().getUserInfo() != null;
    }

    /** The Douyin login was chosen on the main screen. */
    public void setDyLoginStarted(boolean started) {
        dyLoginStarted = started;
    }

    /** The phone one-click screen was left for the Douyin login. */
    public void setForceExit(boolean forceExit) {
        this.forceExit = forceExit;
    }
}
