package app.contact.adapter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.listeners.ClickUtils;
import app.ui.binding.DualTextBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import ui.cardlabel.CallBlockInfo;
import ui.cardlabel.CardLabelsKt;

/**
 * The number-information row on top of the contact detail list: what the lookup found for the
 * shown number (the card labels of its CallBlockInfo), the secondary text under it. It shows no
 * row until the lookup answers with a label; a tap asks for a number to call.
 */
public final class ContactHeaderAdapter extends BaseBindingAdapter<DualTextBinding> {
    public CallBlockInfo info;

    /** Told the action of a tap on the row (always PHONE: pick one of the numbers and call it). */
    public Function1<? super ContactChannel, Unit> onActionClick;

    public ContactHeaderAdapter(@NotNull FragmentActivity activity) {
        super(activity, new HeaderBindingInflater(1));
    }

    /** Shows [info], the lookup result of the shown number (null: nothing known). */
    public final void setData(CallBlockInfo info) {
        this.info = info;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        CallBlockInfo info = this.info;
        return info != null && CardLabelsKt.getPrimaryLabel(info, host) != null ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DualTextBinding binding = (DualTextBinding) ((BindingViewHolder) viewHolder).binding;
        CallBlockInfo info = this.info;
        Context context = host;
        binding.firstText.setText(CardLabelsKt.getPrimaryLabel(info, context));
        binding.secondText.setText(CardLabelsKt.getSecondaryLabel(info, context));
        ClickUtils.setOnClick(binding.rootLayout, view -> {
            Function1<? super ContactChannel, Unit> listener = this.onActionClick;
            if (listener != null) {
                listener.invoke(ContactChannel.PHONE);
            }
            return Unit.INSTANCE;
        });
    }
}
