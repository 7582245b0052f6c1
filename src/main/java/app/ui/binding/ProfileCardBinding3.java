/*
 * Holds the views of a card layout rooted at a LinearLayoutCompat, all handed in by the caller.
 * The constructor stores each view under its layout name and then again under the button names a
 * dialog uses, so two fields can lead to one view. getRoot returns the LinearLayoutCompat for
 * attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

public final class ProfileCardBinding3 implements RootViewHolder {
    @NonNull
    public final AppCompatTextView titleOne;
    @NonNull
    public final AppCompatTextView titleTwo;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final FrameLayout frameTwo;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final FrameLayout frameThree;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final LinearLayoutCompat root;
    // The names app.ads.dialog.NoticeDialog reads the same views under: the action button (same text
    // and background as the other dialogs' main button), the cancel button and the close icon.
    @NonNull
    public final AppCompatTextView actionButton;
    @NonNull
    public final AppCompatTextView cancelButton;
    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * Takes eleven views in the order root, titles, frames, icon, avatar, third frame, texts; the
     * frames, avatar and texts receive only their plain names.
     */
    public ProfileCardBinding3(@NonNull LinearLayoutCompat root, @NonNull AppCompatTextView titleOne, @NonNull AppCompatTextView titleTwo, @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo, @NonNull AppCompatImageView icon, @NonNull ShapeableImageView avatar, @NonNull FrameLayout frameThree, @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo, @NonNull AppCompatTextView textThree) {
        this.root = root;
        this.titleOne = titleOne;
        this.titleTwo = titleTwo;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.icon = icon;
        this.avatar = avatar;
        this.frameThree = frameThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        // The aliases cross over: actionButton is titleTwo while cancelButton is titleOne, and
        // closeButton is icon, so a listener set through either name lands on the same view.
        this.actionButton = titleTwo;
        this.cancelButton = titleOne;
        this.closeButton = icon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
