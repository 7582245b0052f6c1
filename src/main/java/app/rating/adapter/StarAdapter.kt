package app.rating.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rating.StarItem
import com.app.raise.widget.StarCheckView

/**
 * The row of stars of the rating prompt. [items] holds the [StarItem]s in the order they are shown
 * (the prompt fills it after creating the adapter); a tap chooses that item's star count, and every
 * star up to that count is shown checked.
 */
class StarAdapter(private val items: MutableList<Any>) : RecyclerView.Adapter<StarAdapter.StarHolder>() {

    class StarHolder(val star: StarCheckView) : RecyclerView.ViewHolder(star)

    /** The chosen star count, 0 while nothing is chosen. */
    var selected = 0
        private set

    /** Told the star count each time the user picks one. */
    var onSelected: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarHolder {
        val size = (48 * parent.resources.displayMetrics.density).toInt()
        val star = StarCheckView(parent.context, null)
        star.layoutParams = RecyclerView.LayoutParams(size, size)
        return StarHolder(star)
    }

    override fun onBindViewHolder(holder: StarHolder, position: Int) {
        val value = (items[position] as StarItem).value
        holder.star.setCheck(value <= selected)
        holder.star.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            selected = (items[pos] as StarItem).value
            notifyDataSetChanged()
            onSelected?.invoke(selected)
        }
    }
}
