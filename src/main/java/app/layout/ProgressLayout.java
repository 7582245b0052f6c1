package app.layout;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R$styleable;

public final class ProgressLayout extends androidx.constraintlayout.widget.c_2 implements MotionContainer.TransitionListener {
    public boolean animateBounds;
    public boolean clipToBounds;
    public float progress;
    public View[] referencedViews;

    protected ProgressLayout() {
        super(null);
    }

    /**
     * Reads two boolean attributes: index 1 sets animateBounds and index 0 sets clipToBounds.
     * Absent ones keep their current values, and other indices are ignored.
     */
    @Override
    public final void h(AttributeSet attributeSet) {
        super.h(attributeSet);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R$styleable.i);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 1) {
                    this.animateBounds = obtainStyledAttributes.getBoolean(index, this.animateBounds);
                } else if (index == 0) {
                    this.clipToBounds = obtainStyledAttributes.getBoolean(index, this.clipToBounds);
                }
            }
            // The array is recycled only after all reads, because values cannot be read once it is
            // recycled.
            obtainStyledAttributes.recycle();
        }
    }

    public float getProgress() {
        return this.progress;
    }

    /**
     * The stored value is returned unchanged by getProgress. No range is enforced.
     */
    public void setProgress(float f) {
        this.progress = f;
        int i = 0;
        if (this.u <= 0) {
            // Assumes the view is attached, since a null parent throws here.
            ViewGroup viewGroup = (ViewGroup) getParent();
            int childCount = viewGroup.getChildCount();
            while (i < childCount) {
                boolean isProgressLayout = viewGroup.getChildAt(i) instanceof ProgressLayout;
                i++;
            }
            return;
        }
        // When u is positive, the parent must be a ConstraintLayout or this cast throws.
        ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
        // The array is reallocated only when its length differs from u, so repeated calls reuse
        // it.
        if (this.z == null || this.z.length != this.u) {
            this.z = new View[this.u];
        }
        for (int i2 = 0; i2 < this.u; i2++) {
            this.z[i2] = constraintLayout.n.get(this.n[i2]);
        }
        // referencedViews is the same array as z, not a copy.
        this.referencedViews = this.z;
        while (i < this.u) {
            View view = this.referencedViews[i];
            i++;
        }
    }
}
