/*
 * Inflates or binds a layout whose constraint-layout root holds a RecyclerView and a label.
 * inflate creates the tree and defers to bind, which resolves the list before the label and builds
 * the holder only when both exist.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class RecyclerBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView labelText;

    public RecyclerBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView labelText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is unattached and gets no layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params, while attaching is left to the addView that
        // follows when attachToParent is set.
        View root = inflater.inflate(R.layout.recycler, parent, false);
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
    public static RecyclerBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup so the throw below can name it; a tree that has the list
        // but no label reports R.id.labelText.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new RecyclerBinding((ConstraintLayout) rootView, recyclerView, labelText);
        }
        // getResourceName converts the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
