/*
 * Forwards each scroll change of the flashlight settings view to the activity's tryShowAd and
 * discards the four scroll coordinates. It can therefore be called many times during a single
 * scroll.
 */
package app.callback;

import android.view.View;

import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity;

public final class FlashlightSettingsScrollListener implements View.OnScrollChangeListener {

    public final FlashlightSettingActivity activity;

    public FlashlightSettingsScrollListener(FlashlightSettingActivity flashlightSettingActivity) {
        this.activity = flashlightSettingActivity;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        int i5 = FlashlightSettingActivity.defaultValue;
        this.activity.tryShowAd();
    }
}
