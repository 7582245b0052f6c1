/*
 * Holds a LinearLayoutCompat root with two image views and one text view, all passed to the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;

public final class ImageTextRowBinding2 implements RootViewHolder {
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatTextView text;
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * iconOne and iconTwo share one type, so swapping the second and third arguments compiles and
     * silently binds them the other way round.
     */
    public ImageTextRowBinding2(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo, @NonNull AppCompatTextView text) {
        this.root = root;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
