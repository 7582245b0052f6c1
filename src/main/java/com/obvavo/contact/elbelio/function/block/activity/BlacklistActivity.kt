/*
 * Lists blocked entries from the view model and handles row taps. observeData refills
 * blacklistItems from blockListLiveData and switches between the list and the empty footer, and
 * any statusLiveData emission calls loadBlockList(true). There are two tap paths: the adapter's
 * onPositionSelected, set in initData, and the ItemClickJob block. Both run the repository's
 * loadRecent on Dispatchers.IO and post the row's phone numbers through postBlockedTels only when
 * it returns more than zero.
 */
package com.obvavo.contact.elbelio.function.block.activity

import app.block.adapter.RecordAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.AppMVVMActivity
import app.block.vm.BlockSettingsViewModel
import com.obvavo.contact.elbelio.framework.base.WrapLayoutLinearLayoutManager
import app.ui.binding.NativeListBinding
import ads.delegate.BannerOrNativeDelegate
import app.helpers2.BlockDbHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.marknum.model.BlockNumEntity
import np.NPFog

/**
 * 描述：黑名单列表页
 */
class BlacklistActivity : AppMVVMActivity<BlockSettingsViewModel, NativeListBinding>(NativeListBinding::inflate) {

    /**
     * The single list that the adapter, the observer and both tap paths index into; it is cleared
     * and refilled in place and never reassigned.
     */
    @JvmField
    val blacklistItems = ArrayList<BlockNumEntity>()

    /** The listed entries, under the names the list's click handler and the unblock result read them by. */
    val items: ArrayList<BlockNumEntity> get() = blacklistItems
    val blacklist: ArrayList<BlockNumEntity> get() = blacklistItems

    companion object {
        const val NO_VALUE: Int = 0

        /**
         * The unblock step of a tapped row in its handler form (ViewActionHandler kind 4): clears the
         * block state of [entry], then has the view model post its numbers as unblocked, as the
         * adapter's own row callback in [initData] does.
         */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun ItemClickJob(activity: BlacklistActivity, entry: BlockNumEntity, position: Int, continuation: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
            val count = withContext(Dispatchers.IO) {
                // A null blockType is passed as -1.
                BlockDbHelper.getBlockRepository(activity).loadRecent(entry.id, 0, entry.blockType ?: -1)
            }
            if (count > 0 && position in activity.blacklistItems.indices) {
                // The row is read again after the suspending call because the observer may have
                // refilled the list in the meantime; the index check stops a shrunken list from
                // throwing.
                activity.viewModel.postBlockedTels(activity.blacklistItems[position].phoneList, position)
            }
        }
    }

    override fun getStatusBarColor(): Int = 2131100821

    override fun getTitleText(): String = getString(NPFog.d(2147299751))

    override fun isNotAbroadNumChooser(): Boolean = false

    /**
     * Created on first access, in initView, over blacklistItems.
     */
    val adapter by lazy {
        RecordAdapter(this, blacklistItems)
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = WrapLayoutLinearLayoutManager(1)
        }
    }

    /**
     * Exactly one of footerText and recyclerView is visible, and the footer shows only when the
     * list is empty.
     */
    fun updateEmptyView() {
        if (blacklistItems.isEmpty()) {
            binding.footerText.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.footerText.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeData() {
        // The whole list is replaced, so the adapter is told that everything changed instead of
        // being given item ranges.
        viewModel.blockListLiveData.observe(this) { result ->
            blacklistItems.clear()
            blacklistItems.addAll(result)
            adapter.notifyDataSetChanged()

            updateEmptyView()
        }

        // The emitted value is ignored, and every status update triggers a reload with true.
        viewModel.statusLiveData.observe(this) {
            viewModel.loadBlockList(true)
        }
    }

    override fun initData() {
        // p must be an Int position; any other value throws a ClassCastException, and an
        // out-of-range position throws before the coroutine starts.
        adapter.onPositionSelected = { p: Any? ->
            val position = p as Int
            val item = blacklistItems[position]
            lifecycleScope.launch {
                val count = withContext(Dispatchers.IO) {
                    BlockDbHelper.getBlockRepository(this@BlacklistActivity)
                        .loadRecent(item.id, 0, item.blockType ?: -1)
                }
                if (count > 0 && position in blacklistItems.indices) {
                    val item = blacklistItems[position]
                    viewModel.postBlockedTels(item.phoneList, position)
                }
            }
        }
        BannerOrNativeDelegate(binding.adContainer, this, "block_banner")
    }
}
