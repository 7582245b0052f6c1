package dialogs;

import android.app.Activity;

import app.dialog.CommonDialog;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * The common message dialog as the profile screens use it: icon, title, a text and one button.
 */
public final class MessageDialog extends CommonDialog {

    public MessageDialog(@NotNull Activity activity) {
        super(activity);
    }

    public final void setContent(String text) {
        setMessageText(text);
    }

    /** Bit 1 of mask keeps the default button text; the background is the default one. */
    public static void addButton$default(MessageDialog dialog, int textRes, Function0 action, int mask) {
        CommonDialog.withButton(dialog, textRes, action, mask);
    }
}
