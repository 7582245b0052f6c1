/*
 * Holds five text views under a LinearLayoutCompat root, stored in the order the constructor
 * receives them; nothing is inflated or looked up here.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;

public final class StatsBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatTextView valueOneText;

    @NonNull
    public final AppCompatTextView valueTwoText;

    @NonNull
    public final AppCompatTextView valueThreeText;

    @NonNull
    public final AppCompatTextView valueFourText;

    @NonNull
    public final AppCompatTextView valueFiveText;

    /**
     * All five value parameters are AppCompatTextView, so position alone decides which field each
     * one fills; a call with them out of order still compiles and puts each value in the wrong
     * field.
     */
    public StatsBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatTextView valueOneText,
            @NonNull AppCompatTextView valueTwoText, @NonNull AppCompatTextView valueThreeText,
            @NonNull AppCompatTextView valueFourText, @NonNull AppCompatTextView valueFiveText) {
        this.root = root;
        this.valueOneText = valueOneText;
        this.valueTwoText = valueTwoText;
        this.valueThreeText = valueThreeText;
        this.valueFourText = valueFourText;
        this.valueFiveText = valueFiveText;
    }

    /**
     * Returns root, the outer container of the five values.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
