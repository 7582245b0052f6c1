/*
 * Click callback for one row of the composer's option list. It forwards the position it was
 * created with to the composer's current onSelected handler, if there is one, and ignores the
 * clicked view.
 */
package app.compose;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function1 {
    public final MessageComposer owner;
    public final int position;

    public ItemClickAction(MessageComposer messageComposer, int position) {
        this.owner = messageComposer;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        View it = (View) obj;

        // The handler is read at click time, so one assigned after binding is still used.
        Function1 onSelected = owner.onSelected;
        if (onSelected != null) {
            onSelected.invoke(position);
        }

        return Unit.INSTANCE;
    }
}
