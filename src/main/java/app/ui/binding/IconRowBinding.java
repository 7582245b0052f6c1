/*
 * Minimal holder for a LinearLayoutCompat root and the single icon inside it; the constructor
 * stores both, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;

public final class IconRowBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageView iconView;

    /**
     * The annotations only document the contract; the arguments are stored without being checked.
     */
    public IconRowBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView iconView) {
        this.root = root;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
