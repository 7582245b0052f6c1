package flashlight

import android.content.pm.PackageManager
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PreviewManager {
    var job: Job? = null
    val scope = CoroutineScope(Dispatchers.Default)
    private val onDelayMs = 100L
    private val offDelayMs = 200L
    // -1 keeps blinking until the job is cancelled
    var blinkCount=1
    /** The flash count of the settings (-1 keeps blinking), the same as blinkCount. */
    var flashCount: Int
        get() = blinkCount
        set(value) { blinkCount = value }
    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PreviewManager() }
        fun getInstance(): PreviewManager = lazyInstance
    }



    /** Stops the blinking and switches the torch off. */
    fun stop() {
        job?.cancel()
        job = null
        scope.launch(Dispatchers.IO) { stopFlashlight() }
    }

    fun cleanup() = stop()

    fun start() = startFlashlight()

    /**
     * Each call cancels a running job first, then launches a new job and stores it.
     * The torch is forced off before the first toggle so cycles start from off.
     */
    fun startFlashlight() {
        job?.cancel()
        job = scope.launch(Dispatchers.IO) {
            TorchManager.getInstance().setTorchMode(false)
            var count = 0
            while (true) {
                // one blink cycle: six torch toggles
                repeat(6) {
                    val torchManager = TorchManager.getInstance()

                    @Suppress("DEPRECATION")
                    if (MyApp.context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

                        torchManager.toggleTorchOn()
                    }
                    // Lit phases last 100 ms and dark phases 200 ms, so six toggles take 900 ms.
                    if (torchManager.isTorchOn()) delay(onDelayMs) else delay(offDelayMs)
                }
                // With blinkCount 1, one cycle of six toggles runs, then the torch is switched
                // off. Zero behaves like 1 because the count is incremented before the check.
                if (blinkCount != -1 && ++count >= blinkCount) {
                    TorchManager.getInstance().setTorchMode(false)
                    break
                }
                // One second pause between cycles, about 1.8 s of toggling when the torch is
                // available.
                delay(1000)
            }
        }
    }
}
