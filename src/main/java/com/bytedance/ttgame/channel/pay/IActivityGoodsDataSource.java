package com.bytedance.ttgame.channel.pay;

import android.content.Context;

import com.bytedance.ttgame.framework.module.callback.ICallback;
import com.bytedance.ttgame.rocketapi.pay.QueryGoodsParams;
import com.bytedance.ttgame.rocketapi.pay.RocketGoods;

import java.util.HashMap;

/** Where the goods a player can buy come from. */
public interface IActivityGoodsDataSource {
    void queryActivityGoods(Context context, QueryGoodsParams params, HashMap<String, String> extraRequestMap, ICallback<RocketGoods> callback);
}
