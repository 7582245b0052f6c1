/*
 * Routes an incoming MMS to MmsReceiver.handleBlockedMms when auto-block is on, the number is in a
 * blocked region, isDateShown holds for its stored phone info, or the address is in the block
 * list. Otherwise it goes to the receiver's handleMmsMessage with the flag true.
 */
package sms.mms

import android.content.Context
import app.db.model.CommMessage
import app.helpers2.isInBlockList
import app.helpers2.toDisplayNumber
import blockhelper.BlockHelperManager
import com.obvavo.contact.elbelio.receivers.msg.MmsReceiver
import ui.cardlabel.isDateShown

suspend fun receiveMms(
    address: String,
    mmsReceiver: MmsReceiver,
    context: Context,
    message: CommMessage,
    id: Int
) {
    // This lookup happens before the when, so it runs even when an earlier branch decides the
    // outcome.
    val phoneInfo = BlockHelperManager.fetchByPhone(toDisplayNumber(address))
    val alwaysBlock = BlockHelperManager.isAutoBlockOn()

    when {
        alwaysBlock -> {
            MmsReceiver.handleBlockedMms(mmsReceiver, context, message, id, address)
        }
        BlockHelperManager.isPhoneInBlockedRegion(toDisplayNumber(address)) ->
            MmsReceiver.handleBlockedMms(mmsReceiver, context, message, id, address)

        BlockHelperManager.isAutoBlockOn() ->
            MmsReceiver.handleBlockedMms(mmsReceiver, context, message, id, address)

        phoneInfo.isDateShown() || isInBlockList(context, address) ->
            MmsReceiver.handleBlockedMms(mmsReceiver, context, message, id, address)

        else -> mmsReceiver.handleMmsMessage(context, message, address, true)
    }
}
