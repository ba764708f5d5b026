/*
 * Sends one log file plus a JSON parameter blob to a given URL as a multipart request and turns
 * the outcome into an UploadResult. uploadFile gets its body from buildRequestBody, which pairs a
 * FormFilePartOutput for the log with a ParamsPartOutput for the JSON. It runs the call
 * synchronously on the calling thread and then drains the response with readAll. Exceptions are
 * folded into the result instead of thrown, so callers see code -1 for any caught failure.
 */
package gsdk.impl.main.DEFAULT;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.mime.MultipartTypedOutput;
import com.bytedance.retrofit2.mime.TypedFile;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedString;
import com.bytedance.ttgame.core.net.TTRetrofitFactory;
import com.bytedance.ttgame.module.fileupload.impl.FileUploadRetrofitService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FileUploadClient {

    FileUploadClient() {
    }

    /**
     * Blocks until the call completes; LogCollectUploader calls it from an executor task. The code
     * is the HTTP status, or -1 with the exception message ("unknown error" when that is null) if
     * building, sending or reading throws an Exception.
     */
    static UploadResult uploadFile(String fullUrl, File logFile, String logType, JSONObject params, String scene, String aid, String deviceId, String processName) {
        try {
            MultipartTypedOutput body = buildRequestBody(logFile, logType, params, scene, aid, deviceId, processName);
            SsResponse<TypedInput> response = TTRetrofitFactory.createCompatibleRetrofit(fullUrl)
                    .create(FileUploadRetrofitService.class)
                    .uploadFiles(fullUrl, body, Collections.emptyList())
                    .execute();
            // A missing response body yields an empty string rather than null. Bytes are decoded
            // with the platform default charset.
            byte[] resBytes = response.body() != null ? readAll(response.body().in()) : new byte[0];
            return new UploadResult(response.code(), new String(resBytes));
        } catch (Exception e) {
            return new UploadResult(-1, (e.getMessage() != null ? e.getMessage() : "unknown error"));
        }
    }

    private static MultipartTypedOutput buildRequestBody(File log, String logType, JSONObject params, String scene, String aid, String deviceId, String processName) {
        MultipartTypedOutput multi = new MultipartTypedOutput();
        multi.addPart("aid", new TypedString(aid));
        multi.addPart("device_id", new TypedString(deviceId));
        multi.addPart("os", new TypedString("Android"));
        // A null process name is sent as "main".
        multi.addPart("process_name", new TypedString(processName != null ? processName : "main"));
        Map<String, String> logFileParams = new HashMap<>();
        logFileParams.put("logtype", logType);
        logFileParams.put("scene", scene);
        // Its value matches the name of the params.txt part added below.
        logFileParams.put("env", "params.txt");
        // The part is keyed by the log's own file name, and FormFilePartOutput appends the three
        // attributes above to that name in its disposition.
        multi.addPart(log.getName(), new FormFilePartOutput(new TypedFile(null, log), logFileParams));
        Map<String, String> headers = new HashMap<>();
        headers.put("filetype", "common_params");
        headers.put("logtype", "env");
        // Null params give a null string here, which ParamsPartOutput turns into an empty part.
        String content = params != null ? params.toString() : null;
        multi.addPart("params.txt", new ParamsPartOutput("params.txt", content, headers));
        return multi;
    }

    /**
     * Reads the stream to its end in 8192-byte chunks and closes it in the finally block, even
     * when a read throws. An empty stream gives a zero-length array.
     */
    private static byte[] readAll(InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] data = new byte[8192];
            while (true) {
                int size = inputStream.read(data);
                if (size == -1) {
                    break;
                }
                outputStream.write(data, 0, size);
            }
            return outputStream.toByteArray();
        } finally {
            inputStream.close();
        }
    }
}
