/*
 * Saves the TTS answer option when the user taps its switch. It updates the activity's shared
 * TTSConfig, writes the whole object as JSON under the TTS config key and sets a separate boolean
 * flag to true. Turning the switch off also logs an analytics event; turning it on logs nothing
 * here.
 */
package app.callback;

import android.widget.CompoundButton;

import analytics.AnalyticsLogger;

import app.logging.KvStore;

import com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity;
import com.obvavo.contact.elbelio.function.phone.model.TTSConfig;

import json.JsonUtils;

public final class TtsAnswerSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final TTSSettingActivity activity;

    public TtsAnswerSwitchListener(TTSSettingActivity tTSSettingActivity) {
        this.activity = tTSSettingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = TTSSettingActivity.DEFAULT_VALUE;
        if (compoundButton.isPressed()) {
            if (!z) {
                AnalyticsLogger.logEvent("calleran_setting_ah_off");
            }
            this.activity.getConfig().setAnswer(z);
            TTSConfig config = this.activity.getConfig();
            String jsonString = JsonUtils.gson().toJson(config);
            KvStore.INSTANCE.getClass();
            KvStore.putString("t8uTHHmJR0p0UrBk44W", jsonString);
            // The flag is set to true on every pressed change, on or off, and is never cleared
            // here.
            KvStore.putBoolean("5l9m6aeiA1m86GWNwzh9Kc", true);
        }
    }
}
