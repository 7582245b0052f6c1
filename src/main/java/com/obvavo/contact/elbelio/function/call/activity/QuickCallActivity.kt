/*
 * Shows the quick-dial slots in a list and lets the user fill or clear them. initData requests the
 * slots and registers with EventBus, and loadedEvent redraws the list once they arrive. Picking a
 * slot selects it in the view model and opens ContactChooseActivity. The chosen contact comes back
 * as a BgSelectedEvent. That event either saves the slot at once or hands off to the view model,
 * and deleteEvent then reloads the list.
 */
package com.obvavo.contact.elbelio.function.call.activity

import analytics.AnalyticsLogger
import android.os.Bundle
import app.adapters.EntryAdapter
import app.adapters.ItemActionListener
import app.base.AppMVVMActivity
import app.rendatec.QuickCallViewModel
import app.ui.binding.RecyclerBinding
import call.model.BgSelectedEvent
import call.model.ContactEntry
import np.NPFog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import quickcall.QuickCallStore as ContactStore
import com.blankj.utilcode.util.StringUtils
import android.content.Intent

class QuickCallActivity:
    AppMVVMActivity<QuickCallViewModel, RecyclerBinding>(RecyclerBinding::inflate),
    ItemActionListener {

    companion object {
        const val NONE = 0
    }

    lateinit var helper: EntryAdapter

    override fun initView(savedInstanceState: Bundle?) {
        // The slots the view model loads, one row each with its add or delete button.
        helper = EntryAdapter(this, viewModel.items, this)
        binding.recyclerView.adapter = helper
        // Redraws every row once the view model reports that the slots are loaded.
        viewModel.loadedEvent.observe(this) { helper.notifyDataSetChanged() }
        // The slot must be selected before the chooser opens, because onMessageEvent only acts
        // when a slot is selected.
        viewModel.pickEvent.observe(this) { quickBaseEntity ->
            viewModel.selectItem(quickBaseEntity)
            startActivity(Intent(this@QuickCallActivity, ContactChooseActivity::class.java))
        }

        // Any posted value, including the position posted after a direct save in onMessageEvent,
        // clears the filter and reloads all slots.
        viewModel.deleteEvent.observe(this) {
            viewModel.contactsFilter.clear()
            viewModel.requestData()
        }
    }

    override fun getTitleText(): String {
        return getString(NPFog.d(2147300968))
    }

    override fun onDeleteClick(item: ContactEntry, position: Int) {
        val vm = viewModel
        // Remembers the slot and row that the contact arriving through onMessageEvent will fill.
        vm.selectedEntry = item
        vm.selectedPosition = position
        AnalyticsLogger.logEvent("quickdial_add_click")
    }

    override fun onEditClick(item: ContactEntry, position: Int) {
        viewModel.setDel(item, position)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BgSelectedEvent) {
        AnalyticsLogger.logEvent("quickdial_choosecontact_click")
        val vm = viewModel
        // A pick with no slot selected is ignored. With a non-empty number and name, the slot is
        // saved here and queryContact is skipped. If either is empty, only an event carrying a
        // contact goes on to the view model.
        if (vm.selectedEntry != null) {
            if (!StringUtils.isEmpty(event.number)) {
                val name = event.name
                if (!StringUtils.isEmpty(name)) {
                    // Fill the selected slot directly from the picked name and number
                    val entry = vm.selectedEntry
                    entry?.name = name
                    entry?.number = event.number
                    ContactStore.save(entry)
                    vm.deleteEvent.postValue(vm.selectedPosition)
                    return
                }
            }
            if (event.contact != null) {
                vm.queryContact(event)
            }
        }
    }

    override fun initData() {
        AnalyticsLogger.logEvent("quickdial_detail_show")
        viewModel.requestData()
        // This registration is paired with the unregister in onDestroy, so the bus stops
        // delivering to this activity once it is destroyed.
        EventBus.getDefault().register(this)
    }
}
