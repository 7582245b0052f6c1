/*
 * Click handler shared by two adapters, with kind choosing the behavior. Kind 0 flips a report
 * item's selection, rebinds that row and reports its position. Every other kind passes the clicked
 * entity and its position to the ad-placer adapter's item listener. All four fields are fixed at
 * construction. The constructor takes position first, then owner, target and kind.
 */
package app.contact.adapter;

import android.view.View;

import app.home.AdPlacerAdapter;
import app.pricing.util.ReportItem;
import entity.FrequentlyUsedContactsEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickListener implements View.OnClickListener {

    public final Object owner;
    public final Object target;
    public final int position;
    public final int kind;

    public ClickListener(
            final int position,
            final Object owner,
            final Object target,
            final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        // Kind 0 expects owner to be a ReportItem and target a SpamNumberAdapter; every other kind
        // expects an AdPlacerAdapter and a FrequentlyUsedContactsEntity. The wrong types throw
        // ClassCastException on click.
        switch (this.kind) {
            case 0: {
                final ReportItem spamItem = (ReportItem) owner;
                // XOR with true flips the flag. notifyItemChanged then rebinds the row, and
                // SpamNumberAdapter picks the icon tint from selected.
                spamItem.selected = spamItem.selected ^ true;
                final SpamNumberAdapter otherAdapter = (SpamNumberAdapter) target;
                final int index = position;
                otherAdapter.notifyItemChanged(index);
                // The callback is optional. When it is null the selection still toggles, but
                // nobody is told.
                final Function1 callback = otherAdapter.onPositionSelected;
                if (callback != null) {
                    callback.invoke(index);
                }
                break;
            }
            default: {
                final AdPlacerAdapter adapter = (AdPlacerAdapter) owner;
                final Function2 onItemClick = adapter.itemListener;
                if (onItemClick != null) {
                    // The position is boxed because Function2 takes object arguments.
                    final Integer pos = this.position;
                    onItemClick.invoke((FrequentlyUsedContactsEntity) target, pos);
                    break;
                }
                break;
            }
        }
    }
}
