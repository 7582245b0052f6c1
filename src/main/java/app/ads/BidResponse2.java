/*
 * Bid response filled by field name through the FieldName keys; only the currency and the bid
 * source can be read back, and toString returns an empty string.
 */
package app.ads;

import app.annotations.FieldName;
import org.jetbrains.annotations.NotNull;

public final class BidResponse2 {

   @FieldName("cur")
   private String currency;
   @FieldName("bidid")
   private String bidId;
   @FieldName("nbxi")
   private String networkBidId;
   @FieldName("bid")
   private AdSourceInfo bid;

   public final String getCurrency() {
      return this.currency;
   }

   public final AdSourceInfo getBid() {
      return this.bid;
   }

   @Override
   @NotNull
   public final String toString() {
      return "";
   }
}
