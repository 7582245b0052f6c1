/*
 * Handles taps on a photo through its PhotoViewAttacher. A double tap cycles the zoom from minimum
 * to medium to maximum and back, centred on the tap point. A single tap notifies the item click
 * listener of the attacher's SlideView, which must be a SlideView instance for the casts to
 * succeed.
 */
package com.obvavo.contact.elbelio.views.photo;

import android.graphics.RectF;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class PhotoGestureListener implements GestureDetector.OnDoubleTapListener {

    public final PhotoViewAttacher attacher;

    public PhotoGestureListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        PhotoViewAttacher attacher = this.attacher;
        if (attacher == null) {
            return false;
        }
        try {
            float scale = attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();
            // Example with minimum 1, medium 1.75 and maximum 3: a scale of 1 goes to 1.75, 1.75
            // goes to 3, and 3 goes back to 1. Each change is animated.
            if (scale < this.attacher.mediumScale) {
                this.attacher.setScale(this.attacher.mediumScale, x, y, true);
            } else if (scale >= this.attacher.mediumScale && scale < this.attacher.maximumScale) {
                this.attacher.setScale(this.attacher.maximumScale, x, y, true);
            } else {
                this.attacher.setScale(this.attacher.minimumScale, x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // The error is logged and the tap still counts as handled.
            Log.e("DefaultOnDoubleTapListener", e.toString());
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Events inside a double tap are not consumed here.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        PhotoViewAttacher attacher = this.attacher;
        if (attacher == null) {
            return false;
        }

        attacher.getImageView();
        // Without a slide view, a single tap falls through to return false.
        if (attacher.slideView != null) {
            attacher.stopFling();
            RectF displayRect = attacher.getDisplayRect(attacher.getDrawMatrix());
            if (displayRect != null) {
                // Taps both inside and outside the image notify the listener. Only a tap inside
                // returns true; a tap outside falls through to false.
                if (displayRect.contains(e.getX(), e.getY())) {
                    displayRect.width();
                    displayRect.height();
                    // Throws ClassCastException if slideView is not a SlideView.
                    SlideView slideView = (SlideView) attacher.slideView;
                    SlideView.OnSlideViewItemClickListener listener = slideView.itemClickListener;
                    if (listener != null) {
                        slideView.getCurrentItem();
                        listener.onItemClick();
                    }
                    return true;
                } else {
                    SlideView slideView = (SlideView) attacher.slideView;
                    SlideView.OnSlideViewItemClickListener listener = slideView.itemClickListener;
                    if (listener != null) {
                        slideView.getCurrentItem();
                        listener.onItemClick();
                    }
                }

            }
        }

        attacher.getClass();
        return false;
    }
}
