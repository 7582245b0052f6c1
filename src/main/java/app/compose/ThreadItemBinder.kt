/*
 * Binds one thread row to a ThreadState item, choosing the layout by the item's runtime subtype: a
 * progress row, a date header, or a message bubble with its text, time, selection state, side
 * alignment and attachments. The class is a (View, Int) -> Unit function, so the caller invokes it
 * with the row view and its position. The position is never read. Selection state, the inflater,
 * the activity and the maximum width come from host, and every click listener built here receives
 * listener, the view holder, so actions reach the same row. Attachment views are inflated fresh on
 * each bind. Contact cards and file thumbnails are filled later by loader objects posted to
 * EventBus, and images and videos are loaded through Glide.
 */
package app.compose

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.content.ContentResolver
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.text.format.Time
import android.util.Size
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import app.dispatch.ActionFunction as ListenerAction
import app.ads.TaskRunner
import app.ads.dispatch.ActionClickListener
import app.callbacks.ClickListener
import app.db.dao.MultiActionFunction
import app.db.model.CommMessage
import app.db.model.ThreadState
import app.events.EventBus
import app.helpers2.LongClickInvoker as ActionLongClickListener
import app.helpers2.ListLoadedCallback
import app.helpers2.ContactFileReader
import app.helpers2.ConfigurableLongClickListener as ItemLongClickListener
import app.helpers2.MessageTextUtils
import app.helpers2.FileIconMapper
import app.helpers2.ViewUtils
import app.listeners.ClickUtils
import app.media.ThumbnailLoader
import app.ui.binding.ContactCardBinding
import app.ui.binding.HeaderTextBinding
import app.ui.binding.ImagePairBinding
import app.ui.binding.ImageTextBinding
import app.ui.binding.ProfileBinding
import app.ui.binding.ProgressBinding
import com.obvavo.contact.elbelio.views.recyclerview.BaseSelectionAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import np.NPFog
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.compose.ActionLongClickListener as HorizontalContactAdapter
import app.compose.OpenVCardAction as BaseDialog
import app.compose.AttachmentFileAction as FileAttachmentAction
import app.compose.AttachmentClickListener as ContextHost
import app.compose.ImageLoadListener as ServerRingtoneViewModel
import app.db.model.ThreadLoading
import app.db.model.ThreadError
import app.db.model.ThreadSent
import app.db.model.ThreadSending
import app.db.model.ThreadDateTime

/**
 * Holds the item to display, the adapter host that supplies selection state, the inflater, the
 * activity and maxWidth, and the view holder that each created click handler is given.
 */
class ThreadItemBinder(val item : ThreadState, val host : SelectionAdapter, val listener: BaseSelectionAdapter<ThreadState>.SelectionViewHolder) : Function2<View, Int, Unit> {

    /**
     * The `when` branches are tested in order, and an item that matches none of the listed
     * subtypes leaves the view as it was.
     */
    override fun invoke(p1: View, p2: Int) {
        when
        {
            item is ThreadLoading ->
            {
                ProgressBinding.bind(p1)
            }
            item is ThreadError  ->
            {
                p1 as TextView
            }
            item is ThreadSent  ->
            {
            }
            item is ThreadSending  ->
            {
                p1 as TextView
            }
            item is ThreadDateTime  ->
            {
                // Rebinds the item under the same name as a ThreadDateTime so that its date field
                // can be read.
                val item = item as ThreadDateTime
                val binding = HeaderTextBinding.bind(p1)
                val dateText = binding.text
                // item.date counts seconds, so it is multiplied by 1000L to get epoch milliseconds
                // as a Long, for example 1_700_000_000 becomes 1_700_000_000_000.
                val date = item.date  * 1000L

                val context = dateText.context

                // The calendar only carries the instant for DateFormat.format, and it uses the
                // default time zone, so both the today check and the year check follow device
                // time.
                val prettyTime = Calendar.getInstance(Locale.forLanguageTag("en"))
                prettyTime.timeInMillis = date
                var dateString: String? = null
                // Messages from today show only a 24-hour clock time, for example "14:05".
                if (DateUtils.isToday(date)) {
                    dateString = DateFormat.format("HH:mm", prettyTime).toString()
                } else {
                    var time = ""
                    // Reads the device's short date pattern to decide day, month and year order.
                    // The cast assumes the returned formatter is a SimpleDateFormat.
                    val dateFormat = android.text.format.DateFormat.getDateFormat(context) as SimpleDateFormat
                    val localPatter : String = dateFormat.toLocalizedPattern()
                    // The pattern is lowercased and its spaces are removed, then it is matched
                    // against fixed shapes, each of which maps to an explicit four-digit-year
                    // pattern. Any other shape falls back to "d MMMM yyyy". For example "dd/MM/y"
                    // becomes "dd/mm/y" and maps to "dd/MM/yyyy".
                    when (localPatter.lowercase(Locale.ROOT).replace(" ","")) {
                        "d.m.y" -> time = "dd.MM.yyyy"
                        "dd/mm/y" -> time = "dd/MM/yyyy"
                        "mm/dd/y" -> time = "MM/dd/yyyy"
                        "y-mm-dd" -> time = "yyyy-MM-dd"
                        "dd-mm-y" -> time = "dd-MM-yyyy"
                        "mmmmdy" -> time = "MMMM d yyyy"
                        "mm-dd-y" -> time = "MM-dd-yyyy"
                        else -> time = "d MMMM yyyy"
                    }
                    // Compares the calendar years of the message date and of the current time,
                    // both in the default time zone.
                    val curTime = Time()
                    curTime.set(date)
                    val dateYear = curTime.year

                    curTime.set(System.currentTimeMillis())
                    val currentYear = curTime.year
                    // Dates of the current year are shown without the year
                    if (dateYear == currentYear) {
                        // Removing every "y" and then trimming separators turns "dd/MM/yyyy" into
                        // "dd/MM", "yyyy-MM-dd" into "MM-dd" (through "-MM-dd" and trimStart), and
                        // "d MMMM yyyy" into "d MMMM".
                        time = time.replace("y","").trim().trimEnd('-').trimEnd('.').trimEnd('/').trimStart('-', '.', '/')
                    }
                    // Every date that is not today gets the time appended, so "dd/MM" gives text
                    // such as "05/03, 14:05".
                    time += ", HH:mm"

                    dateString = DateFormat.format(time, prettyTime).toString()
                }
                dateText.text = dateString
            }
            item is CommMessage  ->
            {
                val item = item
                val profileBinding = ProfileBinding.bind(p1)
                // While any selection exists, the imageOne indicator is shown on every message
                // row, not only on the selected ones.
                val isMulti = host.hasSelection
                ViewUtils.setVisible(profileBinding.imageOne, isMulti)

                // Selection is keyed by item.hashCode(), so selectedIds must hold the same hash
                // values. Two messages with equal hashes show as selected together.
                val isSelected = host.selectedIds.contains(item.hashCode())
                profileBinding.headerLayout.isSelected = isSelected

                profileBinding.titleText.text = item.body
                // An empty body hides the text bubble, which leaves only the attachments visible.
                val open = item.body.isNotEmpty()
                ViewUtils.setVisible(profileBinding.titleText,open)

                // Both text listeners are rebuilt on each bind, so they always carry the current
                // item and view holder.
                profileBinding.titleText.setOnLongClickListener(HorizontalContactAdapter(listener))
                profileBinding.titleText.setOnClickListener(ClickListener(2, listener, item))

                // The seconds-to-milliseconds conversion matches the date header. The footer uses
                // a 12-hour clock in the default locale, so 14:05 shows as "02:05 PM".
                val recipientId = item.date * 1000L

                val calendar = Date(recipientId)
                val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
                val mhType = sdf.format(calendar)

                profileBinding.footerText.text = mhType

                // The progress bar is visible only when the message type is exactly 4.
                ViewUtils.setVisible(profileBinding.progressBar,item.type == 4)

                // Rows are recycled between incoming and outgoing messages, so each branch clones
                // the current constraints, clears the anchors of the opposite side and reconnects
                // to its own side. Without the clear calls, a view could stay attached to both
                // sides. The target id 0 is ConstraintSet.PARENT_ID.
                if(item.isInbox())
                {
                    profileBinding.imageTwo.visibility = View.GONE
                    val set = ConstraintSet()
                    set.clone(profileBinding.headerLayout)
                    set.clear(profileBinding.footerLayout.id, ConstraintSet.END)
                    set.clear(profileBinding.imageOne.id, ConstraintSet.END)
                    set.connect(profileBinding.imageOne.id,ConstraintSet.START,0,ConstraintSet.START)
                    set.connect(profileBinding.footerLayout.id,ConstraintSet.START,profileBinding.imageOne.id,ConstraintSet.END)
                    set.clear(profileBinding.titleText.id, ConstraintSet.END)
                    set.connect(profileBinding.titleText.id,ConstraintSet.START,0,ConstraintSet.START)
                    set.clear(profileBinding.footerText.id, ConstraintSet.END)
                    set.connect(profileBinding.footerText.id,ConstraintSet.START,profileBinding.footerLayout.id,ConstraintSet.START)
                    set.applyTo(profileBinding.headerLayout)
                    // Both branches use the same selected and unselected backgrounds for imageOne.
                    // Only the bubble drawable differs between incoming and outgoing messages.
                    profileBinding.imageOne.setBackgroundResource(if (isSelected) 2131233327 else 2131233325)
                    profileBinding.titleText.background = androidx.appcompat.content.res.AppCompatResources.getDrawable(host.activity, 2131233337)
                }
                else
                {

                    // For outgoing messages imageTwo is shown only when the type is 5. Otherwise
                    // it is INVISIBLE rather than GONE, so it still takes up its space in the
                    // layout.
                    when(item.type)
                    {
                        5 ->
                        {
                            profileBinding.imageTwo.visibility = View.VISIBLE
                        }
                        else ->
                        {
                            profileBinding.imageTwo.visibility = View.INVISIBLE
                        }
                    }

                    // Mirrors the incoming case: the footer, the text and the footer text are
                    // cleared at START and anchored to END, against the parent or the footer
                    // layout.
                    val set = ConstraintSet()
                    set.clone(profileBinding.headerLayout)
                    set.clear(profileBinding.footerLayout.id, ConstraintSet.START)
                    set.connect(profileBinding.footerLayout.id,ConstraintSet.END,0,ConstraintSet.END)
                    set.clear(profileBinding.titleText.id, ConstraintSet.START)
                    set.connect(profileBinding.titleText.id,ConstraintSet.END,0,ConstraintSet.END)
                    set.clear(profileBinding.footerText.id, ConstraintSet.START)
                    set.connect(profileBinding.footerText.id,ConstraintSet.END,profileBinding.footerLayout.id,ConstraintSet.END)

                    set.applyTo(profileBinding.headerLayout)
                    profileBinding.imageOne.setBackgroundResource(if (isSelected) 2131233327 else 2131233325)
                    profileBinding.titleText.background = androidx.appcompat.content.res.AppCompatResources.getDrawable(host.activity, 2131233338)

                    // imageTwo gets a click action only in this branch. Incoming rows hide it with
                    // GONE instead.
                    ClickUtils.setOnClick(profileBinding.imageTwo, MultiActionFunction(6, host, item))
                }

                val imageView = profileBinding.imageView
                val linearLayout = profileBinding.linearContainer

                val items = item.attachment
                // A null attachment holder and an empty attachment list are handled the same way:
                // both containers are hidden.
                if(items != null && items.attachments.isNotEmpty())
                {
                    linearLayout.visibility = View.VISIBLE
                    // The recycled row may still hold attachment views from an earlier message, so
                    // the container is cleared before new views are added.
                    linearLayout.removeAllViews()
                    for (attachment in items.attachments)
                    {
                        val mime = attachment.mimeType
                        val useGrid = MessageTextUtils.isImageMime(mime)
                        val uri = Uri.parse(attachment.uri)
                        val inflat = host.inflater
                        // Routing by MIME type: "image/jpeg" (when isImageMime accepts it) and
                        // "video/mp4" go to the thumbnail branch, "text/x-vcard" or "text/vcard"
                        // becomes a contact card, and something like "application/pdf" becomes a
                        // file row.
                        if (!useGrid && !mime.lowercase(Locale.ROOT).startsWith("video"))
                        {
                            val lowerMime = mime.lowercase(Locale.ROOT)
                            if (lowerMime.endsWith("x-vcard") || lowerMime.endsWith("vcard"))
                            {
                                // Inflated with a null parent, so the layout parameters are set
                                // explicitly below before the view is added.
                                val binding = ContactCardBinding.bind(
                                    inflat.inflate(NPFog.d(2145598602), null, false)
                                )

                                binding.tagText.background =
                                    androidx.appcompat.content.res.AppCompatResources.getDrawable(host.activity, if (item.isInbox()) 2131232668 else 2131232773)

                                val lp = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                // The gravity places the card at the start or end of
                                // linearContainer, matching the bubble's side.
                                lp.gravity = if (item.isInbox()) Gravity.START else Gravity.END
                                binding.rootLayout.layoutParams = lp

                                binding.rootLayout.background =
                                    androidx.appcompat.content.res.AppCompatResources.getDrawable(host.activity, if (item.isInbox()) 2131233335 else 2131233336)

                                // The open action is run from ListLoadedCallback's first callback,
                                // and the TaskRunner is run from the second one.
                                val bid = BaseDialog(host, listener, item, uri)

                                val resolver = TaskRunner(listener, 10)
                                val context = binding.rootLayout.context
                                // The card fields are hidden until the posted ContactFileReader
                                // fills them through ListLoadedCallback.
                                for (view in arrayOf<View>(binding.avatarImage, binding.primaryText, binding.secondaryText, binding.tagText))
                                {
                                    ViewUtils.hide(view)
                                }
                                // Loading goes through EventBus, so the card is added to the
                                // container at once, before any contact data is in place.
                                EventBus.post(
                                    ContactFileReader(
                                        host.activity,
                                        uri,
                                        ListLoadedCallback(
                                            host.activity,
                                            binding,
                                            context,
                                            false,
                                            null,
                                            { bid.invoke() },
                                            { resolver.invoke() }
                                        )
                                    )
                                )
                                linearLayout.addView(binding.rootLayout)
                            }
                            else
                            {
                                val binding = ImageTextBinding.bind(
                                    inflat.inflate(NPFog.d(2145598647), null, false)
                                )

                                val lp = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                lp.gravity = if (item.isInbox()) Gravity.START else Gravity.END
                                binding.rootLayout.layoutParams = lp

                                binding.rootLayout.background =
                                    androidx.appcompat.content.res.AppCompatResources.getDrawable(host.activity, if (item.isInbox()) 2131233335 else 2131233336)

                                // The file action runs when the row is clicked, wrapped in an
                                // ActionClickListener.
                                val bi = FileAttachmentAction(host, listener, item, uri, attachment.mimeType, attachment)

                                run {
                                    val rootLayout: LinearLayout = binding.rootLayout
                                    val every = ListenerAction(listener, 14)

                                    // The view is freshly inflated, so an empty caption leaves the
                                    // layout's own text in secondAudioText.
                                    if (attachment.caption.isNotEmpty())
                                    {
                                        binding.secondAudioText.text = attachment.caption
                                    }
                                    // The thumbnail is requested through EventBus, while the icon
                                    // for the file type is set synchronously from the MIME type
                                    // just below.
                                    EventBus.post(
                                        ThumbnailLoader(
                                            rootLayout.context,
                                            uri,
                                            binding,
                                            1
                                        )
                                    )
                                    binding.rootImage.setImageResource(FileIconMapper.getFileIconRes(attachment.mimeType))
                                    binding.rootLayout.setOnClickListener(ActionClickListener(bi, 2))
                                    binding.rootLayout.setOnLongClickListener(ActionLongClickListener(every))

                                }
                                linearLayout.addView(binding.rootLayout)
                            }
                        }
                        else
                        {
                            // Images and videos are shown as thumbnails
                            val binding = ImagePairBinding.bind(
                                inflat.inflate(NPFog.d(2145598644), null, false)
                            )

                            val lp = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            lp.gravity = if (item.isInbox()) Gravity.START else Gravity.END

                            // In the thumbnail branch only rootImage is added to the container, so
                            // the layout parameters go on it directly.
                            binding.rootImage.layoutParams = lp
                            linearLayout.addView(binding.rootImage)

                            // A transparent placeholder keeps the image slot empty until Glide
                            // delivers the image.
                            val item1 =
                                ColorDrawable(Color.TRANSPARENT)

                            // An attachment stored as exactly 176 by 144 is resized to a square of
                            // 160 dp. At density 2.0 this gives (2 × 160 + 0.5).toInt() = 320 px.
                            // The new size is written back to the attachment object itself.
                            if (attachment.height == 144 && attachment.width == 176)
                            {
                                attachment.height =
                                    (Resources.getSystem().displayMetrics.density * 160f + 0.5f).toInt()
                                attachment.width =
                                    (Resources.getSystem().displayMetrics.density * 160f + 0.5f).toInt()
                            }

                            // Disk caching is turned off, and the image is center-cropped to the
                            // override size set below.
                            val requestOptions = RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(item1)
                                .transform(CenterCrop())

                            val imageLoader = Glide.with(profileBinding.rootLayout.context)

                            val builder = imageLoader.`as`(Drawable::class.java)

                            var load = builder.load(uri)

                            // For android.resource URIs load(Uri) also applies the resource-URI
                            // options before the request options. Other schemes load the URI directly.
                            if (ContentResolver.SCHEME_ANDROID_RESOURCE == uri.scheme)
                            {
                                load = builder.load(uri)
                            }

                            // The request listener receives both the message binding and the
                            // thumbnail binding.
                            val listenerBuilder =
                                load.apply(requestOptions).listener(ServerRingtoneViewModel(profileBinding, binding))

                            // The decode size starts from the attachment's stored width and
                            // height.
                            var imageSize = Size(attachment.width, attachment.height)

                            // Scale down to the maximum width, keeping the aspect ratio
                            if (imageSize.width > host.maxWidth)
                            {
                                val width = host.maxWidth

                                val a = imageSize.width / width
                                val height = imageSize.height / a

                                imageSize = Size(width.toInt(), height.toInt())
                            }
                            // override makes Glide decode to this size instead of the size of the
                            // view.
                            val request = listenerBuilder.override(imageSize.width, imageSize.height)
                            try
                            {
                                request.into(binding.rootImage)
                            }
                            catch (ignored : Exception)
                            {
                            }

                            // Clicking the secondImage overlay opens the attachment with its MIME
                            // type, URI and binding.
                            binding.secondImage.setOnClickListener(ContextHost(
                                host,
                                listener,
                                item,
                                mime,
                                uri,
                                binding,
                                attachment
                            ))

                            // A long click on the thumbnail goes to the holder's long-click
                            // handling, so selection also works on image rows.
                            binding.rootImage.setOnLongClickListener(ItemLongClickListener(listener, 1))
                        }
                        // This runs once for each attachment on the same imageView, so the last
                        // attachment's MIME type decides whether it is shown.
                        ViewUtils.setVisible(imageView, mime.startsWith("video/"))
                    }
                }
                else
                {
                    // Both containers are hidden so a recycled row does not keep showing an
                    // earlier message's attachments.
                    linearLayout.visibility = View.GONE
                    imageView.visibility = View.GONE
                }
            }
        }

    }
}

/** Whether the message was received: the call form of [CommMessage.isInbox] that this binder uses. */
private fun CommMessage.isInbox(): Boolean = isInbox
