/*
 * Holds fixed references to the fifteen views of the block database update page, so code working
 * on the page reads each view from a typed public field instead of looking it up by id. Whoever
 * creates it passes the root and the fourteen child views, already inflated, to the constructor,
 * and getRoot hands that root back. The class itself inflates nothing, looks nothing up and checks
 * nothing.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;

import app.viewbinding.RootViewHolder;

/**
 * Views of the block database update page: the close button, the complete and progress groups,
 * the loading animation, the banner slot, the wait, percent, retry and complete texts, and the
 * status bar spacer. The page's factory passes them in this order.
 */
public final class BlockLoadingBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView closeButton;

    @NonNull
    public final LinearLayoutCompat completeView;

    @NonNull
    public final LinearLayoutCompat progressBar;

    /**
     * Typed as LottieAnimationView, so callers reach that library's animation controls through
     * this field rather than through a plain view.
     */
    @NonNull
    public final LottieAnimationView loadingIcon;

    @NonNull
    public final NativeOrBannerView updateBanner;

    @NonNull
    public final AppCompatTextView completeLabel;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView percentText;

    @NonNull
    public final AppCompatTextView retryButton;

    @NonNull
    public final AppCompatTextView textSeven;

    @NonNull
    public final AppCompatTextView waitText;

    /**
     * Kept as a plain View, so a caller that needs a specific view class must cast it.
     */
    @NonNull
    public final View statusBarView;

    public BlockLoadingBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView closeButton,
            @NonNull LinearLayoutCompat completeView, @NonNull LinearLayoutCompat progressBar,
            @NonNull LottieAnimationView loadingIcon, @NonNull NativeOrBannerView updateBanner,
            @NonNull AppCompatTextView completeLabel, @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView percentText, @NonNull AppCompatTextView retryButton,
            @NonNull AppCompatTextView textSeven, @NonNull AppCompatTextView waitText,
            @NonNull View statusBarView) {
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.completeView = completeView;
        this.progressBar = progressBar;
        this.loadingIcon = loadingIcon;
        this.updateBanner = updateBanner;
        this.completeLabel = completeLabel;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.percentText = percentText;
        this.retryButton = retryButton;
        this.textSeven = textSeven;
        this.waitText = waitText;
        this.statusBarView = statusBarView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Always the first constructor argument, returned as a plain View to satisfy
        // RootViewHolder.
        return rootLayout;
    }
}
