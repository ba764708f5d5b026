package com.bytedance.ttgame.main.internal.language;

import android.content.Context;
import android.content.res.Configuration;
import android.os.LocaleList;

import com.bytedance.ttgame.library.module_manager.ModuleManager;

import java.util.Locale;

/**
 * The language the SDK shows its text in: the device's current one.
 */
public class LanguageManager {

    /** The language code, e.g. "zh" or "en". */
    public static String getCurrentLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** A context whose resources use the current language; the app context when none is given. */
    public static Context changeContextLocale(Context context) {
        Context base = context != null ? context : ModuleManager.INSTANCE.getAppContext();
        Locale locale = Locale.getDefault();
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        if (locale.equals(configuration.getLocales().get(0))) {
            return base;
        }
        configuration.setLocales(new LocaleList(locale));
        return base.createConfigurationContext(configuration);
    }
}
