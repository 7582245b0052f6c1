/*
 * Binds each ContactInfo of a search result list into a photo row and marks the search text in it.
 * For each row it picks an avatar in order of preference: the stored photo through Glide, then a
 * drawable built from the display name, then a fixed drawable. It then attaches the row and arrow
 * click actions, highlights the query in the title, and fills the subtitle with the first phone
 * number that contains the query. Every bind reads the same final query, so all rows are marked
 * against one search text.
 */
package app.adapters;

import kotlin.text.StringsKt;
import app.ui.actions.ReminderActionHandler;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;

import app.callbacks.ContactLookupFunction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.db.model.ContactInfo;

import app.ui.binding.ItemPhotoBinding;

import app.helpers2.MessageTextUtils;

import app.block.holder.OptionHolderFactory;

import java.util.ArrayList;

import kotlin.text.CharsKt;

import org.gorilla.commons.models.PhoneNumber;
import org.jetbrains.annotations.NotNull;

import app.callhelper.PhoneNumberNormalizer;

import app.helpers.DrawableCache;

import app.listeners.ClickUtils;

public final class ContactSearchAdapter extends BaseBindingAdapter {

    @NotNull
    public final ArrayList items;
    public final ContactLookupFunction callback;
    @NotNull
    public final String query;

    public ContactSearchAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList arrayList, @NotNull String str, ContactLookupFunction contactLookupFunction) {
        super(activity, new OptionHolderFactory(1));
        this.items = arrayList;
        this.callback = contactLookupFunction;
        this.query = str;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) viewHolder;
        ContactInfo contactInfo = (ContactInfo) this.items.get(position);
        ItemPhotoBinding itemPhotoBinding = (ItemPhotoBinding) bindingViewHolder.binding;
        // The click action captures the adapter and the position this holder was bound at.
        ClickUtils.setOnClick(itemPhotoBinding.rootLayout, new ContactClickAction(this, position));
        int length = contactInfo.photoUri.length();
        AppCompatImageView photoImage = itemPhotoBinding.photoImage;
        FragmentActivity host = this.host;
        // The Glide branch runs only for a non-empty photo URI. Load failures show the error
        // drawable, and anything thrown while starting the request is printed rather than stopping
        // the bind, which leaves the image view as it was.
        if (length > 0) {
            String photoUri = contactInfo.photoUri;
            try {
                ((RequestBuilder) ((RequestBuilder) Glide.with(host).load(photoUri.length() == 0 ? Integer.valueOf(2131233297) : photoUri).error(2131233297)).circleCrop()).into(photoImage);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        } else if (contactInfo.displayName().length() > 0) {
            photoImage.setImageDrawable(MessageTextUtils.buildColoredText(contactInfo.displayName(), true));
        } else {
            photoImage.setImageDrawable(DrawableCache.getCachedDrawable(host, 2131233056));
        }
        ClickUtils.setOnClick(itemPhotoBinding.arrowImage, new ReminderActionHandler(3, this, contactInfo));
        String name = contactInfo.displayName();
        CharSequence title = name;
        String query = this.query;
        AppCompatTextView titleText = itemPhotoBinding.titleText;
        if (query.length() != 0) {
            // First try a case-insensitive substring match of the query against the visible name.
            if (StringsKt.contains(title, query, true)) {
                title = MessageTextUtils.highlightNumberMatch(titleText.getResources().getColor(2131100825, null), name, this.query);
            } else {
                // Otherwise drop whitespace from the name and pass it through
                // PhoneNumberNormalizer.toDigits, so a query typed without spaces can still match
                // a name written with spaces; this second match is case-sensitive.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < name.length(); i++) {
                    char ch = name.charAt(i);
                    if (!CharsKt.isWhitespace(ch)) {
                        sb.append(ch);
                    }
                }
                String digits = PhoneNumberNormalizer.toDigits(sb.toString());
                // Negative when absent, but it is only used inside the branch where the digits
                // contain the query.
                int matchIndex = StringsKt.indexOf(digits, this.query, 0, false);
                String highlight;
                if (StringsKt.contains(digits, query, false)) {
                    int queryLength = query.length();
                    highlight = query;
                    int inserted = 0;
                    // Puts a space into the highlighted query wherever the name has a character stripped above.
                    for (int i = 0; i < queryLength; i++) {
                        // Example: name "555 1234", query "5551", matchIndex 0; for i from 0 to 2
                        // the name holds digits, at i 3 index 3 is a space, so highlight becomes
                        // "555 1" and inserted becomes 1.
                        int nameIndex = matchIndex + i + inserted;
                        // Checks the name at the digit offset plus the spaces inserted so far; this
                        // works only while no stripped characters come before the match.
                        if (nameIndex < name.length() && CharsKt.isWhitespace(name.charAt(nameIndex))) {
                            // Slicing at i plus inserted accounts for spaces already added to the
                            // left, which shift every later query character one place right.
                            highlight = new StringBuilder().append(highlight, 0, i + inserted).append(" ").append(highlight, i + inserted, highlight.length()).toString();
                            inserted++;
                        }
                    }
                } else {
                    highlight = query;
                }
                title = MessageTextUtils.highlightFirstMatch(titleText.getResources().getColor(2131100825, null), name, highlight);
            }
        }
        titleText.setText(title);
        Iterable phoneNumbers = contactInfo.phoneNumbers;
        ArrayList matches = new ArrayList();
        // Keeps each number whose normalized form contains the query, compared case-sensitively.
        for (Object obj : phoneNumbers) {
            if (StringsKt.contains(((PhoneNumber) obj).getNormalizedNumber(), query, false)) {
                matches.add(obj);
            }
        }
        // With no match the subtitle is cleared.
        if (!matches.isEmpty()) {
            // Only the first matching number is shown, in list order.
            String normalizedNumber = ((PhoneNumber) matches.get(0)).getNormalizedNumber();
            AppCompatTextView subtitleText = itemPhotoBinding.subtitleText;
            subtitleText.setText(MessageTextUtils.highlightFirstMatch(subtitleText.getResources().getColor(2131100825, null), normalizedNumber, query));
        } else {
            // Clearing matters because holders are reused, and a recycled row would otherwise keep
            // the number of the contact it showed before.
            itemPhotoBinding.subtitleText.setText("");
        }
    }
}
