/*
 * Binds a row of an icon, a title text and a second image under a ConstraintLayout root. Only bind
 * is provided: it takes an already inflated tree, finds the three children by ID in a fixed order,
 * and then builds the object or throws if one is missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class IconTextBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView arrowIcon;

    public IconTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView arrowIcon) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.arrowIcon = arrowIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Collects the views of an inflated tree. If a required child is absent, it throws a
     * NullPointerException naming the first missing ID.
     */
    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        int id;
        // id is set just before each lookup, so breaking out of this block leaves it at the first
        // ID not found, and the later lookups never run.
        missingId: {
            id = R.id.iconView;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.arrowIcon;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            // The cast assumes the root is a ConstraintLayout; another root type raises
            // ClassCastException here.
            return new IconTextBinding((ConstraintLayout) rootView, iconView, titleText, arrowIcon);
        }
        // This line is reached only by a break. getResourceName turns the int ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
