/*
 * Extends ConstraintHelper to hold two boolean options read from layout attributes, along with a
 * progress value. setProgress stores the value and, when the helper references views, refreshes
 * referencedViews from the parent ConstraintLayout.
 */
package app.layout;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.R;

public final class ProgressLayout extends ConstraintHelper {
    public boolean animateBounds;
    public boolean clipToBounds;
    public float progress;
    public View[] referencedViews;

    protected ProgressLayout() {
        super(null);
    }

    @Override
    protected final void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        // With no attributes both flags stay at their field defaults; getBoolean falls back to the
        // current field value, so an absent attribute leaves its flag unchanged.
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.MotionHelper);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // Within the MotionHelper styleable, index 1 sets animateBounds and index 0 sets
                // clipToBounds; any other index is ignored.
                if (index == 1) {
                    this.animateBounds = obtainStyledAttributes.getBoolean(index, this.animateBounds);
                } else if (index == 0) {
                    this.clipToBounds = obtainStyledAttributes.getBoolean(index, this.clipToBounds);
                }
            }
            // recycle hands the TypedArray back to the framework, so it must not be read after
            // this line.
            obtainStyledAttributes.recycle();
        }
    }

    public float getProgress() {
        return this.progress;
    }

    public void setProgress(float f) {
        this.progress = f;
        int i = 0;
        // When mCount is zero or below, referencedViews is not touched and keeps whatever it held
        // before.
        if (this.mCount <= 0) {
            ViewGroup viewGroup = (ViewGroup) getParent();
            int childCount = viewGroup.getChildCount();
            while (i < childCount) {
                boolean isProgressLayout = viewGroup.getChildAt(i) instanceof ProgressLayout;
                i++;
            }
            return;
        }
        // When mCount is positive, the parent must be a ConstraintLayout or this cast throws.
        // getViews reuses its array while its length matches mCount; referencedViews is that
        // array, not a copy.
        this.referencedViews = getViews((ConstraintLayout) getParent());
        while (i < this.mCount) {
            View view = this.referencedViews[i];
            i++;
        }
    }
}
