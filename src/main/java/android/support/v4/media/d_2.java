/*
 * Callback object whose n picks the branch in apply and invoke. c forwards a source change, f runs
 * feature bootstrap when enabled, and then answers every finished task with a fixed code. The
 * static helpers are stateless: they build strings, write a timestamp, log a message and do small
 * arithmetic.
 */
package android.support.v4.media;

import analytics.PlaybackListener;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bootstrap.FeatureBootstrap;

import com.anythink.core.common.d.t_2;
import com.applovin.impl.l4_2;
import com.applovin.impl.q2_2;
import com.applovin.impl.v4_2;
import com.facebook.internal.e_2;
import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import dispatch.ConfigContinuation;

import events.EventSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import transform.Mapper;

import util.ListenerList;
import util.LogUtil;

public final class d_2 implements Mapper, e_2.a_2, Continuation, ListenerList.Action, EventSource.ListenerCall {

    @Override
    public final Object apply(Object input) {
        // Kind 5 maps through q2_2.v and every other kind through b_2.D.
        switch(this.n) {
            case 5:
                return q2_2.v(((v4_2)input));
            default:
                return com.applovin.impl.sdk.ad.b_2.D(((v4_2)input));
        }
    }

    @Override
    public final void c(EventSource.SourceListener listener, EventSource source) {
        listener.onSourceChange(source);
    }

    @Override
    public final void f(boolean enabled) {
        if(enabled) {
            FeatureBootstrap.enable();
        }
    }

    @Override
    public final void invoke(Object target) {
        int kind = this.n;
        PlaybackListener listener = (PlaybackListener)target;
        switch(kind) {
            case 11:
                listener.getClass();
                return;
            case 12:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    public static int a(int value, int divisor, int offset) {
        // Divides first, so the remainder is dropped before doubling: a(7, 2, 1) is 7 / 2 = 3,
        // times 2 is 6, plus 1 gives 7; a divisor of 0 throws ArithmeticException.
        return value / divisor * 2 + offset;
    }

    public static com.anythink.core.common.res.b_2 b() {
        return com.anythink.core.common.res.b_2.a(t_2.b().g());
    }

    public static l4_2 d(String key, long duration, TimeUnit unit) {
        // The duration is converted to milliseconds and boxed as a Long; for example 2 seconds
        // becomes 2000.
        return l4_2.a(key, Long.valueOf(unit.toMillis(duration)));
    }

    public static String e(char suffix, String prefix, String middle) {
        return new StringBuilder(prefix).append(middle).append(suffix).toString();
    }

    public static String g(int endTrim, int start, String text) {
        // Keeps text from start up to endTrim characters before the end: "abcdef" with start 1 and
        // endTrim 2 gives bcd; start beyond length minus endTrim throws
        // StringIndexOutOfBoundsException.
        return text.substring(start, text.length() - endTrim);
    }

    public static String h(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String i(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String j(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static List k() {
        // Each call returns a new list whose single operations are synchronized; iterating it
        // still needs the caller to lock on the list.
        return Collections.synchronizedList(new ArrayList());
    }

    public static void l(Bundle bundle, String key) {
        // Stores currentTimeMillis from the clock that zzv.zzD() returns, replacing any earlier
        // value under the key.
        bundle.putLong(key, zzv.zzD().currentTimeMillis());
    }

    public static void m(String prefix, String detail, String tag) {
        LogUtil.log(tag, new StringBuilder(prefix).append(detail).toString());
    }

    @Override
    public final Object then(Task task) {
        // The task result is ignored; every completed task continues with the boxed Integer 403.
        return 403;
    }

    public d_2(PlaybackListener.EventInfo eventInfo, int count, long first, long second) {
        n = 13;
    }

    public d_2(PlaybackListener.EventInfo eventInfo, ConfigContinuation continuation) {
        n = 12;
    }

    public d_2(PlaybackListener.EventInfo eventInfo, boolean flag, int count) {
        n = 11;
    }

    public d_2(int kind) {
        n = kind;
    }

    public final int n;
}
