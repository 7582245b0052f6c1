/*
 * Fills a contact result card from a list of parsed contact cards, and is meant to be posted or
 * run as a Runnable. For an empty list it only shows a message in the secondary text and stops.
 * Otherwise it builds a display name from the first contact, preferring the formatted name and
 * falling back to the structured name parts. It draws an avatar from that name and shows how many
 * other contacts remain. It then shows the tag text or calls onEmpty, depending on showDefault,
 * and attaches onSuccess and onRetry to the content layout's click and long-click listeners.
 */
package app.helpers2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import app.ads.dispatch.MultiClickListener;
import app.contact2.ImageFileResolver;
import app.ui.binding.ContactCardBinding;
import app.util.collections.CollectionUtils;

import card.ContactCard;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import np.NPFog;

import property.FormattedNameProperty;
import property.StructuredNameProperty;

public final class ResultCardUpdater implements Runnable {

    public final ContactCardBinding binding;
    public final Context context;
    /**
     * Only the first element supplies the name and avatar, while the list size drives the count of
     * remaining contacts.
     */
    public final List<ContactCard> contacts;
    public final FragmentActivity fragment;
    public final Function0<Unit> onEmpty;
    public final Function0<Unit> onRetry;
    public final Function0<Unit> onSuccess;
    /**
     * When true, onEmpty is invoked after binding instead of revealing the tag text.
     */
    public final boolean showDefault;

    /**
     * The arguments are stored without checks; later, run null-checks only onEmpty before calling
     * it.
     */
    public ResultCardUpdater(List list, ContactCardBinding contactCardBinding, Context context, FragmentActivity fragment, boolean showDefault, Function0 onEmpty, Function0 onSuccess, Function0 onRetry) {
        this.contacts = list;
        this.binding = contactCardBinding;
        this.context = context;
        this.fragment = fragment;
        this.showDefault = showDefault;
        this.onEmpty = onEmpty;
        this.onSuccess = onSuccess;
        this.onRetry = onRetry;
    }

    public final void run() {
        String formattedText;
        List<ContactCard> list = this.contacts;
        boolean isEmpty = list.isEmpty();
        ContactCardBinding contactCardBinding = this.binding;
        AppCompatTextView appCompatTextView = contactCardBinding.secondaryText;
        Context context = this.context;
        // On an empty list only the secondary text is made visible (0 is View.VISIBLE), so the
        // avatar, count, tag and listeners keep whatever state they had before.
        if (isEmpty) {
            appCompatTextView.setVisibility(0);
            appCompatTextView.setText(context.getString(NPFog.d(2147297438)));
            return;
        }
        ContactCard contact = (ContactCard) CollectionUtils.firstOrNull(list);
        String displayName = null;
        // The null check covers a list whose first element is null; displayName then stays null.
        if (contact != null) {
            FormattedNameProperty formattedName = FormattedNameProperty.class.cast(contact.properties.first(FormattedNameProperty.class));
            if (formattedName != null) {
                formattedText = (String) formattedName.value;
            } else {
                formattedText = null;
            }
            // Without a formatted name, build one from the structured name parts
            if (formattedText == null || formattedText.length() == 0) {
                StructuredNameProperty structuredName = StructuredNameProperty.class.cast(contact.properties.first(StructuredNameProperty.class));
                if (structuredName != null) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll(structuredName.prefixes);
                    arrayList.add(structuredName.givenName);
                    arrayList.addAll(structuredName.middleNames);
                    arrayList.add(structuredName.familyName);
                    arrayList.addAll(structuredName.suffixes);
                    ArrayList nameParts = new ArrayList();
                    for (Object next : arrayList) {
                        String part = (String) next;
                        // Null and empty parts are dropped so the join has no doubled spaces;
                        // given "Ana", middle names [""] and family name "Ruiz", the result is
                        // "Ana Ruiz".
                        if (part != null && part.length() != 0) {
                            nameParts.add(next);
                        }
                    }
                    displayName = CollectionUtils.joinToString(nameParts, " ", null, null, null, 62);
                }
            } else {
                displayName = formattedText;
            }
        }
        Bitmap bitmap = null;
        // With no usable name the bitmap stays null, and setImageBitmap(null) clears any earlier
        // avatar.
        if (displayName != null) {
            bitmap = new ImageFileResolver(this.fragment).createAvatar(displayName);
        }
        View[] viewArr = {contactCardBinding.avatarImage, appCompatTextView};
        for (int i = 0; i < 2; i++) {
            viewArr[i].setVisibility(0);
        }
        contactCardBinding.avatarImage.setImageBitmap(bitmap);
        appCompatTextView.setText(displayName);
        // The format argument counts the contacts beyond the shown one; for example, three
        // contacts pass "2".
        if (this.contacts.size() > 1) {
            contactCardBinding.primaryText.setVisibility(0);
            AppCompatTextView countText = contactCardBinding.primaryText;
            String string = context.getResources().getString(NPFog.d(2147301184), new Object[]{String.valueOf(this.contacts.size() - 1)});
            countText.setText(string);
        } else {
            // 8 is View.GONE, so with a single contact the count line takes no space.
            contactCardBinding.primaryText.setVisibility(8);
        }
        if (this.showDefault) {
            Function0<Unit> onEmpty = this.onEmpty;
            if (onEmpty != null) {
                onEmpty.invoke();
            }
        } else {
            contactCardBinding.tagText.setVisibility(0);
        }
        Function0 onSuccess = this.onSuccess;
        Function0 onRetry = this.onRetry;
        MultiClickListener multiClickListener = new MultiClickListener(onSuccess, 2);
        // Setting the listeners replaces any that were already on the layout, so running this
        // again does not stack handlers.
        View view = contactCardBinding.contentLayout;
        view.setOnClickListener(multiClickListener);
        view.setOnLongClickListener(new ConfigurableLongClickListener(onRetry, 0));
    }
}
