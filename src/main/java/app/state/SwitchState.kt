package app.state

import androidx.lifecycle.MutableLiveData
import app.logging.KvStore

/**
 * The block screen's on/off switch (switchPanel): its value is kept in KvStore under
 * "Ig1Yvl0LWm3EipQb" and published through [enabled]; the switch's click handler writes both.
 */
object SwitchState {
    @JvmField
    val enabled: MutableLiveData<Boolean> = MutableLiveData(KvStore.getBoolean("Ig1Yvl0LWm3EipQb", false))
}
