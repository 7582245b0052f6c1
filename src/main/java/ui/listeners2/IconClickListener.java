/*
 * Click handler for an icon. When the view has a JS callback, it sends an event tagged icon with
 * the owning activity's last touch position and time, without calling handleClick.
 */
package ui.listeners2;

import android.view.View;

import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.ui.views.InnerConductView;

public final class IconClickListener implements View.OnClickListener {

    public final InnerConductView conductView;

    public IconClickListener(InnerConductView conductView) {
        this.conductView = conductView;
    }

    @Override
    public void onClick(View v) {
        final InnerConductView.InnerJsCallback jsCallback = conductView.jsCallback;
        if (jsCallback != null) {
            InnerActivity activity = jsCallback.parent.owner.activity;
            activity.eventMessage.sendUnClickable(activity.touchX, activity.touchY, activity.touchTime, "icon");
        }
    }
}
