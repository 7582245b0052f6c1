// Stand-in for the AnyThink SDK's native ad material (TopOn/AnyThink SDK, not served): the texts and views of a placeholder native ad.
package com.anythink.nativead.api;

import android.view.View;

public class ATNativeMaterial {
    public String getTitle() {
        return "Ad";
    }

    public String getDescriptionText() {
        return null;
    }

    public String getCallToActionText() {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public View getAdMediaView(Object... args) {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }
}
