/*
 * Forwards a click to the owning ContactListAdapter's onItemClick, passing the position fixed at
 * construction; it does nothing when no listener is set and always returns Unit.
 */
package app.contact.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickCallback implements Function1 {

    public final int position;
    public final ContactListAdapter owner;

    public ClickCallback(ContactListAdapter owner, int i) {
        this.owner = owner;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Function1 onItemClick = this.owner.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(this.position);
        }
        return Unit.INSTANCE;
    }
}
