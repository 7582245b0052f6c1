package app.binding;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Keeps the activity's header in step with the app bar's vertical offset.
 */
public final class AppBarOffsetListener implements AppBarLayout.f_2 {
    public final ContactDetailActivity activity;

    public AppBarOffsetListener(ContactDetailActivity contactDetailActivity) {
        this.activity = contactDetailActivity;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.f_2
    public final void a(int i10) {
        ContactDetailActivity contactDetailActivity = this.activity;
        // The offset is stored before the alpha update, so the update and later reads see the same
        // value.
        contactDetailActivity.scrollOffset = i10;
        contactDetailActivity.updateHeaderAlpha(i10);
    }
}
