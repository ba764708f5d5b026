package com.bytedance.ttgame.sdk.module.skin

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bytedance.ttgame.library.module_manager.ModuleManager

/**
 * The skin of the SDK's screens: drawables and colours looked up by resource name, so a game can
 * restyle them by shipping resources under the same names.
 */
object SkinManager {
    val resourceManager = ResourceManager()

    class ResourceManager {
        /** The drawable of that name, or null when the app has none. */
        fun getDrawableByName(name: String): Drawable? {
            val context = ModuleManager.getAppContext()
            val id = context.resources.getIdentifier(name, "drawable", context.packageName)
            return if (id == 0) null else ContextCompat.getDrawable(context, id)
        }

        /** The colour of that name; black when the app has none. */
        fun getColor(name: String): Int {
            val context = ModuleManager.getAppContext()
            val id = context.resources.getIdentifier(name, "color", context.packageName)
            return if (id == 0) 0xFF000000.toInt() else ContextCompat.getColor(context, id)
        }
    }
}
