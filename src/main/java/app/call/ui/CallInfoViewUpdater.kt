/*
 * Fills the main call-screen layout from the activity's caller fields and the passed strings. It
 * decides which name group shows, sets the number and location labels, and loads three image
 * views. It can also announce the caller. Each image view picks its source in the same priority: a
 * fixed resource when numberType is 3, then activity.phoneNumber through ImageLoader, then a
 * colored drawable built from callerInfo's name, then a cached drawable. It relies on callerName,
 * callerInfo and phoneNumber being set beforehand, as updateCallContactInfo does. It shares the
 * once-flags missingLocationMarked and endedByUser with the activity.
 */
package app.call.ui

import android.view.View
import app.callhelper.SpamAlertNotifier
import app.callhelper.TtsManager
import app.helpers.AppFeatureUtils
import app.helpers.DrawableCache
import app.helpers.ImageLoader
import app.helpers.PhoneFormatter
import app.helpers2.BlockListChecker
import app.helpers2.MessageTextUtils
import app.helpers2.setVisible
import app.ui.binding.MainLayoutBinding
import com.obvavo.contact.elbelio.function.call.activity.CallActivity
import com.bumptech.glide.Glide

suspend fun updateCallInfoViews(
    binding: MainLayoutBinding,
    activity: CallActivity,
    fullName: String?,
    numberText: String,
    phoneType: String,
    formattedNumber: String,
    shouldHideExtras: Boolean
) {
    // Exactly one of the three groups is visible: groupFive when callerName is known, groupThree
    // when it is unknown but fullName is non-null, and groupFour when both are missing.
    binding.groupFive.setVisible(activity.callerName.isNullOrEmpty().not())
    binding.groupThree.setVisible(activity.callerName.isNullOrEmpty() && fullName != null)
    binding.groupFour.setVisible(activity.callerName.isNullOrEmpty() && fullName == null)
    // For numberType 3 the animation is replaced by a static icon. Other types leave both views
    // untouched here.
    if (activity.numberType == 3) {
        binding.iconSix.visibility = View.VISIBLE
        binding.animationTwo.visibility = View.GONE
        binding.iconSix.setImageResource(2131232740)
    }
    binding.subtitleText.text = numberText
    binding.captionThree.text = numberText
    if (!activity.callerName.isNullOrEmpty()) {
        binding.labelThree.setVisible(numberText.isNotEmpty())
        binding.labelThree.text = numberText
    } else {
        binding.labelTwo.text = fullName
        binding.labelOne.text = phoneType
    }
    // An empty formattedNumber skips every number label, and also the location lookup.
    if (formattedNumber.isNotEmpty()) {
        MessageTextUtils.formatPhoneNumber(formattedNumber).let { formatted ->
            binding.labelFour.text = formatted
            // labelFive is hidden when the raw number equals fullName. For example, if fullName is
            // "5551234" and so is the number, the second line would only repeat it.
            if (formattedNumber != fullName) {
                binding.labelFive.text = formatted
            } else {
                binding.labelFive.visibility = View.GONE
            }
            if (activity.callerName.isNullOrEmpty()) {
                val locationText =
                    PhoneFormatter.joinWith(PhoneFormatter.getNumbersFor(activity, formatted), ",")
                // The flag is set only once, only for an incoming call whose location text comes
                // back empty. Nothing here resets it.
                if (locationText.isEmpty() && !activity.missingLocationMarked && activity.isIncomingCall == true) {
                    activity.missingLocationMarked = true
                }
                binding.captionOne.text = locationText
            }
        }
    }

    val blurImageView = binding.previewImage
    // The activity must be alive because Glide.with throws on a destroyed activity. This view is
    // also skipped entirely when fullName is null.
    if (!activity.isFinishing && !activity.isDestroyed && fullName != null) {
        if (activity.numberType == 3) {
            // A failed resource load is only printed, and the view keeps its previous image.
            try {
                Glide.with(activity).load(2131233276)
                    .into(blurImageView)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else if (!activity.phoneNumber.isNullOrEmpty()) {
            ImageLoader.loadImage(
                activity,
                activity.phoneNumber,
                blurImageView
            )
        } else if (!activity.callerInfo?.name.isNullOrEmpty()) {
            val coloredDrawable =
                activity.callerInfo?.name?.let { MessageTextUtils.buildColoredText(it, false) }
            blurImageView.setImageDrawable(coloredDrawable)
        } else {
            blurImageView.setImageDrawable(DrawableCache.getCachedDrawable(activity, 2131233061))
        }
    }

    val avatarView = binding.thumbImage
    // Unlike the blurred preview, the thumbnail is filled whether or not fullName is null.
    if (!activity.isFinishing && !activity.isDestroyed) {
        if (activity.numberType == 3) {
            try {
                Glide.with(activity).load(2131233276).into(avatarView)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else if (!activity.phoneNumber.isNullOrEmpty()) {
            ImageLoader.loadImage(
                activity,
                activity.phoneNumber,
                avatarView
            )
        } else if (!activity.callerInfo?.name.isNullOrEmpty()) {
            val coloredDrawable =
                activity.callerInfo?.name?.let { MessageTextUtils.buildColoredText(it, false) }
            avatarView.setImageDrawable(coloredDrawable)
        } else {
            avatarView.setImageDrawable(DrawableCache.getCachedDrawable(activity, 2131233056))
        }
    }

    val circlePlaceholderView = binding.avatarView
    // Only the ImageLoader branch checks that the activity is alive. The drawable fallbacks are
    // set unconditionally.
    if (!activity.phoneNumber.isNullOrEmpty()) {
        if (!activity.isFinishing && !activity.isDestroyed) {
            ImageLoader.loadImage(
                activity,
                activity.phoneNumber,
                circlePlaceholderView
            )
        }
    } else {
        if (!activity.callerInfo?.name.isNullOrEmpty()) {
            val coloredDrawable =
                activity.callerInfo?.name?.let { MessageTextUtils.buildColoredText(it, false) }
            circlePlaceholderView.setImageDrawable(coloredDrawable)
        } else {
            circlePlaceholderView.setImageDrawable(DrawableCache.getCachedDrawable(activity, 2131233297))
        }
    }
    if (!shouldHideExtras && AppFeatureUtils.isCallerIdEnabled()) {
        binding.toolbarBar.visibility = View.VISIBLE
        // The alert type is 1 for a caller with a name and 2 otherwise.
        val callType = if (fullName != null) 1 else 2
        val info = activity.callerPhoneInfo
        val phoneNumberUtil = formattedNumber
        val name = fullName
        val speechText = app.incomingcall.buildAnnouncement(activity, phoneNumberUtil, name, info)
        // endedByUser acts as a once-flag. The first update raises the alert and sets the flag.
        // Later updates only store the newest text in SpamAlertNotifier.lastNumber and
        // TtsManager.lastText, so a renamed caller refreshes the text without raising a second
        // alert.
        if (!activity.endedByUser) {
            SpamAlertNotifier.alertOnce(callType, speechText)
            activity.endedByUser = true
        } else {
            SpamAlertNotifier.lastNumber = speechText
            TtsManager.lastText = speechText
        }
    }
}
