/*
 * Turns each phone-state change, given as a state string and a possibly null number, into overlay,
 * flashlight and after-call actions. On ringing it either runs a debounced check when the app is
 * the default dialer, or builds a caller-ID window through WindowManager and then fills the caller
 * name in a coroutine. Offhook and idle both stop spam speech and the flashlight preview. Idle
 * also logs permission status, may post a reminder, removes the overlay and opens the after-call
 * screen. FlashlightController's callState, lastFlashTime and lastFlashCheckTime carry timing
 * across calls: ringing stamps lastFlashTime, offhook zeroes it, and idle reads it and then resets
 * both.
 */
package app.callhelper


import analytics.AnalyticsLogger
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.function.call.activity.CallEndAlphaActivity
import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity
import com.obvavo.contact.elbelio.services.CallerCallService
import com.airbnb.lottie.LottieAnimationView

import activitytracker.ActivityTracker
import app.analytics.LocaleManager
import app.binding.ContactPermissionHandler
import app.helpers.AppFeatureUtils
import app.helpers.PhoneFormatter
import app.helpers2.BlockListChecker
import blockhelper.BlockHelperManager
import app.helpers2.ClickHandler
import app.helpers2.IncomingCallWindow
import app.helpers2.formatPhoneNumber
import app.helpers2.setVisible
import sync.CallLogSyncHelper
import app.logging.KvStore
import app.notification.BlockReason
import app.notification.CallerReminderNotifier
import app.tracking.AbTestHelper
import flashlight.PreviewManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.helpers.PermissionHelper
import app.permission.ContextPermissionChecker
import kotlin.math.round as rint

/**
 * 전화 상태(ringing, offhook, idle) 변경을 처리하는 콜백
 */
class CallStateReceiver : (String?, String?) -> Unit {

    /**
     * The state is matched against TelephonyManager's EXTRA_STATE strings, so any other value,
     * including null, matches no branch and nothing happens.
     */
    override fun invoke(state: String?, incomingNumber: String?) {

        // If applyLocale returns null, the plain application instance is used, so the code below
        // always has a non-null context.
        val applied = LocaleManager.applyLocale(MyApp.instance)

        val context = applied ?: MyApp.instance

        when {


            // The ringing branch always ends by stamping lastFlashTime, even when neither the
            // dialer path nor the overlay path runs.
            state == TelephonyManager.EXTRA_STATE_RINGING -> {

                FlashlightController.callState = TelephonyManager.CALL_STATE_RINGING

                // 차단 상태이면 오버레이 대신 별도 처리
                if (BlockListChecker.isDefaultDialer(context)) {
                    // As default dialer the overlay is skipped entirely, and the debounced check
                    // gets the number even when it is null.
                    MyApp.instance.appScope.launch {
                        FlashlightController.debounceCheck(incomingNumber)
                    }
                } else if (incomingNumber != null && Settings.canDrawOverlays(context)) {

                    // Caller ID 오버레이 생성
                    AnalyticsLogger.logEvent("call_count", "come")
                    // An overlay left from an earlier ring is removed before a new one is built.
                    if (IncomingCallWindow.overlayView != null) IncomingCallWindow.dismissOverlay(context, false)
                    // Calls queued for CallerCallService from an earlier ring are dropped so they
                    // are not mixed with this one.
                    CallerCallService.pendingCalls.clear()

                    val inflater =
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    // The view is inflated with no parent, so its size and placement come only
                    // from the WindowManager params built below.
                    IncomingCallWindow.overlayView =
                        inflater.inflate(R.layout.item_call_custom_view, null)

                    IncomingCallWindow.overlayView?.run {

                        // Each lookup is asserted non-null, so the layout must contain every one
                        // of these ids or this branch throws before the window is added.
                        val icon = findViewById<AppCompatImageView>(R.id.call_number_icon)!!
                        val tvName = findViewById<AppCompatTextView>(R.id.tvCallerInfo)!!
                        val tvNumber = findViewById<AppCompatTextView>(R.id.tvCallerNumber)!!
                        val tvAddress = findViewById<AppCompatTextView>(R.id.tvAreaCode)!!
                        val tvTime = findViewById<AppCompatTextView>(R.id.tvDateTime)!!
                        val ivClose = findViewById<AppCompatImageView>(R.id.ivClose)!!
                        val lottie = findViewById<LottieAnimationView>(R.id.lottie_loading_view)!!
                        val cardView = findViewById<FrameLayout>(R.id.card_view)!!

                        // 발신자 정보 표시 설정
                        cardView.setVisible(AppFeatureUtils.isCallerIdEnabled())

                        // 번호 표시
                        tvNumber.text = formatPhoneNumber(incomingNumber)

                        // 날짜/시간 설정
                        tvTime.text = com.blankj.utilcode.util.AppUtils.getAppName()

                        // 발신자 위치/지역 정보
                        val address = PhoneFormatter.join(PhoneFormatter.parse(this.context, incomingNumber), ",")
                        // An empty result from PhoneFormatter hides the area row instead of
                        // showing a blank line.
                        tvAddress.setVisible(address.isNotEmpty())
                        tvAddress.text = address


                        // 닫기 버튼
                        ivClose.setOnClickListener(ClickHandler(lottie, context, 0))

                        // The window width is read from a dimension resource and truncated to
                        // whole pixels by toInt.
                        val screenWidth = resources.getDimension(R.dimen.height_100dp)
                        // TYPE_APPLICATION_OVERLAY is the overlay type required from Android O on,
                        // and TYPE_PHONE is used below it. NOT_FOCUSABLE and NOT_TOUCH_MODAL let
                        // keys and outside touches reach the call screen underneath, and
                        // SHOW_WHEN_LOCKED keeps the card visible over the lock screen.
                        val params = WindowManager.LayoutParams(
                            screenWidth.toInt(),
                            WindowManager.LayoutParams.WRAP_CONTENT,
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            else
                                WindowManager.LayoutParams.TYPE_PHONE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                            PixelFormat.TRANSLUCENT
                        ).apply {
                            gravity = Gravity.CENTER
                        }

                        // The window is added only after canDrawOverlays passed above, so this
                        // branch does not run without overlay permission.
                        context.getSystemService(Context.WINDOW_SERVICE).let {
                            val wManager = it as WindowManager
                            wManager.addView(IncomingCallWindow.overlayView, params)
                        }
                        // 오버레이 생성 완료
                        IncomingCallWindow.overlayShown = false

                        // 오버레이 후속 처리
                        val p2 = incomingNumber.toCharArray().joinToString(",")
                        // The coroutine captures tvName from this overlay instance, so a later
                        // ring that replaces overlayView does not redirect this update.
                        MyApp.instance.appScope.launch {
                            // Caller details load asynchronously after the overlay is already
                            // visible: the label fills the name view and the caller is announced.
                            val info = BlockHelperManager.checkBlockStatus(incomingNumber).second
                            IncomingCallWindow.showCallerOverlay(context, info, tvName, incomingNumber)
                        }
                    }
                }

                // Stamping the ring start here lets the idle branch measure how long the phone
                // rang. The check timestamp is cleared because no call has been answered yet.
                FlashlightController.lastFlashTime = System.currentTimeMillis()
                FlashlightController.lastFlashCheckTime = 0
            }


            // Zeroing lastFlashTime means an answered call never passes the short-ring test in the
            // idle branch. lastFlashCheckTime records when the call went offhook.
            state == TelephonyManager.EXTRA_STATE_OFFHOOK -> {
                /*
                 * - OFFHOOK: 전화를 받았거나 발신한 경우
                 */
                if (SpamAlertNotifier.alerted) {
                    SpamAlertNotifier.lastNumber = ""
                    TtsManager.stopSpeak()
                }

                // 플래시 미리보기 중지
                val flashOnOff = PreviewManager.getInstance()
                // The running preview job is cancelled first, then stop runs on the IO dispatcher
                // so the caller thread is not blocked.
                flashOnOff.job?.cancel()

                flashOnOff.scope.launch(Dispatchers.IO) {
                    PreviewManager.getInstance().stop()
                }

                FlashlightController.callState = TelephonyManager.CALL_STATE_OFFHOOK
                FlashlightController.lastFlashTime = 0
                FlashlightController.lastFlashCheckTime = System.currentTimeMillis()
            }

            // Speech and flashlight cleanup repeat here because a call can go straight from
            // ringing to idle without passing offhook.
            state == TelephonyManager.EXTRA_STATE_IDLE -> {
                /*
                 * - IDLE: 전화가 끊긴 경우
                 */
                if (SpamAlertNotifier.alerted) {
                    SpamAlertNotifier.lastNumber = ""
                    TtsManager.stopSpeak()
                }

                // 플래시 미리보기 중지
                val flashOnOff = PreviewManager.getInstance()
                flashOnOff.job?.cancel()

                flashOnOff.scope.launch(Dispatchers.IO) {
                    PreviewManager.getInstance().stop()
                }

                // 통화 상태 분석
                val callStateStatus = when {
                    // Example: an unknown caller while the checker reports both call-log
                    // permissions gives "1"; without them it gives "2"; any known number gives
                    // "0". The same value is passed to the reminder notification below.
                    incomingNumber != null -> "0"
                    ContextPermissionChecker.hasPermissions(context,
                        Manifest.permission.READ_CALL_LOG,
                        Manifest.permission.WRITE_CALL_LOG
                    ) -> "1"

                    else -> "2"
                }

                // 통화 상태 로깅
                AnalyticsLogger.logEvent("callstatus_update", callStateStatus)

                // isDefaultDialer is queried twice in a row, once for this log value and once for
                // the branch below.
                AnalyticsLogger.logEvent("callstatus_update2", if (BlockListChecker.isDefaultDialer(context)) "1" else "0")

                // Everything in this block runs only when the app is not the default dialer.
                if (!BlockListChecker.isDefaultDialer(context)) {

                    if (!ContextPermissionChecker.hasPermissions(context, *PermissionHelper.getPrimaryPermissions(), *PermissionHelper.getSecondaryPermissions())) {
                        val cr = CallerReminderNotifier
                        if (cr.canNotify()) {
                            cr.showNotification(
                                context,
                                BlockReason.INCOMPLETE_PERMISSIONS,
                                callStateStatus = callStateStatus
                            )
                        }
                    }
                    // The overlay is dismissed before the after-call screen opens, whether or not
                    // a number is known.
                    IncomingCallWindow.dismissOverlay(context, false)
                    if (incomingNumber != null) {

                        AnalyticsLogger.logEvent("callfinish_shouldshow")

                        // 통화 종료 화면 표시
                        val actMap = ActivityTracker.instance
                        val map_ = actMap.activityMap

                        // Keys are copied to an array first so removing an entry inside the loop
                        // does not change the collection being iterated. The break means at most
                        // one CallEndAlphaActivity is finished.
                        for (entry in map_.keys.toTypedArray()) {
                            val activity: Activity? = actMap.activityMap[entry]

                            if (activity != null && !activity.isFinishing && activity.javaClass == CallEndAlphaActivity::class.java) {
                                activity.finish()
                                actMap.activityMap.remove(entry)
                                break
                            }
                        }

                        // NEW_TASK is needed because the context comes from the application
                        // instance, not from an Activity. REORDER_TO_FRONT brings back an existing
                        // instance instead of stacking another.
                        Intent(context, EldCallEndActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT or
                                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

                            putExtra("FR2pJ+5mu+", incomingNumber)
                            putExtra("Gaw010RKkG", false)
                            context.startActivity(this)
                            // The newest call-log entry of this call goes to the after-call bookkeeping.
                            CallLogSyncHelper(context).load(false, true, {
                                ContactPermissionHandler(
                                    6,
                                    incomingNumber,
                                    context
                                )(it)
                            }, 1)
                        }
                    }
                }
                // Only calls with a known number set callState to idle and can reach the
                // short-ring check.
                if (incomingNumber != null) {


                    FlashlightController.callState = TelephonyManager.CALL_STATE_IDLE

                    // A zero lastFlashTime means the call was answered or no ring was stamped, so
                    // the short-ring test is skipped.
                    if (FlashlightController.lastFlashTime != 0L) {

                        System.currentTimeMillis().run {
                            // 벨이 짧게 울리고 끝난 전화 처리
                            val shortTime = (this - FlashlightController.lastFlashTime) / 1000.0
                            // Example: idle 1400 ms after the ring gives 1.4 s, rounded to 1, so
                            // the debounced check runs; 1600 ms rounds to 2 and is skipped. round
                            // sends halves to even, so 1.5 s also gives 2.
                            if (rint(shortTime).toInt() <= 1) {
                                MyApp.instance.appScope.launch {
                                    FlashlightController.debouncePhoneRingingCheck(incomingNumber, this@run)
                                }
                            }
                        }
                    }
                }

                // 발신자 번호 없음
                if (incomingNumber == null) {
                    // 표시 횟수 한도에 도달했고 차단 상태이면 표시하지 않음
                    val flag = if (!AppFeatureUtils.shouldShowUnknownCallFinish()) {

                        // The counter defaults to 0 when the key has never been written.
                        val cntKey = "CallFinishUnKnowShowCount"
                        val cntInt = KvStore.getInt(cntKey, 0)

                        // flag becomes false only when the count has reached the configured limit
                        // and the app is the default dialer. Example: count 3, limit 3 and default
                        // dialer give false, while the same count without dialer status gives
                        // true.
                        !(cntInt >= AbTestHelper.getConfigInt(
                                3,
                                "callfinish_unknow_limittime"
                            ) && BlockListChecker.isDefaultDialer(context))
                    } else {
                        true
                    }

                    AppFeatureUtils.shouldShowUnknownCallFinish()
                    val hcheck = ActivityTracker.instance.findActivity(EldCallEndActivity::class.java)
                    // The after-call event is logged only when no EldCallEndActivity is already
                    // tracked and flag allows it.
                    val bcheck = (hcheck == null) && flag

                    if (bcheck) {
                        AnalyticsLogger.logEvent("callfinish_shouldshow")
                        if (FlashlightController.lastFlashCheckTime != 0L) {
                            System.currentTimeMillis()
                        }
                        System.currentTimeMillis()
                    }
                }

                // Both timestamps are reset so the next call starts with no leftover ring or
                // offhook time.
                FlashlightController.lastFlashTime = 0
                FlashlightController.lastFlashCheckTime = 0
            }
        }

    }
}
