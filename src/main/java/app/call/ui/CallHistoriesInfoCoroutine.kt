/*
 * Builds the after-call card's call-history section as a coroutine: CallHistoriesInfoCoroutine
 * only forwards to the private showCallHistoriesInfo extension on EldCallEndActivity. That
 * function looks up the call record on the IO dispatcher, logs show analytics, and for numbers
 * with no contact info checks block status to set the history icon, text and a secondary label. It
 * then picks screenMode from the record, label and contact, and reuses or creates the native
 * banner. It reads and writes activity state such as callRecord, lastShownTime, screenMode and
 * nativeBanner.
 */
package app.call.ui

import com.obvavo.contact.elbelio.R

import androidx.lifecycle.lifecycleScope
import app.ads.holder.AdContainerFactory
import app.ads.holder.FragmentAdHolder
import app.alnolix.AlnoLixCache
import app.analytics.AppConfigManager
import analytics.AnalyticsLogger
import app.helpers2.BlockDbHelper
import app.helpers2.BlockListChecker
import app.helpers2.MessageTextUtils
import app.helpers2.ViewUtils
import app.helpers2.setVisible
import app.helpers2.toDisplayNumber
import app.permission.ContextPermissionChecker
import app.logging.InstallTimeHelper
import app.ui.binding.ContactItemBinding2
import blockhelper.BlockHelperManager
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity
import com.obvavo.contact.elbelio.services.CallerCallService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import np.NPFog
import ui.cardlabel.getSecondaryLabel
import ui.cardlabel.isDateShown

/** showCallHistoriesInfo as a coroutine body (the after-call card launches it once it slid in). */
class CallHistoriesInfoCoroutine(
    private val activity: EldCallEndActivity,
    private val binding: ContactItemBinding2,
    private val number: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.showCallHistoriesInfo(binding, number)
}

private suspend fun EldCallEndActivity.showCallHistoriesInfo(binding: ContactItemBinding2, number: String) {
    callRecord = withContext(Dispatchers.IO) {
        // Queries with both the raw number and its display form; only the first returned record is
        // kept.
        BlockDbHelper.callHistoryDao(this@showCallHistoriesInfo).updateTypes(listOf(number, number.toDisplayNumber()))
    }.firstOrNull()

    val callRecord1 = callRecord
    if (callRecord1 == null) {
        runCatching { InstallTimeHelper.logEvent(MyApp.instance, "search_history_error", null) }
            .onFailure { it.printStackTrace() }
    }
    // Show analytics fire once per distinct call start time; when no record is found and
    // lastShownTime is also null, the two are equal and nothing is logged.
    if (lastShownTime != callRecord1?.startTS) {
        callRecord1?.also {
            AnalyticsLogger.logEvent("callfinish_show", if (it.duration > 0) "answer" else "miss")
        } ?: run {
            AnalyticsLogger.logEvent("callfinish_show", "nocalllog")
        }
        AnalyticsLogger.logEvent("callfinish_show2", if (BlockListChecker.isDefaultDialer(this)) "dafaul" else "combine")
        AnalyticsLogger.logEvent("callfinish_show3", if (contactInfo != null) "contact"
            else if (ContextPermissionChecker.hasPermissions(
                    this, "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"
                )
            ) "unknown"
            else "nocontact")
    }
    // Stored even when null, so the next run with no record skips the analytics above.
    lastShownTime = callRecord?.startTS

    var localLabel: String? = null
    if (contactInfo == null) {
        // Block lookup runs off the main thread and returns a flag plus optional block info that
        // drive the rest of this branch.
        val (paramBoolean, paramCallBlockInfo) = withContext(Dispatchers.IO) {
            BlockHelperManager.checkBlockStatus(number.toDisplayNumber())
        }

        binding.historyText.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                null, getDrawable(if (paramCallBlockInfo.isDateShown()) R.drawable.expand_icon else np.NPFog.d(2145792303)), null, null
            )
            setText(if (paramCallBlockInfo.isDateShown()) R.string.timeageago else R.string.timeagono)
        }

        // Stays null when there is no block info, which hides statusText and later counts as
        // having no label.
        localLabel = paramCallBlockInfo?.let { getSecondaryLabel(it, this) }
        if (paramBoolean) viewModel.loadIncomingTelInfo(if (isBlocked()) 4 else 2, number, isBlocked())
        binding.statusText.setVisible(localLabel != null)
        if (localLabel != null) {
            AnalyticsLogger.logEvent("callfinish_idbylocal_count", if (isBlocked()) "outgo" else "come")
            // Logs success only when the stored state for the display number is exactly false, not
            // null or true.
            phoneNumber?.toDisplayNumber()?.takeIf { CallerCallService.numberStates[it] == false }?.let {
                AnalyticsLogger.logEvent("callid_success", if (isBlocked()) "outgo" else "come")
            }
            binding.statusText.text = localLabel
        }
    }

    val isExistLabel = localLabel != null
    lifecycleScope.launch { eldCenterLayoutCoroutine() }

    if (contactInfo == null) {
        // Branch order matters: a missing record, then a label on a number that is not blocked,
        // then a short call. For example, with a duration of 3 below a max count of 10, type 1
        // gives mode 2 and shortTimeTel(3), type 5 gives shortTimeTel(-1), and any other type
        // gives mode 0.
        when {
            callRecord == null -> screenMode = 0
            isExistLabel && !isBlocked() -> {
                screenMode = 1
                AnalyticsLogger.logEvent("callfinish_idsuccess_show")
            }

            // The first branch already handles a null callRecord, which is why the !! follows it.
            callRecord!!.duration < AppConfigManager.getMaxCount() && contactInfo == null ->
                when (callRecord1?.type) {
                    5 -> {
                        screenMode = 2
                        lifecycleScope.launch(Dispatchers.IO) { shortTimeTel(-1) }
                    }

                    1 -> {
                        screenMode = 2
                        lifecycleScope.launch(Dispatchers.IO) { shortTimeTel(callRecord!!.duration) }
                    }

                    else -> screenMode = 0
                }

            else -> screenMode = 0
        }
    } else {
        screenMode = 3
    }

    // An existing banner is reloaded; otherwise a holder is created only if the cache already
    // holds an ad for this placement.
    val ad = nativeBanner
    if (ad == null) {
        val item = AlnoLixCache.peekAd(bannerPlacement)
        if (item != null) {
            val parent = binding.adView
            val factory = AdContainerFactory.create(this, parent, parent)

            FragmentAdHolder(factory, this, this, bannerPlacement).also {
                nativeBanner = it
                // Posting delays showAd until the ad view has been laid out.
                parent.post { parent.showAd() }
            }
        }
    } else {
        ad.loadAd(true)
    }
}
