/*
 * Follows the app's activities through lifecycle callbacks. It keeps live activities in a keyed
 * map, holds the latest current, resumed and started ones, and counts started activities.
 * Listeners hear when the first tracked activity is created and when the last one is destroyed.
 * Creation also reads the cached total memory and, once on devices under 4 GiB, logs whether the
 * launch was active or passive. Starting a non-splash activity while a call service exists opens
 * CallActivity once per run of started activities.
 */
package activitytracker

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.collection.ArrayMap
import app.analytics.AnalyticsFlags
import app.callhelper.CallServiceHolder
import analytics.AnalyticsLogger
import app.helpers.MemoryInfoHelper
import app.logging.KvStore
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    companion object {
        @JvmField
        var firstLaunch = true

        @JvmStatic
        val instance: ActivityTracker by lazy { ActivityTracker() }

        /**
         * The key is the class name plus the hex hashCode, so two instances of the same activity
         * class get separate entries.
         */
        fun keyOf(activity: Activity): String =
            activity.javaClass.name + Integer.toHexString(activity.hashCode())
    }

    private var launchHandled: Boolean = false

    var currentActivity: Activity? = null
        private set

    private var resumedActivity: Activity? = null

    @JvmField
    var startedActivity: Activity? = null

    private var callShown = false

    val activityMap = ArrayMap<String, Activity>()

    @JvmField
    val listeners = ArrayList<ActivityListener>()

    private val startedCount = AtomicInteger()

    /**
     * Copies the keys before iterating and returns the first live activity of exactly this class.
     * Subclasses do not match, and the order follows ArrayMap's key hashes rather than creation
     * order.
     */
    fun findActivity(clazz: Class<out Activity>): Activity? {
        for (item in activityMap.keys.toTypedArray()) {
            val activity = activityMap[item]
            if (activity != null && !activity.isFinishing && activity::class.java == clazz) {
                return activity
            }
        }
        return null
    }

    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?,
    ) {
        // This check runs before the activity is added below. Listeners hear it whenever no
        // tracked activity remains, including again after all of them were destroyed.
        if (activityMap.isEmpty()) {
            for (listener in listeners) {
                listener.onFirstActivityCreated()
            }
        }
        // Total device memory in GiB, cached after the first lookup
        var totalMem = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8").run {
            // A stored 0.0 counts as not yet cached and triggers a lookup. For example,
            // 3,221,225,472 bytes / 1,073,741,824 gives 3.0, which is stored and passes the
            // under-4 check.
            if (this == 0.0) {
                val activityManager =
                    activity.getSystemService(
                        Context.ACTIVITY_SERVICE,
                    ) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                val totalMB = memoryInfo.totalMem / 1_073_741_824.toDouble()
                KvStore.putDouble(totalMB, "KQZ7E27CxFqNlkI4LC9ck8")
                totalMB
            } else {
                this
            }
        }
        // Runs at most once per tracker instance, and only when total memory is under 4 GiB.
        if (totalMem < 4 && launchHandled.not()) {
            launchHandled = true
            val ia = activity.intent
            val desktop = Ref.BooleanRef()
            // The launch counts as active for the launcher intent (MAIN action with the LAUNCHER
            // category) or when the named extra contains "desktop_shortcuts". Anything else counts
            // as passive.
            desktop.element =
                (ia != null && Intent.ACTION_MAIN == ia.action && ia
                    .hasCategory(Intent.CATEGORY_LAUNCHER)) || ia?.getStringExtra(
                    "jCWDFWmX8lPCtqQ4",
                )?.contains("desktop_shortcuts") == true
            val event = if (desktop.element) {
                "less_4gb_user_active"
            } else {
                "less_4gb_user_passive"
            }
            AnalyticsLogger.logEvent(event)
            MemoryInfoHelper.queryMemoryUsage(
                function = { ct ->
                })
        }
        AnalyticsFlags.update(
            leaveLog = false,
        )
        activityMap[keyOf(activity)] = activity
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Listeners are told only when this removal empties the map. currentActivity is cleared
        // only if it still points at the destroyed activity.
        activityMap.remove(keyOf(activity))
        if (currentActivity == activity) {
            currentActivity = null
        }
        if (activityMap.size == 0) {
            for (listener in listeners) {
                listener.onAllActivitiesDestroyed()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        resumedActivity = activity
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle,
    ) = Unit

    override fun onActivityStarted(activity: Activity) {
        startedCount.incrementAndGet()
        startedActivity = activity
        // callShown is set even when CallServiceHolder.service is null. So nothing more opens
        // until onActivityStopped brings the started count back to zero. The splash screen never
        // triggers this.
        if (activity !is SplashActivity && !callShown) {
            callShown = true
            CallServiceHolder.service?.run {
                activity.startActivity(CallActivity.newIntent(activity, 14, null, false))
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (resumedActivity == activity) {
            resumedActivity = null
        }
        if (startedCount.decrementAndGet() == 0) {
            callShown = false
        }
    }

    interface ActivityListener {
        fun onEnterForeground()

        fun onAllActivitiesDestroyed()

        fun onEnterBackground()

        fun onFirstActivityCreated()
    }
}
