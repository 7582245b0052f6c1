/*
 * Long-click handler that casts the view to ConstraintLayout, throwing ClassCastException
 * otherwise, and returns false so the long click stays unconsumed.
 */
package app.floating;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

public final class LayoutLongClickListener implements View.OnLongClickListener {
    public LayoutLongClickListener() { }

    @Override
    public final boolean onLongClick(@NotNull View view) {
        ConstraintLayout layout = (ConstraintLayout) view;
        return false;
    }
}
