package compose

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The first row of the new-message search: the typed number itself, to message it even when no
 * contact has it. It has one row while [query] is not empty; a tap hands the number to [listener].
 */
class SuggestionAdapter(private val context: Context) : RecyclerView.Adapter<SuggestionAdapter.NumberHolder>() {

    var query: String = ""

    var listener: (String) -> Unit = {}

    class NumberHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount(): Int = if (query.isEmpty()) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberHolder {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
        val textView = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        }
        return NumberHolder(textView)
    }

    override fun onBindViewHolder(holder: NumberHolder, position: Int) {
        val number = query
        holder.textView.text = number
        holder.textView.setOnClickListener { listener(number) }
    }
}
