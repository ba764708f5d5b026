package com.bytedance.ttgame.sdk.module.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.ttgame.module.account.impl.R

/**
 * A page of the SDK's account screens, shown as a dialog over the game: the layout its DSL names,
 * the DSL's hooks told when its view exists, when it shows, when a view it listens to is tapped,
 * when back is pressed (true: the page keeps it) and when it goes.
 */
class NBDialog internal constructor(private val dsl: NBDialogDSL) :
    Dialog(dsl.element.context!!, R.style.lifecycle_dialog), View.OnClickListener {

    /** The arguments the page was opened with. */
    val bundle: Bundle?
        @JvmName("bundleValue") get() = dsl.element.bundle

    fun getBundle(): Bundle? = bundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = LayoutInflater.from(context).inflate(dsl.element.layout, null)
        setContentView(root)
        val full = dsl.element.forceWidthHeight
        val padding = if (dsl.contentWidth == ContentWidth.MATCH_PADING)
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt() else 0
        window?.setLayout(
            if (full || dsl.contentWidth != null) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (full) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window?.decorView?.setPadding(padding, 0, padding, 0)
        setOnDismissListener {
            onNbDialogGone(this)
            dsl.element.tag?.let { onDialogDismissed(it) }
            dsl.onDismiss?.invoke()
        }
        dsl.onViewShow?.invoke(root)
    }

    override fun onStart() {
        super.onStart()
        onNbDialogShown(this)
        dsl.element.tag?.let { onDialogShown(it) }
        dsl.onDialogShow?.invoke(true)
    }

    override fun onClick(v: View?) {
        dsl.onClick?.invoke(v)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (dsl.onBackPressed?.invoke() != true) {
            dismiss()
        }
    }
}

/** Builds a page dialog; show() puts it on screen. */
fun nbDialog(init: NBDialogDSL.() -> Unit): NBDialog {
    val dsl = NBDialogDSL()
    dsl.init()
    return NBDialog(dsl)
}

/** What a page dialog shows and whom it tells; each hook is set as a property or with its setter. */
class NBDialogDSL {
    internal val element = NBElement()
    internal var contentWidth: ContentWidth? = null

    var onViewShow: ((View) -> Unit)? = null
        @JvmName("assignOnViewShow") set
    var onDialogShow: ((Boolean) -> Unit)? = null
        @JvmName("assignOnDialogShow") set
    var onClick: ((View?) -> Unit)? = null
        @JvmName("assignOnClick") set
    var onDismiss: (() -> Unit)? = null
        @JvmName("assignOnDismiss") set
    var onBackPressed: (() -> Boolean)? = null
        @JvmName("assignOnBackPressed") set
    /** The game's screen orientation, as the SDK config names it. */
    var screenOrientation: String? = null
        @JvmName("assignScreenOrientation") set

    fun setOnViewShow(block: (View) -> Unit) { onViewShow = block }
    fun setOnDialogShow(block: (Boolean) -> Unit) { onDialogShow = block }
    fun setOnClick(block: (View?) -> Unit) { onClick = block }
    fun setOnDismiss(block: () -> Unit) { onDismiss = block }
    fun setOnBackPressed(block: () -> Boolean) { onBackPressed = block }
    fun setScreenOrientation(orientation: String?) { screenOrientation = orientation }

    fun element(init: NBElement.() -> Unit) {
        element.init()
    }

    /** The page as one call: its layout comes from the theme, the hooks from the named arguments. */
    fun layout(
        title: NBLayout.Title?,
        desc: String?,
        context: Activity,
        callback: (View) -> Unit,
        viewCreated: (View) -> Unit,
        bundle: Bundle?,
        createdListener: (Boolean) -> Unit,
        backListener: () -> Boolean,
        themeBuilder: NBThemeBuilder
    ) {
        element.context = context
        element.layout = themeBuilder.layoutId
        element.bundle = bundle
        element.tag = title?.text?.takeIf { it.isNotEmpty() }
        contentWidth = themeBuilder.contentWidth
        onClick = { v -> if (v != null) callback(v) }
        onViewShow = viewCreated
        onDialogShow = createdListener
        onBackPressed = backListener
    }
}

/** The page's content: its activity, layout, arguments, whether it fills the screen, its tag. */
class NBElement {
    var context: Activity? = null
        @JvmName("assignContext") set
    var layout: Int = 0
        @JvmName("assignLayout") set
    var bundle: Bundle? = null
        @JvmName("assignBundle") set
    var forceWidthHeight: Boolean = false
        @JvmName("assignForceWidthHeight") set
    var tag: String? = null
        @JvmName("assignTag") set

    fun setContext(context: Activity) { this.context = context }
    fun setLayout(layout: Int) { this.layout = layout }
    fun setBundle(bundle: Bundle?) { this.bundle = bundle }
    fun setForceWidthHeight(force: Boolean) { forceWidthHeight = force }
    fun setTag(tag: String?) { this.tag = tag }
}

object NBLayout {
    /** A page's title (it also names the page among those on screen). */
    class Title(val text: String)
}

/** How wide a themed page is: the screen's width less a margin. */
enum class ContentWidth {
    MATCH_PADING
}

/** The look of a page built with layout(...): its layout and width. */
class NBThemeBuilder {
    var layoutId: Int = 0
    var contentWidth: ContentWidth = ContentWidth.MATCH_PADING
}
