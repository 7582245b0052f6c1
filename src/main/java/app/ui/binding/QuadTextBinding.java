/*
 * Wraps a FrameLayout and four text views and exposes each text view twice, once by position and
 * once by role; getRoot returns the frame.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.viewbinding.RootViewHolder;

public final class QuadTextBinding implements RootViewHolder {
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final AppCompatTextView labelFour;
    // The names app.ads.dialog.ActionDialog reads the same views under: the confirm button (same
    // text and background as the other dialogs' main button), the cancel button, and the two texts.
    @NonNull
    public final AppCompatTextView secondaryButton;
    @NonNull
    public final AppCompatTextView primaryButton;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * All four text views share one type and are matched by position, and the order fixes their
     * roles: labelOne becomes secondaryButton, labelTwo primaryButton, labelThree subtitleText and
     * labelFour titleText. Swapping two arguments compiles and silently swaps those roles.
     */
    public QuadTextBinding(@NonNull FrameLayout rootFrame, @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelTwo, @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelFour) {
        this.rootFrame = rootFrame;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.secondaryButton = labelOne;
        this.primaryButton = labelTwo;
        this.subtitleText = labelThree;
        this.titleText = labelFour;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returning rootFrame means the frame, not any single label, is the view that gets
        // attached.
        return rootFrame;
    }
}
