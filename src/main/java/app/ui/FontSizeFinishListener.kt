package app.ui

import android.app.Activity
import android.view.View
import app.base.BaseActivity
import app.logging.KvStore
import com.obvavo.contact.elbelio.function.authorize.activity.SetFontSizeActivity
import kotlin.jvm.internal.Ref

/**
 * The font size page's save button: stores the chosen scale, which every screen opened afterwards
 * applies, and closes the page with RESULT_OK for its caller. [source] 0 is the onboarding step,
 * 1 the Mine page.
 */
class FontSizeFinishListener(
    private val source: Int,
    private val activity: SetFontSizeActivity,
    private val selectedIndex: Ref.IntRef,
) : (View) -> Unit {

    override fun invoke(view: View) {
        // An index outside the steps (no step chosen) keeps the stored scale.
        val scale = activity.fontScales.getOrNull(selectedIndex.element)
        if (scale != null) {
            KvStore.putFloat(scale, BaseActivity.FONT_SCALE_KEY)
        }
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
