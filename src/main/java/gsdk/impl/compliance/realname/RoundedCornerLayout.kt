/*
 * A RelativeLayout whose children are drawn inside rounded corners, clipped in two ways. An
 * outline provider with clipToOutline set rounds the view's outline. draw also wraps super.draw in
 * a rounded-rectangle path clip. The radius starts at 12dp converted to pixels and can be changed
 * through setCornerRadiusPx or setCornerRadiusDp; both refresh the outline and redraw only when
 * the value actually changes. onSizeChanged rebuilds the outline so it follows the view's new
 * bounds.
 */
package gsdk.impl.compliance.realname

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

open class RoundedCornerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: kotlin.Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val defaultRadiusDp = 12.0f
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Converted in the initializer, after RelativeLayout's constructor has run, so resources are
     * available. At a density of 2.0 the default 12dp becomes 24px.
     */
    private var cornerRadiusPx: kotlin.Float = dpToPx(defaultRadiusDp)
    private val clipBounds = RectF()
    private val clipPath = Path()

    init {
        outlineProvider = object : ViewOutlineProvider() {
            private var patchRedirect: ChangeQuickRedirect? = null

            override fun getOutline(view: View, outline: Outline) {
                if (PatchProxy.proxy(arrayOf<Any?>(view, outline), this, patchRedirect, false, "e8ef664c96354b2e7c214e611df35eb1") != null) {
                    return
                }
                // A view with zero width or height leaves the outline unset rather than setting an
                // empty rounded rect.
                if (view.width > 0 && view.height > 0) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadiusPx)
                }
            }
        }
        clipToOutline = true
    }

    fun setCornerRadiusPx(radiusPx: kotlin.Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(radiusPx), this, patchRedirect, false, "3edde0cf05e87f41af80a30a9dd6160b") != null) {
            return
        }
        // An equal radius skips all work. invalidateOutline refreshes the outline clip, and
        // invalidate reruns draw for the path clip; both are needed because the layout clips both
        // ways.
        if (radiusPx != cornerRadiusPx) {
            cornerRadiusPx = radiusPx
            invalidateOutline()
            invalidate()
        }
    }

    fun setCornerRadiusDp(radiusDp: kotlin.Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(radiusDp), this, patchRedirect, false, "d5a4d142e181b90bcbadbdbcd25cc6cb") != null) {
            return
        }
        setCornerRadiusPx(dpToPx(radiusDp))
    }

    override fun onSizeChanged(w: kotlin.Int, h: kotlin.Int, oldw: kotlin.Int, oldh: kotlin.Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(w, h, oldw, oldh), this, patchRedirect, false, "1935ae000b9c84c115b7db62e92c4bac") != null) {
            return
        }
        super.onSizeChanged(w, h, oldw, oldh)
        invalidateOutline()
    }

    override fun draw(canvas: Canvas) {
        if (PatchProxy.proxy(arrayOf<Any?>(canvas), this, patchRedirect, false, "d8f20deac3792f6f220725a70da314c6") != null) {
            return
        }
        val finalW = width.toFloat()
        val finalH = height.toFloat()
        // With no size or a radius of zero or less, children are drawn with no path clip.
        if (finalW <= 0 || finalH <= 0 || cornerRadiusPx <= 0) {
            super.draw(canvas)
            return
        }
        clipBounds.set(0f, 0f, finalW, finalH)
        clipPath.reset()
        clipPath.addRoundRect(clipBounds, cornerRadiusPx, cornerRadiusPx, Path.Direction.CW)
        // Saving and restoring to this exact count keeps the rounded clip from affecting anything
        // drawn later on the same canvas.
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.draw(canvas)
        canvas.restoreToCount(saveCount)
    }

    /**
     * Multiplies dp by the display density from the current display metrics; for example, 12dp at
     * a density of 3.0 gives 36px.
     */
    private fun dpToPx(dp: kotlin.Float): kotlin.Float {
        val result = PatchProxy.proxy(arrayOf<Any?>(dp), this, patchRedirect, false, "3d57073e0a89aca9a921b3858314f51c")
        if (result != null) {
            return result.result as kotlin.Float
        }
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }
}
