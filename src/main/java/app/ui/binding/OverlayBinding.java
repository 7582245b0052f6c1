/*
 * Inflates or binds a RelativeLayout root that holds an included toolbar and a frame container.
 * bind looks up the include first, wraps it in a RootItemBinding and then finds the container, so
 * the holder exposes the toolbar through that nested binding. If either lookup fails, a
 * NullPointerException naming that ID is thrown.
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

public final class OverlayBinding implements RootViewHolder {
    @NonNull
    public final RelativeLayout root;

    /**
     * Built by RootItemBinding.bind from the view found under the include's ID.
     */
    @NonNull
    public final RootItemBinding toolbarInclude;

    @NonNull
    public final FrameLayout frameContainer;

    public OverlayBinding(@NonNull RelativeLayout root,
            @NonNull RootItemBinding toolbarInclude, @NonNull FrameLayout frameContainer) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the tree is created detached and the caller must add it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given for layout params only; attachment is the explicit addView below.
        View root = inflater.inflate(R.layout.overlay, parent, false);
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
    public static OverlayBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, its value after a break is the ID that failed.
        // With the toolbar present and the container missing, it is R.id.frameContainer.
        missingId: {
            id = R.id.toolbarInclude;
            View toolbarIncludeView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarIncludeView == null) {
                break missingId;
            }
            RootItemBinding toolbarInclude = RootItemBinding.bind(toolbarIncludeView);
            id = R.id.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }
            // The root element must be a RelativeLayout or this cast throws.
            return new OverlayBinding((RelativeLayout) rootView, toolbarInclude, frameContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
