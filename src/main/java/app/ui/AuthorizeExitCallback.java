/*
 * Back-press callback with an empty handler, so while it is enabled it swallows back presses.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

public final class AuthorizeExitCallback extends OnBackPressedCallback {

    public AuthorizeExitCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        // Nothing to do
    }
}
