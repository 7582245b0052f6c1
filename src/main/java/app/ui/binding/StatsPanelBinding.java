/*
 * Holds the views of a layout with two titles, two frames, two icons and two texts, rooted at a
 * LinearLayoutCompat. The constructor stores every view under its layout name and again under a
 * dialog-facing name, so each of the eight children has exactly two fields. getRoot returns the
 * LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;

public final class StatsPanelBinding implements RootViewHolder {
    @NonNull
    public final AppCompatTextView titleOne;
    @NonNull
    public final AppCompatTextView titleTwo;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final LinearLayoutCompat root;
    // The names app.ads.dialog.AdPromptDialog reads the same views under. Its "secondary" button is
    // the one it gives the other dialogs' main text and background; the close button is the close icon.
    @NonNull
    public final AppCompatTextView primaryButton;
    @NonNull
    public final AppCompatTextView secondaryButton;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final FrameLayout contentContainer;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView messageText;
    /** The second text, under the message: the "me" page's report prompt (CardReportDialogAction) fills it. */
    @NonNull
    public final AppCompatTextView detailText;

    /**
     * Nine views in, seventeen fields out: the root once, every other view twice. Passing two
     * views of the same type in swapped order still compiles but swaps both of their names at
     * once.
     */
    public StatsPanelBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatTextView titleOne, @NonNull AppCompatTextView titleTwo, @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo, @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo) {
        this.root = root;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        // The mapping lives only here: the titles become primaryButton and secondaryButton in
        // order, the frames become bannerContainer and contentContainer, iconOne is the close
        // button and iconTwo the icon image.
        this.primaryButton = titleOne;
        this.secondaryButton = titleTwo;
        this.bannerContainer = frameOne;
        this.contentContainer = frameTwo;
        this.closeButton = iconOne;
        this.iconImage = iconTwo;
        this.messageText = textOne;
        // detailText shares textTwo, so setting its text or visibility changes textTwo as well.
        this.detailText = textTwo;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
