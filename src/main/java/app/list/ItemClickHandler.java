/*
 * Click listener for one SearchResultAdapter row. On click it passes the row position captured at
 * bind time to the adapter's onPositionSelected, if set, and returns Unit.
 */
package app.list;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickHandler implements Function1 {
    public final SearchResultAdapter adapter;
    public final int position;

    public ItemClickHandler(SearchResultAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        ConstraintLayout constraintLayout = (ConstraintLayout) obj;

        Function1 onPositionSelected = this.adapter.onPositionSelected;
        if (onPositionSelected != null) {
            onPositionSelected.invoke(this.position);
        }

        return Unit.INSTANCE;
    }
}
