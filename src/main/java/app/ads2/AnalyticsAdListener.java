/*
 * Turns AdReporter callbacks into analytics events named "ad_<placement>_<action>". The ad format
 * fixed at construction is used only for clicks.
 */
package app.ads2;

import dravovex.AdErrorCode;
import dravovex.AdReporter;

import analytics.AnalyticsLogger;

import org.jetbrains.annotations.NotNull;

public class AnalyticsAdListener extends AdReporter {
   @NotNull
   public final int format;

   /**
    * onClick accepts formats 1 to 9, and any other value makes it throw a NullPointerException
    * through throw null.
    */
   public AnalyticsAdListener(@NotNull int format) {
      this.format = format;
   }

   @Override
   public void onClick(@NotNull String placement, String networkName) {
      String formatCode;
      switch (this.format) {
         case 1:
            formatCode = "z7ie";
            break;
         case 2:
            formatCode = "uhqw";
            break;
         case 3:
            formatCode = "n88m";
            break;
         case 4:
            formatCode = "iqo3";
            break;
         case 5:
            formatCode = "mgh5";
            break;
         case 6:
            formatCode = "g48i";
            break;
         case 7:
            formatCode = "w5oc";
            break;
         case 8:
            formatCode = "uoq9";
            break;
         case 9:
            formatCode = "Unknown";
            break;
         default:
            throw null;
      }

      com.google.gson.internal.c_2.a(formatCode, placement);
      // The click event carries the network name as its value.
      AnalyticsLogger.logEvent("ad_" + placement + "_click", networkName);
   }

   @Override
   public void onShow(@NotNull String placement) {
      AnalyticsLogger.logEvent("ad_" + placement + "_show", "success");
   }

   @Override
   public void onShowFailed(@NotNull String placement, @NotNull AdErrorCode errorCode, int platformCode, String message) {
      // The reason depends on the enum's declaration order: ordinal 1 logs ad_null, ordinal 10
      // logs no_show, and anything else logs other. platformCode and message are not logged.
      int ordinal = errorCode.ordinal();
      String reason;
      if (ordinal != 1) {
         if (ordinal != 10) {
            reason = "other";
         } else {
            reason = "no_show";
         }
      } else {
         reason = "ad_null";
      }

      AnalyticsLogger.logEvent("ad_" + placement + "_show_fail", reason);
   }
}
