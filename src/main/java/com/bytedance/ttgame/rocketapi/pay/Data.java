package com.bytedance.ttgame.rocketapi.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The goods the server offers, and the accumulated-purchase activities. */
public class Data {
    @SerializedName("goods")
    private List<Goods> goods;
    @SerializedName("accumulations")
    private List<Object> accumulAtions;

    public Data(List<Goods> goods, List<Object> accumulAtions) {
        this.goods = goods;
        this.accumulAtions = accumulAtions;
    }

    public List<Goods> getGoods() {
        return goods;
    }

    public List<Object> getAccumulAtions() {
        return accumulAtions;
    }

    @Override
    public String toString() {
        return "Data{goods=" + goods + "}";
    }

    /** One product: its id, its price and how the price reads. */
    public static class Goods {
        @SerializedName("product_id")
        public String productId;
        @SerializedName("price")
        public Long price;
        @SerializedName("price_desc")
        public String priceDesc;
        @SerializedName("name")
        public String name;

        @Override
        public String toString() {
            return "Goods{productId='" + productId + "', price=" + price + ", priceDesc='" + priceDesc + "'}";
        }
    }
}
