package app.elbelio.callrecord

import app.logging.KvStore

class FetchTokenContinuation {
    /**
     * The JSON of the record cache as insertRecord last stored it; empty when nothing was stored.
     */
    suspend operator fun invoke(): String? = KvStore.getString("zvuwPKBHJM", "")
}
