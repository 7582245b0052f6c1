/*
 * Inflates or binds a layout whose LinearLayoutCompat root holds a NativeOrBannerView, a
 * RecyclerView and a footer text. inflate builds the tree and always finishes by calling bind.
 * bind resolves the three children in order and constructs the holder only if all three are found;
 * otherwise it throws and no binding is returned.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class NativeListBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final NativeOrBannerView adContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView footerText;

    public NativeListBinding(@NonNull LinearLayoutCompat root,
            @NonNull NativeOrBannerView adContainer, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView footerText) {
        this.root = root;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static NativeListBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form leaves the root detached, with no parent to supply layout
        // params.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static NativeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so that the root gets matching layout params; attaching
        // happens in the addView call that follows, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.native_list, parent, false);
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
    public static NativeListBinding bind(@NonNull View rootView) {
        int id;
        // id always names the lookup in progress, so after any break it identifies the missing
        // child. With adContainer found but recyclerView absent, the message ends with the
        // resource name of R.id.recyclerView.
        missingId: {
            id = R.id.adContainer;
            NativeOrBannerView adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            // The cast requires the root element to be a LinearLayoutCompat.
            return new NativeListBinding((LinearLayoutCompat) rootView, adContainer, recyclerView, footerText);
        }
        // The ID is turned into its resource name, so the message identifies the view by name
        // rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
