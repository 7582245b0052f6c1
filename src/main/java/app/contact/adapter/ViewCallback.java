/*
 * Forwards a stored row position to an adapter's onPositionSelected callback. Kind 0 expects a
 * NativeAdAdapter owner and a View argument. Any other kind expects a CategoryAdapter owner and a
 * ConstraintLayout argument. The argument is only cast, and a wrong type throws
 * ClassCastException. It always returns Unit.
 */
package app.contact.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base2.BaseBindingAdapter;
import app.list.CategoryAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewCallback implements Function1 {
    public final int position;
    public final BaseBindingAdapter owner;
    public final int kind;

    public ViewCallback(final BaseBindingAdapter owner, final int position, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final Object invoke(final Object argument) {
        // A null callback means the click is silently dropped in both branches.
        switch (this.kind) {
            case 0: {
                final View view = (View) argument;
                final Function1 callback = ((NativeAdAdapter) owner).onPositionSelected;
                if (callback != null) {
                    // The position is boxed to Integer because Function1 takes an object.
                    callback.invoke((Object) this.position);
                    break;
                }
                break;
            }
            default: {
                final ConstraintLayout layout = (ConstraintLayout) argument;
                final Function1 callback = ((CategoryAdapter) owner).onPositionSelected;
                if (callback != null) {
                    callback.invoke((Object) this.position);
                    break;
                }
                break;
            }
        }
        // Unit is returned because Function1 must produce a value for Kotlin callers.
        return Unit.INSTANCE;
    }
}
