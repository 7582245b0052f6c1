/*
 * Holds fixed references to the thirteen views of the check-in page, so callers reach each one
 * through a typed public field. The creator passes the root and twelve children, already inflated,
 * to the constructor, and getRoot returns that root; nothing here inflates, finds or checks views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.viewbinding.RootViewHolder;

/**
 * Views of the check-in page: the app bar with its expanded header and collapsed bottom bar, the
 * email and phone rows with their values, the description and the submit button. The page's
 * factory passes them in this order.
 */
public final class CheckInBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * An AppBarLayout, so collapse progress is observed through its offset listeners, and this
     * binding registers none.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout emailLayout;

    @NonNull
    public final ConstraintLayout phoneLayout;

    @NonNull
    public final AppCompatImageView bottomIcon;

    @NonNull
    public final AppCompatImageView headerView;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final AppCompatTextView bottomText;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final AppCompatTextView emailText;

    @NonNull
    public final AppCompatTextView phoneText;

    @NonNull
    public final AppCompatTextView submitButton;

    /**
     * Typed only as View, so callers cast it before using any layout-specific member.
     */
    @NonNull
    public final View bottomLayout;

    public CheckInBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppBarLayout appBarLayout,
            @NonNull ConstraintLayout emailLayout, @NonNull ConstraintLayout phoneLayout,
            @NonNull AppCompatImageView bottomIcon, @NonNull AppCompatImageView headerView,
            @NonNull ConstraintLayout topLayout, @NonNull AppCompatTextView bottomText,
            @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView emailText,
            @NonNull AppCompatTextView phoneText, @NonNull AppCompatTextView submitButton,
            @NonNull View bottomLayout) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.bottomIcon = bottomIcon;
        this.headerView = headerView;
        this.topLayout = topLayout;
        this.bottomText = bottomText;
        this.descriptionText = descriptionText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.submitButton = submitButton;
        this.bottomLayout = bottomLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the constraint layout given first to the constructor, typed as View for
        // RootViewHolder.
        return rootLayout;
    }
}
