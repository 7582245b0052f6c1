/*
 * Shows the view model's ringtone list in a RecyclerView and previews the ringtone the user
 * selects. Selecting a row asks the view model for its Uri inside lifecycleScope, moves the
 * checked flag from the previously checked row to the new one, sets a KvStore flag and passes the
 * Uri to playPreview. Playback uses one ExoPlayer built lazily from the fragment's context and
 * released in onDestroy, but only if it was ever built.
 */
package app.calllog

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import mvvm.BaseVMFragment
import app.home.ContactSelectAdapter
import app.logging.KvStore
import app.ui.actions.UiActionHandler
import app.ui.binding.RecyclerBinding
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.function.phone.activity.RingtonesActivity
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch
import phone.ringtone.RingtoneBaseViewModel

abstract class RingtoneBaseFragment<VM: RingtoneBaseViewModel>(
    lazy: Boolean = false
) : BaseVMFragment<VM, RecyclerBinding>(RecyclerBinding::inflate, lazy) {

    var adapter: ContactSelectAdapter? = null

    // Created on first use; stays null while the fragment has no context
    private val mediaPlayerHolder = kotlin.lazy {
        context?.let { ExoPlayer.Builder(it).build() }
    }
    private val mediaPlayer: ExoPlayer? by mediaPlayerHolder

    override fun setupViews() {
        val baseActivity = this.activity?: return
        binding.recyclerView.apply {
            val manager = LinearLayoutManager(baseActivity)
            layoutManager = manager
            val adapter = ContactSelectAdapter(baseActivity, viewModel.ringtones)
            setAdapter(adapter)
            this@RingtoneBaseFragment.adapter = adapter
            adapter.onPositionSelected = UiActionHandler(this@RingtoneBaseFragment, 9)
            setHasFixedSize(true)
            // With no item animator, notifyItemChanged rebinds a row in place without a change
            // animation.
            itemAnimator = null
        }
    }

    fun selectItem(position: Int) = selectRingtone(position)

    open fun selectRingtone(position: Int) {
        lifecycleScope.launch {
            val uri =  viewModel.fetchRingtoneUri(requireActivity(), position)
            // A null Uri leaves the checked state of every row untouched and only shows the
            // failure toast.
            if (uri == null) {
                ToastUtils.showLong(getString(R.string.str_ringtone_failed))
                return@launch
            }

            val checkedIndex = viewModel.indexOfSelected()
            // The code treats -1 as meaning no row is checked; if the index equals position, that
            // row is unchecked and then checked again.
            if (checkedIndex != -1) {
                viewModel.ringtones[checkedIndex].checked = false
                adapter?.notifyItemChanged(checkedIndex)
            }
            val newItem = viewModel.ringtones[position]
            newItem.checked = true
            adapter?.notifyItemChanged(position)
            KvStore.putBoolean("Z5M39Lw2ei42qocpExvn0T", true)
            playPreview(uri)
        }
    }

    open fun playPreview(uri: Uri) {
        // Any Throwable is printed and not rethrown, including requireActivity failing after the
        // fragment is detached.
        try {
            mediaPlayer?.stop()
            mediaPlayer?.setMediaItem(MediaItem.fromUri(uri))
            mediaPlayer?.prepare()
            mediaPlayer?.play()
            (requireActivity() as? RingtonesActivity)?.resetOtherSelections(this)

        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // Reading mediaPlayer here would run the lazy initializer, so this check avoids building a
        // player only to release it.
        if (mediaPlayerHolder.isInitialized()) {
            mediaPlayer?.release()
        }
        super.onDestroy()
    }
}
