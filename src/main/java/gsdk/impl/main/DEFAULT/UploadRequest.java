package gsdk.impl.main.DEFAULT;

import java.io.File;

import org.json.JSONObject;

/** A log file to upload and what is sent with it. */
public class UploadRequest {
    public File file;
    public String logType;
    public String scene;
    public String aid;
    public String deviceId;
    public String processName;
    public JSONObject params;
}
