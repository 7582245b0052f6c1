/*
 * Forwards each app bar offset to the contact detail screen, first storing it in the activity's
 * scrollOffset field and then passing it to updateHeaderAlpha, so the stored value is already
 * current while the header is updated.
 */
package app.binding;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ContactDetailActivity activity;

    public AppBarOffsetListener(ContactDetailActivity contactDetailActivity) {
        this.activity = contactDetailActivity;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i10) {
        ContactDetailActivity contactDetailActivity = this.activity;
        contactDetailActivity.scrollOffset = i10;
        contactDetailActivity.updateHeaderAlpha(i10);
    }
}
