// Stand-in for a minified class of the AppLovin SDK (impl.s3_2) (AppLovin SDK, not served): an SDK task, reached only with SDK objects, which the stand-in never creates.
package com.applovin.impl;

public class s3_2 {
    public static void f(s3_2 task, String value) {
    }
}
