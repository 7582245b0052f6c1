/*
 * Gathers the six views of a row layout whose root is a LinearLayoutCompat: three image icons, a
 * ShapeableImageView avatar and a text label. bind receives an already inflated tree and fetches
 * each child by ID. It returns the binding only when all five children are present, and getRoot
 * returns the root for attaching the row.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class ContactItemBinding implements RootViewHolder {
    @NonNull public final LinearLayoutCompat rootLayout;
    @NonNull public final AppCompatImageView iconOne;
    @NonNull public final AppCompatImageView iconTwo;
    @NonNull public final AppCompatImageView iconThree;
    @NonNull public final ShapeableImageView avatarImage;
    @NonNull public final AppCompatTextView labelText;

    public ContactItemBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconThree,
            @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatTextView labelText) {
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.avatarImage = avatarImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }

    /**
     * Collects the views of an inflated tree. If a required child is absent, it throws a
     * NullPointerException naming the first missing ID.
     */
    @NonNull
    public static ContactItemBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, when a check breaks out of the block, it still holds
        // the ID that was not found.
        int id;
        missingId: {
            // Lookups run in field order and stop at the first absent view; if both iconTwo and
            // labelText were missing, only iconTwo would be reported.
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
            id = R.id.iconThree;
            AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
            if (iconThree == null) {
                break missingId;
            }
            id = R.id.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // The root is cast without a check, so a layout whose root is not a LinearLayoutCompat
            // fails here with ClassCastException rather than with the missing-view exception.
            return new ContactItemBinding((LinearLayoutCompat) rootView, iconOne, iconTwo, iconThree, avatarImage, labelText);
        }
        // Runs only after a break; the message carries the full resource name of the ID, such as
        // one ending in id/avatarImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
