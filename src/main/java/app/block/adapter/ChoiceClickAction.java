package app.block.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obvavo.contact.elbelio.function.call.activity.ContactChooseActivity;

import app.adapters.EntryAdapter;
import app.block.vm.BlockItemSelection;

import call.model.ContactEntry;

import analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Click handler shared by country rows (kind 0) and contact entries (other kinds).
// When the "All" row (count -1) is clicked:
//   - Toggle all checkboxes
//   - Update count text
public final class ChoiceClickAction implements Function1 {

    /**
     * The row's adapter position, captured when the listener was built at bind time; used only for
     * the notify call on a normal country row.
     */
    public final int position;
    /**
     * For kind 0, source is the clicked BlockItemSelection and target its AbroadNumAdapter;
     * otherwise source is an EntryAdapter and target a ContactEntry. A mismatched pair throws
     * ClassCastException in invoke.
     */
    public final Object source, target;
    public final int kind;

    public ChoiceClickAction(int position, Object source, Object target, int kind) {
        this.position = position;
        this.source = source;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        View it = (View) p1;

        // Any kind other than 0 takes the contact branch, so a new kind value needs its own case.
        switch (kind) {

            case 0: {
                // Country row click handler

                BlockItemSelection item = (BlockItemSelection) source;

                // Case: "All" row
                if (item.item.count == -1) {

                    // If previously unchecked -> user will select all
                    if (!item.selected) {
                        // Logged only when the "All" row goes from unchecked to checked, not when
                        // it is cleared.
                        AnalyticsLogger.logEvent("block_foreignall_count");
                    }

                    // Invert selection state
                    boolean newSelect = !item.selected;

                    // Apply to all items
                    ArrayList list = ((AbroadNumAdapter) target).items;

                    // Every row, the "All" row included, takes the new state, so "All" stays
                    // consistent with the countries.
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        ((BlockItemSelection) it2.next()).selected = newSelect;
                    }

                    // Refresh UI
                    ((AbroadNumAdapter) target).notifyDataSetChanged();

                    // Update count text
                    ArrayList current = ((AbroadNumAdapter) target).items;

                    ((AbroadNumAdapter) target)
                            .activity
                            .updateCountText(current);

                } else {

                    // Normal country row
                    BlockItemSelection sel = item;

                    // Toggle current
                    sel.selected = !sel.selected;

                    // A normal row never touches the other countries; it only recomputes the "All"
                    // row from them.
                    ArrayList list = ((AbroadNumAdapter) target).items;

                    // Collect only real countries
                    ArrayList countries = new ArrayList();

                    Iterator it3 = list.iterator();
                    while (it3.hasNext()) {
                        Object obj = it3.next();
                        BlockItemSelection s = (BlockItemSelection) obj;

                        if (s.item.count != -1) {
                            countries.add(obj);
                        }
                    }

                    // Check if all countries selected (also true when there are none)
                    Iterator it4 = countries.iterator();
                    // Starts true, so a list with no real countries marks "All" as checked.
                    boolean allSelected = true;

                    while (it4.hasNext()) {
                        if (!((BlockItemSelection) it4.next()).selected) {
                            allSelected = false;
                            break;
                        }
                    }

                    // Find "All" row
                    BlockItemSelection all = null;

                    // Only the first row with count -1 is treated as "All"; further ones keep
                    // their state.
                    Iterator it5 = list.iterator();
                    while (it5.hasNext()) {
                        Object obj = it5.next();
                        BlockItemSelection s = (BlockItemSelection) obj;

                        if (s.item.count == -1) {
                            all = s;
                            break;
                        }
                    }

                    // "All" is checked only when every country is checked
                    if (all != null) {
                        // Left untouched when the list has no "All" row.
                        all.selected = allSelected;
                    }

                    ((AbroadNumAdapter) target)
                            .notifyItemChanged(0, "check");

                    // Update clicked row UI
                    ((AbroadNumAdapter) target)
                            .notifyItemChanged(position);

                    // Update count text
                    ArrayList current = ((AbroadNumAdapter) target).items;

                    ((AbroadNumAdapter) target)
                            .activity
                            .updateCountText(current);
                }

                // Position 0 is refreshed with a "check" payload on the assumption that "All" sits
                // first; the payload lets the bind skip resetting the title text.
                break;
            }

            default: {
                // Contact selection click: notify callback, then open chooser screen

                EntryAdapter entry = (EntryAdapter) source;

                // Notify selection callback
                entry.callback.onDeleteClick(
                        (ContactEntry) target,
                        position
                );

                // Open contact chooser UI
                Context ctx = entry.host;

                // Opened after the callback runs, so the callback sees the click before the
                // chooser appears.
                Intent intent = new Intent(
                        ctx,
                        ContactChooseActivity.class
                );

                ctx.startActivity(intent);
            }
        }

        // Function1 must return a value; Unit stands for no result.
        return Unit.INSTANCE;
    }
}
