package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

public final class SearchPanelBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final RecyclerView historyList;
    @NonNull
    public final AppCompatTextView emptyText;

    public SearchPanelBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatEditText searchInput, @NonNull RecyclerView resultList, @NonNull RecyclerView historyList, @NonNull AppCompatTextView emptyText) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.historyList = historyList;
        this.emptyText = emptyText;
    }

    /**
     * Returns the outer LinearLayoutCompat, the view a caller attaches or inflates into a parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
