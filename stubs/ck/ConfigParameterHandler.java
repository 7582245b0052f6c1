// Stand-in for Firebase's remote config parameter handler (Firebase, not served; the shrunk build names it so): the activated and default stores and the listeners told of activated values.
package ck;

import com.google.android.gms.common.util.BiConsumer;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ConfigParameterHandler {
    /** Listeners told of each activated value read; guarded by the set itself. */
    public final Set<BiConsumer<String, ConfigContainer>> a = new HashSet<>();
    /** Runs the listener calls. */
    public final Executor b;
    /** The activated values. */
    public final ConfigStore c = new ConfigStore();
    /** The default values. */
    public final ConfigStore d = new ConfigStore();

    public ConfigParameterHandler(Executor executor) {
        this.b = executor;
    }
}
