/*
 * Supplies an in-memory string, here the JSON parameters, as a plain-text multipart part whose
 * disposition comes from FormFilePartOutput's builder. length and writeTo both encode with the
 * platform default charset, so the declared length matches the bytes written.
 */
package gsdk.impl.main.DEFAULT;

import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class ParamsPartOutput implements TypedOutput {
    private final String content;
    private final String fileName;
    private final Map<String, String> params;

    ParamsPartOutput(String fileName, String content, Map<String, String> params){
        this.fileName = fileName;
        this.params = params;
        // Null content becomes an empty part of length 0.
        this.content = content != null ? content : "";
    }
    @Override
    public String fileName() {
        return FormFilePartOutput.buildContentDisposition(fileName, params);
    }

    @Override
    public String md5Stub() {
        return null;
    }

    @Override
    public long length() {
        // Counts encoded bytes, not characters; multi-byte characters make the two differ.
        return content.getBytes().length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(content.getBytes());
    }

    @Override
    public String mimeType() {
        return "text/plain";
    }
}
