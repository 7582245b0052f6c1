// Stand-in for the AnyThink SDK's ATGDPRConsentDismissListener (TopOn/AnyThink SDK, not served): told when the consent dialog is gone.
package com.anythink.core.api;

public interface ATGDPRConsentDismissListener {
    void onDismiss(ConsentDismissInfo info);

    class ConsentDismissInfo {
    }
}
