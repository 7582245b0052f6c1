/*
 * Holds the views of a settings row, with a ConstraintLayout as the root. It keeps an options
 * container, two switches and a label as final fields, which the constructor sets once. One extra
 * switch field gets no view of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchSettingsBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat optionsLayout;

    @NonNull
    public final SwitchCompat switchOne;

    @NonNull
    public final SwitchCompat switchTwo;
    /** switchTwo, the row's notification switch, under the name the notification handler reads. */
    @NonNull
    public final SwitchCompat switchView;

    @NonNull
    public final AppCompatTextView labelText;

    public SwitchSettingsBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull LinearLayoutCompat optionsLayout,
                                  @NonNull SwitchCompat switchOne,
                                  @NonNull SwitchCompat switchTwo,
                                  @NonNull AppCompatTextView labelText) {
        this.rootView = rootView;
        this.optionsLayout = optionsLayout;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        // switchView reuses the switchTwo argument instead of taking its own parameter. Checking,
        // toggling or listening through switchView therefore acts on the same SwitchCompat as
        // switchTwo.
        this.switchView = switchTwo;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
