/*
 * Resolves who is on a call for the call screen by looking the number up off the main thread, then
 * filling the activity's caller fields and running its follow-up steps. With no match, a
 * CallContact holding only the number is set and both show events are logged as "unknown" or
 * "nocontact", depending on contacts permissions. With a match, the name, any saved background,
 * the phone-type label and the photo are applied, and both events are logged as "contact". Both
 * paths call resolveCallerInfo before checkCallAccounts and the logging.
 */
package app.call.ui

import android.Manifest
import android.telecom.Call
import call.model.CallContact
import app.contact2.CallLogSyncer
import app.contactcard.CallContactInfo
import app.helpers2.BlockListChecker
import app.helpers2.CallUtils
import app.permission.ContextPermissionChecker
import app.phone.helper.FrequentContactsKt
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import np.NPFog
import java.util.UUID

suspend fun updateCallContactInfo(number: String, startTime: Long, activity: CallActivity, call: Call) {
    // The lookup runs on Dispatchers.IO and keeps only the first result, so if a number has
    // several matches, the order from findByNumber decides which one wins.
    val matches = withContext(Dispatchers.IO) {
        val context = MyApp.instance
        val syncer = CallLogSyncer(context)
        syncer.findByNumber(number).firstOrNull()
    }
    // A null result means no contact matched; the early return skips all the contact-only steps
    // below.
    if (matches == null) {
        System.currentTimeMillis()
        activity.callerInfo = CallContact(null, "", number, activity.getString(NPFog.d(2147300447)))
        CallActivity.resolveCallerInfo(activity, call)
        CallActivity.checkCallAccounts(activity)
        // "unknown" needs both READ_CONTACTS and WRITE_CONTACTS granted; lacking either one gives
        // "nocontact".
        val incomingSource = if (ContextPermissionChecker.hasPermissions(activity, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)) "unknown" else "nocontact"
        CallActivity.logIncomingShow(activity, incomingSource)
        val dialSource = if (ContextPermissionChecker.hasPermissions(activity, *arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS))) "unknown" else "nocontact"
        CallActivity.logDialShow(activity, dialSource)
        return
    }
    System.currentTimeMillis()
    val name = matches.displayName()
    activity.callerName = name
    // The contact's own call background (a picture file, its path saved under the contact's key) is
    // built only when one is saved.
    val bgPath = FrequentContactsKt.getKey(matches)
    // A null path and an empty path both skip the avatar display.
    if (!bgPath.isNullOrEmpty()) {
        val name = bgPath
        val contact = if (name != null) {
            CallContactInfo(
                id = UUID.randomUUID().toString(),
                isPrimary = false,
                role = 3,
                name = name,
                phoneDigits = "",
                hasPhotoUri = true,
                photoThumbUri = null,
                socialAppUri = null,
                accountName = null,
                photoUrlColumn = 1924,
            )
        } else {
            null
        }
        if (contact != null) {
            activity.avatarController?.display(contact)
            activity.binding
            activity.loadCallerAvatar(contact)
        }
    }
    // This is an exact string match, so a number stored in a different format finds nothing and
    // the label stays empty.
    val phoneNumber = matches.phoneNumbers.firstOrNull { it.value == number }
    // getTypeLabel builds the display label from the stored type and custom label, using the
    // activity's resources.
    val label = if (phoneNumber != null) android.provider.ContactsContract.CommonDataKinds.Phone.getTypeLabel(activity.resources, phoneNumber.type, phoneNumber.label).toString() else ""
    activity.callerInfo = CallContact(matches.displayName(), matches.photoUri, number, label)
    activity.phoneNumber = if (!CallUtils.isConference(call)) matches.photoUri else null
    CallActivity.resolveCallerInfo(activity, call)
    CallActivity.checkCallAccounts(activity)
    CallActivity.logIncomingShow(activity, "contact")
    CallActivity.logDialShow(activity, "contact")
}
