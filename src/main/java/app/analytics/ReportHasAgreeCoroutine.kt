/*
 * Fetches the user's mark history, sends up to ten of those numbers, encrypted, to a lookup call,
 * decrypts the AES reply and counts the returned numbers that agree with the user's own marks. The
 * callback gets the number checked and the agreed count. The function returns false if either
 * request fails or the history has no list; otherwise it returns whether any number agreed.
 * ReportHasAgreeCoroutine wraps the function as a suspend block that ignores its scope.
 */
package app.analytics

import app.api.ApiHolder
import app.network.model.BlockInfoListResponse
import app.util.AesUtils
import json.JsonUtils
import call.model.toEncrypt as encryptData
import com.google.android.gms.common.util.Base64Utils
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.nio.charset.StandardCharsets

suspend fun reportHasAgree(callback: (totalCount: Int, agreeCount: Int) -> Unit): Boolean {
    val contactInfo = kotlin.runCatching {
        ApiHolder.contactApi.getMyMarkHistory(JsonObject()).chkData()
    }.getOrNull() ?: return false
    val contactList = contactInfo.list?.take(10)

    // A null list returns false without calling the callback, but an empty list still goes through
    // the lookup.
    if (contactList == null) return false

    val jsonObject = HashMap<String, Any>()
    val list = contactList.map { mapOf("country_code" to it.countryCode, "tel_no" to it.telNo) }

    jsonObject["list"] = list
    val json = JsonUtils.gson().toJsonTree(jsonObject).asJsonObject
    val data = encryptData(json)
    val block = kotlin.runCatching {
        ApiHolder.contactApi.getMultiTelInfo(data).chkData()
    }.getOrNull() ?: return false
    // Any failure while slicing the key, decoding or parsing gives null, so nothing counts and the
    // callback gets 0 agreed.
    val firstData: BlockInfoListResponse? = try {
        val secretKey = block.secretKey
        // The first 16 characters of the secret key are the AES key, the next 16 the IV
        val chmod =
            secretKey?.substring(0, 16)?.toByteArray(StandardCharsets.UTF_8)
        val iv =
            secretKey?.substring(16, 32)?.toByteArray(StandardCharsets.UTF_8)
        if (block.data != null && chmod != null && iv != null) {
            val out = AesUtils.decrypt(Base64Utils.decode(block.data), iv, chmod, false)!!
            val json = String(out, StandardCharsets.UTF_8)
            JsonUtils.fromJson(json, BlockInfoListResponse::class.java)
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    // Each key pairs a number with the user's own mark count, or -1 if there is none. If two
    // contacts have the same key, the later one is kept.
    val contactMap = contactList.associateBy {
        Pair(it.telNo, it.nuisanceInfo?.count ?: -1)
    }
    contactMap.toString()
    val blackList = Gson().toJson(firstData?.list)
    var count = 0
    firstData?.list?.forEach {
        val telNo = it.data?.telNo
        val reportCount = it.data?.reportCount ?: -1
        val hitCount = it.data?.hitCount ?: 0
        val details = it.data?.details
        var agree = false
        // A match on reportCount counts only when hitCount is 2 or more.
        if (hitCount > 1) {
            agree = contactMap[Pair(telNo, reportCount)] != null
        }
        var agree2 = false
        // A second way to agree: a detail whose typeId equals the user's mark count for that
        // number and whose own count is above 1.
        agree2 = details?.any {
            (contactMap[Pair(telNo, it.typeId)] != null) && (it.count ?: 0) > 1
        } == true
        if (agree || agree2) {
            count++
        }
    }
    // The total is the size of the list that was sent (at most 10), not the number of reply
    // entries.
    callback(contactList.size, count)
    JsonUtils.gson().toJsonTree(jsonObject).asJsonObject
    return count > 0
}

/**
 * [reportHasAgree] as the block callers hand to withContext: callback gets the checked and the
 * agreed count.
 */
class ReportHasAgreeCoroutine(
    private val callback: (totalCount: Int, agreeCount: Int) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Boolean = reportHasAgree(callback)
}
