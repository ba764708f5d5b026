package com.bytedance.ttgame.module.pay.api;

/** What a game pays for through ITTPayService: the product, its amount and currency. */
public class PayInfo {
    private String productId;
    private long amount;
    private String currency;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
