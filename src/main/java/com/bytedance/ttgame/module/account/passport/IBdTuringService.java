package com.bytedance.ttgame.module.account.passport;

import android.app.Activity;

import com.bytedance.ttgame.framework.module.spi.IModuleApi;

import java.lang.ref.WeakReference;

/** The verification (captcha) SDK: set up once, and told which activity may host its dialogs. */
public interface IBdTuringService extends IModuleApi {
    void initDBTuring();

    void registerDialogContext(WeakReference<Activity> activity);
}
