/*
 * A centered horizontal row of inflated indicator views in which at most one child, the one at
 * selectedPosition, has the selected state. setIndicatorCount rebuilds the row and
 * setIndicatorLayout swaps the inflated layout. A tap on any child moves the selection through
 * setSelectedPosition, which clears the old child before marking the new one.
 */
package com.obvavo.contact.elbelio.function.authorize.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat

class PageIndicatorView constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayoutCompat(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    private var selectedPosition: Int = 0

    private var indicatorCount: Int = 0

    private var layoutRes: Int = 2131559826

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    // 设置指示器数量
    fun setIndicatorCount(count: Int) {
        // The same count is a no-op, so repeated calls don't rebuild children or reset their
        // state.
        if (count == indicatorCount) return
        indicatorCount = count
        removeAllViews()
        for (i in 0 until count) {
            addIndicator(i)
        }
        // 确保选中项有效
        if (indicatorCount > 0 && selectedPosition < indicatorCount) {
            // selectedPosition survives a rebuild. If it is past the new count, no child is
            // marked.
            getChildAt(selectedPosition)?.isSelected = true
        }
        requestLayout()
    }

    // 设置布局资源
    fun setIndicatorLayout(layoutResId: Int) {
        layoutRes = layoutResId
        // Rebuilds only when children already exist, so a layout set before any count takes effect
        // on the next setIndicatorCount.
        if (childCount > 0) {
            removeAllViews()
            // 重新构建子项
            for (i in 0 until indicatorCount) {
                addIndicator(i)
            }
        }
    }

    // 设置选中位置
    fun setSelectedPosition(position: Int) {
        // Out-of-range positions are ignored, so a count of 0 accepts no selection at all.
        if (position == selectedPosition || position < 0 || position >= indicatorCount) return

        // 取消之前选中项
        getChildAt(selectedPosition)?.isSelected = false
        // 设置新选中项
        selectedPosition = position
        getChildAt(selectedPosition)?.isSelected = true
    }

    // 添加指示器项
    fun addIndicator(index: Int) {
        val view = LayoutInflater.from(context).inflate(layoutRes, this, false)
        // 设置选中状态
        view.isSelected = (index == selectedPosition)
        // 添加点击事件
        view.setOnClickListener {
            // Uses the child's current index, not the index it was built with.
            setSelectedPosition(indexOfChild(it))
        }
        addView(view)
    }
}
