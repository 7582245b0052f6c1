/*
 * Holds a ConstraintLayout root and three text views, stored in final fields by the constructor
 * and reached directly by callers. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class TripleTextBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView footerText;

    /**
     * The text views all have the same type, so passing subtitle and footer in swapped order, for
     * example, compiles but binds them wrongly.
     */
    public TripleTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
