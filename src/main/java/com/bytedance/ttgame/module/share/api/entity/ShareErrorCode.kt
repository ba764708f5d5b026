/*
 * Defines negative integer share error codes, grouped by their leading digits. The -410xxx codes
 * are request or parameter problems, -412xxx are failures while a share runs, and -413xxx and
 * -414xxx are aggregated-share failures. -419999 is the catch-all. Being const values in a
 * companion object, they read as ShareErrorCode.NAME in Kotlin and as static fields from Java.
 */
package com.bytedance.ttgame.module.share.api.entity

import com.bytedance.ttgame.base.ErrorCode

class ShareErrorCode: ErrorCode() {

    companion object {
        // 请求错误
        const val ERROR_SHARE_CANCEL = -410001
        /**
         * The request group is not written in numeric order (-410004 comes before -410003 and
         * -410002), so a new code must be checked against every value in its group to avoid
         * duplicates.
         */
        const val ERROR_SHARE_TYPE_NOT_SUPPORT = -410004
        const val ERROR_INVALID_CONTENT = -410003
        const val ERROR_APP_NOT_INSTALL = -410002
        const val ERROR_TITLE_EMPTY = -410005
        const val ERROR_URL_EMPTY = -410006
        const val ERROR_IMAGE_EMPTY = -410007
        const val ERROR_VIDEO_URL_EMPTY = -410008
        const val ERROR_VIDEO_FILE_NULL = -410009
        const val ERROR_VIDEO_TOO_LARGE = -410010
        const val ERROR_IMAGE_TOO_LARGE = -410011
        const val ERROR_FILE_TOO_LARGE = -410012
        const val ERROR_DOUYIN_UNAUTHORIZED = -410013
        const val ERROR_CHANNEL_NOT_IMPORTED = -410014


        // 分享执行错误
        const val ERROR_SHARE_FAIL = -412001
        const val ERROR_CONTEXT_NULL = -412002
        const val ERROR_APP_VERSION_NOT_SUPPORT = -412003
        const val ERROR_APP_INIT_FAILED = -412004
        const val ERROR_SOURCE_FETCH_FAILED = -412005
        const val ERROR_IMAGE_RESP_DATA_EMPTY = -412006
        const val ERROR_IMAGE_LOCAL_URL_ERROR = -412007
        const val ERROR_IMAGE_URL_NOT_SUPPORT = -412008
        const val ERROR_VIDEO_TARGET_URL_EMPTY = -412009
        const val ERROR_BEHIND_AUTH_ERROR = -412010
        const val ERROR_BEHIND_OPEN_CREATE = -412011
        const val ERROR_BEHIND_OPEN_UPLOAD = -412012
        const val ERROR_BEHIND_NOT_TOUTIAO = -412013
        const val ERROR_BEHIND_NOT_LOGIN_DOUYIN = -412014
        const val ERROR_SUPER_GROUP_NOT_SUPPORT = -412015
        const val ERROR_SUPER_GROUP_TITLE_EMPTY = -412016


        // 聚合分享
        // 截屏失败
        const val ERROR_GET_SCREENSHOT_FAILED = -413001
        // 参数无效
        const val ERROR_AWE_SHARE_VIDEO_PARAM_INVALID = -414000
        // 服务端失败
        const val ERROR_AWE_SHARE_VIDEO_SERVER_ERROR = -414001

        /**
         * This value lies outside every group above, so it cannot collide with a grouped code.
         */
        const val ERROR_UNKNOWN = -419999
    }
}
