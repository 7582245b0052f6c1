/*
 * Builds a checklist of country entries, headed by a catch-all entry with id -1, and marks each
 * one as selected from the block state that BlockHelperManager reports. The list goes to an
 * AbroadNumAdapter and is copied into viewModel.uriList. updateCountText keeps that copy and the
 * footer text in step, and a selected catch-all entry takes precedence over any count. initData
 * then binds the action button and fills the banner slot.
 */
package com.obvavo.contact.elbelio.function.block.activity

import app.block.adapter.AbroadNumAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import app.base.AppMVVMActivity
import blockhelper.BlockHelperManager
import app.block.vm.BlockItemSelection
import app.block.vm.BlockUriViewModel
import app.callbacks.ViewCallback
import com.obvavo.contact.elbelio.framework.base.WrapLayoutLinearLayoutManager
import app.analytics.BlockCountryEntry
import app.analytics.CountryCodes
import app.ui.binding.DialogBinding
import ads.delegate.BannerOrNativeDelegate
import app.helpers2.MessageTextUtils
import app.listeners.setOnClick
import np.NPFog
import app.util.StringUtils

class AbroadNumChooseActivity : AppMVVMActivity<BlockUriViewModel, DialogBinding>(DialogBinding::inflate) {


    override fun initView(savedInstanceState: Bundle?) {

        val countries = CountryCodes.getOtherCountries()

        val uriList = ArrayList<BlockItemSelection>()
        // The catch-all row uses id -1, which updateCountText looks for, and it counts as selected
        // when BlockHelperManager.isAllBlockListSynced() returns true.
        uriList.add(
            BlockItemSelection(
                BlockCountryEntry(
                    -1, getString(NPFog.d(2147300992)),
                    -1, getString(NPFog.d(2147300992))
                ), BlockHelperManager.isAllBlockListSynced()
            )
        )
        // A country row is selected when its id, as a string, appears in the loaded blocked set.
        countries.forEach { v ->
            val isSelected = BlockHelperManager.loadBlockedNumbers().contains("${v.id}")
            uriList.add(BlockItemSelection(v, isSelected))
        }

        val adapter = AbroadNumAdapter(this, uriList, this)
        binding.itemList.setAdapter(adapter)
        binding.itemList.setLayoutManager(WrapLayoutLinearLayoutManager(1))

        viewModel.uriList.clear()
        viewModel.uriList.addAll(uriList)
        updateCountText(uriList)
    }

    override fun getTitleText(): String = getString(NPFog.d(2147299750))

    @SuppressLint("SetTextI18n")
    fun updateCountText(uris: ArrayList<BlockItemSelection>) {
        viewModel.uriList.clear()
        viewModel.uriList.addAll(uris)

        // Only the first entry with id -1 is checked; if there is none, the count branch is used.
        val uri = uris.firstOrNull { it.item.id == -1 }

        if (null != uri && uri.selected) {
            binding.footerText.text = StringUtils.join(
                getString(2131954049),
                getString(NPFog.d(2147300992))
            )
        } else {
            val selectedCount = uris.count { it.selected }
            if (selectedCount == 0) {
                binding.footerText.text = getString(NPFog.d(2147299753))
            } else {
                val prefix = getString(2131954049)
                val newString = prefix + selectedCount
                // The first run of digits in the prefix plus the count gets highlighted. With an
                // all-letter prefix and a count of 12, this finds "12", and every occurrence of
                // "12" in the text is wrapped in a font tag.
                val build = Regex("\\d+").find(newString)
                if (null != build) {
                    val value = build.value
                    // Masking with 0xFFFFFF drops the alpha byte, so the color prints as six hex
                    // digits; for example, 0xFF1A2B3C becomes #1A2B3C.
                    val newText = newString.replace(
                        value,
                        StringUtils.join(
                            "<font color='",
                            String.format("#%06X", 0xFFFFFF and getColor(NPFog.d(2145926322))),
                            "'> ",
                            value,
                            " </font>"
                        )
                    )
                    binding.footerText.text =
                        Html.fromHtml(newText, MessageTextUtils.DEFAULT_INDEX)
                } else {
                    // Plain text with no highlighting, used when no digit run is found.
                    binding.footerText.text =
                        getString(2131954049) + selectedCount
                }
            }
        }
    }

    override fun initData() {
        // 绑定底部按钮点击事件
        binding.actionButton.setOnClick(ViewCallback(this@AbroadNumChooseActivity))

        BannerOrNativeDelegate(binding.adContainer, this, "block_banner")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
