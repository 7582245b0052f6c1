/*
 * Runs one of several unrelated jobs chosen by kind. Each job casts target to the type it needs,
 * so a target of the wrong type fails with ClassCastException. Some jobs return a built object (a
 * price, an adapter, a player, a country code, a DAO, an ad load result); the others act on an
 * activity or callback and return Unit. The secondary constructor pairs a price holder with kind
 * 0.
 */
package app.ads

import android.content.res.Resources
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.alnolix.AlnoLixCache
import androidx.lifecycle.coroutineScope
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.db.AppDatabase_Impl
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeActivity
import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.function.phone.activity.RingtonesActivity
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import com.obvavo.contact.elbelio.views.recyclerview.BaseSelectionAdapter
import androidx.media3.exoplayer.ExoPlayer as AudioPlayerImpl
import androidx.media3.common.AudioAttributes
import app.helpers.NotificationHelper
import app.net.AppConstants
import app.contact.adapter.SpamNumberAdapter
import app.logging.KvStore
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.db.dao.MessageDao
import app.dispatch3.GuideListFragment
import analytics.AnalyticsLogger
import app.db.model.CommMessage as ThreadMessage
import app.helpers2.SmsQuery
import app.base.AppMVVMActivity
import app.base.DefaultDialerDismissListener
import androidx.media3.common.C
import app.ads.holder.Native231AdHolder
import app.msg.thread.ThreadCursorTask
import app.msg.thread.ThreadScrollListener
import app.listeners.LifecycleLaunchKt.launchLifecycleTask
import java.util.Locale

class TaskRunner(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    constructor(bestPrice: Ref.DoubleRef, strategy: BiddingLoadStrategy?) : this(bestPrice, 0)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            // Unlike BestCandidateTask, only slot 5 is excluded here; an empty collection stores
            // 0.0.
            val best = DefaultValueCollection.INSTANCE.values.map { it as CacheKey }.filter { it.slot != 5 }.maxByOrNull { it.value }
            ((target as Ref.DoubleRef)).element = best?.value ?: 0.0
            Unit
        }
        1 -> {
            // Builds the list adapter over the activity's current items.
            SpamNumberAdapter((target as NumberReportDetailActivity), (target.items))
        }
        2 -> {
            val context = target as RingtonesActivity
            val builder = AudioPlayerImpl.Builder(context)
            // The ringtone player: sonification content with the ringtone usage, without audio
            // focus handling.
            builder.build().apply {
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setContentType(C.AUDIO_CONTENT_TYPE_SONIFICATION)
                        .setUsage(C.USAGE_NOTIFICATION_RINGTONE)
                        .build(),
                    false
                )
            }
        }
        3 -> {
            // When KEY_DEFAULT_US is false or unset, the code is detected; otherwise the saved
            // KEY_CHOOSE_COUNTRY is used, with null or blank falling back to US.
            if (!KvStore.getBoolean("KEY_DEFAULT_US", false)) {
                // Detection runs only while AppConstants.countryCode is empty, so the first result
                // is kept for later calls. Each source that throws or yields an empty string
                // passes on to the next, and the chain ends in an empty string.
                if (TextUtils.isEmpty(AppConstants.countryCode)) {
                    val ctx = MyApp.instance
                    // SIM country first, then the system locale, then the default locale
                    AppConstants.countryCode = (try {
                        val telephonyManager = ctx.getSystemService("phone") as? TelephonyManager
                        telephonyManager?.simCountryIso?.takeIf { v ->
                            !TextUtils.isEmpty(
                                v
                            )
                        } ?: ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }).takeIf { a -> !TextUtils.isEmpty(a) } ?: (try {
                        val locales = Resources.getSystem().configuration.locales
                        val v = if (locales.size() > 0) {
                            locales.get(0)?.country?.takeIf { cs -> !TextUtils.isEmpty(cs) }
                                ?: ""
                        } else ""
                        v
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }).takeIf { n -> !TextUtils.isEmpty(n) } ?: Locale.getDefault().country.takeIf { c -> !TextUtils.isEmpty(c) } ?: ""
                }
                // With every source empty, the job returns an empty string.
                if (!TextUtils.isEmpty(AppConstants.countryCode)) {
                    val v = AppConstants.countryCode
                    // The cached value keeps its original case; only the returned copy is
                    // uppercased with Locale.ROOT, so gb becomes GB whatever the device language.
                    v!!.uppercase(Locale.ROOT)
                } else ""
            } else {
                KvStore.getString("KEY_CHOOSE_COUNTRY", "US").let { cs ->
                    if (!cs.isNullOrBlank()) cs else "US"
                }
            }
        }
        4 -> {
            GuideListFragment((target as AuthorizeActivity)).show()
            Unit
        }
        5 -> {
            MessageDao(target as AppDatabase_Impl)
        }
        6 -> {
            // The event is logged only when notifications are allowed, but the target callback
            // runs either way.
            if (NotificationHelper(MyApp.instance).notificationManager.areNotificationsEnabled()) {
                AnalyticsLogger.logEvent("home_daily_notice_allow")
            }
            (target as () -> Unit)()
            Unit
        }
        7 -> {
            val host = target as AppMVVMActivity<*, *>;
            // The splash flags are set before the settings screen opens with request code 1020,
            // and DefaultDialerDismissListener runs 500 ms later through the host's lifecycle
            // task.
            SplashActivity.sourceMarked = true;
            SplashActivity.sourceValue = "permission_default_msm";
            host.openDefaultAppsSettings(1020);
            launchLifecycleTask(host, 500L, DefaultDialerDismissListener(host, 1));
            Unit
        }
        8 -> {
            // Returns whatever the cache's loadAd returns for the holder's placement.
            AlnoLixCache.loadAd((target as Native231AdHolder).placement)
        }
        9 -> {
            val threadActivity = target as ThreadActivity

            var searchedMessageIndex = -1
            // The extra is removed right after it is read, so running this again on the same
            // intent does not jump back to the searched message.
            val searchedMessageId = (threadActivity.getIntent()).getLongExtra("searched_message_id", -1L)
            threadActivity.getIntent().removeExtra("searched_message_id")
            if (searchedMessageId != -1L) {
                var i = 0
                // The index counts every item, message or not, so it is a position in items; for
                // example, id 42 on the third item gives index 2. Only the first match is used.
                for (item in threadActivity.items) {
                    val message = item as? ThreadMessage
                    val found = message != null && message.id == searchedMessageId
                    if (found) {
                        searchedMessageIndex = i
                        break
                    }
                    ++i
                }
            }
            if (searchedMessageIndex != -1) {
                threadActivity.binding.listView.scrollToPosition(searchedMessageIndex)
            }

            // The cursor is queried on the calling thread and handed to ThreadCursorTask on an IO
            // coroutine in the activity's lifecycle scope, which is cancelled when the lifecycle
            // is destroyed.
            val query = SmsQuery.queryCursor(threadActivity)

            threadActivity.lifecycle.coroutineScope.launch(Dispatchers.IO, block = ThreadCursorTask(threadActivity, query, null))
            threadActivity.binding.listView.addOnScrollListener(ThreadScrollListener(threadActivity))
            Unit
        }
        else -> {
            (target as BaseSelectionAdapter<*>.SelectionViewHolder).onDragSelectStart()
            Unit
        }
    }
}
