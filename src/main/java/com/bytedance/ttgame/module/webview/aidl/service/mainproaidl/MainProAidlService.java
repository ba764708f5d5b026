package com.bytedance.ttgame.module.webview.aidl.service.mainproaidl;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import gsdk.impl.webview.DEFAULT.WebViewBinderPool;

/** The main process's service a web page's process binds to get the binder pool. */
public class MainProAidlService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return new WebViewBinderPool.BinderPoolStub(this);
    }
}
