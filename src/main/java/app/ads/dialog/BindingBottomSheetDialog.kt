/*
 * Base for bottom-sheet dialogs built from a view binding. The constructor inflates the binding
 * and sets it as the content view. It then sizes the sheet to the real screen width and pads the
 * root by the navigation-bar inset. onCreate runs the subclass hooks, records a visit time and
 * notifies the listener. show and dismiss keep the shared DialogTracker stack in step, and both
 * only do their full work while the owning activity is alive.
 */
package app.ads.dialog

import android.app.Activity
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.logging.DialogTracker
import app.viewbinding.RootViewHolder
import app.visit.VisitTracker
import com.applovin.impl.h8_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.lang.ref.WeakReference
import java.util.Stack
import np.NPFog
import androidx.core.view.ViewCompat

/**
 * Every instance is non-cancelable from construction, and subclasses supply the inflater and both
 * abstract hooks.
 */
abstract class BindingBottomSheetDialog<B : RootViewHolder>(
    @JvmField val activity: Activity,
    val bindingInflater: Function1<LayoutInflater, B>
) : BottomSheetDialog(activity, 2132018745) {

    /**
     * onShow fires only after onCreate finishes without an exception, and onDismiss only on a
     * dismiss while the activity is alive.
     */
    var listener: DialogListener? = null

    lateinit var binding: B
        private set

    companion object {
        fun setupSheet(
            sheetDialog: BindingBottomSheetDialog<*>,
            width: Int = -1,
            state: Int = BottomSheetBehavior.STATE_COLLAPSED
        ) {
            // When no sheet view is found, only the window animation is applied. A width of -1
            // equals MATCH_PARENT, and the height always wraps content.
            val sheet = sheetDialog.findViewById<View>(NPFog.d(2145661999))
            sheet?.let {
                it.layoutParams.width = width
                it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                it.requestLayout()

                val behavior = BottomSheetBehavior.from(it)
                behavior.setState(state)
            }
            sheetDialog.window?.setWindowAnimations(2132018749)
        }
    }

    init {
        setCancelable(false)
        try {
            // Binding is set before setContentView; if inflation throws, the error reaches the
            // caller.
            binding = bindingInflater.invoke(layoutInflater)
            setContentView(binding.root)

            // 屏幕真实宽度，取不到 WindowManager 时为 -1
            val windowManager = com.blankj.utilcode.util.Utils.getApp().getSystemService("window") as WindowManager?
            val screenWidth = if (windowManager == null) {
                -1
            } else {
                val point = Point()
                // getRealSize measures the full display including system bars, so the sheet spans
                // the physical width rather than the app window's.
                windowManager.defaultDisplay.getRealSize(point)
                point.x
            }
            setupSheet(this, width = screenWidth)

            // Only the bottom padding changes, and it tracks the navigation-bar inset on every
            // pass. The insets are returned unconsumed so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets -> v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars()).bottom); insets }
        } catch (e: Exception) {
            // Failures after the binding exists, such as the window lookup, sizing or inset
            // listener, are only logged, so the dialog keeps its content.
            if (!::binding.isInitialized) throw e
            e.printStackTrace()
        }
    }

    fun expand() {
        // Does nothing when the sheet view cannot be found.
        findViewById<View>(NPFog.d(2145661999))?.let {
            BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /** [binding] under the name the Java callers use (app.callbacks.LongPressRunnable). */
    fun getViewBinding(): B = binding

    /**
     * The dialog's own lifecycle (ComponentDialog keeps it in a LifecycleRegistry: created in onCreate,
     * resumed while shown, destroyed when it stops), under the name the ad callers bind banners to.
     */
    fun getLifecycleOwner(): androidx.lifecycle.LifecycleRegistry = lifecycle as androidx.lifecycle.LifecycleRegistry

    abstract fun initViews()
    abstract fun initData()

    /**
     * The method is final, so hooks always run after super.onCreate. An exception in initViews or
     * initData is logged and skips both the visit record and onShow.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            initViews()
            initData()
            VisitTracker.visits[this.javaClass.simpleName] = System.currentTimeMillis()
            listener?.onShow()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    final override fun show() {
        // With a destroyed or finishing activity the call is dropped, so the dialog is neither
        // shown nor tracked. The tracker stack is created on first use.
        if (!activity.isDestroyed && !activity.isFinishing) {
            super.show()
            val tracker = DialogTracker.SingletonHolder.INSTANCE
            if (tracker.windows == null) {
                tracker.windows = Stack()
            }
            tracker.windows?.add(WeakReference(this))
        }
    }

    final override fun dismiss() {
        VisitTracker.remove(this.javaClass.simpleName)
        // Visit entry is removed first, so it clears even when the activity is gone.
        if (activity.isDestroyed || activity.isFinishing) {
            DialogTracker.SingletonHolder.INSTANCE.removeDialog(this)
            // A finishing activity still dismisses the window, while a destroyed one skips it. In
            // both cases the listener is not called.
            if (!activity.isDestroyed) super.dismiss()
            return
        }
        listener?.onDismiss()
        DialogTracker.SingletonHolder.INSTANCE.removeDialog(this)
        super.dismiss()
    }
}
