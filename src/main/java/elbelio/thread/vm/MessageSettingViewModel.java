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

    /** Whether the app is the default SMS app: the same state as {@link #enabled}. */
    @NotNull
    public final MutableLiveData<Boolean> defaultSmsState = enabled;

    /** True while the system's messages are being copied into the app. */
    @NotNull
    public final MutableLiveData<Boolean> syncState = new MutableLiveData<>(false);

    /** The rewarded switch (pref CsQWwXYB4GXLMf5g) is on. */
    @NotNull
    public final MutableLiveData<Boolean> switchState = new MutableLiveData<>(false);
}
