/*
 * Checks one number's block status; the pair's second part holds its block and spam flags.
 */
package app.elbelio.callrecord

import blockhelper.BlockHelperManager
import ui.cardlabel.CallBlockInfo

class InsertPairContinuation(
    private val phoneNumber: String
) {
    suspend operator fun invoke(): Pair<Any, CallBlockInfo?> =
        BlockHelperManager.checkBlockStatus(phoneNumber)
}
