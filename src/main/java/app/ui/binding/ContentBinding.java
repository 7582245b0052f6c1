/*
 * Inflates or binds a layout whose RelativeLayout root holds an included navigation bar and a
 * frame container. inflate creates the view tree, optionally adds it to a parent and then
 * delegates to bind, which looks up each required child in a fixed order and builds the holder.
 * The included bar is wrapped in its own RootOnlyBinding, so callers reach its views through
 * navBarInclude.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class ContentBinding implements RootViewHolder {
    @NonNull
    public final RelativeLayout root;

    /**
     * Nested binding, created in bind from the view found under the include's ID.
     */
    @NonNull
    public final RootOnlyBinding navBarInclude;

    @NonNull
    public final FrameLayout container;

    public ContentBinding(@NonNull RelativeLayout root, @NonNull RootOnlyBinding navBarInclude,
                           @NonNull FrameLayout container) {
        this.root = root;
        this.navBarInclude = navBarInclude;
        this.container = container;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout attributes from XML are not turned into layout params,
        // and the caller must add the view itself.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from the parent, while the actual add is left to the explicit addView below.
        View root = inflater.inflate(R.layout.content, parent, false);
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
    public static ContentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a break leaves this block it still holds the ID of
        // the view that was not found.
        missingId: {
            id = R.id.navBarInclude;
            View navBarIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (navBarIncludeView == null) {
                break missingId;
            }
            RootOnlyBinding navBarInclude = RootOnlyBinding.bind(navBarIncludeView);
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new ContentBinding((RelativeLayout) rootView, navBarInclude, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
