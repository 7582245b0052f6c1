/*
 * Backs a RecyclerView with exactly one row, which hosts a horizontal list driven by an
 * AdPlacerAdapter. The inner adapter is created once per HomeAdapter. Its item taps go to
 * HomeActionHandler kind 0, which reads this adapter's activity. Every bind reattaches the inner
 * adapter and launches EldPhoneHeadLoadCoroutine.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.binding.HorizontalListBinding;

import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import org.jetbrains.annotations.NotNull;

/**
 * Home list with a single row that hosts the frequent contacts strip.
 */
public final class HomeAdapter extends BaseBindingAdapter {
    @NotNull
    public final MainActivity activity;
    @NotNull
    public final AdPlacerAdapter adapter;

    public HomeAdapter(@NotNull MainActivity activity) {
        // ViewBinderFactory(0) produces the HorizontalListBinding that onBindViewHolder casts to.
        super(activity, new ViewBinderFactory(0));
        this.activity = activity;
        AdPlacerAdapter contactsAdapter = new AdPlacerAdapter(activity);
        contactsAdapter.itemListener = new HomeActionHandler(this, 0);
        this.adapter = contactsAdapter;
    }

    @Override
    public final int getItemCount() {
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        ((HorizontalListBinding) ((BindingViewHolder) holder).binding).listView.setAdapter(this.adapter);
        // A fresh coroutine starts on every bind. It runs in the activity's lifecycle scope, so it
        // is cancelled when the activity is destroyed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EldPhoneHeadLoadCoroutine(this, null));
    }
}
