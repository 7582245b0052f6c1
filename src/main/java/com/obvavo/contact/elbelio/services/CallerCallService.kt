package com.obvavo.contact.elbelio.services


import app.helpers2.runChecked
import analytics.AnalyticsLogger
import app.ads.dispatch.ViewRunnable
import android.app.Activity
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import call.model.encryptData
import call.model.AudioRoute
import call.model.CallContact
import app.consent.PendingCallState
import app.notification.CallBlocker
import app.floating.FloatingWindow
import app.binding.ActionDispatcher
import app.binding.DispatchThunk
import app.callback.CallerActionFunction as CallRemovedAction
import app.api.ApiHolder
import app.net.ApiException
import app.calllog.model.RecentCall as CallItem
import app.calllog.model.RecentCallMapper as CallItemMapper
import app.analytics.LocaleManager
import app.logging.KvStore
import java.util.Objects
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.incomingcall.AnswerClickHandler
import app.incomingcall.CallClickHandler
import app.incomingcall.CallStateHandler
import app.incomingcall.PermissionClickHandler
import app.incomingcall.buildAnnouncement
import app.incomingcall.loadCallerInfo
import np.NPFog
import app.helpers.ImageLoader
import com.blankj.utilcode.util.GsonUtils
import app.helpers2.BlockListChecker
import app.helpers2.CallUtils
import app.helpers2.IncomingCallWindow
import app.base.BaseActivity
import app.elbelio.callrecord.CallRecordHelper
import app.model.CallRecord
import ui.cardlabel.CallBlockInfo
import ui.cardlabel.buildStatusText
import ui.cardlabel.getDateLabel
import ui.cardlabel.getLabelForCode
import ui.cardlabel.hasCode
import app.callhelper.CallStateListener
import app.callhelper.CallServiceHolder
import app.callhelper.DesktopWindowHelper
import app.callhelper.IdleCallState
import app.callhelper.SpamAlertNotifier
import app.callhelper.TtsManager
import app.listeners.ClickUtils

/**
 * Telecom in-call service: it records each call in CallServiceHolder, shows either a floating
 * overlay or CallActivity for an added call, and clears notifications and windows when calls end.
 */
class CallerCallService : InCallService() {
    /**
     * Once true, later caller-info updates only store the announcement text instead of announcing
     * again; this file never sets it back to false.
     */
    var alertAnnounced: Boolean = false

    /**
     * Time of the last CallRemovedAction run. Removals within 1000 ms of it skip that action.
     */
    var lastRemovedAt: Long = 0L

    var windowManager: WindowManager? = null

    var overlayView: View? = null

    var isLandscape: Boolean = false

    val callBlockerLazy: Lazy<Any?> = lazy { CallBlocker(this) }

    internal val callStateCallback = CallStateCallback()

    internal val removeUiReceiver = RemoveUiReceiver()

    /**
     * Wrapping the base context with LocaleManager applies to every resource and string this
     * service loads.
     */
    public override fun attachBaseContext(context: Context) {
        super.attachBaseContext(LocaleManager.wrap(context))
    }

    val callBlocker: CallBlocker
        get() = callBlockerLazy.value as CallBlocker

    /**
     * With animated set, this only starts the slide-out and leaves overlayView set. The immediate
     * path removes the view only when it has a window token and is attached. Exceptions are
     * printed and swallowed.
     */
    fun hideOverlay(animated: Boolean) {
        try {
            val view = overlayView
            if (view != null) {
                if (animated) {
                    // Slide the overlay out above the top edge before removing it
                    view.animate().translationY(-view.resources.getDimension(if (isLandscape) 2131166866 else 2131166945))
                        .setDuration(300L).withEndAction { hideOverlay(false) }.start()
                } else if (view.windowToken != null) {
                    val current = overlayView
                    // removeViewImmediate throws for a view that is not attached, so a second call
                    // or a call before addView must not reach it.
                    if (current != null && current.isAttachedToWindow) {
                        windowManager?.removeViewImmediate(overlayView)
                        overlayView = null
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        // The holder is updated before observers run, so they already see the new call in
        // CallServiceHolder.
        CallServiceHolder.currentCall = call
        CallServiceHolder.calls.add(call)
        for (observer in CallServiceHolder.observers) {
            observer.onCallAdded(call)
        }
        call.registerCallback(CallStateListener())
        CallServiceHolder.service = this
        call.registerCallback(callStateCallback)
        val keyguardManager = getSystemService("keyguard") as KeyguardManager
        val isDeviceLocked = keyguardManager.isDeviceLocked
        val isKeyguardLocked = keyguardManager.isKeyguardLocked
        val isOutgoing = CallUtils.isCallOngoing(call)
        BlockListChecker.getPowerManager(this).isInteractive
        AnalyticsLogger.logEvent("call_count", if (isOutgoing) "outgo" else "come")
        // Caller entries from earlier calls must not carry over to this one.
        callMap.clear()
        // The floating overlay is only used for incoming calls on an unlocked, interactive screen
        if (KvStore.getInt("O8ZePw5fw5gm1o7c", 11) != 11 && !isDeviceLocked && !isKeyguardLocked && !isOutgoing
            && BlockListChecker.getPowerManager(this).isInteractive
        ) {
            callBlocker.updateNotification(true)
            // Without overlay permission, the full-screen CallActivity is used instead of the
            // floating window.
            if (!Settings.canDrawOverlays(this)) {
                startActivity(CallActivity.newIntent(this))
            } else {
                windowManager = getSystemService("window") as WindowManager
                val inflater = getSystemService("layout_inflater") as LayoutInflater
                val view: View?
                if (resources.configuration.orientation == 2) {
                    isLandscape = true
                    view = inflater.inflate(2131559531, null)
                } else {
                    isLandscape = false
                    view = inflater.inflate(2131559533, null)
                }
                overlayView = view
                if (view != null) {
                    val ivAvatar = view.findViewById<AppCompatImageView>(NPFog.d(2145661766))!!
                    val tvName = view.findViewById<AppCompatTextView>(NPFog.d(2145661764))!!
                    val tvNumber = view.findViewById<AppCompatTextView>(NPFog.d(2145661787))!!
                    val ivHangUp = view.findViewById<ImageFilterView>(NPFog.d(2145661810))!!
                    val ivAction = view.findViewById<ImageFilterView>(NPFog.d(2145661814))!!
                    val clContent = view.findViewById<ConstraintLayout>(NPFog.d(2145661887))!!
                    val ivSpamBadge = view.findViewById<ImageFilterView>(NPFog.d(2145662447))!!
                    val ivBlockInfo = view.findViewById<ImageFilterView>(NPFog.d(2145661774))!!
                    // Shared between the click handlers of the overlay
                    val stateRef = Ref.ObjectRef<CallBlockInfo?>()
                    loadCallerInfo(
                        this,
                        call,
                        CallStateHandler(call, this, stateRef, view, tvNumber, ivAvatar, ivSpamBadge, clContent, tvName)
                    )
                    ClickUtils.setOnClick(ivHangUp, CallClickHandler(view, this, stateRef))
                    ClickUtils.setOnClick(ivAction, ActionDispatcher(2))
                    ClickUtils.setOnClick(ivBlockInfo, PermissionClickHandler(view, this, stateRef))
                    ClickUtils.setOnClick(view, AnswerClickHandler(this, view, stateRef))
                    val width: Int = if (isLandscape) {
                        view.resources.getDimension(2131167162).toInt()
                    } else {
                        // For example, a 1080 px wide screen and a 48 px margin dimension give a
                        // 1032 px overlay.
                        Resources.getSystem().displayMetrics.widthPixels - view.resources.getDimension(2131167024).toInt()
                    }

                    val params = WindowManager.LayoutParams(
                        width,
                        -2,
                        if (Build.VERSION.SDK_INT >= 26) 2038 else 2002,
                        524968,
                        -3
                    )
                    params.gravity = 49
                    // Pushes the overlay down from the top by a dimension so it does not sit flush
                    // with the edge.
                    params.y = view.resources.getDimension(2131166888).toInt()
                    windowManager?.addView(overlayView, params)

                    // The overlay starts above the top edge by the same distance hideOverlay
                    // slides it, then eases down to 0. This runs after addView so the animation
                    // plays on an attached view.
                    view.translationY = -view.resources.getDimension(if (isLandscape) 2131166866 else 2131166945)
                    view.animate().setInterpolator(AccelerateDecelerateInterpolator()).translationY(0.0f)
                        .setDuration(300L).withEndAction(ViewRunnable(view, 10)).start()
                }
            }
        } else {
            // Used for locked, non-interactive or outgoing calls, or when the stored setting
            // equals 11. If the activity cannot be started, the notification is refreshed with
            // false instead.
            try {
                callBlocker.updateNotification(true)
                startActivity(CallActivity.newIntent(this))
            } catch (e: Exception) {
                e.printStackTrace()
                e.printStackTrace()
                callBlocker.updateNotification(false)
            }
        }
    }

    public override fun onCallAudioStateChanged(audioState: CallAudioState?) {
        super.onCallAudioStateChanged(audioState)
        if (audioState != null) {
            // Routes that AudioRouteCompanionHolder cannot map come back as null and are not
            // forwarded to observers.
            val route = AudioRoute.fromRoute(audioState.route)
            if (route != null) {
                for (observer in CallServiceHolder.observers) {
                    observer.onAudioRouteChanged(route)
                }
            }
        }
    }

    public override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        CallUtils.getPhoneNumber(call)
        // The number is read before the call is unregistered and removed. The coroutine and
        // CallRemovedAction below both use it.
        val phoneNumber: String? = CallUtils.getPhoneNumber(call)
        call.unregisterCallback(callStateCallback)
        // Captured before the call leaves the holder, so the check still refers to the removed
        // call.
        val wasCurrentCall = call == CallServiceHolder.currentCall
        CallServiceHolder.calls.remove(call)
        CallServiceHolder.refreshState()
        val floatWindows = FloatingWindow.Companion
        synchronized(floatWindows) {}
        val windows = synchronized(floatWindows) { FloatingWindow.windows }
        val topWindow = windows.firstOrNull() as FloatingWindow<*>?
        floatWindows.removeByTag("call_float_window")
        floatWindows.removeByTag("call_float_window_expand")
        DesktopWindowHelper.hideWindow()
        // Only when the holder is idle is the service reference dropped and notification 42
        // cancelled. Otherwise the notification is refreshed, and CallActivity reopens if the
        // removed call was the current one.
        if (CallServiceHolder.getState() == IdleCallState.INSTANCE) {
            CallServiceHolder.service = null
            callBlocker.notificationManager.cancel(42)
        } else {
            callBlocker.updateNotification(false)
            if (wasCurrentCall) {
                startActivity(CallActivity.newIntent(this))
            }
        }

        // Stops any spam announcement so it is not spoken after its call has ended.
        if (SpamAlertNotifier.alerted) {
            SpamAlertNotifier.lastNumber = ""
            TtsManager.stop()
        }

        MyApp.instance.appScope.launch {
            // When nothing is pending or retries has reached 10, both values are reset and no call
            // detail is opened.
            if (!PendingCallState.pending || PendingCallState.retries >= 10) {
                PendingCallState.pending = false
                PendingCallState.retries = 0
                return@launch
            }
            delay(1000L)
            if (phoneNumber != null) {
                val activity = com.blankj.utilcode.util.ActivityUtils.getActivityList().lastOrNull() as Activity?
                Objects.toString(activity)
                // Call detail opens only when the top activity is a BaseActivity; any other
                // activity is ignored.
                val baseActivity: BaseActivity? = if (activity is BaseActivity) activity else null
                if (baseActivity != null) {
                    BaseActivity.openCallDetail(baseActivity, phoneNumber, true)
                }
            }
        }
        val now: Long = System.currentTimeMillis()
        // Debounce: removals at 5000 ms and 5600 ms run the action once, because the second is
        // under 1000 ms later. With lastRemovedAt at 0, the first removal always runs.
        if (now - lastRemovedAt >= 1000L) {
            lastRemovedAt = now
            BlockListChecker.runChecked(this, CallRemovedAction(1, phoneNumber, this))
        }
    }

    public override fun onCreate() {
        super.onCreate()
        val broadcastManager = LocalBroadcastManager.getInstance(this)
        val filter = IntentFilter("ACTION_REMOVE_INCOMING_CALL_UI")
        // Registered here and unregistered in onDestroy; the two must stay paired.
        broadcastManager.registerReceiver(removeUiReceiver, filter)
    }

    public override fun onDestroy() {
        super.onDestroy()
        callBlocker.notificationManager.cancel(42)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(removeUiReceiver)
        // The immediate path is used so the view is removed now rather than after a 300 ms slide.
        this.hideOverlay(false)
        IncomingCallWindow.dismissOverlay(this, false)
    }

    companion object {
        @JvmField
        val callMap: LinkedHashMap<Any, Any> = LinkedHashMap()

        /** The numbers identified during the current call (the same map, cleared when a call is added). */
        @JvmStatic
        val identifiedNumbers: LinkedHashMap<Any, Any> get() = callMap
        @JvmStatic
        val numberStates: LinkedHashMap<Any, Any> get() = callMap
        @JvmStatic
        val pendingCalls: LinkedHashMap<Any, Any> get() = callMap
        /** The after-call screens read the caller-ID results of the call from the same map. */
        @JvmStatic
        val callIdResults: LinkedHashMap<Any, Any> get() = callMap
        @JvmStatic
        val lookupResults: LinkedHashMap<Any, Any> get() = callMap
        @JvmStatic
        val callerCache: LinkedHashMap<Any, Any> get() = callMap
        @JvmStatic
        val callerIdCache: LinkedHashMap<Any, Any> get() = callMap

        @JvmStatic
        fun showCallerInfo(
            service: CallerCallService,
            contact: CallContact,
            callBlockInfo: CallBlockInfo?,
            tvNumber: AppCompatTextView,
            call: Call?,
            ivAvatar: AppCompatImageView,
            ivSpamBadge: ImageFilterView?,
            clContent: ConstraintLayout?,
            tvName: AppCompatTextView,
            fallbackText: String
        ) {
            val isSpam: Boolean = callBlockInfo != null && (callBlockInfo.isSpam || callBlockInfo.isLabelSpam)
            tvNumber.text = contact.number
            // Conference calls never show a contact photo.
            val photoUri: String? = if (!CallUtils.isConference(call)) contact.photoUri else null

            if (isSpam) {
                ivAvatar.setImageResource(2131233276)
                // In landscape, spam only swaps the avatar. The badge, background and text colours
                // change only in portrait.
                if (!service.isLandscape) {
                    if (ivSpamBadge != null) {
                        ivSpamBadge.visibility = View.VISIBLE
                    }
                    if (clContent != null) {
                        clContent.setBackgroundResource(2131100887)
                    }
                    val resources = ivAvatar.resources
                    val color: Int = NPFog.d(2145923168)
                    tvName.setTextColor(resources.getColor(color, null))
                    tvNumber.setTextColor(ivAvatar.resources.getColor(color, null))
                }
            } else if (!photoUri.isNullOrEmpty()) {
                ImageLoader.loadImage(service, photoUri, ivAvatar)
            } else {
                ivAvatar.setImageResource(2131233297)
            }

            var text: String = fallbackText
            if (text.length <= 0) {
                text = service.getString(NPFog.d(2147300447))
            }

            if (callBlockInfo != null) {
                // An explicit label wins. If it is null, getLabel is tried, then getDefaultLabel,
                // and blank results are ignored.
                var label: String? = callBlockInfo.label
                if (label == null) {
                    var candidate: String? = getDateLabel(callBlockInfo, service, false)
                    if (candidate.isNullOrBlank()) {
                        candidate = buildStatusText(callBlockInfo, context = service)
                        if (!candidate.isNullOrBlank()) {
                            label = candidate
                        }
                    } else {
                        label = candidate
                    }
                }

                if (label == null && callBlockInfo.hasCode()) {
                    // hasCode() is true only with a non-null code, so the !! holds.
                    val category: Int = callBlockInfo.i18nCode!!
                    label = getLabelForCode(service, category, false)
                }

                if (label != null) {
                    text = label
                }
            }

            val name: String? = contact.name
            tvName.text = name ?: text
            // 1 when the contact has a name, 2 when only the number or a label is shown.
            val announceType: Int = if (name != null) 1 else 2

            val announcement: String = buildAnnouncement(service, contact.number, name, callBlockInfo)
            if (!service.alertAnnounced) {
                SpamAlertNotifier.alertOnce(announceType, announcement)
                service.alertAnnounced = true
            } else {
                SpamAlertNotifier.lastNumber = announcement
                TtsManager.lastText = announcement
            }
        }

        @JvmStatic
        suspend fun submitIncomingCall(item: CallItem) {
            val params = HashMap<String, Any>()
            params["list"] = listOf(item).map { CallItemMapper.toMap(it) }
            val body = GsonUtils.getGson().toJsonTree(params).asJsonObject
            val submit = ApiHolder.contactApi::submitIncomingCalls
            val request = encryptData(body)
            val result: Result<Any> = try {
                val response = submit(request)
                try {
                    val data = response.data
                    if (response.code == 0 && data != null) {
                        Result.success(data)
                    } else {
                        Result.failure(ApiException(response.message, null))
                    }
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (result.isSuccess) {
                KvStore.putBoolean("RecentAnalyze", true)
            }
        }

        @JvmStatic
        suspend fun saveCallRecord(phoneNumber: String?) {
            val record = CallRecord(System.currentTimeMillis(), 2)
            CallRecordHelper.insertRecord(record, phoneNumber ?: "", false)
        }

        @JvmStatic
        suspend fun clearAndDeleteCallRecord(phoneNumber: String?) {
            CallRecordHelper.insertRecord(null, phoneNumber ?: "", false)
            CallRecordHelper.saveRecord(phoneNumber ?: "")
        }

        @JvmStatic
        suspend fun clearCallRecord(phoneNumber: String?) {
            CallRecordHelper.insertRecord(null, phoneNumber ?: "", false)
        }
    }

    /** Uploads the last call of a number not in contacts (submitIncomingCall). */
    class UnknownCallerJob(private val call: CallItem, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = submitIncomingCall(call)
    }

    /** Records an ended (outgoing or answered) call of the number (saveCallRecord). */
    class CallEndedJob(private val number: String?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = saveCallRecord(number)
    }

    /** A rejected call of the number (clearAndDeleteCallRecord). */
    class RejectedCallJob(private val number: String?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = clearAndDeleteCallRecord(number)
    }

    /** A missed call of the number (clearCallRecord). */
    class MissedCallJob(private val number: String?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = clearCallRecord(number)
    }

    /**
     * Any state other than 7 or 10 refreshes the notification. Those two states cancel
     * notification 42 and slide the overlay out.
     */
    internal inner class CallStateCallback : Call.Callback() {
        override fun onStateChanged(call: Call, state: Int) {
            super.onStateChanged(call, state)
            // 7 and 10 are the disconnected and disconnecting call states
            if (state != 7 && state != 10) {
                callBlocker.updateNotification(false)
            } else {
                callBlocker.notificationManager.cancel(42)
                hideOverlay(true)
            }
        }
    }

    /**
     * Lets other components dismiss the overlay through a local broadcast, using the animated
     * slide-out.
     */
    internal inner class RemoveUiReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "ACTION_REMOVE_INCOMING_CALL_UI") {
                hideOverlay(true)
            }
        }
    }
}
