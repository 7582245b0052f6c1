package app.incomingcall

import android.content.Context
import android.provider.ContactsContract
import android.telecom.Call
import app.contact2.CallLogSyncer
import app.helpers2.CallUtils
import call.model.CallContact
import kotlinx.coroutines.Dispatchers
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Looks up the caller of [call] among the contacts (off the main thread) and hands the result to
 * [callback] on the main thread: the contact's name, photo, number and number label, or, with no
 * match, no name and the label "Unknown" (the incoming-call banner then asks the server).
 */
fun loadCallerInfo(context: Context, call: Call, callback: (CallContact?) -> Unit) {
    val number = CallUtils.getPhoneNumber(call) ?: return callback(null)
    MyApp.instance.appScope.launch {
        val contact = withContext(Dispatchers.IO) {
            runCatching { CallLogSyncer(MyApp.instance).findByNumber(number).firstOrNull() }.getOrNull()
        }
        if (contact == null) {
            callback(CallContact(null, "", number, "Unknown"))
            return@launch
        }
        val phone = contact.phoneNumbers.firstOrNull { it.value == number }
        val label = if (phone != null) {
            ContactsContract.CommonDataKinds.Phone.getTypeLabel(context.resources, phone.type, phone.label).toString()
        } else ""
        callback(CallContact(contact.displayName(), contact.photoUri, number, label))
    }
}
