/*
 * Holds the parameters of a single share request in one mutable object that can be filled through
 * its setters or through the nested Builder. None of the values are validated, so any field left
 * unset stays null. The Builder writes straight into one TTShareData created in its constructor,
 * and build returns that same object rather than a copy. As a result, setter calls made on the
 * Builder after build still change the returned object, and calling build twice returns one shared
 * instance.
 */
package com.bytedance.ttgame.module.share.api.entity;

import android.app.Activity;

import com.bytedance.ttgame.module.share.api.callback.TTShareEventCallback;
import com.bytedance.ttgame.module.share.api.panel.OnTTPanelActionCallback;

/**
 * 分享参数封装
 */
public class TTShareData {
    /**
     * 当前界面activity
     */
    private Activity mActivity;
    /**
     * 面板id
     */
    private String mPanelId;
    private String mShareStrategy;
    private TTShareContentModel mShareContentModel;
    private TTShareEventCallback mEventCallBack;
    private OnTTPanelActionCallback mPanelActionCallback;
    /**
     * Stored as an opaque string; nothing in this class parses or checks it.
     */
    private String mExtraParams;

    /**
     * Only the activity, panel id, strategy and content model appear here; the two callbacks and
     * the extra parameters are left out.
     */
    @Override
    public String toString() {
        return "TTShareData{" +
                "mActivity=" + mActivity +
                ", mPanelId='" + mPanelId + '\'' +
                ", mShareStrategy='" + mShareStrategy + '\'' +
                ", mShareContentModel=" + mShareContentModel +
                '}';
    }

    public Activity getActivity() {
        return mActivity;
    }

    /**
     * The parameter has the same name as the field, so the assignment needs this to reach the
     * field.
     */
    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public String getPanelId() {
        return mPanelId;
    }

    public void setPanelId(String mPanelId) {
        this.mPanelId = mPanelId;
    }

    public String getShareStrategy() {
        return mShareStrategy;
    }

    public void setShareStrategy(String mShareStrategy) {
        this.mShareStrategy = mShareStrategy;
    }

    public TTShareContentModel getShareContentModel() {
        return mShareContentModel;
    }

    public void setShareContentModel(TTShareContentModel mShareContentModel) {
        this.mShareContentModel = mShareContentModel;
    }

    public TTShareEventCallback getEventCallBack() {
        return mEventCallBack;
    }

    public void setEventCallBack(TTShareEventCallback mEventCallBack) {
        this.mEventCallBack = mEventCallBack;
    }

    public OnTTPanelActionCallback getPanelActionCallback() {
        return mPanelActionCallback;
    }

    public void setPanelActionCallback(OnTTPanelActionCallback mPanelActionCallback) {
        this.mPanelActionCallback = mPanelActionCallback;
    }

    public String getExtraParams() {
        return mExtraParams;
    }

    public void setExtraParams(String mExtraParams) {
        this.mExtraParams = mExtraParams;
    }

    public static class Builder {

        /**
         * The single instance that every setter writes into and that build returns.
         */
        private TTShareData mShareContent;

        public Builder() {
            mShareContent = new TTShareData();
        }

        public Builder setActivity(Activity activity) {
            mShareContent.mActivity = activity;
            return this;
        }

        public Builder setPanelId(String panelId) {
            mShareContent.mPanelId = panelId;
            return this;
        }

        public Builder setShareStrategy(String shareStrategy) {
            mShareContent.mShareStrategy = shareStrategy;
            return this;
        }

        public Builder setShareContentModel(TTShareContentModel shareContentModel) {
            mShareContent.mShareContentModel = shareContentModel;
            return this;
        }

        public Builder setEventCallback(TTShareEventCallback eventCallback) {
            mShareContent.mEventCallBack = eventCallback;
            return this;
        }

        public Builder setPanelActionCallback(OnTTPanelActionCallback panelActionCallback) {
            mShareContent.mPanelActionCallback = panelActionCallback;
            return this;
        }

        public Builder setExtraParams(String extraParams) {
            mShareContent.mExtraParams = extraParams;
            return this;
        }

        /**
         * Returns the live instance without copying or checking it, so mandatory fields such as
         * the activity can still be null.
         */
        public TTShareData build() {
            return mShareContent;
        }
    }
}
