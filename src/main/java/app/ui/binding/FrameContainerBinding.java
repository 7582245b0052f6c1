package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.viewbinding.a_2;

/**
 * Holds a FrameLayout container and a divider under a LinearLayout root.
 */
public final class FrameContainerBinding implements a_2 {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout root;

    public FrameContainerBinding(@NonNull LinearLayout root, @NonNull FrameLayout frame, @NonNull View divider) {
        this.root = root;
        this.frame = frame;
        this.divider = divider;
    }

    /**
     * The root is the LinearLayout, not the frame.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
