package app.binding

import android.provider.ContactsContract
import app.base.CommSync
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The contact detail page's delete confirmation (ContactPermissionAction kind 0): removes the
 * contacts [contactIds] from the phone book, copies the phone book into the app's contacts again so
 * their rows go too, then closes the page.
 */
class DeleteContactCoroutine(
    private val activity: ContactDetailActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val contactIds: ArrayList<Long>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            val resolver = activity.contentResolver
            for (id in contactIds) {
                resolver.delete(ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts._ID + " = ?", arrayOf(id.toString()))
            }
            CommSync.syncContacts(activity)
        }
        activity.finish()
    }
}
