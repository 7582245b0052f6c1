/*
 * Makes a Material TabLayout drive a ViewPager2 in both directions and report the selected
 * position. Selecting a tab moves the attached pager through setCurrentItem and then calls the
 * optional position listener. The pager's page-change callback selects the matching tab in turn,
 * so the two stay in step whichever side moves first. setMediator is a separate path that lets
 * TabLayoutMediator build tab titles from a list. Touch interception is skipped for gestures that
 * have moved further vertically than horizontally.
 */
package com.obvavo.contact.elbelio.views.tablayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.Keep
import androidx.viewpager2.widget.ViewPager2
import com.obvavo.contact.elbelio.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.abs
import tabcallback.TabSelectedCallback

@Keep
class MyTabLayout2 : TabLayout {

    /**
     * Called with the new position on every tab selection, including selections made by the pager
     * callback, after the pager has been moved.
     */
    private var onTabListener: ((Int) -> Unit)? = null

    private var mTabIndicatorFullWidth = false
    private var mViewPager: ViewPager2? = null

    /**
     * Absolute movement summed since the last ACTION_DOWN, plus the previous touch point;
     * onInterceptTouchEvent uses these to tell vertical gestures from horizontal ones.
     */
    private var xDistance = 0f
    private var xLast = 0f
    private var yDistance = 0f
    private var yLast = 0f
    /**
     * Read on each tab selection, so changing it only affects later selections.
     */
    private var smoothScroll = true

    constructor(context: Context) : super(context) { init(context, null) }
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) { init(context, attributeSet) }
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) { init(context, attributeSet) }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        readAttr(context, attributeSet)
        // Applies the value readAttr just stored, so readAttr must run first or the default false
        // would be used.
        setTabIndicatorFullWidth(this.mTabIndicatorFullWidth)
        setTabLayoutListener()
    }

    @SuppressLint("CustomViewStyleable", "Recycle", "PrivateResource")
    private fun readAttr(context: Context, attributeSet: AttributeSet?) {
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.attrsGroup6, 0, 0)
        // Index 9 of attrsGroup6, false when the attribute is absent.
        this.mTabIndicatorFullWidth = attributes.getBoolean(9, false)
        attributes.recycle()
    }

    private fun setTabLayoutListener() {
        setTabRippleColor(null)
        addOnTabSelectedListener(object : TabSelectedCallback {
            override fun onTabSelected(currentTab: Tab) {
                // Does nothing until setupWithViewPager supplies a pager.
                mViewPager?.setCurrentItem(currentTab.position, smoothScroll)
                onTabListener?.invoke(currentTab.position)
            }
        })
    }

    /**
     * Pager-to-tab direction; getTabAt returns null for a position with no tab, and that case is
     * ignored.
     */
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            getTabAt(position)?.select()
        }
    }
    private fun setViewPagerListener(viewPager: ViewPager2?) {
        // Detaches from the previous pager first so it no longer selects tabs. The second
        // unregister leaves exactly one registration even when the same pager is passed again, and
        // passing null only detaches.
        this.mViewPager?.unregisterOnPageChangeCallback(callback)
        this.mViewPager = viewPager
        mViewPager?.unregisterOnPageChangeCallback(callback)
        mViewPager?.registerOnPageChangeCallback(callback)
    }

    fun addTab(str: String) {
        val newTab = newTab()
        newTab.setText(str)
        addTab(newTab)
    }

    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean {
        return when (motionEvent.action) {
            MotionEvent.ACTION_MOVE -> {
                val currentX = motionEvent.x
                val currentY = motionEvent.y
                // Example: moves of (3,5) and then (4,2) from the down point give x 7 and y 7; a
                // tie is not less, so the default interception applies.
                this.xDistance += abs(currentX - this.xLast)
                this.yDistance += abs(currentY - this.yLast)
                val totalY: Float = this.yDistance
                this.xLast = currentX
                this.yLast = currentY
                // A gesture that is mostly vertical is not intercepted here.
                if (this.xDistance < totalY) {
                    false
                } else super.onInterceptTouchEvent(motionEvent)

            }

            MotionEvent.ACTION_DOWN -> {
                // Each new gesture restarts the totals from its own down point.
                this.yDistance = 0.0f
                this.xDistance = 0.0f
                this.xLast = motionEvent.x
                this.yLast = motionEvent.y
                super.onInterceptTouchEvent(motionEvent)
            }

            else -> {
                super.onInterceptTouchEvent(motionEvent)
            }
        }
    }

    fun removeTab(index: Int) {
        val tabAt = getTabAt(index)
        if (tabAt != null) {
            removeTab(tabAt)
        }
    }

    fun resetTab(str: String, index: Int) {
        val tabAt = getTabAt(index)
        if (tabAt != null) {
            tabAt.setText(str)
        }
    }

    fun setMediator(viewPager2: ViewPager2, list: List<String>, isSmooth: Boolean = true) {
        // autoRefresh is true, so titles are rebuilt when the adapter changes, and positions past
        // the end of list get empty text. This path does not set mViewPager.
        TabLayoutMediator(this, viewPager2, true, isSmooth) { tab, position ->
            if (position < list.size) {
                tab.setText(list[position])
            } else {
                tab.setText("")
            }
        }.attach()
    }

    fun setOnTabListener(onTabListener: (Int) -> Unit) {
        this.onTabListener = onTabListener
    }

    fun setSmoothScroll(smoothScroll: Boolean) {
        this.smoothScroll = smoothScroll
    }

    fun setupWithViewPager(viewPager2: ViewPager2?) {
        setViewPagerListener(viewPager2)
    }
}
