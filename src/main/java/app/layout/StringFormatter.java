/*
 * Bundles unrelated callback implementations and static helpers in one class, with the int type
 * choosing what f does. The static helpers build strings, maps, hashes and log lines, map event
 * codes to parameter names, and record an attribution source in KvStore. parse reads one JSON
 * object into a ThreadInfo. f, given an installed flag, uploads stored error reports, starts
 * ContactFragment or registers a callback, depending on type. No instance method keeps state
 * beyond type.
 */
package app.layout;

import android.util.JsonReader;
import android.widget.RelativeLayout;

import app.analytics.PlayerEventListener;
import app.component.ComponentFactory;
import app.component.LocalRingtoneViewModel;
import app.config.ConfigRef;
import app.container.ContainerExtractor;
import app.crash.Session;
import app.crashreport.ThreadInfo;
import app.events.AdBidManager;
import app.events.ContactFragment;
import app.extractor.BaseDialog;
import app.extractor.PermissionGrantCallback;
import app.function.Mapper;
import app.instrument.ThreadUtil;
import app.json.JsonParsing;
import app.listener.ListenerRegistry;
import app.listener.Receiver;
import app.logging.KvStore;
import app.media.ResourceTracker;
import app.player.PlayerState;
import app.registry.TypeHandler;
import app.settings.ActivityCallback2;
import app.shield.ErrorReporter;
import app.util.collections.AdHandler;

import com.applovin.impl.a3_2;
import com.applovin.impl.h8_2;
import com.applovin.impl.v4_2;
import com.facebook.appevents.p_2;
import com.facebook.internal.s_2;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.play_billing.zzby;
import com.google.firebase.abt.component.AbtRegistrar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringFormatter implements com.facebook.internal.e_2.a_2, Mapper, JsonParsing.ObjectParser,
        ListenerRegistry.Event, ConfigRef.Callback, Receiver,
        PermissionGrantCallback, ComponentFactory {
    /**
     * Selects the branch in f: 1 uploads error reports, 4 starts ContactFragment, and any other
     * value, including the 9 and 10 set by the player constructors, takes the default branch.
     */
    public final int type;

    public StringFormatter(int type) {
        this.type = type;
    }

    public StringFormatter(PlayerEventListener.EventInfo eventInfo, PlayerState state) {
        this.type = 9;
    }

    public StringFormatter(PlayerEventListener.EventInfo eventInfo, boolean flag) {
        this.type = 10;
    }

    /**
     * Maps codes 1 to 17 to parameter-name strings, e.g. 3 gives "event_name"; any other code
     * reaches throw null, which raises a NullPointerException.
     */
    public static String getParamName(int s) {
        switch (s) {
            case 1:
                return "value";
            case 2:
                return "event_time";
            case 3:
                return "event_name";
            case 4:
                return "content_ids";
            case 5:
                return "contents";
            case 6:
                return "content_type";
            case 7:
                return "description";
            case 8:
                return "level";
            case 9:
                return "max_rating_value";
            case 10:
                return "num_items";
            case 11:
                return "payment_info_available";
            case 12:
                return "registration_method";
            case 13:
                return "search_string";
            case 14:
                return "success";
            case 15:
                return "order_id";
            case 16:
                return "ad_type";
            case 17:
                return "currency";
            default:
                throw null;
        }
    }

    /**
     * Plain int addition, so a sum past Integer.MAX_VALUE wraps to a negative value.
     */
    public static int combineHash(int a, int b, int size) {
        return zzby.zzw(a) + b + size;
    }

    public static String concat2(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * Returns the whole builder contents, including anything it held before, and leaves the
     * builder extended: starting from "x" with "a", "b", "c", "d" the result is "xabcd".
     */
    public static String appendAll(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
        return sb.toString();
    }

    /**
     * Returns a fresh mutable HashMap holding one entry, so callers can add further entries to it.
     */
    public static HashMap singletonMap(Class key, TypeHandler value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * The caller's builder is changed: text is appended to it first, and the full builder contents
     * become the logged message.
     */
    public static void logMessage(int code, int level, String text, String tag, StringBuilder builder) {
        builder.append(text);
        sg.bigo.ads.common.t.a_2.a(code, level, tag, builder.toString());
    }

    /**
     * a is boxed and stored under k1b and b under k2b; if the two keys are equal, b overwrites a.
     */
    public static void putTwo(int a, HashMap keyA, String k1b, int b, String k2b) {
        keyA.put(k1b, a);
        keyA.put(k2b, b);
    }

    /**
     * The rule anchor is the hash of the suffix starting at startIndex, e.g. "abcdef" with 3 uses
     * "def".hashCode(); a startIndex past the string length throws
     * StringIndexOutOfBoundsException.
     */
    public static void addRuleHash(String sb, int startIndex, RelativeLayout.LayoutParams step2, int step1) {
        step2.addRule(step1, sb.substring(startIndex).hashCode());
    }

    /**
     * The message is ctx followed by tag, and String.valueOf turns a null tag into "null".
     */
    public static void logWarning(String tag, String ctx, String i_tag) {
        zzea.zzf(i_tag, ctx.concat(String.valueOf(tag)));
    }

    /**
     * Integer.hashCode(i) is i itself, so the result is (i + i2) * i3, e.g. (2, 3, 4) gives 20;
     * overflow wraps.
     */
    public static int combineHashes(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }

    public static void recordAttribution(Map attributionMap) {
        // A null or empty map stores nothing.
        if (attributionMap == null || attributionMap.isEmpty()) return;
        try {
            // The source is "organic" when af_status equals "organic", otherwise the media_source
            // value, which may be null and then stores nothing; e.g. af_status "Non-organic" with
            // media_source "x" gives "x".
            Object source = "organic";
            if (!"organic".equals(attributionMap.get("af_status"))) {
                source = attributionMap.get("media_source");
            }
            if (source != null) {
                KvStore kv = KvStore.INSTANCE;
                // Writes only while the stored value is empty and the new value is non-empty, so
                // the first recorded source is kept and later calls never replace it.
                if (KvStore.getStringOrEmpty("YfSJCwwBCyviBuEKZYJYmC").length() == 0) {
                    String sourceStr = source.toString();
                    if (sourceStr.length() > 0) {
                        KvStore.putString("YfSJCwwBCyviBuEKZYJYmC", sourceStr);
                    }
                }
            }
            Objects.toString(source);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases the resource held by a ResourceTracker.Entry; any other argument type throws
     * ClassCastException.
     */
    @Override
    public void accept(Object o) {
        ((ResourceTracker.Entry) o).resource.release();
    }

    @Override
    public Object apply(Object a) {
        return a3_2.h((v4_2) a);
    }

    /**
     * Reads one JSON object with the fields frames, name and importance, skipping unknown fields;
     * a repeated field keeps its last value.
     */
    @Override
    public Object parse(JsonReader reader) throws IOException {
        reader.beginObject();
        // Bit 0 records that importance was read, because the int default 0 cannot show whether
        // the field was absent.
        int flags = 0;
        List framesVal = null;
        String nameVal = null;
        int importanceVal = 0;
        while (reader.hasNext()) {
            String fieldName = reader.nextName();
            fieldName.getClass();
            switch (fieldName) {
                case "frames":
                    List ft = JsonParsing.parseList(reader, new h8_2(5));
                    if (ft == null) {
                        throw new NullPointerException("Null frames");
                    }
                    framesVal = ft;
                    break;
                case "name":
                    String s = reader.nextString();
                    if (s == null) {
                        throw new NullPointerException("Null name");
                    }
                    nameVal = s;
                    break;
                case "importance":
                    importanceVal = reader.nextInt();
                    flags |= 1;
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        // Every missing field is named before failing, e.g. missing name and frames put " name
        // frames" into the builder that goes into the IllegalStateException message.
        if (((flags & 1) == 0) || nameVal == null || framesVal == null) {
            StringBuilder sb = new StringBuilder();
            if (nameVal == null) {
                sb.append(" name");
            }
            if ((flags & 1) == 0) {
                sb.append(" importance");
            }
            if (framesVal == null) {
                sb.append(" frames");
            }
            throw new IllegalStateException(h8_2.i(sb, "Missing required properties:"));
        }
        return new ThreadInfo(importanceVal, nameVal, framesVal);
    }

    /**
     * Each call returns a new one-element array, so callers may keep or change it.
     */
    @Override
    public BaseDialog[] createExtractors() {
        return new BaseDialog[]{new ContainerExtractor()};
    }

    @Override
    public Object create(LocalRingtoneViewModel it) {
        return AbtRegistrar.a(it);
    }

    public boolean evaluate(int a, int b, int c, int d, int e) {
        return false;
    }

    /**
     * Every branch does nothing when installed is false.
     */
    @Override
    public void f(boolean installed) {
        switch (this.type) {
            case 1: {
                if (installed) {
                    com.facebook.e_2 fb = com.facebook.e_2.a;
                    // Report upload proceeds only when both static checks on this line pass;
                    // otherwise the branch returns without sending anything.
                    if (com.facebook.o_2.c() && !s_2.s()) {
                        File reportDir = ThreadUtil.getReportDirectory();
                        File[] errorFiles;
                        // A missing report directory gives an empty array, so an empty list is
                        // still sent below.
                        errorFiles = reportDir == null ? new File[0]
                                : reportDir.listFiles(new app.crash.ReportFileFilter());

                        ArrayList errorFileList = new ArrayList();

                        for (File f : errorFiles) {
                            Session session = new Session();
                            session.fileName = f.getName();

                            // The file is read by name only. optLong falls back to 0, so a present
                            // JSON object always sets a timestamp, and whether the file is kept
                            // depends on error_message being present; when json is null, neither
                            // field is set here.
                            JSONObject json = ThreadUtil.readJson(session.fileName);
                            if (json != null) {
                                session.timestamp = json.optLong("timestamp", 0L);
                                session.errorMessage = json.optString("error_message", null);
                            }

                            if (session.errorMessage != null && session.timestamp != null) {
                                errorFileList.add(session);
                            }
                        }

                        // Sorting comes before the cap, so the 1000 entries sent are the first in
                        // ItemComparator(1) order, while the upload callback receives the full
                        // list.
                        AdHandler.sortWith(errorFileList, new app.monitor.ItemComparator(1));

                        JSONArray errorArray = new JSONArray();
                        for (int i = 0; i < errorFileList.size() && i < 1000; i++) {
                            errorArray.put(errorFileList.get(i));
                        }

                        ThreadUtil.sendReports("error_reports", errorArray, new app.monitor.UploadCallback(errorFileList, 1));
                        return;
                    }
                }
                return;
            }
            case 4: {
                if (installed) {
                    ContactFragment cf = ContactFragment.INSTANCE;
                    // Skipped entirely when ErrorReporter has disabled ContactFragment; a failure
                    // in the calls below is reported against that class rather than thrown.
                    if (ErrorReporter.disabledClasses.contains(ContactFragment.class)) return;
                    try {
                        if (!ActivityCallback2.isEnabled()) {
                            AdBidManager.runFallback();
                        } else {
                            // The enabled flag is set before initialize is called; when
                            // ActivityCallback2 is not enabled, the fallback in AdBidManager runs
                            // instead.
                            ContactFragment.enabled.set(true);
                            ContactFragment.initialize();
                        }
                    } catch (Throwable e) {
                        ErrorReporter.handle(ContactFragment.class, e);
                    }
                    return;
                }
                return;
            }
            // Handles every type other than 1 and 4; a new o_2 is added to i_2.f before i_2.d() is
            // called, and failures are reported against p_2 unless that class is disabled.
            default: {
                com.facebook.e_2 e = com.facebook.e_2.a;
                if (installed) {
                    int flag = p_2.a;
                    if (!ErrorReporter.disabledClasses.contains(p_2.class)) {
                        try {
                            com.facebook.appevents.o_2 callback = new com.facebook.appevents.o_2();
                            com.facebook.internal.i_2.f.add(callback);
                            com.facebook.internal.i_2.d();
                        } catch (Throwable th) {
                            ErrorReporter.handle(p_2.class, th);
                        }
                    }
                }
            }
        }
    }

    /**
     * Both branches only call getClass, so a null argument throws NullPointerException and any
     * non-PlayerEventListener argument throws ClassCastException.
     */
    @Override
    public void invoke(Object o) {
        int t = this.type;
        PlayerEventListener builder = (PlayerEventListener) o;
        switch (t) {
            case 9: {
                builder.getClass();
                break;
            }
            default: {
                builder.getClass();
            }
        }
    }
}
