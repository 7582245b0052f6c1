/*
 * Builds one event object on the upload executor and hands it to UploadManager.onUploadResult,
 * which stores it as a row and decides on the next upload. The object gets a marker member chosen
 * by usePrimaryPath, the tag when non-empty, the payload's members, then
 * EventSource.addCommonFields with the event time. If building throws, the trace is printed and
 * the event is dropped.
 */
package app.upload;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import app.tracking2.EventSource;

public final class PayloadSubmitTask implements Runnable {

    public final UploadManager owner;
    public final boolean usePrimaryPath;
    public final String tag;
    public final JsonObject payload;
    public final long eventTime;

    public PayloadSubmitTask(UploadManager uploadManager, boolean post, String str, JsonObject jsonObject, long timestamp) {
        this.owner = uploadManager;
        this.usePrimaryPath = post;
        this.tag = str;
        this.payload = jsonObject;
        this.eventTime = timestamp;
    }

    @Override
    public final void run() {
        String str = this.tag;
        long timestamp = this.eventTime;
        UploadManager uploadManager = this.owner;

        JsonObject object = null;
        // One of two fixed marker strings, picked by usePrimaryPath, goes under the first member.
        String value = (this.usePrimaryPath) ? "phfb" : "qiwp";

        try {
            object = new JsonObject();
            object.addProperty("nanx", value);

            if (!TextUtils.isEmpty(str)) {
                object.addProperty("srlu", str);
            }
            JsonObject payload = this.payload;
            if (payload != null) {
                // Copy every member except the timestamp, which is added below
                java.util.Map<String, JsonElement> map = payload.asMap();
                for (String key : map.keySet()) {
                    if (TextUtils.isEmpty(key) || "timestamp".equals(key)) continue;
                    JsonElement value2 = map.get(key);
                    if (value2 != null) object.add(key, value2);
                }
            }
            EventSource.addCommonFields(object, timestamp);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            object = null;
        }
        if (object != null) {
            // The event argument is null, so onUploadResult stores the row with internal id 0 and
            // no event id.
            uploadManager.onUploadResult(object, null);
        }
    }

}
