/*
 * Reads feature switches and JSON-encoded configs from KvStore for the caller features.
 * isCallerIdEnabled needs the call-log and phone-state permissions, or the default-dialer or spam
 * role, and then picks between a flag written by DeepLinkDispatchTask and a remote config default,
 * with a third stored key able to override both. The JSON getters decode with Gson and fall back
 * to a default object, or to null, when the stored text is empty or fails to parse. isMarked and
 * isHighRiskMarked build on getMarkStatus, and isTimeFast holds the only mutable state, the last
 * accepted click time.
 */
package app.helpers

import android.Manifest
import app.consent.daysBetween
import app.helpers2.BlockListChecker
import app.logging.KvStore
import app.network.model.BlockType
import app.network.model.BlockTypeResponse
import app.network.model.MarkStats
import app.permission.ContextPermissionChecker
import app.tracking.AbTestHelper
import json.JsonUtils
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.phone.model.FlashlightConfig
import com.obvavo.contact.elbelio.function.phone.model.TTSConfig
import com.google.gson.reflect.TypeToken

object AppFeatureUtils {

    fun isCallerIdEnabled(): Boolean {
        // 1. declare result
        val result: Boolean

        val context = MyApp.context

        // 2. Define required permissions
        val callLogPermissions = arrayOf(
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG
        )
        val phoneStatePermission = arrayOf(Manifest.permission.READ_PHONE_STATE)

        // 3. Group logical: call log and phone state are both required
        val hasCallLogAccess = ContextPermissionChecker.hasPermissions(context, *callLogPermissions) && ContextPermissionChecker.hasPermissions(context, *phoneStatePermission)

        // 4. further checks that also allow the feature
        val isBlockListed = BlockListChecker.isDefaultDialer(context) || BlockListChecker.isSpamRoleHeld(context)

        // 5. Final-combine status-permission
        val isLogic1Passed = hasCallLogAccess || isBlockListed

        // 6. check & conditional-run only when logic-1 passed
        if (isLogic1Passed) {

            // This key is written by DeepLinkDispatchTask from the server's play value; when it is
            // non-empty its companion boolean decides, otherwise the remote config int decides,
            // where 1 enables and the default 0 disables.
            val testMode = KvStore.getString("OJwutZmgrHCKVVNLQcDvDI", "")

            val case1 = !testMode.isNullOrEmpty()

            if (case1) {
                val isEnabled = KvStore.getBoolean("PWcqUFTlXyOrekliRyYoPx", false)
                result = isEnabled
            } else {

                val defaultSwitch = AbTestHelper.getConfigInt(0, "calleran_switch_default")
                val isDefaultEnabled = defaultSwitch == 1
                result = isDefaultEnabled
            }
        } else {
            // Returning here skips the stored override, so without the permissions or a role the
            // result is false whatever is stored.
            return false
        }
        // a stored value overrides the computed default
        return KvStore.getBoolean("meGcxBPqcnV5IMIk", result)
    }


    fun shouldShowUnknownCallFinish(): Boolean {
        val showCallFinishUnKnow = KvStore.getLong("ShowCallFinishUnKnow", 0)
        val inteval = AbTestHelper.getConfigInt(3, "callfinish_unknow_limittime")
        // The stored time defaults to 0 when never set; once daysBetween reports more than zero
        // days, the daily show count is reset to 0, and this method does not update the stored
        // time itself.
        val needCheckData =  daysBetween(System.currentTimeMillis(), showCallFinishUnKnow) > 0

        if (needCheckData) {
            KvStore.putInt(0, "CallFinishUnKnowShowCount")
        }
        // Showing needs both a new day and a positive configured limit, which defaults to 3, so a
        // limit of 0 turns the screen off.
        val shouldShow = needCheckData && inteval > 0
        return shouldShow
    }


    fun getFlashlightConfig(): FlashlightConfig {
        val dataString = KvStore.getStringOrEmpty("QRoC4baYlK6jj4TMu")
        // Missing data gives a default-constructed config, and the catch below does the same for
        // malformed JSON.
        if (dataString.isEmpty()) return FlashlightConfig()
        return try {
            JsonUtils.gson().fromJson(
                dataString,
                object : TypeToken<FlashlightConfig>() {}.type
            )
        } catch (e:Exception) {
            FlashlightConfig()
        }
    }


    /**
     * A named subclass lets Gson see the generic type at runtime.
     */
    class MarkStatusTypeToken : TypeToken<MarkStats>()
    fun getMarkStatus(): MarkStats? {
        val dataString = KvStore.getStringOrEmpty("mark_status_data")

        if (dataString.length > 0) {
            try {
                // Any parse exception is swallowed, so malformed data yields null just like
                // missing data.
                val result = JsonUtils.gson().fromJson(dataString, MarkStatusTypeToken().type) as MarkStats?
                return result
            } catch (e: Exception) { }
        }
        return null
    }


    @JvmStatic
    fun loadCallerList(isFilterForMark: Boolean): BlockTypeResponse? {

        // 0. Get data
        try {
            val rawData = KvStore.getStringOrEmpty("s7UMu8RVHDWHPgSW")
            val isDataMissing = rawData.isEmpty()
            if (isDataMissing) return null

            val fullResponse = JsonUtils.gson().fromJson(rawData, BlockTypeResponse::class.java)

            // 1. Determine processing flow
            val shouldFilterList = isFilterForMark

            if (shouldFilterList) {
                // Items with showInMark null or 1 are kept, while a value such as 0 or 2 drops the
                // item.
                val filterCondition = { item: BlockType -> item.showInMark == null || item.showInMark == 1 }

                val filteredList = fullResponse.list.filter(filterCondition)

                // Only this freshly parsed object is changed, so the stored string and later calls
                // still see the full list.
                fullResponse.list = filteredList
            }

            return fullResponse

        } catch (e :Exception) {
            return null
        }

    }

    fun getTtsConfig(): TTSConfig {
        val dataString = KvStore.getStringOrEmpty("t8uTHHmJR0p0UrBk44W")
        if (dataString.isEmpty()) return TTSConfig()
        return try {
            JsonUtils.gson().fromJson(
                dataString,
                object : TypeToken<TTSConfig>() {}.type
            )
        } catch (e:Exception) {
            TTSConfig()
        }
    }

    fun isMarked(): Boolean {
        val markStatus = getMarkStatus()
        return markStatus != null && markStatus.hasReward == 1
    }

    fun isHighRiskMarked(): Boolean {
        val markStatus = getMarkStatus()
        // True only when both counts are positive and the valid count reaches the target; for
        // example 5 of 5 gives true, while 0 of 0 gives false.
        if (markStatus!=null && markStatus.validMarkCount>=markStatus.targetMarkCount && markStatus.validMarkCount>0 && markStatus.targetMarkCount>0) {
            return  true
        }
        return false
    }

    /** The time of the last click let through by [isTimeFast]. */
    private var lastClickTime = 0L

    /** True when the click at [time] comes within half a second of the last one let through, so a quick second tap is dropped. */
    @JvmStatic
    fun isTimeFast(time: Long): Boolean {
        // The check does not update lastClickTime, so taps keep being dropped until 500 ms after
        // the last accepted one; a time earlier than the stored one gives a negative difference
        // and is accepted.
        if (time - lastClickTime in 0L until 500L) return true
        lastClickTime = time
        return false
    }
}
