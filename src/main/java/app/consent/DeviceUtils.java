/*
 * Device helpers: a time-seeded numeric id, Android SDK level checks, the real display height and
 * posting a startup event on the default EventBus.
 */
package app.consent;

import android.os.Build;

import app.calllog.model.StartupEvent;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import random.XorShiftState;

public final class DeviceUtils {
   // Seeds the generator from the current UTC time and keeps at most the last nine digits.
   public static long generateRandomId() {
      long millis = DateTime.now(DateTimeZone.UTC).getMillis();
      int low = (int)millis;
      int high = (int)(millis >> 32);
      int inverted = ~low;
      XorShiftState state = new XorShiftState();
      // The millisecond time is split into its low and high 32-bit halves, and the inverted low
      // half serves as a further seed word.
      state.s0 = low;
      state.s1 = high;
      state.s2 = 0;
      state.s3 = 0;
      state.s4 = inverted;
      state.seedMix = low << 10 ^ high >>> 4;
      if ((high | low | inverted) != 0) {
         // 64 warm-up steps run before a value is taken.
         for (int round = 0; round < 64; ++round) {
            state.step();
         }

         String digits = String.valueOf(Math.abs(state.nextValue()));
         int length = digits.length();
         // Keeps the last nine digits, so "1234567890123" becomes 567890123, while a shorter
         // result such as "42" is kept whole.
         return Long.parseLong(digits.substring(length - (9 > length ? length : 9)));
      } else {
         throw new IllegalArgumentException("Initial state must have at least one non-zero element.");
      }
   }

   /**
    * 26, 29, 31 and 33 are the Android API levels for Oreo, Q, S and Tiramisu.
    */
   public static final boolean isOreoOrLater() {
      return Build.VERSION.SDK_INT >= 26;
   }

   public static final boolean isQOrLater() {
      return Build.VERSION.SDK_INT >= 29;
   }

   public static final boolean isSOrLater() {
      return Build.VERSION.SDK_INT >= 31;
   }

   public static final boolean isTiramisuOrLater() {
      return Build.VERSION.SDK_INT >= 33;
   }

   /** The full height of the default display in pixels, system bars included. */
   public static int getDisplayHeight() {
      android.view.WindowManager windowManager = (android.view.WindowManager) com.blankj.utilcode.util.Utils.getApp().getSystemService(android.content.Context.WINDOW_SERVICE);
      // -1 is returned when the window service is unavailable.
      if (windowManager == null) {
         return -1;
      }
      android.graphics.Point size = new android.graphics.Point();
      windowManager.getDefaultDisplay().getRealSize(size);
      return size.y;
   }

   public static void postStartupEvent() {
      // Posts a StartupEvent built with 1 to the default EventBus. The post is not sticky, so only
      // subscribers registered at that moment receive it.
      EventBus.getDefault().post(new StartupEvent(1));
   }
}
