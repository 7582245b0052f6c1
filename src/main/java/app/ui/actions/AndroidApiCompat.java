/*
 * Static one-line wrappers, each forwarding a single call unchanged to a framework class:
 * RenderEffect, the media metrics event builders, SmsManager, ContentInfo or ApkChecksum. Each
 * returns that framework call's result. Callers must reach these methods only on device API levels
 * that provide the referenced classes.
 */
package app.ui.actions;

import android.content.pm.ApkChecksum;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RenderEffect;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.telephony.SmsManager;
import android.view.ContentInfo;

public final class AndroidApiCompat {
    public static RenderEffect createColorFilterEffect(PorterDuffColorFilter filter) {
        return RenderEffect.createColorFilterEffect(filter);
    }

    public static PlaybackErrorEvent.Builder setErrorCode(PlaybackErrorEvent.Builder builder, int errorCode) {
        return builder.setErrorCode(errorCode);
    }

    public static PlaybackStateEvent buildPlaybackEvent(PlaybackStateEvent.Builder builder) {
        return builder.build();
    }

    /**
     * Returns the manager bound to the given subscription, not the one passed in.
     */
    public static SmsManager createForSubscriptionId(SmsManager manager, int subscriptionId) {
        return manager.createForSubscriptionId(subscriptionId);
    }

    public static void setCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    /**
     * Returns the raw checksum bytes exactly as the ApkChecksum reports them.
     */
    public static byte[] getChecksumValue(ApkChecksum checksum) {
        return checksum.getValue();
    }
}
