/*
 * Adapter that shows at most one fixed row, and only while emptyMessage is non-empty. The row
 * shows a header, a fixed icon and a text formatted with the app name, and it hides the phone
 * line. Clicks go through ClickForwarder with kind 1.
 */
package app.list;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.helpers2.ViewUtils;
import app.home.ClickForwarder;
import app.listeners.ClickUtils;
import app.ui.binding.ProfileItemBinding;

import com.obvavo.contact.elbelio.R;

import functions.TriFunction;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

public final class EmptyStateAdapter extends BaseBindingAdapter {
    @NotNull
    public String emptyMessage;

    public EmptyStateAdapter(FragmentActivity activity, TriFunction inflater) {
        super(activity, inflater);
    }

    @Override
    public final int getItemCount() {
        // Any non-empty message gives 1 row, and an empty one gives 0.
        return this.emptyMessage.length() == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProfileItemBinding binding = (ProfileItemBinding) ((BindingViewHolder) holder).binding;

        View root = binding.root;
        ClickUtils.setOnClick(root, new ClickForwarder(this, position, 1));

        ViewUtils.setVisible(binding.statusText, position == 0);
        Context context = this.host;
        binding.statusText.setText(context.getString(R.string.common_system_accessibility_widget_description));

        binding.avatarView.setImageResource(2131233195);

        // The app name is the only format argument for the name text.
        Object[] args = new Object[]{com.blankj.utilcode.util.AppUtils.getAppName()};
        binding.nameText.setText(context.getString(NPFog.d(2147301173), args));

        binding.phoneText.setVisibility(8);
    }
}
