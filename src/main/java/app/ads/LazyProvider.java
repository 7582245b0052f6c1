/*
 * A no-argument function whose result depends on the int given at construction. With 0 it returns
 * the ConfigManager parser entry under key 2. With 1 it returns the sixty two-digit strings 00 to
 * 59. With 2 it returns Unit. Any other value gives a stored boolean wrapped in LiveData.
 */
package app.ads;

import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity;
import com.selravan.cj.internal.config.ConfigManager;
import app.logging.KvStore;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Function0 {

    public final int delegate;

    public LazyProvider(int delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (this.delegate) {
            case 0:
                BidResponse encodedTunnelConfig;
                ConfigHolder cjConfig = ConfigManager.config;
                if (cjConfig != null) {
                    ConfigParser jaroParser = cjConfig.parser;
                    // A missing config, a missing parser or an absent key all give null.
                    if (jaroParser != null && jaroParser.entries.containsKey("2")) {
                        encodedTunnelConfig = (BidResponse) jaroParser.entries.get("2");
                        return encodedTunnelConfig;
                    }
                }
                encodedTunnelConfig = null;
                return encodedTunnelConfig;
            case 1:
                ArrayList numbers = new ArrayList();
                for (int i = 0; i < 60; i++) {
                    // Pads single digits, so 5 becomes 05 while 42 stays 42.
                    if (i < 10) {
                        numbers.add("0" + i);
                    } else {
                        numbers.add(String.valueOf(i));
                    }
                }
                return numbers;
            case 2:
                int requestCode = SubscribeActivity.requestCode;
                return Unit.INSTANCE;
            default:
                KvStore.INSTANCE.getClass();
                // Falls back to false when KEY_DEFAULT_US has never been stored.
                Boolean bool = KvStore.getBoolean("KEY_DEFAULT_US", false);
                // Each call returns a new MutableLiveData, so values set on one instance are not
                // seen through another.
                return new androidx.lifecycle.MutableLiveData<>(bool);
        }
    }
}
