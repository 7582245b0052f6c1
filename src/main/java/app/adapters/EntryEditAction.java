/*
 * Click action for an EntryAdapter row that forwards the bound entry and its bind-time position to
 * the adapter's listener as an edit request, ignores its argument and returns Unit.
 */
package app.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import call.model.ContactEntry;

public final class EntryEditAction implements Function1 {
    public final EntryAdapter adapter;
    public final ContactEntry entry;
    public final int position;

    public EntryEditAction(EntryAdapter adapter, ContactEntry entry, int position) {
        this.adapter = adapter;
        this.entry = entry;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        this.adapter.callback.onEditClick(this.entry, this.position);
        return Unit.INSTANCE;
    }
}
