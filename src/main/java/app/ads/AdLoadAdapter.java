/*
 * Holds two values whose meaning depends on how the instance was built: colors paired with stop
 * positions, a file channel with its lock for cross-process exclusion, or a native ad slot with a
 * placement id for AnyThink load callbacks. As a listener it turns an AnyThink load result into
 * calls on the slot: a price update, then either a failure code or revenue, step and done. For
 * locking, acquireFileLock must come first, and releaseFileLock must be called on any non-null
 * result.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Map;

import app.consent.ConsentResultCallback;

/**
 * Two-value holder used in several roles: color/stop arrays, a cross-process
 * file lock, a task completion hook, a native ad load listener and a provider.
 */
public final class AdLoadAdapter implements ATNativeNetworkListener {

    /**
     * Holds an int[] of colors, a FileChannel, or a NativeAdSlot; both listener callbacks cast it
     * to NativeAdSlot, so a listener instance must be built with the slot here.
     */
    public final Object owner;
    /**
     * Holds a float[] of stops, the FileLock, or the placement id String that the duplicate-load
     * check reads.
     */
    public final Object track;

    /**
     * Two colors are placed at stops 0 and 1.
     */
    public AdLoadAdapter(int a, int b) {
        this(new int[]{a, b}, new float[]{0, 1});
    }

    /**
     * Three colors are spread evenly, at stops 0, 0.5 and 1.
     */
    public AdLoadAdapter(int a, int b, int c) {
        this(new int[]{a, b, c}, new float[]{0, 0.5f, 1});
    }

    public AdLoadAdapter(Object obj, Object status) {
        this.owner = obj;
        this.track = status;
    }

    /**
     * Copies two parallel lists; floatArray needs at least as many items as intArray, and a null
     * item fails when it is unboxed.
     */
    public AdLoadAdapter(ArrayList intArray, ArrayList floatArray) {
        int size = intArray.size();
        this.owner = new int[size];
        this.track = new float[size];

        for (int i = 0; i < size; i++) {
            ((int[]) this.owner)[i] = (Integer) intArray.get(i);
            ((float[]) this.track)[i] = (Float) floatArray.get(i);
        }
    }

    /**
     * Blocks until this process holds the lock on generatefid.lock. On an IOException, an Error,
     * or a lock already held in this JVM, it logs, releases whatever it got and returns null.
     */
    public static AdLoadAdapter acquireFileLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile raf = new RandomAccessFile(lockFile, "rw");
            channel = raf.getChannel();
            // Waits while another process holds the lock.
            lock = channel.lock();
            return new AdLoadAdapter(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException ex) {
            Log.e("CrossProcessLock", "encountered error while creating and "
                    + "acquiring the lock, ignoring", ex);
            // Undoes a partial acquire in reverse order, so a failure after locking leaves neither
            // the lock held nor the channel open.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Only valid on a holder from acquireFileLock; the lock is released before its channel is
     * closed.
     */
    public void releaseFileLock() {
        try {
            ((FileLock) track).release();
            ((FileChannel) owner).close();
        } catch (IOException ex) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ex);
        }
    }

    @Override
    public void onNativeAdLoadFail(AdError ad) {
        NativeAdSlot fillTracker = (NativeAdSlot) owner;
        // A zero price is reported before the failure itself.
        AdListenerProxy.notifyZeroPrice(fillTracker);
        // Stays 100 when the error is null, has no code or has a non-numeric code: "4001" gives
        // 4001, "abc" gives 100.
        int intErrorCode = 100;
        if (ad != null) {
            try {
                String errCode = ad.getCode();
                if (errCode != null) {
                    intErrorCode = Integer.parseInt(errCode);
                }
            } catch (Exception ignored) {
            }
        }
        String msg = ad != null ? ad.getDesc() : null;
        fillTracker.onLoadFailed(intErrorCode, msg);
    }

    @Override
    public void onNativeAdLoaded() {
        NativeAdSlot fillTracker = (NativeAdSlot) this.owner;
        ATNative nativeLoader = fillTracker.nativeLoader;
        ATAdStatusInfo statusInfo = null;
        ATAdInfo topAdInfo;
        // Stays 0.0 when there is no loader, no status or no top ad.
        double ecpm = 0.0;

        if (nativeLoader != null) {
            statusInfo = nativeLoader.checkAdStatus();
        }

        if (statusInfo != null) {
            topAdInfo = statusInfo.getATTopAdInfo();
        } else {
            topAdInfo = null;
        }

        if (topAdInfo != null) {
            ecpm = topAdInfo.getEcpm();
            int networkId = AdPriceUtils2.mapNetworkFirmId(topAdInfo.getNetworkFirmId());
            // For mapped network 4 the slot's cached price is used; a threshold between 2.5 and
            // 20.5 is looked up only while that price is not positive, and NaN also counts as not
            // positive.
            if (networkId == 4) {
                if (!(fillTracker.ecpm > 0.0)) {
                    fillTracker.ecpm = AdPriceUtils2.searchPriceThreshold(
                            topAdInfo.getPlacementId(),
                            2.5,
                            (double) 20.5f
                    );
                }
                ecpm = fillTracker.ecpm;
            }
        }
        // The price is reported before the duplicate check, so a rejected duplicate still reports
        // it.
        fillTracker.onPriceUpdated(ecpm);

        // the same placement may not be loaded twice
        AdapterInitializer registeredProvider = AdProviderRegistry.INSTANCE
                .getProvider(26);
        if (registeredProvider instanceof AnythinkSdkInitializer) {
            AnythinkSdkInitializer anythinkProvider = (AnythinkSdkInitializer) registeredProvider;
            String placementId = (String) this.track;

            // The check uses the id held in track, while the success path below records the slot's
            // own placementId.
            if (anythinkProvider.pendingKeys.contains(placementId)) {
                fillTracker.onLoadFailed(-10009, "ERROR_LOAD_TWICE_ERROR");
                return;
            }
        }

        if (topAdInfo != null) {
            Map<String, Object> extInfo = null;
            // An AdMob top ad is always reported as a failure with code 3, after a bid error and,
            // if the current top ad is still AdMob, a getNativeAd call.
            if (AdPriceUtils2.isAdmobNetwork(topAdInfo.getExtInfoMap())) {
                fillTracker.onBidError(null);
                ATNative currentLoader = fillTracker.nativeLoader;
                if (currentLoader != null) {
                    ATAdStatusInfo currentStatus = currentLoader.checkAdStatus();
                    if (currentStatus != null) {
                        ATAdInfo currentTopAdInfo = currentStatus.getATTopAdInfo();
                        if (currentTopAdInfo != null) {
                            extInfo = currentTopAdInfo.getExtInfoMap();
                        }
                    }
                }

                if (AdPriceUtils2.isAdmobNetwork(extInfo)) {
                    ATNative loader = fillTracker.nativeLoader;
                    if (loader != null) {
                        loader.getNativeAd();
                    }
                }

                fillTracker.onLoadFailed(3, "load failed custom");
                return;
            }

            AdapterInitializer provider = AdProviderRegistry.INSTANCE.getProvider(26);
            if (provider instanceof AnythinkSdkInitializer) {
                AnythinkSdkInitializer anythinkProvider = (AnythinkSdkInitializer) provider;
                // Recording the key makes a later load with the same id fail with -10009 above.
                anythinkProvider.pendingKeys.add(fillTracker.placementId);
            }

            // Firm id 2 reports the slot's cached price; other networks report the top ad's own
            // eCPM.
            if (topAdInfo.getNetworkFirmId() == 2) {
                fillTracker.onRevenue(fillTracker.ecpm);
            } else {
                fillTracker.onRevenue(topAdInfo.getEcpm());
            }

            fillTracker.onStep(AdPriceUtils2.mapNetworkFirmId(topAdInfo.getNetworkFirmId()));
            fillTracker.notifyDone();
        } else {
            // Code 2 means no top ad info was available.
            fillTracker.onLoadFailed(2, "load failed");
        }
    }
}
