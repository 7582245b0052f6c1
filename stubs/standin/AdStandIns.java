// Stand-in helper shared by the ad network stand-ins (no vendor SDK is served): main-thread posting and placeholder ad views.
package standin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdStandIns {
    private AdStandIns() {
    }

    /** Answers later on the main thread, as a network's callback would. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void postDelayed(Runnable r, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMs);
    }

    /** The running application, as the SDKs' own context holders find it. */
    public static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The given context when it is an activity, else the app's top activity (as Blankj's UtilCode tracks it). */
    public static Activity topActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return com.blankj.utilcode.util.ActivityUtils.getTopActivity();
    }

    /** A plain placeholder ad view: a grey box saying "Ad". */
    public static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    /**
     * Covers the activity with a placeholder ad that closes when tapped. Returns the overlay, or
     * null when the activity has no content view to cover (the show then fails).
     */
    public static View showFullScreen(Activity activity, final Runnable onClosed) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            return null;
        }
        final ViewGroup parent = (ViewGroup) content;
        final TextView overlay = placeholder(activity);
        overlay.setText("Ad (tap to close)");
        overlay.setClickable(true);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (overlay.getParent() != null) {
                    parent.removeView(overlay);
                    onClosed.run();
                }
            }
        });
        parent.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
        return overlay;
    }
}
