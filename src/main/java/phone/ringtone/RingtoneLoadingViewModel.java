/*
 * Ringtone view model with an observable loading flag, which is unset until first posted or set.
 */
package phone.ringtone;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class RingtoneLoadingViewModel extends RingtoneBaseViewModel {

    @NotNull
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

}
