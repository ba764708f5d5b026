/*
 * Stand-in for the outside network library's Retrofit-style layer: a file with a MIME type (which
 * may be null), sent with its own name as the multipart file name.
 */
package com.bytedance.retrofit2.mime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class TypedFile implements TypedInput, TypedOutput {
    private final String mimeType;
    private final File file;

    public TypedFile(String mimeType, File file) {
        if (file == null) {
            throw new NullPointerException("file");
        }
        this.mimeType = mimeType;
        this.file = file;
    }

    @Override
    public String mimeType() {
        return mimeType;
    }

    @Override
    public long length() {
        return file.length();
    }

    @Override
    public String fileName() {
        return file.getName();
    }

    @Override
    public InputStream in() throws IOException {
        return new FileInputStream(file);
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        Files.copy(file.toPath(), out);
    }

    @Override
    public String md5Stub() {
        try {
            return TypedByteArray.md5Hex(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return file.getAbsolutePath() + " (" + mimeType + ")";
    }
}
