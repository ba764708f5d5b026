/*
 * Callback that passes back one operation's result type, response, error and extra info.
 */
package gsdk.impl.account.toutiao;

public interface ResultCallback {
    void onResult(int resultType, String response, int errorCode, String errorMsg, String extraInfo);
}
