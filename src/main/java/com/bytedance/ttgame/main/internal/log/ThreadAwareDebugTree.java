package com.bytedance.ttgame.main.internal.log;

import timber.log.Timber;

/**
 * Timber's debug tree with the thread name before the tag and the line number after the class
 * name, e.g. "<main> LoginActivity(Line 42)".
 */
public class ThreadAwareDebugTree extends Timber.DebugTree {

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        super.log(priority, "<" + Thread.currentThread().getName() + "> " + (tag == null ? "" : tag), message, t);
    }

    @Override
    protected String createStackElementTag(StackTraceElement element) {
        return super.createStackElementTag(element) + "(Line " + element.getLineNumber() + ")";
    }
}
