package app.callback

import app.replenish.ReportAgreeNotification

/**
 * The (checked, agreed) counts callback of the report-agree check; [kind] 1 hands them to a
 * [ReportAgreeNotification] for its message.
 */
class ReportAgreeCallback(private val target: Any, private val kind: Int) : (Int, Int) -> Unit {
    override fun invoke(totalCount: Int, agreeCount: Int) {
        when (kind) {
            1 -> {
                val notification = target as ReportAgreeNotification
                notification.blockedCount = totalCount
                notification.spamCount = agreeCount
            }
        }
    }
}
