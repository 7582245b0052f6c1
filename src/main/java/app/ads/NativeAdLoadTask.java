/*
 * Coroutine body that starts a native ad load for a NativeAdSlot2 and placement. It sets up muted
 * video and an AdChoices position. It registers NativeLoadListener for the loaded ad and
 * NativeAdListener2 for lifecycle events, both bound to the same slot and placement. It then
 * builds the request from the slot's placement value and starts the load. Results arrive only
 * through those listeners.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NativeAdLoadTask extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String placementId;

    public final NativeAdSlot2 config;

    public final Context context;

    public NativeAdLoadTask(String placementId, NativeAdSlot2 nativeAdSlot2, Context context, Continuation continuation) {
        super(2, continuation);
        this.placementId = placementId;
        this.config = nativeAdSlot2;
        this.context = context;
    }

    @Override
    public final Continuation create(Object data, Continuation continuation) {
        return new NativeAdLoadTask(this.placementId, this.config, this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NativeAdLoadTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String placementId = this.placementId;
        NativeAdSlot2 slot = this.config;
        CoroutineSingletons coroutineUtil = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            VideoOptions buildVideoOption = new VideoOptions.Builder().setStartMuted(true).build();
            NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder().setVideoOptions(buildVideoOption);
            String channel = AdManager.channel;
            // AdChoices placement 1 is the top-right corner in NativeAdOptions.
            NativeAdOptions nativeAdOptions = optionsBuilder.setAdChoicesPlacement(1).build();
            AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this.context, placementId);
            // Both listeners share the slot, so load results and click or impression events update
            // the same object.
            adLoaderBuilder.forNativeAd(new NativeLoadListener(slot, placementId)).withAdListener(new NativeAdListener2(slot, placementId)).withNativeAdOptions(nativeAdOptions);
            AdRequest simpleAdRequest = AdUtils.buildSimpleAdRequest(slot.placement);
            adLoaderBuilder.build().loadAd(simpleAdRequest);
        } catch (Throwable e1) {
            slot.onLoadFailed(-10007, "ERROR_LOAD_EXCEPTION");
        }
        return Unit.INSTANCE;
    }
}
