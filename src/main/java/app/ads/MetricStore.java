package app.ads;

import com.obvavo.contact.elbelio.MyApp;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;


public final class MetricStore {
    public static final HashMap<String, PriceFloorTable> cache = new HashMap();
    /** The same map, under the name the load listeners read it by. */
    public static final HashMap<String, PriceFloorTable> values = cache;

    public static void save(String str, PriceFloorTable priceFloorTable) {
        if (MyApp.getContext() != null) {
            String key = "" + str;
            String json = GsonHolder.GSON.toJson(priceFloorTable);
            MmkvStore.putString(key, json);
        }
    }

    public static PriceFloorTable get(String str) {
        PriceFloorTable priceFloorTable;
        if (cache.containsKey(str)) {
            priceFloorTable = cache.get(str);
        } else {
            priceFloorTable = new PriceFloorTable(str);
            cache.put(str, priceFloorTable);
        }
        return priceFloorTable;
    }

    public static void addValue(double d, @NotNull String str) {
        try {
            PriceFloorTable priceFloorTable = get(str);
            if (priceFloorTable != null) {
                priceFloorTable.addWin(d);
                save(str, priceFloorTable);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setValue(double d, @NotNull String str) {
        try {
            PriceFloorTable priceFloorTable = get(str);
            if (priceFloorTable != null) {
                priceFloorTable.addLoss(d);
                save(str, priceFloorTable);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void setMaxValue(double d, @NotNull String str) {
        try {
            PriceFloorTable priceFloorTable = get(str);
            if (priceFloorTable != null) {
                priceFloorTable.addImpression(d);
                save(str, priceFloorTable);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void load(@NotNull String str) {
        PriceFloorTable priceFloorTable = null;
        if (MyApp.getContext() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("");
            stringBuilder.append(str);
            String stored = MmkvStore.getString(stringBuilder.toString());
            String str2 = stored == null ? "" : stored;
            priceFloorTable = GsonHolder.GSON.fromJson(str2, PriceFloorTable.class);
        }
        if (priceFloorTable != null) {
            cache.put(str, priceFloorTable);
        }
    }
}
