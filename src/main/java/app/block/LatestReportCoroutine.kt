/*
 * Fetches the latest nuisance-number report, decrypts it and publishes it to MainViewModel. A
 * failed call, an exception or a non-zero code becomes one failure Result, which posts an empty
 * menu. On success, the payload is Base64-decoded, decrypted with AES using parts of secretKey,
 * and parsed into a NuisanceInfo list. The badge counts the entries newer than the version stored
 * in KvStore, and the full list goes to menuItems.
 */
package app.block

import app.api.ApiHolder
import app.logging.KvStore
import app.net.ApiException
import app.pricing.util.NuisanceInfo
import app.util.AesUtils
import json.JsonUtils
import com.google.android.gms.common.util.Base64Utils
import com.google.gson.JsonObject
import service.model.LatestReportResponse
import java.nio.charset.StandardCharsets

class LatestReportCoroutine(private val viewModel: MainViewModel) {
    suspend fun run() {
        ApiHolder.userApi
        ApiHolder.contactApi
        val params = JsonObject()
        runCatching {
            val r =
                ApiHolder.contactApi.getLatestNuisanceTels(params)
            val data = r.data
            // Only code 0 with non-null data counts as success; any other response becomes a
            // failure carrying the server message.
            if (r.code == 0 && data != null) {
                Result.success(data)
            } else {
                Result.failure(ApiException(r.msg, null))
            }
        }.getOrElse { Result.failure(it) }
            .onSuccess {
                var report: List<NuisanceInfo>? = null
                try {
                    val key = it.secretKey
                    // Characters 0–15 of secretKey become the IV and 16–31 the salt; a key shorter
                    // than 32 characters throws, is caught below and leaves report null.
                    val iv = key?.substring(0, 16)?.toByteArray(StandardCharsets.UTF_8)
                    val salt: ByteArray? = key?.substring(16, 32)?.toByteArray(StandardCharsets.UTF_8)
                    val base64stringBypasssigning = it.data
                    if (base64stringBypasssigning != null && iv != null && salt != null) {
                        report = AesUtils.decrypt(
                            Base64Utils.decode(base64stringBypasssigning),
                            salt,
                            iv,
                            false
                        )!!.let { bs ->
                            val decrypt = String(bs, StandardCharsets.UTF_8)
                            JsonUtils.fromJson(
                                decrypt,
                                LatestReportResponse::class.java
                            ).list
                        }
                    }
                } catch (e: Exception) {
                    // Any decode, decryption or parse error leaves report null, so nothing is
                    // posted and the stored version stays.
                    e.printStackTrace()
                }
                if (report != null) {
                    // entries newer than the last stored version
                    val list = ArrayList<NuisanceInfo>()
                    for (nuisanceInfo in report) {
                        // A null version counts as 0, so it is never newer; e.g. stored 5 with
                        // versions 3, 6, 7 gives a badge of 2.
                        if ((nuisanceInfo.version ?: 0L) > KvStore.getLong("latest_Report_version", 0)) {
                            list.add(nuisanceInfo)
                        }
                    }
                    val count = list.size
                    viewModel.badgeCount.postValue(count)
                    viewModel.menuItems.postValue(report)
                    // The last entry's version, not the largest, becomes the new baseline.
                    report.lastOrNull()?.version?.let { t ->
                        KvStore.putLong(t, "latest_Report_version")
                    }
                }
            }
            .onFailure {
                viewModel.menuItems.postValue(ArrayList())
                it.printStackTrace()
            }
    }
}
