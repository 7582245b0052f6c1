// Stand-in for a minified class of the AnyThink SDK (core.d.a_2) (TopOn/AnyThink SDK, not served): an app's placement settings.
package com.anythink.core.d;

public class a_2 {
}
