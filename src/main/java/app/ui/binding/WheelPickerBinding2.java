/*
 * Gives typed access to a LinearLayout-rooted layout that holds three AppCompatTextViews and four
 * app WheelViews. The inflate methods create the tree from wheel_picker_binding2 and pass it to
 * bind, which finds the seven children in order, throws naming the first absent one, and otherwise
 * casts the root to LinearLayout and builds the object. Callers then work with the labels and
 * wheels through the final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.obvavo.contact.elbelio.views.wheel.WheelView;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class WheelPickerBinding2 implements RootViewHolder {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    /**
     * wheelOne to wheelFour share one type, so only the argument position decides which field
     * receives which wheel.
     */
    @NonNull
    public final WheelView wheelOne;

    @NonNull
    public final WheelView wheelTwo;

    @NonNull
    public final WheelView wheelThree;

    @NonNull
    public final WheelView wheelFour;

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

    @NonNull
    public static WheelPickerBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form inflates without a parent and does not attach.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static WheelPickerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here so the returned view is the layout root; with true, inflate
        // would return parent and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.wheel_picker_binding2, parent, false);
        // Adding happens before bind, so a missing child is only detected after the root is
        // already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Collects the views of an inflated tree. If a required child is absent, it throws a
     * NullPointerException naming the first missing ID.
     */
    @NonNull
    public static WheelPickerBinding2 bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the return and leaves id on the lookup that
        // failed. Lookups run labelOne, labelTwo, labelThree, then wheelOne to wheelFour, so with
        // labelTwo and wheelFour both absent the error names labelTwo.
        missingId: {
            id = R.id.labelOne;
            AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }
            id = R.id.labelTwo;
            AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }
            id = R.id.labelThree;
            AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }
            id = R.id.wheelOne;
            // The WheelView type comes from the variable declaration: findChildViewById is
            // generic, so a view of another class under this ID throws ClassCastException at this
            // assignment rather than giving null.
            WheelView wheelOne = ViewBindings.findChildViewById(rootView, id);
            if (wheelOne == null) {
                break missingId;
            }
            id = R.id.wheelTwo;
            WheelView wheelTwo = ViewBindings.findChildViewById(rootView, id);
            if (wheelTwo == null) {
                break missingId;
            }
            id = R.id.wheelThree;
            WheelView wheelThree = ViewBindings.findChildViewById(rootView, id);
            if (wheelThree == null) {
                break missingId;
            }
            id = R.id.wheelFour;
            WheelView wheelFour = ViewBindings.findChildViewById(rootView, id);
            if (wheelFour == null) {
                break missingId;
            }
            // Runs only when all seven children were found; rootView must itself be a
            // LinearLayout.
            return new WheelPickerBinding2((LinearLayout) rootView, labelOne, labelTwo, labelThree, wheelOne, wheelTwo, wheelThree, wheelFour);
        }
        // id still holds the last ID searched, which is the missing one, so getResourceName turns
        // exactly that ID into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
