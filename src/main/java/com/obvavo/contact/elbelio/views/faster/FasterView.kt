package com.obvavo.contact.elbelio.views.faster

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.alnolix.ActionInvoker
import app.binding.ActivityActionFunction
import app.binding.ContactPermissionAction
import app.binding.DispatchThunk
import com.obvavo.contact.elbelio.R

/**
 * Fast scroller for a list: a track with a handle the user can drag, and a label beside the handle
 * telling where the list is. It shows while the list scrolls and hides again after scrolling stops
 * (see [AutoHideScrollListener]).
 */
class FasterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** Gives the label's text for the list's current position. */
    fun interface TextProvider {
        fun getText(): CharSequence
    }

    private val trackView: ImageView by lazy(ActionInvoker(this, 9) as () -> ImageView)
    private val handleView: ImageView by lazy(ActivityActionFunction(this, 8) as () -> ImageView)
    private val labelView: TextView by lazy(DispatchThunk(this, 8) as () -> TextView)
    /** How far the handle stays from the top and bottom ends of the track. */
    private val edgeMargin: Float by lazy(ContactPermissionAction(this, 5) as () -> Float)

    @JvmField var recyclerView: RecyclerView? = null
    @JvmField var refreshLayout: SwipeRefreshLayout? = null
    @JvmField var textProvider: TextProvider? = null
    @JvmField var autoHideEnabled = true
    @JvmField var textUpdatesEnabled = true
    @JvmField var animator: Animator? = null
    @JvmField val hideRunnable = Runnable { hide() }

    init {
        addView(ImageView(context).apply { id = R.id.id_7f0a0c75 }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
        addView(TextView(context).apply { id = R.id.tvLoad; visibility = View.INVISIBLE }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END))
        addView(ImageView(context).apply { id = R.id.id_7f0a0c77 }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END))
        visibility = View.INVISIBLE
    }

    /** Shows the scroller at once, stopping a running hide. */
    fun show() {
        animator?.cancel()
        alpha = 1f
        visibility = View.VISIBLE
    }

    /** Fades the scroller out and the label with it. */
    fun hide() {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(this, View.ALPHA, alpha, 0f).apply {
            duration = 300L
            addListener(object : AnimatorListenerAdapter() {
                private var cancelled = false
                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) {
                        visibility = View.INVISIBLE
                        labelView.visibility = View.INVISIBLE
                    }
                }
            })
            start()
        }
    }

    /** Puts the provider's text in the label and shows it. */
    fun refreshLabel() {
        val provider = textProvider ?: return
        labelView.text = provider.getText()
        labelView.visibility = View.VISIBLE
    }

    /** How far the list is scrolled, from 0 (top) to 1 (bottom). */
    fun computeScrollOffset(list: RecyclerView): Float {
        val range = list.computeVerticalScrollRange() - list.computeVerticalScrollExtent()
        if (range <= 0) return 0f
        return (list.computeVerticalScrollOffset().toFloat() / range).coerceIn(0f, 1f)
    }

    /** Moves the handle to the given scroll offset (0 to 1). */
    private fun moveHandle(offset: Float) {
        handleView.translationY = handlePosition(offset)
    }

    /** Moves the label along with the handle. */
    fun applyScrollProgress(offset: Float) {
        labelView.translationY = (handlePosition(offset) + (handleView.height - labelView.height) / 2f)
            .coerceIn(0f, (height - labelView.height).toFloat().coerceAtLeast(0f))
    }

    private fun handlePosition(offset: Float): Float {
        val travel = height - handleView.height - 2 * edgeMargin
        return edgeMargin + travel.coerceAtLeast(0f) * offset
    }

    /** Dragging on the track moves the handle there and scrolls the list to the matching place. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val list = recyclerView ?: return super.onTouchEvent(event)
        val action = event.actionMasked
        if (action == MotionEvent.ACTION_DOWN) {
            // Only touches on the track (the strip along the end edge) start a drag.
            if (event.x < trackView.left) return false
            handler?.removeCallbacks(hideRunnable)
            show()
            handleView.isSelected = true
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            val travel = height - handleView.height - 2 * edgeMargin
            if (travel <= 0f) return true
            val offset = ((event.y - edgeMargin - handleView.height / 2f) / travel).coerceIn(0f, 1f)
            moveHandle(offset)
            val count = list.adapter?.itemCount ?: 0
            if (count > 0) list.scrollToPosition(((count - 1) * offset).toInt())
            if (textUpdatesEnabled) {
                applyScrollProgress(offset)
                refreshLabel()
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            handleView.isSelected = false
            if (autoHideEnabled) handler?.postDelayed(hideRunnable, 1000)
        }
        return true
    }

    companion object {
        @JvmStatic fun getSelectableView(view: FasterView): View = view.handleView
        @JvmStatic fun getPanelView(view: FasterView): View = view
        @JvmStatic fun getLabelView(view: FasterView): TextView = view.labelView
        @JvmStatic fun applyOffset(view: FasterView, offset: Float) = view.moveHandle(offset)
    }
}
