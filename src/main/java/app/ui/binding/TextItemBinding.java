/*
 * Holds a LinearLayout root and an AppCompatTextView of a text item layout. Its constructor takes
 * four views and keeps rootLayout and textView in public final fields; getRoot returns the
 * LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

public final class TextItemBinding implements RootViewHolder {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView textView;

    public TextItemBinding(@NonNull LinearLayout rootLayout,
                           @NonNull AppCompatTextView textView,
                           @NonNull AppCompatTextView extraText,
                           @NonNull ShapeableImageView avatarImage) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
