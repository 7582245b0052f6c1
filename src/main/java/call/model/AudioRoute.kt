package call.model

import android.telecom.CallAudioState
import com.obvavo.contact.elbelio.R

/**
 * An audio route of the ongoing call. routeId and mask are the CallAudioState route bits, so a route is
 * supported when all of its mask bits are in CallAudioState.supportedRouteMask; labelRes and iconRes are
 * what the route chooser shows for it.
 */
enum class AudioRoute(val routeId: Int, val mask: Int, val labelRes: Int, val iconRes: Int) {
    SPEAKER(CallAudioState.ROUTE_SPEAKER, CallAudioState.ROUTE_SPEAKER, R.string.audio_route_speaker, android.R.drawable.stat_sys_speakerphone),
    EARPIECE(CallAudioState.ROUTE_EARPIECE, CallAudioState.ROUTE_EARPIECE, R.string.audio_route_earpiece, android.R.drawable.stat_sys_phone_call),
    BLUETOOTH(CallAudioState.ROUTE_BLUETOOTH, CallAudioState.ROUTE_BLUETOOTH, R.string.audio_route_bluetooth, android.R.drawable.stat_sys_data_bluetooth),
    WIRED_HEADSET(CallAudioState.ROUTE_WIRED_HEADSET, CallAudioState.ROUTE_WIRED_HEADSET, R.string.audio_route_wired_headset, 2131233238);

    companion object {
        /** The route with this CallAudioState route id, or null for none or an unknown one. */
        @JvmStatic
        fun fromRoute(route: Int?): AudioRoute? = entries.firstOrNull { it.routeId == route }
    }
}
