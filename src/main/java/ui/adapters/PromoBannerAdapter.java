/*
 * RecyclerView adapter for at most one promotional banner, inflated through BindingFactory kind 0.
 * getItemCount decides whether the banner shows and stores the chosen variant in promoState, which
 * onBindViewHolder reads afterwards. Binding therefore relies on getItemCount having run first.
 * Each shown variant sets the caption, subtitle and title texts, rebuilds the caption and subtitle
 * constraints for the layout direction, sizes the arrow icon and attaches a title click handler.
 */
package ui.adapters;

import app.dispatch.ViewActionHandler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.base.AppMVVMActivity;
import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.helpers.AppFeatureUtils;
import app.listeners.ClickUtils;
import app.logging.KvStore;
import app.tracking.AbTestHelper;
import app.ui.actions.ActionDispatcher;
import app.ui.actions.SwitchFunction;
import app.ui.binding.BannerLayoutBinding;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

public final class PromoBannerAdapter extends BaseBindingAdapter {
    public final ViewActionHandler actionHandler;
    /**
     * Holds 0, 3 or 4 as set by getItemCount. It is reread on every bind, so a later count call
     * can change the variant used by the next bind.
     */
    public int promoState;

    public PromoBannerAdapter(@NotNull AppMVVMActivity activity, ViewActionHandler viewActionHandler) {
        super(activity, new BindingFactory(0));
        this.actionHandler = viewActionHandler;
    }

    /**
     * Anchors the subtitle below the caption, starting at the arrow image's start and ending at
     * the parent end, with the given top gap. The side margin goes on the left in RTL and on the
     * right in LTR. Params that are not ConstraintLayout params are left untouched.
     */
    public final void updateSubtitleLayout(BannerLayoutBinding bannerLayoutBinding, int subtitleStartToTitleMarginPx, int subtitleStartToStartMarginPx) {
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
        boolean isRtl = this.host.getResources().getConfiguration().getLayoutDirection() == 1;

        // Margin linh hoạt theo RTL/LTR
        ViewGroup.LayoutParams layoutParams = bannerLayoutBinding.subtitleText.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams subtitleLp = (ConstraintLayout.LayoutParams) layoutParams;

            subtitleLp.topToBottom = bannerLayoutBinding.captionText.getId();
            subtitleLp.startToStart = bannerLayoutBinding.arrowImage.getId();
            // 0 is ConstraintLayout's PARENT_ID, so the end is tied to the parent.
            subtitleLp.endToEnd = 0;
            subtitleLp.topMargin = subtitleStartToTitleMarginPx; // khoảng cách dưới title
            subtitleLp.bottomMargin = 0;

            if (isRtl) {
                subtitleLp.leftMargin = subtitleStartToStartMarginPx;
                subtitleLp.rightMargin = 0;
            } else {
                subtitleLp.leftMargin = 0;
                subtitleLp.rightMargin = subtitleStartToStartMarginPx;
            }

            // Setting the edited params back makes the view request a new layout.
            bannerLayoutBinding.subtitleText.setLayoutParams(layoutParams);
        }
    }

    /**
     * Places the caption top-aligned with the arrow image and just after its end, reaching the
     * parent end and constrained above the subtitle. In LTR, endMarginPx goes on the left next to
     * the arrow and subtitleStartToStartMarginPx on the right; RTL swaps them.
     */
    public final void updateCaptionLayout(BannerLayoutBinding bannerLayoutBinding, int endMarginPx, int subtitleStartToTitleMarginPx, int subtitleStartToStartMarginPx) {
        boolean isRtl = this.host.getResources().getConfiguration().getLayoutDirection() == 1;

        // Margin linh hoạt theo RTL/LTR
        ViewGroup.LayoutParams layoutParams = bannerLayoutBinding.captionText.getLayoutParams();
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams subtitleLp = (ConstraintLayout.LayoutParams) layoutParams;

            subtitleLp.topToTop = bannerLayoutBinding.arrowImage.getId();
            subtitleLp.startToEnd = bannerLayoutBinding.arrowImage.getId();
            subtitleLp.endToEnd = 0;
            subtitleLp.bottomToTop = bannerLayoutBinding.subtitleText.getId();
            subtitleLp.topMargin = subtitleStartToTitleMarginPx;
            subtitleLp.bottomMargin = 0;

            if (isRtl) {
                subtitleLp.leftMargin = subtitleStartToStartMarginPx;
                subtitleLp.rightMargin = endMarginPx;
            } else {
                subtitleLp.leftMargin = endMarginPx;
                subtitleLp.rightMargin = subtitleStartToStartMarginPx;
            }

            bannerLayoutBinding.captionText.setLayoutParams(layoutParams);
        }
    }

    @Override
    public final int getItemCount() {
        // 4 and 3 choose which promo is bound, 0 hides the banner
        if (AbTestHelper.INSTANCE.isEnabled() && AppFeatureUtils.INSTANCE.isHighRiskMarked() && !AppFeatureUtils.INSTANCE.isMarked()) {
            this.promoState = 4;
            return 1;
        }
        // Reaching this check with the test on and the high-risk mark set means isMarked was true,
        // so that case also hides the banner. For example, test on, no high-risk mark and
        // has_show_activity false gives state 3.
        if (!AbTestHelper.INSTANCE.isEnabled() || KvStore.INSTANCE.getBoolean("has_show_activity", false) || AppFeatureUtils.INSTANCE.isHighRiskMarked()) {
            this.promoState = 0;
            return 0;
        }
        this.promoState = 3;
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        Object objBinding = bindingViewHolder.binding;
        int subtitleMarginStart = dimenToPixels(2131166865);
        int endMarginPx = dimenToPixels(2131166888);
        BannerLayoutBinding bannerLayoutBinding = (BannerLayoutBinding) objBinding;
        int state = this.promoState;
        Context context = this.host;
        // A state other than 3 or 4 leaves the texts and layout as they were; only the title click
        // handler is set.
        if (state != 3) {
            if (state == 4) {
                bannerLayoutBinding.captionText.setText(context.getString(NPFog.d(2147301110)));
                AbTestHelper abTestHelper = AbTestHelper.INSTANCE;
                bannerLayoutBinding.subtitleText.setText(context.getString(NPFog.d(2147301108), String.valueOf(abTestHelper.getCount())));

                int textSizeTitle = dimenToPixels(2131166980);
                // The caption takes subtitleMarginStart as its top margin, endMarginPx beside the
                // arrow, and the textSizeTitle dimension on its far side. The subtitle reuses
                // subtitleMarginStart as its gap below the caption and endMarginPx as its side
                // margin.
                updateCaptionLayout(bannerLayoutBinding, endMarginPx, subtitleMarginStart, textSizeTitle);
                updateSubtitleLayout(bannerLayoutBinding, subtitleMarginStart, endMarginPx);

                bannerLayoutBinding.titleText.setText(context.getString(NPFog.d(2147301105)));
                bannerLayoutBinding.titleText.setBackgroundResource(2131232650);
                AppCompatImageView arrowImage = bannerLayoutBinding.arrowImage;
                arrowImage.setImageResource(2131233183);
                ViewGroup.LayoutParams layoutParams2 = arrowImage.getLayoutParams();
                // One dimension sets both width and height, so the arrow is always square.
                int iconSizePx = dimenToPixels(2131167158);
                layoutParams2.width = iconSizePx;
                layoutParams2.height = iconSizePx;
                arrowImage.setLayoutParams(layoutParams2);

                // This variant always hides iconImage, so an icon shown by an earlier variant-3
                // bind on a recycled view does not carry over.
                bannerLayoutBinding.iconImage.setVisibility(View.GONE);
                bannerLayoutBinding.contentLayout.setBackgroundResource(2131232749);

            }
        } else {
            bannerLayoutBinding.captionText.setText(context.getString(NPFog.d(2147301111)));
            AbTestHelper abTestHelper = AbTestHelper.INSTANCE;
            bannerLayoutBinding.subtitleText.setText(context.getString(NPFog.d(2147301066), String.valueOf(abTestHelper.getCount())));

            int textSizeTitle = dimenToPixels(2131166980);
            updateCaptionLayout(bannerLayoutBinding, endMarginPx, subtitleMarginStart, textSizeTitle);
            updateSubtitleLayout(bannerLayoutBinding, subtitleMarginStart, endMarginPx);

            bannerLayoutBinding.titleText.setText(context.getString(NPFog.d(2147301067)));
            bannerLayoutBinding.titleText.setBackgroundResource(2131232650);
            AppCompatImageView arrowImage = bannerLayoutBinding.arrowImage;
            arrowImage.setImageResource(2131233240);
            ViewGroup.LayoutParams layoutParams2 = arrowImage.getLayoutParams();
            int iconSizePx = dimenToPixels(2131167158);
            layoutParams2.width = iconSizePx;
            layoutParams2.height = iconSizePx;
            arrowImage.setLayoutParams(layoutParams2);

            KvStore kvStore = KvStore.INSTANCE;
            // The icon and its click handler appear only once has_click_activity is stored as
            // true. The default of false keeps the icon hidden.
            if (kvStore.getBoolean("has_click_activity", false)) {
                bannerLayoutBinding.iconImage.setVisibility(View.VISIBLE);
                ClickUtils.setOnClick(bannerLayoutBinding.iconImage, new SwitchFunction(this, 2));
            } else {
                bannerLayoutBinding.iconImage.setVisibility(View.GONE);
            }
            bannerLayoutBinding.contentLayout.setBackgroundResource(2131232749);
        }


        // The title handler is attached for every state, including those that skip the setup
        // above.
        ClickUtils.setOnClick(bannerLayoutBinding.titleText, new ActionDispatcher(this, 2));
    }
}
