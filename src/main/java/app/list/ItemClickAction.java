/*
 * Click listener used by MenuAdapter with kind 0 and by any other BaseBindingAdapter with any
 * other kind. Both branches pass the position captured at bind time to onPositionSelected, and
 * only when it is set. Kind 0 casts the adapter to MenuAdapter first, so giving kind 0 to another
 * adapter throws ClassCastException on click.
 */
package app.list;

import android.view.View;

import app.base2.BaseBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickAction implements Function1 {
    public final int kind;
    public final BaseBindingAdapter adapter;
    public final int position;

    public ItemClickAction(BaseBindingAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view is cast, but only the position is used.
        View view = (View) obj;
        switch (this.kind) {
            case 0: {
                MenuAdapter menuAdapter = (MenuAdapter) this.adapter;
                Function1 onPositionSelected = menuAdapter.onPositionSelected;
                if (onPositionSelected != null) {
                    onPositionSelected.invoke(this.position);
                }
                return Unit.INSTANCE;
            }
            default: {
                BaseBindingAdapter listItemAdapter = this.adapter;
                Function1 onPositionSelected = listItemAdapter.onPositionSelected;
                if (onPositionSelected != null) {
                    onPositionSelected.invoke(this.position);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
