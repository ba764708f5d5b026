package com.bytedance.ttgame.module.share.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;
import com.bytedance.ttgame.library.api_common.annotations.InternalApi;
import com.bytedance.ttgame.module.share.api.callback.IShareCallback;
import com.bytedance.ttgame.module.share.api.callback.OnScreenshotShareListener;
import com.bytedance.ttgame.module.share.api.depend.ITTShareDownloadConfig;
import com.bytedance.ttgame.module.share.api.entity.AweShareVideoInfo;
import com.bytedance.ttgame.module.share.api.entity.TTShareData;
import com.bytedance.ttgame.module.share.api.entity.TTShareModel;
import com.bytedance.ttgame.module.share.api.panel.TTPanelContent;
import com.bytedance.ttgame.module.share.api.utils.MediaCallback;

/**
 * Share info to multiple platforms (WeChat, QQ, etc).
 */
public interface IShareService extends IModuleApi {

    /**
     * Shows the share panel for the given panel content.
     *
     * @param panelContent  the share panel related info
     */
    @Deprecated
    void showPanel(Activity activity, TTPanelContent panelContent);

    /**
     * Shares according to the share model info.
     */
    @Deprecated
    void share(Activity activity, TTShareModel shareModel);

    /**
     * Shares according to the share model info without showing the share panel.
     */
    @Deprecated
    void shareContentBehind(final Activity activity, TTShareModel shareContentModel, boolean video);

    /**
     * Shares the given data without showing the share panel.
     */
    void shareContentSilent(final TTShareData data, boolean video);

    /**
     * Shares the given data.
     */
    void shareContent(TTShareData data, boolean b);

    /**
     * SDK内部使用! 传入网页分享桥的结果。
     */
    @InternalApi
    void setWebShareBridgeResult(int resultCode, Bundle resultBundle);

    /**
     * 是否支持不展示面板的分享
     */
    boolean shareBehindEnable();

    /**
     * Call it to handle permission request result, Use it in {@link Activity#onRequestPermissionsResult(int, String[], int[])}
     */
    void onRequestPermissionsResult(Activity activity,int requestCode, String[] permissions, int[] grantResults);

    /**
     * Call it to handle the share result, Use it in {@link Activity#onActivityResult(int, int, Intent)}
     *
     * @param requestCode the param in {@link Activity#onActivityResult(int, int, Intent)}
     * @param resultCode the param in {@link Activity#onActivityResult(int, int, Intent)}
     * @param intent the param in {@link Activity#onActivityResult(int, int, Intent)}
     */
    void handleShareResultOnActivityResult(int requestCode, int resultCode, Intent intent);

    /**
     * Initialize share module.
     */
    void sdkInit(Application application);

    /**
     * SDK内部使用!
     *
     * @return 是否是头条渠道
     */
    @InternalApi
    boolean isToutiaoChannel();

    /**
     * SDK内部使用!
     */
    @InternalApi
    ITTShareDownloadConfig getDownloadConfig();

    /**
     * SDK内部使用!
     */
    @InternalApi
    Activity getShareActivity();

    /**
     * SDK内部使用!
     */
    @InternalApi
    String getDouyinKey();

    /**
     * SDK内部使用! 用于保存视频。
     */
    @InternalApi
    void saveVideo(Context context, String path, MediaCallback<String> listener);

    /**
     * 截屏分享设置
     *
     * @param screenshot       是否截屏分享
     * @param withPanel        是否弹面板
     * @param listener         截屏分享回调监听
     */
    void setScreenshotShare(boolean screenshot,
                            boolean withPanel,
                            OnScreenshotShareListener listener);

    /**
     * 获取aweShareId
     *
     * @param videoId 视频id
     * @param listener aweShareId返回回调
     */
    void requestAweShareId(String videoId, IShareCallback<String> listener);

    /**
     * 通过aweShareId获取视频相关信息
     *
     * @param awemeShareId 从请求aweShareId接口拿到的Id
     * @param listener     视频信息返回回调
     */
    void requestAweShareVideoInfo(String awemeShareId, IShareCallback<AweShareVideoInfo> listener);

    /**
     * 通过aweShareId轮询获取视频相关信息
     *
     * @param awemeShareId  从请求aweShareId接口拿到的Id
     * @param maxTryCount   最大尝试次数
     * @param intervalMilli 轮询间隔,单位毫秒
     * @param listener      视频信息返回回调
     */
    void pollRequestAweShareVideoInfo(String awemeShareId, int maxTryCount, int intervalMilli, IShareCallback<AweShareVideoInfo> listener);
}
