/*
 * Loads frequently used contacts on the IO dispatcher and then assigns them to the view model's
 * items on the caller's context.
 */
package phone.ringtone

import app.phone.helper.FrequentlyUsedContactsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getFrequentlyUsedContacts(viewModel: RingtoneListViewModel) {
    val items = viewModel.items
    var list = withContext(Dispatchers.IO) {
        FrequentlyUsedContactsHelper.getFrequentlyUsedContactsData()
    }
    items.value = list
}
