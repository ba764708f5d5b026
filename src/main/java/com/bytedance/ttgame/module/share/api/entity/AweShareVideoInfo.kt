package com.bytedance.ttgame.module.share.api.entity

/**
 * 聚合分享视频信息
 */
data class AweShareVideoInfo(
    val videoId: String?,
    val iFrameCode: String?,
    val fromUserId: String?,
    val shareId: String?,
    val itemId: String?,
    val hasDefaultHashTag: Boolean
)
