/*
 * Wraps a layout whose root is a CoordinatorLayout holding an ImageFilterView; bind looks the
 * image up by ID and builds the binding, and the root doubles as the remove control.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.viewbinding.RootViewHolder;
import app.viewbinding.ViewFinder;

public final class ImageFilterBinding implements RootViewHolder {
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final ImageFilterView filterImage;
    /** The bubble's remove control: its root, shown and clicked as a whole. */
    @NonNull
    public final View removeButton;

    public ImageFilterBinding(@NonNull CoordinatorLayout root, @NonNull ImageFilterView filterImage) {
        this.root = root;
        this.filterImage = filterImage;
        this.removeButton = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ImageFilterBinding bind(@NonNull View view) {
        // Only the image is looked up; a null result means the required child is absent, and the
        // given view must itself be a CoordinatorLayout or the cast throws ClassCastException.
        ImageFilterView filterImage = (ImageFilterView) ViewFinder.find(2131365902, view);
        if (filterImage != null) {
            return new ImageFilterBinding((CoordinatorLayout) view, filterImage);
        }
        // The ID is turned into its resource name only for the message, so the failure names the
        // missing view.
        String resourceName = view.getResources().getResourceName(2131365902);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
