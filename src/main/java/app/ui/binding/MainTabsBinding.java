/*
 * Holds final references to one screen's views: back, share, close and menu icons, a cover image,
 * a Lottie loading animation, a MyTabLayout2, a ViewPager2 and an inner contentLayout, all given
 * once to the constructor. getRoot hands out rootLayout, the outer ConstraintLayout, as the view
 * to attach. contentLayout is a separate layout that getRoot never returns.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.obvavo.contact.elbelio.views.tablayout.MyTabLayout2;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

public final class MainTabsBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final AppCompatImageView closeButton;
    @NonNull
    public final ShapeableImageView coverImage;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final AppCompatImageView menuButton;
    @NonNull
    public final MyTabLayout2 tabLayout;
    @NonNull
    public final ViewPager2 pager;
    /** The same pager, under the name the tab handlers use. */
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * backButton, shareButton and closeButton share one type and are matched by position only, so
     * swapping two of them still compiles but binds each field to the wrong icon.
     */
    public MainTabsBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView backButton,
            @NonNull AppCompatImageView shareButton, @NonNull AppCompatImageView closeButton,
            @NonNull ShapeableImageView coverImage, @NonNull LottieAnimationView loadingAnimation,
            @NonNull AppCompatImageView menuButton, @NonNull MyTabLayout2 tabLayout,
            @NonNull ViewPager2 pager, @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.closeButton = closeButton;
        this.coverImage = coverImage;
        this.loadingAnimation = loadingAnimation;
        this.menuButton = menuButton;
        this.tabLayout = tabLayout;
        this.pager = pager;
        // Both pager fields get the one pager argument, so an adapter or callback set through
        // either is seen through the other.
        this.viewPager = pager;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
