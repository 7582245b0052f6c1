/*
 * Long-click listener that plays a '+' tone through the CallActivity it holds.
 */
package app.call.ui;

import android.view.View;

import com.obvavo.contact.elbelio.function.call.activity.CallActivity;

public final class CallDialPlusListener implements View.OnLongClickListener {
    public final CallActivity this$0;

    public CallDialPlusListener(CallActivity callActivity) {
        this.this$0 = callActivity;
    }

    // A long press enters '+'
    @Override
    public final boolean onLongClick(View view) {
        int marker = CallActivity.initMarker;
        this.this$0.playDtmf('+');
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
