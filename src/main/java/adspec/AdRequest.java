package adspec;

import app.ads.AdConfigManager;
import app.ads2.AdEventHandler;

import org.jetbrains.annotations.NotNull;

/**
 * A slot's load waiting for the ad configuration: AdConfigManager.loadAndNotify runs it once the
 * placements are known, and it then asks the spec's pool for an ad.
 */
public final class AdRequest implements AdConfigManager.Callback {
    @NotNull
    public final AdSpec<?, ?> spec;
    public final boolean isMediation;
    public final AdEventHandler handler;

    public AdRequest(@NotNull AdSpec<?, ?> spec, boolean isMediation, AdEventHandler handler) {
        this.spec = spec;
        this.isMediation = isMediation;
        this.handler = handler;
    }

    @Override
    public void run() {
        spec.pool.requestAd(isMediation, handler);
    }
}
