package app.block2

import app.logging.KvStore
import blockhelper.BlockHelperManager
import app.ui.actions.ListDialogFragment
import app.ui.binding.ConstraintListBinding
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.Touch
import com.obvavo.contact.elbelio.function.block.activity.SearchNumberInfoActivity
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import np.NPFog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Block tab as the main screen shows it after the first run. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w411dp-h891dp-xxhdpi")
class BlockTabTest {

    /** Touched from the tab bar, the tab's blocking-mode row opens the mode chooser, titled above its rows, and its number-query row the number search. */
    @Test
    fun modeRowOpensItsChooserAndQueryRowTheNumberSearch() {
        val (main, tab) = openBlockTab()
        val binding = tab.binding!!
        Touch.assertInWindow(binding.blockPanel.optionsLayout, binding.linearTwo)

        Touch.tap(binding.blockPanel.optionsLayout)
        val chooser = tab.childFragmentManager.findFragmentByTag("BottomSheetChooserDialog")
        assertTrue(chooser is ListDialogFragment)
        // the sheet's title stands above its rows
        val sheet = ConstraintListBinding.bind(chooser!!.requireView())
        Touch.assertInWindow(sheet.titleText, sheet.listLayout)
        Touch.assertAbove(sheet.titleText, sheet.listLayout)
        (chooser as ListDialogFragment).dismiss()
        idle()
        Touch.tap(binding.linearTwo)
        assertEquals(SearchNumberInfoActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** A mode set as the tab's mode buttons set it (block all calls) is the mode the chooser and its row then read. */
    @Test
    fun modeSetByTheModeButtonsIsTheChoosersMode() {
        val (main, tab) = openBlockTab()
        BlockHelperManager.setMode(2)
        idle()
        assertTrue(BlockHelperManager.isBlockAllMode())
        assertEquals(main.getString(NPFog.d(2147299723)), tab.binding!!.blockPanel.labelText.text.toString())
    }

    /** The main screen after the first run, with the Block tab touched in its tab bar. */
    private fun openBlockTab(): Pair<MainActivity, BlockFragment> {
        KvStore.putBoolean("authorize_permission", true) // the permission page was passed
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        Touch.tap(main.binding.tabLayout.getTabAt(main.indexOfTab("DATA_EXPIRED"))!!.view)
        idle()
        return main to main.getFragmentByTag("DATA_EXPIRED") as BlockFragment
    }

    private fun idle() = Touch.idle()
}
