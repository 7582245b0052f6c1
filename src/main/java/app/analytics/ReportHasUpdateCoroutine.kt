package app.analytics

import app.api.ApiHolder
import app.logging.KvStore
import app.util.AesUtils
import json.JsonUtils
import com.google.android.gms.common.util.Base64Utils
import com.google.gson.JsonObject
import java.nio.charset.StandardCharsets
import service.model.LatestReportResponse

suspend fun reportHasUpdate(): Boolean {
    val info = kotlin.runCatching {
        ApiHolder.contactApi.getLatestNuisanceTels(JsonObject()).chkData()
    }.onFailure {
        it.printStackTrace()
    }.getOrNull() ?: return false
    // Decrypt or parse failures give null, so the function then returns false without updating the
    // stored version.
    val data: LatestReportResponse? = try {
        val secretKey = info.secretKey
        // The first 16 characters of the secret key are the AES key, the next 16 the IV
        val chmod = secretKey?.substring(0, 16)?.toByteArray(StandardCharsets.UTF_8)
        val iv = secretKey?.substring(16, 32)?.toByteArray(StandardCharsets.UTF_8)
        if (info.data != null && chmod != null && iv != null) {
            val out = AesUtils.decrypt(Base64Utils.decode(info.data), iv, chmod, false)!!
            val json = String(out, StandardCharsets.UTF_8)
            JsonUtils.fromJson(json, LatestReportResponse::class.java)
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    val latestReportVersion = KvStore.getLong("latest_Report_version" , 0L)
    // Only entries newer than the stored version count; a missing version is treated as 0 and
    // never counts.
    val newList = data?.list?.filter {
        (it.version ?: 0L) > latestReportVersion
    }
    val count = newList?.size ?: 0
    // The stored version becomes the last entry's version, so this assumes the list is ordered
    // with the newest last.
    data?.list?.lastOrNull()?.version?.let {
        KvStore.putLong(it, "latest_Report_version")
    }
    return count > 0
}

/** [reportHasUpdate] under the name its callers use. */
@Suppress("FunctionName")
suspend fun ReportHasUpdateCoroutine(): Boolean = reportHasUpdate()
