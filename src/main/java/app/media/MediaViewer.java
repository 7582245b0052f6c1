package app.media;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.obvavo.contact.elbelio.framework.picture.PictureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the in-app picture viewer (PictureActivity) on a list of image URLs, starting at the first.
 */
public final class MediaViewer {
    private MediaViewer() {
    }

    /**
     * The tapped view is the shared element of the opening transition when it has a transition
     * name; without one the viewer opens plainly.
     */
    public static void open(Activity activity, List<String> urls, View sharedView) {
        Intent intent = new Intent(activity, PictureActivity.class);
        intent.putStringArrayListExtra("image_path", new ArrayList<>(urls));
        intent.putExtra("first_position", PictureActivity.FIRST_INDEX);
        String transitionName = sharedView != null ? ViewCompat.getTransitionName(sharedView) : null;
        if (transitionName == null) {
            activity.startActivity(intent);
        } else {
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, transitionName).toBundle());
        }
    }
}
