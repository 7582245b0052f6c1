/*
 * Builds the SettingsBinding2 of a settings page from a LayoutInflater. Only kind 1 is handled: it
 * inflates tts_setting without a parent and looks up each child view by id.
 */
package callback

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.ui.binding.SettingsBinding2
import com.obvavo.contact.elbelio.R

/**
 * Inflates a settings page into its binding; kind 1 is the caller-name announcement page
 * (TTSSettingActivity, layout tts_setting).
 */
class ViewBinderFactory(private val kind: Int) : (LayoutInflater) -> SettingsBinding2 {
    override fun invoke(inflater: LayoutInflater): SettingsBinding2 {
        // Any other kind throws IllegalArgumentException before anything is inflated.
        require(kind == 1) { "no settings page of kind $kind" }
        val root = inflater.inflate(R.layout.tts_setting, null, false)
        // Each lookup throws NullPointerException at once if the layout lacks that id.
        fun <T : View> v(id: Int): T = root.findViewById<T>(id)!!
        // The views are matched to the constructor's parameters by position, so this order must
        // follow them.
        return SettingsBinding2(
            root as LinearLayoutCompat, v(R.id.ttsAdView), v(R.id.versionText), v(R.id.profileFrame),
            v(R.id.notifyLayout), v(R.id.privacyLayout), v(R.id.aboutLayout), v(R.id.accountLayout),
            v(R.id.logoutLayout), v(R.id.backImage), v(R.id.avatarImage), v(R.id.editImage),
            v(R.id.notifySwitch), v(R.id.soundSwitch), v(R.id.vibrateSwitch), v(R.id.darkSwitch),
            v(R.id.autoSwitch), v(R.id.pinSwitch), v(R.id.lockSwitch), v(R.id.scrollView),
            v(R.id.titleText), v(R.id.footerText)
        )
    }
}
