/*
 * Writes the AI-recognise choice back to storage when the user flips the switch: the activity's
 * TTSConfig takes the new value and is stored whole as JSON, with a boolean flag set beside it.
 */
package callback;

import android.widget.CompoundButton;

import app.logging.KvStore;

import com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity;
import com.obvavo.contact.elbelio.function.phone.model.TTSConfig;

import json.JsonUtils;

/**
 * Persists the AI-recognise option of the TTS config on user taps only, like the other TTS switches.
 */
public final class AiRecognizeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final TTSSettingActivity activity;

    public AiRecognizeSwitchListener(TTSSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Switches set from code also fire this listener; isPressed holds only during a touch, so
        // those calls store nothing.
        if (compoundButton.isPressed()) {
            TTSConfig config = this.activity.getConfig();
            config.setAiRecognize(checked);
            KvStore.putString("t8uTHHmJR0p0UrBk44W", JsonUtils.gson().toJson(config));
            KvStore.putBoolean("5l9m6aeiA1m86GWNwzh9Kc", true);
        }
    }
}
