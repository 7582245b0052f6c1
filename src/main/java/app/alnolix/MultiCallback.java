package app.alnolix;

import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.ExoTimeoutException;

import arch.Mapper;

import com.anythink.core.common.d.t_2;
import com.applovin.impl.q2_2;
import com.applovin.impl.v4_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.datatransport.TransportRegistrar;
import com.mbridge.msdk.foundation.tools.o0_2;
import com.tradplus.ads.common.util.CustomLogUtils;

import com.google.firebase.components.ComponentContainer;
import core.Transform;

import events.EventQueue;

import features.FeatureFlags;

import future.FutureBridge;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import lists.ListTransforms;

import mappers.StringUtils;

import media.AudioPlayer;
import media.MediaInfo;

import mediautil.ListenerList;

import playback.PlaybackListener;

import app.logging.KvStore;

import safety.CrashGuard;

import com.google.firebase.components.ComponentFactory;

/**
 * One class serves many callback interfaces; kind picks the branch in apply and invoke. The
 * PlaybackListener constructors ignore their arguments and fix kind at 10 or 9.
 */
public final class MultiCallback implements Mapper, com.facebook.internal.e_2.a_2, Continuation, ListenerList.Action,
        FutureBridge.Listener, Transform, ComponentFactory, EventQueue.OnBatchListener {
    public final int kind;

    public MultiCallback(int i) {
        this.kind = i;
    }

    public MultiCallback(PlaybackListener.EventInfo eventInfo, int i) {
        this.kind = 10;
    }

    public MultiCallback(PlaybackListener.EventInfo eventInfo, MediaInfo mediaInfo) {
        this.kind = 9;
    }

    public static int combineHash(int i, int i2, boolean z) {
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, i=1, i2=31 and
        // z=true give (1231+1)*31 = 38192.
        return (Boolean.hashCode(z) + i) * i2;
    }

    public static com.anythink.core.d.a_2 getPlacementConfig(com.anythink.core.d.c_2 settings) {
        String p = t_2.b().p();
        return settings.b(p);
    }

    public static String appendHex(int i, StringBuilder sb) {
        sb.append(Integer.toHexString(i));
        // Returns the whole builder content, not just the appended hex digits; 255 appends "ff".
        return sb.toString();
    }

    public static String concat(String str, String str2, String str3, String str4, String str5) {
        return new StringBuilder(str).append(str2).append(str3).append(str4).append(str5).toString();
    }

    public static void putPair(int i, HashMap hashMap, String str, int i2, String str2) {
        // Two keys that are equal leave only the second value, i2.
        hashMap.put(str, Integer.valueOf(i));
        hashMap.put(str2, Integer.valueOf(i2));
    }

    public static void saveTimestamp(KvStore kvStore, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        kvStore.getClass();
        // Note the argument order: the timestamp comes first, then the key.
        KvStore.putLong(currentTimeMillis, str);
    }

    public static void setArguments(String str, String str2, String str3) {
        // The message is str followed by str2, and str3 is passed as the first argument.
        o0_2.b(str3, new StringBuilder(str).append(str2).toString());
    }

    public static void appendAndLog(StringBuilder sb, String str, String str2, CustomLogUtils customLogUtils, CustomLogUtils.TradPlusLog tradPlusLog) {
        sb.append(str);
        sb.append(str2);
        // The builder is changed in place, so the caller sees the appended text afterwards.
        customLogUtils.log(tradPlusLog, sb.toString());
    }

    @Override // FutureBridge.Listener
    public final Object attach(FutureBridge.Input input) {
        return androidx.work.c_2.a(input);
    }

    @Override // Transform
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                return q2_2.u((v4_2) obj);
            default:
                androidx.media3.exoplayer.source.MediaPeriod source = (androidx.media3.exoplayer.source.MediaPeriod) obj;
                // Any kind other than 2 takes this branch and expects a media period argument.
                return source.getTrackGroups().getTrackTypes();
        }
    }

    @Override // EventQueue.OnBatchListener
    public final void onBatch(final EventQueue.EventBatch droppedEvents, EventQueue eventQueue) {
        // Completes the batch without handling any of its events.
        droppedEvents.complete();
    }

    @Override // InstanceFactory
    public final Object create(ComponentContainer container) {
        return TransportRegistrar.c(container);
    }

    @Override // com.facebook.internal.e_2.a_2
    public final void f(boolean z) {
        if (z) {
            AtomicBoolean atomicBoolean = FeatureFlags.enabled;
            // Once FeatureFlags is listed as crashing, enabling it is skipped; a throw while
            // enabling is reported to CrashGuard instead of being propagated.
            if (CrashGuard.crashingClasses.contains(FeatureFlags.class)) {
                return;
            }
            try {
                FeatureFlags.enabled.set(true);
            } catch (Throwable th) {
                CrashGuard.handle(FeatureFlags.class, th);
            }
        }
    }

    @Override // ListenerList.Action
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 7:
                ((AudioPlayer.Listener) obj).onError(new ExoPlaybackException(2, new ExoTimeoutException("Player release timed out."), 1003));
                return;
            case 9:
                ((PlaybackListener) obj).getClass();
                return;
            default:
                ((PlaybackListener) obj).getClass();
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Always returns -1, whatever the outcome of the task.
        return -1;
    }
}
