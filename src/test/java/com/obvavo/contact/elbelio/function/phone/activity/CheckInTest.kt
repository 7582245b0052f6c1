package phone.dialog

import android.os.Looper
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf

/** A shared input dialog from its caller: the check-in screen's e-mail row opens it, and its confirm button fills the row. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class ConfirmDialogTest {
    @Test
    fun emailRowOpensTheDialogAndConfirmFillsTheRow() {
        val screen = Robolectric.buildActivity(CheckInActivity::class.java).setup().get()
        screen.binding.emailLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        dialog.binding.inputField.setText(" ann@example.com ")
        dialog.binding.subtitleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        assertEquals(true, screen.binding.emailText.text.toString().contains("ann@example.com"))
    }
}
