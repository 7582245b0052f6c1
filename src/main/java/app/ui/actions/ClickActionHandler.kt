/*
 * Dispatches one callback entry point to one of nineteen behaviours, chosen by the integer kind
 * fixed at construction. This lets a single class stand in as a lambda for many screens and
 * dialogs. Each branch casts target to the type it expects, and where needed casts p1 as well, so
 * a kind paired with the wrong target fails with ClassCastException when invoked. Kind 1 is the
 * only branch that returns a computed value; every other branch acts through side effects, and the
 * method then returns Unit.
 */
package app.ui.actions

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import app.ads.DeferredInitTask
import analytics.AnalyticsLogger
import app.base.AppMVVMActivity
import app.block.MainViewModel
import app.block2.BlockFragment
import app.callbacks.PermissionResultCallback
import app.calllog.CallActionHandler
import app.calllog.CallRecordFragment
import app.contact.ContactTabFragment
import app.db.model.CommMessage
import tipdialog.TipDialog as DialogBuilder
import app.dispatch.BindingFactory
import app.helpers.PermissionHelper
import app.helpers2.BlockListChecker
import app.list.SearchResultAdapter
import picker.dialog.MainListFragment
import app.marknum.model.CallRecordEntity
import app.permission.ContextPermissionChecker
import dialog.PopupDialog as ItemPickerSheet
import app.tracking.AbTestHelper
import bundles.BundleUtils
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeNewActivity
import com.obvavo.contact.elbelio.function.block.activity.BlockLoadingActivity
import com.obvavo.contact.elbelio.function.block.activity.SearchNumberInfoActivity
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.mine.activity.EditCardInfoActivity
import com.obvavo.contact.elbelio.function.msg.activity.MessageSettingActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity
import com.obvavo.contact.elbelio.function.phone.activity.TTSSettingActivity
import com.obvavo.contact.elbelio.function.search.activity.OnlineSearchActivity
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity
import java.util.UUID
import kotlin.jvm.internal.Ref
import np.NPFog
import phone.dialog.CheckinSuccessFragment
import phone.dialog.ServiceFragment
import phone.dialog.TtsTryDialog
import service.model.SearchLocalServiceEntity

/**
 * Click and callback handlers shared by several screens: [kind] selects the
 * handler, [target] is the object it acts on.
 */
class ClickActionHandler(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Implementing Function1 lets an instance be passed wherever a one-argument lambda is
     * expected. What p1 must be depends on kind: a Pair for 1, a nullable Boolean for 2, an Int
     * position for 9, any value for 14, and a CommMessage for the default branch. The remaining
     * kinds ignore it.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val sheet = target as CallReminderSheet
                sheet.dismiss()
            }
            1 -> {
                val result = p1 as Pair<*, *>
                // Compares the pair's second component with target using equals, so an equal value
                // matches even if it is a different instance, and the first component plays no
                // part. Example: target 5 with p1 ("a", 5) returns true.
                return result.second == target
            }
            2 -> {
                // A null argument counts as false, so the success dialog appears only for an
                // explicit true, and then only once the activity reports hasLoaded.
                if (p1 as Boolean? == true) {
                    val checkIn = target as CheckInActivity
                    if (checkIn.hasLoaded) {
                        CheckinSuccessFragment(checkIn).show()
                    }
                }
            }
            3 -> {
                AnalyticsLogger.logEvent("callan_try_click")
                val factory = BindingFactory(3)
                val ttsSetting = target as TTSSettingActivity
                TtsTryDialog(ttsSetting, factory).show()
            }
            4 -> {
                val mainListFragment1 = target as MainListFragment
                mainListFragment1.dismiss()
            }
            5 -> {
                val serviceFragment = target as ServiceFragment
                serviceFragment.dismiss()
            }
            6 -> {
                val contactTabFragment = target as ContactTabFragment
                val hostActivity = contactTabFragment.activity
                if (hostActivity != null) {
                    val viewModel = ViewModelProvider(
                        hostActivity.viewModelStore,
                        hostActivity.defaultViewModelProviderFactory,
                        hostActivity.defaultViewModelCreationExtras
                    ).get(MainViewModel::class.java)
                    // Reads the current value of menuItems at click time; if none is held yet it
                    // is null, and the search screen receives no items.
                    val items = viewModel.menuItems.value
                    // At most the first five items are handed to the search screen
                    val firstItems = if (items != null) ArrayList(items).take(5) else null
                    // The copy is truncated to at most five entries, and an empty or null result
                    // reaches SearchActivity.start as null. Example: eight menu items pass the
                    // first five, while zero items pass null.
                    SearchActivity.start(hostActivity, firstItems?.takeIf { it.isNotEmpty() }?.let { ArrayList(it) } as? ArrayList<app.pricing.util.NuisanceInfo>)
                }
                // Logged whether or not the fragment is attached to an activity, so a click on a
                // detached fragment is still counted.
                AnalyticsLogger.logEvent("search_click")
            }
            7 -> {
                val callRecordFragment = target as CallRecordFragment
                val hostActivity = callRecordFragment.activity
                if (hostActivity != null) {
                    val viewModel = ViewModelProvider(
                        hostActivity.viewModelStore,
                        hostActivity.defaultViewModelProviderFactory,
                        hostActivity.defaultViewModelCreationExtras
                    ).get(MainViewModel::class.java)
                    val items = viewModel.menuItems.value
                    val firstItems = if (items != null) ArrayList(items).take(5) else null
                    // An empty selection is passed on as null
                    val selected = if (firstItems != null && firstItems.isNotEmpty()) ArrayList(firstItems) else null
                    // Same selection rule as kind 6, passed on without the additional cast.
                    SearchActivity.start(hostActivity, selected)
                }
                AnalyticsLogger.logEvent("search_click")
            }
            8 -> {
                val authorizeNewActivity = target as AuthorizeNewActivity
                // Order matters here: the default-dialer role is requested first, and permissions
                // are checked only once that role is held. If the role and all three permission
                // groups are already granted, the click does nothing.
                if (!BlockListChecker.isDefaultDialer(authorizeNewActivity)) {
                    authorizeNewActivity.requestDefaultDialer(0)
                } else if (!ContextPermissionChecker.hasPermissions(
                        authorizeNewActivity,
                        *PermissionHelper.getPrimaryPermissions()
                    ) ||
                    !ContextPermissionChecker.hasPermissions(
                        authorizeNewActivity,
                        "android.permission.READ_PHONE_STATE"
                    ) ||
                    !ContextPermissionChecker.hasPermissions(
                        authorizeNewActivity,
                        *PermissionHelper.getSecondaryPermissions()
                    )
                ) {
                    // The request uses this fixed list rather than the helper groups checked
                    // above, and the outcome is delivered to PermissionResultCallback with kind 3
                    // for this activity.
                    val permissions = arrayOf(
                        "android.permission.CALL_PHONE",
                        "android.permission.READ_CALL_LOG",
                        "android.permission.WRITE_CALL_LOG",
                        "android.permission.READ_CONTACTS",
                        "android.permission.WRITE_CONTACTS"
                    )
                    PermissionHelper.requestPermissions(
                        authorizeNewActivity,
                        PermissionResultCallback(authorizeNewActivity, 3),
                        permissions
                    )
                }
            }
            9 -> {
                // p1 is the clicked row's position and indexes items directly, so it must be in
                // bounds and that row must hold a SearchLocalServiceEntity.
                val position = p1 as Int
                AnalyticsLogger.logEvent("search_online_result_click")
                val onlineSearchActivity = target as OnlineSearchActivity
                val item = onlineSearchActivity.items[position] as SearchLocalServiceEntity
                // A missing id is replaced by a fresh random UUID, so repeated clicks on the same
                // id-less row each build an entity with a different id.
                val serviceId = item.id ?: UUID.randomUUID().toString()
                val type = item.type
                val serviceName = item.serviceName
                val countryCode = item.countryCode
                val serviceDesc = item.serviceDesc
                val telNo = item.telNo
                val version = item.version
                // A null cover URL becomes an empty string in attribute1, while attribute2 and
                // attribute3 are always empty.
                val coverUrl = item.coverUrl ?: ""
                // The entity travels to the detail screen under the key serviceEntity; the four
                // nulls and the 0 fill constructor slots this branch has no data for.
                val pairs = arrayOf(
                    Pair(
                        "serviceEntity",
                        CallRecordEntity(
                            serviceId, type, serviceName, countryCode, serviceDesc,
                            null, null, null, null, telNo, version, 0, attribute1 = coverUrl, attribute2 = "", attribute3 = ""
                        )
                    )
                )
                onlineSearchActivity.startActivity(
                    Intent(onlineSearchActivity, ContactDetailActivity::class.java)
                        .putExtras(BundleUtils.toBundle(*pairs))
                )
            }
            10 -> {
                val permissions = PermissionHelper.getSecondaryPermissions()
                val adapter = target as SearchResultAdapter
                // Permissions are requested on the adapter's host, and the result comes back
                // through CallActionHandler kind 1 bound to this same adapter.
                PermissionHelper.requestPermissions(adapter.host, CallActionHandler(adapter, 1), permissions)
            }
            11 -> {
                val blockLoadingActivity = target as BlockLoadingActivity
                blockLoadingActivity.finish()
            }
            12 -> {
                val editCardInfoActivity = target as EditCardInfoActivity
                editCardInfoActivity.rightIcon
            }
            13 -> {
                AnalyticsLogger.logEvent("subscribe_freereceive_click")
                val subscribeActivity = target as SubscribeActivity
                val dialog = DialogBuilder(subscribeActivity)
                dialog.setIcon(2131233241)
                dialog.setTitle(2131955420)
                // The current A/B variant name is formatted into the dialog message as its
                // argument.
                val variant = AbTestHelper.getVariantName().toString()
                dialog.setMessage(subscribeActivity.getString(NPFog.d(2147301066), variant))
                dialog.setPositiveButton(listener = DeferredInitTask(2))
                dialog.show()
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = p1
            }
            15 -> {
                AnalyticsLogger.logEvent("origin_modify_count")
                val itemPickerSheet = target as ItemPickerSheet
                // The callback receives the first item marked selected, or null when none is. The
                // sheet is dismissed in every case, including when no callback is set.
                val onSelected = itemPickerSheet.onSelected
                if (onSelected != null) {
                    onSelected.invoke(itemPickerSheet.items.firstOrNull { it.selected })
                }
                itemPickerSheet.dismiss()
            }
            16 -> {
                // No key-value pairs are passed, so the info screen opens without extras from this
                // click.
                val pairs = arrayOf<Pair<String, Any?>>()
                val blockFragment = target as BlockFragment
                val context = blockFragment.context
                // A fragment with no context opens nothing, but the click is still logged below.
                if (context != null) {
                    context.startActivity(
                        Intent(context, SearchNumberInfoActivity::class.java)
                            .putExtras(BundleUtils.toBundle(*pairs))
                    )
                }
                AnalyticsLogger.logEvent("block_query_click")
            }
            17 -> {
                val callActivity = target as CallActivity
                // The SOS hang-up is marked before endCall runs, so the mark is already set when
                // the call ends.
                callActivity.markSosHangup()
                callActivity.endCall()
            }
            18 -> {
                val messageSettingActivity = target as MessageSettingActivity
                messageSettingActivity.requestDefaultSmsRole()
            }
            else -> {
                // Default branch for any kind outside 0 to 18. The message id is recorded as the
                // current selection before its body is shown.
                val message = p1 as CommMessage
                val threadActivity = target as ThreadActivity
                threadActivity.selectedMessageId = message.id
                threadActivity.showMessageBody(message.body)
            }
        }
        return Unit
    }
}
