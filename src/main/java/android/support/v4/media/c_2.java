/*
 * Callback object whose int n picks the branch only in invoke. Its other interface methods each
 * have one fixed behavior: mapping through q2_2.w, forwarding source events, building a transport
 * parser, or logging a settings failure. f switches on trigger registration behind CrashShield,
 * and the static helpers are stateless formatters, lookups and arithmetic.
 */
package android.support.v4.media;

import analytics.PlaybackListener;

import android.util.Log;
import android.view.View;

import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView;
import com.anythink.core.common.d.t_2;
import com.anythink.core.common.u.q_2;
import com.anythink.expressad.foundation.h.v_2;
import com.applovin.impl.q2_2;
import com.applovin.impl.v4_2;
import com.facebook.internal.e_2;
import com.google.android.gms.internal.ads.zzgym;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.mbridge.msdk.foundation.tools.o0_2;
import com.tradplus.ads.common.serialization.asm.MethodWriter;

import components.DependencySource;
import components.InstanceFactory;

import contact.ContactFragment;

import events.EventSource;

import extractor.PermissionGrantCallback;
import extractor.StreamParser;

import loading.LoadDetails;
import loading.LoadRequest;

import reporting.ReportClient;

import safety.CrashShield;

import sandbox.TriggerRegistrar;

import transform.Mapper;

import transport.ReaderFactory;
import transport.TransportStreamParser;

import util.ListenerList;
import util.NumberUtil;
import util.TimeOffset;

public final class c_2 implements Mapper, e_2.a_2, ListenerList.Action, InstanceFactory, OnFailureListener, PermissionGrantCallback, EventSource.ListenerCall {

    public static boolean b(int code) {
        // Codes 1, 2 and 3 return false, and 4 and 5 return true; any other code throws
        // NullPointerException.
        if(code != 1 && code != 2 && code != 3) {
            if(code == 4) {
                return true;
            }
            if(code != 5) {
                throw null;
            }
            return true;
        }
        return false;
    }

    @Override
    public final Object apply(Object input) {
        // Maps the same way whatever n is; the input must be a v4_2.
        return q2_2.w(((v4_2)input));
    }

    @Override
    public final void c(EventSource.SourceListener listener, EventSource source) {
        listener.onSourceEvent(source);
    }

    public static int d(float value) {
        return v_2.b(t_2.b().g(), value);
    }

    @Override
    public final Object e(DependencySource container) {
        return FirebaseInstallationsRegistrar.a(container);
    }

    @Override
    public final void f(boolean enabled) {
        if(enabled) {
            TriggerRegistrar registrar = TriggerRegistrar.INSTANCE;
            // Skipped while TriggerRegistrar is listed in CrashShield.disabledClasses.
            if(!CrashShield.disabledClasses.contains(TriggerRegistrar.class)) {
                try {
                    // The flag is set before the client and URL are built, so if either of those
                    // throws, enabled stays true while triggerUrl keeps its earlier value.
                    TriggerRegistrar.enabled = true;
                    TriggerRegistrar.client = new ReportClient(com.facebook.e_2.a());
                    // The domain part comes from the static field n, read at each call.
                    TriggerRegistrar.triggerUrl = "https://www." + com.facebook.e_2.n + "/privacy_sandbox/mobile/register/trigger";
                }
                catch(Throwable e) {
                    CrashShield.handle(TriggerRegistrar.class, e);
                }
            }
        }
    }

    public static int g(int value, int first, int second) {
        return first + zzgym.zzD(value) + second;
    }

    public static View h(ThirdPartyBannerATView view, String name, String type) {
        return view.findViewById(q_2.a(view.getContext(), name, type));
    }

    public static String i(int first, int second, String prefix, String separator) {
        // Joins prefix, first, separator and second; for example (3, 4, "size ", "x") gives size
        // 3x4.
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String j(int value, String suffix, StringBuilder builder) {
        // Changes the caller's builder in place as well as returning its text.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder k(MethodWriter writer, int opcode, String owner, String name, String descriptor) {
        // The instruction is emitted first; the empty builder returned afterwards is unrelated to
        // it.
        writer.visitMethodInsn(opcode, owner, name, descriptor);
        return new StringBuilder();
    }

    public static void l(int first, int second, int third, int fourth, int fifth) {
        NumberUtil.process(first);
        NumberUtil.process(second);
        NumberUtil.process(third);
        NumberUtil.process(fourth);
        NumberUtil.process(fifth);
    }

    public static void m(String prefix, String tag, Throwable error) {
        // The error is appended through toString, so a null error shows as the text null.
        o0_2.b(tag, new StringBuilder(prefix).append(error).toString());
    }

    @Override
    public final StreamParser[] createExtractors() {
        // Each call builds a new transport parser with first argument 1, default options, a zero
        // time offset and a reader factory over an empty immutable list.
        return new StreamParser[]{new TransportStreamParser(1, ContactFragment.Options.DEFAULT, new TimeOffset(0L), new ReaderFactory(com.google.common.collect.ImmutableList.of()))};
    }

    @Override
    public final void invoke(Object target) {
        switch(this.n) {
            case 9:
                ((PlaybackListener)target).getClass();
                return;
            default:
                ((PlaybackListener)target).getClass();
        }
    }

    @Override
    public final void onFailure(Exception error) {
        // Failures are only logged at error level with the exception; nothing is retried or
        // rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", error);
    }

    public c_2(PlaybackListener.EventInfo eventInfo, int kind) {
        // n is fixed at 10 whatever kind is passed.
        n = 10;
    }

    public c_2(PlaybackListener.EventInfo eventInfo, LoadDetails details, LoadRequest request) {
        n = 9;
    }

    public c_2(int kind) {
        n = kind;
    }

    public final int n;
}
