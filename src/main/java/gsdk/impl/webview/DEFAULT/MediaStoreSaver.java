package gsdk.impl.webview.DEFAULT;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.bytedance.ttgame.module.webview.WebViewService;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a file into the shared media store (Android 10 and later) under Pictures/<app name>.
 */
public class MediaStoreSaver {

    /**
     * Copies file into the media store as fileName of that MIME type; with pending true the entry
     * stays hidden until the copy is complete. Answers the saved file's path, or null on failure.
     */
    public static String saveToMediaStore(Context context, File file, String mimeType, String fileName, boolean pending) {
        String appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        String relativePath = Environment.DIRECTORY_PICTURES + File.separator + appName;
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        if (pending) {
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            WebViewService.logUtil.e("MediaStoreSaver", "save failed", e);
            resolver.delete(uri, null, null);
            return null;
        }
        if (pending) {
            ContentValues done = new ContentValues();
            done.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, done, null, null);
        }
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                appName + File.separator + fileName).getPath();
    }
}
