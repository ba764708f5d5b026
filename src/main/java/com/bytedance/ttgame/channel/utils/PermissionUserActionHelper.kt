/*
 * Reports a user's answer to a permission prompt as a "permission_click" log event. setGameInfo
 * stores a game-info JSON in shared preferences. reportUserSelect reads that JSON back as the base
 * object and adds the permission name, the action code and the unique id from the SDK config
 * service. It then sends the result through the main internal service, so game info must be stored
 * first to appear in the event.
 */
package com.bytedance.ttgame.channel.utils

import android.content.Context
import com.bytedance.ttgame.framework.module.util.SpUtil
import com.bytedance.ttgame.library.module_manager.ModuleManager
import com.bytedance.ttgame.main.internal.IGameSdkConfigService
import com.bytedance.ttgame.main.internal.IMainInternalService
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class PermissionUserActionHelper {

    companion object {
        private const val KEY_GAME_INFO = "permission_user_select_game_info"
        private const val REPORT_EVENT_NAME = "permission_click"
        private const val TAG = "PermissionUserActionHelper"
        private const val NULL_JSON = "{}"

        // 被拒绝并且不再提醒
        const val ACTION_DENIED_WITH_NO_REMIND = -2

        @JvmStatic
        fun reportUserSelect(context: Context?, permission: String?, userAction: Int) {
            if (context == null) return
            try {
                // Only JSONException is caught; a stored string that does not parse as JSON lands
                // there, and the event is not sent.
                val data = JSONObject(getGameInfo(context))

                data.put("permission_name", permission ?: "")
                data.put("permission_id", userAction)
                data.put(
                    "user_unique_id",
                    (ModuleManager.getService(IGameSdkConfigService::class.java) as IGameSdkConfigService).getUniqueId()
                )
                ModuleManager.getService(IMainInternalService::class.java)
                    ?.sendLog(REPORT_EVENT_NAME, data)
                Timber.tag(TAG).d("reportUserSelect -> report info : $data")
            } catch (e: JSONException) {
                Timber.tag(TAG).d("reportUserSelect -> report error : $e")
            }
        }

        @JvmStatic
        fun setGameInfo(context: Context?, gameInfo: JSONObject?): Context? {
            context?.let { ctx ->
                Timber.tag(TAG).d("setGameInfo -> gameInfo:$gameInfo")
                // A null gameInfo is stored as an empty JSON object rather than removing the key.
                var infoStr = gameInfo?.toString() ?: "{}"
                SpUtil.setSharedPreferences(KEY_GAME_INFO, infoStr, ctx)
            }
            // The same context is returned, null included, whether or not anything was stored.
            return context;
        }

        private fun getGameInfo(context: Context?):String {
            // Both a null context and a missing key fall back to NULL_JSON.
            val str =context?.let { SpUtil.getSharedPreferences(KEY_GAME_INFO, it, NULL_JSON) }
            return str ?: NULL_JSON
        }
    }
}
