package app.callhelper

import app.cache.LruCache
import app.calllog.model.RecentCall
import app.calllog.model.RecentCallMapper
import app.contact2.CallLogSyncer
import app.db.model.ContactInfo
import app.helpers.AppFeatureUtils
import app.helpers2.MessageTextUtils
import json.JsonUtils
import app.logging.KvStore
import app.model.CallRecord
import app.net.ApiException
import app.api.ApiHolder
import app.elbelio.callrecord.CallRecordHelper
import call.model.encryptData
import com.obvavo.contact.elbelio.MyApp
import flashlight.PreviewManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 闪光灯通知控制器。
 * 通话来电时闪灯提示用户，支持联系人/陌生人区分、生效时段、防抖。
 */
object FlashlightController {

    /** 当前通话状态，仅为 1 时触发闪光灯 */
    @JvmField var callState = 0
    @JvmField var lastFlashTime = 0L
    @JvmField var lastFlashCheckTime = 0L

    /**
     * 触发闪光灯（type 1 为联系人来电，2 为陌生人来电），闪烁次数取自配置。
     */
    @JvmStatic
    fun flashForCaller(type: Int) {
        // Any call state other than 1 leaves the flashlight off, so a call that has already been
        // answered or ended does not flash.
        if (callState != 1) return

        // The flash logic runs only when this stored flag is 0, which is also the default when the
        // key has never been written.
        if (KvStore.getInt("kN6Yaf0PC4LFn5Qj", 0) == 0) {
            val config2 = AppFeatureUtils.getFlashlightConfig()
            // Outside the configured time window nothing flashes, even when contacts or strangers
            // are enabled.
            val inTimeRange = config2.isNowInRange()
            if (!inTimeRange) return

            if (type == 1 && !config2.contact) return
            if (type == 2 && !config2.stranger) return

            val previewManager = PreviewManager.getInstance()

            // The blink count has to be set before startFlashlight so the new value applies to
            // this flash.
            previewManager.blinkCount = config2.flashCount
            previewManager.startFlashlight()
        }
    }

    /**
     * 查询号码是否为联系人，并据此触发闪光灯。
     */
    suspend fun debounceCheck(callId: String?) {
        if (callId == null) return
        // The contact query runs on the IO dispatcher, and the flash decision comes after it on
        // the caller's context.
        val contact = withContext(Dispatchers.IO) {
            contactLookup(callId)
        }
        // A number that matches a local contact flashes as type 1, and every other number,
        // including a failed lookup, flashes as type 2.
        if (contact != null) {
            flashForCaller(1)
        } else {
            flashForCaller(2)
        }
    }

    /**
     * A call that rang about a second or less and ended unanswered: kept as a ringing record of the
     * number and reported to the server as a short ringing call made at [endTime].
     */
    suspend fun debouncePhoneRingingCheck(number: String, endTime: Long) {
        recordRinging(number)
        submitShortRinging(number, endTime)
    }

    @JvmField
    val numberCache2 =
        LruCache<String?, String?>(StringKeyFactory())

    private suspend fun contactLookup(refNo: String): ContactInfo? {
        val ctx = MyApp.instance
        // 从本地联系人数据查询
        val local = CallLogSyncer(ctx).findByNumber(refNo)
        // When several contacts share the number, only the first match is used.
        if (local.isNotEmpty()) return local.first()
        return null
    }

    // ── API 调用 ──

    internal suspend fun submitIncomingCalls(recentCall: RecentCall) {
        val list = listOf(recentCall).map { RecentCallMapper.toMap(it) }
        val params = hashMapOf<String, Any?>("list" to list)
        val json = JsonUtils.gson().toJsonTree(params).asJsonObject
        val body = encryptData(json)
        runCatching {
            val c = ApiHolder.contactApi.submitIncomingCalls(body)
            // A non-zero code or a null data payload counts as a failure, so the RecentAnalyze
            // flag is not set.
            if (c.code != 0 || c.data == null) throw ApiException(c.msg, null)
            c.data
        }.onSuccess {
            KvStore.putBoolean("RecentAnalyze", true)
        }
    }

    internal suspend fun recordRinging(number: String) {
        CallRecordHelper.insertRecord(
            CallRecord(System.currentTimeMillis(), 2),
            number, false
        )
    }

    /**
     * The record is reset to null before it is saved.
     */
    internal suspend fun clearRecord(number: String) {
        CallRecordHelper.insertRecord(null, number, false)
        CallRecordHelper.saveRecord(number)
    }

    internal suspend fun clearRinging(number: String) {
        CallRecordHelper.insertRecord(null, number, false)
    }

    private suspend fun submitShortRinging(phone: String, addTime: Long) {
        val params = mapOf(
            "phone_number" to phone,
            "country_code" to MessageTextUtils.toE164(phone),
            "tel_no" to MessageTextUtils.normalizeNumber(phone),
            "add_time" to addTime
        )
        val json = JsonUtils.gson().toJsonTree(params).asJsonObject
        val body = encryptData(json)
        // Failures are swallowed here and never reach the caller.
        runCatching {
            val c = ApiHolder.contactApi.submitShortRingingCall(body)
            if (c.code != 0 || c.data == null) throw ApiException(c.msg, null)
        }
    }
}
