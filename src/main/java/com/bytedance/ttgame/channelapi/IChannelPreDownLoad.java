package com.bytedance.ttgame.channelapi;

import android.content.Context;

import com.bytedance.ttgame.channelapi.pojo.predownload.PreDownloadConfig;

import java.util.List;

/** A channel that downloads game resources ahead; defaults as IChannelPreDownLoad$_CC says. */
public interface IChannelPreDownLoad {
    default boolean isSupportPreDownload(Context context) {
        return IChannelPreDownLoad$_CC.$default$isSupportPreDownload(this, context);
    }

    default List getPreDownloadFiles(Context context) {
        return IChannelPreDownLoad$_CC.$default$getPreDownloadFiles(this, context);
    }

    default void submitUpdateResult(Context context, boolean z) {
        IChannelPreDownLoad$_CC.$default$submitUpdateResult(this, context, z);
    }

    default void copyPreDownloadFilesToGameDirectory(Context context, List list, IChannelCallback iChannelCallback) {
        IChannelPreDownLoad$_CC.$default$copyPreDownloadFilesToGameDirectory(this, context, list, iChannelCallback);
    }

    default void deleteSinglePreDownloadFile(Context context, PreDownloadConfig preDownloadConfig, boolean z) {
        IChannelPreDownLoad$_CC.$default$deleteSinglePreDownloadFile(this, context, preDownloadConfig, z);
    }

    default void deleteAllPreDownloadFile(Context context, boolean z) {
        IChannelPreDownLoad$_CC.$default$deleteAllPreDownloadFile(this, context, z);
    }
}
