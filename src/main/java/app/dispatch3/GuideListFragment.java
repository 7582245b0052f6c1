/*
 * Shows a guide inside a binding-backed dialog as a vertical list of sections, each holding pairs
 * of string-resource ids. initViews appends four fixed sections to items. initData sizes and
 * centres the dialog, installs a selection callback on a lazily built SectionAdapter, attaches
 * that adapter to the recycler view and makes the empty-text view dismiss the dialog.
 */
package app.dispatch3;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.contact.adapter2.SectionAdapter;
import app.ads.ViewBinderFactory;
import app.ads.dialog.BindingDialog;
import app.dispatch.BlockAndNavActionHandler;
import permission.PermChild;
import permission.PermState;
import app.ui.binding.RecyclerListBinding3;

import java.util.ArrayList;

public final class GuideListFragment extends BindingDialog<RecyclerListBinding3> {
    /**
     * Filled only by initViews, which appends without clearing, so a second call would add the
     * four sections again.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Built on the first getValue(); both reads in initData get that same adapter instance.
     */
    public final Lazy adapter$delegate;

    public GuideListFragment(FragmentActivity u_2Var) {
        super(u_2Var, new ViewBinderFactory(4));
        this.adapter$delegate = LazyKt.lazy(new ScopedAction(0, u_2Var, this));
    }

    @Override // app.ads.dialog.BindingDialog
    public final void initData() {
        // Sizes the dialog from a dimension resource and centres it on screen.
        BindingDialog.Companion.setDialogLayout(this, activity.getResources().getDimensionPixelSize(2131167097), android.view.Gravity.CENTER);
        RecyclerListBinding3 binding = getBinding();
        ((SectionAdapter) this.adapter$delegate.getValue()).onPositionSelected = (kotlin.jvm.functions.Function1) new BlockAndNavActionHandler(this, 6);
        getContext();
        // Orientation 1 is LinearLayoutManager.VERTICAL and false keeps the normal item order.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(null, 1, false));
        binding.recyclerView.setAdapter((SectionAdapter) this.adapter$delegate.getValue());
        // A tap on the empty-text view closes the dialog.
        binding.emptyText.setOnClickListener(v -> dismiss());
    }

    @Override // app.ads.dialog.BindingDialog
    public final void initViews() {
        // Guide sections, each with its list of title/description items
        ArrayList arrayList = this.items;
        // First section: three items, each a title id with its description id.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(new PermChild(2131954456, 2131954459));
        arrayList2.add(new PermChild(2131954460, 2131954461));
        arrayList2.add(new PermChild(2131954457, 2131954458));
        arrayList.add(new PermState(2131954472, arrayList2));
        ArrayList arrayList3 = this.items;
        ArrayList arrayList4 = new ArrayList();
        arrayList4.add(new PermChild(2131954452, 2131954453));
        arrayList4.add(new PermChild(2131954470, 2131954471));
        arrayList4.add(new PermChild(2131954454, 2131954455));
        arrayList3.add(new PermState(2131954464, arrayList4));
        ArrayList arrayList5 = this.items;
        ArrayList arrayList6 = new ArrayList();
        // The third section is the only one with four items.
        arrayList6.add(new PermChild(2131954462, 2131954463));
        arrayList6.add(new PermChild(2131954468, 2131954469));
        arrayList6.add(new PermChild(2131954473, 2131954474));
        arrayList6.add(new PermChild(2131954450, 2131954451));
        arrayList5.add(new PermState(2131954467, arrayList6));
        ArrayList arrayList7 = this.items;
        ArrayList arrayList8 = new ArrayList();
        // The last section holds one item whose first id is 0 instead of a resource id.
        arrayList8.add(new PermChild(0, 2131954466));
        arrayList7.add(new PermState(2131954465, arrayList8));
    }
}
