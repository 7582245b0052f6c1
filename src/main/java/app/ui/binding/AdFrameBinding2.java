/*
 * Holds typed references to the views of the ad_frame_binding2 layout: a RelativeLayout root, a
 * nested ConstraintRootBinding for the nativeAd child, a FrameLayout ad container and a divider.
 * Both inflate overloads build the tree and pass its root to bind. bind looks up each child by ID
 * in a fixed order and builds the instance, so a caller that already holds an inflated view can
 * call bind directly. getRoot returns the RelativeLayout for attaching or display.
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

public final class AdFrameBinding2 implements RootViewHolder {
    @NonNull public final RelativeLayout rootLayout;
    /**
     * Not a view but the binding of the included nativeAd subtree, so that subtree's own children
     * are reached through this object.
     */
    @NonNull public final ConstraintRootBinding nativeAd;
    @NonNull public final FrameLayout adContainer;
    @NonNull public final View divider;

    public AdFrameBinding2(
            @NonNull RelativeLayout rootLayout,
            @NonNull ConstraintRootBinding nativeAd,
            @NonNull FrameLayout adContainer,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.nativeAd = nativeAd;
        this.adContainer = adContainer;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }

    @NonNull
    public static AdFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static AdFrameBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching lets bind run on the layout's own root, while parent, if
        // given, only supplies layout params. Passing attachToParent true with a null parent
        // throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.ad_frame_binding2, parent, false);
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
    public static AdFrameBinding2 bind(@NonNull View rootView) {
        // Set before each lookup, so a break leaves it naming the view that was not found.
        int id;
        missingId: {
            id = R.id.nativeAd;
            View nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }
            // Built as soon as nativeAd is found, so a failure inside ConstraintRootBinding.bind
            // surfaces before adContainer and divider are checked.
            ConstraintRootBinding nativeAd = ConstraintRootBinding.bind(nativeAdView);
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The cast is unchecked: a root that is not a RelativeLayout throws
            // ClassCastException.
            return new AdFrameBinding2((RelativeLayout) rootView, nativeAd, adContainer, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
