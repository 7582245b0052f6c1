/*
 * Binds a layout whose root is a RecyclerView. inflate builds R.layout.dual_list and passes the
 * root to bind, which wraps it without any ID lookups. Both fields end up referring to the root
 * view object, and getRoot returns primaryList.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.obvavo.contact.elbelio.R;

public final class DualListBinding implements RootViewHolder {
    @NonNull
    public final RecyclerView primaryList;
    @NonNull
    public final RecyclerView secondaryList;

    public DualListBinding(@NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList) {
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return primaryList;
    }

    @NonNull
    public static DualListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static DualListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToParent false lets it supply layout parameters while the
        // call returns the inflated root, which bind then casts.
        View root = inflater.inflate(R.layout.dual_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The layout's root is its only view here, so nothing is looked up.
     */
    @NonNull
    public static DualListBinding bind(@NonNull View rootView) {
        // Both casts throw ClassCastException if the root is not a RecyclerView.
        return new DualListBinding((RecyclerView) rootView, (RecyclerView) rootView);
    }
}
