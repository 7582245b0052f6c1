/*
 * Binds the frame_ad layout: a RelativeLayout root holding an included nativeAd subtree,
 * represented by a nested PlaceholderBinding, and a FrameLayout adContainer. Inflation goes
 * through the three-argument inflate, which hands the root to bind. bind looks up nativeAd, then
 * adContainer, and throws an exception naming the first ID it cannot find.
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

public final class FrameAdBinding implements RootViewHolder {
    @NonNull public final RelativeLayout rootLayout;
    @NonNull public final PlaceholderBinding nativeAd;
    @NonNull public final FrameLayout adContainer;

    public FrameAdBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull PlaceholderBinding nativeAd,
            @NonNull FrameLayout adContainer) {
        this.rootLayout = rootLayout;
        this.nativeAd = nativeAd;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }

    @NonNull
    public static FrameAdBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes neither a parent nor attachment, so the returned root is detached and the caller
        // must add it to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static FrameAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated without attaching so that bind always receives the layout's own
        // root. Passing attachToParent true with a null parent fails with a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.frame_ad, parent, false);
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
    public static FrameAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.nativeAd;
            View nativeAdView = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdView == null) {
                break missingId;
            }
            // Built as soon as nativeAd is found, so any failure inside PlaceholderBinding.bind
            // happens before adContainer is checked.
            PlaceholderBinding nativeAd = PlaceholderBinding.bind(nativeAdView);
            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            return new FrameAdBinding((RelativeLayout) rootView, nativeAd, adContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
