package com.bytedance.ttgame.sdk.module.ui

/** Tags of the SDK dialogs on screen now; a dialog adds its tag when shown, removes it when gone. */
private val showingDialogs = mutableSetOf<String>()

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
