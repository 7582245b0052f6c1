/*
 * Saves the TTS place option on user taps. It updates the shared TTSConfig, stores it whole as
 * JSON under the TTS config key and sets the shared boolean flag, without logging any analytics
 * event.
 */
package app.callback;

import android.widget.CompoundButton;

import app.logging.KvStore;

import com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity;
import com.obvavo.contact.elbelio.function.phone.model.TTSConfig;

import json.JsonUtils;

public final class TtsPlaceSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final TTSSettingActivity activity;

    public TtsPlaceSwitchListener(TTSSettingActivity tTSSettingActivity) {
        this.activity = tTSSettingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = TTSSettingActivity.DEFAULT_VALUE;
        // Only presses count; setChecked from code does not save.
        if (compoundButton.isPressed()) {
            this.activity.getConfig().setPlace(z);
            TTSConfig config = this.activity.getConfig();
            String jsonString = JsonUtils.gson().toJson(config);
            KvStore.INSTANCE.getClass();
            KvStore.putString("t8uTHHmJR0p0UrBk44W", jsonString);
            KvStore.putBoolean("5l9m6aeiA1m86GWNwzh9Kc", true);
        }
    }
}
