package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.viewbinding.a_2;

/**
 * The layout is a single text view, so the root itself is the only bound view.
 */
public final class TextOnlyBinding implements a_2 {
    @NonNull
    public final AppCompatTextView root;

    public TextOnlyBinding(@NonNull AppCompatTextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
