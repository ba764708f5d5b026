/*
 * Stand-in for the outside common-utility library's file helper: an image's type read from its
 * first bytes, and a file copied into a directory under a new name.
 */
package com.bytedance.common.utility.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FileUtils {

    public enum ImageType {
        JPG, PNG, GIF, UNKNOWN
    }

    private FileUtils() {
    }

    public static ImageType getImageType(String path) {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(head) < 4) {
                return ImageType.UNKNOWN;
            }
        } catch (IOException e) {
            return ImageType.UNKNOWN;
        }
        if ((head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8) {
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

    /** Copies src to dir/name, creating dir; false when the copy fails. */
    public static boolean copyFile(String src, String dir, String name) {
        try {
            File target = new File(dir, name);
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            Files.copy(new File(src).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
