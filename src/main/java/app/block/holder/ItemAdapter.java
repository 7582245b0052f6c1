package app.block.holder;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.list.AdapterClickHandler;
import app.listeners.ClickUtils;
import app.model.MyReportListModel;
import app.ui.binding.ProfileItemBinding;
import app.pricing.util.NuisanceInfo;

import app.util.StringUtils;

import app.util.HourUtil;

import java.util.ArrayList;

import np.NPFog;

// Adapter for building report list items
public final class ItemAdapter extends BaseBindingAdapter {

    // List of report data
    public final ArrayList items;

    // Constructor
    public ItemAdapter(FragmentActivity fragment, ArrayList items) {
        // Factory kind 0 gives the ProfileItemBinding cast below.
        super(fragment, new ItemHolderFactory(0));
        this.items = items;
    }

    // Return total item count
    public final int getItemCount() {
        return items.size();
    }

    // Bind data to UI
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Cast to custom ViewHolder
        BindingViewHolder holder2 =
                (BindingViewHolder) holder;

        // Get binding (UI views)
        ProfileItemBinding binding =
                (ProfileItemBinding) holder2.binding;

        // Get report item
        MyReportListModel item =
                (MyReportListModel) items.get(position);

        // Handle item click
        ClickUtils.setOnClick(
                binding.root,
                new AdapterClickHandler(this, position, 1)
        );

        // Set phone number
        String phone = item.getTelNo();
        // The phone number goes into nameText and the date line into phoneText; the binding's
        // names do not match the content.
        binding.nameText.setText(phone);

        // Format create time
        String date =
                HourUtil.formatDate(item.getCreateTime(), "MM/dd/yyyy");

        // Build display string: label + ":" + date
        String dateText =
                StringUtils.join(
                        host.getString(NPFog.d(2147300791)),
                        ":",
                        date
                );

        binding.phoneText.setText(dateText);

        // Get nuisance info
        NuisanceInfo info = item.getNuisanceInfo();

        boolean isBlocked;

        // Check for type 2
        if (info == null) {
            // Missing nuisance info, or a null type, counts as not blocked.
            isBlocked = false;
        } else {
            Integer type = info.getType();
            // Compared with an unboxed int after the null check, so a null type cannot throw here.
            isBlocked = type != null && type == 2;
        }

        // Set icon based on status
        int iconRes =
                isBlocked ? 2131233298 : 2131233299;

        // Set on every bind in both branches, so recycled rows never keep an old icon.
        binding.avatarView.setImageResource(iconRes);
    }
}
