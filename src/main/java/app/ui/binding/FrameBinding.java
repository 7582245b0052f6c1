package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.viewbinding.RootViewHolder;

/**
 * Holds a content container, a title and two divider views inside a LinearLayout root.
 */
public final class FrameBinding implements RootViewHolder {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * All arguments must be non-null; dividerTop and dividerBottom are plain View references.
     */
    public FrameBinding(@NonNull LinearLayout root, @NonNull FrameLayout container,
            @NonNull AppCompatTextView titleText, @NonNull View dividerTop,
            @NonNull View dividerBottom) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
