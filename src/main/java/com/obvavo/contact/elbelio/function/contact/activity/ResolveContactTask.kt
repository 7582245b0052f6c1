package com.obvavo.contact.elbelio.function.contact.activity

import app.db.model.ContactInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Shows what [number] belongs to once the saved contacts have loaded: the phone-number path of
 * [ContactDetailActivity.getDataFromIntent], launched in the activity's lifecycle scope by
 * app.ui.actions.ClickHandler kind 2. [completion] is the launcher's slot and is not used.
 */
class ResolveContactTask(
    private val activity: ContactDetailActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val number: String,
    private val contacts: List<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        activity.loadContactByNumber(number, contacts as List<ContactInfo>)
    }
}
