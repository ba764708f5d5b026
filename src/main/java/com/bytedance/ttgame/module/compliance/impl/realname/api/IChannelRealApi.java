package com.bytedance.ttgame.module.compliance.impl.realname.api;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;

import java.util.HashMap;

/** Tells the SDK server a channel's real-name message (sdk_open_id, data, channel_id); the answer is kept as text. */
public interface IChannelRealApi {
    @FormUrlEncoded
    @POST("/sdk/account/v3/identity/channel_notice")
    Call<String> channelRealNameMsgNotice(@AddCommonParam boolean addCommonParams, @FieldMap HashMap<String, String> params);
}
