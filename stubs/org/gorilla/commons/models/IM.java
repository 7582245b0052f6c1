// Stand-in for the commons model IM (the app's renamed Simple Mobile Tools commons, on no registry): an instant-messaging handle of a contact.
package org.gorilla.commons.models;

import java.util.Objects;

public final class IM {
    private final String value;
    private final int type;
    private final String label;

    public IM(String value, int type, String label) {
        this.value = value;
        this.type = type;
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public int getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IM)) {
            return false;
        }
        IM that = (IM) other;
        return type == that.type && Objects.equals(value, that.value) && Objects.equals(label, that.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, type, label);
    }

    @Override
    public String toString() {
        return "IM(value=" + value + ", type=" + type + ", label=" + label + ")";
    }
}
