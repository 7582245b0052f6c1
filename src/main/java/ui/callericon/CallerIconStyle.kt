package ui.callericon

import com.obvavo.contact.elbelio.R
import np.NPFog

/**
 * The caller icon of the after-call screen: [BLOCKED] when the caller's block information carries
 * a date (as the other after-call card shows it), [NORMAL] otherwise.
 */
enum class CallerIconStyle(val drawableRes: Int) {
    BLOCKED(R.drawable.expand_icon),
    NORMAL(NPFog.d(2145792303)),
}
