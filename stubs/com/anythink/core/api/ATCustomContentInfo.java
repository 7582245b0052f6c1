// Stand-in for the AnyThink SDK's ATCustomContentInfo (TopOn/AnyThink SDK, not served): a piece of custom content (text, or a price) put up for review.
package com.anythink.core.api;

public class ATCustomContentInfo {
    private final double customContentDouble;

    /** Text content carries no price (-1). */
    public ATCustomContentInfo(String content, Object extra) {
        this.customContentDouble = -1.0;
    }

    public ATCustomContentInfo(double value, Object extra) {
        this.customContentDouble = value;
    }

    public double getCustomContentDouble() {
        return customContentDouble;
    }
}
