package phone.ringtone

import analytics.AnalyticsLogger
import app.db.model.RecordUtil
import app.helpers2.BlockDbHelper
import app.phone.helper.FrequentlyUsedContactsHelper
import call.model.BgSelectedEvent
import com.obvavo.contact.elbelio.MyApp
import entity.FrequentlyUsedContactsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the contact for the event's key on the IO dispatcher, adds it to the view model's list
 * unless it is already there, then republishes and caches the list.
 */
suspend fun queryContact(
    viewModel: RingtoneListViewModel,
    bgSelectedEvent: BgSelectedEvent
) {
    // A null key is looked up as 0, and if the DAO finds no contact, contact stays null and is
    // still added.
    val contact = withContext(Dispatchers.IO) {
        BlockDbHelper.contactDao(MyApp.instance)
            .getContact(bgSelectedEvent.key ?: 0)
            ?.let { RecordUtil.buildRecord(it) }

    }
    // If the items hold no list yet, the function returns before any change, publish or cache.
    val listValue = viewModel.items.value ?: return
    // Page 1 replaces the first entry; other pages insert a new entry before the last one
    when (viewModel.page) {
        1 -> {
            // Duplicates are checked only among type 1 entries, and a match returns before
            // publishing or caching.
            if (viewModel.containsItem(
                    listValue.filter { it.type == 1 },
                    contact
                )
            ) return
            // On an empty list page 1 changes nothing, but the list is still republished and
            // cached.
            if(listValue.isNotEmpty()) {
                val value = listValue[0]
                value.contact = contact
                value.phoneNumber = bgSelectedEvent.phoneNumber
                AnalyticsLogger.logEvent("recontact_setting_sosadd_success")
            }
        }

        else -> {
            // Duplicates are checked only among type 2 entries.
            if (viewModel.containsItem(
                    listValue.filter { it.type == 2 },
                    contact
                )
            ) return
            // Inserting at size - 1 keeps the last entry at the end; on an empty list the index is
            // 0.
            listValue.add(
                (listValue.size - 1).coerceAtLeast(0), FrequentlyUsedContactsEntity(
                2, contact, bgSelectedEvent.phoneNumber
            )
            )

            // The log runs only after the insert.
            AnalyticsLogger.logEvent("recontact_setting_freadd_success")
        }
    }
    // The same mutated list is assigned back, and the cache then receives that list.
    viewModel.items.value = listValue
    FrequentlyUsedContactsHelper.cacheContactList(listValue)
}
