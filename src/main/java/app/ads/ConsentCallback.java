package app.ads;

import com.anythink.core.api.ATGDPRConsentDismissListener;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

/**
 * Runs the given action once the GDPR consent dialog is dismissed (the splash screen's consent step
 * passes the action that reports the dialog as shown).
 */
public final class ConsentCallback implements ATGDPRConsentDismissListener {
    @NotNull
    public final Function0 action;

    public ConsentCallback(@NotNull Function0 action) {
        this.action = action;
    }

    @Override
    public void onDismiss(ConsentDismissInfo info) {
        action.invoke();
    }
}
