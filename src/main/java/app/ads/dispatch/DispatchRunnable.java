/*
 * Runs one of several deferred actions, chosen by an integer type code, on a target and an extra
 * argument that each branch casts to the classes it needs. Codes 0 to 13 have their own branches,
 * and every other code falls to the renderer-disabled branch. The largest branch decides whether a
 * splash ad's view counts as an impression: it picks an image asset, checks visibility, size and
 * cover, and counts passing runs on the splash manager before it sends tracking events and
 * notifies the ad listener. The other branches forward to player, work, font, task-queue, call-log
 * and input helpers, some of them under a lock or a crash guard.
 */
package app.ads.dispatch;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.x0_2;
import androidx.lifecycle.LiveData;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.viewpager2.widget.ViewPager2;

import adkit.ImpressionTracker;

import app.calllog.CallRecordFragment;
import app.calllog.CallRecordFragment.ObserverAdapter;
import app.dispatch.ActionDispatcher;
import app.dispatch2.AdAdapter;
import app.dispatch2.ConfigContinuation;
import app.dispatch2.PlayerController;
import app.tracking.AdConfig;
import app.ui.binding.SearchHeaderBinding;
import app.work.unfinished.ExecutionNotifier;
import app.work.unfinished.LoadTimeRecorder;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.obvavo.contact.elbelio.db.CommDatabase;
import com.applovin.impl.a8_2;
import com.applovin.impl.h2_2;
import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.iab.omid.library.tradplus.adsession.AdEvents;
import com.iab.omid.library.tradplus.adsession.AdSession;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.InnerSplashMgr;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;

import common.LogUtil;

import events.EventDispatcher;
import events.PendingEvent;

import executor.TaskQueue;

import fonts.FontLoader;

import input.EditTextHandler;

import java.util.ArrayList;

import playback.RendererEventRelay;

import safety.CrashShield;

import vastconfig.VastConfigManager;

import work.WorkItem;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run, which casts target and extra to that branch's classes, so all
     * three values must be built for the same case.
     */
    public final int type;
    public final Object target;
    public final Object extra;

    public DispatchRunnable(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Builds a type-1 task, so run hands the view and the rect to x0_2.g.
     */
    public DispatchRunnable(final x0_2 fragment, final View target, final Rect clearanceRect) {
        type = 1;
        this.target = target;
        this.extra = clearanceRect;
    }

    @Override
    public final void run() {
        // Zero is View.VISIBLE here, and the same zero is the fallback image height given to
        // isCover.
        int visibility = 0;
        switch (this.type) {
            case 0:
                final InnerSplashMgr splashMgr = (InnerSplashMgr)this.target;
                TPNativeInfo nativeInfo = splashMgr.q;
                TPNativeInfo.Asset.Img imgAsset = null;

                // When q is null both searches are skipped and imgAsset stays null.
                if (nativeInfo != null) {
                    ArrayList<TPNativeInfo.Asset> assets = nativeInfo.getAssets();
                    for (TPNativeInfo.Asset asset : assets) {
                        if (201 == asset.getId() && asset.getImg() != null) {
                            imgAsset = asset.getImg();
                            break; // Found asset 201
                        }
                    }
                    // If not found, fall back to asset 203
                    if (imgAsset == null) {
                        for (TPNativeInfo.Asset asset : assets) {
                            if (203 == asset.getId() && asset.getImg() != null) {
                                imgAsset = asset.getImg();
                                break; // Found asset 203
                            }
                        }
                    }
                }

                // The visibility and size checks run only when the settings in m call for a
                // visible view; otherwise the code goes straight to the cover check.
                if (InnerImpressionUtils.needViewVisible(splashMgr.m)) {
                    final ViewGroup viewGroup = (ViewGroup) this.extra;

                    // isShown is also false when an ancestor is hidden, so a VISIBLE view inside a
                    // hidden parent still fails here.
                    if (viewGroup.getVisibility() != visibility || !viewGroup.isShown()) {
                        InnerLog.v("InnerSDK", "view is not visible");
                        splashMgr.a(viewGroup);
                        return;
                    }

                    // The view must be larger than 100x100 and at least partly on screen
                    if (viewGroup.getWidth() <= 100 || viewGroup.getHeight() <= 100 || !viewGroup.getGlobalVisibleRect(new Rect())) {
                        splashMgr.a(viewGroup);
                        return;
                    }
                }

                final ViewGroup adView = (ViewGroup) this.extra;
                // isCover receives the chosen image's width and height, so a missing image asset
                // is judged as 0 by 0.
                if (InnerImpressionUtils.isCover(adView, splashMgr.m, imgAsset == null ? 0 : imgAsset.getW(), imgAsset == null ? visibility : imgAsset.getH())) {
                    splashMgr.a(adView);
                    return; // View is covered, no event sent
                }

                // C lives on splashMgr and grows by one on every run that passes the checks above.
                // If it starts at 0 and getValidCount returns 3, the first two passing runs go
                // back to a, and the third goes on to report the impression.
                splashMgr.C++;
                if (splashMgr.C < InnerImpressionUtils.getValidCount(splashMgr.m)) {
                    splashMgr.a(adView);
                    return; // Not yet meeting valid count, no event sent
                }

                // Only a view that reached the required count is stored in B.
                splashMgr.B = adView;

                AdSession adSession = splashMgr.k;
                if (adSession != null) {
                    // When a session exists, it gets a loaded event followed by an impression
                    // event; a null session or null AdEvents skips both.
                    AdEvents createAdEvents = AdEvents.createAdEvents(adSession);
                    if (createAdEvents != null) {
                        createAdEvents.loaded();
                        createAdEvents.impressionOccurred();
                    }
                }
                InnerSendEventMessage sendEventMessage = splashMgr.n;
                if (sendEventMessage != null) {
                    sendEventMessage.sendShowEndAd(1);
                }
                // Both reports are keyed on splashMgr.d(), and the ad listener is called only
                // after every tracker has been notified.
                VastConfigManager.getInstance().onAdShown(splashMgr.d());
                ImpressionTracker.reportImpression(splashMgr.o, splashMgr.n, VastManager.getVastNetworkMediaUrl(splashMgr.d()));
                Log.i("InnerSDK", "onShown");
                TPInnerAdListener tpInnerAdListener = splashMgr.e;
                if (tpInnerAdListener != null) {
                    tpInnerAdListener.onAdImpression();
                }
                return;
            case 1:
                final View targetView = (View) this.target;
                final Rect clearanceRect = (Rect) this.extra;
                x0_2.g(targetView, clearanceRect);
                return;
            case 2:
                WebView target = (WebView)this.target;  // Cast target to WebView
                String message = (String)this.extra;    // Cast extra to String
                a8_2.d(target, message);
                return;
            case 3:
                h2_2.a((h2_2) this.target, (Context) this.extra);
                return;
            case 4:
                l2_2.I((AppLovinBidTokenCollectionListener) this.target, (String) this.extra);
                return;
            case 5:
                final AdAdapter adAdapter = (AdAdapter) this.extra;
                try {
                    // The empty synchronized block acquires and releases adAdapter's monitor, so
                    // delivery waits until any thread holding it lets go.
                    synchronized (adAdapter) {
                    }
                    try {
                        adAdapter.target.handleMessage(adAdapter.messageType, adAdapter.payload);
                    } finally {
                        // markProcessed(true) runs whether or not handleMessage throws, and it
                        // runs before the catch below logs the failure.
                        adAdapter.markProcessed(true);
                    }
                } catch (ExoPlaybackException e) {
                    LogUtil.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    // The checked exception is rethrown unchecked, so it escapes run to whichever
                    // thread executes this task.
                    throw new RuntimeException(e);
                }
                return;
            case 6:
                ((EventDispatcher) this.target).dispatch((PendingEvent) this.extra);
                return;
            case 7:
                androidx.media3.exoplayer.audio.a_2 audioListener = (androidx.media3.exoplayer.audio.a_2) this.target;
                // Reaches the player's event collector through the audio listener's b.owner and
                // reports the enabled event; the default branch is the matching disabled path.
                PlayerController controller = audioListener.b.owner;
                controller.eventCollector.dispatchEnabled((ConfigContinuation) this.extra);
                return;
            case 8:
                final ExecutionNotifier notifier = (ExecutionNotifier) this.target;
                final WorkItem workItem = (WorkItem) this.extra;

                // The listener list is walked while notifier.lock is held, and each recorder gets
                // the work item with false.
                synchronized (notifier.lock) {
                    for (LoadTimeRecorder recorder : (ArrayList<LoadTimeRecorder>) notifier.listeners) recorder.onExecuted(workItem, false);
                }
                return;
            case 9:
                // 8 is View.GONE, so an AdConfig whose shouldShowAd returns false hides the view,
                // and true makes it VISIBLE.
                final int visibility1 = !((AdConfig)this.extra).shouldShowAd() ? 8 : visibility;
                ((NativeOrBannerView)this.target).setVisibility(visibility1);
                return;
            case 10:
                FontLoader.Callback.deliver((FontLoader.Callback) this.target, (Typeface) this.extra);
                return;
            case 11:
                final Runnable command = (Runnable) this.extra;

                // Always notify the queue once the command has run, even if it throws
                TaskQueue.Worker holder = (TaskQueue.Worker) this.target;

                // An exception from the command still propagates out of run once the finally block
                // has notified the worker.
                try {
                    command.run();
                } finally {
                    holder.onTaskFinished();
                }
                return;
            case 12:
                final CallRecordFragment fragment = (CallRecordFragment) this.extra;
                ViewPager2 pager = ((SearchHeaderBinding) this.target).pager;

                pager.setAdapter(fragment.pagerAdapter);
                // The offscreen limit equals the tab count, so every tab page stays alive; with 3
                // tabs the limit is 3. An empty tabPages gives 0, which ViewPager2 rejects with
                // IllegalArgumentException, and this call sits outside the try below.
                pager.setOffscreenPageLimit(fragment.tabPages.size());

                try {
                    // Groups are observed with the fragment as lifecycle owner, through an
                    // ObserverAdapter wrapping a type-6 ActionDispatcher. Any exception from the
                    // database or from observe is caught and dropped, and the pager setup above
                    // stays in place.
                    CommDatabase database = CommDatabase.Companion.getInstance(MyApp.getInstance());
                    LiveData groupList = database.getGroupDao().getGroups();
                    ActionDispatcher dispatcher = new ActionDispatcher(fragment, 6);
                    final ObserverAdapter observerAdapter = new ObserverAdapter(dispatcher);
                    groupList.observe(fragment, observerAdapter);
                } catch (Exception e) {
                    e.toString();
                }
                return;
            case 13:
                final View view = (View) this.target;
                final EditTextHandler callback = (EditTextHandler) this.extra;
                // Does nothing once CrashShield lists EditTextHandler as disabled.
                boolean disabled = CrashShield.disabledClasses.contains(EditTextHandler.class);

                if (disabled) return;
                try {
                    // Only EditText views are attached, and any Throwable from attach goes to
                    // CrashShield along with the handler class.
                    boolean isEditText = view instanceof EditText;

                    if (isEditText)
                        callback.attach(view);
                } catch (Throwable th) {
                    CrashShield.handleThrowable(EditTextHandler.class, th);
                }
                return;
            default:
                // Any type outside 0 through 13 lands here, and its extra is cast to
                // ConfigContinuation.
                final RendererEventRelay relay = (RendererEventRelay) this.target;
                final ConfigContinuation configContinuation = (ConfigContinuation) this.extra;

                // As in case 5, the empty block waits for any holder of the continuation's monitor
                // before the disabled event is dispatched.
                synchronized (configContinuation) {
                }

                relay.listener.owner.eventCollector.dispatchDisabled(configContinuation);
        }
    }
}
