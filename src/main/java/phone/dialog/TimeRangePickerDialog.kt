/*
 * A bottom-sheet picker for a start and end time on four wheels. wheelThree and wheelFour hold the
 * start hour and minute, and wheelOne and wheelTwo hold the end hour and minute. setTimeRange
 * preselects the wheels from colon-separated strings. The confirm label reads the wheels and
 * passes both times to onRangeSelected.
 */
package phone.dialog

import android.app.Activity
import app.listeners.setOnClick as click
import app.ads.dialog.BindingBottomSheetDialog
import app.ui.binding.WheelPickerBinding2
import com.obvavo.contact.elbelio.views.wheel.WheelView
import app.wheel.WheelListAdapter

class TimeRangePickerDialog(activity: Activity) :
    BindingBottomSheetDialog<WheelPickerBinding2>(activity, WheelPickerBinding2::inflate) {

    private val hours by lazy {
        (0..23).map { if (it < 10) "0$it" else "$it" }
    }
    private val minutes by lazy {
        (0..59).map { if (it < 10) "0$it" else "$it" }
    }

    // 时间选择回调：formatStartTime -> 起始时间字符串，formatEndTime -> 结束时间字符串
    var onRangeSelected: ((formatStartTime: String, formatEndTime: String) -> Unit)? = null

    override fun initViews() {

    }

    override fun initData() {
        binding.run {
            labelOne.click {
                dismiss()
            }
            // The wheels are read after dismiss through the binding the dialog still holds.
            // Example: 08, 15, 17 and 45 on wheelThree, wheelFour, wheelOne and wheelTwo yield
            // "08:15" and "17:45".
            labelTwo.click {
                dismiss()
                val fromTime = "${wheelThree.adapter.getItem(wheelThree.currentItem) as String}:${wheelFour.adapter.getItem(wheelFour.currentItem) as String}"
                val toTime = "${wheelOne.adapter.getItem(wheelOne.currentItem) as String}:${wheelTwo.adapter.getItem(wheelTwo.currentItem) as String}"

                onRangeSelected?.invoke(
                    fromTime, toTime
                )
            }

            wheelFour.setDividerType(WheelView.DividerType.NONE)
            wheelTwo.setDividerType(WheelView.DividerType.NONE)
            wheelThree.setDividerType(WheelView.DividerType.NONE)
            wheelOne.setDividerType(WheelView.DividerType.NONE)
        }
    }

    fun setTimeRange(fromStr: String, toStr: String) {
        binding.run {

            // Each string must contain a colon, or index 1 is out of bounds and throws. The parts
            // must be zero-padded to match: "9:30" puts the start hour on "00".
            val from = fromStr.split(":")
            val to = toStr.split(":")

            // Each call installs a fresh adapter on its wheel, so calling this again resets both
            // the list and the selection.
            setWheelSelection(wheelThree, hours, from[0])
            setWheelSelection(wheelFour, minutes, from[1])
            setWheelSelection(wheelOne, hours, to[0])
            setWheelSelection(wheelTwo, minutes, to[1])
        }
    }

    fun setWheelSelection(
        wheelView: WheelView,
        data: List<String>,
        current: String
    ) {
        // last matching entry wins, first entry if none matches
        var index = 0
        data.forEachIndexed { i, item ->
            if (item == current) {
                index = i
            }
        }
        wheelView.adapter = WheelListAdapter(data)
        wheelView.currentItem = index
        wheelView.setCyclic(false)
        wheelView.setItemsVisibleCount(5)
        wheelView.setTextColorCenter(activity.getColor(np.NPFog.d(2145926322)))
        wheelView.setTextColorOut(activity.getColor(np.NPFog.d(2145923129)))
    }
}
