/*
 * Looks up a phone number on the server and turns the first returned result into an allow or block
 * verdict for a call. evaluate fetches and decrypts the reply through requestServerResult and
 * stores the status code in ctx.metadata. It then checks nuisance data, call type and call info in
 * that order, and the first section that is present decides the verdict. Every blocking path saves
 * a number record with its error code through NumberRecordRepository before returning. A failed
 * request, a failed decryption or an empty reply yields null, and the call is allowed.
 */
package phone.rule

import android.content.Context
import analytics.AnalyticsLogger
import app.api.ApiHolder
import app.callhelper.NumberRecordRepository
import app.helpers2.BlockDbHelper
import app.helpers2.PhoneNumberUtils2
import app.net.ApiResponse as BaseBean
import app.pricing.util.EncryptedPayload
import app.pricing.util.EntityMapper
import app.pricing.util.NuisanceInfo
import app.server.CallInfo
import app.server.CallTypeInfo
import app.server.ServerBody
import app.server.ServerResult
import app.util.AesUtils
import json.JsonUtils
import validation.PhoneCheckMapper as PhoneCheckFactory
import app.validation.ValidationContext
import app.validation.ValidationResult
import call.model.toEncrypt as encryptData
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.google.android.gms.common.util.Base64Utils
import com.google.gson.JsonObject
import java.nio.charset.StandardCharsets
import ui.cardlabel.CallBlockInfo
import ui.cardlabel.getSecondaryLabel

/**
 * 服务器映射规则：
 * - 若请求结果为空 -> 放行
 * - 若命中骚扰数据 -> 对应 40 拦截
 * - 若命中呼叫类型 -> 返回对应拦截码
 * - 否则按呼叫信息校验
 */
class ServerMapperRule : Rule {
    override val code: Int = 30
    override val name: String = "ServerMapperRule"

    override suspend fun evaluate(ctx: ValidationContext): ValidationResult {
        // A null result covers network errors, non-zero response codes, missing payloads,
        // decryption failures and empty result lists, and each of these lets the call through.
        val serverResult = requestServerResult(ctx) ?: return ValidationResult(isValid = true)

        // A missing status code is recorded as -1, so anything that reads ctx.metadata after this
        // rule always finds an Int under "server_status".
        val statusCode = serverResult.code ?: -1
        ctx.metadata["server_status"] = statusCode

        // 骚扰数据
        serverResult.nuisanceInfo?.let { nuisanceInfo ->
            return reportNuisance(nuisanceInfo, ctx)
        }

        // 呼叫类型
        serverResult.callType?.let { callType ->
            return routeByCallType(callType, ctx)
        }

        // 呼叫信息
        serverResult.callInfo?.let { callInfo ->
            return checkCallInfo(callInfo, ctx)
        }

        // This is reached only when the result has no nuisance, call type or call info section, so
        // a record with code -1 is saved and the call is allowed.
        NumberRecordRepository.saveNumberRecord(PhoneCheckFactory.create(ctx, -1), ctx.serverStatus)

        return ValidationResult(isValid = true)
    }

    /**
     * Checks run from most to least specific: a voip channel blocks in either direction, and the
     * remaining checks block only incoming calls.
     */
    suspend fun checkCallInfo(callInfo: CallInfo, ctx: ValidationContext): ValidationResult {
        if (callInfo.channel == "voip") {
            NumberRecordRepository.saveNumberRecord(PhoneCheckFactory.create(ctx, 22), ctx.serverStatus)
            return ValidationResult(isValid = false, errorCode = 22, errorRes = R.string.reason_error)
        }

        // Mode 0 blocks only incoming calls; an outgoing call with mode 0 falls through to the
        // name checks.
        if (callInfo.mode == 0 && !ctx.outGoing) {
            NumberRecordRepository.saveNumberRecord(PhoneCheckFactory.create(ctx, 13), ctx.serverStatus)
            return ValidationResult(isValid = false, errorCode = 13, errorRes = R.string.invalid_phone)
        }

        // An outgoing call forces both flags to true, so it always passes; for example, an
        // incoming call with an empty name gets code 12 even if a label is present, because name
        // is checked first.
        val hasName = !callInfo.name.isNullOrEmpty() || ctx.outGoing
        val hasAliasOrLabel = !callInfo.label.isNullOrEmpty() || !callInfo.alias.isNullOrEmpty() || ctx.outGoing

        when {
            !hasName -> {
                NumberRecordRepository.saveNumberRecord(PhoneCheckFactory.create(ctx, 12), ctx.serverStatus)
                return ValidationResult(isValid = false, errorCode = 12, errorRes = R.string.label_error)
            }

            !hasAliasOrLabel -> {
                NumberRecordRepository.saveNumberRecord(PhoneCheckFactory.create(ctx, 11), ctx.serverStatus)
                return ValidationResult(isValid = false, errorCode = 11, errorRes = R.string.tag_error)
            }
        }

        return ValidationResult(isValid = true)
    }

    /**
     * 上报骚扰数据：
     * - 更新本地号码标记记录
     * - 通过 ValidationResult.metadata 把 NuisanceInfo 继续传出去
     */
    suspend fun reportNuisance(nuisanceInfo: NuisanceInfo, ctx: ValidationContext): ValidationResult {
        // The call is always blocked with code 40, and the nuisance info also updates the local
        // mark-number record through the DAO.
        AnalyticsLogger.logEvent("callid_spamdata", Rule.directionName(ctx.outGoing))
        val conversationEntity = EntityMapper.toDomain(nuisanceInfo)
        val markNumberDao = BlockDbHelper.markNumberDao(MyApp.instance)
        markNumberDao.updateConversation(conversationEntity)
        MyApp.instance
        val applicationContext: Context = MyApp.context
        val callBlockInfo = CallBlockInfo().apply {
            this.isHadDnd = false
            this.isLabelSpam = true
            this.number = ctx.phoneNumber
            this.isVoiceMail = false
            this.type = conversationEntity.type
            this.status = conversationEntity.status
        }
        // The secondary label is built from a CallBlockInfo marked as labelled spam, using the
        // type and status of the mapped entity.
        val str: String? = getSecondaryLabel(callBlockInfo, applicationContext)
        // The record is saved with code -1 rather than 40 and carries the secondary label as extra
        // text.
        NumberRecordRepository.saveNumberRecord(PhoneCheckFactory.create(ctx, -1), ctx.serverStatus, str)
        return ValidationResult(
            isValid = false,
            errorCode = 40,
            errorRes = 0
        ).also {
            // errorRes is 0, so no string resource is attached; the raw NuisanceInfo travels to
            // the caller under "KEY_NUISANCE_DATA" instead.
            it.metadata["KEY_NUISANCE_DATA"] = nuisanceInfo
        }
    }

    suspend fun routeByCallType(callType: CallTypeInfo, ctx: ValidationContext): ValidationResult {
        // A missing type is treated as 1, which maps to code 31 below.
        val type = callType.type ?: 1

        // Type 2 blocks only incoming calls, and this check must run before the when block so that
        // outgoing type-2 calls reach the allow branch.
        if (type == 2 && !ctx.outGoing) {
            AnalyticsLogger.logEvent("callid_nightcall", Rule.directionName(ctx.outGoing))
            NumberRecordRepository.saveNumberRecord(PhoneCheckFactory.create(ctx, 32), ctx.serverStatus)
            return ValidationResult(isValid = false, errorCode = 32, errorRes = R.string.block_nightcall)
        }

        // The server type is offset by 30 to give the error code; for example, type 4 gives 34
        // (block_immediatup), type 1 or null gives 31, and type 7 gives 37, which falls to else
        // and is allowed.
        return when (type + 30) {
            31 -> {
                AnalyticsLogger.logEvent("callid_smallmark", Rule.directionName(ctx.outGoing))
                NumberRecordRepository.saveNumberRecord(PhoneCheckFactory.create(ctx, 31), ctx.serverStatus)
                ValidationResult(isValid = false, errorCode = 31, errorRes = R.string.filtered_messages_mark)
            }

            32 -> {
                // 类型 2 只有呼出时才会走到这里，放行
                ValidationResult(isValid = true)
            }

            33 -> {
                AnalyticsLogger.logEvent("callid_secondup", Rule.directionName(ctx.outGoing))
                NumberRecordRepository.saveNumberRecord(PhoneCheckFactory.create(ctx, 33), ctx.serverStatus)
                ValidationResult(isValid = false, errorCode = 33, errorRes = R.string.block_secondup)
            }

            34 -> {
                AnalyticsLogger.logEvent("callid_immediatup", Rule.directionName(ctx.outGoing))
                NumberRecordRepository.saveNumberRecord(PhoneCheckFactory.create(ctx, 34), ctx.serverStatus)
                ValidationResult(isValid = false, errorCode = 34, errorRes = R.string.block_immediatup)
            }

            35 -> {
                AnalyticsLogger.logEvent("callid_multiblock", Rule.directionName(ctx.outGoing))
                NumberRecordRepository.saveNumberRecord(PhoneCheckFactory.create(ctx, 35), ctx.serverStatus)
                ValidationResult(isValid = false, errorCode = 35, errorRes = R.string.block_multiblock)
            }

            36 -> {
                AnalyticsLogger.logEvent("callid_frequencycall", Rule.directionName(ctx.outGoing))
                NumberRecordRepository.saveNumberRecord(PhoneCheckFactory.create(ctx, 36), ctx.serverStatus)
                ValidationResult(isValid = false, errorCode = 36, errorRes = R.string.block_frequencycall)
            }

            else -> {
                // Unknown types allow the call without saving any record.
                ValidationResult(isValid = true)
            }
        }
    }

    // 请求服务器号码详情，并解密出第一条结果
    suspend fun requestServerResult(ctx: ValidationContext): ServerResult? {
        // The request body has the shape {"from": ..., "list": [{"country_code": ..., "tel_no":
        // ...}]} and holds a single entry, so only the first result is read back.
        val hashMap = HashMap<String, Any?>()
        hashMap.put("country_code", PhoneNumberUtils2.toE164(ctx.phoneNumber).toString())
        hashMap.put("tel_no", PhoneNumberUtils2.normalizeNumber(ctx.phoneNumber))
        val arrayList: List<HashMap<String, Any?>> = arrayListOf(hashMap)
        val requestJson = JsonObject()
        requestJson.addProperty("from", ctx.from.toString())
        requestJson.add("list", JsonUtils.gson().toJsonTree(arrayList))

        // The whole request JSON is passed through encryptData before it is sent.
        val jsonObject = encryptData(requestJson)
        // runCatching turns any exception from the API call into null, so a network failure lets
        // the call through instead of propagating.
        val baseBean: BaseBean<EncryptedPayload>? =
            runCatching { ApiHolder.contactApi.getPhoneDetails(jsonObject) }.getOrNull()
        if (baseBean == null) return null
        // A non-zero response code is treated the same as no answer.
        if (baseBean.code != 0) return null

        val encryptedPayload: EncryptedPayload = baseBean.data ?: return null

        var serverBody: ServerBody? = null

        try {
            val asString = encryptedPayload.secretKey
            // The first 16 characters of secretKey are the AES key and characters 16 to 31 are the
            // IV, both as UTF-8 bytes. A shorter string makes substring throw, and the catch below
            // turns that into a null result.
            val key: ByteArray? = asString?.substring(0, 16)?.toByteArray(StandardCharsets.UTF_8)
            val iv = asString?.substring(16, 32)?.toByteArray(StandardCharsets.UTF_8)
            // The data is Base64-decoded, AES-decrypted with that key and IV, read as UTF-8 and
            // parsed into a ServerBody.
            if (encryptedPayload.data != null && key != null && iv != null) {
                serverBody = JsonUtils.fromJson(
                    String(
                        AesUtils.decrypt(
                            Base64Utils.decode(encryptedPayload.data!!),
                            iv,
                            key,
                            false
                        )!!,
                        StandardCharsets.UTF_8
                    ), ServerBody::class.java
                )
            }
        } catch (e: Exception) {
            // Any exception from decoding, decryption or JSON parsing is printed and treated as
            // having no body.
            e.printStackTrace()
            serverBody = null
        }

        // 提取数据
        val results = serverBody?.results
        if (results == null) return null

        // An empty results list also yields null, which evaluate treats as allowed.
        return results.firstOrNull()
    }
}
