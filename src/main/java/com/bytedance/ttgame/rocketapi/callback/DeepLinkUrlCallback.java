package com.bytedance.ttgame.rocketapi.callback;

/** Told of the URL a deep link opened the game with. */
public interface DeepLinkUrlCallback {
    void onDeepLinkUrl(String url);
}
