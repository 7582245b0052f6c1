/*
 * Supplies one of four values on invoke(), chosen by the type code fixed at construction: the
 * device's default ringtone URI, a list of vibration options, a LiveData flag read from KvStore,
 * or the shared FeatureState instance.
 */
package phone.ringtone;

import android.media.RingtoneManager;

import androidx.lifecycle.MutableLiveData;

import app.logging.KvStore;
import app.model.RingtoneOption;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import unnamed.FeatureState;

public final class ValueSupplier implements Function0 {
   // Selects which value invoke() supplies.
   public final int type;

   public ValueSupplier(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke() {
      // Types 0 to 2 build a new value on each call; any other type returns the same singleton.
      switch (type) {
         case 0:
            return RingtoneManager.getActualDefaultRingtoneUri(MyApp.getInstance(), RingtoneManager.TYPE_RINGTONE);
         case 1: {
            ArrayList options = new ArrayList<>();
            // Each option pairs a label string resource with a code that rises from 1 to 5 in list
            // order.
            options.add(new RingtoneOption(R.string.vibrate, 1));
            options.add(new RingtoneOption(R.string.Very_short_vibration, 2));
            options.add(new RingtoneOption(R.string.Short_vibration, 3));
            options.add(new RingtoneOption(R.string.Long_vibration, 4));
            options.add(new RingtoneOption(R.string.Intermittent_vibration, 5));
            return options;
         }
         case 2: {
            // False is the fallback when nothing is stored, and the LiveData holds a snapshot
            // taken at this call.
            Boolean hideInterstitial = KvStore.getBoolean("bind_hide_interstitial_reward", false);
            return new MutableLiveData<>(hideInterstitial);
         }
         default:
            return FeatureState.INSTANCE;
      }
   }
}
