/*
 * Wraps a layout whose root is a LinearLayout holding a FrameLayout and a divider view. The
 * wrapper can be built from a LayoutInflater or from an already inflated tree. Both inflate
 * overloads end in bind, which finds the two children by ID. If a child is not found, bind throws
 * a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class FrameContainerBinding implements RootViewHolder {
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout root;

    public FrameContainerBinding(@NonNull LinearLayout root, @NonNull FrameLayout frame, @NonNull View divider) {
        this.root = root;
        this.frame = frame;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false stops the inflater from attaching. A parent, when given, still supplies
        // layout params for the root, and the attaching is then done by hand on the next lines.
        View root = inflater.inflate(R.layout.frame_container, parent, false);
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
    public static FrameContainerBinding bind(@NonNull View rootView) {
        // After a break, id holds the ID of the lookup that failed, so the message can name it.
        int id;
        // The labeled block lets each failed lookup jump to one shared error path. Example: frame
        // is found and divider is missing, so id is R.id.divider when the break fires and the
        // message names that resource.
        missingId: {
            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // If the root is not a LinearLayout, this cast throws ClassCastException rather than
            // the missing-view error.
            return new FrameContainerBinding((LinearLayout) rootView, frame, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
