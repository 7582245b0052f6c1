package app.ui;

import backpress.BackPressedCallback;

/**
 * Overrides back handling with an empty body, so a press does nothing.
 */
public final class AuthorizeBackCallback extends BackPressedCallback {

    public AuthorizeBackCallback(boolean enabled) {
        super(enabled);
    }
    @Override
    public final void handleBackPressed() {
        // do nothing
    }
}
