package app.ads

import app.ads.model.AdInfo as AdClickInfo

/**
 * Matches pairs whose second value equals the target.
 */
class PairMatchPredicate(val target: AdClickInfo, val mode: Int) : Function1<Any, Boolean> {
    override fun invoke(pair: Any): Boolean {
        return when (mode) {
            // Both branches do the same check, so the mode does not change the result.
            0 -> (pair as Pair<*, *>).second == target
            else -> (pair as Pair<*, *>).second == target
        }
    }
}
