/*
 * Lists report items as photo-and-caption rows built by ItemBindingInflater2 kind 0. When a count
 * is present and nonzero, the caption names that count and the item's block type. The type is
 * found by matching typeId in the list from AppFeatureUtils.loadCallerList(true). Otherwise the
 * caption falls back to a generic detected-calls string. The photo tint follows the item's
 * selected flag. Clicks go to ClickListener kind 0, which toggles selected and calls
 * notifyItemChanged, so the next bind repaints the tint.
 */
package app.contact.adapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.helpers.AppFeatureUtils;
import app.network.model.BlockType;
import app.network.model.BlockTypeResponse;
import app.pricing.util.ReportItem;
import app.ui.binding.ImageTextRowBinding;

import com.obvavo.contact.elbelio.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

public final class SpamNumberAdapter extends BaseBindingAdapter {

    @NotNull
    public final ArrayList items;
    public SpamNumberAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList arrayList) {
        super(activity, new ItemBindingInflater2(0));
        this.items = arrayList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String string;
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        ReportItem item = (ReportItem) items.get(i);
        ImageTextRowBinding binding = (ImageTextRowBinding) holder.binding;
        TextView text = binding.captionText;
        // A count of 0 goes straight to the generic text. A null count still runs the type lookup,
        // but it reaches the generic text at the later check because count is null.
        if (item.getCount() == null || !((Integer) item.getCount()).equals(0)) {

            String typeName;
            // The caller list is loaded and scanned in order on every bind of every row.
            BlockTypeResponse response = AppFeatureUtils.loadCallerList(true);
            BlockType type = null;
            if (response != null) {
                List<BlockType> allTypeList = response.getList();
                if (allTypeList != null) {
                    Iterator it = allTypeList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        int typeId = ((BlockType) next).getTypeId();
                        Integer itemTypeId = item.getTypeId();
                        // A null item typeId never matches, so type stays null and the generic
                        // text is used.
                        if (itemTypeId != null && typeId == itemTypeId.intValue()) {
                            type = (BlockType) next;
                            // The first match wins, so a duplicate typeId later in the list is
                            // ignored.
                            break;
                        }
                    }
                }
            }

            if (type != null) {
                typeName = type.getTypeName();
            } else {
                typeName = null;
            }

            Integer count = item.getCount();
            if (count != null && typeName != null) {
                // For example, count 5 with a matched type name fills the format resource with "5"
                // and that name.
                string = host.getString(NPFog.d(2147300087), String.valueOf(count), typeName);
            } else {
                string = host.getString(R.string.str_detected_unwant_calls);
            }
        } else {
            string = host.getString(R.string.str_detected_unwant_calls);
        }

        text.setText(string);
        Resources nresources = host.getResources();

        // Selected rows tint the photo with the font color. Unselected rows tint it with the
        // system background color.
        int colorId = item.selected ? R.color.color_fontColor : R.color.color_systemBg;
        // Passing a null theme resolves the color state list without theme attributes.
        ColorStateList colorStateList = androidx.core.content.res.ResourcesCompat.getColorStateList(nresources, colorId, (Resources.Theme) null);
        binding.photoView.setImageTintList(colorStateList);
        // The argument order is position, owner (the item), target (this adapter) and kind 0. That
        // matches the casts in ClickListener's kind 0 branch.
        binding.rootLayout.setOnClickListener(new ClickListener(i, item, this, 0));
    }
}
