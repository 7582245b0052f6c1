package app.ads;

import com.google.gson.Gson;

/**
 * The one Gson the ad code reads and writes its stored config, bid cache and price tables with.
 */
public final class GsonHolder {
    public static final Gson GSON = new Gson();

    private GsonHolder() {
    }
}
