/*
 * Lists phone-number strings as ItemRowBinding rows built by ContactRowInflater. Each bind wires a
 * root click carrying the row position. The end-icon lookup click is set only when the channel is
 * ALL. Icon visibility is set from the channel's ordinal. The detail text shows the formatted
 * number, and the title shows PhoneFormatter's result or is hidden when that result is empty.
 */
package app.contact.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.callbacks.ContactLookupFunction;
import app.helpers2.MessageTextUtils;
import app.helpers.PhoneFormatter;
import app.listeners.ClickUtils;
import app.ui.binding.ItemRowBinding;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class HorizontalContactAdapter extends BaseBindingAdapter {

    @NotNull
    public final ArrayList numbers;
    @NotNull
    public final ContactChannel filter;

    public HorizontalContactAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList arrayList, @NotNull ContactChannel contactChannel) {
        super(activity, new ContactRowInflater());
        this.numbers = arrayList;
        this.filter = contactChannel;
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BindingViewHolder holder = (BindingViewHolder) viewHolder;
        String item = (String) numbers.get(i);
        ItemRowBinding binding = (ItemRowBinding) holder.binding;
        ClickUtils.setOnClick(binding.rootLayout, new ContactClickAction(this, i));
        ContactChannel all = ContactChannel.ALL;
        View endIcon = binding.endIcon;
        ContactChannel filter = this.filter;
        // filter is final, so every row of one adapter gets the same treatment. Either all rows
        // get the lookup listener or none do.
        if (filter == all) {
            ClickUtils.setOnClick(endIcon, new ContactLookupFunction(1, this, item));
        }
        // which icons are visible depends on the channel
        int ordinal = filter.ordinal();
        if (ordinal != 0) {
            View startIcon = binding.startIcon;
            if (ordinal != 1) {
                endIcon.setVisibility(0);
                startIcon.setVisibility(0);
            } else {
                startIcon.setVisibility(8);
            }
        } else {
            endIcon.setVisibility(8);
        }
        binding.detailText.setText(MessageTextUtils.formatPhoneNumber(item));
        com.google.i18n.phonenumbers.PhoneNumberUtil phoneNumberUtil = PhoneFormatter.phoneNumberUtil;
        // The number is parsed with the host context and then formatted with a space as the
        // separator.
        String phoneNumbers = PhoneFormatter.formatNumber(PhoneFormatter.parseNumber(host, item), " ");
        AppCompatTextView titleText = binding.titleText;
        // GONE rather than INVISIBLE, so an empty title takes no space in the row.
        if (phoneNumbers.length() > 0) {
            titleText.setVisibility(0);
            titleText.setText(phoneNumbers);
        } else {
            titleText.setVisibility(8);
        }
    }
}
