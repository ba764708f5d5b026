package com.bytedance.ttgame.sdk.module.ui

/** Tags of the SDK dialogs on screen now; a dialog adds its tag when shown, removes it when gone. */
private val showingDialogs = mutableSetOf<String>()

/** The SDK's page dialogs (NBDialog) on screen now, oldest first. */
private val shownNbDialogs = mutableListOf<NBDialog>()

@Synchronized
fun onDialogShown(tag: String) {
    showingDialogs.add(tag)
}

@Synchronized
fun onDialogDismissed(tag: String) {
    showingDialogs.remove(tag)
}

/** True when a dialog of this tag is already on screen, so a caller opens no second one. */
@Synchronized
fun singleTask(tag: String): Boolean = showingDialogs.contains(tag)

@Synchronized
internal fun onNbDialogShown(dialog: NBDialog) {
    shownNbDialogs.add(dialog)
}

@Synchronized
internal fun onNbDialogGone(dialog: NBDialog) {
    shownNbDialogs.remove(dialog)
}

/** How many of the SDK's page dialogs are on screen. */
@Synchronized
fun getAllDialogSize(): Int = shownNbDialogs.size

/** Closes every page dialog of the SDK on screen, newest first. */
fun clearAllDialog() {
    val dialogs = synchronized(shownNbDialogs) { shownNbDialogs.toList() }
    for (dialog in dialogs.asReversed()) {
        dialog.dismiss()
    }
}
