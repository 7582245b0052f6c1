package app.ui.actions;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tap on one of the canned replies of the SMS reply sheet (kind 0): the chosen text is sent to
 * the caller and the sheet closes.
 */
public final class ItemSelectAction implements Function1 {
    public final int kind;
    public final FragmentActivity activity;
    public final Object target;

    public ItemSelectAction(int kind, FragmentActivity activity, Object target) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final Object invoke(Object text) {
        SmsReplySheet sheet = (SmsReplySheet) this.target;
        sheet.sendSms((String) text);
        sheet.dismiss();
        return Unit.INSTANCE;
    }
}
