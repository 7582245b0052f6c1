/*
 * Settings view model whose sound and vibration LiveData start from the values BlockListChecker
 * stores, read once when the model is built.
 */
package phone.ringtone;

import androidx.lifecycle.MutableLiveData;

import com.obvavo.contact.elbelio.MyApp;

import org.jetbrains.annotations.NotNull;

import app.helpers2.BlockListChecker;

public final class RingtoneSettingsViewModel extends PermissionStatusViewModel {

    @NotNull
    public final MutableLiveData<Boolean> soundEnabled;
    @NotNull
    public final MutableLiveData<Boolean> vibrationEnabled;

    /**
     * The values are never re-read; later changes show only if someone sets these LiveData.
     */
    public RingtoneSettingsViewModel() {
        Boolean sound = BlockListChecker.isSoundEnabled(MyApp.getInstance());
        this.soundEnabled = new MutableLiveData<>(sound);
        Boolean vibration = BlockListChecker.isVibrationEnabled(MyApp.getInstance());
        this.vibrationEnabled = new MutableLiveData<>(vibration);
    }

}
