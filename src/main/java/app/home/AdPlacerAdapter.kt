/*
 * Binds a list of FrequentlyUsedContactsEntity rows to SpacedTextBinding views. The diff callback
 * is handed to BaseAdapter, so list updates redraw only the rows it reports as changed.
 * createViewHolder inflates the row and fails fast if any expected child view is absent. bind then
 * fills the row by position and entity type: row 0 reacts to touch through TouchDelayListener,
 * while later rows take a ClickListener. Type 1 and the fallback type show a fixed icon and text,
 * while type 2 shows the contact's name with either a position-coloured placeholder or its photo
 * loaded by Glide.
 */
package app.home

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import app.base.BaseAdapter
import app.base2.BindingViewHolder
import app.contact.adapter.ClickListener
import app.helpers2.ViewUtils
import com.obvavo.contact.elbelio.R
import app.ui.binding.SpacedTextBinding
import app.viewbinding.RootViewHolder
import app.viewbinding.ViewFinder
import com.obvavo.contact.elbelio.function.main.activity.MainActivity
import com.bumptech.glide.Glide
import entity.FrequentlyUsedContactsEntity
import np.NPFog

class AdPlacerAdapter(private val activity: MainActivity) : BaseAdapter<FrequentlyUsedContactsEntity>(activity, DIFF_CALLBACK) {

    /** The pending hold action of the header row (see [TouchDelayListener]). */
    @JvmField
    var adPlacer: Runnable? = null
    /** Told the tapped (or, for the header row, held) item and its position. */
    @JvmField
    var itemListener: ((FrequentlyUsedContactsEntity, Int) -> Any?)? = null
    @JvmField val refreshDelayMs: Long = 2000L
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Indexed in step with iconResources: a type-2 row without a photo takes the colour and the
     * icon at the same index, so both lists must keep the same length.
     */
    private val backgroundColors: List<Int> = listOf(
        2131100858, 2131100859, 2131100865, 2131100863
    )
    private val iconResources: List<Int> = listOf(
        2131232752, 2131232753, 2131232754, 2131232755
    )

    companion object {
        // One shared callback instance, kept in the companion because the superclass constructor
        // argument is evaluated before the adapter instance exists.
        val DIFF_CALLBACK = AdPlacerDiffCallback()
    }

    override fun bind(holder: BindingViewHolder<*>, item: Any, position: Int) {
        val frequentlyUsedContactsEntity = item as FrequentlyUsedContactsEntity
        val spacedTextBinding = holder.binding as SpacedTextBinding
        
        // Holders are recycled, so each branch sets the row's listeners anew. The touch listener
        // is cleared on later rows, or a row once bound at position 0 would keep the hold
        // behaviour.
        if (position == 0) {
            spacedTextBinding.rootView.setOnTouchListener(TouchDelayListener(this, frequentlyUsedContactsEntity, position))
        } else {
            spacedTextBinding.rootView.setOnTouchListener(null)
            spacedTextBinding.rootView.setOnClickListener(ClickListener(position, this,
                frequentlyUsedContactsEntity, 1))
        }

        // The spacer takes room only in the first row.
        ViewUtils.setVisible(spacedTextBinding.spacer, position == 0)
        // The local names do not match the views: controlButtonsTitle is secondIcon,
        // controlButtonsIntro is firstText, overlayControlIcon is firstIcon and
        // overlayControlsTitle is secondText.
        val controlButtonsTitle = spacedTextBinding.secondIcon
        val controlButtonsIntro = spacedTextBinding.firstText
        val overlayControlIcon = spacedTextBinding.firstIcon
        val overlayControlsTitle = spacedTextBinding.secondText
        when (frequentlyUsedContactsEntity.type) {
            1 -> {
                overlayControlIcon.visibility = View.VISIBLE
                controlButtonsIntro.visibility = View.VISIBLE
                overlayControlsTitle.visibility = View.GONE
                overlayControlIcon.setBackgroundResource(2131233174)
                controlButtonsIntro.setText(2131954767)
                controlButtonsTitle.setImageResource(2131100820)
            }
            2 -> {
                overlayControlsTitle.visibility = View.VISIBLE
                controlButtonsIntro.visibility = View.GONE
                overlayControlIcon.visibility = View.GONE
                val b1 = frequentlyUsedContactsEntity.contact
                if (b1 != null) {
                    overlayControlsTitle.text = b1.name
                    if (b1.photoUri.isEmpty()) {
                        // Subtracting 1 lets position 1 take index 0; position 4 gives 3, and
                        // position 5 wraps back to 0.
                        val colorIndex = (position - 1) % backgroundColors.size
                        overlayControlsTitle.setBackgroundResource(backgroundColors.get(colorIndex))
                        controlButtonsTitle.setImageResource(iconResources.get(colorIndex))
                    } else {
                        // A contact with a photo always gets the colour at index 1 behind its
                        // name, whatever its position.
                        overlayControlsTitle.setBackgroundResource(backgroundColors.get(1))
                        val update = activity
                        val resId = b1.photoUri
                        try {
                            // The load is tied to the activity; anything thrown while starting it
                            // is only printed, and the icon stays as it was.
                            Glide.with(update).load(resId).into(controlButtonsTitle)
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                        }
                    }
                }
            }
            else -> {
                // Every type other than 1 and 2 lands here, with the same layout as type 1 but a
                // different icon background and text.
                overlayControlIcon.visibility = View.VISIBLE
                controlButtonsIntro.visibility = View.VISIBLE
                overlayControlsTitle.visibility = View.GONE
                overlayControlIcon.setBackgroundResource(2131233173)
                controlButtonsIntro.setText(2131954364)
                controlButtonsTitle.setImageResource(2131100820)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RootViewHolder {
        // The layout id comes from NPFog.d; attachToRoot is false because the RecyclerView adds
        // the row itself.
        val view = LayoutInflater.from(parent.context).inflate(NPFog.d(2145598702), parent, false) as View
        // The container is looked up only so the row fails fast when it is absent; it is not
        // passed into the binding.
        ViewFinder.find<ConstraintLayout>(R.id.container, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.container)))
        val side_button = ViewFinder.find<Space>(R.id.spacer, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.spacer)))
        val first_icon = ViewFinder.find<AppCompatImageView>(R.id.first_icon, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.first_icon)))
        val second_icon = ViewFinder.find<AppCompatImageView>(R.id.second_icon, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.second_icon)))
        val first_text = ViewFinder.find<AppCompatTextView>(R.id.first_text, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.first_text)))
        val second_text = ViewFinder.find<AppCompatTextView>(R.id.second_text, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.second_text)))
        // The inflated root must be a LinearLayoutCompat, otherwise this cast throws.
        return SpacedTextBinding(view as LinearLayoutCompat, side_button, first_icon, second_icon, first_text, second_text)
    }

    class AdPlacerDiffCallback : DiffUtil.ItemCallback<FrequentlyUsedContactsEntity>() {
        /**
         * areContentsTheSame compares only the contact's avatar and name; a change to type alone will not rebind.
         */
        override fun areContentsTheSame(oldItem: FrequentlyUsedContactsEntity, newItem: FrequentlyUsedContactsEntity): Boolean = 
            oldItem.contact?.photoUri == newItem.contact?.photoUri && oldItem.contact?.name == newItem.contact?.name

        /**
         * areItemsTheSame relies on the entity's equals, so with plain identity equality rebuilt lists count
         * every row as new.
         */
        override fun areItemsTheSame(oldItem: FrequentlyUsedContactsEntity, newItem: FrequentlyUsedContactsEntity): Boolean = 
            oldItem == newItem
    }
}
