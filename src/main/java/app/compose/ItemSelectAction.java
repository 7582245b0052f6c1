/*
 * Kotlin one-argument callback that routes a tap on a row of SmsItemAdapter according to the
 * adapter's mode. In selection mode the stored position goes to itemClickListener, otherwise to
 * onPositionSelected. Either of them may be null, and then the tap does nothing.
 */
package app.compose;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.actions.SwitchFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemSelectAction implements Function1 {
    public final SmsItemAdapter owner;
    /**
     * This is fixed when the action is created and is not read back from the adapter at tap time.
     */
    public final int position;

    public ItemSelectAction(SmsItemAdapter smsItemAdapter, int position) {
        this.owner = smsItemAdapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if the callback receives anything other than a
        // ConstraintLayout.
        ConstraintLayout it = (ConstraintLayout) obj;
        SmsItemAdapter adapter = owner;

        if (adapter.selectionMode) {
            SwitchFunction itemClickListener = adapter.itemClickListener;
            if (itemClickListener != null) {
                itemClickListener.invoke(position);
            }
        } else {
            Function1 onItemClick = adapter.onPositionSelected;
            if (onItemClick != null) {
                onItemClick.invoke(position);
            }
        }

        return Unit.INSTANCE;
    }
}
