/*
 * Decrypts an encrypted payload into a ServiceListResponse. The Base64 data is decoded,
 * AES-decrypted using two 16-character halves of the secret key, then parsed as UTF-8 JSON.
 */
package app.analytics

import app.pricing.util.EncryptedPayload
import app.pricing.util.ServiceListResponse
import java.nio.charset.StandardCharsets
import com.google.android.gms.common.util.Base64Utils
import app.util.AesUtils
import json.JsonUtils

class ReMarkDecryptCoroutine(private val payload: EncryptedPayload) {
    suspend fun run(): Any? = try {
        // Characters 0–15 are passed as the third decrypt argument and characters 16–31 as the
        // second. A key shorter than 32 characters throws here, and the catch turns that into
        // null, as it does for a null decrypt result hitting !!.
        val secretKey =
            payload.secretKey?.substring(0, 16)?.toByteArray(StandardCharsets.UTF_8)
        val decryptKey =
            payload.secretKey?.substring(16, 32)?.toByteArray(StandardCharsets.UTF_8)
        if (payload.data == null || secretKey == null || decryptKey == null) {
            null
        } else JsonUtils.fromJson(
            String(
                AesUtils.decrypt(
                    Base64Utils.decode(payload.data),
                    decryptKey,
                    secretKey,
                    useBase64 = false
                )!!,
                StandardCharsets.UTF_8
            ), ServiceListResponse::class.java
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
