/*
 * Runs one of several deferred jobs chosen by type, with target and extra as the job's arguments.
 * Type 0 checks whether a native ad view counts as an impression: it finds an image asset, tests
 * visibility, size, cover and a repeat count, and then either hands the view back through method a
 * or records the impression. Type 2 applies a playback update to a player controller, and type 4
 * syncs network time over SNTP and schedules a retry on failure. Type 5 sets thread priority and
 * policy before running a task, and the remaining types bind an ad holder, call a platform helper
 * or clear a flag.
 */
package app.ads.dispatch;

import android.content.Context;
import android.graphics.Rect;
import android.os.StrictMode;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.source.MediaSource;

import adkit.ImpressionTracker;
import adtask.AdTaskRunnable;

import app.ads.holder.AdContainer;
import app.ads.holder.AdContainerFactory;
import app.ads.holder.FragmentAdHolder;
import app.base2.BindingViewHolder;
import app.contact.adapter.ContactDetailAdapter;
import app.dispatch2.CompositeTimeline;
import app.dispatch2.InternalPlayer;
import app.dispatch2.PlaybackState;
import app.dispatch2.PlayerController;
import app.tracking2.NetworkUtil;
import app.tracking2.NtpTimestamp;
import app.tracking2.SntpClient;
import app.ui.binding.NativeAdRowBinding;
import app.upload.UploadManager;

import com.obvavo.contact.elbelio.ads.view.Native122View;
import com.applovin.impl.m9_2;
import com.tp.adx.open.TPInnerAdListener;
import com.tp.adx.sdk.InnerNativeMgr;
import com.tp.adx.sdk.bean.TPNativeInfo;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.event.InnerSendEventMessage;
import com.tp.adx.sdk.util.InnerLog;
import com.tp.common.InnerImpressionUtils;
import com.tp.vast.VastManager;
import com.vungle.ads.internal.platform.AndroidPlatform;

import common.Checks;

import flags.FlagStore;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import platform.PlatformCallback;

import timeline.MediaTimeline;

import timesync.TimePrefs;
import storage.TimeSource;

import ui.ThreadConfig;

import vastconfig.VastConfigManager;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object extra;

    public TaskRunnable(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                InnerNativeMgr innerNativeMgr = (InnerNativeMgr) this.target;
                TPNativeInfo tPNativeInfo = innerNativeMgr.p;
                // Stays null when there is no native info or no asset 201 or 203 with an image,
                // and the cover check then gets 0 by 0.
                TPNativeInfo.Asset.Img img = null;
                if (tPNativeInfo != null) {
                    ArrayList<TPNativeInfo.Asset> assets = tPNativeInfo.getAssets();
                    for (TPNativeInfo.Asset asset : assets) {
                        if (201 == asset.getId() && asset.getImg() != null) {
                            img = asset.getImg();
                            break;
                        }
                    }
                    // Fall back to asset 203
                    if (img == null) {
                        for (TPNativeInfo.Asset asset : assets) {
                            if (203 == asset.getId() && asset.getImg() != null) {
                                img = asset.getImg();
                                break;
                            }
                        }
                    }
                }
                // The view is cast once, up front, because the visibility gate, the cover check
                // and the stored reference all use it.
                ViewGroup view = (ViewGroup) this.extra;
                if (InnerImpressionUtils.needViewVisible(innerNativeMgr.l)) {
                    // 0 is View.VISIBLE; a view that is visible itself but sits under a hidden
                    // parent fails through isShown.
                    if (view.getVisibility() != 0 || !view.isShown()) {
                        InnerLog.v("InnerSDK", "view is not visible");
                        innerNativeMgr.a(view);
                        return;
                    }
                    // A side of exactly 100 fails, so the view must be at least 101 by 101 and
                    // partly on screen.
                    if (view.getWidth() <= 100 || view.getHeight() <= 100 || !view.getGlobalVisibleRect(new Rect())) {
                        innerNativeMgr.a(view);
                        return;
                    }
                }
                if (InnerImpressionUtils.isCover(view, innerNativeMgr.l, img == null ? 0 : img.getW(), img == null ? 0 : img.getH())) {
                    innerNativeMgr.a(view);
                    return;
                }
                // Field x counts runs that passed every check. For example, with a valid count of
                // 2, the first passing run returns early and the second records the impression.
                int i = innerNativeMgr.x + 1;
                innerNativeMgr.x = i;
                if (i < InnerImpressionUtils.getValidCount(innerNativeMgr.l)) {
                    innerNativeMgr.a(view);
                    return;
                }
                // The view is kept in field w, and the type 1 AdTaskRunnable is posted to the main
                // thread, while the reports below run on this thread straight away.
                innerNativeMgr.w = view;
                InnerTaskManager.getInstance().runOnMainThread(new AdTaskRunnable(innerNativeMgr, 1));
                InnerSendEventMessage innerSendEventMessage = innerNativeMgr.m;
                if (innerSendEventMessage != null) {
                    innerSendEventMessage.sendShowEndAd(1);
                }
                // The video config from field o feeds both the shown notice and the media URL in
                // the impression report.
                VastConfigManager.getInstance().onAdShown(innerNativeMgr.o.getVastVideoConfig());
                ImpressionTracker.reportImpression(innerNativeMgr.n, innerNativeMgr.m, VastManager.getVastNetworkMediaUrl(innerNativeMgr.o.getVastVideoConfig()));
                Log.i("InnerSDK", "onShown");
                TPInnerAdListener tPInnerAdListener = innerNativeMgr.e;
                if (tPInnerAdListener != null) {
                    tPInnerAdListener.onAdImpression();
                    return;
                }
                return;
            case 1:
                AndroidPlatform.a((AndroidPlatform) this.target, (PlatformCallback) this.extra);
                return;
            case 2:
                PlayerController controller = (PlayerController) this.target;
                InternalPlayer.PlaybackUpdate update = (InternalPlayer.PlaybackUpdate) this.extra;
                // Subtracts this update's acknowledged operations, and the rest of the branch runs
                // only when the count reaches exactly 0. For example, 3 pending minus 2 acked
                // leaves 1, and only the discontinuity flag below is kept.
                int remaining = controller.pendingOperationAcks -= update.operationAcks;
                boolean positionChanged = true;
                // A discontinuity is remembered across updates until one brings the pending count
                // to zero, and that update clears it.
                if (update.positionDiscontinuity) {
                    controller.pendingDiscontinuityReason = update.discontinuityReason;
                    controller.pendingDiscontinuity = true;
                }
                if (remaining == 0) {
                    MediaTimeline newTimeline = update.playbackInfo.timeline;
                    // Going from a non-empty to an empty timeline resets the masking window to -1
                    // and the masking position to 0.
                    if (!controller.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        controller.maskingWindowIndex = -1;
                        controller.maskingPositionMs = 0L;
                    }
                    if (!newTimeline.isEmpty()) {
                        // The non-empty timeline is cast as composite with one child per source
                        // entry; checkArgument fails when the counts differ, and each entry takes
                        // its child by index.
                        List timelines = Arrays.asList(((CompositeTimeline) newTimeline).timelines);
                        Checks.checkArgument(timelines.size() == controller.sourceEntries.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((PlayerController.SourceEntry) controller.sourceEntries.get(index)).timeline = (MediaTimeline) timelines.get(index);
                        }
                    }
                    // Stays -9223372036854775807, which is Long.MIN_VALUE + 1, unless a
                    // discontinuity moves the position.
                    long position = -9223372036854775807L;
                    if (controller.pendingDiscontinuity) {
                        // A discontinuity on the same period whose requested position equals the
                        // current one is not treated as a position change.
                        if (update.playbackInfo.periodId.equals(controller.playbackInfo.periodId)
                                && update.playbackInfo.requestedPosition == controller.playbackInfo.currentPosition) {
                            positionChanged = false;
                        }
                        if (positionChanged) {
                            // For a content period, the requested position is shifted by the
                            // offset that fillPeriod writes into the shared period object, so
                            // requested 5000 with offset 2000 gives 7000. Ads and empty timelines
                            // use the requested position unchanged.
                            if (!newTimeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                PlaybackState state = update.playbackInfo;
                                MediaSource.MediaPeriodId periodId = state.periodId;
                                long requestedPosition = state.requestedPosition;
                                Object uid = periodId.periodUid;
                                MediaTimeline.PeriodInfo period = controller.period;
                                newTimeline.fillPeriod(uid, period);
                                position = requestedPosition + period.offset;
                            } else {
                                position = update.playbackInfo.requestedPosition;
                            }
                        }
                    } else {
                        positionChanged = false;
                    }
                    // The flag is cleared before updatePlaybackInfo, so the next update starts
                    // with no pending discontinuity; the stored reason is left as it is.
                    controller.pendingDiscontinuity = false;
                    controller.updatePlaybackInfo(update.playbackInfo, 1, positionChanged, controller.pendingDiscontinuityReason, position);
                    return;
                }
                return;
            case 3:
                final BindingViewHolder holder = (BindingViewHolder) this.extra;
                View root = ((NativeAdRowBinding) holder.binding).nativeAd;
                ContactDetailAdapter adapter = (ContactDetailAdapter) this.target;
                Rect rect = new Rect();
                // The ad holder is built only once some part of the native ad view is on screen;
                // otherwise the adapter is left unchanged.
                boolean localVisibleRect = root.getGlobalVisibleRect(rect);
                if (localVisibleRect) {
                    adapter.mode = 1;
                    Native122View nativeAd = ((NativeAdRowBinding) holder.binding).nativeAd;
                    androidx.fragment.app.FragmentActivity fragmentManager = adapter.host;
                    AdContainer adContainer = AdContainerFactory.create(fragmentManager, nativeAd, nativeAd);
                    // Mode 1 and the new holder are set together, and the holder gets the fixed
                    // placement name of the contact detail screen.
                    adapter.delegate = new FragmentAdHolder(adContainer, fragmentManager, adapter, "contact_detail_native3");
                }
                return;
            case 4:
                TimeSource timeSource = (TimeSource) this.target;
                Context context = (Context) this.extra;
                // The client is set up by hand here, with no socket, not connected, mode 3 and a
                // 5000 ms timeout that is applied to the socket below.
                SntpClient sntpClient = new SntpClient();
                boolean synced = false;
                Charset.defaultCharset();
                sntpClient.socket = null;
                sntpClient.connected = false;
                sntpClient.clock = SntpClient.lock;
                sntpClient.mode = 3;
                sntpClient.timeoutMillis = 5000;
                try {
                    DatagramSocket datagramSocket = new DatagramSocket();
                    sntpClient.socket = datagramSocket;
                    datagramSocket.setSoTimeout(sntpClient.timeoutMillis);
                    sntpClient.connected = true;
                    // A copy of the server list is used, and a server that throws IOException is
                    // removed from it. The loop therefore ends on the first nonzero time or when
                    // the list is empty.
                    ArrayList arrayList = new ArrayList(Arrays.asList(TimeSource.servers));
                    while (!arrayList.isEmpty()) {
                        int size = arrayList.size();
                        int serverIndex = size > 1 ? NetworkUtil.random.nextInt(size - 1) % size : 0;
                        try {
                            // Converts the timestamp read at 40 of the reply into milliseconds,
                            // and a result of 0 leaves the loop running for another pick.
                            long millis = NtpTimestamp.toMillis(sntpClient.requestOffset(InetAddress.getByName((String) arrayList.get(serverIndex))).message.readTimestamp(40).value);
                            if (millis != 0L) {
                                long currentTimeMillis = System.currentTimeMillis();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // Network time, wall-clock time and elapsed realtime are captured
                                // together, stored on the time source and persisted, and state is
                                // set to 3.
                                timeSource.networkTime = millis;
                                timeSource.systemTimeAtSync = currentTimeMillis;
                                timeSource.elapsedAtSync = elapsedRealtime;
                                timeSource.state = 3;
                                TimePrefs.putLong("BStRbTzk", millis);
                                TimePrefs.putLong("B0hlLB9tH", currentTimeMillis);
                                TimePrefs.putLong("B7i8HrLgC", elapsedRealtime);
                                synced = true;
                                break;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            arrayList.remove(serverIndex);
                        }
                    }
                } catch (SocketException e2) {
                    e2.printStackTrace();
                }
                // The socket is closed and the client reset after the loop finishes or after a
                // SocketException.
                DatagramSocket openSocket = sntpClient.socket;
                if (openSocket != null) {
                    openSocket.close();
                }
                sntpClient.socket = null;
                sntpClient.connected = false;
                // On failure the syncing flag is cleared, and a type 11 m9_2 task with the same
                // time source and context is scheduled to run after 30000 ms, that is 30 seconds.
                if (!synced) {
                    timeSource.syncing.set(false);
                    UploadManager uploadManager = UploadManager.INSTANCE;
                    m9_2 retryTask = new m9_2(11, timeSource, context);
                    uploadManager.scheduler.schedule(retryTask, 30000L, TimeUnit.MILLISECONDS);
                }
                return;
            case 5:
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                // Priority and strict-mode policy are applied to the current thread before the
                // wrapped task runs, so the task runs under them; a null policy leaves the
                // thread's policy unchanged.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.extra).run();
                return;
            // Any type above 5 treats extra as a key and stores false for it in the FlagStore.
            default:
                ((FlagStore) this.target).put((String) this.extra, Boolean.FALSE);
                return;
        }
    }
}
