/*
 * A process-wide singleton shows a floating overlay bubble with an icon and a badge, and keeps
 * them in step with call-record counts, data expiry and the app's dialer and permission state.
 * showDesktopWindow builds the window once and stores it in a static field. When its content view
 * is bound, the icon and badge fields are filled, and refreshBadge(true) and goAside run.
 * refreshBadge asks refreshState on the app scope whether anything changed, then redraws and
 * stores the permission status that refreshState compares against next time. goAside and
 * resetPosition share the timer job, the animator and the canOpenMenu flag: after 10 seconds idle,
 * the bubble dims and shifts sideways, and the next tap only restores it.
 */
package app.callhelper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import activitytracker.ActivityTracker
import analytics.AnalyticsLogger
import com.blankj.utilcode.util.ScreenUtils
import app.floating.FloatingWindow
import app.floating.LayoutLongClickListener
import app.floating.OnViewClickListener
import app.floating.ViewBinder
import app.floating.config.FloatingConfig
import app.helpers2.BlockListChecker
import app.listeners.ClickUtils
import app.logging.KvStore
import app.permission.ContextPermissionChecker
import app.elbelio.callrecord.CallRecordHelper
import app.time.HourUtil
import app.tips.TipClickHandler
import blockhelper.BlockHelperManager
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import np.NPFog

object DesktopWindowHelper {

    /**
     * The window is built once by showDesktopWindow and reused afterwards. hideWindow closes it
     * but keeps the object, so a later show opens the same instance.
     */
    @SuppressLint("StaticFieldLeak")
    @JvmField var window: FloatingWindow<*>? = null

    /**
     * The binder in showDesktopWindow assigns icon and badge on bind. Until then they are null,
     * and refreshBadge's safe calls skip the drawing.
     */
    @JvmField var icon: AppCompatImageView? = null
    @JvmField var badge: AppCompatTextView? = null

    /**
     * These hold the last counts of record types 1, 2 and 3. They exist only so refreshState can
     * tell whether a count moved since the previous call.
     */
    private var lastValueA: Int = 0
    private var lastValueB: Int = 0
    private var lastValueC: Int = 0
    /**
     * badgeCount and displayMode mirror the pair from loadRecordSummary. When there is no summary,
     * they fall back to 0 and 1.
     */
    @JvmField var badgeCount: Int = 0

    /**
     * refreshBadge writes this value from the badge and permission state. With a count of 0 it
     * becomes 5, 1 or 2; otherwise it becomes 3, 1 or 2.
     */
    private var layoutMode = 4
    /**
     * The slide-aside animation sets this false when it ends, so the next tap only calls
     * resetPosition instead of opening the menu. resetPosition sets it back to true.
     */
    var canOpenMenu = true

    /**
     * Each goAside cancels this job and replaces it, so only the most recent 10-second timer can
     * move the bubble.
     */
    private var job: Job? = null
    private var animator: ObjectAnimator? = null
    /**
     * This flag is true from the start of a slide until it ends, and it stops a second slide from
     * starting on top.
     */
    private var animating = false

    /**
     * When this is false, a timer that fires does nothing and the bubble stays in place.
     */
    var canAside = true
    /**
     * When savedX is set, resetPosition uses it instead of params.x and passes startSide false.
     * This lets a saved x of 0 shift the bubble the other way.
     */
    var savedX: Int? = null
    var savedY: Int? = null
    @JvmField var displayMode: Int = 1

    /**
     * The method returns true when any input to the badge differs from the last check. It updates
     * the cached counts as it goes, so a second call with nothing new returns false. The two
     * permission statuses are compared against stored values rather than against fields.
     */
    suspend fun refreshState(context: Context): Boolean {
        var changed = false

        val recorded = CallRecordHelper.loadRecordSummary()
        if (recorded != null) {
            val (count, ver) = recorded
            if (count != badgeCount || ver != displayMode) {
                badgeCount = count
                displayMode = ver
                changed = true
            }
        } else if (badgeCount != 0) {
            badgeCount = 0
            displayMode = 1
            changed = true
        }

        val valueA = CallRecordHelper.countRecordsOfType(1)
        if (valueA != lastValueA) {
            lastValueA = valueA
            changed = true
        }

        val valueB = CallRecordHelper.countRecordsOfType(2)
        if (valueB != lastValueB) {
            lastValueB = valueB
            changed = true
        }

        val valueC = CallRecordHelper.countRecordsOfType(3)
        if (valueC != lastValueC) {
            lastValueC = valueC
            changed = true
        }

        // Data expiry matters only while badgeCount is 0, because the badge shows "New" for expiry
        // only in that case.
        val status = if (BlockHelperManager.isDataExpired()) 2 else 1
        if (status != KvStore.getInt("push_last_block_db_permissionStatus", 0) && badgeCount == 0) {
            changed = true
        }

        val isDefaultDialer = BlockListChecker.isDefaultDialer(context)
        val hasPermission = ContextPermissionChecker.hasPermissions(context,
            android.Manifest.permission.READ_CALL_LOG,
            android.Manifest.permission.WRITE_CALL_LOG) &&
                ContextPermissionChecker.hasPermissions(context,
                    android.Manifest.permission.READ_PHONE_STATE) &&
                BlockListChecker.isSpamRoleHeld(context)

        // A default dialer gives 1 whatever the permissions. Otherwise, holding the call-log,
        // phone-state and spam-role grants together gives 2, and anything less gives 3.
        val newStatus = if (isDefaultDialer) 1 else if (hasPermission) 2 else 3

        // refreshBadge stores this status after redrawing, so an unchanged status will not force
        // another redraw.
        if (newStatus != KvStore.getInt("desktop_window_last_permissionStatus", 0)) {
            changed = true
        }

        return changed
    }

    /**
     * The method returns the bubble to full opacity with no sideways shift, re-enables the menu
     * and restarts the idle timer.
     */
    fun resetPosition(window: FloatingWindow<*>) {
        window.rootView?.translationX = 0f
        window.rootView?.alpha = 1f

        canOpenMenu = true

        val x = savedX
        // With savedX null, params.x is used and startSide is true, which gives a +37dp shift.
        // With savedX 0, startSide is false, which gives −37dp.
        val lastX = x ?: window.params.x

        goAside(window, lastX, x == null)
    }

    /**
     * The timer runs on the app scope and waits 10 seconds before doing anything. A new call
     * within that time cancels the old timer, so frequent taps keep the bubble fully shown.
     */
    fun goAside(window: FloatingWindow<*>, x: Int, startSide: Boolean) {
        this.job?.cancel(null)

        this.job = MyApp.instance.appScope.launch {

            delay(10000)

            if (canAside) {
                if (!animating) {
                    val root = window.rootView
                    if (root != null) {
                        root.alpha = 0.3f

                        // Only x == 0 with startSide false selects the negative direction. For
                        // example, x 0 with startSide true still shifts by +37dp.
                        val isStart = (x == 0 && !startSide)

                        val translation = ClickUtils.dpToPx(MyApp.instance, if (isStart) -37 else 37).toFloat()

                        root.translationX = translation

                        // Any earlier animation is cancelled first, so two animators never drive
                        // translationX at once.
                        animator?.cancel()

                        animator = ObjectAnimator.ofFloat(root, "translationX", 0f, translation).apply {
                            duration = 300
                            addListener(object : AnimatorListenerAdapter() {
                                // The end listener clears the busy flag and blocks the menu, so
                                // the first tap on a shifted bubble restores it rather than
                                // opening the tip window.
                                override fun onAnimationEnd(animation: Animator) {
                                    animating = false
                                    canOpenMenu = false
                                }
                            })
                            start()
                        }

                        animating = true
                    }
                }
            }
        }
    }

    /**
     * The method closes only a window that is shown, and it leaves the field set for reuse.
     */
    fun hideWindow() {
        val window = window
        if (window != null) {
            if (window.isShown) {
                window.close()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshBadge(forceRefresh: Boolean) {
        val floatSwitch = KvStore.getString("desktop_float_switch", "0")

        if (floatSwitch != "0") {
            // Mode "1" only shows the window on devices with more than 4 GB of memory
            if (floatSwitch == "1") {

                // The memory size in GiB is measured once, when the stored value is 0.0, and then
                // saved. For example, a totalMem of 8589934592 bytes gives 8.0 GiB, which passes.
                var savedLv = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")

                if (savedLv == 0.0) {
                    val activityManager = MyApp.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val memoryInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memoryInfo)

                    savedLv = memoryInfo.totalMem.toDouble() / (1024 * 1024 * 1024)
                    KvStore.putDouble(savedLv, "KQZ7E27CxFqNlkI4LC9ck8")
                }
                // Exactly 4.0 fails the check, because it must be strictly greater than 4.
                if (!(savedLv > 4.0)) {
                    return
                }
            }

            val context = MyApp.instance

            MyApp.instance.appScope.launch {

                if (refreshState(context) || forceRefresh) {
                    val isDefaultDialer = BlockListChecker.isDefaultDialer(context)
                    val hasPermission = ContextPermissionChecker.hasPermissions(context,
                        android.Manifest.permission.READ_CALL_LOG,
                        android.Manifest.permission.WRITE_CALL_LOG) &&
                            ContextPermissionChecker.hasPermissions(context,
                                android.Manifest.permission.READ_PHONE_STATE) &&
                            BlockListChecker.isSpamRoleHeld(context)

                    val status = if (isDefaultDialer) 1 else if (hasPermission) 2 else 3
                    // The status is saved here because refreshState compares the next status
                    // against this key.
                    KvStore.putInt(status, "desktop_window_last_permissionStatus")

                    icon?.setBackgroundResource(
                        if (isDefaultDialer) R.drawable.ic_badge_success_svg
                        else if (hasPermission) R.drawable.ic_badge_warn_svg
                        else R.drawable.floating_icon
                    )

                    val badgeView = badge
                    if (badgeView != null) {

                        // With no count, the badge reads "New" only while the block data is
                        // expired and is hidden otherwise. Any nonzero count is shown as its
                        // number.
                        if (badgeCount == 0) {

                            if (BlockHelperManager.isDataExpired()) {
                                badgeView.visibility = View.VISIBLE
                                badgeView.text = "New"
                            } else {
                                badgeView.visibility = View.GONE
                            }

                            layoutMode = if (isDefaultDialer) 5 else if (hasPermission) 1 else 2
                        } else {
                            badgeView.visibility = View.VISIBLE
                            badgeView.text = badgeCount.toString()

                            layoutMode = if (isDefaultDialer) 3 else if (hasPermission) 1 else 2
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun showDesktopWindow(enable: Boolean) {
        val floatSwitch = KvStore.getString("desktop_float_switch", "0")

        if (floatSwitch != "0") {
            // Mode "1" only shows the window on devices with more than 4 GB of memory
            if (floatSwitch == "1") {

                var savedLv = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")

                if (savedLv == 0.0) {
                    val activityManager = MyApp.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    val memoryInfo = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(memoryInfo)

                    savedLv = memoryInfo.totalMem.toDouble() / (1024 * 1024 * 1024)
                    KvStore.putDouble(savedLv, "KQZ7E27CxFqNlkI4LC9ck8")
                }
                if (!(savedLv > 4.0)) {
                    return
                }
            }

            val context = MyApp.instance

            if (enable) {

                BlockListChecker.showToast(context, 0, context.getString(NPFog.d(2147300617)))
            }

            // An analytics event records a device that holds the dialer or spam role but has no
            // overlay permission.
            if (BlockListChecker.isDefaultDialer(context) ||
                BlockListChecker.isSpamRoleHeld(context)) {

                if (!ContextPermissionChecker.hasPermissions(context, android.Manifest.permission.SYSTEM_ALERT_WINDOW)) {

                    AnalyticsLogger.logEvent("default_without_float_count")
                }
            }

            val hasPermission = ContextPermissionChecker.hasPermissions(MyApp.instance,
                android.Manifest.permission.SYSTEM_ALERT_WINDOW)

            // The value defaults to -1, so an unset key counts as enabled; only a stored 0 keeps
            // the window from being built or shown.
            val permission = KvStore.getInt("DesktopWindowEnable", -1)

            if (hasPermission) {

                if (permission != 0) {

                    if (window == null) {

                        val config = FloatingConfig().apply {

                            dismissOnTouchOutside = false

                            callback = ActivityCallback2()

                            listener = DesktopWindowListener()
                        }

                        val desktopWindow2 = FloatingWindow<FloatingWindow<*>>(MyApp.instance)

                        desktopWindow2.setContentView(R.layout.layout_desktop_window, object : ViewBinder {
                            override fun bindView(floating: FloatingWindow<*>, view: View) {
                                icon = view.findViewById<View>(NPFog.d(2145662497)) as AppCompatImageView
                                badge = view.findViewById<View>(NPFog.d(2145659308)) as AppCompatTextView
                                refreshBadge(true)
                                goAside(floating, floating.params.x, true)
                            }
                        })

                        // With BOTTOM|END gravity, params.y is measured from the bottom edge. For
                        // example, a 2400px screen with 100dp equal to 300px gives y = 900.
                        desktopWindow2.params.gravity = Gravity.BOTTOM or Gravity.END

                        desktopWindow2.postUpdate()

                        // Each posted runnable is tokened with the window and timed for now, so
                        // the layout is applied on the handler right after the params change.
                        FloatingWindow.handler.postAtTime(
                            Runnable { desktopWindow2.updateLayout() },
                            desktopWindow2,
                            SystemClock.uptimeMillis()
                        )

                        val maxScreenHeight = ScreenUtils.getScreenHeight()
                        val desktopWindowHeight = ClickUtils.dpToPx(MyApp.instance, 100)

                        desktopWindow2.params.y = (maxScreenHeight / 2) - desktopWindowHeight

                        desktopWindow2.postUpdate()

                        FloatingWindow.handler.postAtTime(
                            Runnable { desktopWindow2.updateLayout() },
                            desktopWindow2,
                            SystemClock.uptimeMillis()
                        )

                        desktopWindow2.setConfig(config)

                        desktopWindow2.setClickListener(R.id.desktopWindow,
                            object : OnViewClickListener<ConstraintLayout> {
                                override fun onClick(floating: FloatingWindow<*>, view: ConstraintLayout) {

                                    // A tap on a dimmed and shifted bubble skips the menu. Either
                                    // way, resetPosition then restores the bubble.
                                    if (canOpenMenu) {
                                        AnalyticsLogger.logEvent("desktop_float_click")

                                        val newWindow = FloatingWindow<FloatingWindow<*>>(MyApp.instance)
                                        newWindow.params.windowAnimations = R.style.FloatWindowAnimation

                                        newWindow.postUpdate()

                                        newWindow.setContentView(R.layout.layout_tip, TipViewBinder())

                                        newWindow.attach(newWindow.rootView, TipOutsideTouchListener())

                                        newWindow.setClickListener(R.id.tip_text, TipClickHandler())
                                        newWindow.setClickListener(R.id.layout_lookup, LookupClickHandler())
                                        newWindow.setClickListener(R.id.layout_spam, ThemeClickHandler())
                                        newWindow.setClickListener(R.id.layout_record, DialClickHandler())

                                        newWindow.setClickListener(R.id.btn_close, HomeClickHandler())

                                        newWindow.windowListener = HourUtil()
                                        newWindow.open()

                                        // The bubble is closed while the tip window is open, and
                                        // showDesktopWindow can reopen it later.
                                        hideWindow()
                                    }

                                    resetPosition(floating)
                                }
                            })

                        val touchContext = desktopWindow2.rootView?.findViewById<View>(R.id.desktopWindow)
                        if (touchContext != null) {
                            desktopWindow2.clearFlags(16)
                            touchContext.isClickable = true
                            touchContext.setOnLongClickListener(LayoutLongClickListener())
                        }
                        window = desktopWindow2
                    }

                    val desktopWindow = window
                    if (desktopWindow != null) {
                        desktopWindow.tag = "DesktopWindow"

                        // The position is reset on every call, which restarts the idle timer even
                        // when the window already existed.
                        resetPosition(desktopWindow)
                    }

                    Objects.toString(CallServiceHolder.current)

                    if (window != null) {

                        // The window is opened only if it is not already shown, the tracker's
                        // firstLaunch is true and no call service is current. The opening is
                        // dispatched on the main thread.
                        if (!window!!.isShown &&

                            ActivityTracker.firstLaunch &&

                            CallServiceHolder.current == null) {

                            AnalyticsLogger.logEvent("desktop_float_show")

                            MyApp.instance.appScope.launch(Dispatchers.Main) {
                                window?.open()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This runs the same path as showDesktopWindow without the toast.
     */
    fun refreshWindow() {
        showDesktopWindow(false)
    }

    /** This helper, as the Java callers reach it. */
    @JvmField
    val instance: DesktopWindowHelper = this

    /** [goAside] under the name the drag listener calls. */
    fun asideTo(window: FloatingWindow<*>, x: Int, startSide: Boolean) = goAside(window, x, startSide)

    /** Static forms for the Java callers, which pass [instance]. */
    @JvmStatic
    fun hideWindow(helper: DesktopWindowHelper) = helper.hideWindow()

    /**
     * This calls refreshWindow, so it also runs showDesktopWindow(false).
     */
    @JvmStatic
    fun refreshWindow(helper: DesktopWindowHelper) = helper.refreshWindow()
}
