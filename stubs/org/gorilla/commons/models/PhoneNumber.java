// Stand-in for the commons model PhoneNumber (the app's renamed Simple Mobile Tools commons, on no registry): one phone number (or other contact detail) of a contact.
package org.gorilla.commons.models;

import java.util.Objects;

import np.InfoType;

public final class PhoneNumber {
    private final String value;
    private final int type;
    private final String label;
    private final String normalizedNumber;
    private final boolean isPrimary;
    /** What the row holds; null means a phone number. */
    private final InfoType infoType;

    public PhoneNumber(String value, int type, String label, String normalizedNumber) {
        this(value, type, label, normalizedNumber, false, null);
    }

    public PhoneNumber(String value, int type, String label, String normalizedNumber, boolean isPrimary) {
        this(value, type, label, normalizedNumber, isPrimary, null);
    }

    public PhoneNumber(String value, int type, String label, String normalizedNumber, boolean isPrimary, InfoType infoType) {
        this.value = value;
        this.type = type;
        this.label = label;
        this.normalizedNumber = normalizedNumber;
        this.isPrimary = isPrimary;
        this.infoType = infoType;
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


    public String getNormalizedNumber() {
        return normalizedNumber;
    }


    public boolean isPrimary() {
        return isPrimary;
    }


    public InfoType getInfoType() {
        return infoType;
    }


    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneNumber)) {
            return false;
        }
        PhoneNumber that = (PhoneNumber) other;
        return type == that.type && isPrimary == that.isPrimary && Objects.equals(value, that.value)
                && Objects.equals(label, that.label) && Objects.equals(normalizedNumber, that.normalizedNumber)
                && infoType == that.infoType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, type, label, normalizedNumber, isPrimary, infoType);
    }

    @Override
    public String toString() {
        return "PhoneNumber(value=" + value + ", type=" + type + ", label=" + label + ", normalizedNumber="
                + normalizedNumber + ", isPrimary=" + isPrimary + ", infoType=" + infoType + ")";
    }
}
