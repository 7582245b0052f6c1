/*
 * Single-row adapter that shows a banner only while BlockListChecker.isBlocked returns false for
 * the activity. onBindViewHolder fills the caption, subtitle and title from string resources,
 * putting the app's name into the subtitle. It then sets a UiCallback as the title's click
 * handler. The row view is created by the BindingInflater passed to the base adapter.
 */
package app.compose;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.AppMVVMActivity;
import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.contact.adapter.BindingInflater;
import app.helpers2.BlockListChecker;
import app.listeners.ClickUtils;
import app.ui.actions.UiCallback;
import app.ui.binding.BannerLayoutBinding;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

public final class RubbishHeaderAdapter extends BaseBindingAdapter {
    public final @NotNull AppMVVMActivity<?, ?> source;

    /** The hosting activity as the context the banner's tap handler works in. */
    public final @NotNull android.content.Context mContext;

    public RubbishHeaderAdapter(@NotNull AppMVVMActivity<?, ?> activity) {
        super(activity, new BindingInflater(3));

        this.source = activity;
        this.mContext = activity;
    }

    @Override
    public final int getItemCount() {
        // Returns 1 or 0, so a true result removes the banner entirely instead of leaving an empty
        // row.
        return !BlockListChecker.isBlocked(source) ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BannerLayoutBinding binding = (BannerLayoutBinding) ((BindingViewHolder) viewHolder).binding;
        binding.captionText.setText(this.host.getString(NPFog.d(2147300403)));

        // The app name is the only format argument for the subtitle string.
        Object[] obj = new Object[]{com.blankj.utilcode.util.AppUtils.getAppName()};
        String inv = this.host.getString(NPFog.d(2147300405), obj);
        binding.subtitleText.setText(inv);

        inv = this.host.getString(NPFog.d(2147300415));
        TextView caption = binding.titleText;
        caption.setText(inv);

        // The click handler is attached to the title text only, not to the whole banner.
        ClickUtils.setOnClick(caption, new UiCallback(this, 14));
    }
}
