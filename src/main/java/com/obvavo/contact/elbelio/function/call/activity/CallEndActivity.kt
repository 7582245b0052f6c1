/*
 * Runs the screen shown after a call ends: setInfo reads the phone number from the intent, fills
 * the labels, looks up the matching contact off the main thread and starts the slide-in once the
 * scroll view is laid out. onClick sends each registered view to one path: call, SMS, report,
 * close, or opening the call's detail page with operation 1, 2, 3 or none. showAdThenExit may show
 * a cached interstitial first; otherwise it starts the slide-out, which finishes the task, while
 * recordClickAndOpen logs analytics and opens either ContactDetailActivity or MainActivity with an
 * action extra. callRecord gates all of this: while it is null, any click only closes the screen.
 */
package com.obvavo.contact.elbelio.function.call.activity

import app.helpers2.checkBlockList
import activitytracker.ActivityTracker
import analytics.AnalyticsLogger
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import ads.delegate.AdRequest2
import ads.delegate.ModFourRule
import ads.delegate.Native2StyleDelegate
import ads.delegate.OddModuloRule
import ads.delegate.RewardInterFullNativeDelegate as RewardInterDelegate
import app.ads.holder.Native231AdHolder
import app.alnolix.AlnoLixCache
import app.base.AppMVVMActivity
import app.binding.DispatchThunk
import app.call.ui.CallActivityBackCallback
import app.call.ui.CallEndFinishAction
import app.call.ui.CallEndSlideInAction
import app.call.ui.showCallHistoriesInfoCoroutine
import app.rendatec.CallViewModel
import app.consent.sendSms
import app.contact2.CallLogSyncer
import app.db.model.CallHistory
import app.db.model.ContactInfo
import app.db.model.RecordUtil
import app.dispatch.CallbackDispatcher
import app.helpers.ImageLoader
import app.helpers.PhoneFormatter
import app.helpers2.BlockListChecker
import app.helpers2.MessageTextUtils
import app.helpers2.ViewUtils
import app.logging.KvStore
import app.logging.SystemBarSizes
import app.notification.UserActivityTracker
import app.notification.UserSegment
import app.tracking.AdConfig
import app.ui.actions.ViewBindingFactory
import app.ui.binding.NativeAdsPageBinding
import bundles.BundleUtils
import call.model.IntentData as CallAction
import call.model.IntentDataFactory as CallActionFactory
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.internal.AdSkipFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.listeners.ViewClickHandler

/**
 * The binding comes from ViewBindingFactory(13), cast to an inflater function, and the activity is
 * its own click handler for every view registered in initView.
 */
class CallEndActivity : AppMVVMActivity<CallViewModel, NativeAdsPageBinding>(ViewBindingFactory(13) as (android.view.LayoutInflater) -> NativeAdsPageBinding), ViewClickHandler {
    /**
     * When null, onClick only plays the exit animation and recordClickAndOpen returns at once; its
     * type picks analytics names, where 5 selects the "hangupim" variants.
     */
    var callRecord: CallHistory? = null
    /**
     * Filled by the lookup coroutine in setInfo with the first match for the number, or null when
     * none is found; it decides between the save and edit events and supplies the name sent with
     * SMS hand-offs.
     */
    var contactInfo: ContactInfo? = null
    /**
     * Set from the intent extra before the contact lookup starts, so a lookup whose number no
     * longer matches can be dropped.
     */
    var phoneNumber: String? = null
    var startTime: Long? = null
    var adInfo: Native231AdHolder? = null
    var spamInfo: Native2StyleDelegate? = null
    /** The banner placement chosen for the kind of call shown. */
    var bannerPlacement = ""
    /**
     * Chooses the open event in logOpenEvent: 0, 1 and 2 have their own names and any other value
     * counts as a contact.
     */
    @JvmField
    var callType = DEFAULT_INDEX5
    var pendingText = ""
    var displayText = ""

    fun needsViewModel(): Boolean = true
    val layoutId: Int = R.layout.call_record_end_activity
    override fun onDefaultSmsResult(isDefault: Boolean) {
    }

    override fun initView(savedInstanceState: Bundle?) {
        SystemBarSizes.applyNavigationBarHeight(binding.dividerBottom)
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, CallActivityBackCallback(true))
        binding.run {

            // Only views in this list reach onClick; a new clickable view must be added both here
            // and to onClick's routing.
            listOf(iconStart, actionRow, avatarImage, subtitleText, leftPanel, imageOne, imageThree, iconClose, iconStatus, imageThumb, labelFooter, adContainer, bannerContainer, nativeContainer, overlayContainer, labelBottom).forEach {
                    it.setOnClickListener(this@CallEndActivity)
                }
        }
    }

    override fun observeData() {
        // Each value emitted while the activity is at least started goes to
        // CallbackDispatcher(this, 19).
        viewModel.callLiveData.observe(this, Observer { CallbackDispatcher(this, 19)(it) })
    }

    /**
     * Type 2 (the call log's outgoing type) marks a call placed from this phone, logged as "outgo".
     */
    fun isImHangup(): Boolean {
        // Copied to a local so the smart cast works on the mutable property.
        val record = callRecord
        return record != null && record.type == 2
    }

    /**
     * Logs a click event chosen from the view, the operation and the record type, logs the open
     * event, then navigates. For example, operation 2 from adContainer with type 5 logs
     * "callfinish_hangupim_block_click", and the same tap with type 1 logs
     * "callfinish_hangupshort_block_click".
     */
    fun recordClickAndOpen(view: View, operateId: Int?) {
        val record = callRecord ?: return
        val input2 = record.type

        if (operateId==null) {
            val input = if (view == binding.bannerContainer){
                if (input2 == 5) "callfinish_hangupim_more_click" else "callfinish_hangupshort_more_click"
            } else "callfinish_check_click"
            AnalyticsLogger.logEvent(input)
        } else {
            when (operateId) {
                // A tap on iconTop skips the click event for operations 1 and 3 but still logs the
                // open event and navigates.
                1 -> if (view != binding.iconTop) {
                    val str = if (contactInfo == null) "callfinish_save_click" else "callfinish_edit_click"
                    AnalyticsLogger.logEvent(str)
                }
                2 -> {
                    val str = if (view == binding.adContainer){
                        if (input2 == 5) "callfinish_hangupim_block_click" else "callfinish_hangupshort_block_click"
                    } else "callfinish_block_click"
                    AnalyticsLogger.logEvent(str)
                }
                3 -> if (view != binding.iconTop) {
                    val str = if (view == binding.labelFooter) {
                        if (input2 == 5) "callfinish_hangupimm_report_click" else "callfinish_hangupshort_report_click"
                    } else "callfinish_mark_click"
                    AnalyticsLogger.logEvent(str)
                }
            }
        }
        // Logged on every path that gets past the null-record check.
        logOpenEvent()

        val mainActivity = ActivityTracker.instance.findActivity(MainActivity::class.java)
        val callId = record.id
        // With no MainActivity in the tracker, that activity is started with an action extra
        // carrying the call id and, if present, the operation; this screen then opens nothing
        // itself.
        if (mainActivity == null) {
            val context = binding.imageThumb.context
            val action = if (operateId != null) CallActionFactory.forOperation(callId, operateId) else {
                val hashMap = HashMap<String, String>()
                // A null id leaves the map empty instead of storing "null".
                if (callId != null) hashMap["callId"] = callId.toString()
                CallAction("QrOo8TJ7IR", hashMap)
            }
            context.startActivity(Intent(context, MainActivity::class.java).putExtra("WJM0CdY7Kh", action))
            return
        }

        // The operation id is put in the extras only when present, so the detail page receives no
        // operateId key for a plain open.
        if (operateId != null) {
            startActivity(Intent(this@CallEndActivity, ContactDetailActivity::class.java).putExtras(BundleUtils.bundleOf("callId" to callId, "operateId" to operateId)))
        } else {
            startActivity(Intent(this@CallEndActivity, ContactDetailActivity::class.java).putExtras(BundleUtils.bundleOf("callId" to callId)))
        }
    }

    fun logOpenEvent() {
        // With the default callType of 0, the stranger event is logged.
        val eventName = when (callType) {
            0 -> "callfinish_stranger_open"
            1 -> "callfinish_spam_open"
            2 -> "callfinish_imhangup_open"
            else -> "callfinish_contact_open"
        }
        AnalyticsLogger.logEvent(eventName)
    }

    /**
     * Hides nativeAd2, slides the scroll view down by its own height over 350 ms, and finishes and
     * removes the task when the animation ends; any exception while setting this up finishes the
     * task right away instead.
     */
    fun playExitAnimation() {
        try {
            binding.nativeAd2.isVisible = false

            fun slideOut() {

                val animator = ObjectAnimator.ofFloat(binding.scrollView, "translationY", 0.0f, binding.scrollView.height.toFloat())
                (AnimatorSet().apply {
                        duration = 350L
                        interpolator = DecelerateInterpolator()
                        play(animator)
                    }
                        .apply { start() })
                    .also { set ->
                        set.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationCancel(animation: Animator) = Unit
                            override fun onAnimationRepeat(animation: Animator) = Unit
                            override fun onAnimationStart(animation: Animator) = Unit
                            override fun onAnimationEnd(animation: Animator) {
                                // A failure while finishing is only printed, so the animation
                                // callback cannot crash.
                                runCatching {
                                    finishAndRemoveTaskCompat()
                                }.onFailure { it.printStackTrace() }
                            }
                        })
                    }
            }

            slideOut()
        } catch (e: Exception) {
            runCatching {
                finishAndRemoveTaskCompat()
            }.onFailure { it.printStackTrace() }
        }
    }


    fun showAdThenExit(view: View, operateId: Int?) {
        // When the interstitial is enabled and not skipped and an ad is cached, this method returns
        // here and CallEndFinishAction takes over the follow-up. Without a cached ad, it falls
        // through to the exit and open below.
        if (AlnoLixCache.getAdConfig("callfinish_interad").isEnabled() && !AdSkipFlag.isSet()) {
            val cachedSlot = AlnoLixCache.peekAd("callfinish_review_interstitial")
            if (cachedSlot != null) {
                RewardInterDelegate.showAdPrepareWithDelegate(
                    this,
                    "callfinish_review_interstitial",
                    false,
                    cachedSlot,
                    { CallEndFinishAction(this, view, operateId).invoke() }
                )
                return
            }
        }

        // The slide-out starts before navigation, so the next screen opens while this one is
        // leaving; with a null callRecord only the slide-out happens.
        playExitAnimation()
        recordClickAndOpen(view, operateId)
    }

    fun showMessage(messageRes: Int) {
        // Hides the secondary row and centre panel and shows the right panel with the given
        // string.
        binding.rowSecondary.isVisible = false
        binding.rightPanel.isVisible = true
        binding.centerPanel.isVisible = false
        binding.labelDescription.text = getString(messageRes)
    }

    /**
     * Routing: imageOne calls, imageThumb texts, labelBottom runs the report flow, imageThree
     * opens with operation 1, iconClose, adContainer and nativeContainer with 2, iconStatus and
     * labelFooter with 3, and avatarImage, subtitleText, leftPanel, bannerContainer,
     * overlayContainer and actionRow with none; iconStart and any other view only close.
     */
    override fun onClick(view: View) {
        if (callRecord == null) {
            playExitAnimation()
            return
        }
        binding.run run2@{
            if (view !== imageOne) {
                if (view === imageThumb) {
                    // A null number skips logging and sending, but the screen still closes.
                    phoneNumber?.let { num ->
                        AnalyticsLogger.logEvent("callfinish_sms_click")
                        // Without a running MainActivity, the number and a name from
                        // RecordUtil.nameOrDefault are handed to it as an action; otherwise the
                        // SMS is sent from here.
                        if (ActivityTracker.instance.findActivity(MainActivity::class.java) == null) {
                            val context = imageThumb.context
                            val params = hashMapOf("ryN5upMqxg" to num, "IBSg62hStE" to RecordUtil.nameOrDefault(contactInfo, num))
                            context.startActivity(Intent(context, MainActivity::class.java).putExtra("WJM0CdY7Kh", CallAction("L51qis4w87", params)))
                        } else {
                            imageThumb.context.sendSms(num)
                        }
                    }
                    playExitAnimation()
                    return@run2
                }
                when (view) {
                    // With a cached report interstitial, DispatchThunk(this, 9) runs after the ad;
                    // without one it runs at once. This path plays no exit animation.
                    labelBottom -> AlnoLixCache.peekAd("report_detail_interstitial")?.let { cachedSlot ->
                        RewardInterDelegate.showAdPrepare(
                            this@CallEndActivity,
                            "report_detail_interstitial",
                            "",
                            false,
                            cachedSlot,
                            { DispatchThunk(this@CallEndActivity, 9).invoke() }
                        )
                    } ?: DispatchThunk(this@CallEndActivity, 9).invoke()

                    !in listOf( avatarImage, subtitleText, leftPanel, bannerContainer, overlayContainer, actionRow) -> when (view) {
                        imageThree -> showAdThenExit(view, 1)
                        !in listOf(iconClose, adContainer, nativeContainer) -> when (view) {
                            !in listOf(iconStatus, labelFooter) -> {
                                playExitAnimation()
                            }

                            else -> showAdThenExit(view, 3)
                        }

                        else -> showAdThenExit(view, 2)
                    }

                    else -> showAdThenExit(view, null)
                }
            } else {
                AnalyticsLogger.logEvent("callfinish_call_click")
                // Hands the number to MainActivity when it is not running, otherwise dials through
                // callNumber; the screen closes either way, even when phoneNumber is null.
                if (ActivityTracker.instance.findActivity(MainActivity::class.java) == null) {
                    phoneNumber?.let {
                        val context = imageThumb.context
                        val action = CallAction("MMloLqSiwQ", hashMapOf("URbqW74C0f" to it))
                        context.startActivity(
                            Intent(context, MainActivity::class.java).putExtra(
                                "WJM0CdY7Kh",
                                action
                            )
                        )
                    }
                } else {
                    phoneNumber?.let { callNumber(it) }
                }
                playExitAnimation()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused activity refills its views from the new intent, which is why the lookup
        // coroutine checks for a stale number.
        setInfo(intent)
    }

    override fun initData() {
        setInfo(intent)
    }

    fun setInfo(intent: Intent) {
        // Without this extra nothing is updated and the views keep their previous content.
        val inputStringExtra = intent.getStringExtra("FR2pJ+5mu+")

        inputStringExtra?.let {
            val edt = binding
            phoneNumber = it
            edt.labelDate.text = MessageTextUtils.formatPhoneNumber(it)
            edt.labelMiddle.text = TimeUtils.getNowString()

            val p = PhoneFormatter.joinNames(PhoneFormatter.resolveNames(this, it), ",")

            edt.labelPrice.apply {
                // The names label is hidden when no names were resolved.
                ViewUtils.setVisible(this, p.isNotEmpty())
                text = p
            }
            // The lookup runs on Dispatchers.IO, and the views are updated back in the lifecycle
            // scope, which cancels the work when the activity is destroyed.
            lifecycle.coroutineScope.launch {
                val found = withContext(Dispatchers.IO) {
                    CallLogSyncer(MyApp.instance).findByNumber(it).firstOrNull()
                }
                // Drops a stale result: if an intent for number X is followed by one for Y before
                // X's lookup returns, X's contact is discarded.
                if (phoneNumber != it) return@launch
                contactInfo = found
                contactInfo?.let {
                    edt.subtitleText.apply {
                        text = it.displayName()
                        when {
                            // Without a photo, a generated drawable built from the display name is
                            // shown; a photo is loaded only while the activity is not finishing or
                            // destroyed.
                            it.photoUri.isEmpty() -> {
                                edt.avatarImage.setImageDrawable(
                                    MessageTextUtils.buildColoredText(text.toString(), false)
                                )
                            }
                            !isFinishing && !isDestroyed -> {
                                ImageLoader.loadImage(
                                    this@CallEndActivity,
                                    it.photoUri,
                                    edt.avatarImage
                                )
                            }
                        }
                    }
                    // The phonebook icon marks a known contact; call_record and the formatted
                    // number are used when no contact was found.
                    edt.imageThree.setImageResource(R.mipmap.phonebook)
                } ?: run {
                    edt.subtitleText.text = phoneNumber?.let(MessageTextUtils::formatPhoneNumber)
                    edt.imageThree.setImageResource(R.mipmap.call_record)
                }
            }

            try {
                // If scheduling the slide-in throws, the scroll view is set to full opacity and
                // shown without animation.
                ViewUtils.whenLaidOut(edt.scrollView) { CallEndSlideInAction(edt, intent, this, inputStringExtra).invoke() }
            } catch (e: Exception) {
                edt.scrollView.alpha = 1.0f
            }
        }
    }

    private fun Activity.finishAndRemoveTaskCompat() {
        // Skipped when already finishing, so the animation-end path and the catch path cannot
        // finish twice.
        if (!isFinishing) finishAndRemoveTask()
    }

    /**
     * When the animation ends, it loads the call histories for the number, at once if the boolean
     * extra is true, otherwise only from the callback of BlockListChecker.checkBlockList.
     */
    class ExitAnimatorListener(
        private val intent: Intent,
        private val activity: CallEndActivity,
        private val number: String
    ) : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) = Unit
        override fun onAnimationRepeat(animation: Animator) = Unit
        override fun onAnimationStart(animation: Animator) = Unit

        override fun onAnimationEnd(animation: Animator) {
            val skipBlockListCheck = intent.getBooleanExtra("Gaw010RKkG", false)
            if (skipBlockListCheck) {
                activity.lifecycle.coroutineScope.launch {
                    activity.showCallHistoriesInfoCoroutine(activity.binding, number)
                }
            } else {
                BlockListChecker.checkBlockList(activity) {
                    activity.lifecycle.coroutineScope.launch {
                        activity.showCallHistoriesInfoCoroutine(activity.binding, number)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Starting value of callType, which maps to the stranger open event.
         */
        const val DEFAULT_INDEX5 = 0
        /** Read by the animation handlers only to load this class first. */
        const val initMarker = 0

        @JvmStatic
        fun buildCallAction(logTag: String, config: AdConfig?): AdRequest2? {
            if (config == null || !config.isEnabled()) return null
            var userIds: UserSegment? = UserActivityTracker.getUserActiveLevel()
            // The `!!` throws if the tracker returns no segment.
            when (userIds!!.ordinal) {
                0, 1, 2, 3 -> userIds = null
            }
            val level = userIds ?: return null

            if (level == UserSegment.HIGH_ACTIVE_USER) {
                val adRequest2 = OddModuloRule(logTag).apply {
                    // The count goes up only while the new rule is not yet loaded; setting loaded
                    // afterwards keeps this instance from counting twice.
                    if (!this.loaded) {
                        KvStore.putInt(KvStore.getInt(logTag, 0) + 1, logTag)
                        loaded = true
                    }
                }
                return adRequest2
            } else if (level == UserSegment.MID_ACTIVE_USER) {
                val adRequest2 = ModFourRule(logTag).apply {
                    if (!loaded) {
                        KvStore.putInt(KvStore.getInt(logTag, 0) + 1, logTag)
                        loaded = true
                    }
                }
                return adRequest2
            } else {
                return null
            }
        }
    }
}
