/*
 * Lists the share targets, gives each one an integer code exposed through getValue, and converts
 * between these constants and lowercase channel names in both directions. The two static methods
 * map the same nineteen names as inverses of each other, so converting a constant to its channel
 * and back returns the same constant. Empty, null or unknown input gives null in both directions.
 */
package com.bytedance.ttgame.module.share.api.panel;

import android.text.TextUtils;

import com.bytedance.ttgame.module.share.api.TTPanelItemType;

/**
 * 分享面板类型
 */
public enum TTShareItemType implements TTPanelItemType {

    /**
     * The codes do not follow declaration order, so ordinal() differs from getValue; for example,
     * WX has ordinal 1 but value 3, and the value 12 is unused.
     */
    WX_TIMELINE(4),
    WX(3),
    QQ(2),
    QZONE(1),
    SYSTEM(15),


    DOUYIN(6),
    DOUYIN_IM(16),

    WEIBO(5),
    WEIBO_SG(19),

    TAPTAP(20),

    FACEBOOK(7),
    LINE(11),
    WHATSAPP(10),
    INSTAGRAM(9),
    TIKTOK(13),
    TWITTER(14),
    MESSENGER(8),

    IMAGE_SHARE(18),

    VK(17);

    private int value;

    TTShareItemType(int value) {this.value = value;}

    @Override
    public int getValue() {
        return value;
    }

    /**
     * 根据渠道名返回分享类型, 未知渠道返回null
     */
    public static TTShareItemType getShareItemType(String shareType) {
        // Needed because switching on a null String throws NullPointerException; TextUtils.isEmpty
        // catches both null and "".
        if (TextUtils.isEmpty(shareType)) return null;
        // Matching is exact and case-sensitive, so "WeChat" or " qq" falls through to null.
        switch (shareType) {
            case "moments": return WX_TIMELINE;
            case "wechat": return WX;
            case "qq": return QQ;
            case "qzone": return QZONE;
            case "sys_share": return SYSTEM;
            case "douyin": return DOUYIN;
            case "douyin_im": return DOUYIN_IM;
            case "weibo": return WEIBO;
            case "weibo_sg": return WEIBO_SG;
            case "facebook": return FACEBOOK;
            case "line": return LINE;
            case "whatsapp": return WHATSAPP;
            case "instagram": return INSTAGRAM;
            case "tiktok": return TIKTOK;
            case "twitter": return TWITTER;
            case "messenger": return MESSENGER;
            case "image_share": return IMAGE_SHARE;
            case "vk": return VK;
            case "taptap": return TAPTAP;
            default: return null;
        }
    }

    public static String getChannel(TTShareItemType shareType) {
        // A switch on a null enum throws NullPointerException, so null is checked first and
        // returned as is.
        if (shareType == null) return null;

        switch (shareType) {
            case WX_TIMELINE: return "moments";
            case WX: return "wechat";
            case QQ: return "qq";
            case QZONE: return "qzone";
            case SYSTEM: return "sys_share";
            case DOUYIN: return "douyin";
            case DOUYIN_IM: return "douyin_im";
            case WEIBO: return "weibo";
            case WEIBO_SG: return "weibo_sg";
            case FACEBOOK: return "facebook";
            case LINE: return "line";
            case WHATSAPP: return "whatsapp";
            case INSTAGRAM: return "instagram";
            case TIKTOK: return "tiktok";
            case TWITTER: return "twitter";
            case MESSENGER: return "messenger";
            case IMAGE_SHARE: return "image_share";
            case VK: return "vk";
            case TAPTAP: return "taptap";
            // Every current constant has a case above, so this branch only returns null for a
            // constant added later without a matching case.
            default: return null;
        }
    }

}
