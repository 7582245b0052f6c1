package loading

import com.obvavo.contact.elbelio.function.block.activity.BlockLoadingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The spam-data loading screen's progress: counts its percentText from 0 to maxProgress over
 * timeoutMillis (5 s: 50 ms a step) while the data loads. The screen keeps the job as loadingJob
 * and cancels it when it closes.
 */
class BlockLoadingCoroutine(
    private val activity: BlockLoadingActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val step = activity.timeoutMillis / activity.maxProgress
        for (percent in 0..activity.maxProgress) {
            activity.binding.percentText.text = "$percent%"
            delay(step)
        }
    }
}
