package com.obvavo.contact.elbelio.function.contact.activity

import app.db.model.ContactInfo
import app.marknum.model.CallRecordEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows [service] once the saved contacts have loaded: the service-record path of
 * [ContactDetailActivity.getDataFromIntent], launched in the activity's lifecycle scope by
 * app.binding.ContactActionFunction kind 0. [completion] is the launcher's slot and is not used.
 */
class ApplyContactListTask(
    private val activity: ContactDetailActivity,
    private val service: CallRecordEntity,
    private val contacts: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        activity.applyServiceContacts(service, contacts as List<ContactInfo>)
    }
}
