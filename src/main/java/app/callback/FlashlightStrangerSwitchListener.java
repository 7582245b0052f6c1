/*
 * Saves the flashlight stranger option on user taps. It updates the activity's shared config in
 * place and writes the whole object as Gson JSON under the same key used by the contact switch and
 * the time range function. Writing the full object keeps the other options' current values in the
 * stored copy.
 */
package app.callback;

import android.widget.CompoundButton;

import app.logging.KvStore;

import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity;
import com.obvavo.contact.elbelio.function.phone.model.FlashlightConfig;

import json.JsonUtils;

public final class FlashlightStrangerSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final FlashlightSettingActivity activity;

    public FlashlightStrangerSwitchListener(FlashlightSettingActivity flashlightSettingActivity) {
        this.activity = flashlightSettingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = FlashlightSettingActivity.defaultValue;
        // Ignores programmatic setChecked calls, so only a press rewrites the stored config.
        if (compoundButton.isPressed()) {
            this.activity.getConfig().setStranger(z);
            FlashlightConfig config = this.activity.getConfig();
            String jsonString = JsonUtils.gson().toJson(config);
            KvStore.INSTANCE.getClass();
            KvStore.putString("QRoC4baYlK6jj4TMu", jsonString);
        }
    }
}
