/*
 * Saves and finds caller check results in AppDatabase, keyed by the parsed national number and
 * country code. saveNumberRecord first looks up an existing row through findNumberRecord and
 * deletes it, then stamps the source type and optional remark onto the result and upserts it. Both
 * functions suspend and must run inside a coroutine.
 */
package app.callhelper

import app.helpers.PhoneFormatter
import app.marknum.model.PhoneCheckResult
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.db.AppDatabase

object NumberRecordRepository {

    suspend fun saveNumberRecord(
        checkResult: PhoneCheckResult,
        sourceType: Int,
        etcString: String? = null,
    ) {
        // 기존 레코드 삭제
        findNumberRecord(checkResult.phone)?.let {
            val context = MyApp.instance.applicationContext
            val db = AppDatabase.getInstance(context)
            db.getPhoneIdentifyDao().delete(it.id)
        }

        // 새 레코드 저장
        val context = MyApp.instance.applicationContext
        val db = AppDatabase.getInstance(context)
        // Mutates the caller's checkResult; remarkStr keeps its old value when etcString is null.
        checkResult.searchStatus = sourceType
        if (etcString != null) checkResult.remarkStr = etcString
        db.getPhoneIdentifyDao().upsert(checkResult)
    }

    suspend fun findNumberRecord(phone: String): PhoneCheckResult? {
        val number =
            PhoneFormatter.parse(
                MyApp.instance,
                phone
            )
        val context = MyApp.instance.applicationContext
        val db = AppDatabase.getInstance(context)
        // Keys are taken from the parsed number, so differently formatted strings that parse to
        // the same number find the same row.
        return db.getPhoneIdentifyDao().find(number.nationalNumber.toString(), number.countryCode)
    }
}
