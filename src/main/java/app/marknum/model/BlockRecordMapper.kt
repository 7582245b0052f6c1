package app.marknum.model

import ui.cardlabel.CallBlockInfo

/**
 * Turns a spam-data row (nuisance_entity_140) into what the call screens show for a number.
 */
object BlockRecordMapper {

    /**
     * The row's mark type and block level become the info's mark type and category; the call is
     * blocked when the mark type is one of [blockedMarkTypes] (the types the current block mode
     * blocks).
     */
    @JvmStatic
    fun toCallBlockInfo(record: PhoneRecord, phone: String, blockedMarkTypes: ArrayList<Int>): CallBlockInfo {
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
        info.blocked = record.type != null && blockedMarkTypes.contains(record.type)
        return info
    }
}
