/*
 * Provides two Kotlin callbacks selected by kind. Kind 0 opens a bottom-sheet list with two
 * entries when BlockListChecker.hasMultipleSims reports true, and routes the pick back through
 * ActionCallback kind 0, which saves it under the same key this code reads. Any other kind
 * receives a URI and, on the UI thread, swaps an attachment in the message adapter for a copy at
 * that URI, then rebinds its preview. Unlike the sibling callbacks, this constructor takes kind
 * last.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import app.rendatec.DialpadState;
import app.compose.MessageAdapter;
import app.helpers2.BlockListChecker;
import app.logging.KvStore;
import app.ui.actions.ListDialogFragment;
import app.ui.binding.LoadingScreenBinding;
import app.ui.binding.SearchScreenBinding;
import app.viewbinding.RootViewHolder;
import call.model.SelectionItem;
import kotlin.collections.CollectionsKt;
import app.attachment.AttachmentSelection;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetLauncher implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Typed as the binding base, and each branch casts it to its own binding type.
     */
    public final RootViewHolder third;

    public SheetLauncher(Object first, Object second, RootViewHolder third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AppCompatTextView it = (AppCompatTextView) obj;
                Context context = (Context) this.first;
                // The chooser sheet is built only when several SIMs are active; otherwise the call
                // does nothing but still returns Unit.
                if (BlockListChecker.hasMultipleSims(context)) {
                    DialpadFragment dialpadFragment = (DialpadFragment) this.second;
                    FragmentManager parentFragmentManager = dialpadFragment.getParentFragmentManager();
                    DialpadState state = dialpadFragment.getViewModel();
                    ArrayList arrayList = new ArrayList<>();
                    // Both rows read the same stored flag with default true, so exactly one row is
                    // preselected, and the first wins when nothing has been saved yet.
                    boolean firstSelected = KvStore.getBoolean("4aCmcVh816", true);
                    arrayList.add(new SelectionItem(0, 2131954228, null, firstSelected));
                    boolean secondSelected = !KvStore.getBoolean("4aCmcVh816", true);
                    arrayList.add(new SelectionItem(1, 2131954229, null, secondSelected));
                    SelectionItem[] selectionItemArr = (SelectionItem[]) arrayList.toArray(new SelectionItem[0]);
                    SearchScreenBinding binding = (SearchScreenBinding) this.third;
                    // The callback gets the screen binding and context, so a pick can retitle the
                    // screen and store the flag.
                    ActionCallback actionCallback = new ActionCallback(0, binding, context);
                    Bundle bundle = new Bundle();
                    bundle.putInt("title_string", 2131954224);
                    ArrayList items = CollectionsKt.arrayListOf(selectionItemArr);
                    // Items go in as a parcelable list under data, with the title resource under
                    // title_string.
                    bundle.putParcelableArrayList("data", new ArrayList<>(items));
                    ListDialogFragment listDialogFragment = new ListDialogFragment();
                    listDialogFragment.setArguments(bundle);
                    // onItemSelected is a plain field rather than an argument, so only this dialog
                    // instance holds it.
                    listDialogFragment.onItemSelected = actionCallback;
                    // Showing after the fragment manager has saved state would throw
                    // IllegalStateException, so in that case the sheet is not shown.
                    if (!parentFragmentManager.isStateSaved()) {
                        listDialogFragment.show(parentFragmentManager, "BottomSheetChooserDialog");
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Uri uri = (Uri) obj;
                MessageAdapter helper = (MessageAdapter) this.first;
                Activity activity = helper.activity;
                AttachmentSelection item = (AttachmentSelection) this.second;
                LoadingScreenBinding loadingScreenBinding = (LoadingScreenBinding) this.third;
                // The work runs on the UI thread because it changes the adapter's items and views;
                // the lambda captures uri, item and the binding from this call.
                activity.runOnUiThread(() -> {
                    // The compressed copy takes the picked item's place; with no copy (null) the
                    // original is shown, and a preview that fails to load drops the item.
                    AttachmentSelection done = uri == null ? item : new AttachmentSelection(item.attachmentId, uri, item.mimetype, item.filename, false, item.viewType);
                    int index = helper.items.indexOf(item);
                    // If the item is no longer in the list, index is -1 and nothing is replaced,
                    // but the binding is still updated with done.
                    if (index >= 0) helper.items.set(index, done);
                    helper.bindMedia(loadingScreenBinding, done);
                });
                return Unit.INSTANCE;
            }
        }
    }
}
