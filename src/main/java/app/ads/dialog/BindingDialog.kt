/*
 * Base for plain dialogs built from a view binding. The constructor inflates the binding, sets it
 * as content and rethrows any failure. onCreate records a visit time, runs the subclass hooks,
 * then applies cancelability. show and dismiss keep the shared DialogTracker stack in step with
 * visible dialogs, and both skip the window work when the activity is gone.
 */
package app.ads.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.logging.DialogTracker
import picker.dialog.MainListFragment
import app.viewbinding.RootViewHolder
import app.visit.VisitTracker
import java.lang.ref.WeakReference
import java.util.Stack

/**
 * Plain dialog base using a view binding; inflation errors reach the caller.
 */
abstract class BindingDialog<B : RootViewHolder>(
    @JvmField val activity: Activity,
    val bindingInflater: Function1<LayoutInflater, B>
) : Dialog(activity, 2132018757) {
    /**
     * Assigned only in the constructor, so it is always set once construction returns.
     */
    lateinit var binding: B
        private set

    init {
        try {
            binding = bindingInflater.invoke(this.layoutInflater)
            setContentView(binding.root)
        } catch (e: Exception) {
            throw e
        }
    }

    abstract fun initViews()
    abstract fun initData()

    companion object {
        // 设置窗口宽度、位置与动画
        fun setDialogLayout(dialog: BindingDialog<*>, width: Int = -1, gravity: Int = Gravity.CENTER) {
            // Does nothing when the dialog has no window. Width, wrap-content height and gravity
            // are written back through the window attributes, and a width of -1 means
            // MATCH_PARENT.
            val window = dialog.window
            window?.let {
                val layoutParams = it.attributes
                layoutParams.width = width
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.gravity = gravity
                it.attributes = layoutParams

                // TOP gets its own animation style, while CENTER, BOTTOM and any other gravity
                // share one.
                when (gravity) {
                    Gravity.CENTER -> {
                        it.setWindowAnimations(2132018749)
                    }

                    Gravity.TOP -> {
                        it.setWindowAnimations(2132019322)
                    }

                    Gravity.BOTTOM -> {
                        it.setWindowAnimations(2132018749)
                    }

                    else -> {
                        it.setWindowAnimations(2132018749)
                    }
                }
            }
        }
    }

    open fun isCancelableDialog(): Boolean {
        // Only MainListFragment instances are cancelable unless a subclass overrides this.
        return this is MainListFragment
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The visit time is recorded before the hooks, so it is stored even when initViews or
            // initData throws. Such an exception also skips setCancelable.
            VisitTracker.visits[this.javaClass.simpleName] = System.currentTimeMillis()
            initViews()
            initData()
            setCancelable(isCancelableDialog())
        } catch (e: Exception) {
            e.toString()
        }
    }

    final override fun show() {
        // A destroyed or finishing activity makes this a no-op, so the dialog is neither shown nor
        // tracked.
        if (!activity.isDestroyed && !activity.isFinishing) {
            super.show()
            val tracker = DialogTracker.SingletonHolder.INSTANCE
            if (tracker.windows == null) {
                tracker.windows = Stack()
            }
            tracker.windows?.add(WeakReference(this))
        }
    }

    override fun dismiss() {
        // Visit and tracker entries are always cleared first. The window is then dismissed unless
        // the activity is destroyed, so a finishing activity still closes it.
        VisitTracker.remove(this.javaClass.simpleName)
        DialogTracker.SingletonHolder.INSTANCE.removeDialog(this)
        if (activity.isDestroyed) return
        super.dismiss()
    }
}
