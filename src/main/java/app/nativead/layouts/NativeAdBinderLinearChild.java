/*
 * Inflates an ad layout, checks that every required child view exists, and passes the found views
 * to a new NativeAdContainer. Each lookup runs only after the one before it succeeded. The first
 * null result ends the chain and throws with the name of the missing resource. Besides the card
 * views and the constraint layout, this layout must also hold a LinearLayoutCompat, which is
 * checked for presence only.
 */
package app.nativead.layouts;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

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

public final class NativeAdBinderLinearChild implements NativeAdViewProvider {
    /**
     * Source of the inflater and of the context the container is built with.
     */
    @NotNull
    public final FragmentActivity activity;

    public NativeAdBinderLinearChild(
            @NotNull FragmentActivity activity
    ) {
        this.activity = activity;
    }

    /**
     * Builds a separate view tree and container on each call, and throws instead of returning when
     * a required view is missing.
     */
    @Override
    @NotNull
    public final NativeAdContainer createNativeAdView() {
        Activity activity = this.activity;
        // The layout id comes from NPFog.d; inflating with no parent leaves the tree free to be
        // added to the container.
        View rootView = activity.getLayoutInflater().inflate(NPFog.d(2145598711), null, false);
        // missingId is reassigned before every lookup, so a null result can be reported by name;
        // if only the linear layout is absent, it ends at that layout's id.
        int missingId = 2131364098;
        AdIconView adIcon = (AdIconView) ViewFinder.find(2131364098, rootView);
        if (adIcon != null) {
            missingId = 2131364103;
            // All three text views are cast to AppCompatTextView, so a plain TextView under any of
            // these ids throws ClassCastException before the null check.
            AppCompatTextView adCallToAction = (AppCompatTextView) ViewFinder.find(2131364103, rootView);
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
                                        // This extra LinearLayoutCompat check sits between the ad
                                        // tag and the constraint layout, so its absence is
                                        // reported before the constraint layout is looked up.
                                        missingId = 2131365449;
                                        if ((LinearLayoutCompat) ViewFinder.find(2131365449, rootView) != null) {
                                            missingId = 2131365775;
                                            if ((ConstraintLayout) ViewFinder.find(2131365775, rootView) != null) {
                                                // The root itself must be a RelativeLayout for this
                                                // cast.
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
        }
        // Only a failed lookup reaches here; getResourceName gives the message a readable name.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
