package app.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import contact.ContactEntry
import contact.ContactItem
import contact.ContactRecord
import contact.ContactValue
import java.lang.reflect.Type
import json.JsonUtils
import org.gorilla.commons.models.PhoneNumber
import org.gorilla.commons.models.contacts.PhoneNumberConverter
import recipient.Recipient

class JsonTypesAlt {
    val gson: Gson = JsonUtils.createGson()

    /**
     * Only stringListType is kept; the tokens below are created and dropped, and nothing in this
     * class reads their types.
     */
    init {
        // built but its type is not kept
        object : TypeToken<List<Long>>() {}
    }

    val stringListType: Type = object : TypeToken<List<String>>() {}.type

    /**
     * Creating these tokens has no effect on gson; each is an anonymous subclass that is built and
     * then discarded.
     */
    init {
        // built but their types are not kept
        object : TypeToken<List<PhoneNumber>>() {}
        object : TypeToken<List<PhoneNumberConverter>>() {}
        object : TypeToken<List<ContactRecord>>() {}
        object : TypeToken<List<ContactItem>>() {}
        object : TypeToken<List<ContactValue>>() {}
        object : TypeToken<List<ContactEntry>>() {}
        object : TypeToken<List<Any>>() {}
        object : TypeToken<ArrayList<Recipient>>() {}
        object : TypeToken<Any>() {}
    }
}
