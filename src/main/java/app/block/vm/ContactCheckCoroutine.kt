/*
 * Looks up one phone number: it wraps the number and country code in a report entity with zero
 * duration, encrypts it, sends it through a contact-check request and folds the response into a
 * Result. On success it decrypts the returned payload with AES, using the first 32 characters of
 * the returned secret key, parses the JSON into a BlockPayload and posts it to the view model's
 * state LiveData. Loading is shown before the request and hidden again on each outcome. Any
 * failure posts null instead.
 */
package app.block.vm

import call.model.PhoneReportEntity
import call.model.toEncrypt
import app.net.ApiException
import app.pricing.util.BlockPayload
import app.pricing.util.EncryptedPayload
import app.api.ApiHolder
import app.util.AesUtils
import json.JsonUtils
import com.google.android.gms.common.util.Base64Utils
import java.nio.charset.StandardCharsets

//查询号码信息，并解密返回结果
class ContactCheckCoroutine(private val countryCode: String, private val phoneNumber: String, private val viewModel: BlockStateViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** As a coroutine body (the number-info screen's search launches it). */
    constructor(countryCode: String, phoneNumber: String, viewModel: BlockStateViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(countryCode, phoneNumber, viewModel)

    /**
     * The scope argument is unused; the coroutine-launch form only forwards to the no-argument
     * invoke.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val stateLiveData = viewModel.stateLiveData
        try {
            val phoneReportEntity = PhoneReportEntity(
                phone = phoneNumber,
                countryCode = countryCode,
                duration = 0
            )
            viewModel.showLoading()
            val contactCheckRequest = ContactCheckRequest(ApiHolder.contactApi)
            val params = phoneReportEntity.toEncrypt()
            // The outer catch covers a failing request call and the inner one covers reading the
            // response; a nonzero code or null data becomes an ApiException carrying the server
            // message.
            val blockPayloadResult: Result<EncryptedPayload> = try {
                val apiResponse = contactCheckRequest(params)
                try {
                    val data = apiResponse.data
                    if (apiResponse.code == 0 && data != null) {
                        Result.success(data)
                    } else {
                        Result.failure(ApiException(apiResponse.msg, null))
                    }
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } catch (e: Throwable) {
                Result.failure(e)
            }
            blockPayloadResult.onSuccess { encryptedPayload: EncryptedPayload ->
                viewModel.hideLoading()
                var blockPayload: BlockPayload? = null
                try {
                    // 密钥前16位作为key，16到32位作为iv
                    val secretKey = encryptedPayload.secretKey
                    // A secret key shorter than 32 characters makes substring throw, and the catch
                    // below then leaves blockPayload null.
                    val aesKey = secretKey?.substring(0, 16)?.toByteArray(StandardCharsets.UTF_8)
                    val aesIv = secretKey?.substring(16, 32)?.toByteArray(StandardCharsets.UTF_8)

                    if (encryptedPayload.data != null && aesKey != null && aesIv != null) {
                        val decode = Base64Utils.decode(encryptedPayload.data!!)
                        val decrypt = AesUtils.decrypt(decode, aesIv, aesKey, false)
                        val json = String(decrypt!!, StandardCharsets.UTF_8)
                        blockPayload = JsonUtils.fromJson(json, BlockPayload::class.java)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Null is posted when decryption or parsing gave no payload, so observers see the
                // same value as for a network failure.
                stateLiveData.value = blockPayload
            }
            blockPayloadResult.onFailure {
                viewModel.hideLoading()
                stateLiveData.apply {
                    value = null
                }
            }
        } catch (e: Throwable) {
            // Reached for anything thrown outside the result handling, such as building or
            // encrypting the request parameters.
            viewModel.hideLoading()
            stateLiveData.apply {
                value = null
            }
            e.printStackTrace()
        }
    }
}
