/*
 * Click callback for a HorizontalContactAdapter row: it passes the position captured at bind time
 * to the adapter's onPositionSelected listener, does nothing if no listener is set, and returns
 * Unit.
 */
package app.contact.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContactClickAction implements Function1 {
    public final HorizontalContactAdapter adapter;
    public final int position;

    public ContactClickAction(HorizontalContactAdapter numberListAdapter, int i) {
        this.adapter = numberListAdapter;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstraintLayout constraintLayout = (ConstraintLayout) obj;
        Function1 function1 = this.adapter.onPositionSelected;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(this.position));
        }
        return Unit.INSTANCE;
    }
}
