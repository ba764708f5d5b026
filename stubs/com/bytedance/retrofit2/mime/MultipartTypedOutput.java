/*
 * Stand-in for the outside network library's Retrofit-style layer: a multipart/form-data body
 * made of named parts. Each part is written as
 *   --boundary
 *   Content-Disposition: form-data; name="<name>"[; filename="<part.fileName()>"]
 *   Content-Type: <part.mimeType(), or application/octet-stream>
 *   Content-Length: <part.length()>            (when known)
 *   Content-Transfer-Encoding: binary
 *   <blank line><part bytes>
 * and the body ends with --boundary--.
 */
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class MultipartTypedOutput implements TypedOutput {
    private static final byte[] CRLF = "\r\n".getBytes(StandardCharsets.UTF_8);

    private final String boundary = UUID.randomUUID().toString();
    private final List<String> names = new ArrayList<>();
    private final List<TypedOutput> parts = new ArrayList<>();

    public void addPart(String name, TypedOutput body) {
        if (name == null || body == null) {
            throw new NullPointerException("Part name and body must not be null.");
        }
        names.add(name);
        parts.add(body);
    }

    private byte[] partHeader(String name, TypedOutput part) {
        StringBuilder sb = new StringBuilder();
        sb.append("--").append(boundary).append("\r\n");
        sb.append("Content-Disposition: form-data; name=\"").append(name);
        if (part.fileName() != null) {
            sb.append("\"; filename=\"").append(part.fileName());
        }
        sb.append("\"\r\n");
        sb.append("Content-Type: ").append(part.mimeType() != null ? part.mimeType() : "application/octet-stream").append("\r\n");
        if (part.length() != -1) {
            sb.append("Content-Length: ").append(part.length()).append("\r\n");
        }
        sb.append("Content-Transfer-Encoding: binary\r\n\r\n");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private byte[] footer() {
        return ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public String fileName() {
        return null;
    }

    @Override
    public String mimeType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public long length() {
        long total = 0;
        for (int i = 0; i < parts.size(); i++) {
            TypedOutput part = parts.get(i);
            if (part.length() == -1) {
                return -1;
            }
            total += partHeader(names.get(i), part).length + part.length() + CRLF.length;
        }
        return total + footer().length;
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        for (int i = 0; i < parts.size(); i++) {
            TypedOutput part = parts.get(i);
            out.write(partHeader(names.get(i), part));
            part.writeTo(out);
            out.write(CRLF);
        }
        out.write(footer());
    }

    @Override
    public String md5Stub() {
        return null;
    }
}
