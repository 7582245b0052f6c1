/*
 * View model exposing one observable Boolean flag, which holds no value until first set.
 */
package phone.ringtone;

import androidx.lifecycle.MutableLiveData;

import viewmodel.BaseViewModel;

import org.jetbrains.annotations.NotNull;

public final class FlagViewModel extends BaseViewModel {

    @NotNull
    public final MutableLiveData<Boolean> flag = new MutableLiveData<>();

}
