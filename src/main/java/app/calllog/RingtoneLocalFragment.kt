/*
 * Device audio tab that loads once the tab is first shown. It requests READ_MEDIA_AUDIO through
 * PermissionHelper with an AudioLibraryLoader for this fragment, and passes loadingLive changes to
 * an ActionDispatcher.
 */
package app.calllog

import android.Manifest
import app.helpers.PermissionHelper
import app.ui.actions.ActionDispatcher
import phone.ringtone.RingtoneSelectViewModel

class RingtoneLocalFragment : RingtoneBaseFragment<RingtoneSelectViewModel>(true) {


    override fun loadData() {
        val baseActivity = this.activity ?: return
        //请求权限
        PermissionHelper.request(
            baseActivity,
            AudioLibraryLoader(this, baseActivity),
            Manifest.permission.READ_MEDIA_AUDIO
        )
        val loadingLive = viewModel.loadingLive
        val dispatcher = ActionDispatcher(this, 6)
        loadingLive.observe(this, dispatcher::invoke)
    }
}
