/*
 * Builds the "session" event JSON around a per-install session key that is created on first use
 * and kept in Prefs. The sr5d and n2ff arguments are each joined to that key. l1hn and vx8c appear
 * only when they are positive.
 */
package app.tracking2;

import android.text.TextUtils;

import app.config.ConfigStore;
import app.storage.Prefs;

import com.google.gson.JsonObject;

import java.util.UUID;

public final class SessionJsonBuilder {

    public static volatile long lastSessionStart = -1L;
    public static volatile long lastSessionEnd = -1L;

    public static JsonObject buildSessionJson(
            int ef9g, long sr5d, long l1hn, long n2ff, long vx8c) {
        JsonObject jobj = new JsonObject();
        try {
            String sessionKey = Prefs.getString("XjT8DEv6", null);
            // A key is generated only when none is stored. It is a random UUID, prefixed with the
            // user id and an underscore when one is known, then hashed with md5Hex, so later
            // sessions reuse it. For example, user id "u1" gives md5Hex("u1_<uuid>").
            if (TextUtils.isEmpty(sessionKey)) {
                String userId = ConfigStore.INSTANCE.getUserId();
                sessionKey = UUID.randomUUID().toString();
                if (!TextUtils.isEmpty(userId))
                    sessionKey = userId + "_" + sessionKey;
                sessionKey = NetworkUtil.md5Hex(sessionKey);
                Prefs.putString("XjT8DEv6", sessionKey);
                Settings2.INSTANCE.getClass();
            }
            jobj.addProperty("nanx", "session");
            jobj.addProperty("ef9g", ef9g);
            // Both ids take the form key_value_n3, so sr5d=5 gives "<key>_5_n3".
            jobj.addProperty("sr5d", sessionKey + "_" + sr5d + "_n3");
            jobj.addProperty("n2ff", sessionKey + "_" + n2ff + "_n3");
            if (l1hn > 0)
                jobj.addProperty("l1hn", l1hn);
            if (vx8c > 0)
                jobj.addProperty("vx8c", vx8c);
        } catch (Exception e) {
            // On any failure the partly filled object is still returned, so a caller can receive
            // JSON without the session fields.
            e.printStackTrace();
        }
        return jobj;
    }
}
