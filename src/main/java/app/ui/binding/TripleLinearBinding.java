/*
 * Holds a ConstraintLayout root and three LinearLayout panels in final fields set by the
 * constructor. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class TripleLinearBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout centerPanel;
    @NonNull
    public final LinearLayout rightPanel;

    /**
     * The three panels share one type, so only argument order decides which becomes left, center
     * or right, and nothing here checks it.
     */
    public TripleLinearBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout leftPanel, @NonNull LinearLayout centerPanel, @NonNull LinearLayout rightPanel) {
        this.rootLayout = rootLayout;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
