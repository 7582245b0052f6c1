// Stand-in for the commons model Event (the app's renamed Simple Mobile Tools commons, on no registry): a dated event (birthday, anniversary…) of a contact.
package org.gorilla.commons.models;

import java.util.Objects;

public final class Event {
    private final String value;
    private final int type;

    public Event(String value, int type) {
        this.value = value;
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Event)) {
            return false;
        }
        Event that = (Event) other;
        return type == that.type && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, type);
    }

    @Override
    public String toString() {
        return "Event(value=" + value + ", type=" + type + ")";
    }
}
