/*
 * Inflates the common message dialog layout and gathers its seven children into typed final
 * fields. inflate creates the tree, bind looks up each child by id in a fixed order, and the
 * constructor stores the results; getRoot returns the top LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.RootViewHolder;
import com.obvavo.contact.elbelio.R;

/**
 * Binds the common message dialog: close icon, icon, title, message, a frame for custom content,
 * one action button and a frame for an ad.
 */
public final class CommonDialogBinding implements RootViewHolder {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView messageText;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final AppCompatTextView actionButton;
    @NonNull
    public final FrameLayout adContainer;

    public CommonDialogBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatImageView closeButton,
            @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView messageText, @NonNull FrameLayout contentContainer,
            @NonNull AppCompatTextView actionButton, @NonNull FrameLayout adContainer) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.contentContainer = contentContainer;
        this.actionButton = actionButton;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout_ attributes from XML are not applied;
        // the host that later adds the view supplies the layout params.
        return bind(inflater.inflate(R.layout.dialog_common_message, null, false));
    }

    /** Throws a NullPointerException naming the first missing child. */
    @NonNull
    public static CommonDialogBinding bind(@NonNull View rootView) {
        // The ids are in constructor order, so views[i] fills the i-th child argument; for
        // example, views[5] becomes actionButton.
        int[] ids = {R.id.dialogClose, R.id.dialogIcon, R.id.dialogTitle, R.id.dialogMessage,
                R.id.dialogContent, R.id.dialogButton, R.id.dialogAdContainer};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Only reached for the first null in array order, so later ids are never checked;
                // getResourceName gives the id in package:type/entry form.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast throws ClassCastException if the view found under an id has another class, and
        // the root must itself be a LinearLayout.
        return new CommonDialogBinding((LinearLayout) rootView, (AppCompatImageView) views[0],
                (AppCompatImageView) views[1], (AppCompatTextView) views[2], (AppCompatTextView) views[3],
                (FrameLayout) views[4], (AppCompatTextView) views[5], (FrameLayout) views[6]);
    }
}
