/*
 * Inflates a layout whose root is a LinearLayoutCompat holding a RecyclerView, and wraps the two
 * views. inflate creates the tree, finds the RecyclerView through ViewFinder, throws when it is
 * absent and casts the root; getRoot then returns that LinearLayoutCompat.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvavo.contact.elbelio.R;

import app.viewbinding.RootViewHolder;
import app.viewbinding.ViewFinder;

public final class RecyclerListBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding(@NonNull LinearLayoutCompat rootLayout,
                               @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and false mean the root is created detached, so it receives layout
        // parameters only when it is later added to a container.
        View root = inflater.inflate(2131559865, null, false);
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(id, root);
        if (recyclerView == null) {
            // The message turns the ID just searched into its resource name, so it reads as a view
            // name rather than a number.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new RecyclerListBinding((LinearLayoutCompat) root, recyclerView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
