/*
 * Turns JSON strings into phone number lists, recipient lists and a message attachment, using one
 * Gson instance and Type objects captured once per instance. Phone numbers are read as PhoneNumber
 * first and read again through PhoneNumberConverter when any entry lacks a value. Recipients are
 * parsed defensively, so bad input gives an empty list, while the attachment parser lets errors
 * through.
 */
package app.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.db.model.Attachment
import app.db.model.CommMessageAttachment
import json.JsonUtils
import app.contacts.Recipient
import java.lang.reflect.Type
import org.gorilla.commons.models.Address
import org.gorilla.commons.models.Email
import org.gorilla.commons.models.Event
import org.gorilla.commons.models.IM
import org.gorilla.commons.models.PhoneNumber
import org.gorilla.commons.models.contacts.PhoneNumberConverter

class PhoneNumberJsonParser {
    @JvmField
    val gson: Gson = JsonUtils.gson()
    
    @JvmField
    val longListType: Type = object : TypeToken<List<Long>>() {}.type
    @JvmField
    val stringListType: Type = object : TypeToken<List<String>>() {}.type
    @JvmField
    val phoneNumberListType: Type = object : TypeToken<List<PhoneNumber>>() {}.type
    @JvmField
    val phoneNumberConverterListType: Type = object : TypeToken<List<PhoneNumberConverter>>() {}.type
    @JvmField
    val emailListType: Type = object : TypeToken<List<Email>>() {}.type
    @JvmField
    val eventListType: Type = object : TypeToken<List<Event>>() {}.type
    @JvmField
    val addressListType: Type = object : TypeToken<List<Address>>() {}.type
    @JvmField
    val imListType: Type = object : TypeToken<List<IM>>() {}.type

    init {
        // built but its type is not kept
        object : TypeToken<List<Attachment>>() {}
    }

    @JvmField
    val recipientListType: Type = object : TypeToken<ArrayList<Recipient>>() {}.type
    @JvmField
    val contactDetailType: Type = object : TypeToken<CommMessageAttachment>() {}.type

    fun parsePhoneNumbers(json: String): ArrayList<PhoneNumber> {
        var phoneNumbers: ArrayList<PhoneNumber> = gson.fromJson(json, phoneNumberListType)

        // An empty list, or one where every value is set, is returned as is; a single null value
        // triggers a reparse of the whole JSON. For example, with three entries and the second
        // value null, all three are rebuilt.
        if (phoneNumbers.isNotEmpty() && phoneNumbers.any { it.value == null }) {
            val newList = ArrayList<PhoneNumber>()
            val convertedNumbers: ArrayList<PhoneNumberConverter> = gson.fromJson(json, phoneNumberConverterListType)

            // Converter fields a through e are passed in order as the PhoneNumber constructor's
            // five arguments.
            convertedNumbers.forEach { converterItem ->
                newList.add(
                    PhoneNumber(
                        converterItem.a,
                        converterItem.b,
                        converterItem.c,
                        converterItem.d,
                        converterItem.e
                    )
                )
            }
            phoneNumbers = newList
        }

        return phoneNumbers
    }

    fun parseContactDetail(json: String?): CommMessageAttachment? {
        // No catch here, so malformed JSON throws to the caller; a NULL column stays null.
        return gson.fromJson(json, contactDetailType)
    }

    fun parseRecipients(json: String?): ArrayList<Recipient> {
        // Null and empty strings return a new empty list without calling Gson.
        if (json.isNullOrEmpty()) {
            return ArrayList()
        }
        return try {
            val currentList: ArrayList<Recipient>? = gson.fromJson(json, recipientListType)
            // Gson yields null for a JSON null literal, so that case also ends as an empty list.
            currentList ?: ArrayList()
        } catch (e: Exception) {
            // Parse errors are printed to stderr and swallowed, so callers always receive a
            // non-null, possibly empty list.
            e.printStackTrace()
            ArrayList()
        }
    }
}
