package app.dispatch;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.p1_2;
import com.applovin.impl.s2_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.sdk.AppLovinAd;
import com.appsflyer.internal.AFi1iSDK;
import com.facebook.FacebookException;
import com.facebook.internal.s_2;

import app.ui.binding.AvatarSearchTabsBinding;


import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable whose work is selected by {@code kind} and performed with {@code target} and {@code argument}.
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch in run(); target and argument must have the types that branch casts them
     * to, otherwise ClassCastException is thrown.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AvatarSearchTabsBinding avatarSearchTabsBinding = (AvatarSearchTabsBinding) target;
                MessageFragment messageFragment = (MessageFragment) argument;
                // Keeping every page offscreen means pages are not recreated when the user
                // switches tabs.
                avatarSearchTabsBinding.viewPager.setOffscreenPageLimit(messageFragment.getFragments().size());
                // A stored position that is not below the page count is ignored, so the pager
                // stays on its current page instead of jumping out of range.
                if (messageFragment.getCurrentPosition() < messageFragment.getFragments().size()) {
                    // Passing false switches to the page without a scroll animation.
                    avatarSearchTabsBinding.viewPager.setCurrentItem(messageFragment.getCurrentPosition(), false);
                    return;
                }
                return;
            }
            case 1:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) target, (AppLovinAd) argument);
                return;
            case 2:
                MaxAdViewImpl.l((MaxAdViewImpl) target, (s2_2) argument);
                return;
            case 3:
                s3_2.f((s3_2) target, (String) argument);
                return;
            case 4:
                AppLovinAdServiceImpl.d((AppLovinAdServiceImpl) target, (p1_2) argument);
                return;
            case 5:
                AFi1iSDK.a((AFi1iSDK) target, (Context) argument);
                return;
            // Kinds 6 and 7 (the Facebook SDK's install ping and event log) and kind 8 (a guarded run
            // reporting to an error callback) were library lambdas merged here by the shrinker; the
            // libraries keep their own copies and nothing in the app posts these kinds.
            default:
                throw new IllegalStateException("kind " + kind + " is a library lambda");
            /*
            case 6: {
                Context context = (Context) target;
                String applicationId = (String) argument;
                // When this SDK class is in the set checked here, the install ping is skipped
                // entirely.
                if (ef.a_2.a.contains(com.facebook.e_2.a)) {
                    return;
                }
                try {
                    try {
                        com.facebook.internal.a_2 anonymousIdentifiers = com.facebook.internal.a_2.a_3.a(context);
                        SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                        // The last-ping timestamp is stored per application id, for example
                        // "123ping" for id "123".
                        String pingKey = applicationId.concat("ping");
                        long lastPing = preferences.getLong(pingKey, 0L);
                        try {
                            JSONObject installEvent = ve.f_2.a(ve.f_2.a_2.MOBILE_INSTALL_EVENT, anonymousIdentifiers,
                                    com.facebook.appevents.k_2.a(context), com.facebook.e_2.e(context), context);
                            String loggerConstant = com.facebook.appevents.n_2.c;
                            String payloadReferrerFromPrefs = com.facebook.appevents.n_2.a_2.d();
                            if (payloadReferrerFromPrefs != null) {
                                installEvent.put("install_referrer", payloadReferrerFromPrefs);
                            }
                            // Builds the Graph path "<applicationId>/activities", for example
                            // "123/activities".
                            String path = String.format("%s/activities", Arrays.copyOf(new Object[]{applicationId}, 1));
                            com.facebook.e_2.o.getClass();
                            String requestConstant = com.facebook.f_2.j;
                            com.facebook.f_2 request = com.facebook.f_2.c_2.h(null, path, installEvent, null);
                            // The timestamp is written only for the first ping that returns no
                            // error, so a failed request is tried again on a later run and a
                            // stored ping is never sent again.
                            if (lastPing == 0 && request.c().c == null) {
                                SharedPreferences.Editor edit = preferences.edit();
                                edit.putLong(pingKey, System.currentTimeMillis());
                                edit.apply();
                                com.facebook.internal.l_2.a_2 logger = com.facebook.internal.l_2.b;
                                je.h_2 behavior = je.h_2.APP_EVENTS;
                                com.facebook.e_2.g(behavior);
                            }
                        } catch (JSONException e) {
                            // JSON errors become FacebookException, which the outer Exception
                            // catch then absorbs.
                            throw new FacebookException("An error occurred while publishing install.", e);
                        }
                    } catch (Exception e) {
                        s_2 utility = s_2.a;
                        com.facebook.e_2 sdk = com.facebook.e_2.a;
                    }
                } catch (Throwable throwable) {
                    ef.a_2.a(com.facebook.e_2.a, throwable);
                    return;
                }
                return;
            }
            case 7: {
                String eventName = (String) target;
                Bundle bundle = (Bundle) argument;
                // When me.a_2 is in the set checked here, the event is dropped without logging.
                if (ef.a_2.a.contains(me.a_2.class)) {
                    return;
                }
                try {
                    Context applicationContext = com.facebook.e_2.a();
                    // The bundle is passed before the event name.
                    new com.facebook.appevents.n_2(applicationContext, null).d(bundle, eventName);
                } catch (Throwable throwable) {
                    ef.a_2.a(me.a_2.class, throwable);
                    return;
                }
                return;
            }
            // Kind 8 and every unmatched kind use this branch, so the target must be a Runnable
            // and the argument an ErrorCallback.
            default:
                Runnable runnable = (Runnable) target;
                ErrorCallback errorCallback = (ErrorCallback) argument;
                try {
                    runnable.run();
                    return;
                } catch (Exception exception) {
                    errorCallback.reporter.report(exception);
                    return;
                }
            */
        }
    }
}
