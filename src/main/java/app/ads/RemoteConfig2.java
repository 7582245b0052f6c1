/*
 * Holds a fixed priority map over four ad platforms and 77 string settings that start empty and
 * are filled once from a Base64-encoded JSON array. init guards that single run with an
 * AtomicBoolean, decodes and parses the array, and hands the strings to applyConfig. applyConfig
 * assigns element N to configItemN through getConfigString, so a short array leaves the remaining
 * items empty.
 */
package app.ads;

import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import android.util.Base64;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

public final class RemoteConfig2 {

    /**
     * Declared as Object; the priorities field exposes the same map with its key and value types.
     */
    public static final Object platformPriorities;

    static {
        // All four platforms get the value 1, so they share the same priority value.
        Pair[] pairs = new Pair[4];
        pairs[0] = new Pair<>(AdPlatform.PLATFORM_ADMOB, 1);
        pairs[1] = new Pair<>(AdPlatform.PLATFORM_META, 1);
        pairs[2] = new Pair<>(AdPlatform.PLATFORM_TRADPLUS, 1);
        pairs[3] = new Pair<>(AdPlatform.PLATFORM_TOPON, 1);
        // mapOf keeps insertion order and returns a read-only map.
        platformPriorities = MapsKt.mapOf(pairs);
    }

    /** {@link #platformPriorities} as ConfigManager reads it: priority by platform. */
    @SuppressWarnings("unchecked")
    public static final java.util.Map<AdPlatform, Integer> priorities =
            (java.util.Map<AdPlatform, Integer>) platformPriorities;

    /**
     * Each configItemN holds element N of the decoded array. All of them stay "" until init
     * succeeds, and any N at or beyond the array length stays "" afterwards; for example, an array
     * of 3 fills only configItem0 to configItem2.
     */
    @NotNull
    public static String configItem0 = "";

    @NotNull
    public static String configItem1 = "";

    /**
     * These are public, non-final statics, so code elsewhere can overwrite them after init.
     */
    @NotNull
    public static String configItem2 = "";

    @NotNull
    public static String configItem3 = "";

    @NotNull
    public static String configItem4 = "";

    @NotNull
    public static String configItem5 = "";

    @NotNull
    public static String configItem6 = "";

    @NotNull
    public static String configItem7 = "";

    @NotNull
    public static String configItem8 = "";

    @NotNull
    public static String configItem9 = "";

    @NotNull
    public static String configItem10 = "";

    @NotNull
    public static String configItem11 = "";

    @NotNull
    public static String configItem12 = "";

    @NotNull
    public static String configItem13 = "";

    @NotNull
    public static String configItem14 = "";

    @NotNull
    public static String configItem15 = "";

    @NotNull
    public static String configItem16 = "";

    @NotNull
    public static String configItem17 = "";

    @NotNull
    public static String configItem18 = "";

    @NotNull
    public static String configItem19 = "";

    @NotNull
    public static String configItem20 = "";

    @NotNull
    public static String configItem21 = "";

    @NotNull
    public static String configItem22 = "";

    @NotNull
    public static String configItem23 = "";

    @NotNull
    public static String configItem24 = "";

    @NotNull
    public static String configItem25 = "";

    @NotNull
    public static String configItem26 = "";

    @NotNull
    public static String configItem27 = "";

    @NotNull
    public static String configItem28 = "";

    @NotNull
    public static String configItem29 = "";

    @NotNull
    public static String configItem30 = "";

    @NotNull
    public static String configItem31 = "";

    @NotNull
    public static String configItem32 = "";

    @NotNull
    public static String configItem33 = "";

    @NotNull
    public static String configItem34 = "";

    @NotNull
    public static String configItem35 = "";

    @NotNull
    public static String configItem36 = "";

    @NotNull
    public static String configItem37 = "";

    @NotNull
    public static String configItem38 = "";

    @NotNull
    public static String configItem39 = "";

    @NotNull
    public static String configItem40 = "";

    @NotNull
    public static String configItem41 = "";

    @NotNull
    public static String configItem42 = "";

    @NotNull
    public static String configItem43 = "";

    @NotNull
    public static String configItem44 = "";

    @NotNull
    public static String configItem45 = "";

    @NotNull
    public static String configItem46 = "";

    @NotNull
    public static String configItem47 = "";

    @NotNull
    public static String configItem48 = "";

    @NotNull
    public static String configItem49 = "";

    @NotNull
    public static String configItem50 = "";

    @NotNull
    public static String configItem51 = "";

    @NotNull
    public static String configItem52 = "";

    @NotNull
    public static String configItem53 = "";

    @NotNull
    public static String configItem54 = "";

    @NotNull
    public static String configItem55 = "";

    @NotNull
    public static String configItem56 = "";

    @NotNull
    public static String configItem57 = "";

    @NotNull
    public static String configItem58 = "";

    @NotNull
    public static String configItem59 = "";

    @NotNull
    public static String configItem60 = "";

    @NotNull
    public static String configItem61 = "";

    @NotNull
    public static String configItem62 = "";

    @NotNull
    public static String configItem63 = "";

    @NotNull
    public static String configItem64 = "";

    @NotNull
    public static String configItem65 = "";

    @NotNull
    public static String configItem66 = "";

    @NotNull
    public static String configItem67 = "";

    @NotNull
    public static String configItem68 = "";

    @NotNull
    public static String configItem69 = "";

    @NotNull
    public static String configItem70 = "";

    @NotNull
    public static String configItem71 = "";

    @NotNull
    public static String configItem72 = "";

    @NotNull
    public static String configItem73 = "";

    @NotNull
    public static String configItem74 = "";

    @NotNull
    public static String configItem75 = "";

    /**
     * configItem76 is the last slot; init reads elements from index 77 on, but they are never
     * stored.
     */
    @NotNull
    public static String configItem76 = "";

    /**
     * Set by the first init call whatever its input, so no later call re-parses, even when the
     * first call had a blank string or bad data.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * getOrNull returns null for any index outside the array, including negative ones, and that
     * null becomes "". For example, index 5 on a 3-element array gives "". A null element also
     * maps to "".
     */
    public static String getConfigString(int i, String[] array) {
        String item = (String) ArraysKt.getOrNull(array, i);
        return item == null ? "" : item;
    }

    // Runs once; decodes a Base64 JSON array of strings into the config items.
    public static void init(String base64) {
        // getAndSet makes the check and the flag set one atomic step, so two threads calling at
        // once cannot both go on.
        if (initialized.getAndSet(true)) {
            return;
        }
        // A blank input returns without touching the items, which keep their current values.
        if (StringsKt.isBlank(base64)) {
            return;
        }
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // Base64 flag 0 is DEFAULT; the decoded bytes are read as UTF-8 JSON text.
            JSONArray jsonArray = new JSONArray(new String(Base64.decode(base64, 0), Charsets.UTF_8));
            int length = jsonArray.length();
            // items has exactly the parsed length, so an empty JSON array gives a zero-length
            // array and every field becomes "".
            String[] items = new String[length];
            for (int i = 0; i < length; i++) {
                // optString turns non-string elements such as numbers into their text form and
                // does not return null.
                items[i] = jsonArray.optString(i);
            }
            // applyConfig runs only after every element is parsed, so a parse failure leaves all
            // items unchanged.
            applyConfig(items);
            result = Unit.INSTANCE;
        } catch (Throwable error) {
            Result.Companion companion2 = Result.Companion;
            result = new Result.Failure(error);
        }
    }

    /**
     * Overwrites all 77 fields on each call, so a shorter array resets the trailing ones to "";
     * unlike init, it has no run-once guard.
     */
    public static void applyConfig(String[] items) {
        // Field N always takes index N; adding a field means adding both its declaration and a
        // line here with the next index.
        configItem0 = getConfigString(0, items);
        configItem1 = getConfigString(1, items);
        configItem2 = getConfigString(2, items);
        configItem3 = getConfigString(3, items);
        configItem4 = getConfigString(4, items);
        configItem5 = getConfigString(5, items);
        configItem6 = getConfigString(6, items);
        configItem7 = getConfigString(7, items);
        configItem8 = getConfigString(8, items);
        configItem9 = getConfigString(9, items);
        configItem10 = getConfigString(10, items);
        configItem11 = getConfigString(11, items);
        configItem12 = getConfigString(12, items);
        configItem13 = getConfigString(13, items);
        configItem14 = getConfigString(14, items);
        configItem15 = getConfigString(15, items);
        configItem16 = getConfigString(16, items);
        configItem17 = getConfigString(17, items);
        configItem18 = getConfigString(18, items);
        configItem19 = getConfigString(19, items);
        configItem20 = getConfigString(20, items);
        configItem21 = getConfigString(21, items);
        configItem22 = getConfigString(22, items);
        configItem23 = getConfigString(23, items);
        configItem24 = getConfigString(24, items);
        configItem25 = getConfigString(25, items);
        configItem26 = getConfigString(26, items);
        configItem27 = getConfigString(27, items);
        configItem28 = getConfigString(28, items);
        configItem29 = getConfigString(29, items);
        configItem30 = getConfigString(30, items);
        configItem31 = getConfigString(31, items);
        configItem32 = getConfigString(32, items);
        configItem33 = getConfigString(33, items);
        configItem34 = getConfigString(34, items);
        configItem35 = getConfigString(35, items);
        configItem36 = getConfigString(36, items);
        configItem37 = getConfigString(37, items);
        configItem38 = getConfigString(38, items);
        configItem39 = getConfigString(39, items);
        configItem40 = getConfigString(40, items);
        configItem41 = getConfigString(41, items);
        configItem42 = getConfigString(42, items);
        configItem43 = getConfigString(43, items);
        configItem44 = getConfigString(44, items);
        configItem45 = getConfigString(45, items);
        configItem46 = getConfigString(46, items);
        configItem47 = getConfigString(47, items);
        configItem48 = getConfigString(48, items);
        configItem49 = getConfigString(49, items);
        configItem50 = getConfigString(50, items);
        configItem51 = getConfigString(51, items);
        configItem52 = getConfigString(52, items);
        configItem53 = getConfigString(53, items);
        configItem54 = getConfigString(54, items);
        configItem55 = getConfigString(55, items);
        configItem56 = getConfigString(56, items);
        configItem57 = getConfigString(57, items);
        configItem58 = getConfigString(58, items);
        configItem59 = getConfigString(59, items);
        configItem60 = getConfigString(60, items);
        configItem61 = getConfigString(61, items);
        configItem62 = getConfigString(62, items);
        configItem63 = getConfigString(63, items);
        configItem64 = getConfigString(64, items);
        configItem65 = getConfigString(65, items);
        configItem66 = getConfigString(66, items);
        configItem67 = getConfigString(67, items);
        configItem68 = getConfigString(68, items);
        configItem69 = getConfigString(69, items);
        configItem70 = getConfigString(70, items);
        configItem71 = getConfigString(71, items);
        configItem72 = getConfigString(72, items);
        configItem73 = getConfigString(73, items);
        configItem74 = getConfigString(74, items);
        configItem75 = getConfigString(75, items);
        configItem76 = getConfigString(76, items);
    }
}
