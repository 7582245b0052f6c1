/*
 * View helpers: hide sets GONE, setVisible switches between VISIBLE and GONE, and whenLaidOut runs
 * a callback once after the next global layout pass.
 */
package app.helpers2;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ViewUtils {
    public static final void hide(@NotNull View view) {
        // 8 is View.GONE, so the view also stops taking up layout space.
        view.setVisibility(8);
    }

    public static final void setVisible(@NotNull View view, boolean visible) {
        if (visible) {
            view.setVisibility(0);
        } else {
            hide(view);
        }
    }

    public static final void whenLaidOut(@NotNull View target, @NotNull Function0<Unit> callback) {
        ViewTreeObserver viewTree = target.getViewTreeObserver();
        if (viewTree != null) {
            // The listener removes itself before calling back, so each whenLaidOut call fires its
            // callback at most once.
            viewTree.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public final void onGlobalLayout() {
                    View view = target;
                    // If the observer is null at that moment, neither the removal nor the callback
                    // happens.
                    if (view.getViewTreeObserver() != null) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        callback.invoke();
                    }
                }
            });
        }
    }
}
