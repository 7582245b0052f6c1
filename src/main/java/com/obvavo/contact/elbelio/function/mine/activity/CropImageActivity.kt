/*
 * Lets the user crop an image and returns the crop as a PNG file path. The launcher passes the
 * image URI and a flag that, when set, locks the crop frame to the screen's aspect ratio. The
 * title bar's right button runs doFinish in lifecycleScope. doFinish shows a loading dialog
 * through the view model's loading flag, writes the crop off the main thread and finishes with
 * RESULT_OK.
 */
package com.obvavo.contact.elbelio.function.mine.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.base.AppMVVMActivity
import app.consent.createTempFile as newTempFile
import app.listeners.setOnClick as onClick
import app.mine.tasks.CropViewModel
import app.ui.actions.getUriExtra
import app.ui.binding.CropPageBinding
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import np.NPFog
import utils.BitmapUtils
import app.consent.DeviceUtils

class CropImageActivity : AppMVVMActivity<CropViewModel, CropPageBinding>(CropPageBinding::inflate) {

    object Launcher {
        fun start(activity: FragmentActivity, uri: Uri, isRecordScreen: Boolean) {
            val intent = Intent(activity, CropImageActivity::class.java).apply {
                putExtra("chsySJhDIMpKNGke", uri)
                putExtra("90stHN8vdX2UcEu23", isRecordScreen)
            }
            // The caller receives the result under request code 101 in onActivityResult.
            activity.startActivityForResult(intent, 101)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.btnRight.isVisible = true
        binding.titleBar.btnRight.onClick { lifecycleScope.launch { doFinish() } }
    }

    override fun getTitleText(): String = getString(NPFog.d(2147300771))

    override fun initData() {
        // From API 33 the typed extra reader is used. Earlier versions read the Parcelable and
        // cast it, which gives null if it is not a Uri.
        val uri: Uri? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getUriExtra()
        } else {
            intent.getParcelableExtra<Parcelable>("chsySJhDIMpKNGke") as? Uri
        }
        binding.cropImageView.setImageUriAsync(uri)

        if (intent.getBooleanExtra("90stHN8vdX2UcEu23", false)) {
            // This is the full physical width, including system bars, or -1 when there is no
            // window service.
            val screenWidth = Utils.getApp().getSystemService(Context.WINDOW_SERVICE)
                ?.let { (it as WindowManager).defaultDisplay }
                ?.run { Point().apply { getRealSize(this) }.x }
                ?: -1
            val screenHeight = DeviceUtils.getDisplayHeight()
            // Dividing both sides by their gcd gives the smallest ratio: 1080 by 2400 has gcd 120
            // and becomes 9:20.
            val divisor = gcd(screenWidth, screenHeight)

            // Lock the crop frame to the screen's aspect ratio
            binding.cropImageView.run {
                setAspectRatio(screenWidth / divisor, screenHeight / divisor)
                setFixedAspectRatio(true)
            }
        }

        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) showTipDialog(false) else dismissTipDialog()
        }
    }

    private suspend fun doFinish() {
        viewModel.loading.postValue(true)
        // Cropping and compressing run on the IO dispatcher, and a failed compress yields null.
        val tempFile = withContext(Dispatchers.IO) {
            val bitmap = binding.cropImageView.getCroppedImage()
            val file = newTempFile(".png")
            if (!BitmapUtils.compressToFile(bitmap, file, Bitmap.CompressFormat.PNG)) null else file
        }
        viewModel.loading.postValue(false)
        // A failed save still returns RESULT_OK, with an empty string in place of the file path.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("90stHN8vdX2UcEuw", tempFile?.absolutePath ?: "") })
        finish()
    }

    /** The title bar's "done" action: saves the crop and returns its path. */
    class FinishCropCoroutine(private val activity: CropImageActivity, completion: Any?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) = activity.doFinish()
    }

    companion object {
        const val C = 0
        const val NONE = 0
        const val requestCode = 0
        /**
         * This is Euclid's algorithm: gcd(1080, 2400) recurses through (2400, 1080), (1080, 240),
         * (240, 120) and (120, 0), then returns 120.
         */
        fun gcd(a: Int, b: Int): Int {
            return if (b != 0) gcd(b, a % b) else a
        }
    }
}
