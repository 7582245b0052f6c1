/*
 * Immutable value that holds a menu type and two int fields. Equality, hashing and the text form
 * all use exactly these three fields, so two equal items also hash the same and can serve as map
 * keys or set members.
 */
package app.network.model;

import org.jetbrains.annotations.NotNull;

public final class ContactMenuItem {

    @NotNull
    public final ContactMenuType type;
    public final int icon;
    public final int name;

    public ContactMenuItem(@NotNull ContactMenuType type, int icon, int name) {
        this.type = type;
        this.icon = icon;
        this.name = name;
    }

    @Override
    public final boolean equals(Object demoObj) {
        if (this == demoObj) return true;
        if (!(demoObj instanceof ContactMenuItem)) {
            return false;
        }
        ContactMenuItem contactMenuItem = (ContactMenuItem) demoObj;

        // Two items are equal only when the type reference and both ints all match.
        return type == contactMenuItem.type &&
                icon == contactMenuItem.icon &&
                name == contactMenuItem.name;
    }

    @Override
    public final int hashCode() {
        int result = type.hashCode(); // Manually calling hashCode for type
        // Integer.hashCode returns the int itself. For example, a type hash of 5 with icon 2 and
        // name 3 gives 31*5+2 = 157, and then 157*31+3 = 4870.
        result = 31 * result + Integer.hashCode(icon); // Manually calculating the hash code for icon
        result = 31 * result + Integer.hashCode(name); // Manually calculating the hash code for name
        return result;
    }

    @NotNull
    @Override
    public final String toString() {
        return "ContactMenuEntity(type=" + type + ", icon=" + icon + ", name=" + name + ")";
    }
}
