package adkit;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The about-advertiser popup of an ADX video ad: shows the advertiser info text; a tap on it goes
 * to the listener (which opens the about-advertiser link).
 */
public final class AdHandler extends PopupWindow {

    public AdHandler(Activity activity, View anchor, AdvertiserInfoListener listener, String advertiserInfo) {
        super(activity);
        TextView text = new TextView(activity);
        text.setText(advertiserInfo);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC000000);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setOnClickListener(listener);
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /** Shows the popup centred over the ad view. */
    public void show(View anchor) {
        if (anchor != null && anchor.getWindowToken() != null) {
            showAtLocation(anchor, Gravity.CENTER, 0, 0);
        }
    }
}
