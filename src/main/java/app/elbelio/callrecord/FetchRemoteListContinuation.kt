package app.elbelio.callrecord

import app.model.CallRecord
import json.JsonUtils
import java.lang.reflect.Type

class FetchRemoteListContinuation(
    private val json: String,
    private val type: Type
) {
    /**
     * The stored records, or null when the text does not parse as a record list.
     */
    suspend operator fun invoke(): List<CallRecord>? =
        runCatching { JsonUtils.fromJsonType<List<CallRecord>?>(json, type) }.getOrNull()
}
