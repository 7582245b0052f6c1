/*
 * Toast helpers where duration 0 is Toast.LENGTH_SHORT and 1 is Toast.LENGTH_LONG. showToastRes is
 * therefore short, while showLongToastRes resolves the string and reuses the long showToastText.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

public final class ToastUtilsKt {
    public static final void showLongToastRes(@NotNull Context context, int resId) {
        showToastText(context, context.getString(resId));
    }

    public static final void showToastRes(@NotNull Context context, int resId) {
        Toast.makeText(context, context.getString(resId), 0).show();
    }

    public static final void showToastText(@NotNull Context context, @NotNull String text) {
        Toast.makeText(context, text, 1).show();
    }
}
