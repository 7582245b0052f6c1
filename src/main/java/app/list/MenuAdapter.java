/*
 * Adapter for NuisanceInfo menu rows, each showing a formatted count, a title and an icon chosen
 * by type. The list given to the constructor is stored as given. The first row shows a header, and
 * clicks go through ItemClickAction kind 0 to onPositionSelected.
 */
package app.list;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.helpers2.ViewUtils;
import app.listeners.ClickUtils;
import app.pricing.util.NuisanceInfo;
import app.ui.binding.ProfileItemBinding;

import com.obvavo.contact.elbelio.R;

import java.util.ArrayList;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

import ui.adapters.BindingFactory;

public final class MenuAdapter extends BaseBindingAdapter {
    @NotNull
    public final ArrayList<NuisanceInfo> menuItems;

    public MenuAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList<NuisanceInfo> menuItems) {
        super(activity, new BindingFactory(1));
        this.menuItems = menuItems;
    }

    @Override
    public final int getItemCount() {
        return menuItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfileItemBinding binding = (ProfileItemBinding) ((BindingViewHolder) holder).binding;
        NuisanceInfo menuItem = menuItems.get(position);

        // setVisible runs on every bind, so a recycled holder moved away from row 0 hides the
        // header again.
        ViewUtils.setVisible(binding.statusText, position == 0);

        Context context = this.host;
        binding.statusText.setText(context.getString(NPFog.d(2147301175)));

        ConstraintLayout constraintLayout = binding.root;
        ItemClickAction clickAction = new ItemClickAction(this, position, 0);
        ClickUtils.setOnClick(constraintLayout, clickAction);

        // A null count shows as 0 in the formatted name text.
        Integer count = menuItem.getCount();
        Object[] args = new Object[]{Integer.valueOf(count != null ? count.intValue() : 0)};
        binding.nameText.setText(context.getString(NPFog.d(2147301174), args));

        binding.phoneText.setText(menuItem.getTitle());

        Integer type = menuItem.getType();
        // Type 2 picks the 48 icon. Any other type, including null, picks the 64 icon.
        binding.avatarView.setImageResource(type != null && type.intValue() == 2 ? R.drawable.photo_person_delete_48 : R.drawable.photo_person_delete_64);
    }
}
