// Stand-in for a minified class of the AppLovin SDK (impl.h8_2) (AppLovin SDK, not served): R8 string outline.
package com.applovin.impl;

public class h8_2 {
    /** prefix followed by the builder's text, e.g. "Missing required properties:" + " name". */
    public static String i(StringBuilder sb, String prefix) {
        return prefix + sb;
    }
}
