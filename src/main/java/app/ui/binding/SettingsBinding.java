/*
 * Holds a settings row's views under a LinearLayoutCompat root: two switches, a title, a summary
 * and a divider. The constructor stores each argument as given; no inflation or lookup happens
 * here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;

import app.viewbinding.RootViewHolder;

public final class SettingsBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final SwitchCompat soundSwitch;

    @NonNull
    public final SwitchCompat vibrateSwitch;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView summaryText;

    /**
     * Typed as plain View, so only View methods can be called on it without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * The two switch parameters share a type, as do the two text ones, so the arguments must be
     * passed in the order of the field names.
     */
    public SettingsBinding(@NonNull LinearLayoutCompat root, @NonNull SwitchCompat soundSwitch,
            @NonNull SwitchCompat vibrateSwitch, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView summaryText, @NonNull View divider) {
        this.root = root;
        this.soundSwitch = soundSwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
