package numberdialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.CommonDialog

/**
 * Asks which of a contact's numbers an action (call, message, …) should use: the contact's name
 * as title and one row per number; a tap hands the number to [onNumberSelected] and closes.
 * The caller fills [numbers] and notifies [adapter].
 */
class NumberSelectDialog(activity: Activity, val name: String, val action: Any?) : CommonDialog(activity) {

    val numbers = ArrayList<String>()

    var onNumberSelected: ((String) -> Unit)? = null

    val adapter = NumberAdapter()

    override fun initViews() {
        super.initViews()
        setTitleText(name)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        setContent(list)
    }

    inner class NumberAdapter : RecyclerView.Adapter<NumberAdapter.Holder>() {

        inner class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun getItemCount(): Int = numbers.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val number = numbers[position]
            holder.text.text = number
            holder.text.setOnClickListener { _: View ->
                onNumberSelected?.invoke(number)
                dismiss()
            }
        }
    }
}
