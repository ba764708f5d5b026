/*
 * Sends a one-time launch event to the server as a form-encoded POST on a background executor
 * taken from the main internal service. getInstance hands out one shared instance, and
 * sendLaunchReport checks the uploadStarted flag so that every call after the first returns at
 * once. The background task builds its body with buildLaunchParams, writes it, then reads the
 * response to the end and discards it.
 */
package gsdk.impl.account.toutiao;

import com.bytedance.ttgame.library.module_manager.ModuleManager;
import com.bytedance.ttgame.main.internal.IMainInternalService;
import com.bytedance.ttgame.sdk.module.core.internal.ChannelConstants;
import com.bytedance.ttgame.sdk.module.utils.AesCbcUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UploadReporter {
    /**
     * The request URL is GSDK_SERVER_URL followed immediately by this path, so any separator
     * between them must come from the server value.
     */
    private final static String UPLOAD_PATH = "gsdk/private_uploader";

    /**
     * Created lazily by getInstance and null until its first call.
     */
    private static volatile UploadReporter sInstance;

    /**
     * Set on the first sendLaunchReport call and never cleared, so at most one report is attempted
     * per instance, even when the upload fails.
     */
    private boolean uploadStarted;

    private UploadReporter() {
    }

    public static UploadReporter getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (UploadReporter.class) {
                if (sInstance == null) {
                    sInstance = new UploadReporter();
                }
            }
        }
        return sInstance;
    }

    public void sendLaunchReport(boolean isNewInstall, String appId) {
        if (uploadStarted) {
            return;
        }
        // The flag is set before the service lookup, so a missing main service still uses up the
        // single attempt.
        uploadStarted = true;
        IMainInternalService mainService = ModuleManager.INSTANCE.getService(IMainInternalService.class);
        if (mainService != null) {
            // The network call runs on an executor from the main service, so the caller's thread
            // never waits on the connect or read timeouts.
            mainService.getExecutor(0).execute(new Runnable() {
                @Override
                public void run() {
                    // Best-effort launch event; the response is read and discarded, failures are ignored.
                    HttpURLConnection httpConn = null;
                    OutputStream outputStream = null;
                    InputStream inStream = null;
                    try {
                        String server = ChannelConstants.GSDK_SERVER_URL;
                        String urlStr;
                        urlStr = server + UPLOAD_PATH;
                        URL url = new URL(urlStr);
                        httpConn = (HttpURLConnection) url.openConnection();
                        httpConn.setRequestMethod("POST");
                        httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        // Connecting may take up to 10 s (10 * 1000 ms) and each read up to 5 s; a
                        // timeout throws and ends the attempt silently in the catch below.
                        httpConn.setConnectTimeout(10 * 1000);
                        httpConn.setReadTimeout(5 * 1000);
                        httpConn.setDoOutput(true);
                        String params = buildLaunchParams(appId);
                        byte[] paramsBytes = params.getBytes();
                        outputStream = httpConn.getOutputStream();
                        outputStream.write(paramsBytes);
                        // getInputStream sends the request and waits for the response; a status of
                        // 400 or above throws here and is swallowed.
                        inStream = httpConn.getInputStream();
                        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[1024];
                        int len = 0;
                        // Reads the body in 1024-byte chunks until read returns -1 at the end of
                        // the stream; the collected bytes are not used afterwards.
                        while ((len = inStream.read(buffer)) != -1) {
                            outStream.write(buffer, 0, len);
                        }
                        outStream.close();
                        inStream.close();
                    } catch (Throwable e) {
                    } finally {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Throwable ignored) {
                            }
                        }
                        if (inStream != null) {
                            try {
                                inStream.close();
                            } catch (Throwable ignored) {
                            }
                        }
                        if (httpConn != null) {
                            httpConn.disconnect();
                        }
                    }
                }
            });
        }
    }

    /**
     * Produces a body shaped like
     * event_name=launch_native&time=<ts>&os=android&client_code=<encoded>&app_id=<appId>&sign=<encoded>.
     * The time and sign fields both come from the same timestamp string.
     */
    private String buildLaunchParams(String appId) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            long ts = System.currentTimeMillis();
            String timeStamp = String.valueOf(ts);
            stringBuilder.append("event_name").append("=").append("launch_native");
            stringBuilder.append("&");
            stringBuilder.append("time").append("=").append(timeStamp);
            stringBuilder.append("&");
            stringBuilder.append("os").append("=").append("android");
            stringBuilder.append("&");
            stringBuilder.append("client_code").append("=")
                    .append(URLEncoder.encode(ClientInfo.INSTANCE.getClientCode(), "UTF-8"));
            stringBuilder.append("&");
            // app_id is appended as given, without the URL encoding applied to client_code and
            // sign.
            stringBuilder.append("app_id").append("=").append(appId);
            stringBuilder.append("&");
            // The signature is the AES-CBC encrypted timestamp.
            stringBuilder.append("sign").append("=").append(URLEncoder.encode(AesCbcUtils.encrypt(timeStamp), "UTF-8"));
        } catch (Exception e) {
            // On any failure, such as an encryption error, appending stops, so the returned body
            // holds only the pairs written before it.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
