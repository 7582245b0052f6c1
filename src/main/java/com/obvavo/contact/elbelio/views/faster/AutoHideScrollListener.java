/*
 * Drives a FasterView panel from RecyclerView scroll events, reading and changing the panel's
 * public fields directly. When a drag starts, it cancels any pending hide and any running
 * animation, shows the panel and refreshes its label. When scrolling stops, it schedules a hide
 * after one second if auto-hide is on and the selectable view is not selected. On each scroll, it
 * moves the panel by the computed offset and updates its progress and text, and it allows
 * pull-to-refresh only at the list top.
 */
package com.obvavo.contact.elbelio.views.faster;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public final class AutoHideScrollListener extends RecyclerView.OnScrollListener {

    public final FasterView panel;

    public AutoHideScrollListener(FasterView panel) {
        this.panel = panel;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        FasterView panel = this.panel;

        // A disabled panel ignores state changes, but onScrolled still gates the refresh layout.
        if (!panel.isEnabled()) return;

        Runnable hideRunnable = panel.hideRunnable;

        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                if (!panel.autoHideEnabled) return;
                if (!FasterView.getSelectableView(panel).isSelected()) {
                    // Posting the panel's shared hideRunnable lets a later drag cancel exactly
                    // this callback through removeCallbacks.
                    panel.getHandler().postDelayed(hideRunnable, 1000);
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                panel.getHandler().removeCallbacks(hideRunnable);

                if (panel.animator != null) {
                    panel.animator.cancel();
                }

                if (FasterView.getPanelView(panel).getVisibility() != View.VISIBLE) {
                    panel.show();
                }

                if (panel.textUpdatesEnabled && panel.textProvider != null) {
                    panel.refreshLabel();
                }

                break;
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        FasterView panel = this.panel;

        // While the selectable view is selected, offset and text updates are skipped, but the
        // refresh gating below still runs.
        if (!FasterView.getSelectableView(panel).isSelected()) {
            if (panel.isEnabled()) {
                final float scrollOffset = panel.computeScrollOffset(recyclerView);
                FasterView.applyOffset(panel, scrollOffset);
                if (panel.textUpdatesEnabled) {
                    panel.applyScrollProgress(scrollOffset);
                    if (panel.textProvider != null) {
                        FasterView.getLabelView(panel).setText(panel.textProvider.getText());
                    }
                }
            }
        }
        final SwipeRefreshLayout refreshLayout = panel.refreshLayout;
        if (refreshLayout != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            int firstVisibleItem;
            if (layoutManager instanceof LinearLayoutManager) {
                firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
                int[] positions = manager.findFirstVisibleItemPositions(null);
                // Only the first span is checked, so positions {2, 0} give 2 and keep refresh
                // disabled.
                firstVisibleItem = positions[0];
            } else {
                // Other layout managers count as showing item 0, which leaves the decision to the
                // top offset.
                firstVisibleItem = 0;
            }
            // An empty list gives 0, so refresh is enabled, while a first child partly scrolled
            // off has a negative top and disables it.
            final int top = recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
            // Pull-to-refresh only while the list is at its very top
            refreshLayout.setEnabled(firstVisibleItem == 0 && top >= 0);
        }
    }
}
