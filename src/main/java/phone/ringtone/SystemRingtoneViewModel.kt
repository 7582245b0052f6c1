package phone.ringtone

import android.net.Uri

/**
 * View model of the system ringtones tab; [selectedUriLazy] holds the current default ringtone
 * Uri, read once on first access.
 */
class SystemRingtoneViewModel : RingtoneBaseViewModel() {

    @Suppress("UNCHECKED_CAST")
    val selectedUriLazy: Lazy<Uri> = lazy(ValueSupplier(0) as () -> Uri)
}

/**
 * Shows the loading overlay while a ringtone list is fetched; the overlay shows no text, so the
 * message is not displayed.
 */
fun RingtoneBaseViewModel.showLoading(message: String) {
    showLoading()
}
