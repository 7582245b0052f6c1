/*
 * Drives the torch of the first camera that reports a flash unit and keeps a cached on/off flag.
 * One shared instance runs setTorchMode and toggleTorchOn on the IO dispatcher under a single
 * mutex, so their calls never overlap. The flag changes only after the camera call returns without
 * throwing. isTorchOn reads the volatile flag without taking the lock.
 */
package flashlight

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class TorchManager {
    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TorchManager() }
        fun getInstance(): TorchManager = lazyInstance
    }

    private val cameraManager: CameraManager =
        MyApp.context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    @Volatile
    private var torchOn: Boolean = false
    private val mutex = Mutex()

    /**
     * The flash camera id is looked up once. If no camera has a flash, or the lookup throws, it
     * stays null and both torch methods then do nothing.
     */
    private val cameraIdLazy by lazy {
        try {
            cameraManager.cameraIdList.firstOrNull {
                cameraManager.getCameraCharacteristics(it)
                    .get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns true only when a flash camera exists and the call does not throw. Otherwise it
     * returns false and leaves the flag unchanged.
     */
    suspend fun setTorchMode(turnOn: Boolean): Boolean = withContext(Dispatchers.IO) {
        mutex.withLock {
            try {
                cameraIdLazy?.let {
                    cameraManager?.setTorchMode(it, turnOn)
                    torchOn = turnOn
                    true
                } ?: false
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }
    }


    /**
     * The flag is read and flipped under the mutex, and only after setTorchMode succeeds.
     */
    suspend fun toggleTorchOn() {
        withContext(Dispatchers.IO) {
            mutex.withLock {
                try {
                    cameraIdLazy?.let {
                        val target = !torchOn
                        cameraManager.setTorchMode(it, target)
                        torchOn = target
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
    /**
     * This read takes no lock, so it may not yet reflect a toggle that is still in progress.
     */
    fun isTorchOn(): Boolean = torchOn


}
