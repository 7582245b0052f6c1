/*
 * Turns a ContactNameComparison into a Comparator, converting the Number it returns to an int.
 */
package app.contact2;

import java.util.Comparator;

public final class ContactNameComparator implements Comparator {
   public final ContactNameComparison comparison;

   public ContactNameComparator(ContactNameComparison comparison) {
      this.comparison = comparison;
   }

   @Override
   public final int compare(Object first, Object second) { 
      return ((Number)this.comparison.invoke(first, second)).intValue();
   }
}
