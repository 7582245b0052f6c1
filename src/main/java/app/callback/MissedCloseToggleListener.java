/*
 * Stores the switch state as an int under a fixed KvStore key, with the mapping inverted: checked
 * writes 0 and unchecked writes 1. Only unchecking logs an analytics event.
 */
package app.callback;

import android.widget.CompoundButton;

import analytics.AnalyticsLogger;
import app.logging.KvStore;

public final class MissedCloseToggleListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            KvStore.putIntMmap(0, "BDCec6VYP8Pr6Mng");
        } else {
            AnalyticsLogger.logEvent("phset_missed_close_count");
            KvStore.putIntMmap(1, "BDCec6VYP8Pr6Mng");
        }
    }
}
