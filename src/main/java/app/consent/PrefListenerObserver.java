/*
 * Lifecycle observer that removes a shared-preferences change listener when its owner is
 * destroyed. It never registers the listener itself, so registration must happen before the
 * observer is added to a lifecycle.
 */
package app.consent;

import android.content.SharedPreferences;

import androidx.lifecycle.LifecycleOwner;
public final class PrefListenerObserver implements androidx.lifecycle.DefaultLifecycleObserver {
   public final SharedPreferences.OnSharedPreferenceChangeListener listener;
   public final SharedPreferences preferences;

   public PrefListenerObserver(SharedPreferences preferences, SharedPreferences.OnSharedPreferenceChangeListener listener) {
      this.preferences = preferences;
      this.listener = listener;
   }

   // Not a lifecycle callback; kept empty as shrunk.
   public final void d() {
   }

   @Override
   public final void onDestroy(LifecycleOwner owner) {
      // Unregistering here stops the preferences from holding the listener after the owner is
      // gone.
      this.preferences.unregisterOnSharedPreferenceChangeListener(this.listener);
   }
}
