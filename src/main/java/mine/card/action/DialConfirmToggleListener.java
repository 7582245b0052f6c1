/*
 * Checked-change listener that acts only on user taps: it logs an on or off analytics event and
 * saves the new state as a boolean in KvStore. It holds no fields, so one instance can serve any
 * number of switches.
 */
package mine.card.action;

import android.widget.CompoundButton;

import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;

import analytics.AnalyticsLogger;

import app.logging.KvStore;

public final class DialConfirmToggleListener implements CompoundButton.OnCheckedChangeListener {

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = MineCardInfoActivity.DEFAULT_FLAG;
        // Only changes made by the user's own tap are recorded.
        if (compoundButton.isPressed()) {
            AnalyticsLogger.logEvent(z ? "me_btn_dialconfirm_on" : "me_btn_dialconfirm_off");
            KvStore.INSTANCE.getClass();
            KvStore.putBoolean("oGeG8ocO1Nbjpj0oOAPdSr", z);
        }
    }
}
