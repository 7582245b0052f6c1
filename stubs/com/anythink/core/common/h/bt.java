// Stand-in for a minified class of the AnyThink SDK (core.common.h.bt) (TopOn/AnyThink SDK, not served): an ad source's unit-group settings, whose price field the app reads by reflection.
package com.anythink.core.common.h;

public class bt {
    // Field name as in the SDK: the bid price, read by reflection.
    private double M;
}
