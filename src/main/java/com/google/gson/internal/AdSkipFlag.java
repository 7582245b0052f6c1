package com.google.gson.internal;

import com.obvavo.contact.elbelio.MyApp;

/**
 * Project class kept in this package by the shrinker: tells the ad screens to leave their ad out,
 * which they do while the app is in its ad-free state.
 */
public final class AdSkipFlag {
    private AdSkipFlag() {
    }

    public static boolean isSet() {
        return MyApp.getInstance().getAdFree();
    }
}
