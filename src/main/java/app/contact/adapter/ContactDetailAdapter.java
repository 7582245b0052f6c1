/*
 * Shows a single native-ad row on the contact detail screen and sets up its ad holder lazily. Each
 * bind stores the holder, adjusts the divider, and, until the mode flag is 1, posts a check that
 * builds an AdContainer and FragmentAdHolder once the ad view is on screen. The adapter passes
 * itself to that holder as its AdViewPredicate, and the test call defers to the activity.
 */
package app.contact.adapter;

import android.graphics.Rect;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.obvavo.contact.elbelio.ads.view.Native122View;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

import ads.delegate.AdViewPredicate;
import app.ads.holder.AdContainer;
import app.ads.holder.AdContainerFactory;
import app.ads.holder.FragmentAdHolder;
import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.logging.SystemBarSizes;
import app.ui.binding.NativeAdRowBinding;

import org.jetbrains.annotations.NotNull;

public final class ContactDetailAdapter extends BaseBindingAdapter implements AdViewPredicate {

    public final ContactDetailActivity activity;

    /**
     * Replaced on every bind, so it holds the most recently bound row; it is null before the first
     * bind.
     */
    public BindingViewHolder<NativeAdRowBinding> binding;

    /**
     * Starts at 0 and becomes 1 when the ad holder is built. After that, later binds stop posting
     * the visibility check.
     */
    public int mode;
    /**
     * Stays null until a posted check finds the ad view at least partly visible.
     */
    public FragmentAdHolder delegate;

    public ContactDetailAdapter(@NotNull ContactDetailActivity contactDetailActivity) {
        super(contactDetailActivity, new BindingInflater(1));
        this.activity = contactDetailActivity;
    }

    /** The ad holder of the row, once the row has been on screen. */
    public final FragmentAdHolder getAdController() {
        return delegate;
    }

    /** The last bound row. */
    public final BindingViewHolder<NativeAdRowBinding> getAdView() {
        return binding;
    }

    /** 1 once the ad holder has been built. */
    public final int getState() {
        return mode;
    }

    @Override
    public int getItemCount() {
        // The adapter always has exactly one row, so the position argument to onBindViewHolder is
        // not used.
        return 1;
    }

    @Override
    public final boolean test(@NotNull FrameLayout frameLayout) {
        return activity.test(frameLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder<NativeAdRowBinding> holder = (BindingViewHolder<NativeAdRowBinding>) viewHolder;
        binding = holder;
        // Runs on every bind, including binds after the ad holder already exists.
        SystemBarSizes.applyNavigationBarHeight(holder.binding.divider);
        if (mode != 1) {
            // Posting delays the visibility check until the main thread's queue reaches it, after
            // this bind has returned.
            holder.binding.root.post(() -> {
                // (TaskRunnable kind 3.) The ad holder is built only when the row is at least
                // partly on screen; otherwise mode and delegate are left as they were.
                if (holder.binding.nativeAd.getGlobalVisibleRect(new Rect())) {
                    mode = 1;
                    Native122View nativeAd = holder.binding.nativeAd;
                    // The same native ad view is passed as both view arguments.
                    AdContainer adContainer = AdContainerFactory.create(host, nativeAd, nativeAd);
                    // This adapter is passed as the predicate, so the holder's test calls are
                    // routed to the activity.
                    delegate = new FragmentAdHolder(adContainer, host, this, "contact_detail_native3");
                }
            });
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        // Forwards to the base adapter, then prints a fixed line to standard output. Detaching
        // does the same.
        super.onViewAttachedToWindow((BindingViewHolder) viewHolder);
        System.out.println("hello world");
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder viewHolder) {
        super.onViewDetachedFromWindow((BindingViewHolder) viewHolder);
        System.out.println("hello world");
    }
}
