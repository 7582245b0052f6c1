/*
 * Shows a single-plan offer dialog with the plan's formatted expiry, buys that fixed plan on a
 * titleText click and closes on a subtitleText click. It uses the same activity-scoped
 * SubscribeViewModel as SubscribeDialog. It registers with BillingManager and AccountManager in
 * initViews and unregisters in dismiss. A successful purchase is processed after an IO-thread
 * consumer check, and any other result shows a short toast.
 */
package subscribe.dialog

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.analytics.AccountManager
import app.analytics.BooleanCallback
import app.base.AppMVVMActivity
import app.callhelper.BillingManager
import app.callhelper.PurchaseCallback
import app.callhelper.PurchaseResult
import app.callhelper.PurchasesEntity
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.blankj.utilcode.util.ToastUtils
import app.ads.dialog.BindingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.listeners.setOnClick as clickDelay
import app.subscribe.model.Plan
import np.NPFog
import app.pricing.util.ExpiryFormatter
import app.ui.binding.CardItemBinding2
import app.subscribe.SubscribeViewModel

class SubscribeDiscountDialog(
    val host: AppMVVMActivity<*, *>,
    val plan: Plan
) : BindingDialog<CardItemBinding2>(host, CardItemBinding2::inflate), PurchaseCallback, BooleanCallback {

    val viewModel: SubscribeViewModel = ViewModelProvider(host)[SubscribeViewModel::class.java]

    /**
     * Any AccountManager callback closes this dialog right after updating the title.
     */
    override fun onResult(canNotify: Boolean) {
        binding.titleText.text = context.getString(if (canNotify) NPFog.d(2147297439) else 2131955612)
        dismiss()
    }

    override fun initViews() {
        binding.run {
            valueText.text = ExpiryFormatter.formatExpiry(host, plan)
            // The label is needed because inside binding.run, this refers to the binding and not
            // the dialog.
            BillingManager.purchaseListeners.add(this@SubscribeDiscountDialog)
            AccountManager.addListener(this@SubscribeDiscountDialog)
        }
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
                dismiss()
            }
            titleText.clickDelay {
                // Buys the plan passed to the constructor, whatever plan the view model has marked
                // selected.
                viewModel.purchase(host, plan)
            }
        }
    }

    override fun onPurchaseResult(responseCode: Int, purchasesEntity: PurchasesEntity?, result: PurchaseResult?) {
        if (responseCode == BillingResponseCode.OK && purchasesEntity != null && result != null && result.isSuccess) {
            result.purchase?.let { purchase ->
                host.lifecycleScope.launch {
                    // The consumer check runs off the main thread. processPurchase runs back in
                    // lifecycleScope, and only for consumer purchases.
                    val isConsumer = withContext(Dispatchers.IO) {
                        BillingManager.isConsumer(purchase)
                    }
                    if (isConsumer) {
                        viewModel.processPurchase(responseCode, purchasesEntity)
                    }
                }
            }
        } else {
            // Covers every non-OK code, null entity or result, and failed result. The dialog stays
            // open so the user can retry or close it.
            ToastUtils.showShort(context.getString(NPFog.d(2147297421)))
        }
    }
}
