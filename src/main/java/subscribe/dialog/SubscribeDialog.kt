/*
 * A dialog shows a yearly and a monthly plan card from the activity's SubscribeViewModel, lets the
 * user pick one, and starts a purchase for the picked plan. initViews registers the dialog with
 * BillingManager and AccountManager and observes plan and billing LiveData, and dismiss removes
 * both registrations. Plan loads, billing events and card clicks all lead to updatePlans, which
 * rebinds the cards and the title. A successful purchase goes to the view model after a background
 * consumable check; a failed one may open a discount dialog and then close this one.
 */
package subscribe.dialog

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.AccountManager
import app.analytics.BooleanCallback
import ui.list.IconItemAdapter
import analytics.AnalyticsLogger
import app.callhelper.BillingManager
import app.callhelper.PurchaseCallback
import app.callhelper.PurchaseResult
import app.callhelper.PurchasesEntity
import app.base.AppMVVMActivity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import app.ads.dialog.BindingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.setOnClick as clickDelay
import app.subscribe.model.PeriodType
import app.subscribe.model.Plan
import np.NPFog
import app.pricing.util.ExpiryFormatter
import app.ui.binding.CardDetailBinding
import app.ui.binding.LoadingBinding
import app.subscribe.SubscribeViewModel

class SubscribeDialog(activity: AppMVVMActivity<*, *>) :
    BindingDialog<CardDetailBinding>(activity, CardDetailBinding::inflate), PurchaseCallback, BooleanCallback {

    /**
     * Because the provider is keyed to the activity, plans and their selected flags outlive this
     * dialog and are shared with anything else using that activity's view model.
     */
    val viewModel: SubscribeViewModel = ViewModelProvider(activity)[SubscribeViewModel::class.java]
    val mainActivity: AppMVVMActivity<*, *> = activity

    override fun onResult(canNotify: Boolean) {
        // The title string is chosen by whether AccountManager reports that it can notify.
        binding.titleText.text = context.getString(if (canNotify) NPFog.d(2147297439) else 2131954141)
    }

    override fun initViews() {
        AnalyticsLogger.logEvent("removead_guide_show")
        val views = arrayListOf(binding.secondIncluded, binding.firstIncluded)

        viewModel.plansLiveData.observe(mainActivity) {
            // Clears every card's highlight first; bindPlan then sets it again from plan.selected
            // for the YEAR and MONTH cards.
            views.forEach { it.rootLayout.isSelected = false }
            updatePlans()
        }
        viewModel.billingEvent.observe(mainActivity) { updatePlans() }
        // These registrations are undone only in dismiss.
        BillingManager.purchaseListeners.add(this)
        AccountManager.addListener(this)
        // The dialog's own view model loads the plans it shows.
        if (viewModel.plans.isEmpty()) mainActivity.lifecycleScope.launch { viewModel.loadPayInfo() }
    }

    override fun dismiss() {
        super.dismiss()
        BillingManager.purchaseListeners.remove(this)
        AccountManager.removeListener(this)
    }

    override fun initData() {
        BindingDialog.setDialogLayout(this, context.resources.getDimensionPixelSize(2131167132))
        binding.run {
            subtitleText.clickDelay {
                // Buys the first selected plan; if none is selected the click does nothing.
                viewModel.plans.firstOrNull { it.selected }?.let { viewModel.purchase(mainActivity, it) }
            }
            titleText.clickDelay {
                dismiss()
            }
            listView.adapter = IconItemAdapter(viewModel.items)
        }
    }

    override fun onPurchaseResult(responseCode: Int, purchasesEntity: PurchasesEntity?, result: PurchaseResult?) {
        // All four conditions must hold; any other result goes to the failure branch.
        if (responseCode == BillingResponseCode.OK && purchasesEntity != null && result != null && result.isSuccess) {
            result.purchase?.let { purchase ->
                mainActivity.lifecycleScope.launch {
                    // The consumable check runs on the IO dispatcher, and the result returns to
                    // the main thread through lifecycleScope.
                    val isConsumer = withContext(Dispatchers.IO) {
                        BillingManager.isConsumer(purchase)
                    }
                    if (isConsumer) {
                        viewModel.processPurchase(responseCode, purchasesEntity)
                    }
                }
            }
        } else if (!AccountManager.canNotify()) {
            // Offer the discounted plan before closing
            val discountPlan = viewModel.plans.firstOrNull { it.planType == 2 }
            if (discountPlan != null) {
                SubscribeDiscountDialog(mainActivity, discountPlan).show()
            }
            // Runs whether or not a planType 2 plan exists; when canNotify is true a failed
            // purchase leaves the dialog open.
            dismiss()
        }
    }

    fun updatePlans() {
        // Plans of other period types are skipped, and if two plans share a period, the later one
        // overwrites the card.
        for (plan in viewModel.plans) {
            val periodType = plan.periodType
            if (periodType == PeriodType.YEAR) {
                bindPlan(binding.secondIncluded, plan)
            } else if (periodType == PeriodType.MONTH) {
                bindPlan(binding.firstIncluded, plan)
            }
        }
        onResult(AccountManager.canNotify())
    }

    /** Rebinds the plans once their loading ends (ContactPermissionHandler, kind 5). */
    fun refresh() = updatePlans()

    fun bindPlan(item: LoadingBinding, plan: Plan) {
        item.run {
            buttonText.text = ExpiryFormatter.formatExpiry(mainActivity, plan)

            // The digits and suffix are joined, so digits 12 with suffix "x" give "12x".
            val value = ExpiryFormatter.extractDigits(plan)
            val monthText = buildString { append(value).append(plan.suffix) }
            messageText.text = monthText
            titleText.run {
                text = plan.label
                // The label is shown only when the plan's note is non-empty.
                visibility = if (!TextUtils.isEmpty(plan.note)) View.VISIBLE else View.GONE
            }
            messageText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            rootLayout.run {
                isSelected = plan.selected

                clickDelay {
                    // Keeps exactly one plan selected: clear all, mark this one, then rebind so
                    // the highlight moves.
                    viewModel.plans.forEach { it.selected = false }
                    plan.selected = true
                    updatePlans()
                }
            }
        }
    }
}
