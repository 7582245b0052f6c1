/*
 * Holds three views with the app's DragPhotoView as the root rather than a standard layout
 * container, plus a LinearLayoutCompat and a SlideView. getRoot returns dragPhotoView, so that
 * view is the one a caller attaches; the constructor just stores the views it receives.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obvavo.contact.elbelio.views.photo.DragPhotoView;
import com.obvavo.contact.elbelio.views.photo.SlideView;

import app.viewbinding.RootViewHolder;

public final class PhotoSlideBinding implements RootViewHolder {
    @NonNull
    public final DragPhotoView dragPhotoView;

    @NonNull
    public final LinearLayoutCompat bottomBar;

    @NonNull
    public final SlideView slideView;

    public PhotoSlideBinding(@NonNull DragPhotoView dragPhotoView,
                             @NonNull LinearLayoutCompat bottomBar,
                             @NonNull SlideView slideView) {
        this.dragPhotoView = dragPhotoView;
        this.bottomBar = bottomBar;
        this.slideView = slideView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return dragPhotoView;
    }
}
