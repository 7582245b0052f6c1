// Stand-in for the Pangle SDK's PAGBannerAd (Pangle SDK, not served): loads a placeholder banner view asynchronously.
package com.bytedance.sdk.openadsdk.api.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.api.PAGClientBidding;

import java.util.HashMap;
import java.util.Map;

import standin.AdStandIns;

/**
 * Builds a placeholder whose pixel size is the dp size times the screen density; for example,
 * 320x50 at density 2 gives 640x100. It reports a show on the first attach and reports every
 * click.
 */
public class PAGBannerAd implements PAGClientBidding {
    private final View bannerView;
    private PAGBannerAdInteractionListener interactionListener;
    private boolean shown;

    private PAGBannerAd(Context context, PAGBannerSize size) {
        View view = AdStandIns.placeholder(context);
        float density = context.getResources().getDisplayMetrics().density;
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (size.getWidth() * density), (int) (size.getHeight() * density)));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interactionListener != null) interactionListener.onAdClicked();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    if (interactionListener != null) interactionListener.onAdShowed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        this.bannerView = view;
    }

    /** An empty slot id gets no fill; any other gets a placeholder banner. */
    public static void loadAd(final String slotId, final PAGBannerRequest request, final PAGBannerAdLoadListener listener) {
        AdStandIns.post(new Runnable() {
            @Override
            public void run() {
                Context context = AdStandIns.appContext();
                // A missing application context also gives no fill.
                if (slotId == null || slotId.isEmpty() || context == null) {
                    listener.onError(-1, "no fill");
                } else {
                    listener.onAdLoaded(new PAGBannerAd(context, request.getSize()));
                }
            }
        });
    }

    public View getBannerView() {
        return bannerView;
    }

    public void setAdInteractionListener(PAGBannerAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /** Extra data of the winning bid; the placeholder carries no price. */
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void destroy() {
        interactionListener = null;
        if (bannerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }

    @Override
    public void win(Double price) {
    }

    @Override
    public void loss(Double price, String reason, String winnerNetwork) {
    }
}
