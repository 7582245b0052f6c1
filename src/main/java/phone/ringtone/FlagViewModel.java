package phone.ringtone;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import viewmodel.BaseViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes one boolean flag for observers; it starts with no value set.
 */
public final class FlagViewModel extends BaseViewModel {

    @NotNull
    public final MutableLiveData<Boolean> flag = new MutableLiveData<>();

    /**
     * Sends the check-in contact details (alarm switch, phone, e-mail) in the view model scope;
     * flag receives the alarm switch once the server accepts them.
     */
    public final void setContactInfo(boolean enableAlarm, String phone, String email, boolean logEvent) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SetContactInfoContinuationKt.setContactInfo(enableAlarm, phone, email, this, logEvent, continuation));
    }
}
