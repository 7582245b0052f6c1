/*
 * Drives two interstitial flows from activity lifecycle callbacks. Stopping an activity while ads
 * are enabled arms pendingForegroundShow, and the next resume consumes it. That resume may launch
 * ForegroundAdActivity, or log why it was intercepted. Destroying an eligible BaseActivity may
 * show the "return_interstitial" ad over the current top activity. Each resume also notifies a
 * delegate stashed through PendingAdHolder and then drops it. The state shared across calls is
 * pendingAd, SplashActivity.sourceMarked and the stop fields.
 */
package activitytracker;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import app.alnolix.AlnoLixCache;
import app.alnolix.Cooldown;
import app.alnolix.FrontOpenCooldown;
import analytics.Analytics;
import app.base.AppMVVMActivity;
import app.callhelper.CallServiceHolder;
import kotlin.collections.ArraysKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import app.logging.KvStore;
import app.tracking.AdConfig;
import app.tracking.ItemSelector;
import app.tracking.AdConfigEntity;
import app.tracking2.AppState;
import app.base.BaseActivity;
import app.work.unfinished.DelayedAction;

import ads.delegate.BaseAdDelegate;
import ads.delegate.RewardInterFullNativeDelegate;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.ads.activity.FullNativeActivity;
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeNewActivity;
import com.obvavo.contact.elbelio.function.call.activity.CallActivity;
import com.obvavo.contact.elbelio.function.call.activity.CallEndActivity;
import com.obvavo.contact.elbelio.function.call.activity.CallEndAlphaActivity;
import com.obvavo.contact.elbelio.function.msg.activity.ReceiveMessageActivity;
import com.obvavo.contact.elbelio.function.splash.ForegroundAdActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;

import java.lang.ref.SoftReference;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class ForegroundAdTrigger implements Application.ActivityLifecycleCallbacks {
    /**
     * Set only by PendingAdHolder.stashPendingAd and nulled at the end of a resume; a soft
     * reference lets the delegate be reclaimed before then.
     */
    public static SoftReference<BaseAdDelegate> pendingAd;
    @NotNull
    public static final Lazy<ForegroundAdTrigger> instance = LazyKt.lazy((Function0) new ComponentFactory(0));
    /**
     * Both are set on stop; the resume clears only the flag, so stopTimeMillis keeps its last stop
     * time.
     */
    public boolean pendingForegroundShow;
    public long stopTimeMillis;

    @Override
    public final void onActivityCreated(@NotNull Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(@NotNull Activity activity) {
        // 广告页、启动页等不触发返回插屏
        boolean isExcludedActivity = !(activity instanceof BaseActivity)
                || activity != null && ArraysKt.indexOf(AdActivityTypes.adActivityClasses, activity.getClass()) >= 0
                || activity instanceof SplashActivity || activity instanceof ForegroundAdActivity
                || activity instanceof AuthorizeNewActivity || activity instanceof FullNativeActivity;
        AppState appStateHolder = AppState.instance;
        Objects.toString(activity);
        // Non-BaseActivity screens, listed ad activity classes, splash, foreground-ad, authorize
        // and full-native screens never trigger the return ad.
        if (!isExcludedActivity) {
            // Requires AppState.foregroundSent and an AppMVVMActivity whose
            // isNotAbroadNumChooser() returns false.
            if (appStateHolder.foregroundSent && activity instanceof AppMVVMActivity) {
                boolean isNotAbroadChooser = ((AppMVVMActivity) activity).isNotAbroadNumChooser();
                long now = System.currentTimeMillis();
                long sinceLastShow = now - RewardInterFullNativeDelegate.lastShowTime;
                // More than 1000 ms must have passed since the last reward/interstitial show; a
                // destroy 800 ms after a show is ignored.
                if (!isNotAbroadChooser && sinceLastShow > 1000L) {
                    try {
                        // The ad is shown on the current top activity; the destroyed activity is
                        // only handed to the DelayedAction.
                        Activity currentActivity = com.blankj.utilcode.util.ActivityUtils.getTopActivity();
                        if (currentActivity instanceof AppMVVMActivity) {
                            // A null peek means no cached slot, and nothing is shown.
                            AdConfig returnInterstitialSlot = AlnoLixCache.peekAd("return_interstitial");
                            if (returnInterstitialSlot != null) {
                                RewardInterFullNativeDelegate.showAdPrepare((AppMVVMActivity) currentActivity, "return_interstitial", "return_interstitial", false, returnInterstitialSlot, new DelayedAction(activity, 3));
                            }
                        }
                    } catch (Throwable t) {
                        // Lookup or show failures are printed and swallowed so the callback does
                        // not throw.
                        t.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityPaused(@NotNull Activity activity) {}

    @Override
    public final void onActivityResumed(@NotNull Activity activity) {
        try {
            // Runs once per stop, because the flag is cleared before any check, so an interception
            // still consumes it.
            if (this.pendingForegroundShow && this.stopTimeMillis != 0L) {
                boolean isCoolingDown = false;
                this.pendingForegroundShow = false;
                Analytics.log("front_show", null);
                // A delegate stashed through PendingAdHolder sets this mark; that resume logs an
                // interception with the source, clears the mark and starts no foreground ad.
                if (SplashActivity.sourceMarked) {
                    Analytics.log("front_show_intercept", "three_".concat(SplashActivity.sourceValue));
                    SplashActivity.sourceMarked = false;
                } else if (!(activity instanceof SplashActivity) && !(activity instanceof ForegroundAdActivity)
                        && !(activity instanceof FullNativeActivity) && !(activity instanceof CallActivity)
                        && !(activity instanceof CallEndActivity) && !(activity instanceof CallEndAlphaActivity)
                        && !(activity instanceof ReceiveMessageActivity)
                        && !(activity != null && ArraysKt.indexOf(AdActivityTypes.adActivityClasses, activity.getClass()) >= 0)
                        && activity instanceof BaseActivity) {
                    Cooldown frontOpenCooldown = new FrontOpenCooldown();
                    AdConfig adConfig = frontOpenCooldown.entry;
                    // The cooldown checks and the launch run only when isAvailable() returns
                    // false; true logs "skip".
                    if (!frontOpenCooldown.isAvailable()) {
                        if (this.stopTimeMillis == 0L) {
                            isCoolingDown = true;
                        } else {
                            AdConfigEntity selectionResult = ItemSelector.select(adConfig.getCachedAds());
                            // Only a positive cdTime from the selected config enables the
                            // per-placement cooldown; zero or negative skips it.
                            if (selectionResult.getCdTime() != 0 && selectionResult.getCdTime() >= 0) {
                                String adapterName = adConfig.getPlacementName();
                                // The last show time is kept under "cooling_" plus the placement
                                // name and defaults to 0.
                                long lastAdsShowTime = KvStore.getLong("cooling_" + adapterName, 0L);
                                // 冷却时长单位为秒
                                if (System.currentTimeMillis() - lastAdsShowTime < selectionResult.getCdTime() * 1000) {
                                    // With cdTime 30, a show 20000 ms ago gives 20000 < 30000, so
                                    // the launch is held back.
                                    isCoolingDown = true;
                                }
                                if (isCoolingDown) {
                                    Analytics.log("ad_cd_holdup", adapterName);
                                }
                            }
                        }
                        // A set CallServiceHolder.service also blocks the launch, and both causes
                        // log "cooling".
                        if (!isCoolingDown && CallServiceHolder.service == null) {
                            activity.startActivity(new Intent(activity, ForegroundAdActivity.class));
                            Analytics.log("front_show_success", null);
                        } else {
                            Analytics.log("front_show_intercept", "cooling");
                        }
                    } else {
                        Analytics.log("front_show_intercept", "skip");
                    }
                } else {
                    // Splash, ad, call and message screens, and any non-BaseActivity, never get
                    // the foreground ad.
                    Analytics.log("front_show_intercept", "adPage");
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Runs outside the try, so the stashed delegate is notified even when the foreground logic
        // failed.
        SoftReference<BaseAdDelegate> softReference = pendingAd;
        if (softReference != null) {
            BaseAdDelegate adDelegate = softReference.get();
            if (adDelegate != null) {
                adDelegate.onVisibilityChanged(true);
            }
        }
        pendingAd = null;
    }

    @Override
    public final void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {}

    @Override
    public final void onActivityStarted(@NotNull Activity activity) {}

    @Override
    public final void onActivityStopped(@NotNull Activity activity) {
        // With ads disabled nothing is armed, so the next resume only handles a stashed delegate.
        if (MyApp.adsEnabled) {
            this.pendingForegroundShow = true;
            this.stopTimeMillis = System.currentTimeMillis();
            Objects.toString(activity);
        }
    }

    public static final class PendingAdHolder {
        /**
         * Marks the next resume as intercepted and keeps the delegate softly until that resume
         * notifies it.
         */
        public static void stashPendingAd(BaseAdDelegate adDelegate) {
            SplashActivity.sourceMarked = true;
            ForegroundAdTrigger.pendingAd = new SoftReference<>(adDelegate);
        }
    }
}
