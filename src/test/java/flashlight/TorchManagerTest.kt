/*
 * Registers one fake camera "0" with a flash unit in Robolectric's CameraManager shadow. It then
 * turns the torch on through TorchManager and off through stopFlashlight. Each step checks both
 * TorchManager's own state and the torch mode the shadow recorded.
 */
package flashlight

import android.app.Application
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics

/** Flashlight: the torch of the first camera with a flash unit goes on and off. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = com.obvavo.contact.elbelio.MyApp::class)
class TorchManagerTest {
    @Test
    fun torchOfTheFlashCameraTurnsOnAndOff() = runBlocking {
        val cameraManager = RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        // The camera counts as having a flash unit only with this flag set.
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameraManager).addCamera("0", characteristics)

        val torch = TorchManager.getInstance()
        assertTrue(torch.setTorchMode(true))
        assertTrue(torch.isTorchOn())
        // Checking the shadow too shows the call reached the camera service, not just a flag
        // inside TorchManager.
        assertTrue(shadowOf(cameraManager).getTorchMode("0"))

        stopFlashlight()
        assertFalse(torch.isTorchOn())
        assertFalse(shadowOf(cameraManager).getTorchMode("0"))
    }
}
