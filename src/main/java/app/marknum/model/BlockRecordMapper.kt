package app.marknum.model

import ui.cardlabel.CallBlockInfo

/**
 * Turns a spam-data row (nuisance_entity_140) into what the call screens show for a number.
 */
object BlockRecordMapper {

    /**
     * The row's mark type and block level become the info's mark type and category; the call is
     * blocked when the row's verified value is one of [blockedVerified] (the block mode's rows come
     * by block level; high-risk mode passes 1, verified rows only, block-all 0 and 1).
     */
    @JvmStatic
    fun toCallBlockInfo(record: PhoneRecord, phone: String, blockedVerified: ArrayList<Int>): CallBlockInfo {
        val info = CallBlockInfo(
            isHadDnd = false,
            isLabelSpam = true,
            no = phone,
            isSpam = true,
            mtp = record.type,
            category = record.category,
            updateTime = record.updateTime,
            id = record.number,
        )
        info.blocked = blockedVerified.contains(record.getVerifiedValue())
        return info
    }
}
