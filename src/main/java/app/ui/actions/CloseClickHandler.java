package app.ui.actions;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click on a sheet's close icon (kind 7: the number picker sheet, picker.dialog.CheckinFragment):
 * the sheet is dismissed.
 */
public final class CloseClickHandler implements Function1 {
    public final Object target;
    public final int kind;

    public CloseClickHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        ((Dialog) this.target).dismiss();
        return Unit.INSTANCE;
    }
}
