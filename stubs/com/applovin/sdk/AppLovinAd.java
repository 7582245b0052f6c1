// Stand-in for the AppLovin SDK's AppLovinAd (AppLovin SDK, not served): an AppLovin ad (the stand-in loads none).
package com.applovin.sdk;

public interface AppLovinAd {
}
