/*
 * Abstract base for banner providers that load, show, refresh and destroy a banner, inheriting
 * AdListenerProxy's event routing; the constructor passes target and mode straight through.
 */
package app.ads;

import android.app.Activity;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public abstract class BannerAdProvider2 extends AdListenerProxy {
    public abstract void loadAd(@NotNull String s, @NotNull HashMap<String, Object> params);
    public abstract boolean show(Activity act);
    public abstract void destroy();

    public abstract boolean needsReload();
    public abstract void refresh();

    /** The ad was closed (splash listener's name): reported as dismissed. */
    public void onClosed() {
        // Ends in onAdDismissed, so the listener gets onAdClosed or the controller gets
        // reportDismiss.
        notifyClosed();
    }

    public BannerAdProvider2(Object target, int typeId) {
        super(target, typeId);
    }
}
