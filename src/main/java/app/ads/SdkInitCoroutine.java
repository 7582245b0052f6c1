/*
 * One SuspendLambda class carries two unrelated coroutine bodies, chosen by mode. Mode 0
 * initializes the PAG ad SDK and reports errors to an InitCallbackAdapter. Mode 1 reports a
 * successful show result through the session loader's AdEventHandler. first and second hold the
 * captured objects, and their types depend on mode. create and invoke build a fresh instance with
 * the same captures and mode, and neither body suspends, so each runs to completion inside
 * invokeSuspend.
 */
package app.ads;

import com.obvavo.contact.elbelio.MyApp;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

import admodel.AdImpressionData;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.ads2.AdEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SdkInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means first is an InitCallbackAdapter and second a BiddingAdapter; any other value means
     * first is an AdSession2 and second a BaseAdController.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    public SdkInitCoroutine(Object obj, Object obj2, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.mode) {
            case 0:
                return new SdkInitCoroutine((InitCallbackAdapter) this.first, (BiddingAdapter) this.second, completion, 0);
            default:
                return new SdkInitCoroutine((AdSession2) this.first, (BaseAdController) this.second, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                // invoke ignores p1, starts the new instance directly with Unit and returns its
                // result.
                return new SdkInitCoroutine((InitCallbackAdapter) this.first, (BiddingAdapter) this.second, (Continuation) p2, 0).invokeSuspend(Unit.INSTANCE);
            default:
                return new SdkInitCoroutine((AdSession2) this.first, (BaseAdController) this.second, (Continuation) p2, 1).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj = this.second;
        Object obj2 = this.first;
        switch (this.mode) {
            case 0:
                InitCallbackAdapter adapter = (InitCallbackAdapter) obj2;
                CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before the body runs.
                ResultKt.throwOnFailure(result);
                try {
                    Context context = MyApp.getContext();
                    if (context != null) {
                        BiddingAdapter pagAdUtils = (BiddingAdapter) obj;
                        try {
                            // The launcher icon resource id is stored in count for the SDK config;
                            // if the package lookup fails, count keeps its previous value.
                            pagAdUtils.count = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).icon;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        ResultReporter wrapper = AdManager.interstitialCache;
                        String appId;
                        // The app id comes from the source of AdManager.interstitialCache, or is
                        // empty when that holder or its source is null.
                        if (wrapper == null || (appId = (String) wrapper.source) == null) {
                            appId = "";
                        }
                        // The SDK is set to use TextureView and single-process mode, and the init
                        // outcome is delivered through SdkInitCallbackAdapter wrapping the
                        // caller's adapter.
                        PAGSdk.init(context, new PAGConfig.Builder().appId(appId).appIcon(pagAdUtils.count).useTextureView(true).supportMultiProcess(false).build(), new SdkInitCallbackAdapter(adapter));
                    } else {
                        adapter.onInitError("init error by context is null");
                    }
                } catch (Throwable th) {
                    // Any exception during setup is reported as an init error with its message
                    // instead of propagating.
                    adapter.onInitError(th.getMessage());
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSuspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                AdEventHandler eventHandler = ((AdSession2) obj2).loader.config;
                // When the loader has no handler, the show result is dropped without any report.
                if (eventHandler != null) {
                    OmState omResult = OmState.OM_SUCCESS;
                    AdImpressionData statusInfo = ((BaseAdController) obj).statusInfo;
                    eventHandler.onShowResult(omResult);
                }
                return Unit.INSTANCE;
        }
    }
}
