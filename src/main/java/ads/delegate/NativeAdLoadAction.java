/*
 * Loads a native ad into a NativeStyle6Delegate's ad view through FeatureState.load. It uses a
 * linear native binder on the delegate's activity, plus the delegate's placement and listener and
 * the visibility this action was built with.
 */
package ads.delegate;

import androidx.fragment.app.FragmentActivity;
import app.nativead.layouts.NativeAdBinderLinear;

import admodel.AdFormat;

import app.ads.BaseAdController;

import unnamed.FeatureState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NativeAdLoadAction implements Function0 {
    public final NativeStyle6Delegate delegate;
    public final boolean visible;

    public NativeAdLoadAction(NativeStyle6Delegate delegate, boolean visible) {
        this.delegate = delegate;
        this.visible = visible;
    }

    @Override
    public final Object invoke() {
        NativeStyle6Delegate delegate = this.delegate;
        FragmentActivity activity = delegate.fragmentActivity;
        NativeAdBinderLinear binder = new NativeAdBinderLinear(activity);
        BaseAdController handle = FeatureState.load(
                activity,
                delegate.adView.getAdView(),
                binder,
                delegate.placement,
                this.visible,
                AdFormat.NATIVE,
                delegate.listener,
                160);
        // A non-null handle means a controller was obtained, so the ad view is shown and the
        // handle is kept as currentAd. With null, the delegate's own view is shown instead.
        if (handle != null) {
            delegate.adView.showAd();
            delegate.currentAd = handle;
            return Unit.INSTANCE;
        }
        delegate.showView();
        return Unit.INSTANCE;
    }
}
