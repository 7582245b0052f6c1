/*
 * Holds a ConstraintLayout root with a RecyclerView, a SideBar, a SwipeRefreshLayout and a text
 * view named emptyText.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvavo.contact.elbelio.views.SideBar;

import app.viewbinding.RootViewHolder;

public final class SideBarListBinding implements RootViewHolder {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SideBar sideBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final AppCompatTextView emptyText;
    @NonNull
    public final ConstraintLayout root;

    /**
     * All five references are stored without checks. The class does not wire refreshLayout,
     * sideBar or recyclerView to each other; it only makes them reachable.
     */
    public SideBarListBinding(
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull SideBar sideBar,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull AppCompatTextView emptyText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.sideBar = sideBar;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
