package ext

import android.content.Context
import android.media.AudioManager
import android.telecom.Call
import android.telecom.TelecomManager
import android.widget.Toast
import app.helpers2.BlockListChecker
import app.incomingcall.loadCallerInfo
import call.model.CallContact

/** System services and small context actions of the call screen. */
object ContextExt {
    @JvmStatic
    fun audioManager(context: Context): AudioManager = BlockListChecker.audioManager(context)

    @JvmStatic
    fun telecomManager(context: Context): TelecomManager = BlockListChecker.getTelecomManager(context)

    /** Shows [message] as a toast of the given length (0 short, 1 long). */
    @JvmStatic
    fun toast(context: Context, duration: Int, message: CharSequence) {
        Toast.makeText(context, message, duration).show()
    }

    /** Looks up the contact behind [call] and hands it (null when unknown) to [callback]. */
    @JvmStatic
    fun loadContact(context: Context, call: Call, callback: (CallContact?) -> Any?) {
        loadCallerInfo(context, call) { callback(it) }
    }
}
