/*
 * Wraps one deferred step as a Kotlin Function0 and picks the step by kind when invoked. Kind 0
 * treats target as a FragmentAdHolder and launches a coroutine in its activity's lifecycle scope.
 * That coroutine runs topAdView with the container's ad view and the flag, and the Job is kept in
 * showJob. Any other kind treats target as a CallEndAlphaActivity, logs an event, starts
 * MainActivity with one extra and finishes with an animation.
 */
package app.ads.holder;

import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;
import com.obvavo.contact.elbelio.function.call.activity.CallEndAlphaActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import java.util.Arrays;

import adview.AdViewContract;

import analytics.AnalyticsLogger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import bundles.BundleUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {

    public final int kind;

    public final boolean flag;

    public final Object target;

    public DeferredAction(int i, Object obj, boolean z) {
        this.kind = i;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        boolean z = this.flag;
        // target is cast according to kind, so a kind that doesn't match its target fails with
        // ClassCastException only at invoke time.
        switch (this.kind) {
            case 0:
                FragmentAdHolder fragmentAdHolder = (FragmentAdHolder) obj;
                fragmentAdHolder.showJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragmentAdHolder.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> TopAdViewContinuationKt.topAdView(fragmentAdHolder, ((AdViewContract) fragmentAdHolder.adContainer.view).getAdView(), z, cont));
                return Unit.INSTANCE;
            default:
                int i = CallEndAlphaActivity.initMarker;
                AnalyticsLogger.logEvent("callfinish_unknown_open");
                // The flag picks the extra's value: true gives "incomplete_permissions", false
                // gives "ipa_tab_recent".
                String str = z ? "incomplete_permissions" : "ipa_tab_recent";
                Pair[] pairs = {new Pair("Hvk31NEa6s", str)};
                CallEndAlphaActivity callEndAlphaActivity = (CallEndAlphaActivity) obj;
                callEndAlphaActivity.startActivity(new Intent(callEndAlphaActivity, MainActivity.class).putExtras(BundleUtils.toBundle(Arrays.copyOf(pairs, 1))));
                // Finishing comes after startActivity, so MainActivity is already requested as
                // this activity leaves.
                callEndAlphaActivity.finishWithAnimation();
                return Unit.INSTANCE;
        }
    }
}
