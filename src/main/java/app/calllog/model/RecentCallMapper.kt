package app.calllog.model

import app.helpers2.MessageTextUtils

/** Turns a call of the recent list into the row that submitIncomingCalls uploads. */
object RecentCallMapper {

    @JvmStatic
    fun toMap(call: RecentCall): IncomingCallsEntity = IncomingCallsEntity(
        contactName = call.name,
        countryCode = MessageTextUtils.toE164(call.phoneNumber),
        incomingType = call.type.toString(),
        isContact = call.isContact.toString(),
        phoneNumber = call.phoneNumber,
        startTime = call.startTS,
        talkTime = call.duration,
        telNo = MessageTextUtils.normalizeNumber(call.phoneNumber),
    )
}
