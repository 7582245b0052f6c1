package com.google.gson.internal;

import android.content.Context;

import com.obvavo.contact.elbelio.MyApp;

/**
 * Project class kept in this package by the shrinker: hands the ad code the application context.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Context getContext() {
        return MyApp.getContext();
    }
}
