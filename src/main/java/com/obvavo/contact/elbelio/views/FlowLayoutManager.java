/*
 * A RecyclerView layout manager that places items in rows and starts a new row when the next item
 * does not fit the remaining width, mirroring x positions in right-to-left configurations. It
 * scrolls vertically over the wrapped content. All placement is computed in onMeasure, which
 * rebuilds the matching childViews and childRects lists from the first adapter item.
 * onLayoutChildren then positions each recorded view at its rectangle, shifted by scrollOffset.
 * scrollVerticallyBy keeps scrollOffset between 0 and totalSize minus usableSize, and both of
 * those come from the latest measure pass.
 */
package com.obvavo.contact.elbelio.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Entry i of childViews and entry i of childRects describe the same item; onMeasure fills both
     * lists in step.
     */
    public final ArrayList<View> childViews = new ArrayList<>();
    public final ArrayList<Rect> childRects = new ArrayList<>();
    public final Context context;
    /**
     * A value of -1 means there is no row limit, and the constructor always sets it to -1.
     */
    public final int maxLines;
    public int usableSize;
    public int availableSize;
    /**
     * The full content height of all rows, excluding padding; usableSize is the part that fits
     * inside the measured height.
     */
    public int totalSize;
    /**
     * The number of pixels scrolled down, kept between 0 and totalSize - usableSize.
     */
    public int scrollOffset;

    @Override
    public final void removeAllViews() {
        // Removing from the last index down means each removal leaves the lower indices still to
        // be visited unchanged.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            removeViewAt(i);
        }
    }

    public FlowLayoutManager(final Context context) {
        maxLines = -1;
        this.context = context;
    }

    /**
     * The direction comes from the context's configuration, not from the RecyclerView's own layout
     * direction.
     */
    public final boolean isRtl() {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each rectangle holds decorated bounds in unscrolled content coordinates, so decoration
        // insets are trimmed from every side and scrollOffset is subtracted vertically.
        for (int i = 0; i < childViews.size(); i++) {
            View view = childViews.get(i);
            Rect rect = childRects.get(i);
            if (isRtl()) {
                view.layout(rect.right - rect.width() + getLeftDecorationWidth(view),
                            rect.top - scrollOffset + getTopDecorationHeight(view),
                            rect.right - getRightDecorationWidth(view),
                            rect.bottom - scrollOffset - getBottomDecorationHeight(view));
            } else {
                view.layout(rect.left + getLeftDecorationWidth(view),
                            rect.top - scrollOffset + getTopDecorationHeight(view),
                            rect.right - getRightDecorationWidth(view),
                            rect.bottom - scrollOffset - getBottomDecorationHeight(view));
            }
        }
    }

    @Override
    public final void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        super.onMeasure(recycler, state, widthSpec, heightSpec);

        final int paddingLeft = getPaddingLeft();
        final int paddingRight = getPaddingRight();
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int width = View.MeasureSpec.getSize(widthSpec);
        final int height = View.MeasureSpec.getSize(heightSpec);

        // Every measure pass discards the attached views and the cached rectangles, then lays out
        // every item again.
        detachAndScrapAttachedViews(recycler);
        recycler.clear();
        childRects.clear();
        childViews.clear();

        totalSize = 0;
        availableSize = width - paddingLeft - paddingRight;
        // contentBottom is the lowest edge placed so far; a new row starts there
        int xPos = paddingLeft, contentBottom = paddingTop, yPos = contentBottom;

        for (int i = 0; i < getItemCount(); i++) {
            final View child = recycler.getViewForPosition(i);
            // Width is limited by the parent's spec minus horizontal padding, while height is
            // UNSPECIFIED, so each item keeps its natural height.
            child.measure(getChildMeasureSpec(width, widthMode, paddingLeft + paddingRight, child.getLayoutParams().width, false),
                    getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, 0, child.getLayoutParams().height, true));

            final int measuredWidth = getDecoratedMeasuredWidth(child);
            final int measuredHeight = getDecoratedMeasuredHeight(child);

            // The item wraps when it is wider than the space left in the row. For example, with
            // paddingLeft 10 and availableSize 300 at xPos 250, 60 px remain, so an 80 px item
            // moves to xPos 10 on a new row. An item wider than a whole row is still placed at the
            // start of a row.
            if (measuredWidth > availableSize + paddingLeft - xPos) {
                xPos = paddingLeft;
                yPos = contentBottom;
            }

            final Rect rect;
            if (isRtl()) {
                // The x position is mirrored within availableSize. For example, with xPos 10 and
                // width 80, the item gets left 210 and right 290.
                rect = new Rect(availableSize - xPos - measuredWidth, yPos, availableSize - xPos, yPos + measuredHeight);
            } else {
                rect = new Rect(xPos, yPos, xPos + measuredWidth, yPos + measuredHeight);
            }

            xPos += measuredWidth;
            final int childBottom = yPos + measuredHeight;

            // contentBottom follows the lowest item bottom, so with mixed heights the next row
            // starts below the tallest item.
            if (childBottom >= contentBottom) {
                // The row limit uses the current item's height as the height of every row.
                if (maxLines > -1 && childBottom > maxLines * measuredHeight) {
                    break;
                }
                contentBottom = childBottom;
            }

            childRects.add(rect);
            childViews.add(child);

            addView(child);
        }

        totalSize = contentBottom - paddingTop;
        int suggestedHeight = totalSize + paddingTop + paddingBottom;

        // AT_MOST caps the content height at the spec size, EXACTLY replaces it with the spec
        // size, and UNSPECIFIED keeps the content height.
        switch (heightMode) {
            case View.MeasureSpec.AT_MOST:
                if (suggestedHeight > height) {
                    suggestedHeight = height;
                }
                break;
            case View.MeasureSpec.EXACTLY:
                suggestedHeight = height;
        }

        usableSize = suggestedHeight - paddingTop - paddingBottom;

        setMeasuredDimension(width, suggestedHeight);
    }

    @Override
    public final boolean canScrollVertically() {
        return true;
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int travel = 0;

        final int availableScroll = totalSize - usableSize;
        // A range of zero or less means the content fits, so nothing moves and 0 is reported. For
        // example, with totalSize 500, usableSize 300, offset 180 and dy 50, the target 230 is
        // clamped to 200, so travel is 20.
        if (availableScroll > 0) {
            int targetPosition = scrollOffset + dy;
            if (targetPosition < 0) {
                targetPosition = 0;
            } else if (targetPosition > availableScroll) {
                targetPosition = availableScroll;
            }
            travel = targetPosition - scrollOffset;
            // Moving the views and updating scrollOffset together keeps the next onLayoutChildren
            // consistent with what is on screen.
            offsetChildrenVertical(-travel);
            scrollOffset = targetPosition;
        }

        return travel;
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // dx is reported as consumed, negated in right-to-left, but no view is moved.
        return isRtl() ? -dx : dx;
    }

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        return new RecyclerView.LayoutParams(-2, -2);
    }
}
