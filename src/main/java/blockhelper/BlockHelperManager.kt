/*
 * Holds the app-wide call-blocking settings as LiveData seeded from KvStore, and resolves a phone
 * number to a CallBlockInfo from several sources. fetchByPhone tries the server lookup first, then
 * a mark-number database query chosen by the current block mode, then queryLocalBlock.
 * checkBlockStatus adds a NumberRecordRepository check when that result has no display text. The
 * block mode is kept both in modeLiveData and under one KvStore key; setMode and getCurrentMode
 * both write that key.
 */
package blockhelper


import analytics.AnalyticsLogger
import androidx.lifecycle.MutableLiveData
import app.analytics.AccountManager
import app.analytics.BlockCountryEntry
import app.analytics.CountryCodes
import app.callhelper.DefaultSmsChecker
import app.callhelper.NumberRecordRepository
import app.helpers.PhoneFormatter
import app.helpers2.BlockDbHelper
import app.helpers2.BlockListChecker
import app.helpers2.MessageTextUtils
import app.logging.KvStore
import app.marknum.model.BlockRecordMapper
import app.marknum.model.PhoneRecord
import app.notification.AppInitializer
import app.solvoza.block.PhoneLookup
import app.tracking.AbTestHelper
import app.validation.ValidatorChain
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.services.CallerCallService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.helpers.NotificationHelper
import strings.StringFormatter
import ui.cardlabel.CallBlockInfo
import ui.cardlabel.getFirstNonBlankText

object BlockHelperManager {

    // 0=无拦截 1=拦截高危 2=拦截所有
    val blockModeState = lazy { modeLiveData }

    @JvmField
    val modeLiveData: MutableLiveData<Int> =
        MutableLiveData(KvStore.getInt("kh6WPIkiP4m0MFUm", 1))
    /**
     * Starts as false whenever system notifications are off, whatever was stored.
     */
    val notificationEnabledLiveData: MutableLiveData<Boolean> =
        MutableLiveData(
            if (!NotificationHelper(MyApp.instance).notificationManager.areNotificationsEnabled()) {
                false
            } else {
                KvStore.getBoolean("Nct4bUc8V5YZVYwo", true)
            }
        )
    /**
     * False unless notifications are enabled and DefaultSmsChecker reports this app as the default
     * SMS app; only then is the stored flag used.
     */
    @JvmField
    val smsPermissionLiveData: MutableLiveData<Boolean> =
        MutableLiveData(
            if (!NotificationHelper(MyApp.instance).notificationManager.areNotificationsEnabled() ||
                !DefaultSmsChecker.isDefaultSmsApp()
            ) {
                false
            } else {
                KvStore.getBoolean("", false)
            }
        )
    /** The same state under the name the block settings switch uses. */
    val notificationEnabled: MutableLiveData<Boolean> get() = notificationEnabledLiveData

    val solvoZaEnabledLiveData: MutableLiveData<Boolean> =
        MutableLiveData(KvStore.getBoolean("", false))
    @JvmField
    val autoBlockLiveData: MutableLiveData<Boolean> =
        MutableLiveData(KvStore.getBoolean("TwMYXhFSdpZvZGVD", false))
    /**
     * Seeded with the number of stored entries at object creation; isAllBlockListSynced compares
     * this value with the size of CountryCodes.getOtherCountries().
     */
    val blockListCountLiveData: MutableLiveData<Int> =
        MutableLiveData(loadBlockedNumbers().size)

    /**
     * Returns null when the server lookup finds nothing, so no local record is reported alone. The
     * category comes from the local mark-number record when it has one, otherwise from the
     * server's blockType; the report count comes only from the local record.
     */
    suspend fun fetchFromServer(phone: String): CallBlockInfo? {
        val serverRecord = PhoneLookup(MyApp.instance).findByNumber(phone, true) ?: return null
        val types = arrayListOf(0, 1, 2)
        val localRecord = findBlockRecord(phone, types)
        val id = serverRecord.id.toString()
        val isSpam = serverRecord.status == 1
        val name = serverRecord.extra?.displayName()
        val category = if (localRecord == null || localRecord.category == null) serverRecord.blockType else localRecord.category
        val reportCount = localRecord?.count
        val updateTime = serverRecord.updateDate
        val info = CallBlockInfo(false, false, name, phone, isSpam, reportCount, category, updateTime, id, false, null)
        return info
    }

    fun queryLocalBlock(phone: String): CallBlockInfo? {
        // An entry in the sync service counts as an explicit block, so it wins and is reported as
        // blocked; a mark-number record is only used when no entry exists, and is forced to
        // unblocked.
        val blockedEntry = BlockDbHelper.getSyncService(MyApp.instance).getByNumber(phone)
        var info: CallBlockInfo? = null
        if (blockedEntry != null) {
            info = CallBlockInfo(true, true, blockedEntry.serviceName, phone, false, null, null, null, null, false, null)
        }
        if (info == null) {
            val types = arrayListOf(0, 1, 2)
            val record = findBlockRecord(phone, types)
            if (record != null) {
                val mapped = BlockRecordMapper.toCallBlockInfo(record, phone, ArrayList())
                mapped.blocked = false
                info = mapped
            }
        }
        return info
    }

    fun isAutoBlockOn(): Boolean = autoBlockLiveData.value ?: false

    @JvmStatic
    fun isDataExpired(): Boolean {
        // A missing timestamp defaults to 0, so data that was never saved always counts as
        // expired. resetBlockCounters writes this key.
        val lastUpdated = KvStore.getLong("DikTWSrkXXfyXDvy", 0L)
        val elapsed = System.currentTimeMillis() - lastUpdated
        // The configured day count is turned into milliseconds; for example 3 days gives
        // 259,200,000 ms.
        return elapsed > AbTestHelper.getConfigInt(3, "push_dataexpired_cd") * 86400000L
    }

    @JvmStatic
    fun isBlockAllMode(): Boolean = modeLiveData.value == 2

    fun loadBlockedNumbers(): ArrayList<String> {
        val list = ArrayList<String>()
        val stored = KvStore.getString("TwMYXhFSdpZvZG21", "") ?: ""
        // The empty check is needed because splitting an empty string yields one empty element.
        // For example "12,34" becomes ["12", "34"].
        if (stored.isNotEmpty()) {
            val parts = stored.split(",")
            var index = 0
            val count = parts.size
            while (index < count) {
                list.add(parts[index])
                ++index
            }
        }
        return list
    }

    fun getCurrentMode(): Int {
        // Mode 0 is returned without touching the store when blocking is unavailable.
        val available = BlockListChecker.isBlockingAvailable(MyApp.instance)
        return if (!available) {
            0
        } else if (KvStore.getInt("kh6WPIkiP4m0MFUm", 1) != 2 ||
            AccountManager.canNotify()
        ) {
            KvStore.getInt("kh6WPIkiP4m0MFUm", 1)
        } else {
            // mode 2 is not allowed any more, fall back to mode 1
            KvStore.putInt(1, "kh6WPIkiP4m0MFUm")
            1
        }
    }

    @JvmStatic
    fun isAllBlockListSynced(): Boolean {
        // A null count never equals the size, so this returns false before any value is set.
        val count = blockListCountLiveData.value
        val size = CountryCodes.getOtherCountries().size
        return count == size
    }

    fun isPhoneInBlockedRegion(phone: String): Boolean {
        val blocked = loadBlockedNumbers()
        val entries = ArrayList<BlockCountryEntry>()
        // Stored values are matched to country entries by the string form of their id; ids with no
        // matching entry are dropped.
        for (storedId in blocked) {
            val block = CountryCodes.getOtherCountries().firstOrNull { "${it.id}" == storedId }
            if (block != null) {
                entries.add(block)
            }
        }
        if (entries.isEmpty()) {
            return false
        }
        val countryCode = PhoneFormatter.parse(MyApp.instance, phone).countryCode
        // The number's parsed country code is compared with each remaining entry's dial code.
        return entries.any { it.dialCode == countryCode }
    }

    fun findBlockRecord(phone: String, list: ArrayList<Int>): PhoneRecord? {
        val prefixed = StringFormatter.join("", phone)
        val e164 = MessageTextUtils.toE164(phone)
        val normalized = MessageTextUtils.normalizeNumber(phone)
        // Without an E.164 form the raw number is queried, then the prefixed form. With one, the
        // normalized number is tried, then the same number with a leading zero; for example
        // "123456" is retried as "0123456".
        val record: PhoneRecord? = if (e164 == null) {
            val byNumber = BlockDbHelper.markNumberDao(MyApp.instance).findByNumber(phone, list)
            if (byNumber != null) {
                byNumber
            } else {
                BlockDbHelper.markNumberDao(MyApp.instance).findByNumber(prefixed, list)
            }
        } else {
            val byNumbers = BlockDbHelper.markNumberDao(MyApp.instance).findConversations(list, normalized, e164)
            if (byNumbers == null) {
                BlockDbHelper.markNumberDao(MyApp.instance)
                    .findConversations(list, "0$normalized", e164)
            } else {
                byNumbers
            }
        }
        return record
    }

    private fun queryRecord(phone: String, e164: String): PhoneRecord? {
        return BlockDbHelper.markNumberDao(MyApp.instance).findConversations(arrayListOf(0, 1, 2), phone, e164)
    }

    private fun queryRecord(phone: String): PhoneRecord? {
        return findBlockRecord(phone, arrayListOf(0, 1, 2))
    }

    fun setMode(mode: Int) {
        // Values outside 0..2 are ignored.
        if (mode != 0 && mode != 1 && mode != 2) return
        val curr = blockModeState.value.value
        if (curr != mode) {
            // postValue is asynchronous, so the LiveData may still hold the old mode right after
            // this call; the KvStore write is immediate.
            blockModeState.value.postValue(mode)
            KvStore.putInt(mode, "kh6WPIkiP4m0MFUm")
        }
    }

    fun resetBlockCounters() {
        AppInitializer.update(1)
        KvStore.saveTimestamp("DikTWSrkXXfyXDvy")
    }

    /**
     * Runs on the IO dispatcher because the server and database lookups block.
     */
    suspend fun fetchByPhone(phone: String): CallBlockInfo? = withContext(Dispatchers.IO) {
        val serverResult = fetchFromServer(phone)
        if (serverResult != null) {
            return@withContext serverResult
        }

        val mode = getCurrentMode()
        // Mode 0 skips the mark-number query and goes straight to queryLocalBlock.
        if (mode == 1 || mode == 2) {
            // Mode 1 searches type 2 only; mode 2 widens the search to types 1 and 2. The types
            // passed to the mapper differ by mode in the same way.
            val types = if (mode == 1) {
                arrayListOf(2)
            } else {
                arrayListOf(1, 2)
            }
            val normalizedPhone = MessageTextUtils.normalizeNumber(phone)
            val e164 = MessageTextUtils.toE164(phone)
            val dbRecord: PhoneRecord? = if (e164 == null) {
                findBlockRecord(phone, types)
            } else {
                val prefixed = StringFormatter.join("", normalizedPhone)
                // The normalized number is tried first, then its prefixed form, both together with
                // the E.164 form.
                val matched = BlockDbHelper.markNumberDao(MyApp.instance).searchConversations(types, normalizedPhone, e164)
                if (matched != null) {
                    matched
                } else {
                    BlockDbHelper.markNumberDao(MyApp.instance)
                        .searchConversations(types, prefixed, e164)
                }
            }

            if (dbRecord != null) {
                val markTypes = if (mode == 1) {
                    arrayListOf(1)
                } else {
                    arrayListOf(0, 1)
                }
                val mapped = BlockRecordMapper.toCallBlockInfo(dbRecord, phone, markTypes)
                return@withContext mapped
            }
        }

        // Reached when the server has nothing, the mode is 0, or the query found no record.
        return@withContext queryLocalBlock(phone)
    }

    suspend fun checkBlockStatus(phone: String): Pair<Boolean, CallBlockInfo?> {
        val result = fetchByPhone(phone)
        if (result == null) {
            // With no lookup result, the repository status alone decides, and no record id is
            // passed.
            return fetchNumberStatus(phone, null)
        }

        // a result that already has display text needs no further lookup
        val info = getFirstNonBlankText(result, MyApp.instance)
        if (info != null && info.length != 0) {
            return Pair(false, result)
        }

        // The found record's id is passed on so a repository hit keeps it.
        val status = fetchNumberStatus(phone, result.id)
        val statusInfo = status.second
        if (statusInfo != null) {
            return status
        }

        return Pair(false, result)
    }

    suspend fun fetchNumberStatus(phone: String, recordId: String?): Pair<Boolean, CallBlockInfo?> {
        val record = NumberRecordRepository.findNumberRecord(phone)
        if (record != null) {
            val status = record.status
            // Only a status of exactly 0 makes the first value true; any other status, or a null
            // one, still returns the record's data, with false.
            if (status != null && status == 0) {
                val tagType = record.type
                val info = CallBlockInfo(false, false, null, record.phone, false, null, null, null, recordId, true, tagType)
                return Pair(true, info)
            }
        }

        val fallback = if (record != null) {
            CallBlockInfo(false, false, null, record.phone, false, null, null, null, recordId, true, record.type)
        } else {
            null
        }
        return Pair(false, fallback)
    }

    suspend fun fetchCallerInfo(phone: String, callback: (CallBlockInfo?) -> Unit) {
        try {
            // The callback receives the result whether or not it is null; the analytics events and
            // the identifiedNumbers entry happen only for a non-null result.
            val validate = ValidatorChain.Companion.validate(phone, 1, false)
            val toNuisanceData = validate.toNuisanceData()
            if (toNuisanceData != null) {
                AnalyticsLogger.logEvent("calling_idbyservice_count", "come")
                AnalyticsLogger.logEvent("callid_success", "come")
                CallerCallService.identifiedNumbers.put(phone, true)
            }
            callback(toNuisanceData)
        } catch (e: Throwable) {
            // Any failure in validation or conversion is reported to the caller as null rather
            // than thrown.
            callback(null)
            e.printStackTrace()
        }
    }

    suspend fun fetchRemoteRecord(phone: String, e164: String?): PhoneRecord? {
        // With an E.164 form, the single query on types 0, 1 and 2 is used; without one,
        // findBlockRecord's raw-then-prefixed lookup on the same types runs. Both run on the IO
        // dispatcher.
        return if (e164 != null) {
            withContext(Dispatchers.IO) {
                queryRecord(phone, e164)
            }
        } else {
            withContext(Dispatchers.IO) {
                queryRecord(phone)
            }
        }
    }
}
