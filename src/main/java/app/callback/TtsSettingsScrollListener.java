/*
 * Calls the TTS settings screen's tryShowAd on each scroll change and discards the scroll
 * positions. It can therefore fire many times during one scroll.
 */
package app.callback;

import android.view.View;

import com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity;

public final class TtsSettingsScrollListener implements View.OnScrollChangeListener {

    public final TTSSettingActivity activity;

    public TtsSettingsScrollListener(TTSSettingActivity tTSSettingActivity) {
        this.activity = tTSSettingActivity;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        int i5 = TTSSettingActivity.DEFAULT_VALUE;
        this.activity.tryShowAd();
    }
}
