package com.bytedance.ttgame.library.luffy;

import org.json.JSONObject;

/** One settings request LuffyManager makes on update; answers the server's response. */
public interface LuffyRequest {
    String getName();

    JSONObject fetch() throws Exception;
}
