/*
 * Routes one Function1 call to one of many unrelated screen, list and cursor callbacks, chosen by
 * the kind fixed at construction. Each branch casts target to the screen, fragment, list or sparse
 * array it works on, and casts arg0 to the value it receives. Nothing is kept between calls beyond
 * the two constructor fields, so an instance serves one purpose for its whole life. Kind 22
 * returns a Boolean, kind 9 always throws, and every other branch ends at the shared Unit return,
 * some of them early when a nullable argument is null.
 */
package app.dispatch


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.coroutineScope
import app.callbacks.DialpadFragment
import app.contact.ContactChildFragment
import app.phone.helper.FrequentlyUsedContactsHelper
import app.ui.binding.CropPageBinding
import app.ui.binding.DetailScreenBinding
import app.ui.binding.NativeAdsPageBinding
import app.ui.binding.RecyclerBinding2
import app.ui.binding.SideBarListBinding
import app.ads.LazyProvider
import app.ads.dialog.BindingBottomSheetFragment
import app.ads.state.AdState
import app.analytics.AccountManager
import app.block2.BlockFragment
import app.adapters.EntryAdapter
import ui.cardlabel.CallBlockInfo
import ui.cardlabel.getSecondaryLabel
import app.rendatec.QuickCallViewModel
import app.calllog.model.BlockedNumber
import app.calllog.model.RecentCall
import app.ads.dialog.BindingBottomSheetFragment as ClipboardSuggestionSheet
import app.db.base.ListItem
import app.db.model.ContactInfo
import app.dialog.CommonDialog
import call.model.ContactEntry as ItemKey
import json.JsonUtils
import app.logging.KvStore
import app.pricing.util.ProfileData
import app.base.BaseActivity
import viewmodel.BaseViewModel
import app.helpers2.BlockListChecker
import app.helpers2.CursorUtils
import app.helpers2.MessageTextUtils
import app.helpers2.PermissionGuide
import app.listeners.ToastUtilsKt.showToastRes
import app.text.StringUtils
import app.util.HourUtil
import call.model.SelectionItem
import entity.FrequentlyUsedContactsEntity
import phone.dialog.CheckinSuccessFragment
import phone.ringtone.RingtoneListViewModel
import subscribe.dialog.SubscribeDialog
import com.obvavo.contact.elbelio.framework.widget.WrapLayoutLinearLayoutManager
import com.obvavo.contact.elbelio.function.call.activity.CallEndActivity
import com.obvavo.contact.elbelio.function.call.activity.CallEndAlphaActivity
import com.obvavo.contact.elbelio.function.call.activity.ContactChooseActivity
import com.obvavo.contact.elbelio.function.call.activity.QuickCallActivity
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.mine.activity.CropImageActivity
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity
import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity
import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity
import com.obvavo.contact.elbelio.function.phone.activity.FrequentlyUsedContactsActivity
import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import com.obvavo.contact.elbelio.services.CallerCallService
import np.NPFog
import org.gorilla.commons.models.PhoneNumber
import java.net.URLEncoder

/**
 * Shared [Function1] whose behaviour is selected by [kind]; [target] is the
 * object the selected branch works on.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * If a caller pairs a kind with the wrong argument or target type, that branch's cast throws
     * ClassCastException before any side effect, so each kind must be built with the objects its
     * branch names.
     */
    override fun invoke(arg0: Any?): Any? {
        // Each branch casts the argument to the type it expects.
        when (kind) {
            // Kind 0 handles a view click: it logs the event, then runs SwitchInvoker with
            // selector 0 on the message fragment.
            0 -> {
                val _it = arg0 as View
                AnalyticsLogger.logEvent("sms_add_click")
                val act = target as MessageFragment
                SwitchInvoker(act, 0).invoke()
            }
            1 -> {
                val recents = arg0 as List<RecentCall>
                // Only the first recent call is read, so an empty list, a null number or an empty
                // string means no coroutine is launched.
                val number = recents.firstOrNull()?.phoneNumber
                if (!number.isNullOrEmpty()) {
                    val fragment = target as DialpadFragment
                    (fragment).lifecycleScope.launch(block = DialpadFragment.DialpadInitCallCoroutine(fragment, number, null) as suspend CoroutineScope.() -> Unit)
                }
            }
            // Kind 2 handles a chat-button click on the contact detail screen.
            2 -> {
                val _it = arg0 as View
                val msg = ContactDetailActivity.DEFAULT_VALUE
                AnalyticsLogger.logEvent("contact_profile_wa_click")
                val activity = target as ContactDetailActivity
                // With no phone numbers the click does nothing. Otherwise only the first number is
                // used: its "+" country code followed by its national number.
                if (activity.phoneNumbers.isNotEmpty()) {
                    val phone = StringUtils.concat(
                        MessageTextUtils.toE164(activity.phoneNumbers[0]),
                        MessageTextUtils.normalizeNumber(activity.phoneNumbers[0]))
                    try {
                        // The number goes in the link path, and the text query is the URL-encoded
                        // form of an empty string, so the link carries no message text.
                        val uri = Uri.parse(
                            "https://wa.me/$phone?text=${URLEncoder.encode("", "UTF-8")}")
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = uri
                        // setPackage limits the intent to that one package; when it is not
                        // installed, startActivity throws ActivityNotFoundException and the catch
                        // below shows the error message.
                        intent.setPackage("com.whatsapp")
                        activity.startActivity(intent)
                    } catch (e: Exception) {
                        e.toString()
                        val msg2 = activity.getString(
                            NPFog.d(2147297461))
                        BlockListChecker.showMessage(activity, 0, msg2)
                    }
                }
            }
            // Kind 3 fills the check-in header from the loaded profile.
            3 -> {
                val profile = arg0 as ProfileData
                val msg = CheckInActivity.defaultValue
                val activity = target as CheckInActivity
                with(activity.binding) {
                    CheckInActivity.setTextWithIcon(nameText, profile.displayName)
                    // Each missing name part becomes "", so with no stored account info the result
                    // is a single space.
                    val userFullName = StringUtils.concat(
                        AccountManager.loadStoredInfo()?.firstName ?: "",
                        " ",
                        AccountManager.loadStoredInfo()?.lastName ?: "")
                    // A non-null profile nickname wins over the stored full name; trim turns a
                    // lone-space full name into an empty string.
                    var nick = (profile.nickname ?: userFullName).trim()
                    CheckInActivity.setTextWithIcon(nicknameText, nick)
                    // Only the greeting falls back to a resource string when the nickname is
                    // blank; the nickname row keeps the empty text set just above.
                    if (nick.trim().length == 0) {
                        nick = activity.getString(
                            NPFog.d(2147299925))
                    }
                    greetingText.text = activity.getString(
                        2131954311, nick)
                }
            }
            // Kind 4 stores the flash count the user picked.
            4 -> {
                val selection = arg0 as SelectionItem
                val msg = FlashlightSettingActivity.defaultValue
                val activity = target as FlashlightSettingActivity
                activity.config.flashCount = try {
                    // The chosen option's label text is parsed as the count, so a label such as
                    // "3" stores 3, and any label that is not an integer stores -1.
                    activity.getString(selection.textResId).toInt()
                } catch (_: Exception) {
                    -1
                }
                // The whole config is serialized to JSON and persisted before updateFlashCount
                // runs, so the saved value already includes the new count.
                val json = JsonUtils.gson().toJson(activity.config)
                KvStore.putString("QRoC4baYlK6jj4TMu", json)
                activity.updateFlashCount()
            }
            // Kind 5 handles a tap on a frequently used contacts slot: an empty slot opens the
            // chooser, and a filled slot is cleared.
            5 -> {
                val entity = arg0 as FrequentlyUsedContactsEntity
                val msg = FrequentlyUsedContactsActivity.defaultValue
                val contact = entity.contact
                val activity = target as FrequentlyUsedContactsActivity
                if (contact == null) {
                    (activity.viewModel as RingtoneListViewModel).page = 1
                    activity.startActivity(
                        Intent(activity, ContactChooseActivity::class.java))
                } else {
                    AnalyticsLogger.logEvent("recontact_setting_sosdelete_success")
                    val liveData =
                        (activity.viewModel as RingtoneListViewModel).items
                    @Suppress("UNCHECKED_CAST")
                    val liveData1 = liveData.value as MutableList<FrequentlyUsedContactsEntity>?
                    if (liveData1 != null && liveData1.isNotEmpty() &&
                        liveData1[0].type == 1) {
                        liveData1[0].contact = null
                        // setValue re-posts the same mutated list so observers redraw; as a
                        // LiveData call it must run on the main thread, and the list is then
                        // cached through the helper.
                        liveData.setValue(liveData1)
                        FrequentlyUsedContactsHelper.cacheContactList(
                            liveData1)
                    }
                }
            }
            // Kind 6 forwards a click as option 0 of the phone settings screen.
            6 -> {
                val _it = arg0 as View
                val msg = PhoneSettingActivity.defaultValue
                (target as PhoneSettingActivity).onOptionClick(0)
            }
            7 -> {
                val _it = arg0 as View
                (target as CheckinSuccessFragment).dismiss()
            }
            // Kind 8 rebuilds the contact list from freshly loaded contacts.
            8 -> {
                val localContacts = arg0 as List<ContactInfo>
                val fragment = target as ContactChildFragment
                // Items are cleared first, so a repeated delivery replaces the list instead of
                // appending to it.
                fragment.items.clear()
                // Type 1 shows every contact, type 2 only starred ones (starred == 1), and any
                // other type shows an empty list.
                val sponsored = when (fragment.type) {
                    1 -> {
                        // A ContactInfo with empty fields serves as the ad row; itemType 1 and the
                        // placement name are what set it apart from real contacts.
                        val ad: ListItem = ContactInfo(
                            null, "", "", "", "", "", "", null, "",
                            ArrayList<PhoneNumber>(), ArrayList(), ArrayList(), 0, ArrayList(),
                            "", ArrayList<Long>(), "", "", ArrayList<String>(), ArrayList(),
                            null, null)
                        ad.itemType = 1
                        ad.adPlacement = "home_list_native"
                        PermissionGuide.insertAtThird(localContacts, ad)
                    }
                    2 -> {
                        val pinned = localContacts.filterTo(arrayListOf<ContactInfo>()) {
                            it.starred == 1
                        }
                        val ad: ListItem = ContactInfo(
                            null, "", "", "", "", "", "", null, "",
                            ArrayList<PhoneNumber>(), ArrayList(), ArrayList(), 0, ArrayList(),
                            "", ArrayList<Long>(), "", "", ArrayList<String>(), ArrayList(),
                            null, null)
                        ad.itemType = 1
                        ad.adPlacement = "home_list_native"
                        PermissionGuide.insertAtThird(pinned, ad)
                    }
                    else -> emptyList()
                }
                // The when result is cast back to List<ContactInfo> because insertAtThird is typed
                // against ListItem.
                fragment.items.addAll(sponsored as List<ContactInfo>)
                (fragment.lifecycle).coroutineScope.launchWhenStarted(
                    ContactChildFragment.LoadContactsCoroutine(fragment, null))
                val binding = fragment.binding as SideBarListBinding
                // The empty text shows only when nothing was added, for example for a fragment
                // type other than 1 or 2; the refresh spinner is stopped either way.
                binding.emptyText.visibility =
                    if (fragment.items.isEmpty()) View.VISIBLE else View.GONE
                binding.refreshLayout.isRefreshing = false
            }
            // kotlinx.serialization's own PolymorphicSerializer descriptor lambda, merged here by the
            // shrinker; the library keeps its copy and nothing in the app asks for this kind.
            9 -> error("kind 9 is a kotlinx.serialization descriptor lambda")
            /*
            9 -> {
                val builder = arg0 as ClassDescriptorBuilder
                // Element order matters: "type" comes before "value" in the descriptor.
                ClassDescriptorBuilder.element(builder, "type", TextSerializer.descriptor)
                val serializer = target as PolymorphicTypeSerializer
                ClassDescriptorBuilder.element(
                    builder,
                    "value",
                    SerialDescriptors.buildSerialDescriptor(
                        "kotlinx.serialization.Polymorphic<${serializer.baseClass.simpleName}>",
                        DescriptorKind.Default.INSTANCE,
                        emptyArray()))
                builder.annotations = serializer.annotations
            }
            */
            10 -> {
                // Kind 10 turns one blocked-number cursor row into a BlockedNumber and appends it
                // to the target list.
                val cursor = arg0 as Cursor
                val id = CursorUtils.getIdColumn(cursor)
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent;
                // a null value in the column becomes "".
                val original = cursor.getString(
                    cursor.getColumnIndexOrThrow(
                        "original_number")) ?: ""
                // A null E.164 value falls back to the original number.
                val e164 = cursor.getString(
                    cursor.getColumnIndexOrThrow("e164_number")) ?: original
                // takeLast keeps the last nine characters, so "+14155550123" gives "155550123",
                // while a string of nine or fewer characters is kept whole.
                val type = e164.takeLast(9)
                (target as ArrayList<BlockedNumber>).add(
                    BlockedNumber(id, original, e164, type))
            }
            11 -> {
                // A null loading flag returns at once and leaves the screen as it is.
                val loading = arg0 as Boolean? ?: return Unit
                val msg = CropImageActivity.NONE
                val activity = target as CropImageActivity
                val binding = activity.binding as CropPageBinding
                binding.progressBar.visibility =
                    if (loading) View.VISIBLE else View.GONE
                val binding3 = activity.binding as CropPageBinding
                // The action button cannot be clicked while loading, so a second request can't
                // start until the flag turns false.
                binding3.includedLayout.actionButton.isClickable = !loading
            }
            // Kind 12 logs the event and opens phone settings; any Context works as the target.
            12 -> {
                val _it = arg0 as View
                val msg = MineCardInfoActivity.DEFAULT_FLAG
                AnalyticsLogger.logEvent("me_phoneset_click")
                val ctx = target as Context
                ctx.startActivity(Intent(ctx, PhoneSettingActivity::class.java))
            }
            // Kind 13 reports a purchase result carried in a map.
            13 -> {
                val map = arg0 as Map<String, Any?>
                val msg = SubscribeActivity.defaultValue
                // The "success" key must hold a Boolean; a missing value makes this cast throw.
                val isSuccess = map["success"] as Boolean
                val activity = target as SubscribeActivity
                // On success the footer is hidden and a dialog shows the expiry date formatted as
                // MM/dd/yyyy; any exception inside this block is swallowed, so a missing or
                // non-Long expire_time leaves the footer hidden with no dialog.
                if (isSuccess) {
                    try {
                        val binding = activity.binding as DetailScreenBinding
                        binding.footerLayout.visibility = View.GONE
                        AnalyticsLogger.logEvent("reportactivty_success_count")
                        val expireTime = map["expire_time"] as Long
                        val dialog = CommonDialog(activity)
                        val builder = dialog
                        builder.setIconRes(
                            2131233184)
                        builder.setTitleRes(
                            2131955419)
                        builder.setMessageText(
                            activity.getString(
                                NPFog.d(2147301109),
                                HourUtil.formatDate(expireTime, "MM/dd/yyyy")))
                        CommonDialog.withButton(
                            dialog, 0, LazyProvider(2), 7)
                        dialog.show()
                    } catch (e: Exception) {
                        e.toString()
                    }
                } else if (com.blankj.utilcode.util.NetworkUtils.isConnected()) {
                    showToastRes(activity,
                        2131955878)
                } else {
                    showToastRes(activity,
                        2131955881)
                }
            }
            // Kind 14 logs the "later" click and dismisses the dialog.
            14 -> {
                val _it = arg0 as View
                AnalyticsLogger.logEvent("removead_guide_later_click")
                (target as SubscribeDialog).dismiss()
            }
            // Kind 15 mirrors a checked state onto the block screen's switch; a null binding or
            // switch skips the update.
            15 -> {
                val checked = arg0 as Boolean
                val binding = (target as BlockFragment).binding
                if (binding != null) {
                    val switchButton = binding.switchControl
                    if (switchButton != null) {
                        switchButton.setChecked(checked)
                    }
                }
            }
            16 -> {
                // A null flag returns early; true shows and false hides the host's loading
                // indicator, and both do so only when the host activity is an AppMVVMActivity.
                val navigateToMain = arg0 as Boolean? ?: return Unit
                val fragment = target as BindingBottomSheetFragment
                if (navigateToMain) {
                    val activity = fragment.getActivity()
                    val viewModel = (activity as? app.base.AppMVVMActivity<*, *>)?.viewModel
                    if (viewModel != null) {
                        viewModel.showLoading(
                            )
                    }
                } else {
                    val activity = fragment.getActivity()
                    val viewModel = (activity as? app.base.AppMVVMActivity<*, *>)?.viewModel
                    viewModel?.hideLoading()
                }
            }
            // Kind 17 receives whether an ad is available at splash time.
            17 -> {
                val adAvailable = arg0 as Boolean
                val msg = SplashActivity.sourceMarked
                val activity = target as SplashActivity
                // A live activity records the flag and routes onward at once, then marks
                // permission as authorized; a destroyed one only parks the flag in
                // AdState.pendingAd.
                if (!activity.isDestroyed()) {
                    activity.adPending = adAvailable
                    activity.routeToMain(false)
                    activity.permissionAuthorized = true
                } else {
                    AdState.pendingAd = adAvailable
                }
            }
            // Kind 18 dismisses the clipboard sheet with dismissAllowingStateLoss, so it does not
            // throw if state is already saved.
            18 -> {
                val _it = arg0 as AppCompatImageView
                (target as ClipboardSuggestionSheet).dismissAllowingStateLoss()
            }
            // Kind 19 shows the caller label after a call ends; a null info returns without
            // logging anything.
            19 -> {
                val info =
                    arg0 as CallBlockInfo? ?: return Unit
                val msg = CallEndActivity.DEFAULT_INDEX5
                val activity = target as CallEndActivity
                // The direction label is "outgo" when isImHangup is true and "come" otherwise.
                AnalyticsLogger.logEvent("callfinish_idbyservice_count", if (activity.isImHangup()) "outgo" else "come")
                val cleaned = activity.phoneNumber?.let {
                    MessageTextUtils.toDisplayNumber(it)
                }
                // callid_success is logged only when the lookup entry for the display number is
                // exactly false; a missing entry or true logs nothing extra.
                if (cleaned != null &&
                    CallerCallService.lookupResults[cleaned] == false) {
                    AnalyticsLogger.logEvent("callid_success", if (activity.isImHangup()) "outgo" else "come")
                }
                (activity.binding as NativeAdsPageBinding).titleText.visibility =
                    View.VISIBLE
                (activity.binding as NativeAdsPageBinding).titleText.text =
                    getSecondaryLabel(info, activity)
            }
            // Kind 20 logs the tip click and opens the main screen with the ad flag set.
            20 -> {
                val _it = arg0 as View
                val msg = CallEndAlphaActivity.initMarker
                AnalyticsLogger.logEvent("callfinish_callidtips_add_click")
                (target as CallEndAlphaActivity).openMainWithAd(true)
            }
            21 -> {
                // Kind 21 builds the quick-call list once loading is reported; a null flag returns
                // early.
                val done = arg0 as Boolean? ?: return Unit
                val msg = QuickCallActivity.NONE
                val activity = target as QuickCallActivity
                val binding = activity.binding as RecyclerBinding2
                // The layout manager is set before the adapter is attached.
                binding.listView.layoutManager =
                    WrapLayoutLinearLayoutManager(1)
                // Each call creates a new adapter over the view model's items and stores it in
                // activity.helper, so the rest of the activity uses the one now shown.
                activity.helper = EntryAdapter(
                    activity,
                    (activity.viewModel as QuickCallViewModel).items, activity)
                val binding1 = activity.binding as RecyclerBinding2
                binding1.listView.adapter = activity.helper
            }
            22 -> {
                val oldBean = arg0 as ItemKey
                // Kind 22 is the only branch with a real result: true when both entries have the
                // same id, whatever their other fields.
                return (oldBean.id == (target as ItemKey).id)
            }
            else -> {
                // Every kind not listed above lands here and treats the argument as a contacts
                // data cursor row.
                val cursor = arg0 as Cursor
                val id = CursorUtils.getInt(cursor, "raw_contact_id")
                val number = cursor.getString(
                    cursor.getColumnIndexOrThrow("data1"))
                // Rows with a null number are skipped, so a raw contact with no numbers gets no
                // entry at all.
                if (number != null) {
                    @Suppress("UNCHECKED_CAST")
                    val target = target as SparseArray<ArrayList<String>>
                    // The list for an id is created on its first number; for example, two rows
                    // with raw_contact_id 7 give target[7] = [first, second].
                    if (target.get(id) == null) {
                        target.put(id, arrayListOf())
                    }
                    target.get(id).add(number)
                }
            }
        }
        // Shared return for every branch that doesn't return earlier.
        return Unit
    }
}

// The check-in screen's fields as kind 3 names them: the name row, the nickname row (the one the
// nickname dialog edits) and the greeting line under the header.
private val app.ui.binding.CheckInBinding.nameText
    get() = phoneText
private val app.ui.binding.CheckInBinding.nicknameText
    get() = emailText
/**
 * Each of these is a plain getter, so every use re-reads the binding's view and nothing is cached.
 */
private val app.ui.binding.CheckInBinding.greetingText
    get() = descriptionText
