package app.binding

import manager.RemarkRepository
import remark.RemarkOption

class RemarkContactSuspendLambda(
    private val contact: RemarkOption?,
    private val numbers: ArrayList<String>,
) : suspend (zn.f0_2) -> Unit {

    override suspend fun invoke(scope: zn.f0_2) {
        val contact = this.contact
        // With no contact nothing is saved; the numbers are copied so later changes to the
        // caller's list do not affect the save.
        if (contact != null) {
            val me = ArrayList<String>(this.numbers)
            val tagId = contact.getTagId()
            RemarkRepository.saveRemark(me, tagId)
        }
    }
}
