package calls

import android.os.Build
import android.telecom.Call
import androidx.annotation.RequiresApi

/** Reads a call's state from its details, where Android 12 and later keep it. */
object CallStateMapper {
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.S)
    fun map(details: Call.Details): Int = details.state
}
