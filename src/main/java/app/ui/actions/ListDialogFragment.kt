/*
 * Bottom sheet that lists SelectionItem entries taken from its arguments and reports the tapped
 * one through onItemSelected. initContainer inflates the binding, reads the list and hands it to
 * an adapter that getAdapter creates once. That adapter's click callback is UiCallback kind 0,
 * which calls onItemSelected and then dismisses the sheet.
 */
package app.ui.actions

import android.os.Build
import android.widget.LinearLayout
import app.ui.binding.DualListBinding
import call.model.SelectionItem
import app.adapters.ItemAdapter as SelectionAdapter
import app.ads.dialog.BindingBottomSheetFragment

class ListDialogFragment : BindingBottomSheetFragment() {
    /**
     * Must be set before an item is tapped; while it is null, a tap only dismisses the sheet.
     */
    @JvmField var onItemSelected: ((SelectionItem) -> Any?)? = null
    lateinit var binding: DualListBinding

    override fun initContainer(rootContainer: LinearLayout) {
        binding = DualListBinding.inflate(layoutInflater, rootContainer, true)
        val dataList = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ParcelExtras.getParcelableList(this)
            } else {
                getParcelableArrayList<SelectionItem>("data")
            }
        }
        // With no arguments the list is empty, and entries that are not SelectionItem are dropped.
        getAdapter()?.submitList(dataList.orEmpty().filterIsInstance<SelectionItem>())
    }

    /**
     * Reuses the adapter already on the list; otherwise builds and attaches one. Returns null when
     * the fragment has no activity, and needs initContainer to have run first because binding is
     * lateinit.
     */
    fun getAdapter(): SelectionAdapter? {
        return binding.secondaryList.adapter as? SelectionAdapter ?: run {
            val adapter = activity?.let { SelectionAdapter(it, UiCallback(this, 0)) }
            binding.secondaryList.adapter = adapter
            adapter
        }
    }
}
