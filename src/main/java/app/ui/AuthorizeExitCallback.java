package app.ui;

import backpress.BackPressedCallback;

/**
 * Back handling is empty. The enabled flag is passed through unchanged.
 */
public final class AuthorizeExitCallback extends BackPressedCallback {

    public AuthorizeExitCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleBackPressed() {
        // Nothing to do
    }
}
