/*
 * Shows exactly one row bound to a ConstraintTextBinding. Each bind gives the row's label a click
 * handler built from this adapter and the position, and the public visible flag decides whether
 * that label is shown or removed from the layout.
 */
package app.contact.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.ui.binding.ConstraintTextBinding;
import functions.TriFunction;
import app.listeners.ClickUtils;

public final class NativeAdAdapter extends BaseBindingAdapter {

    public boolean visible;

    public NativeAdAdapter(
            androidx.fragment.app.FragmentActivity activity,
            TriFunction inflater
    ) {
        super(activity, inflater);
    }

    @Override
    public int getItemCount() {
        // One row regardless of the visible flag; the flag only hides the label inside that row.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        final ConstraintTextBinding binding = ((ConstraintTextBinding) ((BindingViewHolder) holder).binding);
        ClickUtils.setOnClick(binding.labelText, new ViewCallback(this, i, 0));

        // GONE rather than INVISIBLE, so the hidden label takes no space. The flag is read only at
        // bind time, so a change shows after the row is rebound.
        if (this.visible) {
            binding.labelText.setVisibility(View.VISIBLE);
        } else {
            binding.labelText.setVisibility(View.GONE);
        }
    }

}
