package com.bytedance.ttgame.sdk.module.account.login.ui.manager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical list that is never wider than maxWidthPx, however wide its rows would be. */
public class RecyclerLinearLayoutManager extends LinearLayoutManager {
    private final int maxWidthPx;

    public RecyclerLinearLayoutManager(Context context, float maxWidthPx) {
        super(context);
        this.maxWidthPx = (int) maxWidthPx;
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        super.setMeasuredDimension(Math.min(widthSize, maxWidthPx), heightSize);
    }
}
