/*
 * Immutable record of an SDK version, an update time and a configuration flag, serialised under
 * the FieldName keys; the constructor takes the flag before the time.
 */
package app.ads;

import app.annotations.FieldName;

public final class ConfigRecord {

   @FieldName("v2v9")
   private final int sdkVersion;
   @FieldName("intest_update_time")
   private final long updateTime;
   @FieldName("oaqm")
   private final int configFlag;

   public ConfigRecord(int sdkVersion, int configFlag, long updateTime) {
      this.sdkVersion = sdkVersion;
      this.configFlag = configFlag;
      this.updateTime = updateTime;
   }
}
