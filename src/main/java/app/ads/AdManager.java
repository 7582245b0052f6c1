/*
 * Process-wide static ad state plus a lookup of placement config by tag. getCachedAd reads the tag
 * map from cacheManager. When the map is empty it fills it first from the local cache and then
 * from the remote source. It also starts a refresh whenever AdConfigManager reports that one is
 * due. The other fields are shared mutable statics that other code sets and reads.
 */
package app.ads;

import com.obvavo.contact.elbelio.MyApp;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.ads.model.AdInfo;
import app.ads.model.AdRequestBundle;
import app.ads.InitInfo;

import java.util.Calendar;
import java.util.HashMap;

public final class AdManager {

    public static String appId = "";

    public static String appKey = "";

    public static String countryCode = "";

    public static String adDisplayId = "";
    public static InitInfo bannerConfig;
    public static ConfigKey rewardConfig;
    public static AdConfigManager cacheManager;
    public static String region = "";
    public static String sessionToken = "";

    public static String lastErrorMessage = "";

    public static final HashMap pendingRequests = new HashMap();

    public static String channel = "";

    public static boolean debugMode;

    public static EventReporter cachedPlacement;

    public static long lastRequestTime;
    public static AdInfo activePlatform;
    /** Whether the app is in the foreground (set by the app lifecycle observer). */
    public static boolean isForeground;
    public static ResultReporter interstitialCache;

    /**
     * Returns null when cacheManager or the app context is missing, or when the map is still empty
     * after both loads; otherwise returns the entry for the tag, which is null for an unknown tag.
     */
    public static AdRequestBundle.AdRequest2 getCachedAd(String str) {
        Context context;
        AdConfigManager adConfigManager = cacheManager;
        if (adConfigManager == null || (context = MyApp.getContext()) == null) {
            return null;
        }
        // All three emptiness checks test this same map object, so a load only helps if it fills
        // this object in place.
        HashMap hashMap = adConfigManager.getPlacementsByTag();
        if (hashMap.isEmpty()) {
            adConfigManager.loadCached(context);
        }
        if (hashMap.isEmpty()) {
            adConfigManager.fetchRemote(context, false);
        }
        if (hashMap.isEmpty()) {
            return null;
        }
        if (AdConfigManager.needsRefresh(context)) {
            // 12 is Calendar.MINUTE
            if (debugMode && Calendar.getInstance().get(12) == 0) {
                // In debug mode at minute 0 of any hour (e.g. 14:00), the refresh runs as a
                // fire-and-forget coroutine on the IO dispatcher; at 14:01, or with debug off,
                // fetchRemote is called directly.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, (Function2) (scope, cont) -> DelayedRetryCoroutineKt.delayedRetry(adConfigManager, context, (Continuation) cont));
            } else {
                adConfigManager.fetchRemote(context, false);
            }
        }
        return (AdRequestBundle.AdRequest2) hashMap.get(str);
    }
}
