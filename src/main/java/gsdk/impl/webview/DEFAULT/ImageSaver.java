/*
 * Loads and saves images for the web view. loadDrawable and loadTileImage fetch a URI through
 * Glide and pass the result to a callback or to a tile image view, skipping the work when the
 * activity is finishing or destroyed. saveImage copies a remote image into the device gallery:
 * below API 33 it checks storage permissions first, then runs an AsyncTask that downloads the
 * original-size file with Glide on a background thread and names it from the current time plus a
 * detected extension. On Android 10 and later the file is stored through MediaStoreSaver, and
 * before that it is copied into the public Pictures folder. The outcome reaches SaveResultCallback
 * and an optional toast on the main thread, and most methods first offer their call to PatchProxy,
 * returning its result when one is given.
 */
package gsdk.impl.webview.DEFAULT;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.common.utility.io.FileUtils;
import com.bytedance.ttgame.framework.module.util.PermissionMediator;
import com.bytedance.ttgame.module.webview.R;
import com.bytedance.ttgame.module.webview.WebViewService;
import com.bytedance.ttgame.sdk.module.utils.AppInfoUtil;
import com.ixigua.touchtileimageview.TouchTileImageView;
import com.ixigua.touchtileimageview.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class ImageSaver {
    /**
     * When PatchProxy.proxy returns a non-null result for this redirect, a static method returns
     * that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * file 文件
     * imageName 要保存的图片名
     */
    static File saveImageLegacy(File file, String imageName, Context context, String url) {
        // 3. 保存
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file, imageName, context, url}, null,
                changeQuickRedirect, true, "86b40f18db3ee1db163f5b7f937476fc");
        if (result != null) {
            return (File) result.result;
        }
        // Called from the download task below Android 10; it returns the planned path inside the
        // public Pictures folder.
        return saveFileNormal(file, imageName, context, url);
    }

    static void downloadAndSaveImageUnused(Context context, String url, boolean shouldShowToast,
                                           SaveResultCallback callback) {
        // 1. 下载图片
        if (PatchProxy.proxy(new Object[]{context, url, new Byte(shouldShowToast ? (byte) 1 : (byte) 0), callback},
                null, changeQuickRedirect, true, "74cb9ccd11fc923283684453ba6e4142") != null) {
            return;
        }
        downloadAndSaveImage(context, url, shouldShowToast, callback);
    }

    static boolean isActivityAliveUnused(Activity context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "f8a3ef1c453ccc2f9f29e285ec9d8a97");
        if (result != null) {
            return (Boolean) result.result;
        }
        return isActivityAlive(context);
    }

    /**
     * Receives the save outcome: true with the saved file, or false with null.
     */
    public interface SaveResultCallback {
        void onResult(boolean isSuccess, File file);
    }

    public static void loadDrawable(@NotNull Activity context, @NotNull Uri uri,
                                    int width, int height,
                                    @NotNull DrawableCallback callback, @NotNull Runnable onFailure) {
        if (PatchProxy.proxy(new Object[]{context, uri, new Integer(width), new Integer(height), callback, onFailure},
                null, changeQuickRedirect, true, "bbd7decd9272d3062a5f4c7fab7fd800") != null) {
            return;
        }
        // Glide refuses to start loads for a destroyed activity, so a dead activity ends the call
        // silently, and neither callback nor onFailure runs.
        if (!isActivityAlive(context)) {
            return;
        }
        // overrideOf asks Glide to size the decoded drawable to width by height pixels instead of
        // the image's own dimensions.
        Glide.with(context)
                .load(uri)
                .apply(RequestOptions.overrideOf(width, height))
                .into(new SimpleTarget<Drawable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        if (PatchProxy.proxy(new Object[]{drawable, transition}, this, changeQuickRedirect, false,
                                "3ad2f2e9a5737b6d632490a8e9fc0a45") != null) {
                            return;
                        }
                        showDrawable(drawable, transition);
                    }

                    private void showDrawable(Drawable drawable, Transition<? super Drawable> transition) {
                        if (PatchProxy.proxy(new Object[]{drawable, transition}, this, changeQuickRedirect, false,
                                "d162c2dff420d5fcebb84134e90673ae") != null) {
                            return;
                        }
                        callback.onDrawableLoaded(drawable);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        if (PatchProxy.proxy(new Object[]{errorDrawable}, this, changeQuickRedirect, false,
                                "967bad64560620518c3fdd252ccf1d25") != null) {
                            return;
                        }
                        // The error drawable is not passed on; failure is reported only by running
                        // onFailure.
                        super.onLoadFailed(errorDrawable);
                        onFailure.run();
                    }
                });
    }

    /**
     * Called from Glide's target callback once the drawable is ready.
     */
    public interface DrawableCallback {
        void onDrawableLoaded(@Nullable Drawable drawable);
    }
    @SuppressLint("CheckResult")
    public static void loadTileImage(@NotNull Activity activity, @NotNull Uri imageUri,
                                     @NotNull TouchTileImageView imageView) {
        if (PatchProxy.proxy(new Object[]{activity, imageUri, imageView}, null, changeQuickRedirect, true,
                "13d6b038cb3ce02ed8fe7cb8a3bb0149") != null) {
            return;
        }
        if (!isActivityAlive(activity)) {
            return;
        }
        // downloadOnly makes Glide deliver the cached source file instead of a decoded bitmap, so
        // the tile view is given a file.
        Glide.with(activity)
                .downloadOnly()
                .load(imageUri)
                .into(new SimpleTarget<File>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                        if (PatchProxy.proxy(new Object[]{file, transition}, this, changeQuickRedirect, false,
                                "b2a75707e82a76ef3cd26e98ced28c9c") != null) {
                            return;
                        }
                        showFile(file, transition);
                    }

                    private void showFile(@NotNull File file, @Nullable Transition<? super File> transition) {
                        if (PatchProxy.proxy(new Object[]{file, transition}, this, changeQuickRedirect, false,
                                "ec18b62eccd7f685feb5af679e8c65ed") != null) {
                            return;
                        }
                        // check again
                        if (!isActivityAlive(activity)) {
                            return;
                        }
                        // The object handed to the view opens a new stream on the downloaded file
                        // each time a() is called, returning null if the file is gone, and its b()
                        // does nothing.
                        imageView.setImageFile(new h() {

                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public InputStream a() {
                                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                                        false, "49febe6928b23d889088402d9d989649");
                                if (result != null) {
                                    return (InputStream) result.result;
                                }
                                try {
                                    return new FileInputStream(file);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                    return null;
                                }
                            }

                            @Override
                            public void b() {
                            }
                        });
                    }
                });
    }

    /**
     * Null and finishing activities count as dead, and from API 17, where isDestroyed exists, so
     * do destroyed ones; below API 17 any activity that is not finishing counts as alive.
     */
    private static boolean isActivityAlive(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true,
                "d66468be0cc163312847f5b351ec6edc");
        if (result != null) {
            return (Boolean) result.result;
        }
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        return Build.VERSION.SDK_INT < 17 || !activity.isDestroyed();
    }


    /**
     * 根据大图的后缀来得到图片的真实后缀
     *
     * @param fullImagePath 大图路径
     * @param picUrl 大图地址
     */
    public static String getImageExtension(String fullImagePath, String picUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fullImagePath, picUrl}, null, changeQuickRedirect,
                true, "ae056239570297a80ce6f7249f0abc15");
        if (result != null) {
            return (String) result.result;
        }
        String extension = ".jpg";
        if (picUrl == null && fullImagePath == null) {
            return ".jpg";
        }
        try {
            // The file's content decides first, through FileUtils.getImageType on the downloaded
            // path; only an UNKNOWN type goes on to look at the URL.
            FileUtils.ImageType imageType = FileUtils.getImageType(fullImagePath);
            if (FileUtils.ImageType.JPG == imageType) {
                extension = ".jpg";
            } else if (FileUtils.ImageType.PNG == imageType) {
                extension = ".png";
            } else if (FileUtils.ImageType.GIF == imageType) {
                extension = ".gif";
            } else {
                extension = ".jpg";
            }

            if (FileUtils.ImageType.UNKNOWN.equals(imageType)) {
                Uri imageUri = Uri.parse(picUrl);
                String fileName = imageUri.getPath();
                if (fileName == null) {
                    return extension;
                }
                int idx = fileName.lastIndexOf('.');
                // idx > 0 rules out a name whose only dot is the first character, and idx + 1 <
                // length rules out a trailing dot with no suffix after it.
                if (idx > 0 && idx + 1 < fileName.length()) {
                    String end = fileName.substring(idx);
                    // 获取图片的后缀
                    if (end.equalsIgnoreCase(".jpg") || end.equalsIgnoreCase(".jpeg") ||
                            end.equalsIgnoreCase(".png") || end.equalsIgnoreCase(".gif") ||
                            end.equalsIgnoreCase(".bmp")) {
                        extension = end;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception keeps whatever extension had been chosen before it was thrown.
            e.printStackTrace();
        }
        return extension;
    }


    /**
     * 保存图片
     *
     * @param context
     * @param bitmapUrl bitmap所在的URL
     * @param callback 保存成功或者失败的回调
     */
    public static void saveImage(final Activity context, final String bitmapUrl, final boolean shouldShowToast,
                                 final SaveResultCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, bitmapUrl, new Byte(shouldShowToast ? (byte) 1 : (byte) 0), callback},
                null, changeQuickRedirect, true, "46f710f7a299b677b7fa7f823b1efdcf") != null) {
            return;
        }
        // From API 33 no storage permission is requested and the download starts at once; a null
        // URL always takes the permission path and ends in the permission toast, even when
        // permission is granted.
        if (Build.VERSION.SDK_INT >= 33 && bitmapUrl != null) {
            downloadAndSaveImage(context, bitmapUrl, shouldShowToast, callback);
        } else {
            PermissionMediator.checkPermission(context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new PermissionMediator.DefaultPermissionRequest() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        // Both overloads share one body, so the outcome does not depend on which
                        // form reports the result; on denial only the toast is shown and the
                        // SaveResultCallback is never called.
                        @Override
                        public void onPermissionRequest(boolean granted, String permission) {
                            if (PatchProxy.proxy(new Object[]{new Byte(granted ? (byte) 1 : (byte) 0), permission}, this,
                                    changeQuickRedirect, false, "b209a8c2ed574eb57b401f2bde386d3e") != null) {
                                return;
                            }
                            super.onPermissionRequest(granted, permission);
                            if (granted && bitmapUrl != null) {
                                downloadAndSaveImage(context, bitmapUrl, shouldShowToast, callback);
                            } else {
                                Toast.makeText(context,
                                        context.getResources().getString(R.string.gsdk_webview_upload_permission_file),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onPermissionRequest(boolean granted, String[] permission, int[] results) {
                            if (PatchProxy.proxy(new Object[]{new Byte(granted ? (byte) 1 : (byte) 0), permission, results},
                                    this, changeQuickRedirect, false, "fceac4df5e41eaf3eae6d0ed1b963179") != null) {
                                return;
                            }
                            super.onPermissionRequest(granted, permission, results);
                            if (granted && bitmapUrl != null) {
                                downloadAndSaveImage(context, bitmapUrl, shouldShowToast, callback);
                            } else {
                                Toast.makeText(context,
                                        context.getResources().getString(R.string.gsdk_webview_upload_permission_file),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                    });
        }
    }

    /**
     * 保存图片，下载图片 -> 生成具体名称 -> 向系统媒体库发送图片添加通知
     * @param context
     * @param bitmapUrl bitmap所在的URL
     * @param callback 保存成功或者失败的回调
     */
    private static void downloadAndSaveImage(final Context context, final String bitmapUrl, final boolean shouldShowToast,
                                             final SaveResultCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, bitmapUrl, new Byte(shouldShowToast ? (byte) 1 : (byte) 0), callback},
                null, changeQuickRedirect, true, "99f5bb3840656bbb2d522ab2fe49ba1b") != null) {
            return;
        }
        // The task takes no input, reports Integer progress and hands its File result from
        // doInBackground to onPostExecute on the main thread, where null means failure.
        final AsyncTask<Void, Integer, File> task = new AsyncTask<Void, Integer, File>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            protected File doInBackground(Void... arg0) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false,
                        "4b12cd5d50475dc712206f4ca2e339cd");
                if (result != null) {
                    return (File) result.result;
                }
                return downloadImage(arg0);
            }

            @Override
            protected void onPostExecute(File file) {
                if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false,
                        "fad796a76bbc68e273bba483f671fc87") != null) {
                    return;
                }
                showResult(file);
            }

            @Override
            protected void onProgressUpdate(Integer... progress) {
                if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false,
                        "d0e6c6691879549d2431763d20c82085") != null) {
                    return;
                }
                updateProgress(progress);
            }

            // async thread
            protected File downloadImage(Void... arg0) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false,
                        "740ecb4b41cd6c5e28c633ed325ecde5");
                if (result != null) {
                    return (File) result.result;
                }
                File target;
                File sourceFile = null;
                try {
                    // get() blocks this background thread until Glide has the original-size file;
                    // a failed load throws, is caught below and gives a null result.
                    sourceFile = Glide.with(context).load(bitmapUrl).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    long currentTimeMillis  = System.currentTimeMillis();
                    // Example: a time of 123456 ms and a file typed PNG give the name
                    // "123456.png".
                    String fileName = currentTimeMillis + getImageExtension(sourceFile.getPath(), bitmapUrl);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Android 10 及以上通过媒体库保存
                        String targetPath = MediaStoreSaver.saveToMediaStore(context, sourceFile, MimeTypes.MIME_TYPE_IMAGE, fileName, true);
                        // A null path from MediaStoreSaver is turned into a null target and is
                        // therefore reported as a failure.
                        if (targetPath != null) {
                            target = new File(targetPath);
                        } else {
                            target = null;
                        }
                    } else {
                        target = saveImageLegacy(sourceFile, fileName, context, bitmapUrl);
                    }
                } catch (Exception e) {
                    target = null;
                    WebViewService.logUtil.e("doSaveImage", "error:" + e.getLocalizedMessage(), e);
                }
                return target;
            }

            // Runs on the main thread from onPostExecute and treats any non-null file as success.
            // The callback is called before the toast is built, and any exception from either is
            // printed and swallowed.
            protected void showResult(File result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false,
                        "a1ca17a24702c8151e2389ae8aec388c") != null) {
                    return;
                }
                try {
                    String tips = context.getResources().getString(R.string.gsdk_webview_save_image_fail);
                    if (result != null) {
                        if (callback != null) {
                            callback.onResult(true, result);
                        }
                        tips = context.getResources().getString(R.string.gsdk_webview_save_image_success);
                    } else {
                        if (callback != null) {
                            callback.onResult(false, result);
                        }
                    }
                    if (shouldShowToast) {
                        Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /**
             * 更新进度
             */
            protected void updateProgress(Integer... progress) {
                if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false,
                        "904b033b86964f44c90799e579c94def") != null) {
                    return;
                }
                super.onProgressUpdate(progress);
            }

        };
        // execute() runs on AsyncTask's serial executor, so several saves are downloaded one after
        // another rather than at the same time.
        task.execute();

    }


    /**
     * 普通方式保存图片到 Pictures 目录
     */
    private static File saveFileNormal(File file, String imageName, Context context, String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{file, imageName, context, url}, null,
                changeQuickRedirect, true, "98c7f62654e5adbb580ed2389bb0c868");
        if (result != null) {
            return (File) result.result;
        }
        // The target is the app-named folder under public external Pictures, created here if it is
        // absent, with imageName as the file name.
        String path = Environment.DIRECTORY_PICTURES;
        File rootFile = Environment.getExternalStoragePublicDirectory(path).getAbsoluteFile();
        File rootFolder = new File(rootFile, AppInfoUtil.getAppName(context.getApplicationContext()));
        if (!rootFolder.exists()) {
            rootFolder.mkdirs();
        }

        File f = new File(rootFolder, imageName);

        WebViewService.logUtil.d("saveFileNormal", f.getAbsolutePath());

        FileUtils.copyFile(file.getPath(), rootFolder.getPath(), imageName);
        // The media-scanner broadcast asks the system to index the new file so that gallery apps
        // can list it.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(f.getPath()))));

        return f;
    }



}
