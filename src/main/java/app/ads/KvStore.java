/*
 * Opens one MMKV store for the app on first use and hands out that same instance afterwards. The
 * volatile field is checked once outside the lock and once inside it, so only one thread opens the
 * store. initialized stops MMKV from being initialized twice.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * MMKV-backed key-value store, created lazily on first access.
 */
public final class KvStore {

    public static volatile MMKV mmkv;
    @NotNull
    public static final KvStore instance = new KvStore();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static MMKV getMmkv() {
        // Returns null while AdServiceProvider.appContext is null or initialization fails; the
        // next call tries again.
        if (KvStore.mmkv == null) {
            synchronized (KvStore.class) {
                if (KvStore.mmkv == null) {
                    instance.getClass();
                    AtomicBoolean initFlag = initialized;
                    if (!initFlag.get()) {
                        Context ctx = AdServiceProvider.appContext;
                        if (ctx != null) {
                            if (initFlag.compareAndSet(false, true)) {
                                try {
                                    MMKV.initialize(ctx);
                                } catch (Throwable e) {
                                    Log.w("KvStore", "MMKV initialize failed", e);
                                    // The flag is reset so a later call can try to initialize
                                    // again rather than stay stuck.
                                    initFlag.set(false);
                                }
                            }
                        }
                    }
                    // The store is opened only once MMKV has been initialized.
                    if (initFlag.get()) {
                        KvStore.mmkv = MMKV.mmkvWithID("9CnHI9oXPB2TI5LpnRnq");
                    }
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        return KvStore.mmkv;
    }
}
