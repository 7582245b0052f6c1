/*
 * Inflates or binds a layout with a LinearLayout root, a frame container, a title and two divider
 * views. inflate creates the tree and passes it to bind. bind finds the four children in the order
 * container, title, top divider, bottom divider, and stops at the first one that is absent. A bind
 * that returns has therefore found every field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class FrameBinding implements RootViewHolder {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Typed as plain View, so the lookup accepts any view class found under this ID.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    public FrameBinding(@NonNull LinearLayout root, @NonNull FrameLayout container,
            @NonNull AppCompatTextView titleText, @NonNull View dividerTop,
            @NonNull View dividerBottom) {
        this.root = root;
        this.container = container;
        this.titleText = titleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: there is no parent and nothing is attached, so the caller adds
        // getRoot() to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout params,
        // while the separate addView keeps attachment under the control of attachToParent.
        View root = inflater.inflate(R.layout.frame, parent, false);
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
    public static FrameBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, and a break jumps past the return to the throw
        // with that ID. Example: if container and titleText exist but dividerTop does not, id is
        // R.id.dividerTop when the exception is built, and dividerBottom is never searched.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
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
            // The root must be a LinearLayout for this cast to succeed.
            return new FrameBinding((LinearLayout) rootView, container, titleText, dividerTop, dividerBottom);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
