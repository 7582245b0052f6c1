/*
 * System ringtone tab that loads once the tab is first shown, because the fragment is built with
 * the lazy flag. It empties the shared list, fills it again from a background fetch, and passes
 * loadingLive changes to a ClickDispatcher.
 */
package app.calllog

import androidx.lifecycle.viewModelScope
import app.ui.actions.ClickDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import phone.ringtone.SystemRingtoneViewModel
import phone.ringtone.RingtoneSystemFetch

class RingtoneCategoryFragment : RingtoneBaseFragment<SystemRingtoneViewModel>(true) {

    override fun loadData() {
        val baseActivity = this.activity?: return
        // Cleared first, so reloading does not append a second copy of the rows.
        viewModel.ringtones.clear()
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            RingtoneSystemFetch(viewModel, baseActivity)
        }

        val loadingLive = viewModel.loadingLive
        val dispatcher = ClickDispatcher(this, 9)
        loadingLive.observe(this, dispatcher::invoke)
    }
}
