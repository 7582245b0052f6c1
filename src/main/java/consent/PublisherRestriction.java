/*
 * A value object that ties a purpose id and a restriction type to a set of vendor ids held as
 * ConsentData. Equality and hashing use all three fields. toString lists the vendor ids by walking
 * them with ConsentDataIterator.
 */
package consent;

import java.util.Objects;
import java.util.StringJoiner;

import tcfbits.ConsentData;
import consentdata.ConsentDataIterator;

public final class PublisherRestriction {
    public final int purposeId;
    public final RestrictionType restrictionType;
    public final ConsentData vendorIds;

    public PublisherRestriction(int purposeId, RestrictionType restrictionType, ConsentData vendorIds) {
        this.purposeId = purposeId;
        this.restrictionType = restrictionType;
        this.vendorIds = vendorIds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match rather than instanceof, so only PublisherRestriction
        // instances can compare equal.
        if (obj == null || PublisherRestriction.class != obj.getClass()) {
            return false;
        }
        PublisherRestriction that = (PublisherRestriction) obj;
        return this.purposeId == that.purposeId
                && this.restrictionType == that.restrictionType
                && this.vendorIds.equals(that.vendorIds);
    }

    @Override
    public final int hashCode() {
        // Objects.hash boxes purposeId and combines it with the other two fields, in the same
        // order that equals compares them.
        return Objects.hash(purposeId, restrictionType, vendorIds);
    }

    @Override
    public final String toString() {
        StringJoiner sj = new StringJoiner(", ", "[", "]");
        ConsentData consentData = vendorIds;
        // Throws NullPointerException right away if vendorIds is null.
        consentData.getClass();
        ConsentDataIterator it = new ConsentDataIterator(consentData);
        while (it.hasNext()) {
            // Each id is rendered with toString and joined as [a, b, c].
            sj.add(it.next().toString());
        }

        return "PublisherRestriction{" +
                "purposeId=" + purposeId +
                ", restrictionType=" + restrictionType +
                ", vendorIds=" + sj.toString() +
                '}';
    }
}
