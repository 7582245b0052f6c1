/*
 * Loads and shows a TradPlus TPBanner. load runs AdConfigSaver in a coroutine when AdPriceUtils
 * reports the ad unit available, and otherwise calls loadBanner directly with no default config.
 * loadBanner creates, configures and starts the banner. showIn attaches the banner on the main
 * thread through BannerAttachTask, and release detaches the listener and destroys it.
 * removeFromCache drops the placement id from the TradPlusAdapter's activeKeys, and runs when the
 * banner is found not ready or is closed.
 */
package app.ads;

import kotlin.text.StringsKt;
import com.obvavo.contact.elbelio.MyApp;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.open.banner.TPBanner;

import java.util.HashMap;
import java.util.Set;

import org.jetbrains.annotations.NotNull;


public final class TradPlusBannerAd extends BannerAdapterBase {

    public TPBanner banner;
    public String placementId;
    public String extra;
    public double price;
    public float width;

    @Override
    public final void load(@NotNull String adUnitId, boolean visible, @NotNull HashMap params) {
        Context context = MyApp.getContext();
        // With no context the load ends silently, with no failure callback, unlike loadBanner,
        // which reports -10008.
        if (context == null) return;

        if (AdPriceUtils.isAdUnitAvailable(adUnitId)) {
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> new AdConfigSaver(
                            context, adUnitId, this, visible, params
                    ).run(cont));
        } else {
            loadBanner(adUnitId, null, params);
        }
    }

    @Override
    public final boolean showIn(@NotNull androidx.fragment.app.FragmentActivity activity, @NotNull ViewGroup container) {
        TPBanner ad = banner;
        if (ad != null) {
            // Returns true once the attach is scheduled, before it has run.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, cont) -> { new BannerAttachTask(
                            this, container
                    ).attach(); return kotlin.Unit.INSTANCE; });
            return true;
        }
        return false;
    }

    @Override
    public final void release() {
        TPBanner ad = banner;
        // The listener is cleared before onDestroy; the field is then nulled, so isShowing returns
        // true and showIn returns false afterwards.
        if (ad != null) ad.setAdListener(null);

        TPBanner ad2 = banner;
        if (ad2 != null) ad2.onDestroy();
        banner = null;
    }

    @Override
    public final boolean isShowing() {
        TPBanner bannerView = banner;
        // A banner that exists but is not ready has its placement removed from activeKeys. The
        // result is true when there is no banner or it is not ready, and false only for a ready
        // banner.
        if (bannerView != null && !bannerView.isReady()) {
            removeFromCache();
        }
        TPBanner currentView = banner;
        return currentView == null || !currentView.isReady();
    }

    @Override
    public final void onClosed() {
        removeFromCache();
    }

    public final void loadBanner(final String placementId, String config, HashMap params) {
        TradPlusAdapter.PlacementConfig.applySegment(placementId);
        this.placementId = placementId;
        // Missing value gives an empty string.
        Object it = params.get("fs5j");
        extra = it != null ? it.toString() : "";

        Context context = MyApp.getContext();
        if (context == null) {
            onAdFailed(-10008, "ERROR_LOAD_NULL");
            return;
        }

        banner = new TPBanner(context);
        if (config != null) {
            // A blank config is ignored, so no default config is set.
            String s = StringsKt.isBlank(config) ? null : config;
            if (s != null) {
                TPBanner ad = this.banner;
                if (ad != null) ad.setDefaultConfig(placementId, s);
            }
        }

        HashMap<String, Object> customParams = new HashMap<>();
        // Fixed 320 by 50 size; the width field is set to 50.0f, the height value.
        customParams.put("width", 320); customParams.put("height", 50);
        width = 50.0f;

        TPBanner ad3 = this.banner;
        if (ad3 != null) ad3.setCustomParams(customParams);

        TPBanner ad4 = this.banner;
        // Auto-load callbacks are turned on, and TradplusBiddingAdapter(1) receives every load
        // event.
        if (ad4 != null) ad4.setAutoLoadCallback(true);

        TPBanner ad5 = this.banner;
        if (ad5 != null) ad5.setAdListener(new AdBannerListener(placementId, this));

        TPBanner ad6 = this.banner;
        if (ad6 != null) ad6.setAllAdLoadListener(new TradplusBiddingAdapter(1));

        TPBanner ad7 = this.banner;
        // If the fresh banner is not ready, the placement id leaves activeKeys before the load
        // starts.
        if (ad7 != null && !ad7.isReady()) removeFromCache();

        TPBanner ad8 = this.banner;
        // Auto-show is turned off, so the banner is displayed only through showIn.
        if (ad8 != null) ad8.closeAutoShow();

        TPBanner ad9 = this.banner;
        if (ad9 != null) {
            ad9.loadAd(placementId);
        } else {
            onAdFailed(-10008, "ERROR_LOAD_NULL");
        }
    }

    public final void removeFromCache() {
        // Provider id 22 is looked up; any other provider type leaves activeKeys untouched.
        AdapterInitializer provider = AdProviderRegistry.INSTANCE.getProvider(22);
        if (provider instanceof TradPlusAdapter) {
            Set<String> set = ((TradPlusAdapter) provider).activeKeys;
            set.remove(placementId);
        }
    }

    public TradPlusBannerAd(Object target, int typeId) {
        super(target, typeId);
    }
}
