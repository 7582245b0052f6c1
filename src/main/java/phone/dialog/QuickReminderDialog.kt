/*
 * A bottom-sheet reminder that logs a show event during view setup. In initData it blocks
 * cancelling, wires the title to UiActionHandler with code 5, and picks a visual based on device
 * memory. Total RAM in GiB is measured once and cached in KvStore. Devices above 4 GiB get a
 * looping flame animation, and all others get a static alert image.
 */
package phone.dialog

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import analytics.AnalyticsLogger
import app.dispatch.UiActionHandler
import app.ads.dialog.BindingBottomSheetDialog
import app.listeners.setOnClick as onClick
import app.logging.KvStore
import app.ui.binding.AnimatedItemBinding
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.bumptech.glide.Glide

class QuickReminderDialog(activity: Activity, inflate: (LayoutInflater) -> AnimatedItemBinding) :
    BindingBottomSheetDialog<AnimatedItemBinding>(activity, inflate) {

    /** Runs after the set-info button closed the dialog. */
    var presenter: (() -> Unit)? = null

    override fun initViews() {

        AnalyticsLogger.logEvent("quick_reminder_show")

    }

    override fun initData() {
        setCancelable(false)



        binding.run {
            val iv = iconView
            window?.navigationBarColor = context.getColor(np.NPFog.d(2145926335))
            titleText.onClick(UiActionHandler(this@QuickReminderDialog, 5))

            var r = KvStore.getDouble(
                "KQZ7E27CxFqNlkI4LC9ck8"
            )
            // A stored 0.0 is treated as not yet measured. Example: a totalMem of 8589934592 bytes
            // divided by 1073741824 gives 8.0 GiB, which is cached and used below.
            if (r == 0.0) {
                val activityManager =
                    MyApp.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val memoryInfo = ActivityManager.MemoryInfo()
                activityManager.getMemoryInfo(memoryInfo)
                val gb: Double = memoryInfo.totalMem / 1073741824.0
                r = gb
                KvStore.putDouble(gb, "KQZ7E27CxFqNlkI4LC9ck8")
            }

            // Exactly 4.0 takes the image branch because the test is strict.
            if (r > 4.0) {
                val animationView = this.animationView
                animationView.run {
                    setAnimation(R.raw.flame)
                    // -1 is the infinite-repeat value, so the flame keeps looping.
                    repeatCount = -1
                    playAnimation()
                    visibility = View.VISIBLE
                }
            } else {
                try {
                    Glide.with(iv.context).load(R.drawable.img_alert).into(iv)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                iv.visibility = View.VISIBLE
            }

        }
    }
}
