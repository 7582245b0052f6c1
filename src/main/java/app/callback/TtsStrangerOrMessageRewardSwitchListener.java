/*
 * Handles a checked-state change on one of two switches, chosen by the mode given at construction.
 * Mode 0 acts only on user presses: it writes the stranger flag into the TTS screen's config,
 * saves the whole config as JSON plus a boolean marker in KvStore, and shows or hides two views to
 * match. Any other mode stores 0 when turned off. When turned on, it shows the flash_rewarded ad
 * if one is cached, with a DeferredInitTask as its callback, and otherwise turns the switch back
 * off.
 */
package app.callback;

import android.view.View;
import android.widget.CompoundButton;

import analytics.AnalyticsLogger;

import app.alnolix.AlnoLixCache;
import app.ads.DeferredInitTask;
import app.base.AppMVVMActivity;
import app.logging.KvStore;
import app.tracking.AdConfig;
import app.ui.binding.SettingsBinding2;

import ads.delegate.RewardInterFullNativeDelegate;

import com.obvavo.contact.elbelio.function.msg.activity.MessageSettingActivity;
import com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity;
import com.obvavo.contact.elbelio.function.phone.model.TTSConfig;

import json.JsonUtils;

public final class TtsStrangerOrMessageRewardSwitchListener implements CompoundButton.OnCheckedChangeListener {

    // 0: stranger switch on the TTS settings screen, otherwise the message setting rewarded switch
    public final int mode;

    /**
     * Cast to TTSSettingActivity for mode 0 and to MessageSettingActivity otherwise, so a
     * mismatched host throws ClassCastException.
     */
    public final AppMVVMActivity host;

    public TtsStrangerOrMessageRewardSwitchListener(AppMVVMActivity appMVVMActivity, int i) {
        this.mode = i;
        this.host = appMVVMActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.mode;
        AppMVVMActivity appMVVMActivity = this.host;
        switch (i) {
            case 0:
                int i2 = TTSSettingActivity.DEFAULT_VALUE;
                if (compoundButton.isPressed()) {
                    TTSSettingActivity tTSSettingActivity = (TTSSettingActivity) appMVVMActivity;
                    tTSSettingActivity.getConfig().setStranger(z);
                    TTSConfig config = tTSSettingActivity.getConfig();
                    // The full config is serialized after the flag is set, so the saved string
                    // holds every field with the new stranger value.
                    String jsonString = JsonUtils.gson().toJson(config);
                    KvStore.INSTANCE.getClass();
                    KvStore.putString("t8uTHHmJR0p0UrBk44W", jsonString);
                    KvStore.putBoolean("5l9m6aeiA1m86GWNwzh9Kc", true);
                    SettingsBinding2 binding = tTSSettingActivity.getBinding();
                    View selectableTextView = binding.footerText;
                    View linearLayout = binding.accountLayout;
                    // 0 and 8 are View.VISIBLE and View.GONE; GONE also removes the two views from
                    // layout instead of just hiding them.
                    if (z) {
                        linearLayout.setVisibility(0);
                        selectableTextView.setVisibility(0);
                        return;
                    } else {
                        linearLayout.setVisibility(8);
                        selectableTextView.setVisibility(8);
                        return;
                    }
                }
                return;
            default:
                int i3 = MessageSettingActivity.INITIAL_MODE;
                MessageSettingActivity messageSettingActivity = (MessageSettingActivity) appMVVMActivity;
                messageSettingActivity.getClass();
                // Turning off needs no ad and only writes 0 under its key; nothing in this method
                // writes a value when turning on.
                if (!z) {
                    KvStore.INSTANCE.getClass();
                    KvStore.putInt(0, "CsQWwXYB4GXLMf5g");
                    return;
                }
                AdConfig peekAd = AlnoLixCache.peekAd("flash_rewarded");
                // With no cached ad, nothing is stored and the switch is turned back off.
                if (peekAd != null) {
                    RewardInterFullNativeDelegate.showAdPrepareWithDelegate(messageSettingActivity, "flash_rewarded", true, peekAd, new DeferredInitTask(4));
                    return;
                }
                // The listener is detached while unchecking so that setChecked does not call back
                // into this method. It is reattached afterwards so later user changes are still
                // handled.
                compoundButton.setOnCheckedChangeListener(null);
                compoundButton.setChecked(false);
                compoundButton.setOnCheckedChangeListener(this);
                return;
        }
    }
}
