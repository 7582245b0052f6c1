/*
 * Holds a list screen's views under a LinearLayout root: a NativeOrBannerView, a RecyclerView, a
 * SwipeRefreshLayout and an empty-state text. References are set once in the constructor; no
 * inflation or lookup is done here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;

import app.viewbinding.RootViewHolder;

public final class ListScreenBinding implements RootViewHolder {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final NativeOrBannerView adContainer;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Kept apart from recyclerView, so refresh state and list content are driven through different
     * fields.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final AppCompatTextView emptyText;

    public ListScreenBinding(@NonNull LinearLayout root, @NonNull NativeOrBannerView adContainer,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull AppCompatTextView emptyText) {
        this.root = root;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    /**
     * Returns the outer LinearLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
