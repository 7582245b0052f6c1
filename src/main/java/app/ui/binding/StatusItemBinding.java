/*
 * Wraps a ConstraintLayout-rooted item layout so its LinearLayout, two icons, ImageFilterView and
 * three text views are available as typed fields. Both inflate methods end in bind, which looks up
 * the seven children in a fixed order, stops at the first one missing and throws with its resource
 * name, and otherwise casts the root and builds the object. getRoot returns that ConstraintLayout,
 * which inflate attaches to a parent only when asked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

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

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StatusItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent, so no LayoutParams from a container are
        // generated.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static StatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching: with true, inflate would return parent
        // instead of the layout root, and bind would then search the wrong view and cast it to
        // ConstraintLayout.
        View root = inflater.inflate(R.layout.status_item, parent, false);
        // The root is added before bind runs, so it is already inside parent if bind then throws
        // for a missing child.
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
    public static StatusItemBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves the labelled block through break, skipping the return; id
        // still holds the ID just searched, which is the one the error names. The order is
        // linearContainer, iconOne, iconTwo, imageFilter, textOne, textTwo, textThree, so if
        // textOne and textThree are both absent only textOne is reported.
        missingId: {
            id = R.id.linearContainer;
            // findChildViewById searches the children of rootView and their subtrees, not rootView
            // itself, and returns null when nothing matches, which sends control to the throw
            // below.
            LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearContainer == null) {
                break missingId;
            }
            id = R.id.iconOne;
            AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne == null) {
                break missingId;
            }
            id = R.id.iconTwo;
            AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconTwo == null) {
                break missingId;
            }
            id = R.id.imageFilter;
            ImageFilterView imageFilter = ViewBindings.findChildViewById(rootView, id);
            if (imageFilter == null) {
                break missingId;
            }
            id = R.id.textOne;
            AppCompatTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }
            id = R.id.textTwo;
            AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }
            id = R.id.textThree;
            AppCompatTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }
            // Reached only when all seven lookups succeeded; the cast then requires the root
            // itself to be a ConstraintLayout and fails with ClassCastException otherwise.
            return new StatusItemBinding((ConstraintLayout) rootView, linearContainer, iconOne, iconTwo, imageFilter, textOne, textTwo, textThree);
        }
        // getResourceName gives the package:type/entry name for id, so the message shows a
        // readable ID rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
