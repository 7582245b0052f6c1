package app.calllog

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import app.home.PhoneBgAdapter
import app.ui.actions.ViewBindingFactory
import app.ui.binding.ListPanelBinding
import callback.CallbackDispatcher
import entity.ChannelItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The animated tab of the call background screen (high-memory devices only): the high-memory list of
 * PhoneBgSettingViewModel in a grid; when the list has loaded the selection is redrawn and scrolled to.
 */
class DynamicBgFragment : PhoneBgBaseFragment<ListPanelBinding>(ViewBindingFactory(5), false) {
    private var bgAdapter: PhoneBgAdapter? = null

    override fun getAdapter(): PhoneBgAdapter? = bgAdapter

    override fun getItems(): List<ChannelItem> = viewModel?.highMemBgs ?: emptyList()

    override fun initViews() {
        super.initViews()
        val vm = viewModel ?: return
        bgAdapter = PhoneBgAdapter(requireActivity(), vm.highMemBgs, this)
        binding.listView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listView.adapter = bgAdapter
        vm.loaded.observe(viewLifecycleOwner) { CallbackDispatcher(this, 2)(it) }
    }

    override fun loadData() {
    }

    /** Drops the list's drawn selection so it is drawn again from the reloaded items. */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        bgAdapter?.notifyDataSetChanged()
    }

    /** Scrolls the list to the selected animated background, if one is selected. */
    class UpdateTask(
        private val owner: DynamicBgFragment,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val index = owner.viewModel?.highMemSelectedIndex?.value ?: return
            owner.binding.listView.scrollToPosition(index)
        }
    }
}
