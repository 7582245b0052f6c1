/*
 * Runs the full-screen in-call screen for the call held by CallServiceHolder. It reads the launch
 * extras, wires the buttons, the two slide handles and the dialpad, and then redraws itself each
 * time callListener reports a change, going through refreshCallState and updateCallState. As the
 * call moves on, the screen shows the incoming slider, then the in-call controls with a ticking
 * timer, and when the call ends it hangs up, logs its analytics once and finishes the task. The
 * activity's fields hold the shared state: two wake locks, the audio-route sheet, a blurred avatar
 * background, and a floating mini window that onStop shows while a call is live. The companion's
 * resolveCallerInfo looks up block and tag data for the caller and passes it to updateCallerViews,
 * which switches to the main thread before it touches any view.
 */
package com.obvavo.contact.elbelio.function.call.activity

import app.listeners.ClickUtils


import analytics.AnalyticsLogger
import app.dispatch.CallbackDispatcher2 as ClickAdapter
import actions.ClickRunner
import app.dispatch.BlockAndNavActionHandler as ClickTask
import app.dispatch.ActionFunction as TtsDoneCallback
import app.ads.holder.NativeAdHolder
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import android.telecom.Call
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.datastore.preferences.protobuf.j1_2
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import appstate.AvatarSource
import appstate.LockScreenSupport
import appstate.SosState
import avatar.AvatarConfigs
import app.phone.helper.PlaceholderImageLoader
import avatarconfig.AvatarConfig
import avatarconfig.AvatarUrls
import app.base.AppMVVMActivity
import blur.BlurTransformation
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.callhelper.CallActivityClickListener as ActivityButtonHandler
import callactions.CallBlockInfoQuery
import app.call.ui.CallClickAction
import app.call.ui.CallDialPlusListener
import app.call.ui.CallFloatExpandBinder
import app.call.ui.updateCallInfoViews
import callactions.CallerLookupTask
import app.ui.actions.ClickActionHandler
import app.call.ui.IntentClickHandler
import callactions.PhoneTypeLoad
import app.call.ui.StartActivityOnClick
import app.call.ui.CallActivityOffsetRunnable as SwipeLayoutInit
import app.call.ui.SwipeTouchListener
import callactions.TagLabelQuery
import callbacks.ResultAction
import call.model.AudioRoute
import call.model.CallContact
import call.model.SelectionItem
import calls.ActivityClick
import app.callhelper.CallListener
import app.callhelper.CallPair
import app.callhelper.CallServiceHolder
import app.callhelper.CallWrapper
import app.callhelper.IdleCallState
import calls.TtsConfig
import app.callhelper.TtsManager
import calls.TtsRequest
import callui.ActivityBinder
import callui.DialpadClick
import callui.DismissAction
import app.rendatec.CallViewModel
import ui.cardlabel.CallBlockInfo
import ui.cardlabel.CardLabels
import clicks.ViewClicks
import com.obvavo.contact.elbelio.MyApp
import com.google.android.material.imageview.ShapeableImageView
import common.InsetsHelper
import app.logging.KvStore
import app.ui.binding.MainLayoutBinding
import dialpad.BindingHandler
import dialpad.ViewFunctions
import app.ads.dispatch.ViewRunnable
import app.helpers2.CallUtils
import ext.ContextExt
import ext.EditTextExt
import ext.PermissionCallback
import ext.StringExt
import app.helpers2.ViewUtils
import floatdrag.DragBehavior
import app.floating.OnViewClickListener
import app.floating.DismissListener
import app.floating.FloatingWindow
import app.floating.ViewBinder
import handlers.ActivityHandler
import app.helpers.DrawableCache
import app.helpers.ImageLoader
import app.helpers.PermissionHelper
import app.helpers.PhoneFormatter
import helpers.SettingsStore
import input.BindingCallback
import keyguard.KeyguardCompat
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.marknum.model.PhoneCheckResult
import np.NPFog
import callback.CallbackDispatcher as StateObserver
import permissions.PermissionChecks
import permissions.PermissionGrants
import permissions.PermissionGroups
import screen.ScreenSize
import app.ui.actions.UiActionHandler as ActivityAction
import app.ui.actions.ActionDispatcher as ActivityTask
import app.ui.actions.ActionCallback as BindingAction
import app.ui.actions.ListDialogFragment as BottomSheetChooserDialog
import app.call.ui.CallSpeakerAction
import app.ui.actions.ClickDispatcher as ToggleAction
import sheet.ViewFilter
import storage.AssetHost
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.home.ViewBindingFunction
import viewtree.ChildViewSequence

/**
 * ViewBindingFunction(3) is cast to the inflater function the base class takes to build
 * MainLayoutBinding; binding and viewModel used throughout come from that base class.
 */
class CallActivity : AppMVVMActivity<CallViewModel, MainLayoutBinding>(ViewBindingFunction(3) as (android.view.LayoutInflater) -> MainLayoutBinding) {

    /**
     * Main-looper handler shared by timerTick and callListener; every removeCallbacks(timerTick)
     * goes through this one instance, which is what lets a removal stop the running tick chain.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Mirrors the route last seen by updateAudioRoute; toggleSpeaker reads it to pick the opposite
     * route.
     */
    var isSpeakerOn: Boolean = false
    /**
     * Flipped by toggleMute and re-read from AudioManager in updateAudioRoute, so a mute change
     * made elsewhere shows on the next route event.
     */
    var isMuted: Boolean = false
    /**
     * Set only by endCall; once true, timerTick stops rescheduling, call-dependent buttons are
     * disabled and a second endCall goes straight to finishing.
     */
    var isCallEnded: Boolean = false

    /**
     * Contact shown on the screen; resolveCallerInfo returns early while it is null and
     * logCallingShow compares its numberLabel.
     */
    var callerInfo: CallContact? = null
    /**
     * loadAvatar passes this to ImageLoader whenever it is non-empty.
     */
    var phoneNumber: String? = null
    /**
     * initView shows the placeholder avatar only when this is null or empty.
     */
    var callNumber: String? = null

    /**
     * Holds the phone number of CallServiceHolder's current call, set in readIntentExtras and
     * copied into the three name text views in initView.
     */
    @JvmField var callerName: String? = null

    /**
     * Proximity lock for the call; acquireCallWakeLock replaces it with a new lock whenever it is
     * absent or no longer held.
     */
    var screenWakeLock: PowerManager.WakeLock? = null
    /**
     * Full wake lock taken in initView with a 5-second timeout so the screen turns on; onDestroy
     * releases it if still held.
     */
    var fullWakeLock: PowerManager.WakeLock? = null

    /**
     * Whole seconds since the call connected, rewritten on each timerTick.
     */
    var elapsedSeconds: Int = 0

    /**
     * Controls hidden by showCallPanel, each paired with the alpha it had before hiding, so
     * hideCallPanel can restore its own value.
     */
    val actionViews = ArrayList<Pair<View, Float>>()
    @JvmField var swipeStartX = 0f
    /**
     * swipeStartY minus swipeEndY is how far callInfoLayout moves when the dialpad opens;
     * hideCallPanel moves it back by the negative.
     */
    var swipeStartY = 0f
    var swipeEndY = 0f

    /**
     * Null until a ringing state is seen; the analytics helpers treat anything other than true as
     * an outgoing call.
     */
    var isIncomingCall: Boolean? = null
    /**
     * These once-only flags, through callStateLogged, stop each analytics event or lookup from
     * firing twice during one screen.
     */
    var incomingShown = false
    var callingShown = false
    var callingCountLogged = false
    var unknownCallerReported = false
    var dialShown = false
    var dialConnected = false
    var hangupLogged = false
    var swipeGuideShown = false
    var callStateLogged = false

    /**
     * 1 for a plain number, 2 when a tag text exists, 3 when marked, as set by updateCallerViews.
     */
    var numberType = 0
    /**
     * Duration in milliseconds of the dialpad panel slide and the control fade.
     */
    val animDuration = 400L

    /**
     * Last audio-route sheet; kept even when not showing, because its visibility decides between
     * refreshing it and making a new one.
     */
    @JvmField var bottomSheet: BottomSheetChooserDialog? = null

    /**
     * showInCallControls reveals adContainer only when this holder has a current ad.
     */
    var callStatusHelper: NativeAdHolder? = null
    var avatarController: PlaceholderImageLoader? = null

    var callerPhoneInfo: CallBlockInfo? = null
    /**
     * Set by markSosHangup; endCall logs reason "Init" when true and "pass" otherwise.
     */
    var endedByUser: Boolean = false
    /** The caller's place could not be named for this incoming call (marked once per screen). */
    var missingLocationMarked: Boolean = false

    /**
     * nameView is the floating window's text view; it is set when that window binds and cleared
     * when it is dismissed, so status and timer writes skip it while no window exists.
     */
    var nameView: AppCompatTextView? = null
    var statusView: AppCompatTextView? = null
    var timerView: AppCompatTextView? = null
    var durationView: AppCompatTextView? = null

    /**
     * Built once by showFloatWindow and reused on later onStop calls.
     */
    var floatWindow: FloatingWindow<*>? = null
    var intentFlag: Boolean = false
    /**
     * Launch action from the intent: 1 logs push-click events, 2 opens the dialpad at the end of
     * initView, and -1 means none.
     */
    var launchAction = -1

    /** The caller the screen shows, as the reminder sheet takes it. */
    val callDetails: CallContact? get() = callerInfo

    override fun initData() {
        // Created here so showInCallControls can later check it for an ad.
        callStatusHelper = NativeAdHolder(binding.adContainer, this)
    }

    fun isSwipeEnabled(): Boolean = true

    fun shouldShowFloatWindow(): Boolean = false

    /**
     * Reads the three extras newIntent writes, under the same keys; onNewIntent calls it again, so
     * a new launch replaces all three values.
     */
    fun readIntentExtras(intent: Intent) {
        callerPhoneInfo = intent.getParcelableExtra<CallBlockInfo>("3TxWOQ1TaM")
        intentFlag = intent.getBooleanExtra("H2njrOZ0ALPs92Ol9rOK95", false)
        launchAction = intent.getIntExtra("oIReDGhgtt", -1)
        if (launchAction == 1) {
            AnalyticsLogger.logEvent("push_calling_click", "open")
            AnalyticsLogger.logEvent("ica_push_click")
            com.google.gson.internal.c_2.a("xdja", "push_calling_click")
        }
        // Comes from the current call, not the intent, so it stays null when no call is held.
        callerName = CallServiceHolder.currentCall?.let { CallUtils.getPhoneNumber(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The extras (and the caller's number) are read before the views below show them.
        readIntentExtras(intent)
        val binding = binding

        // An SOS dial replaces every normal call panel with the SOS layout and increments the
        // shown counter.
        if (SosState.isSosDial) {
            binding.adContainer.visibility = View.GONE
            binding.callInfoLayout.visibility = View.GONE
            binding.controlsLayout.visibility = View.GONE
            binding.sosLayout.visibility = View.VISIBLE
            AnalyticsLogger.logEvent("sos_dial_show")
            SosState.showCount++
        }
        InsetsHelper.padStatusBar(binding.statusBarSpace)
        InsetsHelper.padStatusBar(binding.dialpadStatusBarSpace)
        InsetsHelper.padNavigationBar(binding.navBarSpace)
        InsetsHelper.padNavigationBar(binding.dialpadNavBarSpace)
        InsetsHelper.padNavigationBar(binding.incomingNavBarSpace)

        // With no call there is nothing to show, so the screen finishes before the listener, audio
        // mode or wake locks are set up.
        if (CallServiceHolder.state() == IdleCallState.INSTANCE) {
            finishCallScreen()
            return
        }

        // Tells local receivers to drop any separate incoming-call UI now that this screen is up.
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(Intent("ACTION_REMOVE_INCOMING_CALL_UI"))
        // Total device memory in GB, computed once and cached
        var memoryGb = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
        // Zero means the value is not cached yet. Total bytes are divided by 2^30, so
        // 8,589,934,592 bytes gives 8.0, which is above 4.0, and the animation view is used; on 4
        // GB or less, null is passed instead.
        if (memoryGb == 0.0) {
            memoryGb = com.anythink.basead.ui.d_2.a(
                com.anythink.basead.ui.e_2.g(
                    "activity",
                    "null cannot be cast to non-null type android.app.ActivityManager"
                ) as ActivityManager
            ).totalMem / 1.073741824E9
            KvStore.putDouble(memoryGb, "KQZ7E27CxFqNlkI4LC9ck8")
        }
        val lottieView =
            if (memoryGb > 4.0) binding.aiLottieView
            else null

        avatarController = PlaceholderImageLoader(binding.avatarImage, lottieView, false, true)

        // Builds both sliders: true for decline and false for accept, and only the accept side may
        // start the one-time guide animation.
        handleSwipe(true)
        handleSwipe(false)

        ViewClicks.setSingleClick(binding.muteButton, ToggleAction(this, 19))
        ViewClicks.setSingleClick(binding.audioRouteButton, CallSpeakerAction(this, 1))
        ViewClicks.setSingleClick(binding.holdButton, ClickTask(this, 13))
        ViewClicks.setSingleClick(binding.messageButton, ClickRunner(this, 19))
        ViewClicks.setSingleClick(binding.endCallButton, ClickActionHandler(this, 17))
        ViewClicks.setSingleClick(binding.dialpadButton, CallClickAction(this, 0))
        ViewClicks.setSingleClick(binding.dialpadHideButton, BindingAction(binding, 21))
        ViewClicks.setSingleClick(binding.incomingMessageButton, ClickAdapter(this, 17))
        ViewClicks.setSingleClick(binding.incomingRemindButton, ActivityAction(this, 18))
        ViewClicks.setSingleClick(binding.incomingBlockButton, ActivityTask(this, 12))

        // Each digit key plays its DTMF tone and appends the digit; keyBlank gets only the shared
        // styling below.
        val dialpad = binding.dialpad
        val key0 = dialpad.key0
        key0.setOnClickListener { playDtmf('0') }
        val key1 = dialpad.key1
        key1.setOnClickListener { playDtmf('1') }
        val key2 = dialpad.key2
        key2.setOnClickListener { playDtmf('2') }
        val key3 = dialpad.key3
        key3.setOnClickListener { playDtmf('3') }
        val key4 = dialpad.key4
        key4.setOnClickListener { playDtmf('4') }
        val key5 = dialpad.key5
        key5.setOnClickListener { playDtmf('5') }
        val key6 = dialpad.key6
        key6.setOnClickListener { playDtmf('6') }
        val key7 = dialpad.key7
        key7.setOnClickListener { playDtmf('7') }
        val key8 = dialpad.key8
        key8.setOnClickListener { playDtmf('8') }
        val key9 = dialpad.key9
        key9.setOnClickListener { playDtmf('9') }
        val keyBlank = dialpad.keyBlank
        val keyStar = dialpad.keyStar
        val keyHash = dialpad.keyHash

        val keys = arrayOf<LinearLayoutCompat>(
            key0, key1, key2, key3, key4, key5, key6,
            key7, key8, key9, keyBlank, keyStar, keyHash
        )
        // All 13 keys get the same background drawable.
        for (key in keys) {
            key.background = resources.getDrawable(NPFog.d(2145796088), theme)
        }
        val normalColor = resources.getColor(NPFog.d(2145923170), theme)
        val pressedColor = resources.getColor(NPFog.d(2145923088), theme)
        // The empty state set matches every state, so the pressed entry must come first or the
        // pressed color would never apply.
        val keyTextColors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_pressed), IntArray(0)),
            intArrayOf(pressedColor, normalColor)
        )
        val keyTexts = arrayOf<AppCompatTextView>(
            dialpad.key0Digit, dialpad.key1Digit, dialpad.key2Digit, dialpad.key2Letters,
            dialpad.key3Digit, dialpad.key3Letters, dialpad.key4Digit, dialpad.key4Letters,
            dialpad.key5Digit, dialpad.key5Letters, dialpad.key6Digit, dialpad.key6Letters,
            dialpad.key7Digit, dialpad.key7Letters, dialpad.key8Digit, dialpad.key8Letters,
            dialpad.key9Digit, dialpad.key0Plus, dialpad.key9Letters, dialpad.keyStarText,
            dialpad.keyHashText
        )
        for (text in keyTexts) {
            text.setTextColor(keyTextColors)
        }

        // A long press on 0 is handed to CallDialPlusListener; a short press plays '0' as set
        // above.
        key0.setOnLongClickListener(CallDialPlusListener(this))
        keyStar.setOnClickListener { playDtmf('*') }
        keyHash.setOnClickListener { playDtmf('#') }

        // Digits come only from the on-screen keys, so the soft keyboard is kept from opening when
        // the input gains focus.
        binding.dialpadInput.setShowSoftInputOnFocus(false)

        ClickUtils.setOnClick(binding.dialpadLayout, DialpadClick(3, this, binding))
        ClickUtils.setOnClick(binding.adContainer, BindingHandler(3, this, binding))
        ClickUtils.setOnClick(binding.callInfoLayout, BindingCallback(3, this, binding))

        callerName?.let {
            binding.callerNameText.text = it
            binding.dialpadNameText.text = it
            binding.incomingNameText.text = it
        }

        binding.avatarCover.visibility = View.VISIBLE
        binding.backgroundCover.visibility = View.VISIBLE

        val avatarConfig = AvatarConfigs.current()
        // The placeholder is shown only without a number; the blurred background loads in every
        // case.
        if (callNumber.isNullOrEmpty()) avatarController?.display(avatarConfig)
        loadCallerAvatar(avatarConfig)

        // 2 is AudioManager.MODE_IN_CALL; endCall sets it back to 0, MODE_NORMAL.
        ContextExt.audioManager(this).setMode(2)
        // setShowWhenLocked and setTurnScreenOn exist from API 27; older versions use window
        // flags, which also keep the screen on.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }
        // Where lock-screen support is reported, the keyguard is asked to dismiss; otherwise the
        // deprecated dismiss flag is used.
        if (LockScreenSupport.isSupported()) {
            KeyguardCompat.requestDismiss(getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager, this)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }

        // Any failure creating or acquiring the lock is printed and ignored, so the screen may
        // simply stay off.
        try {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            val lock = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK,
                "$packageName:full_wake_lock"
            )
            fullWakeLock = lock
            lock.acquire(5000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Registered only after the idle check above; onDestroy removes it.
        CallServiceHolder.listeners.add(callListener)

        val call = CallServiceHolder.currentCall
        val number = CallUtils.getPhoneNumber(call)
        // The caller lookup starts only when the current call has a number and is given the
        // current time with it.
        if (number != null) {
            val callTime = System.currentTimeMillis()
            lifecycle.coroutineScope.launch(block = CallerLookupTask(number, callTime, this, call, null))
        }

        // Clicking the button runs the same toggle path a user tap would.
        if (launchAction == 2) {
            binding.dialpadButton.performClick()
        }
    }

    override fun observeData() {
        // ObserverAdapter forwards each incomingTelInfo value to the StateObserver function, bound
        // to this activity with code 15.
        viewModel.incomingTelInfo.observe(this, ObserverAdapter(StateObserver(this, 15)))
    }

    /** Call lifecycle listener */
    val callListener = object : CallListener {
        override fun onCallsChanged() {
            // A change in the set of calls redraws the screen from CallServiceHolder's state.
            refreshCallState()
        }

        override fun onCallUpdated(call: Call?) {
            // The tick is removed first; if the call is still connected, updateCallState posts a
            // new one, so ticks never run twice.
            mainHandler.removeCallbacks(timerTick)
            val number = CallUtils.getPhoneNumber(call)
            if (number != null) {
                val callTime = System.currentTimeMillis()
                lifecycle.coroutineScope.launch(
                    block = CallerLookupTask(number, callTime, this@CallActivity, call, null)
                )
            }
            refreshCallState()
        }

        override fun onAudioRouteChanged(route: AudioRoute?) {
            // Route changes only redraw the mute and route buttons and the route sheet.
            updateAudioRoute(route)
        }
    }

    /** Updates the UI from the current call state and audio route */
    fun refreshCallState() {
        // Any exception while reading state is printed and dropped, so a failed update leaves the
        // current UI as it is.
        try {
            val state = CallServiceHolder.state()
            // With one call, swap and merge are hidden, and add-call and contacts are enabled only
            // in states 3, 4, 7 or 10 while the call has not ended; with two calls, the primary
            // drives the main views and the secondary the swap and merge buttons.
            if (state is CallWrapper) {
                updateCallState(state.call)
                updateCallButtons(null)
                val callState = CallUtils.getCallState(state.call)
                val allow = !isCallEnded &&
                        (callState == 4 || callState == 7 || callState == 10 || callState == 3)
                setEnabledWithAlpha(binding.addCallButton, allow)
                setEnabledWithAlpha(binding.contactsButton, allow)
            } else if (state is CallPair) {
                updateCallState(state.primaryCall)
                updateCallButtons(state.secondaryCall)
            }
            // The route is refreshed last in both branches.
            updateAudioRoute(AudioRoute.fromRoute(CallServiceHolder.service?.callAudioState?.route))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun toggleMute() {
        // The local flag, the AudioManager mic mute and the call service are all set to the same
        // new value.
        isMuted = !isMuted
        ContextExt.audioManager(this).setMicrophoneMute(isMuted)
        CallServiceHolder.service?.setMuted(isMuted)
        val toastMsg =
            getString(if (isMuted) 2131954163 else NPFog.d(2147299806))
        ContextExt.toast(this, 0, toastMsg)
        binding.muteButton.setImageResource(if (isMuted) 2131233130 else 2131233131)
    }

    fun toggleSpeaker() {
        // With a Bluetooth route available a chooser is forced open; otherwise it flips between
        // CallAudioState route 8 (speaker) and 5 (wired or earpiece), based on isSpeakerOn.
        val routes = CallServiceHolder.audioRoutes()
        if (routes.contains(AudioRoute.BLUETOOTH)) {
            showAudioRouteChooser(routes, true)
        } else {
            val target = if (!isSpeakerOn) 8 else 5
            CallServiceHolder.service?.setAudioRoute(target)
        }
    }

    fun showAudioRouteChooser(routes: Array<AudioRoute>, forceShow: Boolean) {
        val current = AudioRoute.fromRoute(CallServiceHolder.service?.callAudioState?.route)

        // Routes are sorted by RouteComparator, highest id first, and only the item equal to the
        // current route is flagged selected.
        val items = routes.sortedWith(RouteComparator()).map {
            SelectionItem(it.routeId, it.labelRes, it.iconRes, it == current)
        }.toTypedArray()

        val sheet = bottomSheet
        // An open sheet only gets the new list; a new sheet is built only when forceShow is set,
        // so route events alone never open one.
        if (sheet != null && sheet.isVisible) {
            val shown = bottomSheet
            if (shown != null && shown.isAdded) {
                shown.getAdapter()?.submitList(items.toList())
            }
        } else if (forceShow) {
            val listener = CallSpeakerAction(this, 0)
            val args = Bundle().apply {
                putInt("title_string", 2131954224)
                putParcelableArrayList("data", ArrayList(items.toMutableList()))
            }
            val dialog = BottomSheetChooserDialog()
            dialog.arguments = args
            dialog.onItemSelected = listener
            // After state is saved, showing the dialog would throw, so it is skipped; the dialog
            // is still stored, and since it is not visible, the next forced call builds another.
            if (!supportFragmentManager.isStateSaved) {
                dialog.show(supportFragmentManager, "BottomSheetChooserDialog")
            }
            bottomSheet = dialog
        }
    }

    fun updateAudioRoute(route: AudioRoute?) {
        if (route == null) return
        // Mute is re-read from AudioManager rather than trusted from isMuted.
        isMuted = ContextExt.audioManager(this).isMicrophoneMute
        binding.muteButton.setImageResource(if (isMuted) 2131233130 else 2131233131)

        isSpeakerOn = route == AudioRoute.SPEAKER

        val available = CallServiceHolder.audioRoutes()

        val audioButton = binding.audioRouteButton
        // A wired headset gets its own icon; every other route uses its iconRes.
        if (route == AudioRoute.WIRED_HEADSET) audioButton.setImageResource(2131233238)
        else audioButton.setImageResource(route.iconRes)
        // Passing false only refreshes a sheet that is already open.
        showAudioRouteChooser(available, false)

        // On speaker the proximity lock is released so the screen is not blanked near the face;
        // any other route takes it again.
        if (isSpeakerOn) releaseScreenWakeLock() else acquireCallWakeLock()
    }

    fun updateCallButtons(callData: Call?) {
        val hasCallData = callData != null
        // callData is the second call; when present its contact is loaded, and swap and merge
        // replace the single-call group.
        if (hasCallData) {
            ContextExt.loadContact(this, callData, CallClickAction(this, 1))
        }
        val binding = binding
        ViewUtils.setVisible(binding.swapCallButton, hasCallData)
        ViewUtils.setVisible(binding.singleCallGroup, !hasCallData)
        ViewUtils.setVisible(binding.mergeCallButton, hasCallData)
    }

    fun updateCallState(call: Call) {
        val callState = CallUtils.getCallState(call)

        // States 1 and 9 take the proximity lock and show the SOS layout (1 with SOS dial only) or
        // the call controls; 2 shows the incoming slider; 4 is the connected case and starts the
        // timer; 7 ends the call; 8 asks for READ_PHONE_STATE when a contact is known.
        when (callState) {
            1, 9 -> {
                acquireCallWakeLock()
                val binding = binding
                if (callState == 1 && SosState.isSosDial) {
                    binding.adContainer.visibility = View.GONE
                    binding.callInfoLayout.visibility = View.GONE
                    binding.controlsLayout.visibility = View.GONE
                    binding.sosLayout.visibility = View.VISIBLE
                } else {
                    showInCallControls()
                }
                binding.endCallButton.visibility = View.VISIBLE
            }

            2 -> {
                binding.incomingLayout.visibility = View.VISIBLE
                isIncomingCall = true
                SosState.isSosDial = false
            }

            4 -> {
                acquireCallWakeLock()
                showInCallControls()
                // Only outgoing calls count as dial connected, once per screen; the SOS flag is
                // cleared after its own event is logged.
                if (!dialConnected && isIncomingCall != true) {
                    AnalyticsLogger.logEvent("dial_connected_count")
                    if (SosState.isSosDial) {
                        AnalyticsLogger.logEvent("sos_dial_connected")
                        SosState.isSosDial = false
                    }
                    dialConnected = true
                }

                logCallingShow()

                binding.controlsLayout.visibility = View.VISIBLE
                binding.endCallButton.visibility = View.VISIBLE
                timerView?.alpha = 1f
                statusView?.alpha = 1f
                durationView?.setCompoundDrawablesWithIntrinsicBounds(0, 2131233245, 0, 0)

                // Removing before posting restarts the tick now and keeps a single chain.
                mainHandler.removeCallbacks(timerTick)
                mainHandler.post(timerTick)
            }

            7 -> {
                endCall()
            }

            8 -> {
                if (callerInfo != null) {
                    val currentIntent = intent
                    PermissionHelper.requestPermissions(
                        this,
                        PermissionCallback(this, currentIntent, ResultAction(7)),
                        arrayOf("android.permission.READ_PHONE_STATE")
                    )
                }
            }
        }
        // Status text is set only for states 1, 2 and 9; for others the value is 0 and the current
        // text, such as the timer, is left alone.
        val statusRes = when (callState) {
            1 -> 2131954160
            2 -> 2131954166
            9 -> 2131954160
            else -> 0
        }
        val binding = binding
        if (statusRes != 0) {
            binding.statusText.text = getString(statusRes)
            nameView?.text = getString(statusRes)
        }

        // Conference management shows only while the call's capability bit mask includes
        // CAPABILITY_MANAGE_CONFERENCE and the call has not ended.
        val canManageConference = !isCallEnded &&
                (call.details.callCapabilities and Call.Details.CAPABILITY_MANAGE_CONFERENCE) != 0
        ViewUtils.setVisible(binding.manageConferenceButton, canManageConference)
        val isActive = !isCallEnded && callState == 4
        setEnabledWithAlpha(binding.recordButton, isActive)
        setEnabledWithAlpha(binding.noteButton, isActive)

        // PhoneTypeLoad runs once per screen on the IO dispatcher.
        if (!callStateLogged) {
            lifecycle.coroutineScope.launch(Dispatchers.IO, block = PhoneTypeLoad(2, null))
            callStateLogged = true
        }
    }

    fun showInCallControls() {
        val binding = binding
        // Hides the SOS and incoming layouts and shows the info and controls; the ad container
        // becomes visible only when an ad is loaded.
        binding.sosLayout.visibility = View.GONE
        binding.incomingLayout.visibility = View.GONE
        binding.callInfoLayout.visibility = View.VISIBLE
        binding.controlsLayout.visibility = View.VISIBLE
        val adHolder = callStatusHelper
        if (adHolder != null && adHolder.currentAd != null) {
            binding.adContainer.visibility = View.VISIBLE
        }
    }

    fun acceptCall() {
        // The slide hint goes at once; the incoming layout fades over 250 ms and is set GONE only
        // when the fade ends.
        CallServiceHolder.answer()

        binding.rejectHint.visibility = View.GONE
        binding.incomingLayout.animate()
            .alpha(0f)
            .setDuration(250L)
            .withEndAction { binding.incomingLayout.visibility = View.GONE }
            .start()
    }

    fun markSosHangup() {
        endedByUser = true
        if (SosState.isSosDial) {
            AnalyticsLogger.logEvent("sos_dial_userhangup")
            SosState.isSosDial = false
        }
    }

    /**
     * Hangs up and releases the proximity lock on every call, then either finishes at once
     * (already ended) or does the one-time end work: audio mode reset, optional spoken notice,
     * analytics and a posted finish.
     */
    @SuppressLint("SetTextI18n")
    fun endCall() {
        CallServiceHolder.hangup()
        releaseScreenWakeLock()
        bottomSheet?.dismissAllowingStateLoss()
        if (isCallEnded) {
            finishCallScreen()
            return
        }

        try {
            // Resets to MODE_NORMAL; any failure is ignored.
            ContextExt.audioManager(this).mode = 0
        } catch (_: Exception) {
        }
        isCallEnded = true

        // With the spoken-announcement setting on, the end notice is spoken with no completion
        // callback.
        if (SettingsStore.get().answer) {
            TtsConfig.text = getString(NPFog.d(2147299953))
            TtsConfig.pending = false
            TtsManager.speak(TtsRequest(false, false, null))
        }

        // Hang-up analytics fire only if the call never connected, and only once; incoming calls
        // use their own event without a reason.
        if (!dialConnected) {
            val reason = if (endedByUser) "Init" else "pass"
            if (!hangupLogged) {
                if (isIncomingCall == true) {
                    AnalyticsLogger.logEvent("incoming_hangup_click")
                } else {
                    AnalyticsLogger.logEvent("dial_hangup_count", reason)
                }
                hangupLogged = true
            }
        }

        // Logged whenever the in-call view was shown, with the same user or remote reason.
        if (callingShown) {
            AnalyticsLogger.logEvent("calling_hangup_count", if (endedByUser) "Init" else "pass")
        }
        // Finishing is posted through runOnUiThread rather than done inline.
        runOnUiThread(FinishCallRunnable(this))
    }

    fun finishCallScreen() {
        // endCall can reach this more than once, so an activity already finishing is left alone.
        if (isFinishing) {
            return
        }
        try {
            // Also removes the task from recents; any Throwable is printed, not rethrown.
            finishAndRemoveTask()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun acquireCallWakeLock() {
        val lock = screenWakeLock
        // A new lock is made only when none is held, so repeated state updates do not stack locks.
        if (lock == null || !lock.isHeld) {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            val newLock = pm.newWakeLock(
                PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                "$packageName:call:wake_lock"
            )
            screenWakeLock = newLock
            // Timeout is 3,600,000 ms, one hour, in case nothing releases it.
            newLock.acquire(3600000L)
        }
    }

    fun releaseScreenWakeLock() {
        val lock = screenWakeLock
        if (lock != null && lock.isHeld) {
            lock.release()
        }
    }

    /**
     * Sets up one slider and returns binding. The Ref holders are shared: SwipeLayoutInit fills
     * rangeStart and rangeEnd once the track is laid out, and SwipeTouchListener reads them
     * together with the touch-down Y, swiped flag and guide animator.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun handleSwipe(isDecline: Boolean): MainLayoutBinding {
        val binding = binding
        val rangeStart = Ref.FloatRef()
        val rangeEnd = Ref.FloatRef()
        val touchDownY = Ref.FloatRef()
        val handle = if (isDecline) binding.declineHandle else binding.acceptHandle
        val track = if (isDecline) binding.declineTrack else binding.acceptTrack
        val hint = if (isDecline) binding.declineHint else binding.acceptHint
        val guideAnimator = Ref.ObjectRef<ObjectAnimator?>()

        if (!isDecline) {
            // The guide flag is written false right after starting, so the bounce runs only the
            // first time on the install; repeatCount -1 is INFINITE and repeatMode 2 is REVERSE,
            // so it bounces until the touch listener reaches the stored animator.
            if (KvStore.getBoolean("call_accept_swipe_guide", true)) {
                val pxOffset = resources.getDimensionPixelSize(2131166911).toFloat()
                val animator = ObjectAnimator.ofFloat(handle, "translationY", 0f, -pxOffset)
                animator.duration = 500L
                animator.interpolator = DecelerateInterpolator()
                animator.repeatCount = -1
                animator.repeatMode = 2
                guideAnimator.element = animator
                animator.start()
                KvStore.putBoolean("call_accept_swipe_guide", false)
            }
        }

        // Posted so the track and handle are measured before the range is computed.
        track.post(SwipeLayoutInit(rangeStart, track, this, handle, rangeEnd))
        val swiped = Ref.BooleanRef()
        handle.setOnTouchListener(
            SwipeTouchListener(
                guideAnimator, touchDownY, handle, track, hint,
                swiped, rangeEnd, rangeStart, this, isDecline
            )
        )
        return binding
    }

    /**
     * super is not called, so back never leaves the call screen; it only closes the dialpad when
     * open.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        if (binding.dialpadLayout.visibility == View.VISIBLE) {
            hideCallPanel()
        }
    }

    @SuppressLint("Wakelock")
    override fun onDestroy() {
        super.onDestroy()

        // Unregisters, stops the tick and releases both locks so nothing outlives the screen.
        CallServiceHolder.listeners.remove(callListener)
        mainHandler.removeCallbacks(timerTick)
        releaseScreenWakeLock()
        fullWakeLock?.let {
            if (it.isHeld) {
                it.release()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // New extras replace the old ones and the screen redraws, but launch action 2 does not
        // reopen the dialpad here.
        readIntentExtras(intent)
        refreshCallState()
    }

    override fun onResume() {
        super.onResume()
        refreshCallState()
        // Only small windows tagged call_float_window are dismissed; expanded windows carry
        // another tag and stay. The loop runs while holding the companion lock.
        synchronized(FloatingWindow.Companion) {
            for (floating in FloatingWindow.windows) {
                if (floating == null || "call_float_window" != floating.tag) {
                    continue
                }
                floating.dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen during a live call brings up the floating window.
        if (!isCallEnded && !isFinishing && CallServiceHolder.state() != IdleCallState.INSTANCE) {
            showFloatWindow()
        }
    }

    fun showFloatWindow() {
        val dragBehavior = DragBehavior()
        dragBehavior.snapToEdge = false
        // shouldshow is always logged; show is logged only with the overlay permission, while the
        // actual showing depends on the SIM check below.
        AnalyticsLogger.logEvent("calling_float_shouldshow")
        if (PermissionChecks.hasAll(this, "android.permission.SYSTEM_ALERT_WINDOW")) {
            AnalyticsLogger.logEvent("calling_float_show")
        }
        // The window is built only once, so bindView and the listeners keep pointing at this
        // activity.
        if (floatWindow == null) {
            val floating = FloatingWindow<Any?>(MyApp.instance)
            val params = floating.layoutParams
            // Binding points nameView at the window's text and copies the current status text into
            // it.
            floating.setContentView(2131559869, object : ViewBinder {
                override fun bindView(window: FloatingWindow<*>, view: View) {
                    val avatarView = view.findViewById<ShapeableImageView>(NPFog.d(2145662465))
                    val textView = view.findViewById<AppCompatTextView>(NPFog.d(2145659495))
                    nameView = textView
                    loadAvatar(this@CallActivity, avatarView)
                    nameView?.text = binding.statusText.text.toString()
                }
            })
            // Gravity, y at half the screen height and x at 3 dp are set in turn, each followed by
            // update and a layout post at the current uptime, keyed by the window.
            params.gravity = 8388693
            floating.update()
            val handler = FloatingWindow.handler
            handler.postAtTime({ floating.updateLayout() }, floating, SystemClock.uptimeMillis())
            params.y = ScreenSize.height() / 2
            floating.update()
            handler.postAtTime({ floating.updateLayout() }, floating, SystemClock.uptimeMillis())
            params.x = ViewClicks.dpToPx(this, 3)
            floating.update()
            handler.postAtTime({ floating.updateLayout() }, floating, SystemClock.uptimeMillis())
            floating.setDraggable(dragBehavior)
            // A click dismisses the small window and opens an expanded one whose buttons each get
            // a handler bound to this activity; with no current call, all call_float_window
            // windows are dismissed first.
            floating.setOnClickListener(2131364758, object : OnViewClickListener<View> {
                override fun onClick(window: FloatingWindow<*>, view: View) {
                    AnalyticsLogger.logEvent("calling_float_click")
                    if (CallServiceHolder.currentCall == null) {
                        FloatingWindow.dismissByTag("call_float_window")
                    }
                    window.dismiss()
                    val activity = this@CallActivity
                    val intent = newIntent(activity)
                    val expanded = FloatingWindow<Any?>(MyApp.instance)
                    expanded.layoutParams.windowAnimations = 2132018832
                    expanded.update()
                    expanded.setContentView(2131559870, CallFloatExpandBinder(activity))
                    expanded.setTouchListener(expanded.decorView, ActivityBinder(activity))
                    expanded.setOnClickListener(2131366473, ActivityHandler(activity, 5))
                    expanded.setOnClickListener(2131366478, ActivityButtonHandler(activity))
                    expanded.setOnClickListener(2131366474, IntentClickHandler(activity, intent))
                    expanded.setOnClickListener(2131366475, ActivityClick(activity))
                    expanded.setOnClickListener(2131365417, StartActivityOnClick(intent))
                    expanded.onDismissListener = DismissAction(activity, 4)
                    expanded.tag = "call_float_window_expand"
                    expanded.show()
                }
            })
            // Clearing nameView stops timer and status writes into a window that is gone.
            floating.onDismissListener = object : DismissListener {
                override fun onDismiss() {
                    nameView = null
                }
            }
            floatWindow = floating
        }
        // The tag is set on every call so onResume can find and dismiss this window.
        floatWindow?.tag = "call_float_window"
        val telephony = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Shown only while a SIM is present.
        if (telephony.simState != TelephonyManager.SIM_STATE_ABSENT) {
            floatWindow?.show()
        }
    }

    fun toggleCallPanel() {
        if (binding.dialpadLayout.visibility == View.VISIBLE) {
            hideCallPanel()
        } else {
            showCallPanel()
        }
    }

    /** The dialpad button's name for [toggleCallPanel]. */
    fun toggleCallPad() = toggleCallPanel()

    /**
     * Dialpad button path: opens the panel when hidden, closes it when visible.
     */
    fun showCallPanel() {
        val panel = binding.dialpadLayout
        // Posted so the panel's height is known: it starts one height below and slides up to 0.
        panel.post { panel.visibility = View.VISIBLE; panel.translationY = panel.height.toFloat(); panel.animate().setListener(null).translationY(0f).setDuration(animDuration).start() }
        // Example: swipeStartY 600 and swipeEndY 200 move the info layout 400 px down;
        // hideCallPanel then moves it by -400.
        val delta = swipeStartY - swipeEndY
        binding.adContainer.animate()
            .alpha(0.0f)
            .setDuration(animDuration)
            .start()
        binding.callInfoLayout.animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationYBy(delta)
            .setDuration(animDuration)
            .start()
        val views = actionViews
        views.clear()
        // Controls are captured fresh on each open with their current alpha, and are disabled so
        // taps during the fade do nothing.
        ChildViewSequence(binding.controlsLayout)
            .filter(ViewFilter(9))
            .forEach { views.add(Pair(it, it.alpha)) }
        for ((v, _) in views) {
            v.isEnabled = false
            // Both calls use the view's one animator, so scale X, scale Y and alpha run together
            // and end INVISIBLE.
            v.animate()
                .scaleX(0.0f)
                .alpha(0.0f)
                .withEndAction { v.visibility = View.INVISIBLE }
                .setDuration(animDuration)
            v.animate()
                .scaleY(0.0f)
                .alpha(0.0f)
                .withEndAction { v.visibility = View.INVISIBLE }
                .setDuration(animDuration)
        }
    }

    fun hideCallPanel() {
        val panel = binding.dialpadLayout
        // Slides down by its own height; HideOnAnimationEnd sets it INVISIBLE when done.
        panel.post { panel.animate().translationY(panel.height.toFloat()).setDuration(animDuration).setListener(HideOnAnimationEnd(panel)).start() }
        val delta = swipeEndY - swipeStartY
        binding.adContainer.animate()
            .alpha(1.0f)
            .setDuration(animDuration)
            .start()
        binding.callInfoLayout.animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .translationYBy(delta)
            .setDuration(animDuration)
            .start()
        // Each captured control is re-enabled, made visible at the start and springs back over 250
        // ms to its recorded alpha.
        for ((v, alpha) in actionViews) {
            v.isEnabled = true
            v.animate()
                .withStartAction { v.visibility = View.VISIBLE }
                .setInterpolator(OvershootInterpolator())
                .scaleX(1.0f)
                .alpha(alpha)
                .setDuration(250L)
            v.animate()
                .withStartAction { v.visibility = View.VISIBLE }
                .setInterpolator(OvershootInterpolator())
                .scaleY(1.0f)
                .alpha(alpha)
                .setDuration(250L)
        }
    }

    fun playDtmf(digit: Char) {
        // With no current call no tone plays, but the digit is still appended.
        CallServiceHolder.currentCall?.playDtmfTone(digit)
        // ViewRunnable(3) runs 150 ms after each key press.
        Handler(Looper.getMainLooper()).postDelayed(ViewRunnable(3), 150L)
        EditTextExt.appendChar(binding.dialpadInput, digit)
    }

    fun disableControls() {
        val binding = binding
        // Takes the control children plus the end button, filtered by ViewFunctions(8); the cast
        // needs that filter to pass only ImageViews.
        sequenceOf(ChildViewSequence(binding.controlsLayout), sequenceOf<View>(binding.endCallButton))
            .flatten()
            .filter(ViewFunctions(8))
            .forEach { setEnabledWithAlpha(it as ImageView, false) }
    }

    fun logCallingShow() {
        // Runs once per screen; direction is "come" for incoming and "outgo" otherwise.
        if (!callingShown) {
            callingShown = true
            val dir = if (isIncomingCall == true) "come" else "outgo"
            AnalyticsLogger.logEvent("calling_show", dir)
            // When the number label equals that string, the type is "unknown" if both contacts
            // permissions are granted and "nocontact" otherwise; any other label is "contact".
            val type = if (callerInfo?.numberLabel == getString(NPFog.d(2147300447))) {
                val granted = PermissionGrants.isGranted(
                    this,
                    PermissionGroups.flatten(
                        arrayOf("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS")
                    )
                )
                if (granted) "unknown" else "nocontact"
            } else "contact"
            AnalyticsLogger.logEvent("calling_show2", type)
        }
    }

    fun loadCallerAvatar(config: AvatarConfig) {
        // Clears any earlier request into the same target so a late result cannot overwrite the
        // new one.
        val requestManager = Glide.with(this)
        val target = avatarTarget
        requestManager.clear(target)
        val bitmapRequest = Glide.with(this).asBitmap()
        val blur = BlurTransformation()
        blur.context = applicationContext
        // Blur radius 25 on an image sampled down by 2.
        blur.radius = 25.0f
        blur.sampling = 2
        val request = bitmapRequest.transform(blur)
        var model: Any? = config.path
        // Type 3 loads path as-is; other types use the default avatar, a cached URL built by
        // AvatarUrls, or baseUrl/path, in that order of checks.
        if (config.type != 3) {
            model = if (config.preferFallback) {
                AvatarSource.get().defaultAvatar
            } else if (config.isCached) {
                AvatarSource.toModel(AvatarUrls.build(config, true), true)
            } else {
                "${AssetHost.baseUrl()}/${config.path}"
            }
        }
        val loadRequest = request.load(model)
        loadRequest.into(target)
    }

    suspend fun updateCallerViews(name: String?, number: String?, isOutgoing: Boolean) {
        val binding = binding
        // A null or empty name falls back to the number.
        val displayName = if (!name.isNullOrEmpty()) name else number
        val statusText = callerPhoneInfo?.let { CardLabels.getStatusText(it, this) } ?: ""
        val phoneInfo = callerPhoneInfo
        // Marked gives 3, a non-empty tag text 2, and anything else, including no info, 1.
        numberType = if (phoneInfo != null) {
            if (CardLabels.isMarked(phoneInfo)) {
                3
            } else {
                val tagText = CardLabels.getTagText(this, phoneInfo)
                if (tagText != null && tagText.length > 0) 2 else 1
            }
        } else {
            1
        }
        // Views are written on the main dispatcher, since callers may run elsewhere.
        withContext(
            Dispatchers.Main
        ) { updateCallInfoViews(binding, this@CallActivity, name, displayName ?: "", statusText, number ?: "", isOutgoing) }
    }

    /** [updateCallerViews] under the name its decompiled continuation resumes. */
    suspend fun updateCallInfo(name: String?, number: String?, isOutgoing: Boolean) = updateCallerViews(name, number, isOutgoing)

    /** Updates the call timer every second while the call is active */
    val timerTick = object : Runnable {
        override fun run() {
            val call = CallServiceHolder.currentCall
            // Stays 0 when there is no call or no connect time; for example 65,400 ms after
            // connect gives 65.
            var secondsSinceConnect = 0
            if (call != null) {
                val connectTimeMillis = call.details.connectTimeMillis
                if (connectTimeMillis != 0L) {
                    secondsSinceConnect = ((System.currentTimeMillis() - connectTimeMillis) / 1000).toInt()
                }
            }
            elapsedSeconds = secondsSinceConnect
            // After the call ends the tick neither writes nor reschedules, which ends the chain.
            if (!isCallEnded) {
                binding.statusText.text = j1_2.e(elapsedSeconds)
                nameView?.text = j1_2.e(elapsedSeconds)
                mainHandler.postDelayed(this, 1000L)
            }
        }
    }

    /** Receives the blurred caller avatar used as background */
    val avatarTarget = object : CustomTarget<Bitmap>(300, 300) {
        // The 300×300 blurred bitmap fills backgroundImage only.
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            binding.backgroundImage.setImageBitmap(resource)
        }

        // Nothing is cleared, so the last background stays in place.
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // On failure, fixed images replace the avatar and background, and both covers are
            // hidden.
            binding.avatarImage.setImageResource(2131232698)
            binding.backgroundImage.setImageResource(2131232699)
            ViewUtils.hide(binding.avatarCover)
            ViewUtils.hide(binding.backgroundCover)
        }
    }

    companion object {
        /** Read by the click and window handlers only to load this class first. */
        const val initMarker = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
        /** Read by the binding and dialog handlers only to load this class first. */
        const val stableFlags = 0
        const val requestCode = 0

        /** The suspend form of [resolveCallerInfo] the decompiled continuation resumes. */
        @JvmStatic
        suspend fun updateOtherPersonsInfo(host: CallActivity, call: Call?) = resolveCallerInfo(host, call)

        @JvmStatic
        fun setEnabledWithAlpha(imageView: ImageView, enabled: Boolean) {
            imageView.isEnabled = enabled
            imageView.alpha = if (enabled) 1.0f else 0.25f
        }

        /**
         * Logs the answer click; with the spoken-announcement setting on, the text is spoken and
         * TtsDoneCallback(host, 12) is passed as completion instead of answering here; otherwise
         * acceptCall runs at once.
         */
        @JvmStatic
        fun handleIncomingAnswer(host: CallActivity) {
            AnalyticsLogger.logEvent("incoming_answer_click")
            if (SettingsStore.get().answer) {
                val text = host.getString(NPFog.d(2147299967))
                val callback = TtsDoneCallback(host, 12)
                TtsConfig.text = text
                TtsConfig.pending = false
                TtsManager.speak(TtsRequest(false, false, callback))
            } else {
                host.acceptCall()
            }
        }

        @SuppressLint("MissingPermission")
        @JvmStatic
        fun checkCallAccounts(host: CallActivity) {
            try {
                val accounts = ContextExt.telecomManager(host).callCapablePhoneAccounts
                if (accounts.size > 1) {
                    accounts.forEachIndexed { _, handle ->
                        // The result of this comparison is not used
                        handle == CallServiceHolder.currentCall?.details?.accountHandle
                    }
                }
            } catch (_: Exception) {
            }
        }

        /**
         * Logs dial_show once per screen, only for calls not known to be incoming.
         */
        @JvmStatic
        fun logDialShow(host: CallActivity, source: String?) {
            if (!host.dialShown && host.isIncomingCall != true) {
                AnalyticsLogger.logEvent("dial_show", source)
                host.dialShown = true
            }
        }

        /**
         * Logs incoming_show once per screen, only after ringing was seen.
         */
        @JvmStatic
        fun logIncomingShow(host: CallActivity, source: String?) {
            if (!host.incomingShown && host.isIncomingCall == true) {
                host.incomingShown = true
                AnalyticsLogger.logEvent("incoming_show", source)
            }
        }

        /** Loads the avatar from the stored address, the caller's initials or a placeholder */
        @JvmStatic
        fun loadAvatar(host: CallActivity, view: ShapeableImageView?) {
            if (view == null) return
            val avatarUrl = host.phoneNumber
            // A non-empty phoneNumber goes to ImageLoader; otherwise the name's letter drawable,
            // and with no name a cached placeholder.
            if (!avatarUrl.isNullOrEmpty()) {
                ImageLoader.loadImage(MyApp.instance, host.phoneNumber, view)
            } else {
                val name = host.callerInfo?.name
                if (!name.isNullOrEmpty()) {
                    view.setImageDrawable(host.callerInfo?.name?.let { StringExt.letterDrawable(it, true) })
                } else {
                    view.setImageDrawable(DrawableCache.getCachedDrawable(host, 2131233056))
                }
            }
        }

        /** Looks up the caller's block info once, then refreshes the caller views */
        @JvmStatic
        suspend fun resolveCallerInfo(host: CallActivity, call: Call?) {
            // Does nothing at all until callerInfo is set.
            val contact = host.callerInfo ?: return
            KvStore.putString("MockPhoneNumber", "")
            val number = contact.number
            val normalized = StringExt.normalizeNumber(number)
            // isOutgoing is whatever CallUtils.isCallOngoing reports, and false with no call.
            val isOutgoing = call != null && CallUtils.isCallOngoing(call)
            val name = contact.name

            // The lookup runs only while no block info exists; info passed in the intent skips it,
            // but the views still refresh.
            if (host.callerPhoneInfo == null) {
                val label = contact.numberLabel
                host.callerPhoneInfo = withContext(Dispatchers.IO, CallBlockInfoQuery(normalized, null))
                val secondaryLabel = Ref.ObjectRef<String?>()
                val phoneInfo = host.callerPhoneInfo
                val primaryLabel = phoneInfo?.let { CardLabels.getPrimaryLabel(it, host) }
                // Without info or a primary label, an unknown-labelled number is reported once to
                // the view model with mode 3 or 1; otherwise the tag label is queried and the
                // identification is marked successful.
                if (phoneInfo == null || primaryLabel.isNullOrEmpty()) {
                    if (!host.unknownCallerReported && label == host.getString(NPFog.d(2147300447))) {
                        host.viewModel.loadIncomingTelInfo(if (isOutgoing) 3 else 1, normalized, isOutgoing)
                        host.unknownCallerReported = true
                    }
                } else {
                    secondaryLabel.element = host.callerPhoneInfo?.let { CardLabels.getSecondaryLabel(it, host) }
                    if (!secondaryLabel.element.isNullOrEmpty()) {
                        // The number is parsed into national number and country code and wrapped
                        // with -1 for TagLabelQuery, which fills secondaryLabel.
                        val parsed = PhoneFormatter.parse(host, number)
                        val checkResult = PhoneCheckResult(parsed.nationalNumber.toString(), parsed.countryCode, -1)
                        withContext(Dispatchers.IO, TagLabelQuery(checkResult, secondaryLabel, null))
                    }

                    // calling_idbylocal_count is logged once per screen.
                    if (!host.callingCountLogged) {
                        AnalyticsLogger.logEvent("calling_idbylocal_count", if (isOutgoing) "outgo" else "come")
                        host.callingCountLogged = true
                    }
                    host.viewModel.markCallIdSuccess(normalized, isOutgoing)
                }
            }
            host.updateCallerViews(name, number, isOutgoing)
        }

        fun newIntent(
            context: Context,
            action: Int = -1,
            contact: CallBlockInfo? = null,
            flag: Boolean = false
        ): Intent {
            // Writes the same keys readIntentExtras reads; the defaults (-1, null, false) match
            // its fallbacks.
            val intent = Intent(context, CallActivity::class.java)
            intent.putExtra("oIReDGhgtt", action)
            intent.putExtra("3TxWOQ1TaM", contact)
            intent.putExtra("H2njrOZ0ALPs92Ol9rOK95", flag)
            intent.flags = 474087424
            return intent
        }
    }

    /** Sorts audio routes by descending route id */
    class RouteComparator : Comparator<AudioRoute> {
        /**
         * Arguments are reversed, so ids 1, 8, 2 sort as 8, 2, 1.
         */
        override fun compare(
            a: AudioRoute,
            b: AudioRoute,
        ): Int = compareValues(b.routeId, a.routeId)
    }

    class FinishCallRunnable(private val host: CallActivity) : Runnable {
        override fun run() {
            host.finishCallScreen()
        }
    }

    class HideOnAnimationEnd(private val layout: ConstraintLayout) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // INVISIBLE keeps the panel's layout space, so showCallPanel can measure its height.
            layout.visibility = View.INVISIBLE
        }
    }

    class ObserverAdapter(
        private val function: (Any?) -> Any?
    ) : Observer<Any?>, FunctionAdapter {
        /**
         * Each LiveData value is handed straight to the wrapped function.
         */
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

        /**
         * Two adapters are equal when they wrap the same function, which lets observer lookups
         * match them.
         */
        override fun equals(other: Any?): Boolean =
            if (other is Observer<*> && other is FunctionAdapter) function == other.functionDelegate else false

        override fun hashCode(): Int = function.hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }

    /**
     * Runs when the answer/decline slider reaches its end: [isDecline] hangs up (as the user's own
     * hang-up), otherwise the call is answered.
     */
    class SwipeHangupCoroutine(
        private val isDecline: Boolean,
        private val activity: CallActivity,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            // Decline marks a user hang-up before endCall, so the logged reason is "Init"; accept
            // goes through the announcement check.
            if (isDecline) {
                activity.markSosHangup()
                activity.endCall()
            } else {
                handleIncomingAnswer(activity)
            }
        }
    }

    /** Fills the caller views once the caller's block information has arrived. */
    class CallerInfoLoader(
        private val owner: CallActivity,
        private val name: String?,
        private val number: String?,
        private val isOutgoing: Boolean,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            // Delegates to updateCallerViews with the captured values.
            owner.updateCallerViews(name, number, isOutgoing)
        }
    }
}
