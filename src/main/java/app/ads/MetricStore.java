/*
 * Keeps one price floor table per ad unit in memory and mirrors it as Gson JSON in MMKV under the
 * ad unit id. Each recorder fetches or creates the table, adds a win, loss or impression price,
 * then writes the whole table back. load pulls a stored copy into the cache; if a recorder runs
 * first for that unit, get creates a fresh table and its save replaces the stored one.
 */
package app.ads;

import com.obvavo.contact.elbelio.MyApp;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;


public final class MetricStore {
    /**
     * Entries are added by get and replaced by load; nothing here removes one.
     */
    public static final HashMap<String, PriceFloorTable> cache = new HashMap();
    /** The same map, under the name the load listeners read it by. */
    public static final HashMap<String, PriceFloorTable> values = cache;

    /**
     * The key is the ad unit id unchanged; with no app context the write is skipped and the table
     * lives only in memory.
     */
    public static void save(String adUnitId, PriceFloorTable priceFloorTable) {
        if (MyApp.getContext() != null) {
            String key = "" + adUnitId;
            String json = GsonHolder.GSON.toJson(priceFloorTable);
            MmkvStore.putString(key, json);
        }
    }

    public static PriceFloorTable get(String adUnitId) {
        PriceFloorTable priceFloorTable;
        if (cache.containsKey(adUnitId)) {
            priceFloorTable = cache.get(adUnitId);
        } else {
            priceFloorTable = new PriceFloorTable(adUnitId);
            cache.put(adUnitId, priceFloorTable);
        }
        return priceFloorTable;
    }

    /**
     * Records a win; errors are printed, not thrown, so a failed save leaves the in-memory change
     * in place.
     */
    public static void addValue(double price, @NotNull String adUnitId) {
        try {
            PriceFloorTable priceFloorTable = get(adUnitId);
            if (priceFloorTable != null) {
                priceFloorTable.addWin(price);
                save(adUnitId, priceFloorTable);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setValue(double price, @NotNull String adUnitId) {
        try {
            PriceFloorTable priceFloorTable = get(adUnitId);
            if (priceFloorTable != null) {
                priceFloorTable.addLoss(price);
                save(adUnitId, priceFloorTable);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setMaxValue(double price, @NotNull String adUnitId) {
        try {
            PriceFloorTable priceFloorTable = get(adUnitId);
            if (priceFloorTable != null) {
                priceFloorTable.addImpression(price);
                save(adUnitId, priceFloorTable);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void load(@NotNull String adUnitId) {
        PriceFloorTable priceFloorTable = null;
        if (MyApp.getContext() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(adUnitId);
            String stored = MmkvStore.getString(stringBuilder.toString());
            String json = stored == null ? "" : stored;
            // Gson yields null for the empty string used when nothing is stored, so the cached
            // table is kept; malformed JSON throws to the caller.
            priceFloorTable = GsonHolder.GSON.fromJson(json, PriceFloorTable.class);
        }
        if (priceFloorTable != null) {
            cache.put(adUnitId, priceFloorTable);
        }
    }
}
