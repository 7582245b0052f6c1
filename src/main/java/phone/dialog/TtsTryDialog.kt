package phone.dialog

import android.app.Activity
import android.view.LayoutInflater
import app.ads.dialog.BindingBottomSheetDialog
import app.callhelper.TtsManager
import app.callhelper.startSpeakJob
import app.listeners.setOnClick
import app.ui.binding.TitleBarBinding
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.launch

/**
 * "Try it" of the caller-name announcement: speaks the sample line the sheet shows, and closes when
 * it is spoken or tapped. The factory inflates the sheet's layout into a TitleBarBinding.
 */
class TtsTryDialog(activity: Activity, factory: Function1<*, *>) :
    BindingBottomSheetDialog<TitleBarBinding>(
        activity,
        @Suppress("UNCHECKED_CAST") (factory as (LayoutInflater) -> TitleBarBinding)
    ) {

    override fun initViews() {
        binding.rootLayout.setOnClick {
            TtsManager.stopSpeak()
            dismiss()
        }
    }

    override fun initData() {
        TtsManager.lastText = binding.titleText.text.toString()
        TtsManager.init { ready ->
            if (ready == true) {
                MyApp.instance.appScope.launch {
                    startSpeakJob(false, true) { activity.runOnUiThread { if (isShowing) dismiss() } }
                }
            }
            Unit
        }
    }
}
