/*
 * Keeps a ConstraintLayout root and two text views in final fields assigned once by the
 * constructor, with getRoot handing back the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class DualTextBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    /**
     * The two text views share a type, so their argument order alone decides which field gets
     * which view.
     */
    public DualTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
