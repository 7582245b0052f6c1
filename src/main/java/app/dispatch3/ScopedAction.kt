/*
 * Packs four deferred callbacks into one Function0, each branch casting first and second back to
 * the types it needs; any kind other than 0, 1 or 2 takes the last branch.
 */
package app.dispatch3

import androidx.fragment.app.FragmentActivity
import analytics.AnalyticsLogger
import app.contact.adapter2.SectionAdapter
import app.network.model.RewardResponse
import app.subscribe.SubscribeViewModel
import app.ui.binding.MainLayoutBinding
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import kotlin.jvm.internal.Ref

// Deferred action whose behaviour is selected by kind.
class ScopedAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? =
        when (kind) {
            // Kind 0 builds a new SectionAdapter on each call from the fragment's current items.
            0 -> SectionAdapter(first as FragmentActivity, (second as GuideListFragment).items)
            1 -> {
                // The logged value is read from the ObjectRef at invoke time, so any later writes
                // to it are seen.
                AnalyticsLogger.logEvent("grantguide_cancel", (first as Ref.ObjectRef<*>).element as String)
                @Suppress("UNCHECKED_CAST")
                (second as Function2<Boolean, Boolean, Unit>).invoke(false, false)
                Unit
            }
            2 -> {
                (first as SubscribeViewModel).apply {
                    dismissLoading()
                    // postValue allows this to run off the main thread; observers receive the map
                    // later on the main thread.
                    rewardResult.postValue(
                        mapOf(kotlin.Pair("success", true), kotlin.Pair("expire_time", (second as RewardResponse).data.expireTime)),
                    )
                }
                Unit
            }
            else -> {
                (first as CallActivity).swipeEndY = (second as MainLayoutBinding).contentLayout.top.toFloat()
            }
        }
}
