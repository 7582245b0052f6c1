/*
 * Keeps two matrices for one image view: baseMatrix fits the picture into the view, and suppMatrix
 * holds the user's zoom and pan on top of it. Every change goes through applyMatrix, which
 * combines the two, pulls the picture back within the view and hands the result to the view.
 * Touches feed a pinch detector, a gesture detector and the drag code in onTouch. A new drawable
 * or a change of layout bounds calls update, which refits the picture and drops any zoom.
 */
package com.obvavo.contact.elbelio.views.photo;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * Zoom and pan for one {@link PhotoView}: the picture is fitted into the view, then pinches scale
 * it between {@link #minimumScale} and {@link #maximumScale}, drags move it within its bounds, a
 * double tap steps the zoom ({@link PhotoGestureListener}) and a long press goes to
 * {@link #longClickListener} ({@link PhotoFlingListener}).
 */
public final class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    /** Receives taps on the photo; the tap is handed on by {@link PhotoGestureListener}. */
    public interface PhotoTapCallback extends PhotoMarker {
    }

    /**
     * Scales are measured on suppMatrix alone, so 1.0 is the fitted picture and 3.0 is three times
     * that size.
     */
    public float minimumScale = 1.0F;
    public float mediumScale = 1.75F;
    public float maximumScale = 3.0F;

    public View.OnLongClickListener longClickListener;
    public PhotoTapCallback slideView;

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * drawMatrix is a scratch object rebuilt by each getDrawMatrix call, so a caller must not keep
     * it across calls.
     */
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    /**
     * Reused by getScale to read suppMatrix without allocating on every touch.
     */
    private final float[] values = new float[9];
    private ValueAnimator scaleAnimator;
    /**
     * The previous pointer position, from which each drag step is measured.
     */
    private float lastX;
    private float lastY;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        gestureDetector = new GestureDetector(imageView.getContext(), new PhotoFlingListener(this));
        gestureDetector.setOnDoubleTapListener(new PhotoGestureListener(this));
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // A pinch that leads back into range is always let through. At 3.0, a factor of
                // 1.1 is ignored but 0.9 is applied.
                if ((scale < maximumScale || factor < 1F) && (scale > minimumScale || factor > 1F)) {
                    // The step is clamped to the range. At 2.8 with a factor of 1.2 the target
                    // 3.36 becomes 3.0, so the post-scale is 3.0 / 2.8, about 1.07.
                    float target = Math.max(minimumScale, Math.min(maximumScale, scale * factor));
                    suppMatrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                    applyMatrix();
                }
                return true;
            }
        });
    }

    public ImageView getImageView() {
        return imageView;
    }

    public float getScale() {
        suppMatrix.getValues(values);
        // Length of the matrix's first column; for a plain scale this is just the x scale.
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    /** Scales the photo to {@code scale} about the point (focalX, focalY), animated or at once. */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        stopFling();
        float from = getScale();
        if (!animate) {
            // postScale multiplies, so the ratio is passed. Going from 1.0 to 1.75 posts 1.75.
            suppMatrix.postScale(scale / from, scale / from, focalX, focalY);
            applyMatrix();
            return;
        }
        scaleAnimator = ValueAnimator.ofFloat(from, scale);
        scaleAnimator.setDuration(200L);
        scaleAnimator.addUpdateListener(animation -> {
            float next = (float) animation.getAnimatedValue();
            float current = getScale();
            // Each frame divides by the scale already reached, not by the starting one. Frames at
            // 1.3 and then 1.75 post 1.3 and then 1.75 / 1.3.
            suppMatrix.postScale(next / current, next / current, focalX, focalY);
            applyMatrix();
        });
        scaleAnimator.start();
    }

    /** Stops a running zoom animation where it is. */
    public void stopFling() {
        if (scaleAnimator != null) {
            scaleAnimator.cancel();
            scaleAnimator = null;
        }
    }

    public Matrix getDrawMatrix() {
        // The fit comes first and the user's matrix is post-concatenated, so zoom and pan act in
        // view coordinates.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /** Where the picture lies in the view under {@code matrix}; null without a picture. */
    public RectF getDisplayRect(Matrix matrix) {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(displayRect);
        return displayRect;
    }

    /** Fits the picture into the view again, at the minimum scale. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        // Before layout the sizes are zero and the base stays identity; onLayoutChange calls
        // update again once bounds are set.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            // A 400×200 picture in a 300×300 view scales by 0.75 to 300×150 and is moved down 75.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        // Resetting brings getScale back to 1.0, the minimum.
        suppMatrix.reset();
        applyMatrix();
    }

    /** Keeps the picture inside the view (centred where it is smaller) and shows it. */
    private void applyMatrix() {
        RectF rect = getDisplayRect(getDrawMatrix());
        if (rect != null) {
            int viewWidth = imageView.getWidth();
            int viewHeight = imageView.getHeight();
            float dx = 0;
            float dy = 0;
            // In a 300-wide view, a 200-wide rect at left 10 gets dx = 50 − 10 = 40 and is
            // centred. A 600-wide rect at left 20 gets dx = −20, which pins its left edge.
            if (rect.width() <= viewWidth) {
                dx = (viewWidth - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewWidth) {
                dx = viewWidth - rect.right;
            }
            if (rect.height() <= viewHeight) {
                dy = (viewHeight - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewHeight) {
                dy = viewHeight - rect.bottom;
            }
            suppMatrix.postTranslate(dx, dy);
        }
        // Set even without a drawable, so the view always shows the current base and user
        // matrices.
        imageView.setImageMatrix(getDrawMatrix());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The pinch detector runs first so that isInProgress already reflects this event in the
        // move case.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels any zoom animation so the finger takes over.
                stopFling();
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    suppMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    applyMatrix();
                    // While zoomed in, the pager must not take the drag away.
                    v.getParent().requestDisallowInterceptTouchEvent(getScale() > minimumScale);
                }
                // Updated on every move, even during a pinch, so a drag after the pinch starts
                // without a jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture coming to this listener.
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        // Only a real change of bounds refits, since a refit also throws away the user's zoom.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }
}
