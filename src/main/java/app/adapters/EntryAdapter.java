/*
 * Binds each ContactEntry into an avatar row that has two states, chosen by
 * QuickDialChecks.isEmpty. An empty entry shows the first label and wires the fourth-label button
 * to ChoiceClickAction. A filled entry shows its name and number in the second and third labels
 * and wires the same button to EntryEditAction. Both states write the entry id into the fifth
 * label and restyle the avatar background, the id text and the button.
 */
package app.adapters;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;

import app.block.adapter.ChoiceClickAction;

import app.ui.binding.AvatarBinding2;

import java.util.ArrayList;

import call.model.ContactEntry;
import call.model.QuickDialChecks;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

import app.listeners.ClickUtils;

public final class EntryAdapter extends BaseBindingAdapter {

    @NotNull
    public final ItemActionListener callback;

    @NotNull
    public final ArrayList items;

    public EntryAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList arrayList, @NotNull ItemActionListener itemActionListener) {
        super(activity, new ItemBindingInflater());
        this.items = arrayList;
        this.callback = itemActionListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        // The context comes from the row's own view and is used for the colour lookups below.
        Context context = ((AvatarBinding2) bindingViewHolder.binding).fifthLabel.getContext();
        ContactEntry contactEntry = (ContactEntry) this.items.get(position);
        AvatarBinding2 avatarBinding2 = (AvatarBinding2) bindingViewHolder.binding;
        // 0 and 8 are View.VISIBLE and View.GONE, so the first label is never shown together with
        // the name and number labels.
        avatarBinding2.firstLabel.setVisibility(QuickDialChecks.isEmpty(contactEntry) ? 0 : 8);
        AppCompatTextView thirdLabel = avatarBinding2.thirdLabel;
        thirdLabel.setVisibility(!QuickDialChecks.isEmpty(contactEntry) ? 0 : 8);
        AppCompatTextView secondLabel = avatarBinding2.secondLabel;
        secondLabel.setVisibility(!QuickDialChecks.isEmpty(contactEntry) ? 0 : 8);
        TextView textView = avatarBinding2.fifthLabel;
        textView.setText(String.valueOf(contactEntry.id));
        // True for an empty entry, which selects the first branch below.
        boolean available = QuickDialChecks.isEmpty(contactEntry);
        FragmentActivity host = this.host;
        AppCompatImageView avatarImage = avatarBinding2.avatarImage;
        AppCompatTextView fourthLabel = avatarBinding2.fourthLabel;
        // The early return leaves the second and third labels' text untouched, which is harmless
        // because they were just hidden for this state.
        if (available) {
            avatarImage.setBackgroundResource(2131100821);
            textView.setTextColor(context.getColor(2131101712));
            fourthLabel.setBackgroundResource(2131232716);
            fourthLabel.setTextColor(context.getColor(NPFog.d(2145923088)));
            fourthLabel.setText(host.getString(NPFog.d(2147299814)));
            // The position passed here is the one at bind time.
            ClickUtils.setOnClick(fourthLabel, new ChoiceClickAction(position, this, contactEntry, 1));
            return;
        }
        // Filled state: the opposite styling, plus the entry's name and number.
        avatarImage.setBackgroundResource(2131100830);
        textView.setTextColor(context.getColor(NPFog.d(2145926322)));
        fourthLabel.setBackgroundResource(2131232709);
        fourthLabel.setTextColor(context.getColor(2131101712));
        fourthLabel.setText(host.getString(NPFog.d(2147299826)));
        secondLabel.setText(contactEntry.name);
        thirdLabel.setText(contactEntry.number);
        // The same fourth label thus triggers a different action depending on the entry's state.
        ClickUtils.setOnClick(fourthLabel, new EntryEditAction(this, contactEntry, position));
    }
}
