/*
 * Dispatches on an integer kind to one of six unrelated callbacks, and each branch casts target,
 * extra and the invoked value to the types it expects. The branches handle a check-in text update,
 * post-call handling in the call service, saving the edited card, a phone-permission request, a
 * message length counter, and filtering contact rows by account. The constructor's target and
 * extra act as captured state for the branch. If kind and arguments don't match, the first cast
 * throws a ClassCastException. Every branch returns Unit.
 */
package app.callback

import android.content.Intent
import android.database.Cursor
import android.telecom.PhoneAccountHandle
import android.telephony.SmsMessage
import android.util.SparseArray
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import app.analytics.AccountManager
import analytics.AnalyticsLogger
import app.base.AppMVVMActivity
import app.calllog.model.ContactRecord
import app.calllog.model.RecentCall
import app.consent.NotificationActions
import app.consent.daysBetween
import app.consent.getDaysSinceInstall
import app.helpers.PermissionHelper
import app.helpers2.CursorUtils
import app.helpers2.PermissionCallback
import app.listeners.ToastUtilsKt.showLongToastRes
import app.mine.tasks.EditCardViewModel
import app.mine.tasks.UpdateUserJob
import app.notification.BlockReason
import app.notification.CallerReminderNotifier
import app.logging.KvStore
import app.ui.binding.CheckInBinding
import app.ui.binding.DetailBinding
import app.ui.binding.MineSettingsBinding
import app.helpers2.ActivityUtils
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity
import com.obvavo.contact.elbelio.function.mine.activity.EditCardInfoActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity
import com.obvavo.contact.elbelio.services.CallerCallService
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import kotlin.Unit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import np.NPFog
import java.util.regex.Pattern

/**
 * Implements Function1, so one instance can be passed wherever a one-argument Kotlin lambda is
 * expected; kind is fixed for the instance's lifetime and picks the branch on every call.
 */
class CallerActionFunction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                value as String
                val binding = extra as CheckInBinding
                // Empty input leaves both texts untouched and skips the submit. The displayed and
                // formatted text is trimmed, but the length check uses the untrimmed value, so
                // whitespace-only input still passes it.
                if (value.length > 0) {
                    val activity = target as CheckInActivity
                    with(activity) {
                        CheckInActivity.setTextWithIcon(binding.emailText, value.trim())
                        binding.descriptionText.text = getString(NPFog.d(2147300012), value.trim())
                        // The check-in is submitted again only when the shared check-in state
                        // currently holds true; a null value counts as not true.
                        if (AccountManager.checkInState.value == true) {
                            submitCheckIn(binding, true, false)
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val calls = value as List<*>
                val number = target as String?
                val serviceContext = extra as CallerCallService
                // The end-of-call screen opens only when a number is known and
                // NotificationActions.enabled is false. It is started from a service context, and
                // a non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                if (number != null && !NotificationActions.enabled) {
                    AnalyticsLogger.logEvent("callfinish_shouldshow")
                    val intent = Intent(serviceContext, EldCallEndActivity::class.java).apply {
                        putExtra("FR2pJ+5mu+", number)
                        putExtra("Gaw010RKkG", true)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    }
                    serviceContext.startActivity(intent)
                }
                // Only the first entry of the list is examined. An empty list skips all the
                // per-type handling below, though the end-of-call screen above may already have
                // been started.
                val first = calls.firstOrNull() as RecentCall?
                if (first != null) {
                    // Call log type: 2 outgoing, 3 missed, 5 rejected
                    val type = first.type
                    if (type == 2) {
                        // Timestamp of the last reminder, 0 when none was saved. The reminder is
                        // considered when daysBetween reports a positive gap since that time, the
                        // install is at least a day old, and the stored flag is non-zero (default
                        // 1).
                        val lastPrompt = KvStore.getLong("RT5DvkIvezi9KZ5YElKwUy", 0L)
                        if (daysBetween(System.currentTimeMillis(), lastPrompt) > 0 &&
                            getDaysSinceInstall() > 0 &&
                            KvStore.getInt("axT3zkz17w", 1) != 0
                        ) {
                            if (CallerReminderNotifier.isAvailable()) {
                                CallerReminderNotifier.showReminder(
                                    serviceContext,
                                    BlockReason.ADD_SHORTCUT
                                )
                            }
                            // The timestamp is saved even when the notifier is unavailable, so the
                            // check above is skipped until daysBetween again reports a gap.
                            KvStore.putLong(System.currentTimeMillis(), "RT5DvkIvezi9KZ5YElKwUy")
                        }
                    }
                    // Non-outgoing calls from numbers not in contacts get an extra IO job. This is
                    // independent of the branch below, so such a call launches two jobs.
                    if (type != 2 && !first.isContact) {
                        MyApp.instance.appScope.launch(
                            Dispatchers.IO,
                            block = CallerCallService.UnknownCallerJob(first, null)
                        )
                    }
                    // Outgoing calls and any type other than 3 or 5 go to CallEndedJob on IO. The
                    // rejected and missed jobs run in the app scope's own context, with no
                    // dispatcher given.
                    if (type != 3) {
                        if (type != 5) {
                            MyApp.instance.appScope.launch(
                                Dispatchers.IO,
                                block = CallerCallService.CallEndedJob(number, null)
                            )
                        } else {
                            MyApp.instance.appScope.launch(
                                block = CallerCallService.RejectedCallJob(number, null)
                            )
                        }
                    } else {
                        MyApp.instance.appScope.launch(
                            block = CallerCallService.MissedCallJob(number, null)
                        )
                        AnalyticsLogger.logEvent("incoming_missed_count")
                        // The missed-call notification needs app notifications enabled and the
                        // stored setting at 0, which is its default. With no number, a fallback
                        // string resource is passed instead.
                        if (NotificationManagerCompat.from(MyApp.instance).areNotificationsEnabled()) {
                            if (KvStore.getInt("BDCec6VYP8Pr6Mng", 0) == 0) {
                                CallerReminderNotifier.notifyMissedCall(
                                    serviceContext,
                                    number ?: serviceContext.getString(NPFog.d(2147300447))
                                )
                            }
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val cardButton = value as View
                AnalyticsLogger.logEvent("mycard_save_click")
                val activity = target as EditCardInfoActivity
                // loading may be null; null is treated as not loading, so the save goes ahead.
                val isUpdating = (activity.viewModel as EditCardViewModel).loading.value
                if (isUpdating != null && isUpdating) {
                    showLongToastRes(activity, R.string.please_wait)
                    return Unit
                }
                val binding = extra as MineSettingsBinding
                val familyName = binding.emailInput.content
                val givenName = binding.addressInput.content
                val emailInput = binding.phoneInput.content
                val addressInput = binding.nameInput.content
                val phoneInput = binding.noteInput.content
                ActivityUtils.hideKeyboard(activity)
                val viewModel = activity.viewModel
                val payload = JsonObject()
                // Each field is compared with the stored account info and added to the payload
                // only when it differs, so the request carries just the changes. With no stored
                // info, every field differs from null and is sent.
                val storedInfo = AccountManager.loadStoredInfo()
                if (storedInfo?.familyName != familyName) {
                    payload.addProperty("family_name", familyName)
                }
                if (AccountManager.loadStoredInfo()?.givenName != givenName) {
                    payload.addProperty("given_name", givenName)
                }
                if (AccountManager.loadStoredInfo()?.email != emailInput) {
                    payload.addProperty("email", emailInput)
                }
                if (AccountManager.loadStoredInfo()?.address != addressInput) {
                    payload.addProperty("address", addressInput)
                }
                if (AccountManager.loadStoredInfo()?.telNo != phoneInput) {
                    payload.addProperty("tel_no", phoneInput)
                }
                // A non-empty upload URL from the view model is always added, even when no text
                // field changed.
                if (!viewModel.uploadUrl.isNullOrEmpty()) {
                    payload.addProperty("avatar", viewModel.uploadUrl)
                }
                // When nothing changed, the click ends here with no message shown.
                if (payload.size() > 0) {
                    // The e-mail must be present and well-formed
                    val emailValid = emailInput != null && emailInput.length > 0 &&
                            Pattern.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$", emailInput)
                    if (!emailValid) {
                        ToastUtils.showShort(activity.getString(NPFog.d(2147297421)))
                        return Unit
                    }
                    // Phone and family name are both required. Like the e-mail check, this runs
                    // only after a change was found, on the current inputs and not just the
                    // changed ones.
                    if (phoneInput.isEmpty() || familyName.isEmpty()) {
                        ToastUtils.showShort(activity.getString(NPFog.d(2147300774)))
                        return Unit
                    }
                    // updating is posted true before the coroutine starts. UpdateUserJob gets the
                    // view model and activity and runs in viewModelScope, so it is cancelled when
                    // the view model is cleared.
                    viewModel.updating.postValue(true)
                    viewModel.viewModelScope.launch(
                        block = { UpdateUserJob(payload, viewModel, activity).run() }
                    )
                }
                return Unit
            }
            3 -> {
                val account = value as PhoneAccountHandle
                val permissions = arrayOf("android.permission.CALL_PHONE")
                val phoneNumber = extra as String
                val activity = target as AppMVVMActivity<*, *>
                // The chosen phone account handle and the number are handed to PermissionCallback
                // along with the activity, for the CALL_PHONE request.
                PermissionHelper.request(activity, PermissionCallback(phoneNumber, account, activity), *permissions)
                return Unit
            }
            4 -> {
                value as String
                val activity = target as ThreadActivity
                // Any new text clears the pending draft before the send state is refreshed.
                activity.pendingDraft = null
                activity.updateSendState()
                // calculateLength returns message count, code units used, code units remaining and
                // code unit size, so the label reads remaining/messages. For example, "hello" in
                // 7-bit encoding gives 1 message with 155 remaining, shown as "155/1".
                val calc = SmsMessage.calculateLength(value, false)
                (extra as DetailBinding).titleText.text = "${calc[2]}/${calc[0]}"
                return Unit
            }
            else -> {
                val cursor = value as Cursor
                // Rows are keyed by their _id. A null account name or type becomes an empty
                // string, so a row with no account gets the identity ":".
                val contactId = CursorUtils.getInt(cursor, "_id")
                val account =
                    cursor.getString(cursor.getColumnIndexOrThrow("account_name")) ?: ""
                val type = cursor.getString(cursor.getColumnIndexOrThrow("account_type")) ?: ""
                val identity = "$account:$type"
                val enabledSources = target as HashSet<String>
                // Rows whose account identity is not in the set get a placeholder ContactRecord
                // holding only the id and account name. A later row with the same id replaces the
                // earlier entry in the SparseArray.
                if (!enabledSources.contains(identity)) {
                    (extra as SparseArray<ContactRecord>).put(
                        contactId,
                        ContactRecord(
                            contactId, "", "", "", "", "", "", "",
                            ArrayList(), ArrayList(), ArrayList(), ArrayList(),
                            account, 0, 0, "", null, "",
                            ArrayList(), app.organization.Organization("", ""), ArrayList(), ArrayList(),
                            "", null
                        )
                    )
                }
                return Unit
            }
        }
    }
}
