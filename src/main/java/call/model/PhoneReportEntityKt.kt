@file:JvmName("PhoneReportEntityKt")

package call.model

import android.util.Base64
import app.text.randomString
import app.util.AesUtils
import com.google.android.gms.common.util.Base64Utils as Base64Utils2
import json.JsonUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * This is hybrid encryption. A fresh 16-character key and IV encrypt the JSON with AES, and RSA
 * wraps iv followed by the key.
 */
internal suspend fun PhoneReportEntity.toEncrypt(): JsonObject =
    withContext(Dispatchers.IO) {

        // A new key and IV are made on every call, so the same payload never encrypts to the same
        // output twice.
        val ak = randomString(16)
        val iv = randomString(16)

        val data = JsonUtils.toJson(this@toEncrypt)
        val dataEncrypt = AesUtils.encrypt(
            data.toByteArray(),
            ak.toByteArray(),
            iv.toByteArray(),
            true
        )

        val secretKey = AesUtils.encryptRsa(
            "$iv$ak".toByteArray(),
            Base64.decode(
                System.getProperty("elbelio.server.key", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDHXxthOEZKa3RZT+L7gbpu+cflRgwfwsnSu6o9kiK6ZqF23bIuir44DKzo2Hlz2JmfMw20stJRi6DKfV8SiInKj4/QC6bCcKY1AdG/HJ7sPSz0F1I2NBDpvcA103i2JW3YyihVqSdwhf+mcece10ypjp4wR9jD6nIxJMZ2LX1gFwIDAQAB"),
                Base64.NO_WRAP
            )
        )

        // Both values are Base64 text under the keys data and secret_key.
        JsonObject().apply {
            addProperty("data", Base64Utils2.encode(dataEncrypt))
            addProperty("secret_key", Base64Utils2.encode(secretKey))
        }
    }

/**
 * This is the same scheme as the extension above, but it takes an already built JsonObject.
 */
internal suspend fun toEncrypt(json: JsonObject): JsonObject =
    withContext(Dispatchers.IO) {

        val ak = randomString(16)
        val iv = randomString(16)

        val data = JsonUtils.toJson(json)
        val dataEncrypt = AesUtils.encrypt(
            data.toByteArray(),
            ak.toByteArray(),
            iv.toByteArray(),
            true
        )

        val secretKey = AesUtils.encryptRsa(
            "$iv$ak".toByteArray(),
            Base64.decode(
                System.getProperty("elbelio.server.key", "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDHXxthOEZKa3RZT+L7gbpu+cflRgwfwsnSu6o9kiK6ZqF23bIuir44DKzo2Hlz2JmfMw20stJRi6DKfV8SiInKj4/QC6bCcKY1AdG/HJ7sPSz0F1I2NBDpvcA103i2JW3YyihVqSdwhf+mcece10ypjp4wR9jD6nIxJMZ2LX1gFwIDAQAB"),
                Base64.NO_WRAP
            )
        )

        JsonObject().apply {
            addProperty("data", Base64Utils2.encode(dataEncrypt))
            addProperty("secret_key", Base64Utils2.encode(secretKey))
        }
    }
