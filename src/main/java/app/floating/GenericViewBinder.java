/*
 * Typed callback receiving a floating window plus a view of type V.
 */
package app.floating;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface GenericViewBinder<V extends View> {
    void bindTyped(@NotNull FloatingWindow<?> window, @NotNull V view);
}
