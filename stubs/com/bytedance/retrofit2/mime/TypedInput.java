/*
 * Stand-in for the outside network library's Retrofit-style layer: binary data with a MIME type
 * that can be read (a raw response body).
 */
package com.bytedance.retrofit2.mime;

import java.io.IOException;
import java.io.InputStream;

public interface TypedInput {
    String mimeType();

    /** Length in bytes, or -1 if unknown. */
    long length();

    InputStream in() throws IOException;
}
