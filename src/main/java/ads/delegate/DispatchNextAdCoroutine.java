/*
 * Coroutine body that shows the next full-screen ad for a page, choosing the route from the
 * runtime type of adSlot. Interstitial slots go to BackgroundConfig.show, app-open slots are shown
 * through ForegroundConfig's shared ad after an optional prepare, and anything else opens
 * NativeOpenActivity with the callback handed over in static fields. It never suspends, so
 * invokeSuspend runs straight through and returns Unit; create copies the captured values into a
 * fresh instance for each start.
 */
package ads.delegate;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.app.Activity;
import android.content.Intent;

import com.obvavo.contact.elbelio.ads.activity.NativeOpenActivity;

import dravovex.AdSlot;

import admodel.AdFormat;

import app.ads3.AppOpenAd2;
import app.ads3.InterstitialAd2;

import app.ads4.BackgroundConfig;
import app.ads4.ForegroundConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.obvavo.contact.elbelio.ads.delegate.PageBaseDelegate$dispatchNextAd$1", f = "PageBaseDelegate.kt", l = {}, m = "invokeSuspend")
public final class DispatchNextAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Decides the route in invokeSuspend; only its runtime type is examined.
    public final AdSlot<?> adSlot;
    public final androidx.fragment.app.FragmentActivity fragmentActivity;
    public final String placementId;
    public final PageAdCallback callback;

    public DispatchNextAdCoroutine(AdSlot adSlot, androidx.fragment.app.FragmentActivity activity, String placementId, PageAdCallback pageAdCallback, Continuation completion) {
        super(2, completion);
        this.adSlot = adSlot;
        this.fragmentActivity = activity;
        this.placementId = placementId;
        this.callback = pageAdCallback;
        AdFormat adMode = AdFormat.OPEN;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        AdFormat adMode = AdFormat.OPEN;
        PageAdCallback pageAdCallback = this.callback;
        androidx.fragment.app.FragmentActivity activity = this.fragmentActivity;
        String placementId = this.placementId;
        return new DispatchNextAdCoroutine(this.adSlot, activity, placementId, pageAdCallback, completion);
    }

    @Override
    public final Object invoke(Object scopeObject, Object completionObject) {
        CoroutineScope scope = (CoroutineScope) scopeObject;
        // Each invocation builds a new instance through create and runs it at once with Unit,
        // which is how a launched suspend lambda is entered.
        return ((DispatchNextAdCoroutine) create(scope, (Continuation) completionObject)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any ad work starts.
        ResultKt.throwOnFailure(result);
        AdSlot<?> adSlot = this.adSlot;
        boolean isInterstitial = adSlot instanceof InterstitialAd2;
        PageAdCallback callback = this.callback;
        if (isInterstitial) {
            BackgroundConfig config = BackgroundConfig.INSTANCE;
            AdFormat adMode = AdFormat.OPEN;
            // Every route passes AdFormat.OPEN as the format, whatever the slot type.
            config.show(this.fragmentActivity, this.placementId, false, adMode, false, callback);
        } else {
            boolean isAppOpen = adSlot instanceof AppOpenAd2;
            AdFormat adMode = AdFormat.OPEN;
            String placementId = this.placementId;
            Activity activity = this.fragmentActivity;
            if (isAppOpen) {
                ForegroundConfig config = ForegroundConfig.INSTANCE;
                try {
                    // A failure to look up or show the slot is printed and reported as not shown.
                    Object slot = ForegroundConfig.ad;
                    // When the shared slot reports no revenue, prepare(true) is requested first,
                    // but the show call still follows at once on that same slot.
                    if (!((app.ads3.AdSlot) slot).hasRevenue()) {
                        config.prepare(true);
                    }
                    ((app.ads3.AdSlot) slot).showInterstitial(activity, placementId, adMode, callback);
                } catch (Throwable th) {
                    th.printStackTrace();
                    callback.callback.invoke(Boolean.FALSE);
                }
            } else {
                // Any other slot type is shown as a full-screen native ad
                NativeOpenActivity.pendingAd = callback;
                NativeOpenActivity.pendingAdType = adMode;
                Intent intent = new Intent(activity, NativeOpenActivity.class);
                // The placement id is the only value carried in the Intent extras.
                intent.putExtra("OjTuI80FnC2", placementId);
                activity.startActivity(intent);
            }
        }
        return Unit.INSTANCE;
    }
}
