/*
 * Inflates an ad layout, confirms that each required child view exists, and registers the found
 * views with a new NativeAdContainer. The lookups form a chain in which each runs only if the
 * previous one found its view. The first null ends the chain with an exception naming the missing
 * resource. All three text views are handled as plain TextView, so the layout may use any TextView
 * subclass for them.
 */
package app.nativead.layouts;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.ads4.NativeAdViewProvider;
import app.nativead.NativeAdContainer;
import app.viewbinding.ViewFinder;

import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

public final class NativeAdBinderPlainText implements NativeAdViewProvider {
    /**
     * Provides the layout inflater and the container's context.
     */
    @NotNull
    public final FragmentActivity activity;

    public NativeAdBinderPlainText(
            @NotNull FragmentActivity activity
    ) {
        this.activity = activity;
    }

    /**
     * Each call inflates a new tree and returns a new container, or throws NullPointerException if
     * a required view is absent.
     */
    @Override
    @NotNull
    public final NativeAdContainer createNativeAdView() {
        Activity activity = this.activity;
        // The layout id is the value NPFog.d returns; the tree is inflated without a parent so the
        // container can add it.
        View rootView = activity.getLayoutInflater().inflate(NPFog.d(2145598710), null, false);
        // missingId follows the lookup in progress; a missing call-to-action view, for example,
        // leaves it at that view's id when the chain stops.
        int missingId = 2131364098;
        AdIconView adIcon = (AdIconView) ViewFinder.find(2131364098, rootView);
        if (adIcon != null) {
            missingId = 2131364103;
            TextView adCallToAction = (TextView) ViewFinder.find(2131364103, rootView);
            if (adCallToAction != null) {
                missingId = 2131364107;
                TextView adSubtitle = (TextView) ViewFinder.find(2131364107, rootView);
                if (adSubtitle != null) {
                    missingId = 2131364112;
                    TextView adTitle = (TextView) ViewFinder.find(2131364112, rootView);
                    if (adTitle != null) {
                        missingId = 2131364115;
                        MediaView mediaView = (MediaView) ViewFinder.find(2131364115, rootView);
                        if (mediaView != null) {
                            missingId = 2131364854;
                            // Both card views must be present but are not passed to the container.
                            if ((CardView) ViewFinder.find(2131364854, rootView) != null) {
                                missingId = 2131364855;
                                if ((CardView) ViewFinder.find(2131364855, rootView) != null) {
                                    missingId = 2131365310;
                                    AppCompatImageView ivAdTag = (AppCompatImageView) ViewFinder.find(2131365310, rootView);
                                    if (ivAdTag != null) {
                                        missingId = 2131365775;
                                        if ((ConstraintLayout) ViewFinder.find(2131365775, rootView) != null) {
                                            // Requires the inflated root to be a RelativeLayout,
                                            // or the cast throws ClassCastException.
                                            RelativeLayout adNativeRootLayout = (RelativeLayout) rootView;
                                            NativeAdContainer nativeAdView = new NativeAdContainer(activity);
                                            nativeAdView.addView(adNativeRootLayout);
                                            nativeAdView.setTitleView(adTitle);
                                            nativeAdView.setDescView(adSubtitle);
                                            nativeAdView.setAdIconView(adIcon);
                                            nativeAdView.setCallToActionView(adCallToAction);
                                            nativeAdView.setMediaView(mediaView);
                                            nativeAdView.setAdFlagView(ivAdTag);
                                            return nativeAdView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the resource name makes the message readable.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
