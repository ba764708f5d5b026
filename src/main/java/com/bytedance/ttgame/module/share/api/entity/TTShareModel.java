package com.bytedance.ttgame.module.share.api.entity;

/** What a deprecated share call shares (no share service in this SDK). */
public class TTShareModel {
}
