/*
 * Takes two strings as start and end times and switches the flashlight config to time type 3 with
 * those bounds. It saves the whole config as JSON under the shared key, refreshes the screen's
 * time selection and logs an event. The config is fully updated and saved before the refresh is
 * called.
 */
package app.callback;

import analytics.AnalyticsLogger;

import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity;
import com.obvavo.contact.elbelio.function.phone.model.FlashlightConfig;

import app.logging.KvStore;

import json.JsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlashlightTimeRangeSaveFunction implements Function2 {

    public final FlashlightSettingActivity activity;

    public FlashlightTimeRangeSaveFunction(FlashlightSettingActivity flashlightSettingActivity) {
        this.activity = flashlightSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are cast to String without checks and stored as given. There is no
        // parsing, and no check that start comes before end.
        String start = (String) obj;
        String end = (String) obj2;
        int i = FlashlightSettingActivity.defaultValue;
        this.activity.getConfig().setTimeType(3);
        this.activity.getConfig().setTimeStart(start);
        this.activity.getConfig().setTimeEnd(end);
        FlashlightConfig config = this.activity.getConfig();
        String jsonString = JsonUtils.gson().toJson(config);
        KvStore.INSTANCE.getClass();
        KvStore.putString("QRoC4baYlK6jj4TMu", jsonString);
        this.activity.updateTimeSelection();
        AnalyticsLogger.logEvent("callfash_notwholeday_count");
        return Unit.INSTANCE;
    }
}
