package app.floating;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * Callback that receives a floating window and one of its views.
 */
public interface ViewBinder {
    /**
     * Called with the window and a view to set up.
     */
    void bindView(@NotNull FloatingWindow window, @NotNull View view);
}
