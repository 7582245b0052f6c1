/*
 * Process-wide configuration singleton. Tracker.setup copies its non-empty strings into Prefs and
 * sets enabled, the activity handling code consults blockedActivities, and initialize reads and
 * caches appKey.
 */
package app.tracking2;

import android.text.TextUtils;

import androidx.collection.ArraySet;

import java.util.TimeZone;

public final class Settings2 {

  public static final Settings2 INSTANCE = new Settings2();
  public String appId;
  public String appKey;
  public String buildId;
  public String channel;
  public boolean enabled = true;
  public final ArraySet blockedActivities = new ArraySet<>(0);
  /** Activities whose start and stop don't open or close a session (none by default). */
  public final ArraySet excludedActivities = new ArraySet<>(0);
  public TimeZone timeZone = TimeZone.getTimeZone("GMT-5");
  public String region;
  public String appName;
  public int level;

  public final TimeZone getTimeZone() {
    // The zone is rebuilt only if the field has been set to null. An exception from the lookup
    // leaves the field null.
    if (this.timeZone == null) {
      TimeZone tz = null;
      if (!TextUtils.isEmpty("GMT-5")) {
        try {
          tz = TimeZone.getTimeZone("GMT-5");
        } catch (Throwable ignored) {
        }
      }

      this.timeZone = tz;
    }

    return this.timeZone;
  }
}
