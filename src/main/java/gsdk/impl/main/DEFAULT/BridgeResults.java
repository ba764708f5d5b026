/*
 * Turns a message or a JSON payload into bridge result objects, each public helper fixing a
 * message and a status code.
 */
package gsdk.impl.main.DEFAULT;

import com.bytedance.sdk.bridge.model.b;

import org.json.JSONObject;

public class BridgeResults {

    /**
     * The code picks a factory: 0, 1, -1, -2 and -3 each map to a different b.b_3 call. Every case
     * except 1 gets a fresh empty payload.
     */
    private static b createResult(String resultKey, int code) {
        JSONObject payload = new JSONObject();

        switch (code) {
            case 0:
                return b.b_3.a(resultKey, payload);
            case 1:
                // Code 1 passes the payload first and the message second, the same argument order
                // successResult(JSONObject) uses.
                return b.b_3.a(new JSONObject(), resultKey);
            case -1:
                return b.b_3.c(resultKey, payload);
            case -2:
                return b.b_3.b(resultKey, payload);
            case -3:
                return b.b_3.d(resultKey, payload);
        }
        // Any code outside the five cases yields null; the public helpers only pass those five.
        return null;
    }

    public static b wrapMessage(String message) {
        return createResult(message, 0);
    }

    public static b errorResult() {
        return wrapMessage(BridgeConstants.errorValue);
    }

    /**
     * Skips createResult so the caller's data travels with the error value.
     */
    public static b errorResult(JSONObject data) {
        return b.b_3.a(BridgeConstants.errorValue, data);
    }

    public static b contextMissingResult() {
        return wrapMessage("Context is null");
    }

    public static b successResult(String message) {
        return createResult(message, 1);
    }

    public static b defaultSuccessResult() {
        return successResult(BridgeConstants.successValue);
    }

    public static b successResult(JSONObject data) {
        return b.b_3.a(data, BridgeConstants.successValue);
    }

    public static b failureResult(String message) {
        return createResult(message, -1);
    }

    public static b noPrivilegeResult() {
        return failureResult(BridgeConstants.noPrivilegeValue);
    }

    public static b unavailableResult(String message) {
        return createResult(message, -2);
    }

    public static b rejectedResult(String message) {
        return createResult(message, -3);
    }
}
