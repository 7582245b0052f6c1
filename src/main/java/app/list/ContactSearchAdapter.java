/*
 * Binds contact search results to profile rows in a RecyclerView. Each row loads a round avatar,
 * falling back to a phone drawable. It highlights the search query in the contact's name when it
 * is found there, ignoring case, and always passes the phone number through the first-match
 * highlighter. A label is shown only above the first row, and each row's click goes to an
 * AdapterClickHandler that is given the row position.
 */
package app.list;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.db.model.ContactQueryParams;
import app.helpers2.MessageTextUtils;
import app.helpers2.ViewUtils;
import app.home.ViewBinderFactory;
import app.listeners.ClickUtils;
import app.ui.binding.ProfileItemBinding;

import com.obvavo.contact.elbelio.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class ContactSearchAdapter extends BaseBindingAdapter {
    /**
     * Holds ContactQueryParams entries; any other element type fails the cast when its row is
     * bound.
     */
    @NotNull
    public final ArrayList contacts;
    @NotNull
    public final String query;

    public ContactSearchAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList contacts, @NotNull String query) {
        super(activity, new ViewBinderFactory(2));
        this.contacts = contacts;
        this.query = query;
    }

    @Override
    public final int getItemCount() {
        return contacts.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingHolder = (BindingViewHolder) holder;
        ContactQueryParams contact = (ContactQueryParams) contacts.get(position);
        ProfileItemBinding binding = (ProfileItemBinding) bindingHolder.binding;

        View root = binding.root;
        ClickUtils.setOnClick(root, new AdapterClickHandler(this, position, 0));

        // The status label is visible only on row 0, so it acts as a single header over the result
        // list.
        ViewUtils.setVisible(binding.statusText, position == 0);
        Context context = this.host;
        binding.statusText.setText(context.getString(R.string.crowdfunding_parent_base_testcase2_name));

        String str = contact.photoUri;
        ShapeableImageView shapeableImageView = binding.avatarView;
        // An empty photoUri loads the drawable resource instead; a null photoUri would throw here
        // before Glide is reached.
        Object[] args = new Object[]{str.length() == 0 ? Integer.valueOf(R.drawable.ic_phone88) : str};

        // Glide failures are printed and swallowed so one bad avatar cannot abort binding the row;
        // load errors still show the same drawable.
        try {
            RequestBuilder glideRequest = (RequestBuilder) Glide.with(context)
                    .load(args[0])
                    .error(R.drawable.ic_phone88);
            ((RequestBuilder) glideRequest.circleCrop()).into(shapeableImageView);
        } catch (Throwable t) {
            t.printStackTrace();
        }

        String name = contact.title;
        CharSequence charSequence = name;
        String str3 = this.query;
        AppCompatTextView appCompatTextView = binding.nameText;
        // Highlights only a non-empty query that occurs in the name, ignoring case: with query
        // "an", the name "Dana" is highlighted, while "Bob" is shown as plain text.
        if (str3.length() != 0 && StringsKt.contains(charSequence, str3, true)) {
            int color = appCompatTextView.getResources().getColor(R.color.text_secondary, null);
            charSequence = MessageTextUtils.highlightNumberMatch(color, name, this.query);
        }
        appCompatTextView.setText(charSequence);

        AppCompatTextView appCompatTextView2 = binding.phoneText;
        int color = appCompatTextView2.getResources().getColor(R.color.text_secondary, null);
        String str2 = contact.phoneNumber;
        // The phone number goes through the highlighter even when the query is empty, and uses the
        // same secondary color as the name.
        appCompatTextView2.setText(MessageTextUtils.highlightFirstMatch(color, str2, str3));
    }
}
