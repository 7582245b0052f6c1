/*
 * Stores a credentials map in the com.facebook.sdk.JalriNiaSavedCredentials SharedPreferences
 * file. saveCredentials writes only when dataset_id, endpoint and access_key are all present. It
 * then stores each one's toString value in a single apply, which writes to disk asynchronously.
 */
package jalrinia;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.LoggingBehavior;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

final public class JalriNiaCredentials {
  public static final String TAG = JalriNiaCredentials.class.getCanonicalName();

  @NotNull
  public static final JalriNiaCredentials ourInstance = new JalriNiaCredentials();

  public static boolean savedCredentials;

  public static void saveCredentials(HashMap credentials) {
    SharedPreferences pref =
        com.facebook.e_2.a().getSharedPreferences(
            "com.facebook.sdk.JalriNiaSavedCredentials", Context.MODE_PRIVATE);
    // No preferences means nothing is written and the logging check is skipped.
    if (pref == null)
      return;
    Object datasetId = credentials.get("dataset_id");
    Object endpoint = credentials.get("endpoint");
    Object accessKey = credentials.get("access_key");
    // A missing entry stops the method before an editor opens, so a partial set never overwrites
    // stored values.
    if (datasetId == null || endpoint == null || accessKey == null)
      return;

    SharedPreferences.Editor editor = pref.edit();
    editor.putString("dataset_id", datasetId.toString());
    editor.putString("endpoint", endpoint.toString());
    editor.putString("access_key", accessKey.toString());
    editor.apply();

    // Only checks whether app event logging is enabled; nothing is logged
    com.facebook.e_2.g(LoggingBehavior.APP_EVENTS);
  }
}
