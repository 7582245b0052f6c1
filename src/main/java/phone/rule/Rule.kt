package phone.rule

import app.api.ApiHolder
import app.callhelper.NumberRecordRepository
import com.google.gson.JsonObject
import call.model.toEncrypt
import app.net.ApiException
import validation.PhoneCheckMapper
import app.validation.ValidationContext
import app.validation.ValidationResult

/**
 * Rule 接口。
 *
 * evaluate() 接收 ValidationContext，返回 ValidationResult。
 * 无论是否命中，Rule 内部都计算 isValid、ruleName、errorCode、errorRes。
 */
interface Rule {
    /** 规则对应的 code */
    val code: Int

    /** 规则名称（写入 ValidationResult.ruleName） */
    val name: String

    /**
     * 通话方向名：
     * 去电 = "outgo"，来电 = "come"。
     */
    fun Boolean.directionName(): String = if (this) "outgo" else "come"

    /**
     * 统一的错误号码提交逻辑：
     * - 根据 code 推导 NumberRecord.tag
     * - 以 tag 与上下文中的 serverStatus 保存号码记录
     * - 提交接口出错不影响后续处理
     */
    suspend fun submitReport(context: ValidationContext) {
        // Both the tag and the local record are written before the network call, so the record is
        // kept even when the submit below fails.
        val tag = PhoneCheckMapper.toTag(context, this.code)
        NumberRecordRepository.saveNumberRecord(tag, context.serverStatus)

        val jobj = JsonObject().apply {
            // The country code is sent with a leading "+", so a context value of 86 goes out as
            // "+86".
            addProperty("country_code", "+" + context.countryCode)
            addProperty("phone_number", context.phoneNumber)
            addProperty("tel_no", context.phoneWrap.nationalNumber.toString())
            addProperty("type", this@Rule.code.toString())
        }

        val data = toEncrypt(jobj)
        // runCatching swallows both network errors and the ApiException thrown for a non-zero code
        // or null data, so a failed submit never reaches evaluate().
        val result = runCatching {
            val resp = ApiHolder.contactApi.submitErrorNumber(data)
            // A response counts as successful only when code is 0 and data is present.
            if (resp.code != 0 || resp.data == null) {
                throw ApiException(resp.msg, null)
            }
            resp.data
        }
        // 提交成功
        if (result.isSuccess) {
            println("hello world")
        }
    }

    /**
     * 执行本规则校验。
     *
     * @param context 包含所有规则共享的号码变量
     * @return 验证结果（是否通过、命中规则名、错误码、错误文案）
     */
    suspend fun evaluate(context: ValidationContext): ValidationResult

    companion object {
        /** The direction name of a call: "outgo" when [outGoing], else "come". */
        fun directionName(outGoing: Boolean): String = if (outGoing) "outgo" else "come"

        /** [rule]'s report of a number that failed it. */
        suspend fun submitReport(rule: Rule, context: ValidationContext) = rule.submitReport(context)
    }
}
