package com.bytedance.ttgame.module.database;

import com.bytedance.ttgame.module.database.api.FusionUserInfoDao;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Sits in front of a Room DAO: logs each call with its thread and runs it on the DAO. A fault of
 * the DAO reaches the caller as the DAO threw it, so the callers' own catch blocks see it.
 */
public class DbInvocationHandler implements InvocationHandler {
    private final Object target;

    public DbInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        DatabaseLogger.v(target instanceof FusionUserInfoDao ? DatabaseLogger.TAG_FUSION : DatabaseLogger.TAG_USER, "dao " + method.getName() + " on " + Thread.currentThread().getName());
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
