/*
 * Shows a single row built from the state field: with a contact present it shows the contact's
 * name and one icon, otherwise a string resource and a different icon. The state field is read on
 * every bind, so a caller assigns it and then triggers a rebind; while state is null the row keeps
 * whatever the inflated layout shows.
 */
package app.home;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.listeners.ClickUtils;
import app.contact.adapter.SectionBindingInflater;
import app.dispatch.CallbackDispatcher;
import entity.FrequentlyUsedContactsEntity;
import app.ui.binding.ContainerBinding;

import np.NPFog;
import app.contacts.Recipient;

import org.jetbrains.annotations.NotNull;

public final class SpamInfoAdapter extends BaseBindingAdapter {

    public FrequentlyUsedContactsEntity state;

    @NotNull
    public final CallbackDispatcher listener;

    public SpamInfoAdapter(@NotNull FragmentActivity activity, @NotNull CallbackDispatcher listener) {
        super(activity, new SectionBindingInflater(1));
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Always one row, whether or not state has been set.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        ContainerBinding binding = (ContainerBinding) holder.binding;
        // Reads the field once, so the null check and the reads below all use the same object.
        FrequentlyUsedContactsEntity state = this.state;
        if (state != null) {
            Recipient recipient = state.getContact();
            if (recipient == null) {
                binding.includedPanel.text.setText(this.host.getString(NPFog.d(2147299814)));
                binding.includedPanel.icon.setImageResource(2131233094);
            } else {
                binding.includedPanel.text.setText(recipient.name);
                binding.includedPanel.icon.setImageResource(2131233095);
            }
            // The click handler is attached only when state is non-null, in both branches, and
            // receives this adapter.
            ClickUtils.setOnClick(binding.includedPanel.icon, new callback.CallbackDispatcher(this, 1));
        }
    }
}
