/*
 * Holds process-wide consent state restored from the key-value store at class load, along with
 * fixed code lists, and opens the AnyThink GDPR consent dialog. ConsentResultCallback updates the
 * same static fields and the same store key when the user answers.
 */
package app.consent;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.logging.KvStore;

import com.anythink.core.api.ATGDPRConsentDismissListener;
import com.anythink.core.api.ATSDK;

import listeners.ConsentDismissWrapper;

import org.jetbrains.annotations.NotNull;

public final class ConsentHelper {
   public static boolean consentAccepted;
   public static int consentChoice;
   public static boolean consentDialogShown;
   @NotNull
   public static final String[] EU_COUNTRY_CODES;
   @NotNull
   public static final Integer[] EU_MCC_CODES;

   static {
      // The stored choice is 0 until an answer is saved, 1 for accepted and 2 for declined, so
      // only 1 restores consentAccepted as true.
      int storedChoice = KvStore.getInt("HEB3FoJuBb", 0);
      consentChoice = storedChoice;
      boolean accepted;
      if (storedChoice == 1) {
         accepted = true;
      } else {
         accepted = false;
      }

      consentAccepted = accepted;
      EU_COUNTRY_CODES = new String[]{"AT", "BE", "BG", "CY", "CZ", "HR", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "RO", "LT", "LU", "MT", "NL", "PL", "PT", "SK", "SI", "ES", "SE", "GB", "CH"};
      EU_MCC_CODES = new Integer[]{232, 206, 284, 280, 230, 219, 238, 248, 244, 208, 262, 202, 216, 272, 222, 247, 226, 246, 270, 278, 204, 260, 268, 231, 293, 214, 240, 234, 235, 228};
   }

   public static void showConsentDialog(@NotNull Activity activity, boolean clearStoredConsent, @NotNull ATGDPRConsentDismissListener listener) {
      // Clearing removes the four stored IABTCF consent strings from the default preferences
      // before the dialog opens, and apply writes the removal asynchronously.
      if (clearStoredConsent) {
         SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
         editor.remove("IABTCF_TCString");
         editor.remove("IABTCF_AddtlConsent");
         editor.remove("IABTCF_VendorConsents");
         editor.remove("IABTCF_PurposeConsents");
         editor.apply();
      }

      ATSDK.showGDPRConsentDialog(activity, new ConsentDismissWrapper(listener, 6));
   }
}
