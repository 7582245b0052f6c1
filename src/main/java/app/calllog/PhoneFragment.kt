package app.calllog

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.alnolix.ActionInvoker
import app.base2.BaseBindingFragment
import app.db.model.CallHistory
import app.dispatch.CallbackDispatcher2
import app.home.ContactListView
import app.logging.KvStore
import app.ui.actions.ActionCallback
import app.ui.binding.RecyclerBinding

/**
 * One page of the recent tab: type 1 all calls, 2 missed, 3 blocked (argument "type"). The rows are
 * handed in by [CallRecordFragment] through [showContacts]; a tap opens the call's detail, a long
 * press starts select mode, and in select mode a tap toggles the row.
 */
class PhoneFragment : BaseBindingFragment<RecyclerBinding>({ inflater: LayoutInflater -> RecyclerBinding.inflate(inflater) }, false) {
    /** The recent tab that holds this page; told the selected count when the selection changes. */
    var hostFragment: CallRecordFragment? = null

    val type: Int
        get() = arguments?.getInt("type", 1) ?: 1

    /** The call list adapter, built once with its row inflaters and binders (ActionInvoker kind 6). */
    val bgAdapter: ContactListView by lazy { ActionInvoker(this, 6).invoke() as ContactListView }

    /** [bgAdapter] under the name the row-tap toggle (ActionCallback kind 7) reads. */
    val adapter: ContactListView
        get() = bgAdapter

    /** [hostFragment], told the selected count by the row-tap toggle (ActionCallback kind 7). */
    val selectionListener: CallRecordFragment?
        get() = hostFragment

    override fun initViews() {
        bgAdapter.clickCallback = ActionCallback(this, 7)
        bgAdapter.longClickCallback = CallbackDispatcher2(this, 8)
        bgAdapter.callActionHandler = CallActionHandler(this, 0)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = bgAdapter
    }

    override fun loadData() {
        binding.labelText.isVisible = bgAdapter.differ.currentList.isEmpty()
    }

    /**
     * Shows the given calls of this page's type; the "all" page sorts them by name when that order was
     * picked in [SortFilterTypesActivity]. The empty text shows while there are none.
     */
    fun showContacts(list: List<CallHistory>) {
        val byName = type == 1 && KvStore.getInt(SortFilterTypesActivity.SORT_KEY, SortFilterTypesActivity.TYPE_05) == SortFilterTypesActivity.TYPE_06
        bgAdapter.differ.submitList(if (byName) list.sortedBy { it.name.lowercase() } else list)
        if (hasBinding()) {
            binding.labelText.isVisible = list.isEmpty()
        }
    }
}
