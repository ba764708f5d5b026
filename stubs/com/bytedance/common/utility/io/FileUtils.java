/*
 * Stand-in for the common utility library's file helpers (com.bytedance.common.utility.io.FileUtils): the
 * image type a file's first bytes give, and a file copy.
 */
package com.bytedance.common.utility.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    public enum ImageType { JPG, PNG, GIF, UNKNOWN }

    private FileUtils() {
    }

    public static ImageType getImageType(String path) {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(head) < 4) {
                return ImageType.UNKNOWN;
            }
        } catch (IOException | NullPointerException e) {
            return ImageType.UNKNOWN;
        }
        if ((head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8) {
            return ImageType.JPG;
        }
        if ((head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') {
            return ImageType.PNG;
        }
        if (head[0] == 'G' && head[1] == 'I' && head[2] == 'F') {
            return ImageType.GIF;
        }
        return ImageType.UNKNOWN;
    }

    /** Copies src into dir as name; answers whether it succeeded. */
    public static boolean copyFile(String src, String dir, String name) {
        File target = new File(dir, name);
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
