// Stand-in for a shrinker-merged helper placed in Gson's internal package (no artifact has it): a(code, value) queues a tracking event with the value as its payload; instances are plain marker objects.
package com.google.gson.internal;

import app.tracking2.Tracker;
import app.upload.UploadManager;

public final class c_2 {
    public static void a(String code, String value) {
        UploadManager.INSTANCE.submitEvent(code, Tracker.createPayload(value), 0L, false);
    }
}
