/*
 * Builds a cached list of frequently used contacts. When the cache is empty,
 * getFrequentlyUsedContactsData loads call history on the IO dispatcher.
 * getTop2FrequentlyUsedContacts then groups that history by number and keeps the first two groups.
 * The result is placed between a type-1 entry and a type-3 entry, and cacheContactList stores the
 * list as JSON under the key that the read checks first.
 */
package app.phone.helper

import app.contact2.CallLogSyncer
import app.db.model.CallHistory
import app.db.model.RecordUtil
import app.helpers2.BlockDbHelper
import app.logging.KvStore
import com.obvavo.contact.elbelio.MyApp
import entity.FrequentlyUsedContactsEntity
import json.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FrequentlyUsedContactsHelper {

    fun cacheContactList(list: MutableList<FrequentlyUsedContactsEntity>) {
        KvStore.putString("ftRfwCqw9vuKOXmPeU0Fl5", JsonUtils.gson().toJson(list))
    }

    suspend fun getFrequentlyUsedContactsData(): List<FrequentlyUsedContactsEntity> {
        return try {
            val kvValue = KvStore.getStringOrEmpty("ftRfwCqw9vuKOXmPeU0Fl5")
            if (kvValue.isEmpty()) {
                // The cutoff is now minus 604,800,000 ms, which is 7 × 24 × 60 × 60 × 1000.
                val sevenDaysAgo = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000L
                val history =  withContext(Dispatchers.IO) {
                    BlockDbHelper.callHistoryDao(MyApp.instance).deleteByThread(sevenDaysAgo)
                }
                val list2 = mutableListOf<FrequentlyUsedContactsEntity>()
                // The result has one type-1 entry, then up to two type-2 contacts, then one type-3
                // entry.
                list2.add(FrequentlyUsedContactsEntity(1,null,null))
                val top2Contacts = getTop2FrequentlyUsedContacts(history)
                list2.addAll(getTop2FrequentlyUsedContacts(history))
                list2.add(FrequentlyUsedContactsEntity(3,null,null))
                // The list is cached only when at least one contact was found, so an empty history
                // is computed again on the next call.
                if (top2Contacts.isNotEmpty()){
                    cacheContactList(list2)
                }
                list2
            } else {
                JsonUtils.gson().fromJson<List<FrequentlyUsedContactsEntity>>(kvValue, ContactListTypeToken().type)
            }
        }catch (e: Exception) {
            ArrayList()
        }
    }


    suspend fun getTop2FrequentlyUsedContacts(listental: List<CallHistory>): List<FrequentlyUsedContactsEntity> {
        if (listental.isEmpty()) return emptyList()
        // 1. 按phoneNumber分组
        val grouped = listental.groupBy { it.phoneNumber }

        // 2. 对分组排序
        val sortedGroups = grouped.entries.sortedWith(FrequencyComparator<Any>())

        // 3. 取前两组，并为每个手机号取其最新记录
        return sortedGroups.take(2).map { (_, calls) ->
            val latest = calls.maxByOrNull { it.startTS }
            // The lookup runs on IO and takes the first contact that matches the number of the
            // call with the highest startTS.
            val contact = withContext(Dispatchers.IO) {
                val result = latest?.phoneNumber
                    ?.let { CallLogSyncer(MyApp.instance).findByNumber(it).firstOrNull() }
                return@withContext result
            }
            // If no contact matches, the record is null but the phone number is still kept.
            FrequentlyUsedContactsEntity(2, contact?.let { RecordUtil.buildRecord(contact)  },latest?.phoneNumber, )
        }
    }

}
