/*
 * Cycles the search-bar title on the recent, contact and message tabs through a list of tips while
 * the scope stays active, moving to the next tip every three seconds. The caller owns the IntRef
 * index, so a caller that passes the same ref in again resumes where the last loop stopped.
 */
package app.main.handlers

import app.calllog.CallRecordFragment
import app.contact.ContactTabFragment
import app.dispatch.MessageFragment
import app.pricing.util.NuisanceInfo
import app.ui.binding.AvatarSearchTabsBinding
import app.ui.binding.SearchHeaderBinding
import app.ui.binding.SearchTabsBinding
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import np.NPFog

internal suspend fun MainActivity.refreshTabTitlesLoop(
    scope: CoroutineScope,
    tips: List<NuisanceInfo>,
    index: Ref.IntRef,
) {
    // isActive is checked once per pass. Cancellation during delay also ends the loop, because
    // delay throws CancellationException.
    while (scope.isActive) {
        // tips must be non-empty and index must be within its range, or this lookup throws.
        val suffix =
            getString(NPFog.d(2147301175)) + " : " + tips[index.element].displayText()
        val recentFragment = getFragmentByTag("ipa_tab_recent")
        val contactFragment = getFragmentByTag("ipa_tab_contact")
        val messageFragment = getFragmentByTag("ipa_tab_sms")

        (recentFragment as? CallRecordFragment)?.apply {
            if (hasBinding()) {
                (binding as SearchHeaderBinding).searchBar.setTitleAnimated(suffix, true)
            }
        }
        (contactFragment as? ContactTabFragment)?.apply {
            if (hasBinding()) {
                (binding as SearchTabsBinding).searchBar.setTitleAnimated(suffix, true)
            }
        }
        (messageFragment as? MessageFragment)?.apply {
            if (hasBinding()) {
                (binding as AvatarSearchTabsBinding).searchBar.setTitleAnimated(suffix, true)
            }
        }
        // Wraps around, so with three tips the index runs 0, 1, 2, 0.
        index.element = (index.element + 1) % tips.size
        delay(3000L)
    }
}
