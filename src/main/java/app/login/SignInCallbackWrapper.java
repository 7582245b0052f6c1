/*
 * Turns each of the four Callback outcomes into one call of the listener: its first flag is true
 * only on success, its second only on cancel, and result is non-null only on success, with a
 * message otherwise.
 */
package app.login;

import app.block.GoogleSignInCallback;
import app.logging.KvStore;

import com.blankj.utilcode.util.GsonUtils;

public final class SignInCallbackWrapper implements SignInLauncherWrapper.Callback {
    public SignInCallbackWrapper(GoogleSignInCallback loginHelper) {
        this.listener = loginHelper;
    }

    public final GoogleSignInCallback listener;

    @Override
    public final void onError(String err) {
        this.listener.invoke(false, false, null, err);
    }

    @Override
    public final void onCancel() {
        this.listener.invoke(false, true, null, "cancel");
    }

    @Override
    public final void onSuccess(SignInResult result) {
        // save the token
        String serialized = GsonUtils.getGson().toJson(result);
        // Stored before the listener runs, so a listener reading this key sees the new result.
        KvStore.putString("dqzHMwD3", serialized);
        this.listener.invoke(true, false, result, null);
    }

    @Override
    public final void onEmpty() {
        this.listener.invoke(false, false, null, "empty");
    }
}
