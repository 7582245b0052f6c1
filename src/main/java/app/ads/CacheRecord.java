/*
 * Holds a cached entry of a priority, a list of integer ids, a timestamp and a token, each field
 * tagged through @FieldName with a two-letter key. Only the token, ids and timestamp have
 * accessors, and the ids getters return the same list object that was set.
 */
package app.ads;

import app.annotations.FieldName;

import java.util.List;

public class CacheRecord {

   @FieldName("pm")
   private int priority = 0;
   @FieldName("pn")
   private List<Integer> ids = null;
   @FieldName("po")
   private long timestamp = 0L;
   @FieldName("pp")
   private String token = null;

   public final String getToken() {
      return this.token;
   }

   public final void setTimestamp(long timestamp) {
      this.timestamp = timestamp;
   }

   public final void setIds(List<Integer> ids) {
      this.ids = ids;
   }

   /** The ad-type ids this record applies to: the parsers' name for [ids]. */
   public final List<Integer> getTypeIds() {
      return this.ids;
   }

   public final List<Integer> getIds() {
      return this.ids;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }
}
