package app.lifecycle

import android.app.Activity
import app.ads.AdFactory
import app.ads.AdManager
import app.ads.AdapterFactory
import app.ads.AnalyticsReporter
import app.ads.PoolFactory
import app.ads.PrimaryTypeFactory
import app.ads.SecondaryTypeFactory
import app.ads4.BackgroundConfig
import app.ads4.ForegroundConfig
import app.notification.ActivityLog
import app.notification.ActivityType
import app.notification.UserActivityTracker
import app.logging.KvStore
import json.JsonUtils
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.obvavo.contact.elbelio.function.call.activity.CallEndActivity
import com.obvavo.contact.elbelio.function.call.activity.CallEndAlphaActivity
import com.google.gson.JsonObject
import unnamed.FeatureState

/**
 * Tracks foreground and background changes for the app and the ad layer. Both flags are flipped
 * first, so any ad code the loops below reach already sees the new state.
 */
class AppLifecycleObserver : AppStateListener {

    override fun onForeground() {

        MyApp.isForeground = true

        AdManager.isForeground = true

        // Each of the five notifier maps gets the same pass. Null entries and entries whose
        // isBidReady() is not true are skipped, and only ready ones are loaded.
        val callbackIterator = PrimaryTypeFactory.TYPE_A.bidNotifiers.entries.iterator()

        while (callbackIterator.hasNext()) {
            val callback = callbackIterator.next().value
            if (callback?.isBidReady() != true) continue
            callback.load()
        }

        val callbackIterator2 = SecondaryTypeFactory.TYPE_B.bidNotifiers.entries.iterator()

        while (callbackIterator2.hasNext()) {
            val callback2 = callbackIterator2.next().value
            if (callback2?.isBidReady() != true) continue
            callback2.load()
        }

        val callbackIterator3 = AdFactory.instance.bidNotifiers.entries.iterator()

        while (callbackIterator3.hasNext()) {
            val callback3 = callbackIterator3.next().value
            if (callback3?.isBidReady() != true) continue
            callback3.load()
        }

        val callbackIterator4 = PoolFactory.DEFAULT_POOL.bidNotifiers.entries.iterator()

        while (callbackIterator4.hasNext()) {
            val callback4 = callbackIterator4.next().value
            if (callback4?.isBidReady() != true) continue
            callback4.load()
        }

        val callbackIterator5 = AdapterFactory.instance.bidNotifiers.entries.iterator()

        while (callbackIterator5.hasNext()) {
            val callback5 = callbackIterator5.next().value
            if (callback5?.isBidReady() != true) continue
            callback5.load()
        }
    }

    /**
     * Runs the same five-map pass as onForeground, but calls setTestMode(true) instead of load(),
     * then records the page the app left from.
     */
    override fun onBackground(activity: Activity) {

        MyApp.isForeground = false

        AdManager.isForeground = false

        // Backgrounded within 5 seconds of the last ad request: report it as an error click
        val time = System.currentTimeMillis() - AdManager.lastRequestTime
        // With lastRequestTime at 0, the difference is the full epoch time, so no report is sent
        // until another request sets it. For example, a request 3200 ms before backgrounding sends
        // an event with imsw = 3200.
        if (time < 5000) {
            val info = AdManager.activePlatform
            if (info != null) {
                val timestamp = System.currentTimeMillis()
                val packageName = AdManager.appKey
                val clickTime = info.clickTime
                val showTime = info.showTime
                val errorCode = info.errorCode
                val adUnitId = info.adUnitId
                val retryCount = info.retryCount
                val placementId = info.placementId

                JsonObject().apply {
                    addProperty("nanx", "ad_error_click")
                    addProperty("timestamp", timestamp)
                    addProperty("itsb", packageName)
                    addProperty("mfab", showTime)
                    addProperty("v2v9", clickTime)
                    addProperty("c6s7", errorCode)
                    // The same errorCode is written under two keys.
                    addProperty("i5u9", errorCode)
                    addProperty("qfmn", adUnitId)
                    addProperty("mqt3", retryCount)
                    addProperty("xfk3", AnalyticsReporter.parseIdSuffix(placementId))
                    addProperty("imsw", time)
                }.also { AdManager.cachedPlacement?.reportAnalyzeError1(it) }
            }
        }

        // Reset after the check so a second background event cannot report against the same
        // request.
        AdManager.lastRequestTime = 0

        val callbackIterator = PrimaryTypeFactory.TYPE_A.bidNotifiers.entries.iterator()

        while (callbackIterator.hasNext()) {
            val callback = callbackIterator.next().value
            if (callback?.isBidReady() != true) continue
            callback.setTestMode(true)
        }

        val callbackIterator2 = SecondaryTypeFactory.TYPE_B.bidNotifiers.entries.iterator()

        while (callbackIterator2.hasNext()) {
            val callback2 = callbackIterator2.next().value
            if (callback2?.isBidReady() != true) continue
            callback2.setTestMode(true)
        }

        val callbackIterator3 = AdFactory.instance.bidNotifiers.entries.iterator()

        while (callbackIterator3.hasNext()) {
            val callback3 = callbackIterator3.next().value
            if (callback3?.isBidReady() != true) continue
            callback3.setTestMode(true)
        }

        val callbackIterator4 = PoolFactory.DEFAULT_POOL.bidNotifiers.entries.iterator()

        while (callbackIterator4.hasNext()) {
            val callback4 = callbackIterator4.next().value
            if (callback4?.isBidReady() != true) continue
            callback4.setTestMode(true)
        }

        val callbackIterator5 = AdapterFactory.instance.bidNotifiers.entries.iterator()

        while (callbackIterator5.hasNext()) {
            val callback5 = callbackIterator5.next().value
            if (callback5?.isBidReady() != true) continue
            callback5.setTestMode(true)
        }

        // Called after the notifier loops, before the three config flags are enabled.
        com.google.gson.internal.e_2.k(true)

        ForegroundConfig.prepare(true)

        BackgroundConfig.prepare(true)

        FeatureState.prepare(true)

        // The call screens are logged as SPECIAL_PAGE, and every other activity as IN_APP_PAGE.
        val activityType =
            if (activity is CallActivity || activity is CallEndActivity || activity is CallEndAlphaActivity) ActivityType.SPECIAL_PAGE else ActivityType.IN_APP_PAGE

        val currentTimeMillis = System.currentTimeMillis()
        // Expired entries are pruned before the new entry is appended, so the stored JSON holds
        // only live entries plus this one.
        UserActivityTracker.history!!.apply { removeIf { it.isExpired(currentTimeMillis) } }
            .also { list ->
                list.add(
                    ActivityLog(
                        currentTimeMillis, activityType
                    )
                )
            }.let { list -> JsonUtils.gson().toJson(list) }
            .also { data ->
                KvStore.putString("tFk3eITZBZ6yco44Z18QVx", data)
                // This value is discarded because also returns the JSON string, not the name.
                activityType.name
            }
    }
}
