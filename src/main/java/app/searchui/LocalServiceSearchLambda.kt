/*
 * Runs one page of a local-service search and publishes the results into a SearchViewModel. The
 * first call, made while query is empty, sends the keyword and the upper-cased country. Later
 * calls send only the token stored in query. The encrypted payload is decoded from Base64,
 * decrypted with AES and parsed from JSON. Its token is saved back into query for the next call,
 * and searching is set to true when that token is empty.
 */
package app.searchui

import app.api.ApiHolder
import app.logging.KvStore
import app.net.ApiException
import app.util.AesUtils
import json.JsonUtils
import com.google.android.gms.common.util.Base64Utils
import com.google.gson.JsonObject
import service.model.SearchLocalServiceResponse
import java.nio.charset.StandardCharsets

internal suspend fun getLocalService(
    searchModel: SearchViewModel,
    keyword: String,
    countryIn: String
) {
    val list = searchModel.results
    val body = JsonObject()
    if (searchModel.query.isEmpty()) {
        body.addProperty("keyword", keyword)
        body.addProperty("country", countryIn.uppercase())
    } else {
        body.addProperty("token", searchModel.query)
    }
    val payload = try {
        val response = ApiHolder.contactApi.searchLocalService(body)
        val data = response.data
        if (response.code == 0 && data != null) {
            data
        } else {
            throw ApiException(response.msg, null)
        }
    } catch (e: Throwable) {
        // A failed call or a non-zero code posts an empty list and returns, so query and searching
        // keep their values.
        list.postValue(ArrayList())
        e.printStackTrace()
        return
    }

    var result: SearchLocalServiceResponse?
    try {
        // The secret key holds the AES key (first 16 chars) followed by the IV (next 16 chars)
        val key: ByteArray? = payload.secretKey?.substring(0, 16)?.toByteArray(StandardCharsets.UTF_8)
        // A secretKey shorter than 32 characters throws here, and the catch below turns that into
        // a null result.
        val iv: ByteArray? = payload.secretKey?.substring(16, 32)?.toByteArray(StandardCharsets.UTF_8)
        result = if (payload.data != null && key != null && iv != null) {
            val bytes: ByteArray =
                AesUtils.decrypt(
                    Base64Utils.decode(payload.data),
                    iv,
                    key,
                    false
                )!!
            JsonUtils.fromJson(
                String(bytes, StandardCharsets.UTF_8),
                SearchLocalServiceResponse::class.java
            )
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        result = null
    }

    // Any null or failed result clears the token, so the next call starts a fresh keyword search.
    searchModel.query = result?.token ?: ""
    searchModel.searching = searchModel.query.isEmpty()

    // The list is posted only when it is present, so when decoding fails the observers keep the
    // previous results.
    if (result?.list != null) {
        list.postValue(result.list)
        val version = result.list.firstOrNull()?.version
        if (version != null) {
            KvStore.putLong(version.toLong(), "latest_Report_version")
        }
    }
}
