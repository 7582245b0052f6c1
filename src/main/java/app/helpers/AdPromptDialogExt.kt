package app.helpers

import android.view.View
import app.ads.dialog.AdPromptDialog

// The dialog-builder names PermissionResultListener uses for the prompt sheet: the title is the
// sheet's message line, the custom view goes into its content area, the positive button is the
// secondary (retry) button and the negative one the primary button; onCancel is the close
// button's callback and onRetry the content area's.

internal fun AdPromptDialog.setTitleText(textRes: Int) = setMessageRes(textRes)

internal fun AdPromptDialog.setCustomView(view: View) = addContentView(view)

/** The retry button, with its default background; a click closes the sheet, then runs [onClick]. */
internal fun AdPromptDialog.setPositiveButton(textRes: Int, onClick: () -> Any?) =
    AdPromptDialog.showSecondaryAction(this, textRes, 0, { onClick(); Unit }, 2 or 4)

internal fun AdPromptDialog.setNegativeButton(textRes: Int, backgroundRes: Int, onClick: () -> Any?) =
    showPrimaryButton(textRes, backgroundRes) { onClick(); Unit }

internal var AdPromptDialog.onCancel: (() -> Any?)?
    get() = onTertiary
    set(value) {
        onTertiary = value?.let { action -> { action(); Unit } }
    }

internal var AdPromptDialog.onRetry: (() -> Any?)?
    get() = onQuaternary
    set(value) {
        onQuaternary = value?.let { action -> { action(); Unit } }
    }
