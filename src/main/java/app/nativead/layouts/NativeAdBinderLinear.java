/*
 * Inflates an ad layout whose root is a LinearLayoutCompat, verifies that each required child view
 * is present, and registers the found views with a new NativeAdContainer. Lookups are nested, so
 * each happens only after the previous one succeeded. The first null result stops the chain with
 * an exception that names the missing resource. The card views and the constraint layout are only
 * checked, not passed on.
 */
package app.nativead.layouts;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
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

public final class NativeAdBinderLinear implements NativeAdViewProvider {
    /**
     * Supplies the layout inflater and the context for the new container.
     */
    @NotNull
    public final FragmentActivity activity;

    public NativeAdBinderLinear(
            @NotNull FragmentActivity activity
    ) {
        this.activity = activity;
    }

    /**
     * Returns a new container on each call; a layout that lacks any required view makes it throw
     * instead of returning.
     */
    @Override
    @NotNull
    public final NativeAdContainer createNativeAdView() {
        Activity activity = this.activity;
        // Inflated with a null parent and attachToRoot false, so the tree has no parent when the
        // container adds it; a view that already has a parent cannot be added to another.
        View rootView = activity.getLayoutInflater().inflate(NPFog.d(2145598668), null, false);
        // Tracks the id currently being looked up; after a null result it names the first view
        // that was absent, so a missing ad tag leaves the ad tag's id here.
        int missingId = 2131364098;
        AdIconView adIcon = (AdIconView) ViewFinder.find(2131364098, rootView);
        if (adIcon != null) {
            missingId = 2131364103;
            // Kept as TextView, so any TextView subclass in the layout satisfies this cast.
            TextView adCallToAction = (TextView) ViewFinder.find(2131364103, rootView);
            if (adCallToAction != null) {
                missingId = 2131364107;
                AppCompatTextView adSubtitle = (AppCompatTextView) ViewFinder.find(2131364107, rootView);
                if (adSubtitle != null) {
                    missingId = 2131364112;
                    AppCompatTextView adTitle = (AppCompatTextView) ViewFinder.find(2131364112, rootView);
                    if (adTitle != null) {
                        missingId = 2131364115;
                        MediaView mediaView = (MediaView) ViewFinder.find(2131364115, rootView);
                        if (mediaView != null) {
                            missingId = 2131364854;
                            if ((CardView) ViewFinder.find(2131364854, rootView) != null) {
                                missingId = 2131364855;
                                if ((CardView) ViewFinder.find(2131364855, rootView) != null) {
                                    missingId = 2131365310;
                                    AppCompatImageView ivAdTag = (AppCompatImageView) ViewFinder.find(2131365310, rootView);
                                    if (ivAdTag != null) {
                                        missingId = 2131365775;
                                        if ((ConstraintLayout) ViewFinder.find(2131365775, rootView) != null) {
                                            // This cast requires the inflated root to be a
                                            // LinearLayoutCompat; any other root type throws
                                            // ClassCastException.
                                            LinearLayoutCompat adNativeRootLayout = (LinearLayoutCompat) rootView;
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
        // Only reached after a null lookup; the resource name for missingId goes into the
        // NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
