/*
 * Serves two roles through one Object field. As a consent result callback it records the user's
 * answer in ConsentHelper and forwards it to a BooleanCallback. Built from a prefix, it produces
 * prefixed keys instead.
 */
package app.consent;

import app.logging.KvStore;

import app.analytics.BooleanCallback;

import com.anythink.core.api.NetTrafficeCallback;

public final class ConsentResultCallback implements NetTrafficeCallback {
   /**
    * Holds a BooleanCallback or a prefix string depending on the constructor, so calling the
    * methods of the other role fails with a ClassCastException.
    */
   public final Object callback;

   public ConsentResultCallback(Object callback) {
      this.callback = callback;
   }

   public ConsentResultCallback(String prefix) {
      // With prefix "user", buildKey("abc1") returns "user_abc1", while "a-b" or an empty key
      // throws IllegalArgumentException.
      this.callback = prefix.concat("_");
   }

   // Prefixes a key that consists only of letters and digits.
   public String buildKey(Object key) {
      String keyText = key.toString();
      boolean valid;
      if (keyText != null && keyText.length() != 0) {
         valid = true;
         int length = keyText.length();
         int codePoint;

         // Steps by code points, so a letter outside the basic plane is checked as one character.
         for (int index = 0; index < length; index += Character.charCount(codePoint)) {
            codePoint = keyText.codePointAt(index);
            if (!Character.isLetterOrDigit(codePoint)) {
               valid = false;
               break;
            }
         }
      } else {
         valid = false;
      }

      if (valid) {
         StringBuilder builder = new StringBuilder();
         builder.append((String)this.callback);
         builder.append(key);
         return builder.toString();
      } else {
         throw new IllegalArgumentException("Invalid key: ".concat(keyText));
      }
   }

   /**
    * An error reports false to the callback without touching the stored choice.
    */
   @Override
   public void onErrorCallback(String message) {
      ((BooleanCallback)this.callback).onResult(false);
   }

   @Override
   public void onResultCallback(boolean accepted) {
      // The answer is saved under the key ConsentHelper reads at class load, so it is restored on
      // the next start.
      ConsentHelper.consentAccepted = accepted;
      int previousChoice = ConsentHelper.consentChoice;
      byte choice;
      if (accepted) {
         choice = 1;
      } else {
         choice = 2;
      }

      ConsentHelper.consentChoice = choice;
      KvStore.putInt(ConsentHelper.consentChoice, "HEB3FoJuBb");
      ((BooleanCallback)this.callback).onResult(accepted);
   }
}
