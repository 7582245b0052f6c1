/*
 * Saves the flashlight contact option when the user taps its switch. It updates the activity's
 * shared config object in place and writes the whole object back as Gson JSON under one key-value
 * store key. The stranger switch and the time range function write the same object to the same
 * key, so each write also carries their latest values.
 */
package app.callback;

import android.widget.CompoundButton;

import app.logging.KvStore;

import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity;
import com.obvavo.contact.elbelio.function.phone.model.FlashlightConfig;

import json.JsonUtils;

public final class FlashlightContactSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final FlashlightSettingActivity activity;

    public FlashlightContactSwitchListener(FlashlightSettingActivity flashlightSettingActivity) {
        this.activity = flashlightSettingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = FlashlightSettingActivity.defaultValue;
        // Programmatic setChecked calls are ignored, so setting the switch from code does not
        // rewrite the stored config.
        if (compoundButton.isPressed()) {
            this.activity.getConfig().setContact(z);
            FlashlightConfig config = this.activity.getConfig();
            String jsonString = JsonUtils.gson().toJson(config);
            KvStore.INSTANCE.getClass();
            KvStore.putString("QRoC4baYlK6jj4TMu", jsonString);
        }
    }
}
