/*
 * Stand-in for the outside network library's Retrofit-style layer: a string sent as UTF-8
 * text/plain (a multipart form value, for example).
 */
package com.bytedance.retrofit2.mime;

import java.nio.charset.StandardCharsets;

public class TypedString extends TypedByteArray {

    public TypedString(String string) {
        super("text/plain; charset=UTF-8", string.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String toString() {
        return "TypedString[" + new String(getBytes(), StandardCharsets.UTF_8) + "]";
    }
}
