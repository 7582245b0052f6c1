/*
 * Inflates a fixed ad layout, confirms that every required child view is present, and registers
 * the found views with a new NativeAdContainer through its setters. The lookups run one after
 * another, each only after the previous one succeeded. The first null stops the chain and throws
 * an exception naming that view's resource. Before wrapping, the inner constraint layout gets a
 * background color, which a drawable resource replaces when one was given.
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

import app.ads4.NativeAdViewProvider;
import app.nativead.NativeAdContainer;
import app.viewbinding.ViewFinder;

import com.mitavio.sdk.api.nativead.AdIconView;
import com.mitavio.sdk.api.nativead.MediaView;

import org.jetbrains.annotations.NotNull;

public final class ActivityNativeAdBinder implements NativeAdViewProvider {
    @NotNull
    public final Activity activity;
    /**
     * Handed to Activity.getColor, so it is a color resource id, not a packed ARGB value; an id
     * that does not resolve throws Resources.NotFoundException.
     */
    public final int backgroundColor;
    /**
     * Optional drawable resource id; null leaves the background color in place.
     */
    public final Integer backgroundRes;


    public ActivityNativeAdBinder(
            @NotNull Activity activity,
            int backgroundColor,
            Integer backgroundRes
    ) {
        this.activity = activity;
        this.backgroundColor = backgroundColor;
        this.backgroundRes = backgroundRes;
    }


    /**
     * Each call inflates a new view tree and returns a new container, so results are not shared
     * between callers.
     */
    @Override
    @NotNull
    public final NativeAdContainer createNativeAdView() {
        Activity activity = this.activity;
        // A null parent with attachToRoot false keeps the tree detached until the container adds
        // it.
        View rootView = activity.getLayoutInflater().inflate(2131559652, null, false);
        // missingId is set just before each lookup, so when one returns null it still holds the
        // failed id; a null title, for example, leaves it at the title's id.
        int missingId = 2131364098;
        AdIconView adIcon = (AdIconView) ViewFinder.find(2131364098, rootView);
        if (adIcon != null) {
            missingId = 2131364103;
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
                            // The two card views are checked for presence only and are not kept.
                            if ((CardView) ViewFinder.find(2131364854, rootView) != null) {
                                missingId = 2131364855;
                                if ((CardView) ViewFinder.find(2131364855, rootView) != null) {
                                    missingId = 2131365310;
                                    AppCompatImageView ivAdTag = (AppCompatImageView) ViewFinder.find(2131365310, rootView);
                                    if (ivAdTag != null) {
                                        missingId = 2131365775;
                                        ConstraintLayout adRoot = (ConstraintLayout) ViewFinder.find(2131365775, rootView);
                                        if (adRoot != null) {
                                            // The cast needs the layout's root to be a
                                            // RelativeLayout; any other root type throws
                                            // ClassCastException.
                                            RelativeLayout adNativeRootLayout = (RelativeLayout) rootView;
                                            adRoot.setBackgroundColor(activity.getColor(backgroundColor));
                                            Integer backgroundRes = this.backgroundRes;
                                            if (backgroundRes != null) {
                                                // setBackgroundResource replaces the whole
                                                // background, so the color set just above no longer
                                                // shows.
                                                adRoot.setBackgroundResource(backgroundRes);
                                            }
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
        // Reached only when a lookup returned null; getResourceName turns the remembered id into a
        // readable name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
