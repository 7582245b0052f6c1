/*
 * Gson type token that lets the cached JSON be read back as a list of contact entities.
 */
package app.phone.helper

import com.google.gson.reflect.TypeToken
import entity.FrequentlyUsedContactsEntity

class ContactListTypeToken: TypeToken<List<FrequentlyUsedContactsEntity>>() {
}
