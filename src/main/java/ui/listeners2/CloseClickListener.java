/*
 * Close button handler for an ad view. On click it reports a close event with coordinates 0,0,
 * then tells the ad listener the ad was closed. Either step is skipped on its own when its object
 * is null.
 */
package ui.listeners2;

import android.view.View;

import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.ui.views.InnerAdView;

public final class CloseClickListener implements View.OnClickListener {

    public final InnerAdView adView;

    public CloseClickListener(InnerAdView adView) {
        this.adView = adView;
    }

    @Override
    public void onClick(View v) {
        InnerSendEventMessage innerSendEventMessage = adView.eventMessage;
        if (innerSendEventMessage != null) innerSendEventMessage.sendCloseAd(0.0F, 0.0F);
        TPInnerAdListener adListener = adView.adListener;
        if (null != adListener) {
            adListener.onAdClosed();
        }
    }
}
