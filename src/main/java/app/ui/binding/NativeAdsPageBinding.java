/*
 * Gathers the 37 views of a page whose root is a ConstraintLayout. Among them are two custom
 * native views, a FixNestedScrollView, four FrameLayout containers, panels, rows, texts, images
 * and dividers. The class has no inflate or bind method: the caller finds every view in the tree
 * and passes it to the constructor in declaration order, and the public final fields then give
 * direct access. getRoot returns the root ConstraintLayout for attaching to a window or parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.RootViewHolder;

import com.obvavo.contact.elbelio.ads.view.Native231StyleView;
import com.obvavo.contact.elbelio.ads.view.Native2StyleView;
import com.obvavo.contact.elbelio.views.FixNestedScrollView;
import com.google.android.material.imageview.ShapeableImageView;

public final class NativeAdsPageBinding implements RootViewHolder {
    /**
     * The root shares the ConstraintLayout type with leftPanel, centerPanel and rightPanel, so
     * these four arguments can be swapped without a compile error.
     */
    @NonNull public final ConstraintLayout rootLayout;
    /**
     * Typed as the concrete custom view class, so the caller must pass an instance of that class,
     * not a plain View.
     */
    @NonNull public final Native231StyleView nativeAd231;
    @NonNull public final ShapeableImageView avatarImage;
    @NonNull public final AppCompatTextView titleText;
    @NonNull public final AppCompatTextView subtitleText;
    @NonNull public final LinearLayoutCompat rowPrimary;
    @NonNull public final ConstraintLayout leftPanel;
    @NonNull public final ConstraintLayout centerPanel;
    @NonNull public final ConstraintLayout rightPanel;
    /**
     * Four FrameLayout fields follow in a row; their roles come only from the argument order in
     * the constructor.
     */
    @NonNull public final FrameLayout adContainer;
    @NonNull public final FrameLayout bannerContainer;
    @NonNull public final FrameLayout nativeContainer;
    @NonNull public final FrameLayout overlayContainer;
    @NonNull public final AppCompatImageView iconStart;
    @NonNull public final AppCompatImageView iconEnd;
    @NonNull public final LinearLayoutCompat rowSecondary;
    @NonNull public final LinearLayoutCompat actionRow;
    @NonNull public final Native2StyleView nativeAd2;
    /**
     * Typed as the custom scroll view subclass, so the view supplied must be of that class.
     */
    @NonNull public final FixNestedScrollView scrollView;
    /**
     * Ten AppCompatTextView fields appear across the class, from titleText to labelFooter, and the
     * compiler treats them all as interchangeable.
     */
    @NonNull public final AppCompatTextView labelTop;
    /**
     * Nine AppCompatImageView fields, including iconStart and iconEnd above, share one type in the
     * same way.
     */
    @NonNull public final AppCompatImageView iconTop;
    @NonNull public final AppCompatTextView labelMiddle;
    @NonNull public final AppCompatImageView imageOne;
    @NonNull public final AppCompatImageView imageTwo;
    @NonNull public final AppCompatImageView imageThree;
    @NonNull public final AppCompatTextView labelBottom;
    @NonNull public final AppCompatImageView imageThumb;
    @NonNull public final AppCompatTextView labelDescription;
    @NonNull public final AppCompatImageView iconStatus;
    @NonNull public final AppCompatTextView labelPrice;
    @NonNull public final AppCompatTextView labelDate;
    @NonNull public final AppCompatTextView labelStatus;
    @NonNull public final AppCompatImageView iconClose;
    @NonNull public final AppCompatTextView labelFooter;
    /**
     * The three dividers are plain View fields, so any view type is accepted for them.
     */
    @NonNull public final View dividerTop;
    @NonNull public final View dividerMiddle;
    @NonNull public final View dividerBottom;

    /**
     * Takes one argument per field, in declaration order. Nothing is looked up or checked for null
     * despite the NonNull annotations, so a wrong or null argument shows only when that field is
     * used.
     */
    public NativeAdsPageBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull Native231StyleView nativeAd231,
            @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull LinearLayoutCompat rowPrimary,
            @NonNull ConstraintLayout leftPanel,
            @NonNull ConstraintLayout centerPanel,
            @NonNull ConstraintLayout rightPanel,
            @NonNull FrameLayout adContainer,
            @NonNull FrameLayout bannerContainer,
            @NonNull FrameLayout nativeContainer,
            @NonNull FrameLayout overlayContainer,
            @NonNull AppCompatImageView iconStart,
            @NonNull AppCompatImageView iconEnd,
            @NonNull LinearLayoutCompat rowSecondary,
            @NonNull LinearLayoutCompat actionRow,
            @NonNull Native2StyleView nativeAd2,
            @NonNull FixNestedScrollView scrollView,
            @NonNull AppCompatTextView labelTop,
            @NonNull AppCompatImageView iconTop,
            @NonNull AppCompatTextView labelMiddle,
            @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo,
            @NonNull AppCompatImageView imageThree,
            @NonNull AppCompatTextView labelBottom,
            @NonNull AppCompatImageView imageThumb,
            @NonNull AppCompatTextView labelDescription,
            @NonNull AppCompatImageView iconStatus,
            @NonNull AppCompatTextView labelPrice,
            @NonNull AppCompatTextView labelDate,
            @NonNull AppCompatTextView labelStatus,
            @NonNull AppCompatImageView iconClose,
            @NonNull AppCompatTextView labelFooter,
            @NonNull View dividerTop,
            @NonNull View dividerMiddle,
            @NonNull View dividerBottom) {
        // Straight assignments: each field is final, so the references set here cannot be replaced
        // later, and a different view tree needs a new binding.
        this.rootLayout = rootLayout;
        this.nativeAd231 = nativeAd231;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rowPrimary = rowPrimary;
        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;
        this.adContainer = adContainer;
        this.bannerContainer = bannerContainer;
        this.nativeContainer = nativeContainer;
        this.overlayContainer = overlayContainer;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.rowSecondary = rowSecondary;
        this.actionRow = actionRow;
        this.nativeAd2 = nativeAd2;
        this.scrollView = scrollView;
        this.labelTop = labelTop;
        this.iconTop = iconTop;
        this.labelMiddle = labelMiddle;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.labelBottom = labelBottom;
        this.imageThumb = imageThumb;
        this.labelDescription = labelDescription;
        this.iconStatus = iconStatus;
        this.labelPrice = labelPrice;
        this.labelDate = labelDate;
        this.labelStatus = labelStatus;
        this.iconClose = iconClose;
        this.labelFooter = labelFooter;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Returns the root stored by the constructor, never one of the child panels.
     */
    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
