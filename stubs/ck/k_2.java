// Stand-in for a Firebase remote config helper (Firebase, not served; the shrunk build names it so): the keys a store holds.
package ck;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class k_2 {
    private k_2() {
    }

    public static Set<String> a(ConfigStore store) {
        Set<String> keys = new HashSet<>();
        ConfigContainer container = store.c();
        if (container != null) {
            Iterator<String> it = container.b.keys();
            while (it.hasNext()) {
                keys.add(it.next());
            }
        }
        return keys;
    }
}
