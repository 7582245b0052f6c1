package app.binding2;

import com.obvavo.contact.elbelio.function.search.activity.SearchActivity;

import app.list.MenuAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Merged no-argument callback: kind picks the branch and target must be the type cast in it.
 * 3: the nearby-report adapter of SearchActivity (lazy initializer); 4: the close button of the
 * grant guide dialog, which reports false to the dialog's callback; 5: the cancel button of the
 * card report dialog on MineCardInfoActivity, where the dialog closes itself and nothing else runs.
 * R is what the branch returns (the adapter for kind 3, Unit for the others).
 */
public final class DialogCancelListener2<R> implements Function0<R> {
    public final Object target;
    public final int kind;

    public DialogCancelListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final R invoke() {
        switch (this.kind) {
            case 3: {
                SearchActivity activity = (SearchActivity) this.target;
                return (R) new MenuAdapter(activity, activity.getResults());
            }
            case 4:
                ((Function1<Boolean, Unit>) this.target).invoke(Boolean.FALSE);
                return (R) Unit.INSTANCE;
            default:
                return (R) Unit.INSTANCE;
        }
    }
}
