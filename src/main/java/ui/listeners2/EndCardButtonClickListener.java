/*
 * Click handler for an end card button. When the view has a JS callback, it lets the owning
 * activity handle a button click, then reads the owner's activity again and sends an event tagged
 * button with that activity's last touch position and time.
 */
package ui.listeners2;

import android.view.View;

import com.tp.adx.sdk.ui.InnerActivity;
import com.tp.adx.sdk.ui.views.InnerConductView;

public final class EndCardButtonClickListener implements View.OnClickListener {

    public final InnerConductView conductView;

    public EndCardButtonClickListener(InnerConductView conductView) {
        this.conductView = conductView;
    }

    @Override
    public void onClick(View v) {
        final InnerConductView.InnerJsCallback jsCallback = conductView.jsCallback;
        if (jsCallback != null) {
            InnerActivity activity = jsCallback.parent.owner.activity;
            activity.handleClick("button");
            InnerActivity current = jsCallback.parent.owner.activity;
            current.eventMessage.sendUnClickable(current.touchX, current.touchY, current.touchTime, "button");
        }
    }
}
