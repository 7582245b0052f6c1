/*
 * Parses a JSON string into a map from each key of a nested object to a BidResponse holding a
 * source string and an optional JSON array. The nested object is stored as a JSON string under a
 * key from RemoteConfig2 and is parsed a second time. Each entry's array is also a string and is
 * parsed separately. Returns null on empty input, on malformed outer JSON, or when no entry
 * parses.
 */
package app.ads;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigParser extends CacheRecord {
    public ConcurrentHashMap entries;

    public static ConfigParser parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            JSONObject root = new JSONObject(str);
            String jsonItems = root.optString(RemoteConfig2.configItem64);
            if (TextUtils.isEmpty(jsonItems)) {
                return null;
            }
            ConcurrentHashMap map = new ConcurrentHashMap<>();
            JSONObject sourcesObj = new JSONObject(jsonItems);
            Iterator<String> keys = sourcesObj.keys();
            while (keys.hasNext()) {
                // Failures are caught per entry, so one malformed array skips only that key while
                // the rest are kept.
                try {
                    String key = keys.next();
                    JSONObject sourceObj = sourcesObj.optJSONObject(key);
                    if (sourceObj != null) {
                        String uiItemsStr;
                        BidResponse response = new BidResponse();
                        // optString yields an empty string when the key is absent, so a missing
                        // source gives an empty string rather than a parse failure.
                        response.source = sourceObj.optString(RemoteConfig2.configItem65);
                        uiItemsStr = sourceObj.optString(RemoteConfig2.configItem66);
                        if (!TextUtils.isEmpty(uiItemsStr)) {
                            response.items = new JSONArray(uiItemsStr);
                        }
                        map.put(key, response);
                    }
                } catch (Exception ignored) {
                }
            }
            // An object with no usable entries yields null, not an empty parser.
            if (map.isEmpty()) {
                return null;
            }
            ConfigParser result = new ConfigParser();
            result.entries = map;
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final String toString() {
        return "";
    }
}
