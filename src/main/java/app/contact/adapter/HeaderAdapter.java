/*
 * Binds a single header row that shows a caption and an avatar thumbnail for the UserInfo held in
 * info. When AccountManager.isTypeThree() is true, the caption is built from the user's names;
 * otherwise it comes from a string resource. The avatar URL is resolved through RecordMerger and
 * loaded with Glide. info is read on every bind, so it has to be set before the row is bound or
 * rebound.
 */
package app.contact.adapter;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AccountManager;
import app.ui.actions.ClickDispatcher;
import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.ui.binding.ImageCardBinding;
import functions.TriFunction;
import app.listeners.ClickUtils;
import app.pricing.util.RecordMerger;
import app.pricing.util.UserInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import np.NPFog;

public final class HeaderAdapter extends BaseBindingAdapter {
    /**
     * Read on each bind and may be null. Under type three a null value leaves the caption null,
     * and in every case it makes Glide load a null URL.
     */
    public UserInfo info;

    @Override
    public final int getItemCount() {
        // There is always exactly one row, so onBindViewHolder ignores its position argument.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageCardBinding imageCardBinding = (ImageCardBinding) ((BindingViewHolder) viewHolder).binding;
        ClickUtils.setOnClick(imageCardBinding.rootLayout, new ClickDispatcher(this, 4));
        AccountManager accountManager = AccountManager.INSTANCE;
        String captionText;
        if (AccountManager.isTypeThree()) {
            UserInfo userInfo = this.info;
            if (userInfo != null) {
                String firstName = userInfo.getFirstName();
                String lastName = userInfo.getLastName();
                // The names are joined with no separator, and a null part becomes empty. So "Ann"
                // and "Lee" give "AnnLee", and a null first name with "Lee" gives "Lee".
                captionText = (firstName == null ? "" : firstName).concat(lastName != null ? lastName : "");
            } else {
                captionText = null;
            }
        } else {
            captionText = this.host.getString(NPFog.d(2147300084));
        }
        imageCardBinding.captionText.setText(captionText);
        RequestManager requestManager = Glide.with(this.host);
        UserInfo userInfo = this.info;
        // The placeholder and error use the same drawable, so that image stays shown while
        // loading, when the URL is null, or when the load fails.
        String avatarUrl = userInfo != null ? RecordMerger.resolveUrl(userInfo) : null;
        ((RequestBuilder) ((RequestBuilder) requestManager.as(Drawable.class).load(avatarUrl).placeholder(2131233296)).error(2131233296))
                .into(imageCardBinding.thumbnailImage);
    }

    public HeaderAdapter(FragmentActivity fragmentActivity, TriFunction settingsFragment) {
        super(fragmentActivity, settingsFragment);
    }
}
