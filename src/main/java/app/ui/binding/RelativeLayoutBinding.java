/*
 * Binds a layout under a RelativeLayout root that includes another layout, exposed through a
 * nested EmptyItemBinding, plus an actions row and two divider views. inflate builds the tree and
 * passes it to bind. bind looks up each child in a fixed order and wraps the included part by
 * calling EmptyItemBinding.bind on the view it found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class RelativeLayoutBinding implements RootViewHolder {
    @NonNull
    public final RelativeLayout rootLayout;
    
    /**
     * This is a nested binding, so the included layout's root is reached through
     * emptyItemBinding.getRoot().
     */
    @NonNull
    public final EmptyItemBinding emptyItemBinding;
    
    @NonNull
    public final LinearLayoutCompat actionsLayout;
    
    @NonNull
    public final View dividerTop;
    
    @NonNull
    public final View dividerBottom;
    
    public RelativeLayoutBinding(@NonNull RelativeLayout rootLayout, 
                                  @NonNull EmptyItemBinding emptyItemBinding,
                                  @NonNull LinearLayoutCompat actionsLayout,
                                  @NonNull View dividerTop,
                                  @NonNull View dividerBottom) {
        this.rootLayout = rootLayout;
        this.emptyItemBinding = emptyItemBinding;
        this.actionsLayout = actionsLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
     * parameters from a parent.
     */
    @NonNull
    public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static RelativeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when a parent is given; the root is added to the parent
        // just below, and only when attachToParent is set.
        View root = inflater.inflate(R.layout.relative_layout, parent, false);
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
    public static RelativeLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The included layout is found by this ID, and the view found becomes the root passed
            // to EmptyItemBinding.bind.
            id = R.id.emptyItemBinding;
            View emptyItemBindingView = ViewBindings.findChildViewById(rootView, id);
            if (emptyItemBindingView == null) {
                break missingId;
            }
            // EmptyItemBinding.bind casts the found view to ConstraintLayout, so the included root
            // must be of that type, or this throws ClassCastException.
            EmptyItemBinding emptyItemBinding = EmptyItemBinding.bind(emptyItemBindingView);
            id = R.id.actionsLayout;
            LinearLayoutCompat actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }
            id = R.id.dividerTop;
            View dividerTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerTop == null) {
                break missingId;
            }
            id = R.id.dividerBottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }
            return new RelativeLayoutBinding((RelativeLayout) rootView, emptyItemBinding, actionsLayout, dividerTop, dividerBottom);
        }
        // Reached only after a break. For example, if dividerTop is found but dividerBottom is
        // not, id is R.id.dividerBottom here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
