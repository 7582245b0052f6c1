package phone.dialog

import android.app.Activity
import app.ads.dialog.BindingBottomSheetDialog
import android.view.View.OnClickListener as ClickListener
import app.listeners.setOnClick as click
import app.ui.binding.WheelPickerBinding
import app.wheel.WheelListAdapter
import com.obvavo.contact.elbelio.views.wheel.WheelView

class TimePickerDialog(activity: Activity) :
    BindingBottomSheetDialog<WheelPickerBinding>(activity, WheelPickerBinding::inflate) {

    /**
     * Two-digit labels, e.g. 7 becomes "07", so they compare equal to the parts of an "HH:mm"
     * string. The second wheel shows the hours, the third the minutes.
     */
    @JvmField val minutes: Lazy<List<String>> = lazy {
        (0..23).map { if (it < 10) "0$it" else "$it" }
    }
    @JvmField val periods: Lazy<List<String>> = lazy {
        (0..59).map { if (it < 10) "0$it" else "$it" }
    }
    /**
     * The first wheel's days, today and tomorrow; the reminder reads its index 0 as today.
     */
    @JvmField val hours: Lazy<List<String>> = lazy {
        listOf(context.getString(np.NPFog.d(2147301011)), context.getString(np.NPFog.d(2147299860)))
    }

    @JvmField
    var listener3: ClickListener? = null

    override fun initViews() {
    }

    override fun initData() {
        binding.run {
            // The title closes the dialog without calling the listener.
            titleText.click {
                dismiss()
            }
            // The subtitle reports the click to the listener first, then closes the dialog.
            subtitleText.click {
                listener3?.onClick(it)
                dismiss()
            }

            // Only these two wheels get their divider removed here; setWheelSelection leaves
            // dividers as they are.
            minuteWheel.setDividerType(WheelView.DividerType.NONE)
            secondWheel.setDividerType(WheelView.DividerType.NONE)
        }
    }

    fun setWheelSelection(
        wheelView: WheelView,
        data: List<String>,
        current: String
    ) {
        // last matching entry wins, first entry if none matches
        var index = 0
        // The whole list is scanned, so when several entries match, the last index is kept.
        data.forEachIndexed { i, item ->
            if (item == current) {
                index = i
            }
        }
        // A new adapter is set before currentItem so the index refers to this data.
        wheelView.adapter = WheelListAdapter(data)
        wheelView.currentItem = index
        wheelView.setCyclic(false)
        wheelView.setItemsVisibleCount(5)
        wheelView.setTextColorCenter(activity.getColor(np.NPFog.d(2145923131)))
        wheelView.setTextColorOut(activity.getColor(np.NPFog.d(2145926390)))
    }
}
