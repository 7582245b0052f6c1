/*
 * Shows block types as label rows built by BindingInflater3 kind 0. Selected entries get
 * highlighted styling, and each row gets a ContactClickListener carrying its position and entry.
 */
package app.contact.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.network.model.BlockType;
import app.ui.binding.LabelRowBinding;

import com.obvavo.contact.elbelio.R;

import java.util.List;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

public final class ContactItemAdapter extends BaseBindingAdapter {

    @NotNull
    public final List<BlockType> contacts;
    public ContactItemAdapter(@NotNull FragmentActivity activity, @NotNull List<BlockType> list) {
        super(activity, new BindingInflater3(0));
        this.contacts = list;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;

        BlockType contact = contacts.get(i);
        LabelRowBinding labelRowBinding = (LabelRowBinding) holder.binding;
        labelRowBinding.labelText.setText(contact.getTypeName());
        // host is the context held by the base adapter. Here it resolves the text colors.
        Context context = host;
        AppCompatTextView labelText = labelRowBinding.labelText;
        // Selected rows get a light primary background. Other rows get a bottom-border background.
        // The text color comes from the resource id returned by NPFog.d.
        if (contact.getSelect()) {
            labelText.setBackgroundResource(R.drawable.bg_primary_light_10);
            labelText.setTextColor(context.getColor(NPFog.d(2145923169)));
        } else {
            labelText.setBackgroundResource(R.drawable.bg_border_bottom);
            labelText.setTextColor(context.getColor(NPFog.d(2145923131)));
        }
        // A new listener is built on every bind, so it always carries the current position and
        // entry.
        labelRowBinding.rootLayout.setOnClickListener(new ContactClickListener(this, i, contact));
    }
}
