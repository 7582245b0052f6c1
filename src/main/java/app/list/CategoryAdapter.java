/*
 * RecyclerView adapter for SearchLocalServiceEntity rows, each showing a name, a phone number, a
 * type label and a cover image. Rows are bound by position from the list given to the constructor,
 * and the first row also shows a section header. Row clicks go through ViewCallback with kind 1,
 * which gets this adapter and the row position.
 */
package app.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.contact.adapter.BindingInflater2;
import app.contact.adapter.ViewCallback;
import app.listeners.ClickUtils;
import app.ui.binding.ProfileItemBinding;

import com.obvavo.contact.elbelio.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

import service.model.SearchLocalServiceEntity;

public final class CategoryAdapter extends BaseBindingAdapter {
    /**
     * Stored as given, not copied, so changes to the caller's list show once the adapter is
     * notified. Every element must be a SearchLocalServiceEntity because of the cast in
     * onBindViewHolder.
     */
    @NotNull
    public final ArrayList items;

    public CategoryAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList arrayList) {
        super(activity, new BindingInflater2(2));
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProfileItemBinding binding = (ProfileItemBinding) ((BindingViewHolder) holder).binding;
        final SearchLocalServiceEntity item = (SearchLocalServiceEntity) items.get(position);

        AppCompatTextView appCompatTextView = binding.statusText;
        Context context = this.host;
        // Only position 0 shows the header. Other rows hide it explicitly because holders are
        // recycled; without the else branch, a holder reused from row 0 would keep showing it.
        if (position == 0) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            appCompatTextView.setVisibility(0);
            appCompatTextView.setText(context.getString(NPFog.d(2147301170)));
        } else {
            appCompatTextView.setVisibility(8);
        }

        String serviceName = item.getServiceName();
        binding.nameText.setText(serviceName);
        binding.phoneText.setText(item.getTelNo());

        AppCompatTextView appCompatTextView2 = binding.timeText;
        appCompatTextView2.setVisibility(0);
        Integer type = item.getType();
        // Type 1 selects the phone_group label. Any other value, including null, selects the other
        // string.
        appCompatTextView2.setText(context.getString(type != null && type.intValue() == 1 ? R.string.phone_group : NPFog.d(2147300737)));

        final String coverUrl = item.getCoverUrl();
        ShapeableImageView shapeableImageView = binding.avatarView;

        // Kind 1 tells the shared ViewCallback class which adapter behaviour to use for this
        // click.
        ViewCallback clickCallback = new ViewCallback(this, position, 1);
        View root = binding.root;
        ClickUtils.setOnClick(root, clickCallback);

        // The same drawable serves as placeholder and error image, so a null or failing URL shows
        // it. An exception while starting the load is only printed, and the rest of the row stays
        // bound.
        try {
            RequestBuilder glideRequest = (RequestBuilder) Glide.with(context)
                    .as(Drawable.class)
                    .load(coverUrl)
                    .placeholder(R.drawable.photo_vip_new_64);
            ((RequestBuilder) glideRequest.error(R.drawable.photo_vip_new_64)).into(shapeableImageView);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
