/*
 * Binds one row per PhoneNumber in numbers, showing the value, an icon picked by info type and
 * phone type, and a localized label. Entries whose InfoType is PHONE or null get a clickable row
 * with the formatted number. Other info types get a disabled row showing the raw value, with side
 * icons chosen by the switch that goes through WhenMappings. The message and copy icons are wired
 * on every bind whatever the type. Visibility is set on each branch, so a recycled row does not
 * keep an earlier row's state.
 */
package app.contact.adapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.ui.binding.IconRowBinding2;
import app.base.AppMVVMActivity;
import app.binding.ThreadOpenAction;
import kotlin.Unit;
import app.helpers2.MessageTextUtils;
import app.helpers.PhoneFormatter;
import app.listeners.ClickUtils;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import np.InfoType;

import org.gorilla.commons.models.PhoneNumber;
import org.jetbrains.annotations.NotNull;

public final class PhoneNumberAdapter extends BaseBindingAdapter {
    @NotNull
    public final ArrayList numbers;

    public PhoneNumberAdapter(@NotNull FragmentActivity fragmentActivity, @NotNull ArrayList arrayList) {
        super(fragmentActivity, new BindingInflater(0));
        this.numbers = arrayList;
    }

    /**
     * Sets iconFour, iconOne and iconThree to GONE, so they take no layout space; used by the info
     * types that offer none of those icons.
     */
    public static void hideOptionalViews(IconRowBinding2 iconRowBinding2) {
        iconRowBinding2.iconFour.setVisibility(8);
        iconRowBinding2.iconOne.setVisibility(8);
        iconRowBinding2.iconThree.setVisibility(8);
    }

    @Override
    public final int getItemCount() {
        return this.numbers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IconRowBinding2 iconRowBinding2 = (IconRowBinding2) ((BindingViewHolder) viewHolder).binding;
        PhoneNumber phoneNumber = (PhoneNumber) this.numbers.get(i);
        // Only PHONE or a null info type makes the row clickable and formatted. Any other type
        // disables the row and shows the value unformatted, and it also skips the ContactAction
        // click.
        if (phoneNumber.getInfoType() != InfoType.PHONE && phoneNumber.getInfoType() != null) {
            iconRowBinding2.rootLayout.setEnabled(false);
            iconRowBinding2.textTwo.setText(phoneNumber.getValue());
        } else {
            iconRowBinding2.rootLayout.setEnabled(true);
            ContactAction contactAction = new ContactAction(this, i, 0);
            ClickUtils.setOnClick(iconRowBinding2.rootLayout, contactAction);
            String formattedNumber = MessageTextUtils.formatPhoneNumber(phoneNumber.getValue());
            iconRowBinding2.textTwo.setText(formattedNumber);
        }
        // The message icon opens the SMS thread of the number; the copy icon puts the value on the
        // clipboard.
        ClickUtils.setOnClick(iconRowBinding2.iconFour, v -> new ThreadOpenAction((AppMVVMActivity) host, phoneNumber.getValue(), 0).invoke());
        ClickUtils.setOnClick(iconRowBinding2.iconThree, v -> {
            ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(null, phoneNumber.getValue()));
            return Unit.INSTANCE;
        });
        InfoType infoType = phoneNumber.getInfoType();
        // A null info type is sent to -1 and handled together with mapped branch 1. An ordinal
        // whose slot in the mapping holds 0 falls to the default branch and throws.
        switch (infoType == null ? -1 : WhenMappings.$EnumSwitchMapping$0[infoType.ordinal()]) {
            case -1:
            case 1:
                iconRowBinding2.iconFour.setVisibility(0);
                iconRowBinding2.iconOne.setVisibility(0);
                iconRowBinding2.iconThree.setVisibility(0);
                int type = phoneNumber.getType();
                // Picks the icon by phone type: types 1, 2 and 3 each get their own drawable, 4
                // and 5 share one, and any other value, such as 0 or 7, gets the last.
                iconRowBinding2.iconTwo.setImageResource(type != 1
                        ? type != 2 ? type != 3 ? type != 4 && type != 5 ? 2131233081 : 2131233070 : 2131233082
                        : 2131233080 : 2131233069);
                break;
            case 2:
                // INVISIBLE keeps the hidden icons' space in the layout, so the row lines up with
                // the full rows while only the copy icon shows.
                iconRowBinding2.iconOne.setVisibility(4);
                iconRowBinding2.iconFour.setVisibility(4);
                iconRowBinding2.iconThree.setVisibility(0);
                iconRowBinding2.iconTwo.setImageResource(2131233068);
                break;
            case 3:
                hideOptionalViews(iconRowBinding2);
                iconRowBinding2.iconTwo.setImageResource(2131233066);
                break;
            case 4:
                hideOptionalViews(iconRowBinding2);
                iconRowBinding2.iconTwo.setImageResource(2131233065);
                break;
            case 5:
                hideOptionalViews(iconRowBinding2);
                iconRowBinding2.iconTwo.setImageResource(2131233067);
                break;
            case 6:
                hideOptionalViews(iconRowBinding2);
                iconRowBinding2.iconTwo.setImageResource(2131233064);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        com.google.i18n.phonenumbers.PhoneNumberUtil phoneUtil = PhoneFormatter.phoneUtil;
        String value = phoneNumber.getValue();
        // The label is the value localized against the host, then joined with a space. If the
        // result is empty, textOne is set to GONE instead of showing a blank line.
        String strWithSeparator = PhoneFormatter.withSeparator(PhoneFormatter.localize(this.host, value), " ");
        AppCompatTextView appCompatTextView2 = iconRowBinding2.textOne;
        if (strWithSeparator.length() > 0) {
            appCompatTextView2.setVisibility(0);
            appCompatTextView2.setText(strWithSeparator);
        } else {
            appCompatTextView2.setVisibility(8);
        }
    }

    // Maps InfoType ordinals to the branches of onBindViewHolder
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The array is sized to the enum and only the first six slots are filled. Any later
            // ordinal reads 0 and reaches the default throw in onBindViewHolder.
            int[] mapping = new int[InfoType.values().length];
            mapping[0] = 1;
            mapping[1] = 2;
            mapping[2] = 3;
            mapping[3] = 4;
            mapping[4] = 5;
            mapping[5] = 6;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
