// Stand-in for Firebase Analytics' FirebaseAnalytics (service, not served): events and consent are written to android.util.Log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;

/**
 * getInstance ignores its context. setConsent only logs the map and changes nothing the Recorder
 * does, while the real SDK stores consent and gates collection on it.
 */
public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static volatile FirebaseAnalytics instance;

    /** The event recorder; callers log through {@code a.zzh(name, params)}. */
    public final Recorder a = new Recorder();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
        Log.i(TAG, "consent " + consentSettings);
    }

    public enum ConsentType {
        AD_STORAGE,
        ANALYTICS_STORAGE,
        AD_USER_DATA,
        AD_PERSONALIZATION
    }

    public enum ConsentStatus {
        GRANTED,
        DENIED
    }

    public static final class Recorder {
        Recorder() {
        }

        public void zzh(String name, Bundle params) {
            Log.i(TAG, "event " + name + " " + params);
        }
    }
}
