/*
 * A bottom-sheet time picker whose wheels are filled by setWheelSelection with zero-padded
 * strings. initData wires the title to a plain dismiss and the subtitle to listener3 followed by
 * dismiss. It also removes the dividers from the minute and second wheels.
 */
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
     * Labels are two digits, e.g. 7 becomes "07", so a wheel value only matches a zero-padded
     * current string.
     */
    private val hours by lazy {
        (0..23).map { if (it < 10) "0$it" else "$it" }
    }
    private val minutes by lazy {
        (0..59).map { if (it < 10) "0$it" else "$it" }
    }
    private val periods by lazy { listOf("AM", "PM") }

    var listener3: ClickListener? = null

    override fun initViews() {
    }

    override fun initData() {
        binding.run {
            titleText.click {
                dismiss()
            }
            subtitleText.click {
                // listener3 runs before dismiss and receives the clicked view; if it is null, the
                // click only dismisses the dialog.
                listener3?.onClick(it)
                dismiss()
            }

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
        // Example: with hours and a current value of "7", no entry matches, so index 0 is
        // selected, which shows "00".
        data.forEachIndexed { i, item ->
            if (item == current) {
                index = i
            }
        }
        wheelView.adapter = WheelListAdapter(data)
        wheelView.currentItem = index
        wheelView.setCyclic(false)
        wheelView.setItemsVisibleCount(5)
        wheelView.setTextColorCenter(activity.getColor(np.NPFog.d(2145923131)))
        wheelView.setTextColorOut(activity.getColor(np.NPFog.d(2145926390)))
    }
}
