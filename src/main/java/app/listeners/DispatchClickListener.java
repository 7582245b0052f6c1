/*
 * Routes a click to one of two callback types chosen by kind and ignores the clicked view.
 */
package app.listeners;

import app.ui.actions.UiCallback;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.main.handlers.TabClickHandler;

import kotlin.jvm.functions.Function1;

import call.model.SelectionItem;

public final class DispatchClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final int kind;
    public final Object target;

    public DispatchClickListener(Function1 function1, Object obj, int kind) {
        this.kind = kind;
        this.callback = function1;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Kind 0 needs a TabClickHandler with a ConstraintLayout target; every other kind needs a
        // UiCallback with a SelectionItem target, or the cast throws on click.
        switch (this.kind) {
            case 0:
                ((TabClickHandler) this.callback).invoke((ConstraintLayout) this.target);
                break;
            default:
                ((UiCallback) this.callback).invoke((SelectionItem) this.target);
                break;
        }
    }
}
