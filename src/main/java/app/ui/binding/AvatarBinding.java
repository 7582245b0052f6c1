/*
 * Holds the two views of a small avatar layout, a FrameLayout root and a ShapeableImageView inside
 * it. Only bind builds it here: it looks up imageView under the given root, throws when that child
 * is absent, and casts the root to FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class AvatarBinding implements RootViewHolder {
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final ShapeableImageView imageView;

    public AvatarBinding(@NonNull FrameLayout rootLayout,
                         @NonNull ShapeableImageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Collects the views of an inflated tree. If a required child is absent, it throws a
     * NullPointerException naming the first missing ID.
     */
    @NonNull
    public static AvatarBinding bind(@NonNull View rootView) {
        int id;
        // If imageView is missing, break skips the return and falls through to the throw with id
        // still set to R.id.imageView.
        missingId: {
            id = R.id.imageView;
            ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            // The root must itself be a FrameLayout; the lookup above searches the children of
            // rootView and their subtrees, not rootView itself.
            return new AvatarBinding((FrameLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
