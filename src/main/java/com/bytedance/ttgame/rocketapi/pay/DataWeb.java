package com.bytedance.ttgame.rocketapi.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The goods as the web goods route answers them. */
public class DataWeb {
    @SerializedName("goods")
    private List<Data.Goods> goods;

    public List<Data.Goods> getGoods() {
        return goods;
    }
}
