/*
 * Shows SMS items in a RecyclerView, optionally preceded by a rubbish header. initViews reads the
 * list type from arguments and creates both adapters and their listeners over the shared items
 * list; loadData then attaches them, so it must run after initViews. updateItems replaces the list
 * contents in place and shows or hides the title text.
 */
package app.dispatch

import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.AppMVVMActivity
import app.base2.BaseBindingFragment
import app.compose.RubbishHeaderAdapter
import app.compose.SmsItemAdapter
import app.db.model.ContactQueryParams
import app.ui.actions.ActionDispatcher
import app.ui.actions.SwitchFunction
import app.ui.binding.RecyclerListBinding4
import app.permission.ContextPermissionChecker

@SuppressLint("NotifyDataSetChanged")
class SmsListFragment : BaseBindingFragment<RecyclerListBinding4>(
    BindingFactory(0) as (android.view.LayoutInflater) -> RecyclerListBinding4, false
) {

    var headerAdapter: RubbishHeaderAdapter? = null
    var listAdapter: SmsItemAdapter? = null

    /**
     * Shared by reference with SmsItemAdapter, so changing it in place is what the adapter
     * displays.
     */
    val items = ArrayList<ContactQueryParams>()

    // 1: the header adapter is shown in front of the list
    var listType = 1

    var tabHost: MessageFragment? = null

    override fun initViews() {
        val host = activity ?: return
        arguments?.let { listType = it.getInt("type", listType) }

        headerAdapter = RubbishHeaderAdapter(host as AppMVVMActivity<*, *>)

        // 初始化消息列表适配器
        val adapter = SmsItemAdapter(host, items)
        listAdapter = adapter

        adapter.onPositionSelected = ClickHandler(0, host, this) as (Int) -> Unit
        adapter.itemClickListener = SwitchFunction(this, 1)
        adapter.selectionListener = ActionDispatcher(this, 1)
    }

    override fun loadData() {
        binding.recyclerView.apply {
            // With listType 1 the header comes first; the force-unwraps throw unless initViews has
            // created both adapters.
            adapter = if (listType == 1)  ConcatAdapter(headerAdapter!!, listAdapter!!)  else listAdapter

            layoutManager = LinearLayoutManager(activity)
            itemAnimator = null
        }
    }

    /**
     * 对外提供更新数据的方法
     */
    fun updateItems(list: List<ContactQueryParams>) {
        items.clear()
        items.addAll(list)
        listAdapter?.notifyDataSetChanged()
        if (hasBinding()) {
            // The title is hidden only when items exist and both READ_SMS and SEND_SMS are
            // granted; an empty list always shows it.
            if (items.isNotEmpty() && context?.let { ContextPermissionChecker.hasPermissions(it, Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS) } == true)
                binding.titleText.visibility = View.GONE
            else
                binding.titleText.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()

        // Only the header is refreshed on resume, and only when it is part of the list.
        if (listType == 1) headerAdapter?.notifyDataSetChanged()
    }

}
