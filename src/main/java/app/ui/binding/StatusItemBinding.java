package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

/**
 * Item binding with a LinearLayout container, two icons, one filtered image and three texts.
 */
public final class StatusItemBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final ImageFilterView imageFilter;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    /**
     * All eight views are required non-null and are stored as given, with no lookup or check here.
     */
    public StatusItemBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull LinearLayout linearContainer,
                             @NonNull AppCompatImageView iconOne,
                             @NonNull AppCompatImageView iconTwo,
                             @NonNull ImageFilterView imageFilter,
                             @NonNull AppCompatTextView textOne,
                             @NonNull AppCompatTextView textTwo,
                             @NonNull AppCompatTextView textThree) {
        this.rootLayout = rootLayout;
        this.linearContainer = linearContainer;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.imageFilter = imageFilter;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    /**
     * Returns the ConstraintLayout root; linearContainer is an inner group, not the root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
