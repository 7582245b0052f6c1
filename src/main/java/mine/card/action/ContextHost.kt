package mine.card.action

import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The consent entry of the "me" page (CardReportDialogAction, kind 0, which shows the loading
 * overlay first and opens the consent form alongside): shows the card content again in the page's
 * lifecycle scope (MineCardInfoActivity.showCardContent), then hides the overlay.
 */
class ContextHost(
    private val activity: MineCardInfoActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showCardContent()
        activity.hideLoading()
    }
}
