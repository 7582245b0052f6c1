/*
 * Holds the ad settings of one placement: loadAds fills cachedAds from the JSON stored in KvStore
 * under the placement name, or from the bundled asset file when that yields nothing, and parseAds
 * turns either source into entities. getRetryInterval and shouldShowAd then read the entry
 * ItemSelector.select picks from cachedAds, so loadAds has to run before them. shouldShowAd also
 * checks account state, a global switch, connectivity and the device's total memory.
 */
package app.tracking

import android.app.ActivityManager
import android.content.Context
import app.analytics.AccountManager
import analytics.AnalyticsLogger as Analytics
import app.logging.KvStore
import com.obvavo.contact.elbelio.MyApp
import java.text.SimpleDateFormat
import java.util.Date

class AdConfig(val placementName: String) {

    val assetName: String = placementName

    /**
     * Filled only by loadAds, which clears it first, so it is empty until loading finishes and
     * stays empty if both sources fail.
     */
    val cachedAds = ArrayList<AdConfigEntity>()

    /**
     * Stored settings win over bundled ones: a missing, unparseable or empty stored list makes the
     * asset file the source. Every error is caught and printed, so the method never throws.
     */
    fun loadAds() {
        try {
            val ads = cachedAds
            ads.clear()
            val tempList = ArrayList<AdConfigEntity>()
            try {
                val stringOrEmpty = KvStore.getStringOrEmpty(assetName)
                // The stored JSON is keyed by placementName. When StringUtils.isEmpty accepts the string,
                // nothing is parsed.
                tempList.addAll(if (com.blankj.utilcode.util.StringUtils.isEmpty(stringOrEmpty)) emptyList() else
                    parseAds(stringOrEmpty))
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Example: stored JSON "[]" parses to an empty list, so the asset entries are used
            // instead.
            if (tempList.isEmpty()) {
                ads.addAll(readAssetAds())
            } else {
                ads.addAll(tempList)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun readAssetAds(): ArrayList<AdConfigEntity> {
        val result = ArrayList<AdConfigEntity>()
        try {
            // The asset path follows the placement, e.g. placement "splash" reads ads/splash.txt;
            // a missing file is caught and leaves the result empty.
            val input = MyApp.context.assets.open("ads/$placementName.txt")
            val data = input.bufferedReader(charset = Charsets.UTF_8).use {
                it.readText()
            }
            result.addAll(parseAds(data))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * The refresh time has a floor of 5. Example: refreshTime 3 returns 5, and refreshTime 20
     * returns 20.
     */
    fun getRetryInterval(): Int {
        var refreshTime = ItemSelector.select(cachedAds).refreshTime
        if (refreshTime >= 5) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis != 0L) {
                com.blankj.utilcode.util.TimeUtils.millis2String(currentTimeMillis)
            }
        } else {
            refreshTime = 5
        }
        return refreshTime
    }

    /**
     * The checks run in this order, and the first one that fails returns false: canNotify true,
     * ad_switch "0", enable 0, no network (logged as ad_net_error_<placement>), and total memory
     * below 3.0.
     */
    fun shouldShowAd() : Boolean{
        val ads = cachedAds
        if (AccountManager.canNotify()) {
            return false
        }
        if (KvStore.getString("ad_switch" , "1") == "0"){
            return false
        }
        return when (ItemSelector.select(ads).enable) {
            0 -> false
            else -> {
                if (!com.blankj.utilcode.util.NetworkUtils.isConnected()) {
                    Analytics.logEvent("ad_net_error_$placementName" ,null)
                    return false
                }
                // Total memory is computed once and cached under this key. A stored 0.0 means
                // nothing has been stored yet, so later calls skip the system query.
                var kvDouble = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
                if (kvDouble == 0.0) {
                    val systemService = com.anythink.basead.ui.e_2.g(Context.ACTIVITY_SERVICE, "null cannot be cast to non-null type android.app.ActivityManager")
                    val memoryInfo = com.anythink.basead.ui.d_2.a(systemService as ActivityManager)
                    // total memory in GiB
                    kvDouble = memoryInfo.totalMem.toDouble() / 1.073741824E9
                    KvStore.putDouble(kvDouble ,"KQZ7E27CxFqNlkI4LC9ck8")
                }
                // Example: a value of 4.0 returns true and 2.5 returns false. Because the test is
                // negated, a NaN value also returns true.
                if (!(kvDouble < 3.0)) {
                    return true
                }
                return false
            }
        }
    }
    /** Whether an ad may be shown at this placement now ([shouldShowAd]); the call-end screens ask it so. */
    fun isEnabled(): Boolean = shouldShowAd()

    companion object {
        /** The config of placement [name], loaded once and then cached (AlnoLixCache). */
        @JvmStatic
        fun getPlacement(name: String): AdConfig? = app.alnolix.AlnoLixCache.loadAd(name)

        /** The config of the ad switch [name]; ask [isEnabled]. */
        @JvmStatic
        fun getSwitch(name: String): AdConfig = app.alnolix.AlnoLixCache.loadAd(name)

        @JvmStatic
        fun parseAds(json: String): List<AdConfigEntity> {
            val typeToken = object : com.google.gson.reflect.TypeToken<List<AdConfigEntity>>() {}
            val list: List<AdConfigEntity> = com.blankj.utilcode.util.GsonUtils.getGson().fromJson(json, typeToken.type)
            val ads = ArrayList<AdConfigEntity>()
            for (ad in list) {
                // Entries whose regMax or limit is exactly 999 get Int.MAX_VALUE through the reset
                // methods.
                if (ad.regMax == 999) {
                    ads.add(ad)
                }
            }
            for (ad in ads) {
                ad.resetRegMax()
            }
            val ads2 = ArrayList<AdConfigEntity>()
            for (ad in list) {
                if (ad.limit != 999) {
                    continue
                }
                ads2.add(ad)
            }
            for (ad in ads2) {
                ad.resetLimit()
            }
            // Returns the list Gson built. The resets changed those same objects, so no copy is
            // involved.
            return list
        }
    }
}
