/*
 * A ViewPager that shows one zoomable PhotoView page per image URL, built by its inner adapter.
 * setImageDatas replaces the URL list and keeps that many pages alive offscreen. Each page wraps a
 * PhotoView in a centred LinearLayout and loads the image through ImageLoader2. Touch handling
 * keeps horizontal swipes in the pager and hands vertical drags back to the parent. Item clicks
 * reach the listener set by setOnSlideViewItemClick, which PhotoGestureListener calls on a single
 * tap.
 */
package com.obvavo.contact.elbelio.views.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.helpers.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class SlideView extends ViewPager implements PhotoViewAttacher.PhotoTapCallback {

    public interface OnSlideViewItemClickListener {

        public abstract void onItemClick();

    }

    public OnSlideViewItemClickListener itemClickListener;
    public final SlidePagerAdapter adapter;

    public SlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns off the overscroll effect at the first and last pages.
        this.setOverScrollMode(OVER_SCROLL_NEVER);
        adapter = new SlidePagerAdapter(context);
        this.setAdapter(adapter);
    }

    /**
     * Recorded on ACTION_DOWN and compared against each later move.
     */
    public float downX; // Initial down finger position x
    public float downY; // Initial down finger position y

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Stops the parent from intercepting from the first touch so horizontal swipes
                // reach the pager.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                final float moveX = event.getX();
                final float moveY = event.getY();
                // On page 0, any downward move releases the touch to the parent. On other pages,
                // the vertical distance must exceed the horizontal by more than 10 px: dx 5 with
                // dy 16 releases (16 > 15), while dy 15 does not.
                if ((getCurrentItem() == 0 && moveY - downY > 0) || (Math.abs(moveY- downY) > Math.abs(moveX - downX) + 10)) {
                    // let the parent component intercept the touch event
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Releases the parent lock when the gesture ends, so the next gesture starts
                // fresh.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        try {
            // An IllegalArgumentException from ViewPager is logged and the event is reported as
            // not intercepted.
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            Log.e("SlideView", e.toString());
        }
        return false;
    }

    public void setImageDatas(@NonNull List<String> datas) {
        // The offscreen limit is set to the image count, so every page stays instantiated.
        setOffscreenPageLimit(datas.size());
        ArrayList<String> imageUrls = this.adapter.imageUrls;
        // Replaces the list contents in place, since the field is final. The notify call makes the
        // pager read the count again.
        imageUrls.clear();
        imageUrls.addAll(datas);
        this.adapter.notifyDataSetChanged();
    }

    public void setOnSlideViewItemClick(OnSlideViewItemClickListener l) {
        itemClickListener = l;
    }

    public final class SlidePagerAdapter extends PagerAdapter {

        public final Context context;
        public final ArrayList<String> imageUrls;

        public SlidePagerAdapter(Context context) {
            this.context = context;
            imageUrls = new ArrayList<>();
        }

        @Override
        public final void destroyItem(@NonNull final ViewGroup container, final int position, @NonNull final Object object) {
            // The object is the wrapper layout that instantiateItem returned.
            container.removeView((View) object);
        }

        @Override
        public final int getCount() {
            return this.imageUrls.size();
        }

        @NonNull
        @Override
        public final Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            // The position must lie within imageUrls.
            final String item = imageUrls.get(position);

            // Creates the zoomable image view
            final PhotoView photoView = new PhotoView(this.context);
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.setClickable(true);
            // The pager itself receives photo tap callbacks from every page.
            photoView.setOnPhotoTapListener(SlideView.this);
            photoView.setAdjustViewBounds(true);
            photoView.setLayoutParams(new ViewGroup.LayoutParams
                    (android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                            android.view.ViewGroup.LayoutParams.MATCH_PARENT));

            LinearLayout relativeLayout = new LinearLayout (this.context);
            relativeLayout.setOrientation(LinearLayout.VERTICAL);
            relativeLayout.setGravity(Gravity.CENTER);
            relativeLayout.setLayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

            relativeLayout.addView(photoView);

            // Loading is handed to ImageLoader2 with the pager's context, this page's URL and the
            // target view.
            ImageLoader2.INSTANCE.load(SlideView.this.getContext(), item, photoView, 2131755022);

            container.addView(relativeLayout);

            // The wrapper doubles as the page key, which isViewFromObject matches by identity.
            return relativeLayout;
        }

        @Override
        public final boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

    }
}
