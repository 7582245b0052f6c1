package vastconfig;

import com.tp.adx.sdk.util.InnerLog;
import com.tp.vast.VastManager;
import com.tp.vast.VastVideoConfig;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Reports a VAST video ad as shown, once per config (an ad that is re-shown, e.g. after the
 * activity is recreated, is not counted again). The stand-in ADX SDK sends no VAST tracking over
 * the network, so the report is logged.
 */
public final class VastConfigManager {
    private static final VastConfigManager INSTANCE = new VastConfigManager();

    private final Set<VastVideoConfig> shown = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));

    private VastConfigManager() {
    }

    public static VastConfigManager getInstance() {
        return INSTANCE;
    }

    public void onAdShown(VastVideoConfig config) {
        // A non-video ad has no VAST config.
        if (config == null || !shown.add(config)) {
            return;
        }
        InnerLog.v("InnerSDK", "vast impression " + VastManager.getVastNetworkMediaUrl(config));
    }
}
