package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.obvavo.contact.elbelio.views.wheel.WheelView;

import app.viewbinding.RootViewHolder;

/**
 * Picker binding with three labels and four wheel views in one LinearLayout.
 */
public final class WheelPickerBinding2 implements RootViewHolder {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final WheelView wheelOne;

    @NonNull
    public final WheelView wheelTwo;

    @NonNull
    public final WheelView wheelThree;

    @NonNull
    public final WheelView wheelFour;

    /**
     * Wheels and labels are stored as separate fields; the counts of four wheels and three labels
     * differ, so no wheel-to-label pairing follows from the order.
     */
    public WheelPickerBinding2(@NonNull LinearLayout rootLayout,
                               @NonNull AppCompatTextView labelOne,
                               @NonNull AppCompatTextView labelTwo,
                               @NonNull AppCompatTextView labelThree,
                               @NonNull WheelView wheelOne,
                               @NonNull WheelView wheelTwo,
                               @NonNull WheelView wheelThree,
                               @NonNull WheelView wheelFour) {
        this.rootLayout = rootLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.wheelOne = wheelOne;
        this.wheelTwo = wheelTwo;
        this.wheelThree = wheelThree;
        this.wheelFour = wheelFour;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
