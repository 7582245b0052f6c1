package dialog

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.countries
import app.block.adapter.SelectNumberAdapter
import app.block.vm.BlockItemSelection
import app.dialog.CommonDialog
import app.listeners.ClickUtils
import app.ui.actions.ClickDispatcher

/**
 * Picks the country a number search runs in: every country of the table by name with its dial
 * code, the one with [country]'s code marked. A tap marks that row, hands its BlockItemSelection
 * to [onSelected] and closes (ContactActionFunction kind 3); the close icon just closes
 * (ClickDispatcher kind 15).
 */
class PopupDialog(val host: FragmentActivity, val country: String) : CommonDialog(host) {

    @JvmField
    var onSelected: Function1<Any?, Any?>? = null

    val items = ArrayList<BlockItemSelection>()

    override fun initViews() {
        super.initViews()
        countries.sortedBy { it.name }.forEach {
            items.add(BlockItemSelection(it, it.code.equals(country, ignoreCase = true)))
        }
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = SelectNumberAdapter(host, items, this)
        setContent(list)
        list.scrollToPosition(maxOf(0, items.indexOfFirst { it.selected }))
    }

    override fun initData() {
        ClickUtils.setOnClick(binding.closeButton, ClickDispatcher(this, 15))
    }
}
