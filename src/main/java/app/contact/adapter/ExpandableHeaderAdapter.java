/*
 * Adapter with zero or one row: a show-more / show-less toggle. visible decides whether the row
 * exists. collapsed decides its text and icon angle. The inflater comes from the caller and must
 * build IconTextRowBinding. Clicks go to a ContactAction with kind 1.
 */
package app.contact.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.listeners.ClickUtils;
import app.ui.binding.IconTextRowBinding;

import com.obvavo.contact.elbelio.R;

public final class ExpandableHeaderAdapter extends BaseBindingAdapter {
    /**
     * While false, getItemCount returns 0. Whoever changes this field must notify the adapter.
     */
    public boolean visible;
    public boolean collapsed;

    public ExpandableHeaderAdapter(FragmentActivity activity, functions.TriFunction settingsFragment) {
        super(activity, settingsFragment);
    }

    @Override
    public int getItemCount() {
        return visible ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IconTextRowBinding iconTextRowBinding = (IconTextRowBinding) ((BindingViewHolder) viewHolder).binding;
        ClickUtils.setOnClick(iconTextRowBinding.root, new ContactAction(this, i, 1));
        // Collapsed shows "show more" with the icon at 0 degrees. Expanded shows "show less" with
        // the icon turned 180 degrees.
        String string = host.getString(collapsed ? R.string.str_show_more : R.string.str_show_less);
        AppCompatTextView appCompatTextView = iconTextRowBinding.text;
        appCompatTextView.setText(string);
        float f2 = collapsed ? 0.0f : 180.0f;
        AppCompatImageView appCompatImageView = iconTextRowBinding.icon;
        appCompatImageView.setRotation(f2);
    }
}
