/*
 * Reacts to ad events for a NativeStyle6Delegate. Each override first runs the AnalyticsAdListener
 * behaviour, then updates the delegate's views or reports to it. A load hides the delegate's view
 * and posts a follow-up runnable to the ad view. A click stashes the delegate with
 * ForegroundAdTrigger. Showing the ad and failing to show it report true and false through the
 * delegate's optional callback.
 */
package ads.delegate;

import activitytracker.ForegroundAdTrigger;

import app.ads2.AnalyticsAdListener;

import dravovex.AdErrorCode;

import com.obvavo.contact.elbelio.ads.view.Native6StyleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;

import app.ads.dispatch.ViewRunnable;

public final class HomeListAdListener extends AnalyticsAdListener {
    public final NativeStyle6Delegate delegate;

    public HomeListAdListener(NativeStyle6Delegate delegate) {
        super(2);
        this.delegate = delegate;
    }

    @Override
    public final void onLoaded() {
        super.onLoaded();
        NativeStyle6Delegate delegate = this.delegate;
        delegate.hideView();
        Runnable runnable = new ViewRunnable(delegate, 13);
        Native6StyleView view = delegate.adView;
        // Posting defers the ViewRunnable to the view's message queue, so it runs after onLoaded
        // returns rather than inside it.
        view.post(runnable);
    }

    @Override
    public final void onClick(String adUnitId, String errorMessage) {
        super.onClick(adUnitId, errorMessage);
        Lazy<ForegroundAdTrigger> instance = ForegroundAdTrigger.instance;
        ForegroundAdTrigger.PendingAdHolder.stashPendingAd(this.delegate);
    }

    @Override
    public final void onShow(String adUnitId) {
        super.onShow(adUnitId);
        NativeStyle6Delegate delegate = this.delegate;
        delegate.adView.showAd();
        Function1<Boolean, Unit> callback = delegate.callback;
        if (callback != null) {
            callback.invoke(Boolean.TRUE);
        }
    }

    @Override
    public final void onShowFailed(String adUnitId, AdErrorCode errorCode, int paidValue, String currency) {
        super.onShowFailed(adUnitId, errorCode, paidValue, currency);
        NativeStyle6Delegate delegate = this.delegate;
        // The callback receives false before hideView runs. When no callback was given, only the
        // view is hidden.
        Function1<Boolean, Unit> callback = delegate.callback;
        if (callback != null) {
            callback.invoke(Boolean.FALSE);
        }
        delegate.hideView();
    }
}
