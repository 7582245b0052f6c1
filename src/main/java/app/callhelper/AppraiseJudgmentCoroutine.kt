/*
 * Decides whether to show the review prompt by checking one-shot triggers in a fixed order and
 * stopping at the first that fires. Each trigger has its own KvStore flag that is set right after
 * the prompt, so each one fires at most once. When no trigger fires, the call falls through to
 * PromptHelper.maybeShowPrompt.
 */
package app.callhelper

import app.helpers.AppFeatureUtils
import app.logging.KvStore
import app.elbelio.callrecord.CallRecordHelper
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AppraiseJudgmentCoroutine(
    private val activity: MainActivity,
    private val type: Int
) {

    /**
     * 尝试在符合条件时显示评价弹窗，并更新标记。
     */
    suspend operator fun invoke() {

        val isPromptShown = KvStore.getBoolean("safe_triggered", false)
        // Counting runs on the IO dispatcher. For example, three records of type 3 with the flag
        // still unset shows the prompt.
        val safeCount = withContext(Dispatchers.IO) {
            CallRecordHelper.countRecordsOfType(3)
        }
        val canShowSafePrompt = !isPromptShown && safeCount >= 3
        if (canShowSafePrompt) {
            ReviewPrompt.showReviewDialog(activity, type)
            KvStore.putBoolean("safe_triggered", true)
            return
        }
        var isChange: Boolean
        // Falls back to the stored count when getMarkStatus returns null. Two or more valid marks
        // fire this trigger.
        val validMarkCount = AppFeatureUtils.getMarkStatus()?.validMarkCount ?: KvStore.getInt(
            "Bdp8kRIvEP", 0
        )
        val isMarkedCountTriggered =
            KvStore.getBoolean("mark_count_triggered", false)

        if (validMarkCount >= 2 && !isMarkedCountTriggered) {
            ReviewPrompt.showReviewDialog(activity, type)
            KvStore.putBoolean("mark_count_triggered", true)
            return
        }
        // isChange is reused for two stored flags. Each one fires only while its own trigger flag
        // is still false.
        isChange = KvStore.getBoolean("UF6zgzFcxfBt1FiJpdDJuR", false)
        if (isChange && !KvStore.getBoolean(
                "change_background_triggered",
                false
            )
        ) {
            ReviewPrompt.showReviewDialog(activity, type)
            KvStore.putBoolean("change_background_triggered", true)
            return
        }
        isChange = KvStore.getBoolean("5l9m6aeiA1m86GWNwzh9Kc", false)
        if (isChange && !KvStore.getBoolean(
                "change_tts_triggered",
                false
            )
        ) {
            ReviewPrompt.showReviewDialog(activity, type)
            KvStore.putBoolean("change_tts_triggered", true)
            return
        }
        PromptHelper.maybeShowPrompt(activity)
    }
}
