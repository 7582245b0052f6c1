/*
 * Pairs a ConstraintLayout root with a SwitchCompat, both kept in final fields assigned by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class SwitchRowBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SwitchCompat toggleSwitch;

    public SwitchRowBinding(@NonNull ConstraintLayout rootLayout, @NonNull SwitchCompat toggleSwitch) {
        this.rootLayout = rootLayout;
        this.toggleSwitch = toggleSwitch;
    }

    /**
     * Returns the root layout, not the switch, so callers needing the toggle use toggleSwitch.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
