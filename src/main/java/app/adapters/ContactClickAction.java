/*
 * Click action for one ContactSearchAdapter row. It keeps the adapter and the row position
 * captured at bind time. When invoked, it ignores its argument, passes that position to the
 * adapter's onPositionSelected callback if one is set, and returns Unit.
 */
package app.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactClickAction implements Function1 {
    public final ContactSearchAdapter adapter;
    public final int position;

    public ContactClickAction(ContactSearchAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        // The callback is read at click time, so one set after binding still gets the click; while
        // it is null the click does nothing.
        Function1 onItemClick = this.adapter.onPositionSelected;
        if (onItemClick != null) {
            onItemClick.invoke(this.position);
        }
        return Unit.INSTANCE;
    }
}
