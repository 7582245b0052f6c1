/*
 * Holds the root LinearLayoutCompat of a row together with its icon and text view. All three come
 * in through the constructor, and getRoot returns the row itself.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;

public final class IconTextRowBinding implements RootViewHolder {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView text;
    @NonNull
    public final LinearLayoutCompat root;

    public IconTextRowBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView text) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
