/*
 * Gesture listener bound to a PhotoViewAttacher. A long press is forwarded to the attacher's
 * long-click listener along with its image view, and flings are left unconsumed.
 */
package com.obvavo.contact.elbelio.views.photo;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class PhotoFlingListener extends GestureDetector.SimpleOnGestureListener {

    public final PhotoViewAttacher attacher;

    public PhotoFlingListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        // Does nothing when no long-click listener is set.
        if (attacher.longClickListener != null) {
            attacher.longClickListener.onLongClick(attacher.getImageView());
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        PhotoViewAttacher attacher = this.attacher;
        attacher.getClass();
        // Returning false leaves the fling unhandled by this listener.
        return false;
    }
}
