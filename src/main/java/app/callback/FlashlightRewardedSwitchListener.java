/*
 * Puts user presses on the flashlight switch behind a rewarded ad. If an ad config is cached under
 * flash_rewarded, the ad is shown with a FlashlightOrGrantGuideAction that carries the new state.
 * Otherwise the switch is set back to its prior state. The on or off click is logged in both
 * cases.
 */
package app.callback;

import android.widget.CompoundButton;

import analytics.AnalyticsLogger;

import app.alnolix.AlnoLixCache;
import app.tracking.AdConfig;

import ads.delegate.RewardInterFullNativeDelegate;

import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity;

public final class FlashlightRewardedSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final FlashlightSettingActivity activity;

    public FlashlightRewardedSwitchListener(FlashlightSettingActivity flashlightSettingActivity) {
        this.activity = flashlightSettingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = FlashlightSettingActivity.defaultValue;
        if (compoundButton.isPressed()) {
            FlashlightSettingActivity flashlightSettingActivity = this.activity;
            AdConfig config = AlnoLixCache.peekAd("flash_rewarded");
            if (config != null) {
                RewardInterFullNativeDelegate.showAdPrepareWithDelegate(flashlightSettingActivity, "flash_rewarded", true, config, new FlashlightOrGrantGuideAction(0, flashlightSettingActivity, z));
            } else {
                // With no cached ad, the press is undone instead of being passed on.
                compoundButton.setChecked(!z);
            }
            AnalyticsLogger.logEvent(z ? "callfash_on_click" : "callfash_off_click");
        }
    }
}
