package com.obvavo.contact.elbelio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

/** A user's finger for the tests: taps go to the window's root at a view's centre, as a screen gets them. */
public final class Touch {
    private Touch() { }

    /** A tap at the view's centre, sent to the root of the window the view is in; the main looper then runs. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the next frame lays the screen out
        tapAt(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A tap at (x, y) inside the view, sent to the root of the window the view is in; the main looper then runs. */
    public static void tapAt(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Two seconds of the main looper in steps, with the other threads given time to post their answers back. */
    public static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /** Each view is shown, has a size and lies inside its window. */
    public static void assertInWindow(View... views) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (View view : views) {
            View root = view.getRootView();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(view + " at " + at[0] + "," + at[1] + " size " + view.getWidth() + "x" + view.getHeight()
                    + " in " + root.getWidth() + "x" + root.getHeight(), inWindow(view));
        }
    }

    /** The upper view's top lies above the lower one's in their window. */
    public static void assertAbove(View upper, View lower) {
        int[] up = new int[2], low = new int[2];
        upper.getLocationInWindow(up);
        lower.getLocationInWindow(low);
        assertTrue(upper + " at y " + up[1] + " is not above " + lower + " at y " + low[1], up[1] < low[1]);
    }

    /** The view is shown, has a size and lies inside its window. */
    public static boolean inWindow(View view) {
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight();
    }
}
