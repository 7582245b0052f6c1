/*
 * Binds a loading layout. bind takes an already inflated tree, checks each required child ID in
 * turn, and builds the binding only when all of them are present. The root must be a
 * ConstraintLayout, and getRoot returns it. A missing child stops the process with a
 * NullPointerException that carries that child's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;
import app.viewbinding.ViewFinder;

public final class LoadingBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final FrameLayout contentFrame;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final AppCompatTextView messageText;
    
    @NonNull
    public final AppCompatTextView buttonText;
    
    public LoadingBinding(@NonNull ConstraintLayout rootLayout, 
                           @NonNull FrameLayout contentFrame,
                           @NonNull AppCompatTextView titleText,
                           @NonNull AppCompatTextView messageText,
                           @NonNull AppCompatTextView buttonText) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.messageText = messageText;
        this.buttonText = buttonText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * root must be the top of an inflated tree; each ID is looked up through ViewFinder.find, and
     * a null from any lookup ends the labeled block.
     */
    @NonNull
    public static LoadingBinding bind(@NonNull View root) {
        // Holds the ID of the current lookup, so after a break it is the ID that failed. For
        // example, if the progress view is found but the next view is not, the message names the
        // second ID.
        int id;
        missingId: {
            id = 2131364573;
            // The progress bar must be present for bind to succeed, even though the constructor
            // does not receive it.
            ProgressBar progress = ViewFinder.find(id, root);
            if (progress == null) {
                break missingId;
            }
            id = 2131365855;
            FrameLayout contentFrame = ViewFinder.find(id, root);
            if (contentFrame == null) {
                break missingId;
            }
            id = 2131366325;
            AppCompatTextView titleText = ViewFinder.find(id, root);
            if (titleText == null) {
                break missingId;
            }
            id = 2131366389;
            AppCompatTextView messageText = ViewFinder.find(id, root);
            if (messageText == null) {
                break missingId;
            }
            id = 2131366390;
            AppCompatTextView buttonText = ViewFinder.find(id, root);
            if (buttonText == null) {
                break missingId;
            }
            // The three text views are passed in lookup order, which matches the constructor's
            // parameter order.
            return new LoadingBinding((ConstraintLayout) root, contentFrame, titleText, messageText, buttonText);
        }
        // Resources.getResourceName maps the ID to a readable name for the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
