package com.bytedance.ttgame.module.share.api.entity;

/** The content a TTShareData carries (no share service in this SDK). */
public class TTShareContentModel {
}
