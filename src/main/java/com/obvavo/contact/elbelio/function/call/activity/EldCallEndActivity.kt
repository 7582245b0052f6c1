/*
 * Shows a post-call card for one number and routes its buttons to calling, SMS, contact detail,
 * save or block. handleIntent reads the number, fills the header, starts setInfo in a coroutine
 * and slides the panel in once it is laid out. observeData keeps callRecord in step with the view
 * model's callInfo, and every button except a plain dismiss needs that record to be non-null. Call
 * and SMS act directly when a MainActivity is alive and otherwise launch MainActivity with an
 * IntentData. Detail, save and block go through checkInterstitialThenAct and recordAndOpenDetail.
 */
package com.obvavo.contact.elbelio.function.call.activity


import analytics.AnalyticsLogger
import app.tracking.AdConfig
import app.dispatch.BindingFactory as BindingCreator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.google.gson.internal.AdSkipFlag
import call.model.IntentData
import call.model.IntentDataFactory
import app.consent.SmsHelper
import ui.listeners.ViewClickHandler
import app.rendatec.CallViewModel
import app.ui.binding.ContactItemBinding2
import activitytracker.ActivityTracker
import app.logging.SystemBarSizes
import kotlinx.coroutines.launch
import bundles.BundleUtils
import app.db.model.CallHistory
import app.db.model.ContactInfo
import app.db.model.ContactNames
import app.helpers2.ViewPostUtils
import app.base.AppMVVMActivity
import ads.delegate.AdViewPredicate
import ads.delegate.RewardInterFullNativeDelegate as RewardInterDelegateHolder
import app.ads.holder.FragmentAdHolder
import app.call.ui.EldCallEndBackCallback
import app.call.ui.EldCallEndFinishListener
import app.call.ui.EldCallEndSlideInAction
import app.call.ui.setInfo

/**
 * onClick satisfies ViewClickHandler, and test satisfies AdViewPredicate.
 */
class EldCallEndActivity : AppMVVMActivity<CallViewModel, ContactItemBinding2>(BindingCreator(7) as (android.view.LayoutInflater) -> ContactItemBinding2),
    ViewClickHandler, AdViewPredicate {

    var phoneNumber: String? = null
    /**
     * This class only reads it: null makes save clicks log callfinish_save_click, and it is passed
     * as is to ContactNames.displayName.
     */
    var contactInfo: ContactInfo? = null
    /**
     * Mirrors the latest callInfo value; while it is null, recordAndOpenDetail does nothing and
     * onClick only hides the card.
     */
    var callRecord: CallHistory? = null
    var lastShownTime: Long? = null
    val bannerPlacement = "callfinish_banner"
    var nativeBanner: FragmentAdHolder? = null
    /**
     * Read only for the analytics event: 0 stranger, 1 spam, 2 imhangup, and any other value
     * contact.
     */
    var callType = 0
    /** 0 plain card, 1 number identified by a label, 2 short or missed call from a stranger, 3 a contact: picks the centre layout. */
    var screenMode = 0

    override fun initView(savedInstanceState: Bundle?) {
        val viewBinding = binding
        SystemBarSizes.applyNavigationBarHeight(viewBinding.navigationBarSpace)
        onBackPressedDispatcher.addCallback(this, EldCallEndBackCallback(true))
        // The safe call skips any binding view that is null; all listed views are handled by
        // onClick.
        listOf(
            viewBinding.deleteIcon,
            viewBinding.contactLayout,
            viewBinding.detailButton,
            viewBinding.callButton,
            viewBinding.saveButton,
            viewBinding.blockButton,
            viewBinding.smsButton
        ).forEach { view -> view?.setOnClickListener(this) }
    }

    override fun getStatusBarColor(): Int = 2131101725

    override fun isEdgeToEdge(): Boolean = true

    override fun onDefaultSmsResult(isDefault: Boolean) {}

    override fun observeData() {
        viewModel.callInfo.observe(this) { record ->
            callRecord = record
        }
    }

    /**
     * Accepts every layout.
     */
    override fun test(layout: FrameLayout): Boolean = true

    /**
     * Catches Throwable, so a failure to finish is only printed.
     */
    fun finishActivitySafely() {
        try {
            if (!isFinishing) finishAndRemoveTask()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The background mask disappears at once, while contentPanel slides down by its height over
     * 350 ms; EldCallEndFinishListener receives this activity. If setup throws, the activity
     * finishes without animating.
     */
    fun hideWithAnimation() {
        val viewBinding = binding
        try {
            binding.backgroundMask.visibility = View.GONE
            val animator = ObjectAnimator.ofFloat(binding.contentPanel, "translationY", 0f, viewBinding.contentPanel.height.toFloat())
            val animatorSet = AnimatorSet()
            animatorSet.duration = 350
            animatorSet.interpolator = DecelerateInterpolator()
            animatorSet.play(animator)
            animatorSet.start()
            animatorSet.addListener(EldCallEndFinishListener(this))
        } catch (e: Exception) {
            finishActivitySafely()
        }
    }

    /**
     * operation is null for detail, 1 for save and 2 for block; onClick never passes 3, though
     * recordAndOpenDetail logs it.
     */
    fun checkInterstitialThenAct(target: View, operation: Int?) {
        if (AdConfig.getSwitch("callfinish_interad").isEnabled() && !AdSkipFlag.isSet()) {
            AdConfig.getPlacement("callfinish_review_interstitial")?.also { placement ->
                RewardInterDelegateHolder.showAdPrepareWithDelegate(
                    this,
                    "callfinish_review_interstitial",
                    false,
                    placement
                ) {
                    recordAndOpenDetail(target, operation)
                }
            } ?: recordAndOpenDetail(target, operation)
        } else {
            // On the no-ad path the slide-out starts before detail opens. On the ad path only the
            // ad callback opens detail, or detail opens at once when the placement is null.
            hideWithAnimation()
            recordAndOpenDetail(target, operation)
        }
    }

    fun recordAndOpenDetail(target: View, operation: Int?) {
        val viewBinding = binding
        // With no callRecord nothing is logged or opened.
        callRecord?.also { callLog ->
            when (operation) {
                null -> AnalyticsLogger.logEvent("callfinish_check_click")
                1 -> AnalyticsLogger.logEvent(if (contactInfo == null) "callfinish_save_click" else "callfinish_edit_click")
                2 -> AnalyticsLogger.logEvent("callfinish_block_click")
                3 -> AnalyticsLogger.logEvent("callfinish_mark_click")
            }
            AnalyticsLogger.logEvent(when (callType) {
                0 -> "callfinish_stranger_open"
                1 -> "callfinish_spam_open"
                2 -> "callfinish_imhangup_open"
                else -> "callfinish_contact_open"
            })

            // If a MainActivity is alive, ContactDetailActivity is opened directly with the
            // callId, plus operateId only when an operation was given. Otherwise MainActivity is
            // launched with an IntentData to route the request.
            val mainActivity = ActivityTracker.instance.findActivity(MainActivity::class.java)
            val callId = callLog.id
            if (mainActivity != null) {
                val extras = operation?.let {
                    BundleUtils.bundleOf(Pair("callId", callId), Pair("operateId", it))
                } ?: BundleUtils.bundleOf(Pair("callId", callId))
                startActivity(Intent(this, ContactDetailActivity::class.java).putExtras(extras))
            } else {
                val context = viewBinding.smsButton.context
                // With no operation, the map carries "callId" as a string only when the id is
                // non-null.
                val intentData = operation?.let { IntentDataFactory.forOperation(callId, it) }
                    ?: IntentData("QrOo8TJ7IR", HashMap<String, String>().apply { if (callId != null) put("callId", callId.toString()) })
                context.startActivity(Intent(context, MainActivity::class.java).apply {
                    putExtra("WJM0CdY7Kh", intentData)
                })
            }
        }
    }

    /**
     * True only when the record's type is 2; false when there is no record.
     */
    fun isBlocked(): Boolean = callRecord?.type == 2

    override fun onClick(view: View) {
        val viewBinding = binding
        // With no record, every click ends in hideWithAnimation.
        if (callRecord != null) {
            when (view) {
                viewBinding.callButton -> {
                    AnalyticsLogger.logEvent("callfinish_call_click")
                    val mainActivity = ActivityTracker.instance.findActivity(MainActivity::class.java)
                    val number = phoneNumber
                    // With MainActivity alive, the call is placed and the activity finishes in
                    // callNumber's callback; the return skips the slide-out. A null number does
                    // nothing at all.
                    if (mainActivity != null) {
                        if (number != null) {
                            callNumber(number) { finishActivitySafely() }
                        }
                        return
                    } else if (number != null) {
                        val context = viewBinding.smsButton.context
                        val intentData = IntentData("MMloLqSiwQ", hashMapOf("URbqW74C0f" to number))
                        context.startActivity(Intent(context, MainActivity::class.java).apply {
                            putExtra("WJM0CdY7Kh", intentData)
                        })
                    }
                }

                viewBinding.smsButton -> {
                    val number = phoneNumber
                    if (number != null) {
                        AnalyticsLogger.logEvent("callfinish_sms_click")
                        // Without MainActivity, the number and its display name travel to
                        // MainActivity; either way the card then slides out.
                        if (ActivityTracker.instance.findActivity(MainActivity::class.java) == null) {
                            val context = viewBinding.smsButton.context
                            val map = hashMapOf("ryN5upMqxg" to number, "IBSg62hStE" to ContactNames.displayName(contactInfo, number))
                            val intentData = IntentData("L51qis4w87", map)
                            context.startActivity(Intent(context, MainActivity::class.java).apply {
                                putExtra("WJM0CdY7Kh", intentData)
                            })
                        } else {
                            SmsHelper.openSms(viewBinding.smsButton.context, number)
                        }
                    }
                }

                // Each interstitial path returns early because checkInterstitialThenAct decides
                // when to hide.
                viewBinding.detailButton, viewBinding.contactLayout -> {
                    checkInterstitialThenAct(view, null)
                    return
                }

                viewBinding.saveButton -> {
                    checkInterstitialThenAct(view, 1)
                    return
                }

                viewBinding.blockButton -> {
                    checkInterstitialThenAct(view, 2)
                    return
                }
            }
        }
        // Reached by the delete icon, SMS, a call without MainActivity, or any click while
        // callRecord is null.
        hideWithAnimation()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent) {
        // Without the number extra, the intent is ignored.
        intent.getStringExtra("FR2pJ+5mu+")?.also { number ->
            val viewBinding = binding
            val rootLayout = viewBinding.contentPanel
            phoneNumber = number
            viewBinding.appNameText.text = com.blankj.utilcode.util.AppUtils.getAppName()
            lifecycleScope.launch { setInfo(viewBinding, number) }
            try {
                // The slide-in waits until contentPanel is laid out. If scheduling it throws, the
                // panel is made fully opaque with no animation.
                ViewPostUtils.runWhenLaidOut(rootLayout, EldCallEndSlideInAction(viewBinding, intent, this, number))
            } catch (e: Exception) {
                rootLayout.alpha = 1f
            }
        }
    }

    override fun initData() {
        // The first intent and later ones from onNewIntent both go through handleIntent.
        handleIntent(intent)
    }

    companion object {
        /** Read by the animation handlers only to load this class first. */
        const val initMarker = 0
    }
}
