/*
 * Static fallbacks for IChannelPreDownLoad that report pre-download as unsupported, return no file
 * list, ignore update results and deletions, and answer copy requests with empty result lists.
 */
package com.bytedance.ttgame.channelapi;

import android.content.Context;

import com.bytedance.ttgame.channelapi.pojo.predownload.CopyPreDownloadResult;
import com.bytedance.ttgame.channelapi.pojo.predownload.PreDownloadConfig;

import java.util.ArrayList;
import java.util.List;

public final class IChannelPreDownLoad$_CC {
    public static boolean $default$isSupportPreDownload(IChannelPreDownLoad _this, Context context) {
        return false;
    }

    /**
     * Returns null rather than an empty list, so callers must check for null before iterating.
     */
    public static List $default$getPreDownloadFiles(IChannelPreDownLoad _this, Context context) {
        return null;
    }

    public static void $default$submitUpdateResult(IChannelPreDownLoad _this, Context context, boolean z) {
    }

    /**
     * Reports code 0 with non-null, empty success and fail lists; the requested list is not read,
     * and a null callback throws.
     */
    public static void $default$copyPreDownloadFilesToGameDirectory(IChannelPreDownLoad _this, Context context, List list, IChannelCallback iChannelCallback) {
        CopyPreDownloadResult copyPreDownloadResult = new CopyPreDownloadResult();
        copyPreDownloadResult.copyFailList = new ArrayList<>();
        copyPreDownloadResult.copySuccessList = new ArrayList<>();
        iChannelCallback.onResult(0, copyPreDownloadResult);
    }

    public static void $default$deleteSinglePreDownloadFile(IChannelPreDownLoad _this, Context context, PreDownloadConfig preDownloadConfig, boolean z) {
    }

    public static void $default$deleteAllPreDownloadFile(IChannelPreDownLoad _this, Context context, boolean z) {
    }
}
