/*
 * Click listener for a ContactTypeAdapter row: it passes the position captured at bind time to the
 * adapter's onPositionSelected callback, which is read at click time and skipped when null.
 */
package app.contact.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final ContactTypeAdapter adapter;
    public final int position;

    public ItemClickListener(ContactTypeAdapter contactTypeAdapter, int i) {
        this.adapter = contactTypeAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1 = this.adapter.onPositionSelected;
        if (function1 != null) {
            function1.invoke(Integer.valueOf(this.position));
        }
    }
}
