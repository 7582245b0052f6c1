// Stand-in for a minified class of the AppLovin SDK (impl.j2_2) (AppLovin SDK, not served): an SDK-internal value type, reached only with SDK objects, which the stand-in never creates.
package com.applovin.impl;

public class j2_2 {
}
