// Stand-in for the Pangle SDK's PAGNativeAd (Pangle SDK, not served): loads a placeholder native ad asynchronously; the app renders it and registers its views.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;

import java.util.List;

import standin.AdStandIns;

public class PAGNativeAd implements PAGClientBidding {
    private final PAGNativeAdData data;

    private PAGNativeAd(Context context) {
        this.data = new PAGNativeAdData(context);
    }

    /** An empty slot id gets no fill; any other gets a placeholder ad. */
    public static void loadAd(final String slotId, PAGNativeRequest request, final PAGNativeAdLoadListener listener) {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                Context context = AdStandIns.appContext();
                if (slotId == null || slotId.isEmpty() || context == null) {
                    listener.onError(-1, "no fill");
                } else {
                    listener.onAdLoaded(new PAGNativeAd(context));
                }
            }
        });
    }

    public PAGNativeAdData getNativeAdData() {
        return data;
    }

    /** Clicks on the click views are reported; the impression is reported once the container is on screen. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, final PAGNativeAdInteractionListener listener) {
        if (listener == null) return;
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked();
                }
            });
        }
        if (dislikeView != null) {
            dislikeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdDismissed();
                }
            });
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onAdShowed();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    @Override
    public void win(Double price) {
    }

    @Override
    public void loss(Double price, String reason, String winnerNetwork) {
    }
}
