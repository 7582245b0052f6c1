/*
 * Lists BlockNumEntity records in InfoItemBinding rows. When a record carries contact info, the
 * row shows the contact's name and photo; otherwise the name is hidden and the default image is
 * shown. The phone numbers always go in the subtitle, one per line. A tap on the value view is
 * forwarded through ItemClickAction to onPositionSelected as the row position.
 */
package app.block.adapter;

import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;


import app.home.ItemBindingFactory;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.db.model.ContactInfo;
import app.listeners.ClickUtils;
import app.marknum.model.BlockNumEntity;
import app.ui.binding.InfoItemBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecordAdapter extends BaseBindingAdapter {
    /**
     * Each element is cast to BlockNumEntity when bound.
     */
    @NotNull
    public final ArrayList items;

    /** Called with the position of a tapped row. */
    public Function1 onPositionSelected;

    public RecordAdapter(@NotNull FragmentActivity fragment, @NotNull ArrayList items) {
        super(fragment, new ItemBindingFactory(1));
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        BlockNumEntity blockNumEntity = (BlockNumEntity) this.items.get(position);
        @NotNull
        InfoItemBinding infoItemBinding = (InfoItemBinding) bindingViewHolder.binding;
        @Nullable
        ContactInfo contactInfo = blockNumEntity.getExtra();
        // 0 is View.VISIBLE; the else branch uses 8, View.GONE, so a recycled row that had a title
        // loses it.
        if (contactInfo != null) {
            infoItemBinding.titleText.setVisibility(0);
            infoItemBinding.titleText.setText(contactInfo.displayName());
            // For example, a phone list of "111" and "222" becomes two subtitle lines.
            String phones = String.join("\n", blockNumEntity.getPhoneList());
            infoItemBinding.subtitleText.setText(phones);
            RecordAdapter.loadImage(infoItemBinding, contactInfo.photoUri);
        } else {
            infoItemBinding.titleText.setVisibility(8);
            String phones = String.join("\n", blockNumEntity.getPhoneList());
            infoItemBinding.subtitleText.setText(phones);
            // The empty string makes loadImage pick the default image instead of keeping a
            // recycled row's photo.
            RecordAdapter.loadImage(infoItemBinding, "");
        }

        // Only valueText receives the click, not the whole row.
        ClickUtils.setOnClick(infoItemBinding.valueText, new ItemClickAction(this, position));
    }

    // Shows the photo, or the default image when there is none or it can't be loaded
    public static void loadImage(InfoItemBinding binding, String photoUri) {
        // photoUri must be non-null, because length() is called on it directly; the empty string
        // is the value that means there is no photo.
        if (photoUri.length() == 0) {
            binding.iconImage.setImageResource(2131233297);
        } else {
            try {
                Uri uri = Uri.parse(photoUri);
                binding.iconImage.setImageURI(uri);
            } catch (Exception ignored) {
                binding.iconImage.setImageResource(2131233297);
            }

        }

    }
}
