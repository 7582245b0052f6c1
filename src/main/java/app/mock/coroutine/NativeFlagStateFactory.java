/*
 * Supplies a MutableLiveData seeded with the stored bind_hide_interstitial_native flag, passing
 * false to KvStore as the default. MockViewModel uses it for interstitialState, so the store is
 * read once, on first access.
 */
package app.mock.coroutine;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;

import app.logging.KvStore;

public final class NativeFlagStateFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        KvStore kvStore = KvStore.INSTANCE;
        kvStore.getClass();
        Boolean nativeHidden = KvStore.getBoolean("bind_hide_interstitial_native", false);
        return new MutableLiveData<>(nativeHidden);
    }
}
