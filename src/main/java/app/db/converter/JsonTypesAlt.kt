/*
 * Holds a shared Gson instance and the reflected Type for List<String> for use in JSON
 * conversions. The other TypeToken subclasses are created during construction and then dropped, so
 * stringListType is the only type callers can reach.
 */
package app.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import json.JsonUtils
import org.gorilla.commons.models.Address
import org.gorilla.commons.models.Email
import org.gorilla.commons.models.Event
import org.gorilla.commons.models.IM
import org.gorilla.commons.models.PhoneNumber
import org.gorilla.commons.models.contacts.PhoneNumberConverter
import app.contacts.Recipient

class JsonTypesAlt {
    @JvmField
    val gson: Gson = JsonUtils.gson()

    init {
        // built but its type is not kept
        object : TypeToken<List<Long>>() {}
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument String, which a plain List class
     * reference would erase.
     */
    @JvmField
    val stringListType: Type = object : TypeToken<List<String>>() {}.type

    init {
        // built but their types are not kept
        object : TypeToken<List<PhoneNumber>>() {}
        object : TypeToken<List<PhoneNumberConverter>>() {}
        object : TypeToken<List<Email>>() {}
        object : TypeToken<List<Event>>() {}
        object : TypeToken<List<Address>>() {}
        object : TypeToken<List<IM>>() {}
        object : TypeToken<List<Any>>() {}
        object : TypeToken<ArrayList<Recipient>>() {}
        object : TypeToken<Any>() {}
    }
}
