/*
 * Stand-in for the outside network library's Retrofit-style layer: binary data with a MIME type
 * that can be written (a request body, or a part of a multipart body).
 */
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.OutputStream;

public interface TypedOutput {
    /** File name for a multipart part's Content-Disposition, or null. */
    String fileName();

    String mimeType();

    /** Length in bytes, or -1 if unknown. */
    long length();

    void writeTo(OutputStream out) throws IOException;

    /** Hex MD5 of the content, or null when the output does not give one. */
    String md5Stub();
}
