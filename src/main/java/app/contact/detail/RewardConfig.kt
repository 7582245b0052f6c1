package app.contact.detail

import app.helpers.AppFeatureUtils

/**
 * The reward for reporting numbers, as the server's mark status gives it (AppFeatureUtils.getMarkStatus):
 * on while it has a reward ([AppFeatureUtils.isMarked]); the points shown are its target mark count.
 */
object RewardConfig {
    fun isEnabled(): Boolean = AppFeatureUtils.isMarked()

    fun points(): Int = AppFeatureUtils.getMarkStatus()?.targetMarkCount ?: 0
}
