/*
 * Inflates an ad layout, checks that each required child view exists, and hands the found views to
 * a new NativeAdContainer, taking its inflater and context from a ContactDetailActivity. Lookups
 * are chained, so each runs only after the previous one found its view. The first miss ends the
 * chain with an exception naming the missing resource. No background is applied, and the
 * constraint layout and both card views are only checked for presence.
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

import app.nativead.NativeAdContainer;
import app.viewbinding.ViewFinder;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

import np.NPFog;

import org.jetbrains.annotations.NotNull;

import app.ads4.NativeAdViewProvider;

public final class ContactNativeAdBinder implements NativeAdViewProvider {
    /**
     * Held as its concrete activity type but used only through Activity methods: as the inflater
     * source and as the container's context.
     */
    @NotNull
    public final ContactDetailActivity activity;

    public ContactNativeAdBinder(
            @NotNull ContactDetailActivity activity
    ) {
        this.activity = activity;
    }

    /**
     * Each call inflates a fresh tree and returns a new container; a missing view makes it throw
     * NullPointerException rather than return a partial one.
     */
    @Override
    @NotNull
    public final NativeAdContainer createNativeAdView() {
        Activity activity = this.activity;
        // The layout id is whatever NPFog.d returns for the constant; the tree is inflated
        // detached so the container can adopt it.
        View rootView = activity.getLayoutInflater().inflate(NPFog.d(2145598709), null, false);
        // missingId holds the id of the lookup in progress, so a null result can be reported by
        // name; a missing media view, for instance, leaves it at the media view's id.
        int missingId = 2131364098;
        AdIconView adIcon = (AdIconView) ViewFinder.find(2131364098, rootView);
        if (adIcon != null) {
            missingId = 2131364103;
            // Cast to AppCompatTextView, so a plain TextView under this id fails with
            // ClassCastException before the null check.
            AppCompatTextView adCallToAction = (AppCompatTextView) ViewFinder.find(2131364103, rootView);
            if (adCallToAction != null) {
                missingId = 2131364107;
                // A TextView cast, which accepts AppCompatTextView and other TextView subclasses.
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
                                            // The root must be a RelativeLayout for this cast to
                                            // succeed.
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
        // Only reached after a null lookup; the resource name makes the exception message
        // readable.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
