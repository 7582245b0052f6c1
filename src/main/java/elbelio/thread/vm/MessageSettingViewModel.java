package elbelio.thread.vm;

import androidx.lifecycle.MutableLiveData;
import app.callhelper.DefaultSmsChecker;

import org.jetbrains.annotations.NotNull;

/**
 * The initial value is read once, when the view model is built. Nothing in this class updates it
 * afterwards.
 */
public final class MessageSettingViewModel extends PermissionStateViewModel {
    @NotNull
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(DefaultSmsChecker.isDefaultSmsApp());
}
