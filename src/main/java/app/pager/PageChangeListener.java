/*
 * Unlocks the shared controller when the pager's scroll state changes or a page is selected,
 * releasing a lock set after data changes.
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final PagerHelper.Controller controller;

    public PageChangeListener(PagerHelper.Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Every scroll state, including idle, clears the lock.
        controller.setLocked(false);
    }

    @Override
    public void onPageSelected(int position) {
        controller.setLocked(false);
    }
}
