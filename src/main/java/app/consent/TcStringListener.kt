/*
 * Runs the deferred task whenever the IABTCF_TCString key changes in the watched preferences;
 * changes to other keys are ignored.
 */
package app.consent

import android.content.SharedPreferences
import app.ads.DeferredTask

class TcStringListener(val callback: DeferredTask) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        if (key == "IABTCF_TCString") {
           callback()
        }
    }
}
