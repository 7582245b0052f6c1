/*
 * Runs the subscription screen: a feature icon list, yearly and monthly plan slots, and, under an
 * A/B test, a promo layout with looping attention animations. observeData registers LiveData
 * observers for VIP status, UI state and billing setup, and adds this activity as a purchase
 * listener and an account listener. onDestroy removes those two listeners and cancels the
 * animations. Purchases flow into onPurchaseResult, which checks the purchase off the main thread
 * and records it. The discount offer in showDiscountDialog can appear at most once, and any later
 * call finishes the screen.
 */
package com.obvavo.contact.elbelio.function.setting.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import app.analytics.AccountManager
import app.analytics.BooleanCallback
import app.base.AppMVVMActivity
import app.binding.UiActionFunction
import app.binding.ViewBindingFactory2
import app.callback.ClickActionFunction
import app.callbacks.ViewCallback
import app.callhelper.BillingManager
import app.callhelper.PurchaseCallback
import app.callhelper.PurchaseResult
import app.callhelper.PurchasesEntity
import app.dispatch.CallbackDispatcher
import app.dispatch.UiActionHandler as LayoutClickHandler
import app.dispatch.ViewActionHandler
import app.helpers.AppFeatureUtils
import app.pricing.util.ExpiryFormatter
import app.subscribe.SubscribeViewModel
import app.subscribe.model.PeriodType
import app.subscribe.model.Plan
import app.text.TextBuilderHelper
import app.tracking.AbTestHelper
import app.ui.actions.ClickActionHandler
import app.ui.actions.ClickDispatcher
import app.ui.actions.UiActionHandler
import app.ui.actions.UiCallback
import app.ui.animation.BackPressCallback
import app.ui.animation.LayoutListener
import app.ui.animation.ScaleAnimatorListener
import app.ui.binding.DetailScreenBinding
import app.ui.binding.LoadingBinding
import app.ui.listeners.ViewClickListener
import app.listeners.ClickUtils
import app.util.StringUtils
import app.view.tree.RotateAnimatorListener
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import np.NPFog
import subscribe.dialog.SubscribeDiscountDialog
import ui.list.IconItemAdapter

class SubscribeActivity :
    AppMVVMActivity<SubscribeViewModel, DetailScreenBinding>(ViewBindingFactory2(3) as (android.view.LayoutInflater) -> DetailScreenBinding),
    PurchaseCallback, BooleanCallback {

    /**
     * Kept so onDestroy can cancel the running animation. scaleLayout and rotateIcon each replace
     * the value on every call.
     */
    var scaleAnimSet: AnimatorSet? = null
    var rotateAnimSet: AnimatorSet? = null
    /**
     * Once true, the next showDiscountDialog call finishes the activity instead of offering the
     * discount again.
     */
    var shownDialog: Boolean = false

    override fun isNotAbroadNumChooser(): Boolean {
        return false
    }

    @SuppressLint("")
    override fun initView(savedInstanceState: Bundle?) {
        val backFunction = ClickDispatcher(this, 14)
        ClickUtils.setOnClick(binding.titleText, backFunction)

        subtitleView?.apply {
            setTextColor(getColor(NPFog.d(2145923131)))
            text = getString(NPFog.d(2147301277))
            ClickUtils.setOnClick(this, ViewActionHandler(this@SubscribeActivity, 6))
        }

        initToolbar(
            backClickListener = ViewClickListener(this, 3)
        )

        // ab test
        if (AbTestHelper.isEnabled()) {
            if (AppFeatureUtils.isHighRiskMarked()) {
                if (!AppFeatureUtils.isMarked()) {
                    binding.labelTwo.setText(2131955614)
                    rotateIcon(binding.iconView)
                    val contentLayout = binding.contentLayout
                    contentLayout.visibility = View.VISIBLE
                    scaleLayout(contentLayout)
                    ClickUtils.setOnClick(
                        contentLayout,
                        LayoutClickHandler(this, 13)
                    )
                }
            } else {
                binding.labelTwo.setText(2131955613)
                rotateIcon(binding.iconView)
                val contentLayout = binding.contentLayout
                contentLayout.visibility = View.VISIBLE
                scaleLayout(contentLayout)
                ClickUtils.setOnClick(
                    contentLayout,
                    ClickActionHandler(this, 13)
                )
            }
        }

        val adapter = IconItemAdapter(viewModel.icons)
        val recyclerView = binding.listView
        recyclerView.adapter = adapter

        val footerLayout = binding.footerLayout
        val listener = LayoutListener(footerLayout, this, recyclerView)
        // Registered on the footer's ViewTreeObserver, so the listener is called on global layout
        // passes of that tree, with the footer and the list given to it.
        footerLayout.viewTreeObserver.addOnGlobalLayoutListener(listener)

        val displayText = StringUtils.join(
            this.getString(NPFog.d(2147301273)),
            ":",
            this.getString(NPFog.d(2147301279))
        )
        // labelOne reads as the two strings joined by ":".
        binding.labelOne.text = displayText

        val cancelFunction = UiActionHandler(this, 14)
        ClickUtils.setOnClick(binding.leftLayout, cancelFunction)

        // Registering with this activity as owner ties the back callback to its lifecycle.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }

    override fun getStatusBarColor(): Int {
        return 2131100820
    }

    override fun shouldScaleFont(): Boolean {
        return false
    }

    /**
     * Success needs code 0, non-null purchases and result, and result.isSuccess. Any other case
     * clears purchaseFlag and shows a toast. On success with a null purchase, nothing happens at
     * all. isConsumer runs on the IO dispatcher inside the lifecycle scope. Only a true answer
     * records the purchase and sets the flag, and a false answer leaves the flag unchanged.
     */
    override fun onPurchaseResult(code: Int, purchases: PurchasesEntity?, result: PurchaseResult?) {
        if (code == 0 && purchases != null && result != null && result.isSuccess) {
            val purchase = result.purchase
            if (purchase != null) {
                lifecycle.coroutineScope.launch {
                    val isConsumer = withContext(Dispatchers.IO) {
                        BillingManager.isConsumer(purchase)
                    }
                    if (isConsumer) {

                        viewModel.recordPurchase(code, purchases)
                        viewModel.purchaseFlag = true
                    }
                }
            }
        } else {
            viewModel.purchaseFlag = false
            ToastUtils.showShort(this.getString(NPFog.d(2147297421)))
        }
    }

    fun showDiscountDialog() {
        // The offer needs all four conditions: canNotify false, not yet shown, purchaseFlag not
        // false, and VIP status not true. Failing any of them finishes the activity.
        if (!AccountManager.canNotify() && !shownDialog && viewModel.purchaseFlag == false &&
            viewModel.vipStatus.value != true
        ) {
            var promoPlan: Plan? = null
            val plans = viewModel.plans
            val it: Iterator<Plan> = plans.iterator()
            // Finds the first plan whose kind is 2. Example: plans with kinds [1, 2, 2] yield the
            // one at index 1.
            while (true) {
                if (!it.hasNext()) {
                    promoPlan = null
                    break
                }
                val element: Plan = it.next()
                if (element.kind == 2) {
                    promoPlan = element
                    break
                }
            }
            if (promoPlan != null) {
                val dialog = SubscribeDiscountDialog(this, promoPlan)
                dialog.show()
            }
            // Set even when no kind-2 plan exists and no dialog appeared, so the next call always
            // finishes.
            shownDialog = true
        } else {
            finish()
        }
    }

    override fun observeExtraData() {
        val state = viewModel.billingEvent
        val callbackDispatcher = CallbackDispatcher(this, 13)
        val observer = LiveDataObserver(callbackDispatcher)
        // Billing events go to CallbackDispatcher code 13 for as long as this activity's lifecycle
        // allows.
        state.observe(this, observer)
    }

    override fun observeData() {
        val allViews = arrayListOf(
            binding.secondIncluded,
            binding.firstIncluded
        )
        val vipStatus = viewModel.vipStatus
        // The slot views are passed with the yearly slot first and the monthly slot second.
        val statusDispatcher = UiActionFunction(3, allViews, this)
        val statusObserver = LiveDataObserver(statusDispatcher)
        vipStatus.observe(this, statusObserver)

        val uiState = viewModel.uiState
        val uiDispatcher = ViewCallback(this, 12)
        val uiObserver = LiveDataObserver(uiDispatcher)
        uiState.observe(this, uiObserver)

        val connectionState = BillingManager.setupLiveData
        val connectionDispatcher = UiCallback(this, 7)
        val connectionObserver = LiveDataObserver(connectionDispatcher)
        connectionState.observe(this, connectionObserver)

        // These two registrations are undone in onDestroy.
        BillingManager.purchaseListeners.add(this)
        AccountManager.addListener(this)
    }

    override fun onResult(value: Boolean) {
        // True picks one title resource and hides the subtitle. False picks the other title but
        // leaves the subtitle's visibility as it already was.
        val title = getString(if (value) NPFog.d(2147297439) else 2131954141)
        binding.titleText.text = title

        if (value) subtitleView?.visibility = View.GONE
    }

    /**
     * YEAR plans fill the second slot and MONTH plans the first, and other periods are skipped. If
     * two plans share a period, the later one overwrites the slot. The title then follows
     * AccountManager.canNotify().
     */
    fun updatePrices() {
        for (plan in viewModel.plans) {
            when (plan.periodType) {
                PeriodType.YEAR -> bindPlan(binding.secondIncluded, plan)
                PeriodType.MONTH -> bindPlan(binding.firstIncluded, plan)
                else -> {}
            }
        }

        onResult(AccountManager.canNotify())
    }

    fun bindPlan(binding: LoadingBinding, plan: Plan) {
        with(binding) {
            // The button shows the formatted expiry text. The message is the digits extracted from
            // the plan followed by the price, drawn struck through.
            buttonText.setText(ExpiryFormatter.formatExpiry(this@SubscribeActivity, plan))
            val text = TextBuilderHelper.startBuilder(ExpiryFormatter.extractDigits(plan))
                .append(plan.price)

            messageText.text = text.toString()
            titleText.text = plan.badgeText

            // Visibility follows plan.badge, while the shown text comes from plan.badgeText.
            titleText.visibility = if (TextUtils.isEmpty(plan.badge)) View.GONE else View.VISIBLE

            val messageText = messageText
            messageText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

            val selected = plan.selected
            val rootLayout = rootLayout
            // The selected state mirrors plan.selected. Clicks go to ClickActionFunction code 4,
            // which receives this plan.
            rootLayout.isSelected = selected
            val function = ClickActionFunction(4, this@SubscribeActivity, plan)
            ClickUtils.setOnClick(rootLayout, function)
        }
    }

    /**
     * One cycle grows the view to 1.1× over 500 ms, then shrinks it back over 500 ms, for 1000 ms
     * in total. What happens after a cycle ends is left to ScaleAnimatorListener, which receives
     * the set.
     */
    fun scaleLayout(view: ConstraintLayout) {
        val operation = 500L
        val scaleXUp = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.1f)
        val scaleYUp = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.1f)
        val scaleXDown = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.1f, 1f)
        val scaleYDown = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.1f, 1f)
        val scaleUp = android.animation.AnimatorSet()
        scaleUp.playTogether(scaleXUp, scaleYUp)
        scaleUp.duration = operation
        val scaleDown = android.animation.AnimatorSet()
        scaleDown.playTogether(scaleXDown, scaleYDown)
        scaleDown.duration = operation
        val scaleSet = android.animation.AnimatorSet()
        scaleSet.playSequentially(scaleUp, scaleDown)
        scaleSet.addListener(ScaleAnimatorListener(this, scaleSet))
        scaleAnimSet = scaleSet
        scaleSet.start()
    }

    /**
     * One cycle tilts -10° and back over 200 ms, then +10° and back over 200 ms, for 400 ms in
     * total. The interpolator is set on the whole set, so it applies to both child animators.
     * RotateAnimatorListener receives the set at its end.
     */
    fun rotateIcon(imageView: AppCompatImageView) {
        val rotation = View.ROTATION

        val rotateUpRight = ObjectAnimator.ofFloat(imageView, rotation, 0f, -10f, 0f)
        rotateUpRight.duration = 200

        val rotateUpLeft = ObjectAnimator.ofFloat(imageView, rotation, 0f, 10f, 0f)
        rotateUpLeft.duration = 200

        val rotateSet = android.animation.AnimatorSet()
        rotateSet.playSequentially(rotateUpRight, rotateUpLeft)
        rotateSet.interpolator = AccelerateDecelerateInterpolator()
        rotateSet.addListener(RotateAnimatorListener(1, this, rotateSet))
        rotateAnimSet = rotateSet
        rotateSet.start()
    }

    /** The plan list bound to the slots once loading has ended. */
    fun onLoadingFinished() = updatePrices()

    fun refreshPlans() = updatePrices()

    /**
     * Exposes the footer layout.
     */
    val footerView: View? get() = binding.footerLayout

    /** Restores an earlier Play subscription (the "restore" subtitle). */
    class SubscribeJob(private val activity: SubscribeActivity, completion: Any?) : suspend (CoroutineScope) -> Unit {
        /**
         * Runs ConnectBillingCoroutine for the held activity, which calls BillingManager.connect
         * with callback code 16.
         */
        override suspend fun invoke(scope: CoroutineScope) {
            ConnectBillingCoroutine(activity).connect()
        }
    }

    companion object {
        // Read by callers only to load the class.
        const val DEFAULT_VALUE = 0
        const val defaultValue = 0
        const val LAUNCH_MODE = 0
        const val requestCode = 0
    }

    /**
     * Undoes the registrations made in observeData and cancels any animator set that was started,
     * after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        BillingManager.purchaseListeners.remove(this)
        AccountManager.removeListener(this)
        scaleAnimSet?.cancel()
        rotateAnimSet?.cancel()
    }
}
