/*
 * Holds the HTTP status, or -1 after an exception, with the response text or error message.
 */
package gsdk.impl.main.DEFAULT;

public class UploadResult {
    final int code;
    final String body;

    UploadResult(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
