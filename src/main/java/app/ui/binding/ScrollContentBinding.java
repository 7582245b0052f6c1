/*
 * Holds typed references to the views of one inflated scrolling screen, which carries two ad
 * views, a scroll container, icons, texts and a permission area. The constructor takes most views
 * as arguments and then finds the rest by id inside rootLayout, and getRoot returns that same
 * container. All fields are final, so they stay fixed once the constructor returns.
 */
package app.ui.binding;

import com.obvavo.contact.elbelio.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvavo.contact.elbelio.ads.view.Native231StyleView;
import com.obvavo.contact.elbelio.ads.view.Native2StyleView;
import com.obvavo.contact.elbelio.views.FixNestedScrollView;

import app.viewbinding.RootViewHolder;

public final class ScrollContentBinding implements RootViewHolder {
    /**
     * Top container returned by getRoot and searched by every id lookup in the constructor.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Native231StyleView bannerAd;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    public final FrameLayout leftFrame;

    @NonNull
    public final FrameLayout rightFrame;

    /**
     * Icon references passed in by the caller; which view lands in which field depends only on
     * argument order, since same-typed arguments are not told apart.
     */
    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final LinearLayoutCompat listLayout;

    @NonNull
    public final Native2StyleView nativeAd;

    @NonNull
    public final FixNestedScrollView scrollView;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    /**
     * These fields are not constructor parameters: the constructor fills them by id lookups, so
     * each points to a view only if the inflated tree contains the matching callend_ id.
     */
    @NonNull
    public final AppCompatTextView closeLabel;

    @NonNull
    public final View navigationBarSpace;

    @NonNull
    public final AppCompatTextView openRecentButton;

    @NonNull
    public final LinearLayoutCompat permissionLayout;

    @NonNull
    public final AppCompatTextView permissionButton;

    @NonNull
    public final AppCompatTextView permissionTip;

    @NonNull
    public final AppCompatTextView secondaryButton;

    @NonNull
    public final AppCompatImageView optionView;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final AppCompatTextView timeText;

    @NonNull
    public final AppCompatImageView callTypeIcon;

    /**
     * Assigns the arguments, looks up the remaining fields in rootLayout, and assigns dividerTwo
     * last; Java only requires each final field to be set exactly once before the constructor
     * returns, so the order is free.
     */
    public ScrollContentBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull Native231StyleView bannerAd,
                                @NonNull AppCompatTextView titleText,
                                @NonNull LinearLayoutCompat contentLayout,
                                @NonNull FrameLayout leftFrame,
                                @NonNull FrameLayout rightFrame,
                                @NonNull AppCompatImageView iconOne,
                                @NonNull AppCompatImageView iconTwo,
                                @NonNull LinearLayoutCompat listLayout,
                                @NonNull Native2StyleView nativeAd,
                                @NonNull FixNestedScrollView scrollView,
                                @NonNull AppCompatImageView iconThree,
                                @NonNull AppCompatTextView textOne,
                                @NonNull AppCompatImageView iconFour,
                                @NonNull AppCompatTextView textTwo,
                                @NonNull AppCompatTextView textThree,
                                @NonNull View dividerOne,
                                @NonNull View dividerTwo) {
        this.rootLayout = rootLayout;
        this.bannerAd = bannerAd;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.leftFrame = leftFrame;
        this.rightFrame = rightFrame;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.listLayout = listLayout;
        this.nativeAd = nativeAd;
        this.scrollView = scrollView;
        this.iconThree = iconThree;
        this.textOne = textOne;
        this.iconFour = iconFour;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.dividerOne = dividerOne;
        // The after-call screen (CallEndAlphaActivity) reads these views of the same tree.
        this.closeLabel = rootLayout.findViewById(R.id.callend_close_label);
        this.navigationBarSpace = rootLayout.findViewById(R.id.callend_alpha_navigation_bar_space);
        this.openRecentButton = rootLayout.findViewById(R.id.callend_open_recent_button);
        this.permissionLayout = rootLayout.findViewById(R.id.callend_permission_layout);
        this.permissionButton = rootLayout.findViewById(R.id.callend_permission_button);
        this.permissionTip = rootLayout.findViewById(R.id.callend_permission_tip);
        this.secondaryButton = rootLayout.findViewById(R.id.callend_secondary_button);
        this.optionView = rootLayout.findViewById(R.id.callend_option_view);
        this.durationText = rootLayout.findViewById(R.id.callend_duration_text);
        this.timeText = rootLayout.findViewById(R.id.callend_time_text);
        this.callTypeIcon = rootLayout.findViewById(R.id.callend_call_type_icon);
        // Set from its argument rather than by a lookup; no lookup reads it, so it could move up
        // with the other assignments without changing any field.
        this.dividerTwo = dividerTwo;
    }

    /**
     * Fulfils RootViewHolder for code that needs only the top view.
     */
    @Override
    @NonNull
    public View getRoot() {
        // Returns the constructor's rootLayout itself, so the tree attached by the caller is the
        // one the fields refer to.
        return rootLayout;
    }
}
