/*
 * Supplies, on first use, the NumberListAdapter that CheckinFragment keeps behind a Kotlin Lazy,
 * built from the host activity, the fragment's items list object and the listener.
 */
package picker.dialog;

import androidx.fragment.app.FragmentActivity;

import app.contact.adapter.NumberListAdapter;
import app.contact.adapter.ContactChannel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class AdapterLazyInit implements Function0 {
    public final FragmentActivity activity;
    public final CheckinFragment source;
    public final ContactChannel listener;

    public AdapterLazyInit(FragmentActivity activity, CheckinFragment source, ContactChannel listener) {
        this.activity = activity;
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        // The field is read when invoked, not when constructed; CheckinFragment assigns items
        // before creating this, so it is already set.
        ArrayList items = this.source.items;
        FragmentActivity activity = this.activity;
        ContactChannel listener = this.listener;
        return new NumberListAdapter(activity, items, listener);
    }
}
