// Stand-in for a Firebase remote config lambda (Firebase, not served; the shrunk build names it so): tells one listener of an activated value.
package ck;

import com.google.android.gms.common.util.BiConsumer;

public final class j_2 implements Runnable {
    private final BiConsumer listener;
    private final String key;
    private final ConfigContainer container;

    public j_2(BiConsumer listener, String key, ConfigContainer container, int kind) {
        this.listener = listener;
        this.key = key;
        this.container = container;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        listener.accept(key, container);
    }
}
