// Stand-in for a minified class of the AppLovin SDK (impl.l4_2) (AppLovin SDK, not served): a named setting with its default value.
package com.applovin.impl;

public class l4_2 {
    private final String key;
    private final Object defaultValue;

    private l4_2(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static l4_2 a(String key, Object defaultValue) {
        return new l4_2(key, defaultValue);
    }
}
