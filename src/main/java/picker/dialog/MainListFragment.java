/*
 * Top-anchored dialog that lists items in a RecyclerView through a ContactTypeAdapter. The adapter
 * is created lazily from the activity and this dialog's items list. initViews sets the adapter's
 * position-selected callback, and initData attaches the same adapter to the list. Both reach it
 * through adapterLazy, so the first call creates the adapter and the second reuses it. The photo
 * view gets its own click handler.
 */
package picker.dialog;

import app.ui.actions.ClickActionHandler;
import app.ui.actions.BindingFactory;

import app.dispatch.UiActionHandler;
import app.dispatch.ClickHandler;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.GalleryBinding;

import app.contact.adapter.ContactTypeAdapter;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.ads.dialog.BindingDialog;

import app.listeners.ClickUtils;

public final class MainListFragment extends BindingDialog<GalleryBinding> {
    public ClickHandler pageAdapter;

    /**
     * Starts empty and is handed to the adapter when the adapter is first built.
     */
    @NotNull
    public final ArrayList items = new ArrayList<>();

    @NotNull
    public final Lazy adapterLazy;

    public MainListFragment(@NotNull FragmentActivity activity) {
        super(activity, new BindingFactory(2));
        // Kind 0 of ViewModelLambda builds the adapter. Kotlin lazy runs it once, on the first
        // getValue, which happens after construction, when items is already set.
        this.adapterLazy = LazyKt.lazy(new ViewModelLambda(0, activity, this));
    }

    @Override
    public final void initData() {
        // Width comes from a dimension resource; the dialog sits at the top (gravity 48) through
        // the shared dialog layout helper.
        BindingDialog.Companion.setDialogLayout(this, this.activity.getResources().getDimensionPixelSize(2131167141), 48);
        GalleryBinding binding = getBinding();
        ClickUtils.setOnClick(binding.photoView, new ClickActionHandler(this, 4));
        // Returns the same instance whose callback initViews set.
        binding.recyclerView.setAdapter((ContactTypeAdapter) this.adapterLazy.getValue());
    }

    @Override
    public final void initViews() {
        ((ContactTypeAdapter) this.adapterLazy.getValue()).onPositionSelected = (kotlin.jvm.functions.Function1) new UiActionHandler(this, 3);
    }
}
