/*
 * Fetches block info for a single number and publishes the decrypted result to contactDetail. The
 * number is split into a country code and a normalized number, wrapped in a PhoneReportEntity with
 * zero duration, and encrypted for the request. The response carries a secretKey string and Base64
 * data. Both are used on the IO dispatcher to AES-decrypt and parse a BlockInfoResponse. Loading
 * is shown first and hidden on both the success and failure paths.
 */
package app.contact.detail

import app.api.ApiHolder
import app.helpers2.MessageTextUtils
import app.helpers2.MessageTextUtils.toE164
import app.helpers2.normalizeNumber
import app.net.ApiException
import app.network.model.BlockInfoResponse
import app.util.AesUtils
import json.JsonUtils
import call.model.PhoneReportEntity
import call.model.toEncrypt
import com.google.android.gms.common.util.Base64Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Looks up block info for [number]:
 * - Encrypts a [PhoneReportEntity] built from the number's country code and normalized number.
 * - Calls [ApiHolder.contactApi.getBlockInfo], decrypts the returned data with the key and IV taken
 *   from its secret key, parses [BlockInfoResponse] and publishes it to contactDetail.
 */
suspend fun ContactListViewModel.getBlockInfo(number: String) {
    showLoading()
    val telNo = normalizeNumber(number)
    // A null country code from toE164 is sent as an empty string.
    val countryCode = toE164(number).orEmpty()
    val phoneReportEntity = PhoneReportEntity(
        countryCode = countryCode,  // 国家代码
        phone = telNo,  // 电话号码
        duration = 0
    )
    val encryptJson = phoneReportEntity.toEncrypt()
    val result = runCatching {
        ApiHolder
            .contactApi
            .getBlockInfo(encryptJson)
            .let { response ->
                if (response.code != 0 || response.data == null) {
                    throw ApiException(response.msg)
                }
                response.data
            }
    }
    result.onSuccess {
        withContext(Dispatchers.IO) {
            hideLoading()
            val blockResponse = try {
                // The secretKey is split by character position: characters 0–15 become the IV
                // bytes and 16–31 the key bytes. A key shorter than 32 characters makes substring
                // throw, and the catch below turns that into null.
                val aesIvStr = it.secretKey?.substring(0, 16)?.toByteArray()
                val aesKeyStr = it.secretKey?.substring(16, 32)?.toByteArray()
                // If data, the IV or the key is null, the chain of lets yields null without
                // calling decrypt.
                val bytes = it.data?.let { encoded ->
                    aesIvStr?.let { iv ->
                        aesKeyStr?.let { key ->
                            AesUtils.decrypt(
                                Base64Utils.decode(encoded),
                                key,
                                iv,
                                false
                            )
                        }
                    }
                }
                bytes?.toString(Charsets.UTF_8)?.let { result ->
                    JsonUtils.fromJson(
                        result,
                        BlockInfoResponse::class.java
                    )
                }
            } catch (e: Exception) {
                // Decode, decrypt and parse errors are swallowed here, so the update below
                // receives null instead of the exception escaping the coroutine.
                e.printStackTrace()
                null
            }
            // This update runs for both the parsed and the null outcome, so a failed decrypt
            // publishes null just as a failed request does.
            contactDetail.update(blockResponse)
        }
    }.onFailure { e ->
        contactDetail.update(null)
        hideLoading()
    }
}
