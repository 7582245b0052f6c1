/*
 * Maps an AdError2 to an AdErrorCode by comparing its numeric code against fixed values, and a
 * null error or null code maps to SUCCESS.
 */
package app.ads2;

import dravovex.AdErrorCode;

import admodel.AdError2;

import org.jetbrains.annotations.NotNull;

public final class ErrorCodeMapper {
   @NotNull
   public static final AdErrorCode mapErrorCode(AdError2 error) {
      Object code;
      if (error != null) {
         code = error.code;
      } else {
         code = null;
      }

      AdErrorCode result;
      // -20007, -20009, -20010 and -20011 give NO_READY, and -10006, -10001 and -10004 give
      // LOAD_ERROR, NO_NETWORK and LOAD_TIMEOUT. Any other code, such as 500, gives
      // PLATFORM_ERROR.
      if ((code == null || (Integer)code != -20007)
         && (code == null || (Integer)code != -20009)
         && (code == null || (Integer)code != -20010)
         && (code == null || (Integer)code != -20011)) {
         if (code != null && (Integer)code == -10006) {
            result = AdErrorCode.LOAD_ERROR;
         } else if (code != null && (Integer)code == -10001) {
            result = AdErrorCode.NO_NETWORK;
         } else if (code != null && (Integer)code == -10004) {
            result = AdErrorCode.LOAD_TIMEOUT;
         } else if (code == null) {
            result = AdErrorCode.SUCCESS;
         } else {
            result = AdErrorCode.PLATFORM_ERROR;
         }
      } else {
         result = AdErrorCode.NO_READY;
      }

      return result;
   }
}
