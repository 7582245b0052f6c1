package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The contact detail views a click action reaches: the swipe hint, which a tap hides.
 */
public final class ContactDetailBinding {
    @NonNull
    public final View swipeLayout;

    public ContactDetailBinding(@NonNull View swipeLayout) {
        this.swipeLayout = swipeLayout;
    }
}
