/*
 * Base RecyclerView adapter whose rows are created by calling the supplied three-argument inflater
 * with the host activity's LayoutInflater, the parent group and false, then wrapping the resulting
 * binding in a BindingViewHolder. Subclasses supply the item count and bind the data.
 * dimenToPixels turns a dimension resource into pixels through the host's resources.
 */
package app.base2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import functions.TriFunction;
import app.viewbinding.RootViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public abstract class BaseBindingAdapter<B extends RootViewHolder> extends RecyclerView.Adapter {

    @NotNull
    public final FragmentActivity host;

    @NotNull
    public final TriFunction<LayoutInflater, ViewGroup, Boolean, B> inflater;

    /**
     * Optional callback that takes a row position; it starts as null.
     */
    public Function1<? super Integer, Unit> onPositionSelected;

    public BaseBindingAdapter(@NotNull FragmentActivity host, @NotNull TriFunction<? super LayoutInflater, ? super ViewGroup, ? super Boolean, ? extends B> inflater) {
        this.host = host;
        this.inflater = (TriFunction<LayoutInflater, ViewGroup, Boolean, B>) (TriFunction) inflater;
    }

    public final int dimenToPixels(int n) {
        return this.host.getResources().getDimensionPixelSize(n);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup view, int n) {
        // Passing false leaves the inflated root unattached, because RecyclerView attaches each
        // row view itself.
        B rootViewHolder = this.inflater.invoke(this.host.getLayoutInflater(), view, false);
        return new BindingViewHolder<RootViewHolder>(rootViewHolder);
    }
}
