/*
 * Shows one overlay view through the WindowManager: a TouchInterceptLayout container holds
 * inflated content, and one WindowManager.LayoutParams object holds size, gravity, flags and
 * overlay type. setContentView fills the container and matches sizes between the view and the
 * window. show adds the container to the window manager and wires any drag listener; dismiss and
 * destroy take it off again. Layout changes go through postUpdate, which posts updateLayout to the
 * main thread only while the window is attached. Each window puts itself in a companion list until
 * destroy, so windows can also be found and destroyed by tag.
 */
package app.floating

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.obvavo.contact.elbelio.MyApp
import gesture.drag.BaseDragListener
import gesture.drag.EdgeSnapDragListener
import layout.FloatPosition

@SuppressLint("ObsoleteSdkInt")
class FloatingWindow<X>(application: MyApp) : Runnable {

    /**
     * State shared by every window: one main-looper handler and the list of live instances.
     */
    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
        private val instances = ArrayList<FloatingWindow<*>?>()

        /** The windows made and not yet destroyed; read under the companion's lock. */
        val windows: List<FloatingWindow<*>?> get() = instances

        /** The main-thread handler the windows post their layout updates to (token: the window). */
        val handler: Handler get() = mainHandler

        fun dismissByTag(tag: String) = removeByTag(tag)

        /**
         * Removes each match through the iterator before destroying it, so the later
         * instances.remove(this) in destroy finds nothing and leaves the iterator valid; null tags
         * never match.
         */
        @Synchronized
        fun removeByTag(tag: String) {
            val it = instances.iterator()
            while (it.hasNext()) {
                val w = it.next()
                if (w != null && tag == w.tag) {
                    it.remove()
                    w.destroy()
                }
            }
        }
    }

    /**
     * Taken from the application context, so the overlay is not tied to an activity.
     */
    val windowManager: WindowManager =
        application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * One params object used by addView and updateViewLayout and changed in place elsewhere, so a
     * change reaches the screen only after updateLayout runs.
     */
    val layoutParams: WindowManager.LayoutParams
    val params: WindowManager.LayoutParams get() = layoutParams
    /**
     * Kept as a single instance so postUpdate can cancel an earlier pending post before it posts
     * again.
     */
    private val updateRunnable = Runnable { updateLayout() }

    private var touchListener: BaseDragListener? = null
    var app: Application? = application
    /**
     * True from a successful addView in show until remove; every WindowManager call that needs an
     * attached view checks it.
     */
    private var attached = false
    /**
     * The root view given to the window manager; destroy sets it to null, after which most methods
     * return early.
     */
    var container: TouchInterceptLayout? = TouchInterceptLayout(application)
    var tag: String? = null

    private var pendingTask: DismissListener? = null
    private var configListener: FloatWindowConfigListener? = null
    /**
     * Set by setConfig; makes withOutsideDismiss turn ACTION_OUTSIDE into dismiss.
     */
    private var dismissOutside = false

    init {
        // Not focusable and not touch modal, so key input stays with what is below and touches
        // outside the window pass through.
        layoutParams = WindowManager.LayoutParams().apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            width = WindowManager.LayoutParams.WRAP_CONTENT
            format = PixelFormat.TRANSLUCENT
            windowAnimations = android.R.style.Animation_Toast
            packageName = application.packageName
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        }
        instances.add(this)

        // From API 26 app overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            postUpdate()
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            postUpdate()
        }
    }

    /**
     * Window-manager exceptions are logged, and finally resets attached even if removal threw, so
     * a later show calls addView again.
     */
    fun remove() {
        if (!attached) return
        try {
            windowManager.removeViewImmediate(container)
            // Also drops any pending post of this window as a Runnable, whose run calls remove.
            mainHandler.removeCallbacks(this)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } finally {
            attached = false
        }
    }

    /**
     * Merges updates: a queued updateLayout is cancelled and one new post is made. Before show
     * nothing is posted, because addView applies layoutParams itself.
     */
    fun postUpdate() {
        if (!attached) return
        mainHandler.removeCallbacks(updateRunnable)
        // Posted with this window as token so destroy() can drop it
        mainHandler.postAtTime(updateRunnable, this, SystemClock.uptimeMillis())
    }

    /**
     * Cancels every post tokened with this window, detaches the view, unregisters the
     * configuration callback, fires the dismiss listener, unhooks the drag listener, then drops
     * the app and container references.
     */
    fun destroy() {
        mainHandler.removeCallbacksAndMessages(this)
        if (attached) {
            remove()
        }
        // Unregistered from the same application context used in setTouchListener; clearing window
        // cuts the callback's link back to this window.
        configListener?.let { l ->
            app?.let { a ->
                a.applicationContext?.unregisterComponentCallbacks(l)
                l.window = null
            }
            configListener = null
        }
        pendingTask?.let { t ->
            t.onDismiss()
            pendingTask = null
        }
        // scrollParent was set to the container, so this clears the container's touch listener.
        touchListener?.let { tl ->
            tl.host = null
            tl.scrollParent?.let { p ->
                p.setOnTouchListener(null)
                tl.scrollParent = null
            }
            touchListener = null
        }
        app = null
        container = null
        instances.remove(this)
    }

    /**
     * Clears only the bits in v, for example flags 0x28 with v 0x08 become 0x20 and with v 0x10
     * stay 0x28, then schedules an update.
     */
    fun clearFlags(v: Int) {
        layoutParams.flags = layoutParams.flags and v.inv()
        postUpdate()
    }

    /**
     * Inflates with attachToRoot false so the view gets layout params generated by the container
     * without being added twice. Any earlier content is replaced, and binder wires the view before
     * its margins, gravity and size are adjusted.
     */
    fun setContentView(i: Int, binder: ViewBinder) {
        val a = app ?: return
        val t = container ?: return

        val view = LayoutInflater.from(a).inflate(i, t, false)

        container?.let { c ->
            if (c.childCount != 0) {
                c.removeAllViews()
            }
            c.addView(view)
            binder.bindView(this, view)

            // The window is placed by layoutParams, so margins from the layout file are zeroed to
            // keep them from shifting the content inside the container.
            val lp = view.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.topMargin = 0
                lp.bottomMargin = 0
                lp.leftMargin = 0
                lp.rightMargin = 0
            }

            // Only when the caller set no window gravity: the content's layout_gravity is used if
            // set (-1 means unset), else CENTER. A FrameLayout child with layout_gravity bottom
            // gives the window gravity BOTTOM.
            if (layoutParams.gravity == 0) {
                when (lp) {
                    is FrameLayout.LayoutParams -> {
                        val g = lp.gravity
                        if (g != -1) layoutParams.gravity = g
                    }
                    is LinearLayout.LayoutParams -> {
                        val g = lp.gravity
                        if (g != -1) layoutParams.gravity = g
                    }
                }
                if (layoutParams.gravity == 0) {
                    layoutParams.gravity = Gravity.CENTER
                }
            }

            if (lp != null) {
                // A window still wrapping content in both directions takes the view's declared
                // size; otherwise the window's explicit size wins and is copied onto the view.
                if (layoutParams.width == WindowManager.LayoutParams.WRAP_CONTENT &&
                    layoutParams.height == WindowManager.LayoutParams.WRAP_CONTENT
                ) {
                    layoutParams.width = lp.width
                    layoutParams.height = lp.height
                } else {
                    lp.width = layoutParams.width
                    lp.height = layoutParams.height
                }
            }

            postUpdate()
        }
    }

    /**
     * An id not found in the container gives null, and bindClick then does nothing.
     */
    fun bindClickById(i: Int, listener: GenericViewBinder<*>) {
        bindClick(container?.findViewById(i), listener)
    }

    /**
     * The window must receive touches for the view to be clickable, so FLAG_NOT_TOUCHABLE is
     * cleared first.
     */
    fun bindClick(view: View?, listener: GenericViewBinder<*>) {
        if (view == null) return
        clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        view.isClickable = true
        view.setOnClickListener(WindowClickAdapter(this, listener))
    }

    /**
     * When attached, the listener is wired now; otherwise show wires it after addView. The
     * container gets the listener wrapped by withOutsideDismiss, and refreshMetrics is posted so
     * it runs after the next layout pass.
     */
    fun setTouchListener(l: BaseDragListener) {
        touchListener = l
        clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // Without FLAG_LAYOUT_NO_LIMITS the window stays within the screen while it is dragged.
        clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        if (attached) {
            updateLayout()
            l.host = this
            l.scrollParent = container
            container?.let { c ->
                c.setOnTouchListener(withOutsideDismiss(l))
                c.post { l.refreshMetrics() }
            }
        }

        // After destroy, app is null and no configuration callback is registered.
        val cfg = app?.resources?.configuration ?: return
        if (configListener == null) {
            configListener = FloatWindowConfigListener()
                .also { it.orientation = cfg.orientation }
        }
        configListener?.let { cl ->
            app?.let { a ->
                a.applicationContext?.unregisterComponentCallbacks(cl)
                a.applicationContext?.registerComponentCallbacks(cl)
                cl.window = this
            }
        }
    }

    /**
     * Throws if no content is set. An attached window only has its layout applied again. Otherwise
     * the container is added with layoutParams, and an exception from addView is logged and leaves
     * attached false.
     */
    fun show() {
        val t = container ?: return
        if (t.childCount == 0) {
            throw IllegalArgumentException("WindowParams and view cannot be empty")
        }

        if (attached) {
            updateLayout()
            return
        }

        var parent: ViewParent?
        try {
            parent = t.parent
        } catch (e: NullPointerException) {
            e.printStackTrace()
            return
        } catch (e: IllegalStateException) {
            e.printStackTrace()
            return
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
            return
        } catch (e: Throwable) {
            e.printStackTrace()
            return
        }

        // A parent still set means the container is still added, and addView would fail on it, so
        // it is removed first.
        if (parent != null) {
            try {
                windowManager.removeViewImmediate(t)
            } catch (e: NullPointerException) {
                e.printStackTrace()
                return
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                return
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                return
            } catch (e: WindowManager.BadTokenException) {
                e.printStackTrace()
                return
            } catch (e: Throwable) {
                e.printStackTrace()
                return
            }
        }

        try {
            windowManager.addView(t, layoutParams)
            // Set right after addView so updateLayout and postUpdate work from here on, including
            // inside onShow.
            attached = true
            windowListener?.onShow(this)

            touchListener?.let { tl ->
                tl.host = this
                tl.scrollParent = t
                t.setOnTouchListener(withOutsideDismiss(tl))
                t.post { tl.refreshMetrics() }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** The window's root layout (the content view sits in it). */
    val rootView: View? get() = container
    val decorView: View? get() = container
    val isShown: Boolean get() = attached
    val visible: Boolean get() = attached

    /** Where the window is now, for putting it back after a rotation; null once destroyed. */
    val position: FloatPosition? get() = container?.let { FloatPosition(this, it) }

    /** Told when the window is shown and dismissed. */
    var windowListener: WindowListener? = null

    /**
     * Applies [config]: with a drag tracker the window can be dragged and snaps to the side edges;
     * with dismissOnTouchOutside a touch outside it dismisses it.
     */
    fun setConfig(config: app.floating.config.FloatingConfig) {
        windowListener = config.listener
        if (config.dismissOnTouchOutside) {
            // With FLAG_NOT_TOUCH_MODAL set, this flag makes the system deliver ACTION_OUTSIDE for
            // touches outside the window.
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            dismissOutside = true
            // A drag listener set after this one replaces it on the container with
            // withOutsideDismiss, which still dismisses on outside touches through dismissOutside.
            setTouchListener(container) { window, _, event ->
                if (event.action == android.view.MotionEvent.ACTION_OUTSIDE) {
                    window.dismiss()
                    true
                } else false
            }
        }
        val tracker = config.callback
        if (tracker != null) {
            setTouchListener(EdgeSnapDragListener().also { it.tracker = tracker })
        }
        // Schedules the flag change made above.
        postUpdate()
    }

    var onDismissListener: DismissListener?
        get() = pendingTask
        set(value) { pendingTask = value }

    fun update() = postUpdate()

    fun open() = show()

    /** Takes the window off the screen and tells the dismiss listener; it can be shown again. */
    fun dismiss() {
        remove()
        pendingTask?.onDismiss()
        windowListener?.onDismiss(this)
    }

    fun close() = dismiss()

    fun setClickListener(id: Int, listener: GenericViewBinder<*>) = bindClickById(id, listener)

    fun setOnClickListener(id: Int, listener: GenericViewBinder<*>) = bindClickById(id, listener)

    fun startActivity(intent: Intent) = launchIntent(intent)

    /**
     * Starting an activity from an Application context needs FLAG_ACTIVITY_NEW_TASK; after destroy
     * app is null and nothing starts.
     */
    fun launchIntent(intent: Intent) {
        if (app == null) return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        app?.startActivity(intent)
    }

    /** Makes the window movable with the finger through [l]. */
    fun setDraggable(l: BaseDragListener) = setTouchListener(l)

    /** Hands the touches on [view] (a view of this window) to [listener]. */
    fun setTouchListener(view: View?, listener: OnWindowTouchListener) {
        if (view == null) return
        // A view that takes touches needs the window to receive them.
        clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // The window is passed along so the listener can act on it, for example by dismissing it.
        view.setOnTouchListener { v, event -> listener.onTouch(this, v, event) }
    }

    fun attach(view: View?, listener: OnWindowTouchListener) = setTouchListener(view, listener)

    /**
     * With dismissOutside set, ACTION_OUTSIDE dismisses the window and is consumed; every other
     * event goes to the drag listener.
     */
    private fun withOutsideDismiss(l: BaseDragListener) = View.OnTouchListener { v, event ->
        if (dismissOutside && event.action == android.view.MotionEvent.ACTION_OUTSIDE) {
            dismiss()
            true
        } else l.onTouch(v, event)
    }

    /**
     * Applies layoutParams to the attached container at once; show and setTouchListener call it
     * directly, and postUpdate posts it.
     */
    fun updateLayout() {
        if (!attached) return
        try {
            windowManager.updateViewLayout(container, layoutParams)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Lets the window be posted as a Runnable to take itself off the screen; remove cancels such a
     * pending post.
     */
    override fun run() {
        remove()
    }
}
