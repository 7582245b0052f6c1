package app.dispatch

import app.callback.FrequentContactsOrPermissionCallback
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.os.PowerManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.w0
import app.alnolix.ActionInvoker
import app.alnolix.AlnoLixCache
import app.block.holder.ItemAdapter
import app.db.dao.MarkNumDao
import app.db.model.ContactQueryParams
import app.home.PhoneBgAdapter2
import app.msg.thread.LoadThreadMessages
import app.ui.binding.AvatarSearchTabsBinding
import ads.delegate.AdHeightController
import ads.delegate.Native2StyleDelegate
import ads.delegate.RewardInterFullNativeDelegate as RewardInterDelegate
import analytics.AnalyticsLogger
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.db.AppDatabase_Impl
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity
import com.obvavo.contact.elbelio.function.mine.activity.FeedbackActivity
import com.obvavo.contact.elbelio.function.mine.activity.MyReportActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.function.phone.activity.FrequentlyUsedContactsActivity
import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity
import com.obvavo.contact.elbelio.views.FlowLayoutManager
import com.obvavo.contact.elbelio.views.recyclerview.BaseSelectionAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.permission.ContextPermissionChecker
import phone.ringtone.RingtoneSettingsViewModel
import java.io.File

/**
 * Shared no-argument function: [kind] selects which small action runs against [target].
 */
class ActionFunction(@JvmField val target: Any, @JvmField val kind: Int) : () -> Any? {
    /**
     * Every branch casts target to the type its kind expects; a mismatched pair throws
     * ClassCastException here, not at construction.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val f = target as MessageFragment
            // Without both SMS permissions nothing happens and no message is shown.
            if (ContextPermissionChecker.hasPermissions(
                    f.requireContext(), android.Manifest.permission.READ_SMS, android.Manifest.permission.SEND_SMS
                )
            ) {
                val fragmentList = f.fragments
                val v = (f.binding as AvatarSearchTabsBinding).viewPager.currentItem
                // elementAt walks the map's entry order, so the tab index only matches when the
                // map keeps insertion order matching the pager pages; an index past the end
                // throws.
                val fragment = fragmentList.entries.elementAt(v).value
                if (fragment is SmsListFragment) {
                    // Only rows flagged isSelected are deleted; with none selected deleteThreads
                    // still runs with an empty list.
                    val selectArr = fragment.items.filter { (it as ContactQueryParams).isSelected }
                    val idList = ArrayList<Long>(selectArr.size)
                    for (s in selectArr) {
                        val item2 = s as ContactQueryParams
                        idList.add(item2.threadId)
                    }
                    // Deletion runs in the fragment's lifecycle scope, so it is cancelled if the
                    // fragment is destroyed first.
                    f.lifecycleScope.launch {
                        f.deleteThreads(idList)
                    }
                }
            }
            Unit
        }
        1 -> w0.c(target as ViewModelStoreOwner)
        2 -> {
            AnalyticsLogger.logEvent("contact_report_success_ok_click")
            val activity = target as NumberReportDetailActivity
            val onAdClosed: () -> Unit = { activity.finish() }
            val adConfig = AlnoLixCache.getAdConfig("report_success_interstitial")
            // With no cached ad config the activity is not finished; finish runs only through the
            // ad-closed callback.
            if (adConfig != null) {
                RewardInterDelegate.showAdPrepareWithDelegate(
                    activity, "report_success_interstitial", false, adConfig, { ActionInvoker(onAdClosed, 2).invoke() }
                )
            }
            Unit
        }
        3 -> {
            val activity = target as FrequentlyUsedContactsActivity
            PhoneBgAdapter2(activity, PhoneBgAdapter2.DIFF_CALLBACK).apply {
                // The adapter forwards clicks to the activity, so the activity must outlive the
                // adapter.
                onItemClick = { item, position ->
                    FrequentContactsOrPermissionCallback(activity, 0).invoke(item, position)
                }
            }
        }
        4 -> {
            val vm = (target as PhoneSettingActivity).viewModel as RingtoneSettingsViewModel
            val context = MyApp.context
            val packageName = context.packageName
            // Only the granted case is recorded; the flag is never reset to false here.
            if ((context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(
                    packageName
                )
            ) {
                vm.ignoringBatteryOptimization.value = true
                AnalyticsLogger.logEvent("phset_battery_count")
            }
            Unit
        }
        5 -> MarkNumDao(target as AppDatabase_Impl)
        // Kinds 6, 7 and 10 were kotlinx.serialization's and androidx.sqlite's own lazy lambdas
        // (object/Unit serial descriptors, the framework open helper), merged here by the shrinker;
        // those libraries keep their own copies and nothing in the app asks for these kinds.
        6, 7 -> error("kind $kind is a kotlinx.serialization descriptor lambda")
        /*
        6 -> {
            val descriptor = target as no.g_2
            po.w1_2.a(descriptor, descriptor.k)
        }
        7 -> {
            val kind = no.l_2.d_2.a
            val typeParameters = arrayOf<no.f_2>()
            // This check cannot fail for the literal name; it keeps the same rule as the general
            // descriptor builder.
            if ("kotlin.Unit".isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // A CLASS kind is rejected here; the kind read above decides whether this throws.
            if (kind == no.l_2.a_2.a) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val descriptorBuilder = no.a_2("kotlin.Unit")
            descriptorBuilder.b = (target as po.p1_2).b
            // The element count comes from descriptorBuilder.c, which nothing here fills, so the
            // descriptor has whatever elements the builder starts with.
            no.g_2("kotlin.Unit", kind, descriptorBuilder.c.size, typeParameters.toList(), descriptorBuilder)
        }
        */
        8 -> {
            val activity = target as FeedbackActivity
            FlowLayoutManager(activity)
        }

        9 -> {
            val activity = target as MyReportActivity
            val items = activity.items
            ItemAdapter(activity, items)
        }
        10 -> error("kind 10 is androidx.sqlite's framework open-helper lambda")
        /*
        10 -> {
            val builder = target as s4.d_2

            val databaseName = builder.u
            val callback = builder.v
            // The no-backup path is used only when a name is set and builder.w is true; a null
            // name goes through unchanged to the helper.
            val sqliteOpenHelper: SQLiteOpenHelper = if (databaseName != null && builder.w) {
                // Files under noBackupFilesDir are left out of automatic backup.
                val databasePath = File(builder.n.noBackupFilesDir, databaseName).absolutePath
                s4.d_2.b_2(builder.n, databasePath, s4.d_2.a_2(), callback, builder.x)
            } else {
                s4.d_2.b_2(builder.n, databaseName, s4.d_2.a_2(), callback, builder.x)
            }
            // Write-ahead logging is set on the helper before it is returned, so the first opened
            // database already has builder.z applied.
            sqliteOpenHelper.setWriteAheadLoggingEnabled(builder.z)
            sqliteOpenHelper
        }

        */
        11 -> {
            val native2StyleDelegate = target as Native2StyleDelegate
            AdHeightController(native2StyleDelegate.getAdView(), native2StyleDelegate.showCloseButton)
        }
        12 -> {
            val activity = target as CallActivity
            activity.acceptCall()
            Unit
        }

        13 -> {
            val activity = target as ThreadActivity
            // Loading runs on the IO dispatcher and stops when the activity's lifecycle ends.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                LoadThreadMessages(activity).execute(activity::updateMessages)
            }
            Unit
        }
        else -> {
            val holder = target as BaseSelectionAdapter<*>.SelectionViewHolder
            holder.onDragSelectStart()
            Unit
        }
    }
}
