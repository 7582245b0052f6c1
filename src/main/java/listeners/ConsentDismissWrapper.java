package listeners;

import com.anythink.core.api.ATGDPRConsentDismissListener;

import org.jetbrains.annotations.NotNull;

/**
 * Passes the dismissal of the GDPR consent dialog on to the caller's listener (kind 6, from
 * ConsentHelper.showConsentDialog).
 */
public final class ConsentDismissWrapper implements ATGDPRConsentDismissListener {
    public final int kind;
    @NotNull
    public final ATGDPRConsentDismissListener listener;

    public ConsentDismissWrapper(@NotNull ATGDPRConsentDismissListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onDismiss(ConsentDismissInfo info) {
        listener.onDismiss(info);
    }
}
