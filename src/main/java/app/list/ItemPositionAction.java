package app.list;

import app.base2.BaseBindingAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a row click to the adapter's onPositionSelected with the position captured at bind
 * time. kind names the caller's row type; every kind forwards the same way.
 */
public final class ItemPositionAction implements Function1 {
    public final BaseBindingAdapter adapter;
    public final int position;
    public final int kind;

    public ItemPositionAction(BaseBindingAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        Function1 onPositionSelected = this.adapter.onPositionSelected;
        // No callback set means clicks are ignored.
        if (onPositionSelected != null) {
            onPositionSelected.invoke(this.position);
        }
        return Unit.INSTANCE;
    }
}
