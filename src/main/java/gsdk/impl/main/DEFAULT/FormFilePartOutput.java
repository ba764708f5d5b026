/*
 * Wraps a TypedFile as a multipart part whose disposition carries extra quoted attributes, and
 * hands content, type, length and checksum straight to the wrapped file. The static helpers are
 * shared with ParamsPartOutput. buildContentDisposition escapes the name and each value through
 * escapeValue and checks each key through validateName. Either helper throws
 * IllegalArgumentException on null, CR/LF or malformed names.
 */
package gsdk.impl.main.DEFAULT;

import com.bytedance.retrofit2.mime.TypedFile;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

public class FormFilePartOutput implements TypedOutput {
    private final static char LF = '\n';
    private final static char CR = '\r';

    /**
     * Extra disposition attributes. They appear in the output in the map's iteration order, which
     * for a HashMap is unspecified.
     */
    private final Map<String, String> formFields;
    private final TypedFile file;

    FormFilePartOutput(TypedFile file, Map<String, String> formFields) {
        this.file = file;
        this.formFields = formFields;
    }

    @Override
    public String fileName() {
        // Only the name differs from the wrapped file: the returned string is the file name with
        // the attributes appended.
        return buildContentDisposition(file.fileName(), formFields);
    }

    @Override
    public String mimeType() {
        return file.mimeType();
    }

    @Override
    public long length() {
        return file.length();
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        file.writeTo(out);
    }

    @Override
    public String md5Stub() {
        return file.md5Stub();
    }

    // Escaped name followed by quoted attributes, with the final closing quote left off.
    static String buildContentDisposition(String name, Map<String, String> params) {
        // Tracing name a.log with the single attribute scene=x: the builder holds a.log", then
        // a.log"; scene="x", and the trailing quote is removed to give a.log"; scene="x. With no
        // attributes the result is just the escaped name.
        StringBuilder sb = new StringBuilder(escapeValue(name)).append('"');

        for (Map.Entry<String, String> param : params.entrySet()) {
            sb.append("; ").append(validateName(param.getKey())).append("=\"").append(escapeValue(param.getValue())).append('"');
        }
        // At this point the builder always ends with a quote, so exactly one quote is trimmed; the
        // length check only guards charAt.
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == '"') {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    static String escapeValue(String value) {
        if (value == null) {
            throw new IllegalArgumentException("multipart disposition value is null");
        }
        if (value.indexOf(CR) >= 0 || value.indexOf(LF) >= 0) {
            throw new IllegalArgumentException("multipart disposition value contains CR/LF");
        }
        // Backslashes are doubled before quotes are escaped, so the backslash added for a quote is
        // not doubled again: a"b becomes a\"b.
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /**
     * Returns the name unchanged only when it is non-empty and free of CR, LF, '=', '"' and ';',
     * characters that would break the attribute syntax.
     */
    static String validateName(String name) {
        if (name == null || name.isEmpty()) {
            throw new IllegalArgumentException("multipart disposition attribute name is empty");
        }
        if (name.indexOf(CR) >= 0 || name.indexOf(LF) >= 0 || name.indexOf('=') >= 0 ||
                name.indexOf('\"') >= 0 || name.indexOf(';') >= 0) {
            throw new IllegalArgumentException("multipart disposition attribute name is invalid");
        }
        return name;
    }

}
