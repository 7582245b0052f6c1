/*
 * Binds a search panel. inflate builds R.layout.search_panel and hands the root to bind, which
 * finds the input field, two RecyclerViews and an empty-state text view by ID and returns them in
 * final fields. The one-argument inflate passes no parent and does not attach, and bind may also
 * be applied to a tree inflated elsewhere. A missing child makes bind throw, so bind never returns
 * a binding with a null view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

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

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout parameters while
        // returning the inflated root itself, which bind requires. The root is added by hand only
        // when asked.
        View root = inflater.inflate(R.layout.search_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Collects the views of an inflated tree. If a required child is absent, it throws a
     * NullPointerException naming the first missing ID.
     */
    @NonNull
    public static SearchPanelBinding bind(@NonNull View rootView) {
        int id;
        // Before each search, id is set to the ID being looked up, so a break leaves it at the
        // first missing one. For example, if historyList is absent, searchInput and resultList
        // were found and emptyText is never searched.
        missingId: {
            id = R.id.searchInput;
            AppCompatEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }
            id = R.id.resultList;
            RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
            if (resultList == null) {
                break missingId;
            }
            id = R.id.historyList;
            RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
            if (historyList == null) {
                break missingId;
            }
            id = R.id.emptyText;
            AppCompatTextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }
            // The cast requires a LinearLayoutCompat root and throws ClassCastException otherwise.
            return new SearchPanelBinding((LinearLayoutCompat) rootView, searchInput, resultList, historyList, emptyText);
        }
        // This line is reached only by a break. getResourceName gives the full resource name of
        // that ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
