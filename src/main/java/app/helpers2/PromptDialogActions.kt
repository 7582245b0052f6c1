package app.helpers2

import app.ads.dialog.AdPromptDialog

// The prompt sheet's button setters for the merged action classes PermissionGuide hands them
// (SwitchInvoker, WorkTask, DispatchThunk), which are Function0s of any result: the action runs
// and its result is dropped.

internal fun AdPromptDialog.showSecondaryAction(text: Int, background: Int, action: () -> Any?) =
    showSecondaryAction(text, background) { action(); Unit }

internal fun AdPromptDialog.showPrimaryButton(text: Int, background: Int, action: () -> Any?) =
    showPrimaryButton(text, background) { action(); Unit }
