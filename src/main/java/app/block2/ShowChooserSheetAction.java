/*
 * Holds two BlockFragment callbacks, chosen by the action code. Case 0 receives a count and
 * rewrites the textSix summary from BlockHelperManager's state. Any other code receives a clicked
 * View and opens a two-option bottom-sheet list dialog. Both return Unit.
 */
package app.block2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.binding.ActionDispatcher;
import app.ui.actions.ListDialogFragment;
import app.ui.binding.BlockSettingsBinding;

import blockhelper.BlockHelperManager;

import call.model.SelectionItem;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import np.NPFog;

public final class ShowChooserSheetAction implements Function1 {

    // selects which of the two callbacks this instance runs
    public final int action;
    public final BlockFragment fragment;

    public ShowChooserSheetAction(BlockFragment blockFragment, int action) {
        this.action = action;
        this.fragment = blockFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every code other than 0 takes the dialog branch, so values beyond 0 and 1 are not
        // rejected.
        switch (action) {
            case 0: {
                Integer n = (Integer) obj;
                // When this check is true, the count is ignored entirely.
                boolean blockAllMode = BlockHelperManager.isAllBlockListSynced();
                if (blockAllMode) {
                    BlockSettingsBinding blockSettingsBinding = this.fragment.binding;
                    // The binding can be null; the text write is then skipped.
                    if (blockSettingsBinding != null) {
                        blockSettingsBinding.textSix.setText(this.fragment.getString(NPFog.d(2147300992)));
                    }
                } else if (n == null || n.intValue() != 0) {
                    BlockSettingsBinding blockSettingsBinding3 = this.fragment.binding;
                    if (blockSettingsBinding3 != null) {
                        blockSettingsBinding3.textSix.setText(this.fragment.getString(NPFog.d(2147299754)) + (Object) n);
                    }
                } else {
                    BlockSettingsBinding blockSettingsBinding2 = this.fragment.binding;
                    if (blockSettingsBinding2 != null) {
                        blockSettingsBinding2.textSix.setText(this.fragment.getString(NPFog.d(2147299771)));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                View view2 = (View) obj;
                FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
                this.fragment.getViewModel();
                ArrayList arrayList = new ArrayList();
                // Exactly one item is marked selected: item 1 when block-all mode is off, item 2
                // when it is on.
                arrayList.add(new SelectionItem(1, 2131954059, null, !BlockHelperManager.isBlockAllMode()));
                arrayList.add(new SelectionItem(2, 2131954080, null, BlockHelperManager.isBlockAllMode()));
                SelectionItem[] selectionItemArr = (SelectionItem[]) arrayList.toArray(new SelectionItem[0]);
                ActionDispatcher dispatcher = new ActionDispatcher(4);
                Bundle bundle = new Bundle();
                bundle.putInt("title_string", 2131954075);
                ArrayList items = CollectionsKt.arrayListOf(selectionItemArr);
                // The items are copied into a fresh ArrayList and stored under "data", next to the
                // title resource id under "title_string", as the dialog's arguments.
                bundle.putParcelableArrayList("data", new ArrayList<>(items));
                ListDialogFragment dialog = new ListDialogFragment();
                dialog.setArguments(bundle);
                dialog.onItemSelected = dispatcher;
                // Showing a dialog after the FragmentManager has saved its state throws
                // IllegalStateException, so in that case the sheet is simply not shown.
                if (!childFragmentManager.isStateSaved()) {
                    dialog.show(childFragmentManager, "BottomSheetChooserDialog");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
