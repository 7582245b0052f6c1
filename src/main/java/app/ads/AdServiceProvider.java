/*
 * Holds one shared ad provider that sets up key-value storage and remote config once it has the
 * application context, then hands raw ad payloads to a parser chosen by platform. init stores the
 * application context in a static field, initializes MMKV at most once through
 * KvStore.initialized, and, while ConfigManager is not yet initialized, cancels all WorkManager
 * work and launches ConfigManager.LoadConfigTask on GlobalScope. resolveAd returns null until both
 * appContext and ConfigManager.config are set, so init has to run and the config has to be loaded
 * before any ad resolves.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import kotlin.Result;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import androidx.work.WorkManager;
import com.selravan.cj.internal.config.ConfigManager;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

@SuppressLint("StaticFieldLeak")
public final class AdServiceProvider implements AdProvider {

    private AdServiceProvider() {
    }

    @NotNull
    public static final AdServiceProvider INSTANCE = new AdServiceProvider();

    public static Context appContext;

    @Override
    public void init(@NotNull Context context) {
        appContext = context.getApplicationContext();

        Context storeContext = appContext;
        if (storeContext != null) {
            AtomicBoolean storeInitialized = KvStore.initialized;
            // compareAndSet lets only one caller run MMKV.initialize, even when init is called
            // repeatedly or from several threads.
            if (storeInitialized.compareAndSet(false, true)) {
                try {
                    MMKV.initialize(storeContext);
                } catch (Throwable e) {
                    // allow a later attempt to initialize the store again
                    storeInitialized.set(false);
                }
            }
        }

        ConfigManager configManager = ConfigManager.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        // The check and the launch run under the ConfigManager monitor, so they are serialized
        // against any other code that locks ConfigManager.
        synchronized (configManager) {
            if (!ConfigManager.initialized.get()) {
                WorkManager scheduler = WorkManager.getInstance(applicationContext);
                // All scheduled WorkManager work is cancelled before each config load that this
                // method starts.
                scheduler.cancelAllWork();
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new ConfigManager.LoadConfigTask(applicationContext, null));
            }
        }
    }

    @Override
    public void setTestMode(boolean testMode) {
    }

    @Override
    public void onInitError(@NotNull String msg) {
        ConfigManager configManager = ConfigManager.INSTANCE;
    }

    @Override
    public ParsedAd resolveAd(@NotNull Object rawData, @NotNull AdPlatform platform,
                                  @NotNull AdFormat format) {
        // appContext is assigned only in init, so calls made before init always get null.
        if (appContext == null) return null;

        if (ConfigManager.config == null) return null;

        try {
            Result.Companion companion = Result.Companion;
            // cases follow the declaration order of the platform constants
            switch (platform.ordinal()) {
                case 3: {
                    return MediationUtils.resolveMediationAd(rawData, format);
                }
                case 1: {
                    return AdParser.resolveAd(rawData, format);
                }
                case 0: {
                    return OfferJsonParser.parseAdInfo(rawData, format);
                }
                case 2: {
                    // Platform 2 accepts only a String payload, and any other type gives null
                    // instead of a ClassCastException.
                    if (rawData instanceof String) {
                        return AdResolver.resolveAd((String) rawData, format);
                    }
                    return null;
                }
                default: {
                    return null;
                }
            }
        } catch (Throwable t) {
            // Any exception from a parser is logged and turned into null, so callers see null for
            // both "no ad" and failure.
            Log.w("AdServiceProvider", "Failed to resolve ad for " + platform + "/" + format, t);
            return null;
        }
    }
}
