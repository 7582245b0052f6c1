/*
 * Handles a tap on one phone background entry in a list, acting only when the entry is downloaded.
 * It applies the selection on the hosting settings activity and stores the tapped entry as the
 * listener's selected item. If that differs from the entry already flagged selected, it logs an
 * analytics event built from the entry's kind and access state. Entries that are free, unlocked or
 * allowed by AccountManager.canNotify() are applied right away; paid entries open the subscription
 * screen or a rewarded ad instead.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.view.View
import app.alnolix.AlnoLixCache
import app.analytics.AccountManager
import app.binding.DeferredActionFunction
import analytics.AnalyticsLogger
import app.text.StringUtils
import com.obvavo.contact.elbelio.function.phone.activity.PhoneBgSettingActivity
import com.obvavo.contact.elbelio.function.setting.activity.SubscribeActivity
import entity.ChannelItem
import ads.delegate.RewardInterFullNativeDelegate as RewardInterDelegate

/**
 * position indexes owner.listener.items, so it must match the adapter row this listener was bound
 * to.
 */
class PhoneBgClickListener(
    private val item: ChannelItem,
    private val owner: PhoneBgAdapter,
    private val position: Int,
) : Function1<View, Unit> {

    override fun invoke(p1: View) {
        if (item.downloaded) {
            owner.listener.items?.let { items ->
                (owner.listener.requireActivity() as? PhoneBgSettingActivity)?.applySelection(
                    isFromViewModel = false,
                )
                owner.listener.selectedItem = items[position]
                // s is true when the tapped entry is already the selected one, and then nothing is
                // logged or applied; if no entry is flagged selected, find returns null.
                val s = owner.listener.selectedItem == items.find { it.selected }
                if (s.not()) {
                    // Pay type: 0 free, 1 subscription, 2 rewarded ad
                    val payType = owner.listener.selectedItem?.payType
                    val isVideo = owner.listener.selectedItem?.kind == 2
                    val videoStr = if (isVideo) "dynamic" else "static"
                    // Branch order matters: a payType 0 entry logs "free" even when canNotify() is
                    // true. For example, kind 2 with payType 1, not unlocked and canNotify() false
                    // gives "dynamic_subscribe".
                    val payTypeStr = when {
                        payType == 0 -> {
                            "free"
                        }

                        AccountManager.canNotify() || owner.listener.selectedItem?.unlocked == true -> {
                            "unlock"
                        }

                        payType == 1 -> {
                            "subscribe"
                        }

                        payType == 2 -> {
                            "ad"
                        }

                        else -> {
                            "free"
                        }
                    }
                    val event = StringUtils.concat(videoStr, "_", payTypeStr)
                    AnalyticsLogger.logEvent("callbg_setting_item_click", event)
                    // Same conditions as the "free" and "unlock" labels above, so logged and
                    // applied outcomes agree.
                    if (AccountManager.canNotify() || payType == 0 || owner.listener.selectedItem?.unlocked == true) {
                        owner.listener.refreshSelection()
                    } else {
                        // A payType other than 1 or 2 that reaches here does nothing.
                        when (payType) {
                            1 -> {
                                val context: Context = owner.listener.requireActivity()
                                context.startActivity(Intent(context, SubscribeActivity::class.java))
                            }

                            2 -> {
                                val am =
                                    owner.listener.requireActivity() as? PhoneBgSettingActivity
                                am?.let {
                                    // If no ad is cached for "callbg_rewarded", the tap has no
                                    // further effect.
                                    AlnoLixCache.peekAd(placement = "callbg_rewarded")
                                        ?.let { ctx ->
                                            RewardInterDelegate.showAdPrepareWithDelegate(
                                                it,
                                                "callbg_rewarded",
                                                true,
                                                ctx,
                                                { DeferredActionFunction(
                                                    owner.listener, 3
                                                ).invoke() },
                                            )
                                        }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
