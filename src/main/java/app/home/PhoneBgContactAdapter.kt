/*
 * Lists ContactInfo entries, taking each row's view type from itemType while onCreateViewHolder
 * inflates the same row layout for every type. Binding fills the name and picks an avatar source:
 * a circle-cropped Glide load when avatarUrl is set, otherwise a drawable built from the display
 * name, or a cached fallback. It then shows either bioText or a Glide-loaded background image,
 * depending on FrequentContactsKt.isKeyEmpty. A long press on the content area goes to
 * PhoneIdentifyQuery with this adapter and the row's position.
 */
package app.home

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ViewCallback
import app.db.model.ContactInfo
import app.contact.avatarUrl
import app.helpers.DrawableCache
import app.helpers2.MessageTextUtils
import app.listeners.ClickUtils
import app.phone.helper.FrequentContactsKt
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.databinding.ItemPhoneBgContactBinding
import app.viewbinding.ViewFinder
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import np.NPFog
import app.base2.BindingViewHolder
import ui.adapter.ItemAdapter

class PhoneBgContactAdapter(activity: FragmentActivity, private val items2: ArrayList<ContactInfo>, @JvmField val listener2: ViewCallback) : ItemAdapter<ContactInfo>(activity, items2) {

    override fun getItemCount(): Int = items2.size

    /**
     * RecyclerView reads this value back, but holders built by onCreateViewHolder below are the
     * same whatever it is.
     */
    override fun getItemViewType(position: Int): Int = items2[position].itemType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<*>).binding
        // Holders from the onCreateViewHolder below always carry this binding; a holder with any
        // other binding is left untouched.
        if (binding is ItemPhoneBgContactBinding) {
            val contactInfo = items2[position]

            // The listener gets the position fixed at bind time and a constant 0.
            ClickUtils.setLongClickListener(
                binding.contentLayout,
                PhoneIdentifyQuery(position, 0, this)
            )

            binding.nameText.text = contactInfo.displayName()

            if (contactInfo.avatarUrl.isNotEmpty()) {
                try {
                    // Load errors show the fallback drawable, and anything thrown while starting
                    // the request is only printed.
                    Glide.with(host)
                        .load(contactInfo.avatarUrl.ifEmpty { 2131233297 })
                        .error(2131233297)
                        .circleCrop()
                        .into(binding.avatarImage)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            } else {
                // Without an avatar URL, a non-empty display name becomes the avatar through
                // MessageTextUtils.buildColoredText, and an empty name gets a cached drawable.
                if (contactInfo.displayName().isNotEmpty()) {
                    binding.avatarImage.setImageDrawable(MessageTextUtils.buildColoredText(contactInfo.displayName(), true))
                } else {
                    binding.avatarImage.setImageDrawable(DrawableCache.getCachedDrawable(host, 2131233056))
                }
            }

            // The two views are toggled as a pair: when isKeyEmpty returns true bioText shows and
            // backgroundImage is gone, and otherwise the reverse.
            val isSpam = FrequentContactsKt.isKeyEmpty(contactInfo)
            val spamVisibility = if (isSpam) View.VISIBLE else View.GONE
            val bgVisibility = if (isSpam) View.GONE else View.VISIBLE
            binding.bioText.visibility = spamVisibility
            binding.backgroundImage.visibility = bgVisibility

            if (!isSpam) {
                // A null key leaves backgroundImage visible without starting a new load.
                FrequentContactsKt.getKey(contactInfo)?.let { iconUrl ->
                    try {
                        Glide.with(host)
                            .load(iconUrl.ifEmpty { 2131233297 })
                            .error(2131233297)
                            .circleCrop()
                            .into(binding.backgroundImage)
                    } catch (throwable: Throwable) {
                        throwable.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = host.layoutInflater
        // The layout id comes from NPFog.d, and inflation uses the activity's inflater; viewType
        // is not consulted.
        val view = inflater.inflate(NPFog.d(2145598595), parent, false) as View

        val avatarImage = ViewFinder.find<ShapeableImageView>(R.id.avatar_image, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.avatar_image)))
        val backgroundImage = ViewFinder.find<ImageFilterView>(R.id.background_image, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.background_image)))
        // card_image and status_text are checked for presence only and are not kept in the
        // binding.
        ViewFinder.find<AppCompatImageView>(R.id.card_image, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.card_image)))
        val contentLayout = ViewFinder.find<ConstraintLayout>(R.id.content_layout, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.content_layout)))
        val bioText = ViewFinder.find<AppCompatTextView>(R.id.bio_text, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.bio_text)))
        val nameText = ViewFinder.find<AppCompatTextView>(R.id.name_text, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.name_text)))
        ViewFinder.find<AppCompatTextView>(R.id.status_text, view)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.status_text)))

        // The root must be a LinearLayoutCompat, otherwise this cast throws.
        return BindingViewHolder(ItemPhoneBgContactBinding(view as LinearLayoutCompat, avatarImage, backgroundImage, contentLayout, bioText, nameText))
    }
}
