/*
 * Packs several unrelated one-argument callbacks into one Function1, and invoke picks the
 * behaviour by kind. Each branch casts target and arg, which are captured at construction, to the
 * types it needs. Kinds 0 to 2 have their own cases, and every other value runs the last branch.
 * The casts are unchecked, so a target or arg that does not match the chosen kind throws
 * ClassCastException when invoke runs, not when the object is built.
 */
package app.binding;

import androidx.sqlite.SQLiteConnection;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.view.View;

import app.analytics.BlockCountryEntry;
import app.block.adapter.SelectNumberAdapter;
import dialog.PopupDialog;
import app.block.vm.BlockItemSelection;
import app.callbacks.ActionCallback;
import app.db.dao.ConversationDaoImpl;
import app.db.model.ContactQueryParams;
import app.home.PhoneBgAdapter2;
import app.marknum.model.CallRecordEntity;
import app.base2.BindingViewHolder;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.contact.activity.ApplyContactListTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactActionFunction implements Function1 {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ContactActionFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.arg;
        Object obj3 = this.target;
        int defaultValue;
        switch (kind) {
            case 0:
                // invoke variant 0
                List list = (List) obj;
                defaultValue = ContactDetailActivity.DEFAULT_VALUE;
                ContactDetailActivity contactDetailActivity = (ContactDetailActivity) obj3;
                // Starts an ApplyContactListTask coroutine with the activity, the call record and
                // the received list on the activity's lifecycle scope, so Android cancels it when
                // the activity is destroyed; invoke returns Unit at once without waiting.
                BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(contactDetailActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyContactListTask(contactDetailActivity, (CallRecordEntity) obj2, list, null));
                return Unit.INSTANCE;
            case 1:
                // invoke variant 1
                View view = (View) obj;
                int bindingAdapterPosition = ((BindingViewHolder) obj3).getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, which a holder reports when it has no current
                // adapter position; indexing getCurrentList with it would throw.
                if (bindingAdapterPosition != -1) {
                    PhoneBgAdapter2 phoneBgAdapter2 = (PhoneBgAdapter2) obj2;
                    Function2 function2 = phoneBgAdapter2.onItemClick;
                    if (function2 != null) {
                        // Gives the item at the clicked position and the position itself to the
                        // adapter's click handler; a null handler makes the click do nothing.
                        function2.invoke(phoneBgAdapter2.getCurrentList().get(bindingAdapterPosition), Integer.valueOf(bindingAdapterPosition));
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // invoke variant 2
                return ((ConversationDaoImpl) obj3).insertAdapter.insertAndReturnId((SQLiteConnection) obj, (ContactQueryParams) obj2);
            default:
                // invoke variant 3
                View view2 = (View) obj;
                BlockItemSelection blockItemSelection = (BlockItemSelection) obj3;
                // Marks the tapped entry selected, then clears each other item whose entry id
                // differs, which gives single selection; items that share the tapped entry's id
                // keep their flag.
                blockItemSelection.selected = true;
                SelectNumberAdapter selectNumberAdapter = (SelectNumberAdapter) obj2;
                for (BlockItemSelection blockItemSelection2 : (ArrayList<BlockItemSelection>) selectNumberAdapter.items) {

                    BlockCountryEntry blockCountryEntry = blockItemSelection2.item;
                    BlockCountryEntry blockCountryEntry2 = blockItemSelection.item;

                    if (blockCountryEntry.id != blockCountryEntry2.id) {
                        blockItemSelection2.selected = false;
                    }
                }
                // Uses a full refresh because any number of rows may have changed.
                selectNumberAdapter.notifyDataSetChanged();
                PopupDialog popupDialog = selectNumberAdapter.listener;
                Function1 actionCallback = popupDialog.onSelected;
                if (actionCallback != null) {
                    actionCallback.invoke(blockItemSelection);
                }
                // The onSelected callback, when set, runs before the dialog is dismissed.
                popupDialog.dismiss();
                return Unit.INSTANCE;
        }
    }
}
