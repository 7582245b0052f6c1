/*
 * Customizes AppBarLayout scrolling in a CoordinatorLayout in two ways. During a non-touch nested
 * scroll, it stops the scrolling child's nested scroll once the app bar's offset is back at 0. On
 * touch down, it reads a private "scroller" field by reflection and aborts it, so a running header
 * fling halts under the finger. Both hooks then hand off to the base behavior.
 */
package com.obvavo.contact.elbelio.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

public class FlingBehavior extends AppBarLayout.Behavior {
    public FlingBehavior() {
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout abl, View target, int dx, int dy, int[] consumed, int type) {
        // A non-touch scroll that reaches the top stops the target's nested scroll
        if (type == 1 && getTopAndBottomOffset() == 0) {
            // Stops only the non-touch scroll type for children that support typed nested
            // scrolling.
            if (target instanceof NestedScrollingChild2) {
                ((NestedScrollingChild2) target).stopNestedScroll(type);
            } else if (type == 0) {
                ViewCompat.stopNestedScroll(target);
            }
        }
        // Always runs so the app bar still consumes its share of dy.
        super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
    }

    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent motionEvent) {
        Object obj;
        AppBarLayout abl = (AppBarLayout) child;
        // Action 0 is MotionEvent.ACTION_DOWN.
        if (motionEvent.getAction() == 0) {
            // On touch down, abort the header's running fling
            try {
                try {
                    // Looks up the field on the class three levels above the runtime class; if it
                    // is absent, obj becomes null and nothing is aborted.
                    Field declaredField = getClass().getSuperclass().getSuperclass().getSuperclass().getDeclaredField("scroller");
                    declaredField.setAccessible(true);
                    obj = declaredField.get(this);
                } catch (Exception ignored) {
                    obj = null;
                }
                // A null or differently typed field value fails this check.
                if (obj instanceof OverScroller) {
                    OverScroller overScroller = (OverScroller) obj;
                    overScroller.abortAnimation();
                }
            } catch (Exception ignored) {
            }
        }
        // The intercept decision itself is left to the base behavior.
        return super.onInterceptTouchEvent(parent, abl, motionEvent);
    }
}
