/*
 * Holds a LinearLayoutCompat root with an icon, a text view and a divider. bind looks the three
 * children up in order and fails on the first one that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;
import app.viewbinding.ViewFinder;

public final class ImageTextDividerBinding implements RootViewHolder {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatTextView text;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayoutCompat root;

    public ImageTextDividerBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView text, @NonNull View divider) {
        this.root = root;
        this.icon = icon;
        this.text = text;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextDividerBinding bind(@NonNull View view) {
        // id of the view that is checked next; reported if it is missing
        int missingId = 2131365385;
        // Each lookup is nested inside the previous success, so a later ID is only searched for
        // once every earlier one has been found.
        AppCompatImageView icon = (AppCompatImageView) ViewFinder.find(2131365385, view);
        if (icon != null) {
            missingId = 2131366298;
            AppCompatTextView text = (AppCompatTextView) ViewFinder.find(2131366298, view);
            if (text != null) {
                // Example: icon and text are found but the divider is missing. missingId was last
                // set here, so the exception names the divider's resource.
                missingId = 2131366491;
                View divider = ViewFinder.find(2131366491, view);
                if (divider != null) {
                    // The root cast runs only after all three lookups succeed. A root that is not
                    // a LinearLayoutCompat throws ClassCastException instead of the missing-view
                    // error.
                    return new ImageTextDividerBinding((LinearLayoutCompat) view, icon, text, divider);
                }
            }
        }
        // Reached when any lookup returns null. It reports only the first missing ID, even if
        // later ones are also absent.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
