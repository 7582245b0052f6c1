/*
 * Compares two ContactInfo objects by their display names using the supplied Collator, so the
 * order follows that collator's locale rules instead of raw character codes.
 */
package app.contact2;

import java.text.Collator;

import kotlin.jvm.functions.Function2;

import app.db.model.ContactInfo;

public final class ContactNameComparison implements Function2 {

   public final Collator collator;

   public ContactNameComparison(Collator collator) {
      this.collator = collator;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ContactInfo first = (ContactInfo)p1;
      ContactInfo second = (ContactInfo)p2;
      // The int from the collator is boxed to an Integer, which ContactNameComparator unboxes
      // again.
      return collator.compare(first.displayName(), second.displayName());
   }
}
