// Stand-in for the AnyThink SDK's ATSplashAdExtraInfo (TopOn/AnyThink SDK, not served): how a splash was dismissed.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
