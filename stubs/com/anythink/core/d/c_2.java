// Stand-in for a minified class of the AnyThink SDK (core.d.c_2) (TopOn/AnyThink SDK, not served): the placement settings store, by app id.
package com.anythink.core.d;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private final Map<String, a_2> settings = new HashMap<>();

    public synchronized a_2 b(String appId) {
        return settings.get(appId);
    }
}
