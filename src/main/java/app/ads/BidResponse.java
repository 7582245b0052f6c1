/*
 * Holds a bid server response as a source name and its JSON item array.
 */
package app.ads;

import org.json.JSONArray;

// ── Bid server response ───────────────────────────────────────────────────────

public final class BidResponse {
    public String source;
    public JSONArray items;

    @Override
    public final String toString() {
        return "";
    }
}
