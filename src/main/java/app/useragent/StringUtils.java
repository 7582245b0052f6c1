/*
 * Gathers small string, hashing and logging helpers together with one multi-purpose callback class
 * whose kind field picks the behaviour of apply, create and invoke. As a Firebase component
 * factory, kind 0 builds a UserAgentProvider from every registered LibraryVersionBase entry and a
 * lazily created shared LibraryRegistry, and any other kind defers to TransportRegistrar. The
 * static helpers keep no state, though several append to a caller's StringBuilder and change it in
 * place.
 */
package app.useragent;

import android.net.Uri;
import android.view.View;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.v4_2;
import com.facebook.internal.s_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.datatransport.TransportRegistrar;
import com.mbridge.msdk.foundation.tools.o0_2;
import com.tradplus.ads.common.util.CustomLogUtils;
import com.tradplus.ads.mgr.autoload.AutoLoadManager;
import com.vungle.ads.internal.ui.AdActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

import androidx.media3.extractor.Extractor;

import androidx.media3.common.util.ListenerSet;

import java.util.function.Function;

public final class StringUtils implements
        ComponentFactory,
        Function,
        com.facebook.internal.e_2.a_2,
        OnApplyWindowInsetsListener,
        ListenerSet.Event,
        OnFailureListener {
    public final int kind;

    public StringUtils(int kind) {
        this.kind = kind;
    }

    /**
     * Both event arguments are ignored, and the instance only records kind 14, which invoke
     * handles the same as any other kind.
     */
    public StringUtils(AnalyticsListener.EventTime eventInfo, long value) {
        this.kind = 14;
    }

    public StringUtils(AnalyticsListener.EventTime eventInfo, Object first, Object second, int kind) {
        this.kind = kind;
    }

    public static String concatStrings(String s1, String s2) {
        return s1 + s2;
    }

    public static HashMap singletonMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    public static void reportEvent(String eventName, String s) {
        com.anythink.core.common.t.e_2.a(eventName, s, com.anythink.core.common.d.t_2.b().r());
    }

    /**
     * Appends in the order str, i, str2, i2, str3, so (3, 4, "w=", "x", ";") yields "w=3x4;", and
     * the builder is returned unfinished so callers can keep appending.
     */
    public static StringBuilder buildStringFromParts(int i, int i2, String str, String str2, String str3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        sb.append(i2);
        sb.append(str3);
        return sb;
    }

    /**
     * The prefix comes first and the Uri follows in its string form, so a null Uri appends the
     * text null.
     */
    public static String appendUri(Uri uri, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(uri);
        return sb.toString();
    }

    /**
     * The tag and message are joined with no separator, and str2 goes to o0_2.a as its first
     * argument next to the joined text.
     */
    public static void logMessage(String logTag, String message, String str2) {
        StringBuilder sb = new StringBuilder(logTag);
        sb.append(message);
        o0_2.a(str2, sb.toString());
    }

    /**
     * Changes the caller's builder in place; a builder holding "ok=" with true and ',' returns
     * "ok=true,".
     */
    public static String appendBoolAndChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntAndBuild(int i, String str, StringBuilder sb) {
        sb.append(str);
        sb.append(i);
        return sb.toString();
    }

    /**
     * Counts from the end starting at one: index 1 gives the last element and index size gives the
     * first, while index 0 or anything above size makes list.get throw IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int index, ArrayList list) {
        return list.get(list.size() - index);
    }

    public static AutoLoadManager logAndGetAutoLoadManager(StringBuilder stringBuilder, String str, String str2, CustomLogUtils customLogUtils, CustomLogUtils.TradPlusLog tradPlusLog) {
        stringBuilder.append(str);
        stringBuilder.append(str2);
        customLogUtils.log(tradPlusLog, stringBuilder.toString());
        return AutoLoadManager.getInstance();
    }

    /**
     * Integer division truncates before the multiply, so (7, 2, 3, 1) gives 3 * 3 + 1 = 10, and an
     * i2 of zero throws ArithmeticException.
     */
    public static int combineInts(int i, int i2, int i3, int i4) {
        return (i / i2) * i3 + i4;
    }

    /**
     * int arithmetic wraps on overflow, so the result can be negative, and a null str throws
     * NullPointerException.
     */
    public static int hashStringScaled(int i, int i2, String str) {
        return (str.hashCode() + i) * i2;
    }

    public static int hashLongScaled(int i, int i2, long j) {
        return (Long.hashCode(j) + i) * i2;
    }

    /**
     * Returns the FLAC extractor's int-argument constructor only when FlacLibrary.isAvailable
     * reports true. Boolean.TRUE.equals treats a false or null result as unavailable, so those
     * cases return null, and a missing class reaches the caller as ClassNotFoundException.
     */
    public final Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", null).invoke(null, null))) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
        }
        return null;
    }

    @Override
    public Object apply(Object o) {
        int kind = this.kind;
        v4_2 ad = (v4_2) o;
        // Kind 6 goes to b_2.G and every other kind goes to AppLovinNativeAdImpl.u; the argument
        // must be a v4_2 or the cast throws ClassCastException.
        switch (kind) {
            case 6:
                return com.applovin.impl.sdk.ad.b_2.G(ad);
            default:
                return AppLovinNativeAdImpl.u(ad);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return AdActivity.a(view, insets);
    }

    @Override
    public Object create(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                Set libraryVersions = container.setOf(Qualified.unqualified(LibraryVersionBase.class));
                // lazily create the shared registry (double-checked locking)
                LibraryRegistry libraryRegistry = LibraryRegistry.instance;
                if (libraryRegistry == null) {
                    synchronized (LibraryRegistry.class) {
                        // Reading the instance again under the lock stops two threads that both
                        // saw null from each creating a registry.
                        libraryRegistry = LibraryRegistry.instance;
                        if (libraryRegistry == null) {
                            LibraryRegistry newRegistry = new LibraryRegistry();
                            LibraryRegistry.instance = newRegistry;
                            libraryRegistry = newRegistry;
                        }
                    }
                }
                return new UserAgentProvider(libraryVersions, libraryRegistry);
            default:
                return TransportRegistrar.a(container);
        }
    }

    @Override
    public void f(boolean z) {
        // Nothing runs on false. Once CrashGuard has recorded FeatureTask as failed, the task is
        // skipped for good.
        // Facebook SDK's own feature callback merged here by the shrinker; the SDK is a stand-in
        // that never calls it, and its task and crash shield are not in the build.
        throw new UnsupportedOperationException("Facebook SDK feature callback");
        /*
        if (z) {
            FeatureTask instance = FeatureTask.INSTANCE;
            if (!CrashGuard.failedClasses.contains(FeatureTask.class)) {
                try {
                    s_2.z(new y_2(1));
                } catch (Throwable e) {
                    // Errors go to CrashGuard instead of propagating to the caller.
                    CrashGuard.handleThrowable(FeatureTask.class, e);
                }
            }
        }
        */
    }

    @Override
    public void invoke(Object o) {
        int kind = this.kind;
        AnalyticsListener listener = (AnalyticsListener) o;
        // Each branch only calls getClass, which throws NullPointerException for a null listener
        // and otherwise has no effect, so kind makes no difference here.
        switch (kind) {
            case 14:
                listener.getClass();
                return;
            case 15:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // The message is read and discarded, and the failure is neither rethrown nor recorded.
        exc.getMessage();
    }
}
