// Stand-in for the AnyThink SDK's NetTrafficeCallback (TopOn/AnyThink SDK, not served): answer of the EU-traffic check.
package com.anythink.core.api;

public interface NetTrafficeCallback {
    void onResultCallback(boolean isEu);

    void onErrorCallback(String message);
}
