package app.ads;

import com.obvavo.contact.elbelio.MyApp;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.HashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

/**
 * Rewarded adapter backed by the Google Mobile Ads [RewardedAd] (network type 4 of
 * AdLoaderWrapper); RewardedLoader loads it and RewardedLoadListener takes the result.
 */
public final class SplashAdapter3 extends AdAdapterBase {
    public RewardedAd rewardedAd;

    public String unitId = "";
    public String payload = "";
    /** The bid price in the load params ("WSsHfD0y", in cents), or -1.0 when none was given. */
    public double bidPrice = -1.0;
    /** The bid price text as it came in the load params; it also goes into the ad request. */
    public String bidId = "";
    public double floorPrice = -1.0;
    /** The session id of the load ("fs5j"). */
    public String extra = "";
    public String requestParams = "";
    /** The placement the impression is reported under ("xfk3"). */
    public String impressionKey = "";
    /** Set from the loaded ad's response info. */
    public String adSourceId = "";
    public double roundedPrice;

    public SplashAdapter3(Object delegate, int flags) {
        super(delegate, flags);
    }

    @Override
    public void load(@NotNull String adUnit, @NotNull HashMap params) {
        unitId = adUnit;
        Object placement = params.get("xfk3");
        impressionKey = placement != null ? placement.toString() : "";
        try {
            bidId = String.valueOf(params.get("WSsHfD0y"));
            requestParams = bidId;
            if (bidId.length() > 0) {
                // The parameter is in cents, so "250" becomes a bid price of 2.5.
                bidPrice = Double.parseDouble(bidId) / 100;
            }
        } catch (Throwable t) {
            // A malformed price leaves the bid price unset; loading goes on.
            t.printStackTrace();
        }
        Object session = params.get("fs5j");
        extra = session instanceof String ? (String) session : "";
        Context context = MyApp.getContext();
        if (context != null) {
            // The SDK load needs main-thread callbacks, so it starts on the main dispatcher.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new RewardedLoader(adUnit, this, context, null));
        } else {
            onLoadFailed(-10008, "ERROR_LOAD_NULL");
        }
    }

    @Override
    public boolean show(@NotNull Activity activity) {
        RewardedAd ad = rewardedAd;
        // Nothing is shown when no ad has loaded or it was cleared.
        if (ad == null) return false;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                onAdFailed(adError.getCode(), adError.getMessage());
            }

            @Override
            public void onAdImpression() {
                onAdShown();
            }

            @Override
            public void onAdClicked() {
                SplashAdapter3.this.onAdClicked();
            }
        });
        // The reward goes to the listener through AdCallbackAdapter.onUserEarnedReward.
        ad.show(activity, new AdCallbackAdapter(this));
        return true;
    }

    @Override
    public void clear() {
        rewardedAd = null;
    }

    @Override
    public boolean isEmpty() {
        return rewardedAd == null;
    }

    @Override
    public void onPause() {
    }
}
