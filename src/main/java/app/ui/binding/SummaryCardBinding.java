/*
 * Binds the summary_card layout: a LinearLayoutCompat root holding a ShapeableImageView avatar, a
 * divider, a ConstraintLayout and three text views. Both inflate overloads end in bind, which
 * checks the six child IDs one after another. bind either returns the binding or throws a
 * NullPointerException naming the first missing ID, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class SummaryCardBinding implements RootViewHolder {
    @NonNull public final LinearLayoutCompat rootLayout;
    @NonNull public final ShapeableImageView avatarImage;
    @NonNull public final View divider;
    @NonNull public final ConstraintLayout cardLayout;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final AppCompatTextView valueText;

    public SummaryCardBinding(
            @NonNull LinearLayoutCompat rootLayout,
            @NonNull ShapeableImageView avatarImage,
            @NonNull View divider,
            @NonNull ConstraintLayout cardLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView valueText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }

    @NonNull
    public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root; the caller decides where to add it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static SummaryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that bind receives the inflated root itself, and the parent,
        // when given, only supplies layout params. Passing attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.summary_card, parent, false);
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
    public static SummaryCardBinding bind(@NonNull View rootView) {
        // Set before every lookup, so after a break it still names the child that failed.
        int id;
        missingId: {
            // Checks run in the order avatarImage, divider, cardLayout, titleText, subtitleText,
            // valueText; with both divider and valueText absent, divider is reported.
            id = R.id.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // cardLayout is searched from rootView like the others, so the text views are found
            // whether or not they sit inside it.
            id = R.id.cardLayout;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            // The root cast is unchecked: a root other than LinearLayoutCompat throws
            // ClassCastException even when every child was found.
            return new SummaryCardBinding((LinearLayoutCompat) rootView, avatarImage, divider, cardLayout, titleText, subtitleText, valueText);
        }
        // Reached only by a break; getResourceName gives the full resource name of the missing ID
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
