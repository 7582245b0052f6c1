/*
 * Inflates an ad layout, checks each required child view in a fixed order, and hands the found
 * views to a new NativeAdContainer. A lookup runs only when the previous one succeeded. The first
 * null stops the chain and throws with the missing resource's name. The card views and the
 * constraint layout are required but only checked, not stored.
 */
package app.nativead.layouts;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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

public final class NativeAdBinderRelative implements NativeAdViewProvider {
    /**
     * Used for its layout inflater and as the context of each new container.
     */
    @NotNull
    public final FragmentActivity activity;

    public NativeAdBinderRelative(
            @NotNull FragmentActivity activity
    ) {
        this.activity = activity;
    }

    /**
     * Each call builds a separate view tree and container; on a missing view it throws instead of
     * returning.
     */
    @Override
    @NotNull
    public final NativeAdContainer createNativeAdView() {
        Activity activity = this.activity;
        // The layout id is the result of NPFog.d; a null parent with attachToRoot false keeps the
        // tree detached for the container to adopt.
        View rootView = activity.getLayoutInflater().inflate(NPFog.d(2145598670), null, false);
        // Set before each lookup, so after a null it holds the id that was not found; a missing
        // subtitle, for example, leaves the subtitle's id here.
        int missingId = 2131364098;
        AdIconView adIcon = (AdIconView) ViewFinder.find(2131364098, rootView);
        if (adIcon != null) {
            missingId = 2131364103;
            // Cast to AppCompatTextView like the title, while the subtitle below is only a
            // TextView; a plain TextView under this id throws ClassCastException.
            AppCompatTextView adCallToAction = (AppCompatTextView) ViewFinder.find(2131364103, rootView);
            if (adCallToAction != null) {
                missingId = 2131364107;
                TextView adSubtitle = (TextView) ViewFinder.find(2131364107, rootView);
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
                                            // The layout's root has to be a RelativeLayout for
                                            // this cast.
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
        // Only reached after a failed lookup; the id is turned into its resource name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
