/*
 * Pairs a ConstraintLayout root with two nested bindings, a ProfileItemBinding2 and an
 * ImageFilterBinding, so their views are reached through headerBinding and footerBinding. There is
 * no inflate or bind here; whoever builds it supplies all three parts, and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class DualPanelBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ProfileItemBinding2 headerBinding;

    @NonNull
    public final ImageFilterBinding footerBinding;

    public DualPanelBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull ProfileItemBinding2 headerBinding,
                            @NonNull ImageFilterBinding footerBinding) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
