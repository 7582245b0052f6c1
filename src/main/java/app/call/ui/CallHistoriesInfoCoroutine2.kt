/*
 * Fills the call-end screen for a finished call and chooses which ads it shows. It first loads the
 * newest call-history row for the number on the IO dispatcher. It then writes that call's time and
 * type icon into the header, and for callers who are not contacts it checks whether the number is
 * blocked. From this it sets a callType code (3 contact, 1 spam, 2 short or missed call, 0
 * stranger), which decides which rows are visible and which placement names go into
 * bannerPlacement and pendingText. The ad holders are created last because they read those
 * placement names. State such as callRecord, startTime, spamInfo and adInfo lives on the activity,
 * so running this again reuses the holders instead of rebuilding them.
 */
package app.call.ui


import analytics.AnalyticsLogger
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.alnolix.AlnoLixCache
import app.ads.holder.Native231AdHolder
import app.analytics.AppConfigManager
import app.callbacks.ContactLookupFunction
import app.db.dao.MultiActionFunction
import app.helpers2.BlockDbHelper
import app.helpers2.BlockListChecker
import app.helpers2.MessageTextUtils
import app.helpers2.ViewUtils
import app.listeners.ClickUtils
import app.logging.InstallTimeHelper
import app.ui.binding.NativeAdsPageBinding
import blockhelper.BlockHelperManager
import calltype.CallTypeIcons
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.call.activity.CallEndActivity
import com.obvavo.contact.elbelio.services.CallerCallService
import ads.delegate.Native2StyleDelegate
import np.NPFog
import ui.callericon.CallerIconStyle
import ui.cardlabel.CallBlockInfo
import ui.cardlabel.getSecondaryLabel
import ui.cardlabel.isDateShown
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CallEndActivity.showCallHistoriesInfoCoroutine(
    binding: NativeAdsPageBinding,
    number: String
) {
    // firstOrNull turns an empty lookup into null instead of throwing. The row is stored in the
    // activity's callRecord field, which the branch choice further down reads again.
    callRecord = withContext(Dispatchers.IO) {
        BlockDbHelper.callHistoryDao(this@showCallHistoriesInfoCoroutine)
            .updateTypes(Collections.singletonList(MessageTextUtils.toDisplayNumber(number)))
            .firstOrNull()
    }
    // A missing row is only reported here. The method carries on, and the screen later falls
    // through to the stranger layout.
    if (callRecord == null) {
        try {
            InstallTimeHelper.logEvent(MyApp.instance, "search_history_error", null)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    // startTime holds the start of the last row that was rendered, so the header and the
    // callfinish_show events run once for each distinct row. For example, if both values are null
    // the block is skipped, but if the old startTime is set and no row is found, it runs and logs
    // "nocalllog".
    if (startTime != callRecord?.startTS) {
        val callRecordVal = callRecord
        if (callRecordVal != null) {
            val titleText = binding.titleText
            val iconEnd = binding.iconEnd
            val nowCal = java.util.Calendar.getInstance()
            val recCal = java.util.Calendar.getInstance().apply {
                timeInMillis = callRecordVal.startTS
            }
            // A day match needs both the year and the day-of-year to agree. Matching the day alone
            // would accept the same date in a different year.
            val sameDay = nowCal[java.util.Calendar.YEAR] == recCal[java.util.Calendar.YEAR] &&
                    nowCal[java.util.Calendar.DAY_OF_YEAR] == recCal[java.util.Calendar.DAY_OF_YEAR]
            // The extra check that the day-of-year gap is under 7 is kept alongside the
            // week-number match.
            val sameWeek = nowCal[java.util.Calendar.YEAR] == recCal[java.util.Calendar.YEAR] &&
                    nowCal[java.util.Calendar.WEEK_OF_YEAR] == recCal[java.util.Calendar.WEEK_OF_YEAR] &&
                    Math.abs(nowCal[java.util.Calendar.DAY_OF_YEAR] - recCal[java.util.Calendar.DAY_OF_YEAR]) < 7
            val sameYear = nowCal[java.util.Calendar.YEAR] == recCal[java.util.Calendar.YEAR]
            // The branches are checked in order, so today wins over this week. A call two days ago
            // in the current week gives "EEE hh:mm a", an older call this year gives "MM/dd", and
            // a call from an earlier year gives "yyyy/MM/dd".
            val fmt = when {
                sameDay -> "hh:mm a"
                sameWeek -> "EEE hh:mm a"
                sameYear -> "MM/dd"
                else -> "yyyy/MM/dd"
            }
            titleText.text = SimpleDateFormat(fmt, Locale.getDefault()).format(recCal.time)
            // If iconOf throws for a type, the incoming-call icon is shown instead.
            try {
                iconEnd.setImageResource(CallTypeIcons.iconOf(callRecordVal.type))
            } catch (e: Exception) {
                iconEnd.setImageResource(app.tools.R.drawable.vector_ic_call_type_incoming)
            }
            // A duration above zero counts as answered, and zero counts as missed.
            AnalyticsLogger.logEvent("callfinish_show", if (callRecordVal.duration > 0) "answer" else "miss")
        } else {
            AnalyticsLogger.logEvent("callfinish_show", "nocalllog")
        }
        AnalyticsLogger.logEvent("callfinish_show2", if (BlockListChecker.isDefaultDialer(this)) "dafaul" else "combine")
        // For a non-contact, "unknown" means both contact permissions are granted, and "nocontact"
        // means at least one of them is missing.
        AnalyticsLogger.logEvent("callfinish_show3", if (contactInfo != null) "contact" else {
                if (app.permission.ContextPermissionChecker.hasPermissions(this, *(
                        arrayOf(
                            arrayOf(
                                "android.permission.READ_CONTACTS",
                                "android.permission.WRITE_CONTACTS"
                            )
                        )
                    ).flatten().toTypedArray())
                ) "unknown" else "nocontact"
            })
    }
    // This is updated after the check above, so a later run with the same row skips the header and
    // the events.
    startTime = callRecord?.startTS

    // Contacts skip the block lookup and get null. Otherwise the result is the secondary label
    // text, and a non-null value later marks the call as spam.
    val isCallerDbBlocked: String? = if (contactInfo != null) {
        null
    } else {
        withContext(Dispatchers.IO) {
            BlockHelperManager.checkBlockStatus(MessageTextUtils.toDisplayNumber(number))
        }.let { (blocked, info) ->
            val shouldBlock = blocked as Boolean
            // The lookup's two parts are cast to Boolean and to a nullable CallBlockInfo.
            val spamItem = info as CallBlockInfo?
            val closeDrawable = getDrawable(
                if (spamItem.isDateShown()) CallerIconStyle.BLOCKED.drawableRes else CallerIconStyle.NORMAL.drawableRes
            )
            // The close icon switches to the BLOCKED style only when isDateShown holds for the
            // block info.
            binding.iconClose.setImageDrawable(closeDrawable)
            val secondaryText = spamItem?.let { getSecondaryLabel(it, this) }
            if (shouldBlock) {
                // Passes 4 when isImHangup() is true and 2 otherwise, together with the raw
                // number.
                viewModel.loadIncomingTelInfo(if (isImHangup()) 4 else 2, number, isImHangup())
            }
            // The status label is shown only when a secondary text exists.
            val visible = secondaryText != null
            ViewUtils.setVisible(binding.labelStatus, visible)
            if (visible) {
                val hu = isImHangup()
                AnalyticsLogger.logEvent("callfinish_idbylocal_count", if (hu) "outgo" else "come")
                phoneNumber?.let {
                    val display = MessageTextUtils.toDisplayNumber(it) ?: return@let
                    // This event fires only when the stored result for the display number is
                    // false. A missing key gives null, so nothing is logged.
                    if (CallerCallService.callIdResults[display] == false) {
                        AnalyticsLogger.logEvent("callid_success", if (isImHangup()) "outgo" else "come")
                    }
                }
                binding.labelStatus.text = secondaryText
            }
            secondaryText
        }
    }
    val hasBlockText = isCallerDbBlocked != null

    // Runs in its own coroutine so that any wait inside it does not hold up the layout work below.
    lifecycleScope.launch {
        centerLayoutCoroutine()
    }

    viewBinding().let { vb ->
        val ci = contactInfo
        val rowPrimary = vb.rowPrimary
        // For example, a non-contact whose row has block text and who is not in the isImHangup
        // case gets callType 1. A row under the threshold with type 5 or 1 gets 2. Every other
        // row, and no row at all, gets 0.
        when {
            ci != null -> {
                callType = 3
                bannerPlacement = "callfinish_contact_banner"
                pendingText = "callfinish_contact_native"
                rowPrimary.visibility = View.GONE
                vb.rowSecondary.visibility = View.VISIBLE
                ViewUtils.hide(vb.rightPanel)
                ViewUtils.hide(vb.centerPanel)
                AnalyticsLogger.logEvent("callfinish_contact_show")
            }

            callRecord != null -> {
                val record = callRecord!!
                if (hasBlockText && !isImHangup()) {
                    callType = 1
                    vb.rowSecondary.visibility = View.GONE
                    vb.rightPanel.visibility = View.GONE
                    vb.centerPanel.visibility = View.VISIBLE
                    bannerPlacement = "callfinish_spam_banner"
                    pendingText = "callfinish_spam_native"
                    AnalyticsLogger.logEvent("callfinish_idsuccess_show")
                } else {
                    // For example, with a threshold of 10 and a type-5 row lasting 3, the result
                    // is callType 2, the missed-call message, and shortTimeTel(-1). A row lasting
                    // 12 goes to the stranger layout instead.
                    val config = AppConfigManager.shortCallThreshold()
                    val duration = record.duration
                    if (duration < config && contactInfo == null) {
                        when (record.type) {
                            5 -> {
                                callType = 2
                                showMessage(app.tools.R.string.call_missed)
                                // shortTimeTel runs on IO. It gets -1 for type 5, and the real
                                // duration for type 1.
                                lifecycleScope.launch(Dispatchers.IO) { shortTimeTel(-1) }
                            }

                            1 -> {
                                AppConfigManager.shortCallThreshold()
                                callType = 2
                                showMessage(app.tools.R.string.call_outgoing)
                                lifecycleScope.launch(Dispatchers.IO) {
                                    shortTimeTel(
                                        duration
                                    )
                                }
                            }

                            else -> {
                                callType = 0
                                bannerPlacement = "callfinish_stranger_banner"
                                pendingText = "callfinish_stranger_native"
                                viewBinding().let { b ->
                                    b.rowSecondary.visibility = View.VISIBLE
                                    ViewUtils.hide(b.rightPanel)
                                    ViewUtils.hide(b.centerPanel)
                                }
                            }
                        }
                    } else {
                        callType = 0
                        bannerPlacement = "callfinish_stranger_banner"
                        pendingText = "callfinish_stranger_native"
                        viewBinding().let { b ->
                            b.rowSecondary.visibility = View.VISIBLE
                            ViewUtils.hide(b.rightPanel)
                            ViewUtils.hide(b.centerPanel)
                        }
                    }
                }
            }

            else -> {
                callType = 0
                bannerPlacement = "callfinish_stranger_banner"
                pendingText = "callfinish_stranger_native"
                viewBinding().let { b ->
                    b.rowSecondary.visibility = View.VISIBLE
                    ViewUtils.hide(b.rightPanel)
                    ViewUtils.hide(b.centerPanel)
                }
            }
        }

        // Tips row and its actions exist only for callers that are not contacts
        if (ci == null) {
            // The event names follow callType: 1 for spam, 2 for short calls, and any other value
            // for strangers.
            val shownTag = when (callType) {
                1 -> "callfinish_spam_show"
                2 -> "callfinish_imhangup_show"
                else -> "callfinish_stranger_show"
            }
            AnalyticsLogger.logEvent(shownTag)

            val tipsTag = when (callType) {
                1 -> "callfinish_idtips_show"
                2 -> "callfinish_reporttips_show"
                else -> "callfinish_addcontacttips_show"
            }
            AnalyticsLogger.logEvent(tipsTag)
            rowPrimary.visibility = View.VISIBLE

            // The top label text is chosen from the same callType.
            val topText = if (callType == 1) getString(app.tools.R.string.spam_call)
            else if (callType == 2) getString(app.tools.R.string.call_blocked)
            else NPFog.d(2147299899).let { getString(it) }
            // This replaces the placement names set in the branch above. It has to happen before
            // the ad holders below read bannerPlacement and pendingText.
            if (callType == 2) {
                bannerPlacement = "callfinish_imhangup_banner"
                pendingText = "callfinish_imhangup_native"
            }
            vb.labelTop.text = topText
            // Both actions receive 5, the activity and the same binding.
            ClickUtils.setOnClick(vb.iconTop, MultiActionFunction(5, this, vb))
            ClickUtils.setOnClick(vb.imageTwo, ContactLookupFunction(5, this, vb))
        }
    }

    // The banner holder is created only if an ad is already cached for bannerPlacement. Otherwise
    // spamInfo stays null and creation is tried again on the next run, while later runs with a
    // holder only mark it visible.
    if (spamInfo == null) {
        viewBinding().let { b ->
            val cached = AlnoLixCache.peekAd(bannerPlacement)
            if (cached != null) {
                spamInfo = Native2StyleDelegate(
                    b.nativeAd2,
                    this,
                    bannerPlacement,
                    true,
                    CallEndActivity.buildCallAction("xDvsSERnVSntPZJkaYlpwc", cached), 0
                )
                // post delays loadAd until the view has been handled by its message queue.
                viewBinding().nativeAd2.post {
                    spamInfo?.loadAd(true)
                }
            }
        }
    } else spamInfo?.onVisibilityChanged(true)

    // Unlike the banner, this holder is created even when peekAd finds no cached ad for
    // pendingText.
    if (adInfo == null) {
        viewBinding().let { b ->
            adInfo = Native231AdHolder(
                b.nativeAd231,
                this,
                pendingText,
                CallEndActivity.buildCallAction("TkivPUIWIKqJaVSUqFZfCm", AlnoLixCache.peekAd(pendingText))
            )
        }
    } else adInfo?.onVisibilityChanged(true)

}

/** The screen's binding (the same one [showCallHistoriesInfoCoroutine] is handed). */
private fun CallEndActivity.viewBinding(): NativeAdsPageBinding = binding

/** Shows the centre views of the screen, after a wait for users who are not subscribers. */
private suspend fun CallEndActivity.centerLayoutCoroutine() = initCenterLayout(this)
