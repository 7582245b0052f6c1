/*
 * Shows ChannelItem choices as ImagePairBinding2 rows, marking the selected one and setting each
 * item's left badge from its badge value, its unlocked flag and AccountManager.canNotify. Items
 * with a local icon simply show it. For other items, onBindViewHolder passes the thumbnail URL to
 * d_2.d and, when either cached file is missing, starts one download per missing file in the
 * host's lifecycleScope. The two downloads share a pair of flags, and their completion reaches the
 * PhoneBgBaseFragment listener through selectItem, followed by row refreshes.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import functions.TriFunction
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AccountManager
import app.analytics.AppConfigManager
import app.base2.BaseBindingAdapter
import app.base2.BindingViewHolder
import app.calllog.PhoneBgBaseFragment
import app.consent.getPhoneCacheFile
import app.helpers2.ViewUtils
import app.listeners.ClickUtils
import app.ui.binding.ImagePairBinding2
import entity.ChannelItem
import entity.ImageSourceResolver
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import java.util.ArrayList

class PhoneBgAdapter(
    activity: FragmentActivity,
    private val items: ArrayList<ChannelItem>,
    val listener: PhoneBgBaseFragment<*>
) : BaseBindingAdapter<ImagePairBinding2>(activity, ProgressBindingFactory(0) as TriFunction<LayoutInflater, ViewGroup, Boolean, ImagePairBinding2>) {

    private val TAG = "PhoneBgAdapter"

    /** The screen whose lifecycle runs the downloads. */
    private val context: FragmentActivity
        get() = host

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<*>).binding as ImagePairBinding2
        val item = items[position]

        // A fresh listener is set on every bind, carrying this row's item and position.
        ClickUtils.setOnClick(binding.rootLayout, PhoneBgClickListener(item, this, position))

        binding.apply {
            // INVISIBLE rather than GONE keeps the marks' space, so the row's layout does not
            // shift when selection changes.
            rightImage.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            rightBadge.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
            loadingIndicator.visibility = if (item.hidden) View.GONE else View.VISIBLE
        }

        if (item.hasIcon) {
            // A null iconRes falls back to 0.
            binding.leftImage.setImageResource(item.iconRes ?: 0)
        } else {
            com.google.gson.internal.d_2.d(
                binding.leftImage,
                "${AppConfigManager.getBaseUrl()}/${item.path}",
                0,
                6
            )

            // The thumbnail URL is built from item.path and the full file's URL from item.name.
            // Each file's existence is checked again at every step, so only files still missing at
            // that moment are downloaded.
            if (!getPhoneCacheFile(ImageSourceResolver.resolve(item, true), true).exists() ||
                !getPhoneCacheFile(ImageSourceResolver.resolve(item, false), false).exists()) {

                // each download marks itself done; the item is refreshed once both files are there
                val thumbHandled = Ref.BooleanRef()
                thumbHandled.element = getPhoneCacheFile(ImageSourceResolver.resolve(item, true), true).exists()
                // Each flag starts set when its file is already cached, and a callback only
                // finishes the item once the other flag is set, so the item is selected only after
                // both files exist.
                val fullHandled = Ref.BooleanRef()
                fullHandled.element = getPhoneCacheFile(ImageSourceResolver.resolve(item, false), false).exists()

                if (!getPhoneCacheFile(ImageSourceResolver.resolve(item, true), true).exists()) {
                    val thumbnailUrl = "${AppConfigManager.getBaseUrl()}/${item.path}"
                    val cachePath = ImageSourceResolver.resolve(item, true)
                    val thumbCallback = {
                        thumbHandled.element = true
                        if (fullHandled.element) {
                            // When only the thumbnail was missing, fullHandled is already set and
                            // this branch finishes the item.
                            listener.selectItem(item, position)
                            notifyItemChanged(position)
                        }
                    }
                    // The coroutine lives in the activity's lifecycleScope, so it is cancelled
                    // when that lifecycle is destroyed; the callback uses the position captured at
                    // this bind.
                    context.lifecycleScope.launch {
                        downloadResource(true, cachePath, thumbnailUrl, thumbCallback)
                    }
                }

                if (!getPhoneCacheFile(ImageSourceResolver.resolve(item, false), false).exists()) {
                    val fullUrl = "${AppConfigManager.getBaseUrl()}/${item.name}"
                    val cachePath = ImageSourceResolver.resolve(item, false)
                    val fullCallback = {
                        fullHandled.element = true
                        if (thumbHandled.element) {
                            listener.selectItem(item, position)
                            // Besides this row, the row flagged selected once selectItem has
                            // returned is refreshed too.
                            val old = items.indexOfFirst { it.selected }
                            notifyItemChanged(old)
                            notifyItemChanged(position)
                        }
                    }
                    context.lifecycleScope.launch {
                        downloadResource(false, cachePath, fullUrl, fullCallback)
                    }
                }
            }
        }

        val badge = item.badge
        // Only an explicit badge of 0 hides the left badge; null or any other value shows it.
        val showBadge = badge == null || badge != 0
        ViewUtils.setVisible(binding.leftBadge, showBadge)

        // Worked cases: with canNotify false, a locked item with badge 2 gets the first icon
        // listed and the first background. With badge 1, the same item gets the second icon and
        // the second background. Once canNotify is true or the item is unlocked, the third icon
        // and the first background apply.
        val badgeIcon = if (!AccountManager.canNotify() && !item.unlocked) {
            if (badge != null && badge == 2) 2131233037 else 2131233039
        } else 2131233038

        val backgroundIcon = if ((badge != null && badge == 2) || AccountManager.canNotify() || item.unlocked) {
            2131232700
        } else 2131232701

        binding.leftBadge.apply {
            setImageResource(badgeIcon)
            setBackgroundResource(backgroundIcon)
        }
    }
}

/** The row's root layout. */
private val ImagePairBinding2.rootLayout
    get() = rootView
