/*
 * Holds fixed references to the twenty-one views of the hidden mock page: the root, five check
 * boxes, a radio group with five radio buttons, three switches, five texts and a spacer. The
 * creator passes them, already inflated, to the constructor, and getRoot returns the root; no
 * listeners, lookups or state live here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

/**
 * Views of the hidden mock (debug) page: the ad check boxes, the country choice, the three
 * switches, five texts and a bottom spacer. The page's factory passes them in this order.
 */
public final class HideMockBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Each check box and switch is a CompoundButton, so its state is read with isChecked and
     * changes reach a caller only through a listener the caller sets; none is set here.
     */
    @NonNull
    public final CheckBox defaultUsCheckBox;

    @NonNull
    public final CheckBox interCheckBox;

    @NonNull
    public final CheckBox nativeCheckBox;

    @NonNull
    public final CheckBox openAdCheckBox;

    @NonNull
    public final CheckBox rewardCheckBox;

    /**
     * The group and the buttons are held separately. A RadioGroup keeps at most one of its
     * RadioButton children checked and reports the checked id, so a choice can be read from the
     * group or from each button.
     */
    @NonNull
    public final RadioGroup countryGroup;

    @NonNull
    public final RadioButton brRadio;

    @NonNull
    public final RadioButton inRadio;

    @NonNull
    public final RadioButton mxRadio;

    @NonNull
    public final RadioButton pkRadio;

    @NonNull
    public final RadioButton usRadio;

    @NonNull
    public final SwitchCompat defaultUsToggle;

    @NonNull
    public final SwitchCompat hideBannerSwitch;

    @NonNull
    public final SwitchCompat rewardToggle;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textFive;

    /**
     * Typed only as View, so a caller needing a specific class must cast it.
     */
    @NonNull
    public final View bottomView;

    public HideMockBinding(@NonNull ConstraintLayout rootLayout, @NonNull CheckBox defaultUsCheckBox,
            @NonNull CheckBox interCheckBox, @NonNull CheckBox nativeCheckBox, @NonNull CheckBox openAdCheckBox,
            @NonNull CheckBox rewardCheckBox, @NonNull RadioGroup countryGroup, @NonNull RadioButton brRadio,
            @NonNull RadioButton inRadio, @NonNull RadioButton mxRadio, @NonNull RadioButton pkRadio,
            @NonNull RadioButton usRadio, @NonNull SwitchCompat defaultUsToggle,
            @NonNull SwitchCompat hideBannerSwitch, @NonNull SwitchCompat rewardToggle,
            @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textFive, @NonNull View bottomView) {
        this.rootLayout = rootLayout;
        this.defaultUsCheckBox = defaultUsCheckBox;
        this.interCheckBox = interCheckBox;
        this.nativeCheckBox = nativeCheckBox;
        this.openAdCheckBox = openAdCheckBox;
        this.rewardCheckBox = rewardCheckBox;
        this.countryGroup = countryGroup;
        this.brRadio = brRadio;
        this.inRadio = inRadio;
        this.mxRadio = mxRadio;
        this.pkRadio = pkRadio;
        this.usRadio = usRadio;
        this.defaultUsToggle = defaultUsToggle;
        this.hideBannerSwitch = hideBannerSwitch;
        this.rewardToggle = rewardToggle;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the constraint layout passed first to the constructor, typed as View for
        // RootViewHolder.
        return rootLayout;
    }
}
