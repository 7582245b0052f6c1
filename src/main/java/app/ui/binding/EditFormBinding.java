/*
 * Groups the views of a form whose root is a ConstraintLayout: one editable text field, two
 * horizontal rows and four text labels. The class has no inflate or bind method, so a caller must
 * locate each view and pass it to the constructor; getRoot then returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

public final class EditFormBinding implements RootViewHolder {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final AppCompatEditText inputField;
    @NonNull public final LinearLayoutCompat rowOne;
    @NonNull public final LinearLayoutCompat rowTwo;
    @NonNull public final AppCompatTextView labelOne;
    @NonNull public final AppCompatTextView labelTwo;
    @NonNull public final AppCompatTextView labelThree;
    @NonNull public final AppCompatTextView labelFour;

    /**
     * Stores the arguments as given; the four labels share a type, so swapping two of them still
     * compiles and only shows at runtime.
     */
    public EditFormBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatEditText inputField,
            @NonNull LinearLayoutCompat rowOne,
            @NonNull LinearLayoutCompat rowTwo,
            @NonNull AppCompatTextView labelOne,
            @NonNull AppCompatTextView labelTwo,
            @NonNull AppCompatTextView labelThree,
            @NonNull AppCompatTextView labelFour) {
        this.rootLayout = rootLayout;
        this.inputField = inputField;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
