// Stand-in for a minified class of the AppLovin SDK (impl.sdk.j_2) (AppLovin SDK, not served): the SDK core object, reached only with SDK objects, which the stand-in never creates.
package com.applovin.impl.sdk;

public class j_2 {
}
