/*
 * Runs one of three deferred jobs chosen by kind. Kind 0 starts a bidding load of an ad, kind 2
 * removes an attachment from a MessageAdapter, and any other kind builds a merged contact list.
 * The contact job reads name/organization rows and phone rows, copies names and photos onto phone
 * rows by raw id, and drops unnamed rows. It then dedupes by number suffix and by id, removes
 * same-named siblings whose numbers all match the group's first contact, attaches birthday and
 * anniversary lists, sorts, and hands the result to the ExactContactLookup passed as argument.
 */
package app.ads

import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import app.ads.model.AdInfo
import app.compose.MessageAdapter
import app.attachment.AttachmentSelection
import app.contact2.ContactGroupSizeComparator
import app.contact2.ExactContactLookup
import app.contact2.ImageFileResolver
import app.dispatch.CallbackDispatcher2
import app.helpers2.BlockListChecker
import app.contacts.Recipient
import app.ui.actions.UiActionHandler
import java.util.UUID

/**
 * target and argument are cast according to kind, so each pair must match its kind or invoke
 * throws a ClassCastException. Kind 0 takes a StrategyManager and an AdInfo, kind 2 a
 * MessageAdapter and an AttachmentSelection, and other kinds an ImageFileResolver and an
 * ExactContactLookup.
 */
class DeferredContactTask(val kind: Int, val target: Any?, val argument: Any?) : Function0<Any?> {

    /** Kind 0: loads [ad] for the bidding session [manager]. */
    constructor(manager: StrategyManager, ad: AdInfo) : this(0, manager, ad)

    /**
     * Every branch returns Unit; results leave only through side effects and the lookup callback.
     */
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val manager = this.target as StrategyManager
                UUID.randomUUID().toString()
                val info = this.argument as AdInfo
                val handler = UiActionHandler(info, 3)
                // The ad id is put into both expiredAds and pausedAds before the load starts. The
                // load is then started with -1.0 and a BiddingCallback that holds the manager, the
                // handler and the ad.
                manager.expiredAds.add(BidSession.JobDelegate(info.id))
                manager.pausedAds.add(BidSession.JobDelegate(info.id))
                val callback = BiddingCallback(manager, handler, info)
                manager.adLoader.load(info, -1.0, callback).start()
                Unit
            }
            2 -> {
                val item = this.argument as AttachmentSelection
                (this.target as MessageAdapter).removeItem(item)
                Unit
            }
            else -> {
                val resolver = this.target as ImageFileResolver
                val nameRows = ArrayList<Recipient>()
                val phoneRows = ArrayList<Recipient>()
                // Name and organization Data rows are collected into nameRows by the handler of
                // kind 22.
                BlockListChecker.queryCursor(resolver.context, ContactsContract.Data.CONTENT_URI, arrayOf("raw_contact_id", "contact_id", "data4", "data2", "data5", "data3", "data6", "photo_thumb_uri", "data1", "data4", "mimetype"), "(mimetype = ? OR mimetype = ?)", arrayOf("vnd.android.cursor.item/name", "vnd.android.cursor.item/organization"), detectClose = false, receiver = UiActionHandler(nameRows, 22))
                // Phone rows are collected into phoneRows by the dispatcher of kind 21.
                BlockListChecker.queryCursor(resolver.context, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, arrayOf("raw_contact_id", "contact_id", "data4", "data1", "data2", "data3", "is_primary"), detectClose = false, receiver = CallbackDispatcher2(phoneRows, 21))
                // Only the first name row with the same raw id is used. Its name is copied only
                // when it is non-null, but its photo URI always overwrites the phone row's, even
                // with null.
                for (phone in phoneRows) {
                    val nameRow = nameRows.stream().filter { contact -> contact.id == phone.id }.findFirst().orElse(null)
                    if (nameRow != null) {
                        phone.name = nameRow.name ?: phone.name
                        phone.photoUri = nameRow.photoUri
                    }
                }
                val named = ArrayList<Recipient>()
                val iterator: Iterator<Recipient> = phoneRows.iterator()
                while (iterator.hasNext()) {
                    val recipient = iterator.next()
                    // Rows still without a name after the merge are dropped.
                    if (recipient.name.length > 0) {
                        named.add(recipient)
                    }
                }
                val seenNumbers = HashSet<String>()
                val uniqueByNumber = ArrayList<Recipient>()
                for (recipient in named) {
                    // The key is the last nine characters of the first number's normalizedNumber,
                    // or the whole value when shorter. For example, "+15551234567" becomes
                    // "551234567" and "12345" stays "12345". The first row for a key wins, and
                    // first() needs each named row to have at least one number.
                    if (seenNumbers.add(recipient.phoneNumbers.first().normalizedNumber.substring(Math.max(0, recipient.phoneNumbers.first().normalizedNumber.length - 9)))) {
                        uniqueByNumber.add(recipient)
                    }
                }
                val seenIds = HashSet<Int>()
                val uniqueById = ArrayList<Recipient>()
                for (recipient in uniqueByNumber) {
                    // A second pass keeps the first row for each raw id.
                    if (seenIds.add(recipient.id)) {
                        uniqueById.add(recipient)
                    }
                }
                val contacts = ArrayList(uniqueById)
                val duplicates = ArrayList<Recipient>()
                // Groups are keyed by exact name, and the LinkedHashMap keeps first-seen order.
                val byName = LinkedHashMap<String, ArrayList<Recipient>>()
                for (recipient in contacts) {
                    byName.computeIfAbsent(recipient.name) { _ -> ArrayList<Recipient>() }.add(recipient)
                }
                for (group in byName.values) {
                    val sameName = ArrayList(group)
                    // Single-name groups are skipped. Larger groups are ordered by
                    // ContactGroupSizeComparator, and its first entry becomes the primary that the
                    // siblings are compared with.
                    if (sameName.size <= 1) continue
                    if (sameName.size > 1) {
                        sameName.sortWith(ContactGroupSizeComparator<Recipient>())
                    }
                    if (sameName.isEmpty()) continue
                    // The sibling check runs at most once per group. It runs only if some member
                    // has exactly one number and a later member has more than one, and both breaks
                    // then end the group.
                    for (candidate in sameName) {
                        if (candidate.phoneNumbers.size != 1) continue
                        if (sameName.isEmpty()) break
                        val groupIterator = sameName.iterator()
                        while (groupIterator.hasNext()) {
                            val other = groupIterator.next()
                            if (other.phoneNumbers.size <= 1) continue
                            val primary = sameName.first()
                            // A sibling counts as a duplicate when every one of its numbers matches a number of the primary contact.
                            siblings@ for (sibling in sameName.subList(1, sameName.size)) {
                                val siblingNumbers = sibling.phoneNumbers
                                if (!siblingNumbers.isEmpty()) {
                                    val numberIterator = siblingNumbers.iterator()
                                    phones@ while (numberIterator.hasNext()) {
                                        val normalizedNumber = numberIterator.next().normalizedNumber
                                        // A sibling with an empty number is not a duplicate. A
                                        // sibling with no numbers at all skips this loop and is
                                        // counted as a duplicate.
                                        if (normalizedNumber.length <= 0) continue@siblings
                                        val normalized = PhoneNumberUtils.normalizeNumber(normalizedNumber)
                                        // When normalizeNumber leaves nothing, the raw number must
                                        // occur inside one of the primary's numbers.
                                        if (normalized.length == 0) {
                                            val primaryNumbers = primary.phoneNumbers.map { it.normalizedNumber }
                                            if (primaryNumbers.isEmpty()) continue@siblings
                                            for (existing in primaryNumbers) {
                                                if (existing.lastIndexOf(normalizedNumber) != -1) continue@phones
                                            }
                                            continue@siblings
                                        }
                                        val primaryNumbers = primary.phoneNumbers.map { it.normalizedNumber }
                                        if (primaryNumbers.isEmpty()) continue@siblings
                                        for (existing in primaryNumbers) {
                                            // A number matches when PhoneNumberUtils.compare says
                                            // equal, or when the raw or normalized form appears
                                            // inside a primary number. For example, "555-1234"
                                            // normalizes to "5551234", which occurs in
                                            // "+15555551234".
                                            if (!PhoneNumberUtils.compare(PhoneNumberUtils.normalizeNumber(existing), normalized) && existing.lastIndexOf(normalizedNumber) == -1 && PhoneNumberUtils.normalizeNumber(existing).lastIndexOf(normalized) == -1 && existing.lastIndexOf(normalized) == -1) continue
                                            continue@phones
                                        }
                                        // No primary number matched this number, so the sibling is
                                        // kept.
                                        continue@siblings
                                    }
                                }
                                // The object to remove is looked up in contacts by raw id.
                                val match = contacts.stream().filter { contact -> contact.id == sibling.id }.findFirst().orElse(null)
                                if (match == null) continue
                                duplicates.add(match)
                            }
                            break
                        }
                        break
                    }
                }
                // Removal relies on Recipient equality with the matched objects.
                val duplicateIterator: Iterator<Recipient> = duplicates.iterator()
                while (duplicateIterator.hasNext()) {
                    contacts.remove(duplicateIterator.next())
                }
                // Entries are applied by raw id; contacts without an entry keep their current
                // lists.
                val primaryTagsById = resolver.tagsById(true)
                for (index in 0 until primaryTagsById.size()) {
                    val key = primaryTagsById.keyAt(index)
                    val match = contacts.stream().filter { contact -> contact.id == key }.findFirst().orElse(null)
                    if (match != null) {
                        match.primaryTags = primaryTagsById.valueAt(index)
                    }
                }
                val secondaryTagsById = resolver.tagsById(false)
                for (index in 0 until secondaryTagsById.size()) {
                    val key2 = secondaryTagsById.keyAt(index)
                    val match = contacts.stream().filter { contact -> contact.id == key2 }.findFirst().orElse(null)
                    if (match != null) {
                        match.secondaryTags = secondaryTagsById.valueAt(index)
                    }
                }
                // Sorts by Recipient's natural ordering before the list is handed on, on the
                // thread that runs invoke.
                contacts.sort()
                (this.argument as ExactContactLookup).invoke(contacts)
                Unit
            }
        }
    }
}

/** The merge's names for [Recipient]'s members: rows are matched by raw contact id, as the event rows are keyed. */
private val Recipient.id: Int get() = rawId
private var Recipient.primaryTags: ArrayList<String>
    get() = birthdays
    set(value) { birthdays = value }
private var Recipient.secondaryTags: ArrayList<String>
    get() = anniversaries
    set(value) { anniversaries = value }

/** Birthdays (true) or anniversaries (false) by raw contact id: [ImageFileResolver.loadContactEvents]. */
private fun ImageFileResolver.tagsById(isBirthday: Boolean) = loadContactEvents(isBirthday)
