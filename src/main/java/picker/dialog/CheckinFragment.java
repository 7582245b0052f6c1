/*
 * A bottom sheet that lists numbers in a vertical RecyclerView under a title, with a click handler
 * on its icon view. The adapter sits behind a Lazy, so both init methods reach one instance
 * whichever runs first.
 */
package picker.dialog;

import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.RecyclerPanelBinding;

import app.binding.ViewBindingFactory3;

import app.contact.adapter.NumberListAdapter;
import app.contact.adapter.ContactChannel;

import app.listeners.ClickUtils;

import app.dispatch.CallbackDispatcher2;

import app.ui.actions.CloseClickHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import app.ads.dialog.BindingBottomSheetDialog;

public final class CheckinFragment extends BindingBottomSheetDialog<RecyclerPanelBinding> {
    public Function1<? super Integer, Unit> onDateSelected;
    @NotNull
    public final String title;
    @NotNull
    public final ArrayList items;
    @NotNull
    public final Lazy adapterLazy;

    public CheckinFragment(@NotNull FragmentActivity activity, @NotNull String title, @NotNull ContactChannel listener) {
        super(activity, new ViewBindingFactory3(3));
        this.title = title;
        this.items = new ArrayList<>();
        // The lazy runs AdapterLazyInit once, on the first getValue, and returns that same adapter
        // afterwards. items is assigned first, so the factory always finds the list set.
        this.adapterLazy = LazyKt.lazy(new AdapterLazyInit(activity, this, listener));
    }

    @Override
    public final void initData() {
        RecyclerPanelBinding binding = getBinding();
        CloseClickHandler handler = new CloseClickHandler(this, 7);
        ClickUtils.setOnClick(binding.iconView, handler);
        NumberListAdapter adapter = (NumberListAdapter) this.adapterLazy.getValue();
        RecyclerView list = binding.itemList;
        list.setAdapter(adapter);
        // The list is vertical and not reversed, so the first item is drawn at the top.
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    public final void initViews() {
        // The selection callback goes onto the lazily built adapter. If initData ran first, this
        // reuses the adapter already attached to the list.
        getBinding().titleText.setText(this.title);
        ((NumberListAdapter) this.adapterLazy.getValue()).onItemSelected = new CallbackDispatcher2(this, 7);
    }
}
