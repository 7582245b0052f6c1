/*
 * A Runnable that moves a ViewPager2 to a fixed page; posting it delays the page change until the
 * runnable is run.
 */
package app.main.handlers;

import androidx.viewpager2.widget.ViewPager2;

import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

public final class ViewPagerSelectRunnable implements Runnable {
    public final ViewPager2 viewPager;
    public final int position;

    public ViewPagerSelectRunnable(ViewPager2 viewPager2, int i) {
        this.viewPager = viewPager2;
        this.position = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = MainActivity.DEFAULT_TAB;
        // false turns off smooth scrolling, so the pager jumps straight to the page.
        this.viewPager.setCurrentItem(this.position, false);
    }
}
