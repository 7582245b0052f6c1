/*
 * Holds the root ConstraintLayout of a header layout and one text view inside it. The binding is
 * built from an existing view through bind, which requires three child IDs to be present.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;
import app.viewbinding.ViewFinder;

public final class HeaderTextBinding implements RootViewHolder {
    @NonNull
    public final AppCompatTextView text;
    @NonNull
    public final ConstraintLayout root;

    public HeaderTextBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static HeaderTextBinding bind(@NonNull View view) {
        // id of the view that is checked next; reported if it is missing
        int missingId = 2131366100;
        // The lookups run in a fixed order, and the first null ends the chain. At that point
        // missingId already names the view that was just looked up.
        AppCompatTextView text = (AppCompatTextView) ViewFinder.find(2131366100, view);
        if (text != null) {
            // The cast happens only after the first view is found. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout layout = (ConstraintLayout) view;
            missingId = 2131366115;
            // This view and the next must exist for bind to succeed, but the binding keeps only
            // the text view.
            if ((AppCompatImageView) ViewFinder.find(2131366115, view) != null) {
                missingId = 2131366116;
                if ((AppCompatTextView) ViewFinder.find(2131366116, view) != null) {
                    return new HeaderTextBinding(layout, text);
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
