/*
 * Reads a per-contact string from KvStore, stored under a fixed prefix joined to the contact's id,
 * with an empty string as the default.
 */
package app.phone.helper;

import app.db.model.ContactInfo;

import org.jetbrains.annotations.NotNull;

import app.logging.KvStore;

public final class FrequentContactsKt {
    public static final boolean isKeyEmpty(@NotNull ContactInfo item) {
        String key = "ODcmwjHwTifymdstrHkSrU_" + item.id;
        String value = KvStore.getString(key, "");
        // A missing entry returns the default, so it counts as empty, the same as a stored null or
        // empty value.
        return value == null || value.length() == 0;
    }

    public static final String getKey(@NotNull ContactInfo item) {
        String key = "ODcmwjHwTifymdstrHkSrU_" + item.id;
        String value = KvStore.getString(key, "");
        return value;
    }
}
