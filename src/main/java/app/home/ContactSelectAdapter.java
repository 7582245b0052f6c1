/*
 * Binds each RingtoneEntity to a ProgressItemBinding row. It shows the title, adds an end icon
 * only when pay status is 1, and shows either the checkbox or a progress indicator depending on
 * the loading flag. Row clicks go through ClickForwarder kind 0, which passes the bound position
 * to this adapter's onPositionSelected.
 */
package app.home;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.contact.adapter.BindingInflater3;
import app.listeners.ClickUtils;
import app.ui.binding.ProgressItemBinding;

import entity.RingtoneEntity;

import java.util.ArrayList;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

public final class ContactSelectAdapter extends BaseBindingAdapter {
    @NotNull
    public final FragmentActivity activity;
    @NotNull
    public final ArrayList items;

    public ContactSelectAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList items) {
        // Holders created from this inflater must carry a ProgressItemBinding, or the cast in
        // onBindViewHolder fails.
        super(activity, new BindingInflater3(1));
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        RingtoneEntity item = (RingtoneEntity) this.items.get(position);
        ProgressItemBinding binding = (ProgressItemBinding) viewHolder.binding;
        binding.percentText.setText(item.getTitle());
        // Passing null when the pay status is not 1 clears an end icon a recycled row may still
        // show.
        Drawable payIcon = item.getPayStatus() == 1 ? this.activity.getDrawable(NPFog.d(2145792511)) : null;
        binding.percentText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, payIcon, null);
        View progressIndicator = binding.progressIndicator;
        AppCompatCheckBox checkBox = binding.checkBox;
        if (item.getShowLoading()) {
            // INVISIBLE (4) keeps the checkbox's space while loading, so the row does not shift
            // when the indicator appears. The indicator is GONE (8) otherwise.
            checkBox.setVisibility(4);
            progressIndicator.setVisibility(0);
        } else {
            checkBox.setVisibility(0);
            progressIndicator.setVisibility(8);
        }

        checkBox.setChecked(item.getChecked());
        // The position is captured at bind time. If items move without a rebind, the click reports
        // the old index.
        ClickForwarder listener = new ClickForwarder(this, position, 0);
        ClickUtils.setOnClick(binding.rootLayout, listener);
    }
}
