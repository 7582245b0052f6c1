package adkit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import com.tp.adx.sdk.InnerMediaVideoMgr;

import java.lang.ref.WeakReference;

/**
 * Click on the about-advertiser popup: opens the ad's about-advertiser link in a browser from the
 * activity that showed it (if it is still alive) and closes the popup.
 */
public final class AdvertiserInfoListener implements View.OnClickListener {
    public final InnerMediaVideoMgr mgr;
    public final WeakReference<Activity> activityRef;

    public AdvertiserInfoListener(InnerMediaVideoMgr mgr, WeakReference<Activity> activityRef) {
        this.mgr = mgr;
        this.activityRef = activityRef;
    }

    @Override
    public void onClick(View view) {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing() && mgr.j != null && mgr.j.getExt() != null) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mgr.j.getExt().getAboutAdvertiserLink())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PopupWindow popup = mgr.C;
        if (popup != null) {
            popup.dismiss();
        }
    }
}
