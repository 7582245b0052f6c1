/*
 * Adapter for local contact search results, with two modes switched by showResults. With a
 * non-empty query and showResults true, it lists one row per ContactInfo, highlighting the query
 * in the name and in the first phone number that contains it. With showResults false it shows one
 * placeholder row, whose click goes to ClickActionHandler kind 10. An empty query shows nothing in
 * either mode. Result rows report clicks through ItemClickHandler to onPositionSelected.
 */
package app.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.db.model.ContactInfo;
import app.helpers.DrawableCache;
import app.helpers2.MessageTextUtils;
import app.helpers2.ViewUtils;
import app.home.ProgressBindingFactory;
import app.listeners.ClickUtils;
import app.ui.actions.ClickActionHandler;
import app.ui.binding.ProfileItemBinding;

import com.obvavo.contact.elbelio.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

import kotlin.text.StringsKt;

import org.gorilla.commons.models.PhoneNumber;
import org.jetbrains.annotations.NotNull;

public final class SearchResultAdapter extends BaseBindingAdapter {
    @NotNull
    public final ArrayList<ContactInfo> results;
    @NotNull
    public final String query;
    /**
     * Starts as true. Setting it to false switches to the single fallback row; the adapter must
     * then be notified so the new count is read.
     */
    public boolean showResults;

    public SearchResultAdapter(@NotNull FragmentActivity activity, @NotNull ArrayList<ContactInfo> arrayList, @NotNull String query) {
        super(activity, new ProgressBindingFactory(1));
        this.results = arrayList;
        this.query = query;
        this.showResults = true;
    }

    @Override
    public final int getItemCount() {
        // Examples: query "" gives 0 rows. Query "12" with showResults true and 3 results gives 3
        // rows; with showResults false it gives 1 row.
        if (query.length() > 0) {
            return showResults ? results.size() : 1;
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingHolder = (BindingViewHolder) holder;
        // The phone icon is used both as the load source when there is no photo and as the error
        // image.
        Object placeholder = Integer.valueOf(R.drawable.ic_phone88);
        FragmentActivity activity = this.host;
        if (showResults) {
            ProfileItemBinding binding = (ProfileItemBinding) bindingHolder.binding;
            // When the list is empty, nothing is bound to this holder.
            if (!results.isEmpty()) {
                ContactInfo contactInfo = results.get(position);
                ViewUtils.setVisible(binding.statusText, position == 0);

                AppCompatImageView avatarView = binding.avatarView;
                // The avatar comes from the first available source: the photo URI if non-empty,
                // else a drawable generated from the display name, else a default image.
                if (contactInfo.photoUri.length() > 0) {
                    String str = contactInfo.photoUri;
                    try {
                        RequestBuilder glideRequest = (RequestBuilder) Glide.with(activity)
                                .load(str.length() != 0 ? str : placeholder)
                                .error(R.drawable.ic_phone88);
                        ((RequestBuilder) glideRequest.circleCrop()).into(avatarView);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                } else if (contactInfo.displayName().length() > 0) {
                    avatarView.setImageDrawable(MessageTextUtils.buildColoredText(contactInfo.displayName(), true));
                } else {
                    avatarView.setImageDrawable(DrawableCache.getCachedDrawable(activity, R.drawable.photo_vip_new_64));
                }

                AppCompatTextView appCompatTextView = binding.nameText;
                // nameText and phoneText are shown again here because the fallback row hides
                // phoneText, and a holder can be recycled between the two modes.
                appCompatTextView.setVisibility(0);
                String name = contactInfo.displayName();
                CharSequence charSequence = name;
                String str2 = this.query;
                // The name match ignores case, like the other search adapter.
                if (str2.length() != 0 && StringsKt.contains(charSequence, str2, true)) {
                    int color = appCompatTextView.getResources().getColor(R.color.text_secondary, null);
                    charSequence = MessageTextUtils.highlightNumberMatch(color, name, this.query);
                }
                appCompatTextView.setText(charSequence);

                AppCompatTextView appCompatTextView2 = binding.phoneText;
                appCompatTextView2.setVisibility(0);
                Iterable iterable = contactInfo.phoneNumbers;
                ArrayList result = new ArrayList();

                // Keeps the numbers whose normalized form contains the query, matching case. For
                // example, query "555" matches "+15551234".
                for (Object element : iterable) {
                    if (StringsKt.contains(((PhoneNumber) element).getNormalizedNumber(), str2, false)) {
                        result.add(element);
                    }
                }

                // A matching number is shown with the match highlighted. With no match, the
                // contact's first number is shown plain.
                if (!result.isEmpty()) {
                    String numberText = ((PhoneNumber) result.get(0)).getNormalizedNumber();
                    int color = appCompatTextView2.getResources().getColor(R.color.text_secondary, null);
                    appCompatTextView2.setText(MessageTextUtils.highlightFirstMatch(color, numberText, str2));
                } else if (!contactInfo.phoneNumbers.isEmpty()) {
                    appCompatTextView2.setText(contactInfo.phoneNumbers.get(0).getNormalizedNumber());
                }

                // The click handler keeps this bind's position and forwards it to
                // onPositionSelected.
                ItemClickHandler handler = new ItemClickHandler(this, position);
                View root = binding.root;
                ClickUtils.setOnClick(root, handler);
            }
        } else {
            ProfileItemBinding binding = (ProfileItemBinding) bindingHolder.binding;
            ViewUtils.setVisible(binding.statusText, position == 0);

            // The fallback row has the placeholder icon, a fixed text and a hidden phone line.
            ShapeableImageView shapeableImageView = binding.avatarView;
            try {
                RequestBuilder glideRequest = (RequestBuilder) Glide.with(activity)
                        .load(placeholder)
                        .error(R.drawable.ic_phone88);
                ((RequestBuilder) glideRequest.circleCrop()).into(shapeableImageView);
            } catch (Throwable t) {
                t.printStackTrace();
            }

            AppCompatTextView appCompatTextView = binding.nameText;
            appCompatTextView.setVisibility(0);
            appCompatTextView.setText(R.string.gdpr_na);

            binding.phoneText.setVisibility(8);

            // The fallback row's click goes to ClickActionHandler kind 10 with this adapter, not
            // to onPositionSelected.
            ClickActionHandler clickActionHandler = new ClickActionHandler(this, 10);
            View root = binding.root;
            ClickUtils.setOnClick(root, clickActionHandler);
        }
    }
}
