/*
 * Adapter for a list of attachment options shown as text chips. Each row takes its label from the
 * option's string resource. Its background and text color follow the option's selected flag.
 * Tapping a row reports its position to onSelected through ItemClickAction. The options list is
 * kept by reference, so edits to it appear once the adapter is notified.
 */
package app.compose;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.attachment.AttachmentOption;
import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.listeners.ClickUtils;
import app.home.ProgressBindingFactory;
import app.ui.binding.SimpleTextBinding;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

public final class MessageComposer extends BaseBindingAdapter {
    @NotNull
    public final ArrayList options;
    /** Gets the position of the tapped option (ItemClickAction); nothing happens while it is null. */
    public Function1 onSelected;

    public MessageComposer(@NotNull FragmentActivity fragmentManager, @NotNull ArrayList attachmentOptions) {
        // The binding factory supplies the row binding that onBindViewHolder casts to a simple
        // text binding.
        super(fragmentManager, new ProgressBindingFactory(2));

        this.options = attachmentOptions;
    }

    @Override
    public final int getItemCount() {
        // One row per option, so an empty list shows nothing.
        return options.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int adapterPosition) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        AttachmentOption option = (AttachmentOption) options.get(adapterPosition);

        SimpleTextBinding binding = (SimpleTextBinding) holder.binding;
        TextView textView = binding.textView;

        int textRes = option.textRes;
        Context ctx = this.host;
        textView.setText(ctx.getString(textRes));

        boolean selected = option.selected;
        AppCompatTextView text = binding.textView;
        // Both branches set the background and the text color, so a recycled chip never keeps the
        // other state's look.
        if (selected) {
            text.setBackgroundResource(2131232691);
            text.setTextColor(ctx.getColor(NPFog.d(2145923088)));
        } else {
            text.setBackgroundResource(2131232683);
            text.setTextColor(ctx.getColor(NPFog.d(2145923128)));
        }

        // The position is captured at bind time, and a new action replaces the previous one on
        // every bind.
        ItemClickAction clickAction = new ItemClickAction(this, adapterPosition);
        ClickUtils.setOnClick(text, clickAction);
    }

}
