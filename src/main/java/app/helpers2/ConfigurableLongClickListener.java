/*
 * A long-click listener whose mode picks the action: mode 0 runs an optional callback, and any
 * other mode starts drag selection on a SelectionViewHolder target.
 */
package app.helpers2;

import android.view.View;

import com.obvavo.contact.elbelio.views.recyclerview.BaseSelectionAdapter;

import kotlin.jvm.functions.Function0;

public final class ConfigurableLongClickListener implements View.OnLongClickListener {
    public final int mode;
    public final Object target;

    public ConfigurableLongClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final boolean onLongClick(View view) {
        switch (mode) {
            case 0:
                Function0 function0 = (Function0) target;
                if (function0 != null) {
                    function0.invoke();
                }
                // Returning true marks the long click as consumed, even when the callback is null.
                return true;
            default:
                ((BaseSelectionAdapter.SelectionViewHolder) target).onDragSelectStart();
                return true;
        }
    }
}
