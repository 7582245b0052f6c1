/*
 * Callback object whose final int n, set by the constructors, picks which branch runs in the
 * interface methods, so one class serves as mapper, extractor factory, listener action and filter.
 * apply and createExtractors switch on n, invoke casts its target to a playback listener, and f
 * loads filter rules behind CrashShield. The static helpers share no state and only build strings,
 * style spans, look up views or do integer arithmetic.
 */
package android.support.v4.media;

import analytics.PlaybackListener;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;
import com.anythink.basead.ui.component.emdcardimprove.RedPacketPage;
import com.anythink.core.api.ATGDPRConsentDismissListener;
import com.anythink.core.common.u.q_2;
import com.applovin.impl.q2_2;
import com.applovin.impl.v4_2;
import com.facebook.internal.e_2;
import com.tradplus.ads.common.serialization.parser.JSONLexerBase;
import com.vungle.ads.internal.util.FileUtility;

import config.ConfigRef;

import contact.ContactFragment;

import container.ContainerParser;

import extractor.PermissionGrantCallback;
import extractor.StreamParser;

import filters.FilterConfig;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import playback.AdBidManager;
import playback.MediaItemFactory;

import safety.CrashShield;

import tags.FrameFilter;

import transform.Mapper;

import transport.SimpleStreamParser;

import util.ListenerList;

public final class a_2 implements Mapper, e_2.a_2, FileUtility.ObjectInputStreamProvider, ListenerList.Action, ListenerList.IterationCallback, ConfigRef.ErrorCallback, PermissionGrantCallback, ATGDPRConsentDismissListener, FrameFilter {

    private final void m(ATGDPRConsentDismissListener.ConsentDismissInfo info) {
    }

    @Override
    public final Object apply(Object input) {
        // Kind 3 maps through q2_2.y and every other kind through b_2.y; an input that is not a
        // v4_2 throws ClassCastException.
        switch(this.n) {
            case 3:
                return q2_2.y(((v4_2)input));
            default:
                return com.applovin.impl.sdk.ad.b_2.y(((v4_2)input));
        }
    }

    @Override
    public final void b(Exception error) {
    }

    public final int c(Object codecInfo) {
        // Yields 1 when the codec name starts with the literal prefix and 0 otherwise; the
        // argument must be a MediaCodecInfo.
        return ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo)codecInfo).name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public final StreamParser[] createExtractors() {
        // Kind 15 gives a container parser with default options and flag 0x10, any other kind a
        // plain parser; each call allocates a new array and parser, so no parser instance is
        // shared between calls.
        switch(this.n) {
            case 15:
                return new StreamParser[]{new ContainerParser(ContactFragment.Options.DEFAULT, 0x10)};
            default:
                return new StreamParser[]{new SimpleStreamParser()};
        }
    }

    @Override
    public final void d(Object target, AdBidManager manager) {
        PlaybackListener listener = (PlaybackListener)target;
    }

    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // && binds tighter than ||, so the first match is ids 67, 79, 77 with the fourth 77 or
        // version 2. For example, (2, 67, 79, 77, 0) matches through the version, while (3, 67,
        // 79, 77, 0) falls to the second pattern (77, 76, 76 with the fourth 84 or version 2) and
        // returns false.
        if(id0 != 67 || id1 != 79 || id2 != 77 || id3 != 77 && majorVersion != 2) {
            return id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
        }
        return true;
    }

    @Override
    public final void f(boolean enabled) {
        if(enabled) {
            FilterConfig filterConfig = FilterConfig.INSTANCE;
            // Skipped entirely while FilterConfig is listed in CrashShield.disabledClasses.
            if(!CrashShield.disabledClasses.contains(FilterConfig.class)) {
                try {
                    FilterConfig.INSTANCE.load();
                    // Filtering stays on only if loading left at least one primary or secondary
                    // rule.
                    FilterConfig.enabled = !FilterConfig.primaryRules.isEmpty() || !FilterConfig.secondaryRules.isEmpty();
                }
                catch(Throwable e) {
                    // Any Throwable from loading goes to CrashShield.handle instead of the caller,
                    // and the enabled flag keeps its earlier value.
                    CrashShield.handle(FilterConfig.class, e);
                }
            }
        }
    }

    @Override
    public final void invoke(Object target) {
        int kind = this.n;
        PlaybackListener listener = (PlaybackListener)target;
        // Every branch only casts and calls getClass, so null raises NullPointerException and a
        // non-listener raises ClassCastException.
        switch(kind) {
            case 9:
                listener.getClass();
                return;
            case 11:
                listener.getClass();
                return;
            default:
                listener.getClass();
                return;
        }
    }

    @Override
    public final void onDismiss(ATGDPRConsentDismissListener.ConsentDismissInfo info) {
        switch(this.n) {
            case 18:
                int flag = MineCardInfoActivity.DEFAULT_FLAG;
                return;
            default:
                return;
        }
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream stream) throws IOException {
        return FileUtility.a(stream);
    }

    public a_2(PlaybackListener.EventInfo eventInfo, Object value, int kind) {
        n = kind;
    }

    public a_2(PlaybackListener.EventInfo eventInfo, MediaItemFactory factory, int kind) {
        // The kind argument is ignored; n is always 9 here.
        n = 9;
    }

    public a_2(int kind) {
        n = kind;
    }

    public static char e(int start, int offset, int index, JSONLexerBase lexer) {
        return lexer.charAt(start + offset + index);
    }

    public static int g(int value, int multiplier, int divisor, int offset) {
        // Multiplies before dividing, with truncation: g(7, 3, 2, 1) is 21 / 2 = 10, plus 1 gives
        // 11; a product above Integer.MAX_VALUE wraps before the division.
        return value * multiplier / divisor + offset;
    }

    public static View h(RedPacketPage page, String name, String type) {
        return page.findViewById(q_2.a(page.getContext(), name, type));
    }

    public static StringBuilder i(int value, String prefix, String suffix) {
        // The builder is returned unfinished so the caller can keep appending.
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder j(Throwable error, com.mbridge.msdk.video.bt.component.a_2 component, Object target, String prefix) {
        // The message, which getMessage may return as null, reaches the component before the new
        // builder is made.
        component.a(target, error.getMessage());
        return new StringBuilder(prefix);
    }

    public static void k(int style, SpannableStringBuilder builder, int start, int end, int flags) {
        builder.setSpan(new StyleSpan(style), start, end, flags);
    }

    public static void l(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    /**
     * Selects the branch in apply, createExtractors, invoke and onDismiss.
     */
    public final int n;
}
