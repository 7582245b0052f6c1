package app.block.adapter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Handles click on item row
//
// Triggers callback with position
public final class ItemClickAction implements Function1 {

    // Adapter reference (to access listener)
    public final RecordAdapter owner;

    // Item position
    public final int position;

    // Constructor
    public ItemClickAction(RecordAdapter owner, int position) {
        // Kept so the callback is read at click time, not at bind time; a listener set after
        // binding still receives clicks.
        this.owner = owner;
        this.position = position;
    }

    // Called when item is clicked
    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;

        // Get click listener from adapter
        Function1 listener =
                this.owner.onPositionSelected;

        // If listener exists -> send position
        if (listener != null) {

            // Passes the position captured at bind time; a row moved without rebinding reports its
            // old position.
            listener.invoke(
                    Integer.valueOf(this.position)
            );
        }

        // Required return for Kotlin
        return Unit.INSTANCE;
    }
}
