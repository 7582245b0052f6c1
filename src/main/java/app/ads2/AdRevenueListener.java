/*
 * Forwards ad load, show, click and close callbacks for one placement to an AdReporter, and turns
 * revenue callbacks into tracker updates and analytics events. Revenue is divided by 1000 and
 * rounded to six decimals, and nothing more happens unless the result is positive. While holding
 * the AdRegistry lock, it credits each registered tracker that allows this slot's placement and
 * logs purchase-style events, one of them gated by a feature flag. Afterwards a remotely
 * configured mode decides whether an ad_impression event with network, format and unit name is
 * also logged.
 */
package app.ads2;

import kotlin.collections.MapsKt;
import app.ads.AdPool;
import app.ads.BaseAdController;

import adcallback.AdLoadCallback;

import adspec.AdSpec;

import dravovex.AdErrorCode;
import dravovex.AdInfo;
import dravovex.AdReporter;
import dravovex.AdSlot;
import dravovex.NetworkName;

import admodel.AdError2;
import admodel.AdImpressionData;

import analytics.Analytics;

import android.os.Bundle;

import app.lifecycle.AdRegistry;
import app.lifecycle.FeatureFlags;
import app.revenue.DravoVex;

import com.obvavo.contact.elbelio.MyApp;
import com.facebook.appevents.n_2;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import app.tracking.AbTestHelper;

public final class AdRevenueListener implements AdLoadCallback {
   @NotNull
   public final AdReporter callback;
   @NotNull
   public final String placementId;
   @NotNull
   public final AdSlot<?> adSource;
   @NotNull
   public final AdSpec<?, ?> adSpec;

   public AdRevenueListener(@NotNull String placementId, @NotNull AdSlot<?> adSource, @NotNull AdSpec<?, ?> adSpec, @NotNull AdReporter callback) {
      this.placementId = placementId;
      this.adSource = adSource;
      this.adSpec = adSpec;
      this.callback = callback;
   }

   @Override
   public final void onAdLoaded() {
      AdPool<?> loader = this.adSpec.pool;
      // Loaded is reported only when the pool's cache still returns a valid ad for the pool's
      // placement; otherwise the reporter hears nothing.
      BaseAdController cached = loader.cache.getValidAd(loader.placementId);
      if (cached != null) {
         this.callback.onLoaded();
      }
   }

   @Override
   public final void onAdShowFailed(AdError2 error) {
      AdErrorCode errorCode = ErrorCodeMapper.mapErrorCode(error);
      int platformCode;
      // Only PLATFORM_ERROR passes the raw error code on; every other mapped code reports 0, so
      // the reporter sees a nonzero platform code only for platform errors.
      if (errorCode == AdErrorCode.PLATFORM_ERROR) {
         platformCode = error.code;
      } else {
         platformCode = 0;
      }

      AdReporter reporter = this.callback;
      if (reporter != null) {
         reporter.onShowFailed(this.placementId, errorCode, platformCode, error.message);
      }
   }

   @Override
   public final void onAdClicked(AdImpressionData impression) {
      // A null impression gives networkName(null), so the click is still reported without network
      // data.
      String networkName = NetworkName.networkName(impression != null ? Integer.valueOf(impression.networkId) : null);
      AdReporter reporter = this.callback;
      if (reporter != null) {
         reporter.onClick(this.placementId, networkName);
      }
   }

   @Override
   public final void onAdShown() {
      AdReporter reporter = this.callback;
      if (reporter != null) {
         reporter.onShow(this.placementId);
      }
   }

   @Override
   public final void onAdRevenue(double revenue, AdImpressionData impression) {
      // Example: 2.5 becomes 0.0025, while 0.0004 becomes 0.0000004, which times 1000000 is 0.4,
      // rounds to 0 and is dropped by the check below.
      double value = Math.rint(revenue / 1000.0 * 1000000) / 1E06;
      if (value > 0.0) {
         AdRegistry registry = AdRegistry.INSTANCE;
         AdInfo placement = this.adSource.placement;
         String unitName;
         // Tracker filtering, crediting and the purchase events all run under the registry's
         // monitor, so concurrent revenue callbacks update trackers one at a time.
         synchronized (registry) {
            ArrayList trackers = AdRegistry.trackers;
            ArrayList matching = new ArrayList<>();
            // Matches are collected before any revenue is added, so only trackers whose allowAd
            // accepts this slot's placement are credited.
            for (Object tracker : trackers) {
               if (((DravoVex)tracker).allowAd(placement)) {
                  matching.add(tracker);
               }
            }

            for (DravoVex tracker : (ArrayList<DravoVex>)matching) {
               tracker.addRevenue(value);
            }

            // The in_purchase event depends on this flag, while ad_for_fb_purchase and the
            // AdImpression event below are sent for every positive value.
            if (((FeatureFlags)AdRegistry.flags.getValue()).isEnabled()) {
               Pair[] pairs = new Pair[2];
               Double boxedValue = value;
               pairs[0] = new Pair<>("af_revenue", boxedValue);
               pairs[1] = new Pair<>("af_currency", "USD");
               Analytics.trackEvent("in_purchase", MapsKt.mapOf(pairs));
            }

            Pair[] pairs = new Pair[2];
            Double boxedValue = value;
            pairs[0] = new Pair<>("af_revenue", boxedValue);
            pairs[1] = new Pair<>("af_currency", "USD");
            Analytics.trackEvent("ad_for_fb_purchase", MapsKt.mapOf(pairs));
            Bundle facebookParams = new Bundle();
            facebookParams.putString("fb_currency", "USD");
            MyApp app = MyApp.getInstance();
            // Declared outside the lock because the impression event built after it reads this
            // value; it stays null unless an impression supplies a unit name.
            unitName = null;
            (new n_2(app, null)).e("AdImpression", value, facebookParams);
         }

         int impressionMode = AbTestHelper.getConfigInt(3, "ad_impression");
         int defaultFormat = 0;
         // The remote mode decides which ad sources are left out of the impression event.
         if (((impressionMode != 2 ? impressionMode == 3 || (impression != null ? impression.networkId : 0) != 4 && (impression != null ? impression.adSourceId : 0) != 4
               : (impression != null ? impression.adSourceId : 0) != 4) ? 0 : 1) == 0) {
            // Reached for mode 3 always, for mode 2 only when adSourceId is not 4, and for any
            // other mode only when neither networkId nor adSourceId is 4; a null impression counts
            // as 0 for both. Example: mode 1 with networkId 4 logs no impression event.
            if (impression != null) {
               unitName = impression.unitName;
            }

            int networkId = impression != null ? impression.networkId : 0;
            int format = impression != null ? impression.format : defaultFormat;
            Bundle params = new Bundle();
            params.putString("ad_platform", "In-house");
            params.putString("ad_source", NetworkName.networkName(networkId));
            String formatName;
            // Codes 1 to 6 map to named formats; a null impression gives format 0, which like any
            // other code becomes UNKNOWN.
            switch (format) {
               case 1:
                  formatName = "BANNER";
                  break;
               case 2:
                  formatName = "INTERSTITIAL";
                  break;
               case 3:
                  formatName = "NATIVE";
                  break;
               case 4:
                  formatName = "REWARDED";
                  break;
               case 5:
                  formatName = "APP_OPEN_AD";
                  break;
               case 6:
                  formatName = "REWARDED_INTERSTITIAL";
                  break;
               default:
                  formatName = "UNKNOWN";
                  break;
            }

            params.putString("ad_format", formatName);
            params.putString("ad_unit_name", unitName);
            params.putString("currency", "USD");
            params.putDouble("value", value);
            Analytics.logBundleEvent(params, "ad_impression");
         }
      }
   }

   /**
    * Close is forwarded without the placement id, unlike show, click and show failure.
    */
   @Override
   public final void onAdClose() {
      AdReporter reporter = this.callback;
      if (reporter != null) {
         reporter.onClose();
      }
   }

   @Override
   public final void onAdReward() {
   }
}
