package callbacks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.ContactsContract
import androidx.fragment.app.Fragment

/**
 * Permission results of fragment actions, told apart by [kind] (the callback gets granted,
 * alreadyGranted):
 * - 2 (the contacts tab's add button): once the contacts permissions are held, opens the system's
 *   new-contact screen.
 */
class FragmentAction(private val fragment: Fragment, private val kind: Int) : (Boolean, Boolean) -> Unit {

    override fun invoke(granted: Boolean, alreadyGranted: Boolean) {
        when (kind) {
            2 -> {
                if (!granted) return
                val activity = fragment.activity ?: return
                try {
                    activity.startActivity(Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
