// Stand-in for a lambda of FirebaseRemoteConfig (Firebase, not served; the shrunk build names it so): applies settings to a config.
package bk;

import java.util.concurrent.Callable;

public final class d_2 implements Callable<Void> {
    private final g_2 config;
    private final h_2 settings;

    public d_2(g_2 config, h_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.settings = settings;
        return null;
    }
}
