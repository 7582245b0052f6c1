/*
 * Shows what can be learned about one phone number and lets the user mark it with report types.
 * getTitleText reads the number, name and region from the launch intent. initView derives the
 * country, location and carrier through the libphonenumber helpers in PhoneFormatter, and initData
 * asks the view model for the number's block info. The view model's report list and reasons refill
 * the lists behind the adapter. finish sends the selected types through postNumberMark before the
 * screen closes.
 */
package com.obvavo.contact.elbelio.function.contact.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.AppMVVMActivity
import app.contact.adapter.SpamNumberAdapter
import app.contact.detail.ContactListViewModel
import app.contact.detail.loadBlockInfo
import app.contact.detail.markPosition
import app.contact.detail.postNumberMark
import app.contact.detail.reportList
import app.dispatch.ActionDispatcher
import app.helpers.PhoneFormatter
import app.listeners.setOnClick as onClick
import app.network.model.BlockType
import app.pricing.util.ReportItem
import app.ui.binding.ContactDetailBinding
import com.google.i18n.phonenumbers.NumberParseException

class NumberReportDetailActivity : AppMVVMActivity<ContactListViewModel, ContactDetailBinding>(ContactDetailBinding::inflate) {
    companion object {
        const val NONE = 0
    }

    var defaultRegion: String? = null
    var contactName: String? = null
    val items = ArrayList<ReportItem>()
    val pendingItems: MutableList<BlockType> = mutableListOf()
    val adapter: Lazy<SpamNumberAdapter> = lazy { SpamNumberAdapter(this, items) }
    var position: Int = -1
    var positionValue: Int = -1
    var phoneNumber: String = ""

    /** The spam type of the looked-up number (-1: none), set when its block info arrives. */
    var selectedTypeId: Int = -1

    object Launcher {
        /**
         * name and region may be null. The extra keys here must match the ones read in
         * getTitleText.
         */
        fun start(context: Context, phone: String, name: String? = null, region: String? = null) {
            val intent = Intent(context, NumberReportDetailActivity::class.java).apply {
                putExtra("xfnAsjtr9w", region)
                putExtra("s6lyUVImZ9", phone)
                putExtra("Fdj8UxH3bi", name)
            }
            context.startActivity(intent)
        }
    }

    override fun getStatusBarColor(): Int = 2131100821

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        binding.ivBack.onClick { finish() }
        binding.rvReport.adapter = adapter.value
        binding.btnReport.onClick(ActionDispatcher(this, 1))

        val phoneNumber1 = phoneNumber
        // Gives the country name in the device language for the number's region code. A blank name
        // or any exception shows "--".
        val country = try {
            val phoneNumber2 = PhoneFormatter.parseNumber(this, phoneNumber1)
            val countryKey = PhoneFormatter.phoneUtil.getRegionCodeForNumber(phoneNumber2)
            java.util.Locale(java.util.Locale.getDefault().language, countryKey).getDisplayCountry().takeIf { it.isNotEmpty() } ?: "--"
        } catch (e: Exception) {
            e.printStackTrace()
            "--"
        }
        binding.tvCountry.text = country

        val phoneNumber3 = phoneNumber
        val location = try {
            // Gives a geographic description in the device locale, or "--" when it is blank or the
            // lookup throws.
            PhoneFormatter.geocoder.getDescriptionForNumber(PhoneFormatter.parseNumber(this, phoneNumber3), java.util.Locale.getDefault()).takeIf { it.isNotEmpty() } ?: "--"
        } catch (e: Exception) {
            e.printStackTrace()
            "--"
        }
        binding.tvLocation.text = location

        val phoneNumber4 = phoneNumber
        // Unlike the two lookups above, only NumberParseException falls back to "--" here; any
        // other exception propagates.
        val carrier = try {
            PhoneFormatter.carrierMapper.getNameForNumber(PhoneFormatter.parseNumber(this, phoneNumber4), java.util.Locale.getDefault()).takeIf { it.isNotEmpty() } ?: "--"
        } catch (e: NumberParseException) {
            e.printStackTrace()
            "--"
        }
        binding.tvCarrier.text = carrier
    }

    override fun getTitleText(): String {
        // phoneNumber is only set here, so initView and initData see the number only if the base
        // class asks for the title before calling them.
        phoneNumber = intent.getStringExtra("s6lyUVImZ9") ?: ""
        contactName = intent.getStringExtra("Fdj8UxH3bi")
        defaultRegion = intent.getStringExtra("xfnAsjtr9w")

        val name = contactName
        // The title uses the number as passed, before any region is prepended: "555" with name "A"
        // gives "555 A".
        val title = if (name != null && name.isNotEmpty()) "$phoneNumber $name" else phoneNumber
        // Numbers without an international prefix get the passed region prepended
        val region = defaultRegion
        // For example, "555" with region "R" becomes "R555", and that value is what the lookups
        // and postNumberMark receive. A number that already starts with "+" is kept as is.
        if (region != null && !phoneNumber.startsWith("+")) {
            phoneNumber = "$region$phoneNumber"
        }
        return title
    }

    override fun isNotAbroadNumChooser(): Boolean {
        return false
    }

    override fun finish() {
        // Collects the types of the visible items the user selected; the -1 fallback is never used,
        // since null types are filtered out first.
        val positions = items.filter { it.visible && it.selected && it.getTypeId() != null }.map { reportItem -> reportItem.getTypeId() ?: -1 }.toMutableList()

        // When positionValue is not -1, it adds one more type to what is posted.
        if (positionValue != -1) {
            positions.add(positionValue)
        }

        // If the user selected nothing, nothing is posted, but the screen still closes.
        if (!positions.isEmpty()) {
            val abroadNum = phoneNumber
            viewModel.postNumberMark(positions, abroadNum)
        }
        super.finish()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeData() {
        // Each emission replaces the contents in place, keeping the same ArrayList the adapter was
        // built with.
        viewModel.reportList.observe(this) { list ->
            items.clear()
            items.addAll(list)
            adapter.value.notifyDataSetChanged()
        }
        viewModel.reasons.observe(this) { list ->
            pendingItems.clear()
            pendingItems.addAll(list)
            adapter.value.notifyDataSetChanged()
        }
        viewModel.markPosition.observe(this) { index ->
            position = index
        }
    }

    override fun getScreenName(): String = ""

    override fun initData() {
        // An empty number, for example from a missing extra, skips the block-info request.
        if (phoneNumber.isNotEmpty()) {
            val number = phoneNumber
            viewModel.loadBlockInfo(number)
        }
    }
}
