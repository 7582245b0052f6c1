/*
 * Binds a dialog layout. inflate builds the view tree from R.layout.dialog, bind finds the button,
 * ad container, RecyclerView and footer text by ID, and the resulting object hands out those views
 * through final fields. The one-argument inflate delegates with no parent, inflate always calls
 * bind, and bind can also be used alone on a tree that is already inflated. If any required child
 * is absent, bind throws instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.google.android.material.button.MaterialButton;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class DialogBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final NativeOrBannerView adContainer;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView footerText;

    public DialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton actionButton, @NonNull NativeOrBannerView adContainer, @NonNull RecyclerView itemList, @NonNull AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.adContainer = adContainer;
        this.itemList = itemList;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout parameters for
        // the root, and returns the inflated root itself rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.dialog, parent, false);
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
    public static DialogBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break out of this block leaves id
        // holding the first ID not found, and the later lookups are skipped.
        missingId: {
            id = R.id.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.adContainer;
            NativeOrBannerView adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.itemList;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }
            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so a layout whose root is another type would
            // fail here with a ClassCastException.
            return new DialogBinding((ConstraintLayout) rootView, actionButton, adContainer, itemList, footerText);
        }
        // This line is reached only through a break. getResourceName gives the full
        // package:type/entry form of the ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
