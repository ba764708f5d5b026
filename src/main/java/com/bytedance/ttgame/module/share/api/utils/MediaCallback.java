package com.bytedance.ttgame.module.share.api.utils;

/** Answers a media call (saving a video) with a T (no share service in this SDK). */
public interface MediaCallback<T> {
}
