/*
 * Provides a base activity for auth flows, a one-shot static result slot and an immutable
 * AuthResult value type. Subclasses name their flow through getAuthType, and callers read any
 * pending result with takePendingResult.
 */
package gsdk.impl.account.toutiao;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

public abstract class AuthResultActivity extends AppCompatActivity {

    public static String authTypeKey = "auth_type";
    public static String responseSendAuthResultKey = "response_send_auth_result";

    /**
     * Static, so one slot is shared by every instance of every subclass.
     */
    private static String pendingResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public abstract String getAuthType();

    /**
     * Returns the stored result and clears it, so a second call with no new result in between
     * returns null.
     */
    public static String takePendingResult() {
        String result = pendingResult;
        pendingResult = null;
        return result;
    }

    public static class AuthResult implements Serializable {
        final String authCode;
        final AuthStatus status;
        final int errorCode;
        final String errorMessage;

        private AuthResult(AuthStatus status, String authCode, int errorCode, String errorMessage) {
            this.status = status;
            this.authCode = authCode;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        /**
         * success and cancel both carry errorCode -1000 and a null message; only error carries the
         * caller's code and message, and only success carries an auth code.
         */
        static AuthResult success(String authCode) {
            return new AuthResult(AuthStatus.SUCCESS, authCode, -1000, null);
        }

        static AuthResult cancel() {
            return new AuthResult(AuthStatus.CANCEL, null, -1000, null);
        }

        static AuthResult error(int errorCode, String errorMessage) {
            return new AuthResult(AuthStatus.ERROR, null, errorCode, errorMessage);
        }

        public enum AuthStatus {
            SUCCESS, ERROR, CANCEL
        }
    }
}
