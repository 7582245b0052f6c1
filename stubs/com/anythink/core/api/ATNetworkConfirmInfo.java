// Stand-in for the AnyThink SDK's ATNetworkConfirmInfo (TopOn/AnyThink SDK, not served): a download-confirmation request (the stand-in never asks).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
