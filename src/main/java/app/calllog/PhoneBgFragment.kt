package app.calllog

import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import app.home.PhoneBgAdapter
import app.ui.actions.ClickDispatcher
import app.ui.actions.ViewBindingFactory
import app.ui.binding.ListPanelBinding
import entity.ChannelItem

/**
 * The still-image tab of the call background screen: the low-memory list of PhoneBgSettingViewModel
 * in a grid; when the list has loaded it is redrawn and scrolled to the selected item.
 */
class PhoneBgFragment : PhoneBgBaseFragment<ListPanelBinding>(ViewBindingFactory(5), false) {
    private var bgAdapter: PhoneBgAdapter? = null

    override fun getAdapter(): PhoneBgAdapter? = bgAdapter

    override fun getItems(): List<ChannelItem> = viewModel?.lowMemBgs ?: emptyList()

    override fun initViews() {
        super.initViews()
        val vm = viewModel ?: return
        bgAdapter = PhoneBgAdapter(requireActivity(), vm.lowMemBgs, this)
        binding.listView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.listView.adapter = bgAdapter
        vm.loaded.observe(viewLifecycleOwner) { ClickDispatcher(this, 7)(it) }
    }

    override fun loadData() {
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshViews() {
        bgAdapter?.notifyDataSetChanged()
    }
}
