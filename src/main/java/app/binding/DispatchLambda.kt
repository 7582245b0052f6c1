/*
 * Routes a one-argument callback to one of nine behaviours chosen by the integer kind, with target
 * and extra supplying the objects each behaviour needs. invoke casts the incoming argument and
 * both stored values to the types its branch expects, then either calls a private handler or acts
 * inline (DAO inserts, starting an in-app update). The handlers cover toggling report agreement, a
 * check-in email result, the write-settings permission result, a search SMS click, feedback
 * submission and a block-level change. If kind is paired with a target or extra of another type,
 * the cast fails with a ClassCastException, so whoever creates an instance must keep the three
 * values consistent.
 */
package app.binding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.sqlite.SQLiteConnection


import analytics.AnalyticsLogger
import callback.CallbackDispatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.LocaleList
import androidx.core.app.LocaleManagerCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.LocaleListCompat
import android.util.Patterns
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.block2.BlockFragment as BlockLevelFragment
import app.block2.IconSwapEndListener as LevelIconSwapListener
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.R
import com.obvavo.contact.elbelio.function.contact.activity.NumberReportDetailActivity
import com.obvavo.contact.elbelio.function.mine.activity.FeedbackActivity
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import com.obvavo.contact.elbelio.function.phone.activity.CheckInActivity
import com.obvavo.contact.elbelio.function.search.activity.SearchActivity
import app.db.dao.ContactDaoImpl
import app.db.dao.BlockNumDao
import app.ui.binding.CheckInBinding as ActivityCheckInBinding
import app.ui.binding.SearchBinding2 as ActivityFeedbackBinding
import databinding.ReportAgreeBinding
import app.marknum.model.BlockNumEntity
import app.mine.tasks.FeedbackSubmitter
import app.model.FeedbackType
import app.analytics.AccountManager
import app.db.model.ContactInfo
import app.db.model.ContactQueryParams
import np.NPFog
import permission.RingtonePermissionTask
import android.content.Context
import app.listeners.ToastUtils
import kotlin.jvm.internal.Ref

/**
 * target and extra have no fixed meaning and are cast per branch: kind 4 reads extra as the
 * Context and target as the activity, while kind 6 takes the binding from extra and the activity
 * from target.
 */
class DispatchLambda(
    private val kind: Int,
    private val target: Any?,
    private val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * Kinds 2 and 3 return the DAO insert result, and every other branch returns Unit. Any kind
     * outside 0..7, negative included, falls through to the update branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> { val v = p1 as View; onAgreeClick((target as ReportAgreeBinding).ivAgree, extra as NumberReportDetailActivity) }
            1 -> { val s = p1 as String?; onEmailResult((target as CheckInActivity), extra as ActivityCheckInBinding, s) }
            2 -> { val g = p1 as SQLiteConnection; (target as BlockNumDao).insertAdapter.insert(g, extra as BlockNumEntity) }
            // insertAndReturnId hands back the row id generated for the inserted contact, and that
            // id becomes the result of invoke.
            3 -> { val g = p1 as SQLiteConnection; (target as ContactDaoImpl).insertAdapter.insertAndReturnId(g, extra as ContactInfo) }
            4 -> { val z = p1 as Boolean; onWriteSettingsResult(extra as Context, target as FragmentActivity, z) }
            5 -> { val i = p1 as Int; onSmsItemClick(target as SearchActivity, extra as ArrayList<*>, i) }
            6 -> { val v = p1 as View; onFeedbackSubmit(v, extra as ActivityFeedbackBinding, target as FeedbackActivity) }
            // idx may be null, and onLevelChanged then returns at once without touching the view
            // model.
            7 -> { val idx = p1 as Int?; onLevelChanged(idx, target as BlockLevelFragment, extra as Ref.BooleanRef) }
            else -> {
                // Every unmatched kind treats the argument as an AppUpdateInfo, so any other
                // argument type fails at this cast.
                val e = p1 as AppUpdateInfo
                // only an available update that allows the immediate flow is started
                if (e.updateAvailability() == 2 && e.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(1).build())) {
                    // The options are built with the same update type that was just checked as
                    // allowed.
                    val builder = AppUpdateOptions.newBuilder(1)
                    builder.setAllowAssetPackDeletion(true)
                    // Sets bit 2 in the flag byte without clearing the bits already held by the
                    // builder.
                    // (the real builder keeps that flag itself when the option is set)
                    val options = builder.build()
                    (target as AppUpdateManager).startUpdateFlowForResult(e, extra as ActivityResultLauncher<IntentSenderRequest>, options)
                }
                // Unit is returned whether or not the flow started, so the caller cannot learn the
                // outcome from the result.
                Unit
            }
        }
    }

    /**
     * Only a non-blank string that matches the platform email pattern is used. Null, blank or
     * malformed input is ignored without feedback. A valid address is shown in phoneText, and the
     * check-in is submitted again only while AccountManager's check-in state holds true.
     */
    private fun onEmailResult(self: CheckInActivity, binding: ActivityCheckInBinding, email: String?) {
        if (email != null && email.isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            CheckInActivity.setTextWithIcon(binding.phoneText, email)
            if (AccountManager.checkInState.value == true) {
                self.submitCheckIn(binding, true, false)
            }
        }
    }

    /**
     * Each click flips the selection and retints the icon to match. positionValue takes the
     * activity's current position when selected and -1 when not, so -1 marks no agreement. The
     * event is logged on every click, in both directions.
     */
    private fun onAgreeClick(agreeIcon: ImageFilterView, activity: NumberReportDetailActivity) {
        agreeIcon.isSelected = !agreeIcon.isSelected
        val r = activity.resources
        val unselectedColor = R.color.color_white_99
        val selectedColor = R.color.color_white
        val tint = ResourcesCompat.getColorStateList(r, if (agreeIcon.isSelected) selectedColor else unselectedColor, null)
        agreeIcon.setImageTintList(tint)
        activity.positionValue = if (agreeIcon.isSelected) activity.position else -1
        AnalyticsLogger.logEvent("report_detail_agree_click")
    }

    /**
     * Only granted = true does anything. The system write-settings screen for this package is
     * opened, and RingtonePermissionTask is scheduled on the activity's lifecycle scope, where it
     * runs only while the lifecycle is at least STARTED.
     */
    private fun onWriteSettingsResult(item: Context, activity: FragmentActivity, granted: Boolean) {
        if (granted) {
            AnalyticsLogger.logEvent("me_ringtone_sysset_allow")
            val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS")
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setData(Uri.parse("package:" + MyApp.instance.packageName))
            activity.startActivity(intent)
            activity.lifecycle.coroutineScope.launchWhenStarted(RingtonePermissionTask(item, null))
        }
    }

    /**
     * pos indexes threads directly, so an out-of-range position throws, and each element must be a
     * ContactQueryParams. The event is logged before the thread screen opens.
     */
    private fun onSmsItemClick(self: SearchActivity, threads: ArrayList<*>, pos: Int) {
        // Navigate to thread

        AnalyticsLogger.logEvent("search_sms_click")
        val intent = Intent(self, ThreadActivity::class.java)
        val thread = threads.get(pos) as ContactQueryParams
        intent.putExtra("thread_id", thread.threadId)
        intent.putExtra("thread_title", thread.title)
        self.startActivity(intent)
    }

    /**
     * The steps run in order: log the click, require stored account info (otherwise show the login
     * prompt and stop), find the selected type, require a type or some text, then submit in the
     * view model's scope.
     */
    private fun onFeedbackSubmit(v: View, binding: ActivityFeedbackBinding, self: FeedbackActivity) {
        AnalyticsLogger.logEvent("feedback_submit_click")
        if (AccountManager.loadStoredInfo() == null) {
            self.viewModel.showLogin(self)
            return
        }
        val text = binding.searchInput.text.toString().trim()
        // The feedback-type LiveData must hold a list. A null value fails this cast.
        val list = self.viewModel.feedbackTypes.value as List<*>
        val iterator = list.iterator()
        var first: FeedbackType? = null
        // Only the first selected type is used, and any later selected entries are ignored.
        while (iterator.hasNext()) {
            val next = iterator.next() as FeedbackType
            if (!next.selected) continue
            first = next
            break
        }
        val feedbackType = first
        // Either a selected type or non-empty trimmed text is enough. For example, input of "   "
        // trims to empty, and with no type selected the toast is shown and nothing is sent.
        if (feedbackType == null && text.isEmpty()) {
            ToastUtils.show(self, self.getString(NPFog.d(2147300328)))
            return
        }
        val vm = self.viewModel
        val callback = CallbackDispatcher(self, 11)
        val submitTask = FeedbackSubmitter(vm, feedbackType, text, callback)
        // The submission runs in viewModelScope, so it belongs to the view model rather than to
        // the click that started it.
        vm.viewModelScope.launch { submitTask.submitFeedback() }
    }

    /**
     * fetchHasData runs before the binding and cache checks, so it is still called when the method
     * returns early for a null binding or a missing cache entry. A null index or a detached
     * fragment (null context) stops everything.
     */
    private fun onLevelChanged(index: Int?, fragment: BlockLevelFragment, firstShow: Ref.BooleanRef) {
        val level = index ?: return
        val ctx = fragment.context ?: return
        fragment.requireViewModel().fetchHasData(ctx, level)
        val binding = fragment.binding ?: return
        val key = level.toString()
        // The cache key is the level as a decimal string, so level 2 looks up "2". The triple
        // holds the background drawable id, the icon drawable id and the name string id, in that
        // order.
        val theme = fragment.requireViewModel().tripleCache[key] ?: return
        val imgView = binding.iconOne
        val iconBackgroundResId = (theme.first as Number).toInt()
        val drawable = imgView.context.getDrawable(iconBackgroundResId)

        val iconSrcResId = (theme.second as Number).toInt()
        val drawable2 = imgView.context.getDrawable(iconSrcResId)

        // The first call after the flag is set swaps both drawables at once and clears the flag.
        // Later calls fade iconNine and iconTen from fragment.scale to 0.6 over 250 ms, and the
        // drawables go to LevelIconSwapListener.
        if (firstShow.element) {
            firstShow.element = false
            imgView.setImageDrawable(drawable)
            binding.iconTwo.setImageDrawable(drawable2)
        } else {
            val fadeNine = ObjectAnimator.ofFloat(binding.iconNine, "alpha", fragment.scale, 0.6f)
            val fadeTen = ObjectAnimator.ofFloat(binding.iconTen, "alpha", fragment.scale, 0.6f)
            val animSet = AnimatorSet()
            animSet.setDuration(250)
            animSet.setInterpolator(AccelerateInterpolator())
            val builder = animSet.play(fadeNine)
            builder.with(fadeTen)
            animSet.start()
            animSet.addListener(LevelIconSwapListener(binding, drawable, drawable2, fragment))
        }

        // resolve the level name with the app's own locales
        var localizedContext = imgView.context
        val nameResId = (theme.third as Number).toInt()
        val sdkInt = Build.VERSION.SDK_INT
        // LocaleManagerCompat reads the app locales from the "locale" system service from API 33
        // and from the stored app locales below it.
        val appLocales: LocaleListCompat = LocaleManagerCompat.getApplicationLocales(localizedContext)
        // On API 32 and below, a non-empty set of app locales is applied to a copy of the
        // configuration so that the name resolves in the app's chosen language. From API 33 the
        // platform applies per-app locales itself.
        if (sdkInt <= 32 && !appLocales.isEmpty) {
            val configuration = Configuration(localizedContext.resources.configuration)
            configuration.setLocales(appLocales.unwrap() as LocaleList)
            localizedContext = localizedContext.createConfigurationContext(configuration)
        }
        val nameStr = localizedContext.getString(nameResId)
        binding.textThree.setText(nameStr)

        val levelBinding = fragment.binding
        if (levelBinding != null) {
            // The section's LayoutTransition is stored on the fragment the first time and then
            // removed. It is put back at the end, so the visibility changes below are not
            // animated.
            if (fragment.layoutTransition == null) {
                fragment.layoutTransition = levelBinding.sectionOne.layoutTransition
                fragment.requireBinding().sectionOne.layoutTransition = null
            }
            val tvLevelTwo = levelBinding.textFour
            // The texts, buttons, icons and colors lists are all ordered by level, so level must
            // be 0..2. For example, level 1 picks textFour, blockTwo, iconFive and colors[1], and
            // level 3 throws IndexOutOfBoundsException.
            val texts = arrayListOf<TextView>(levelBinding.textFive, tvLevelTwo, levelBinding.textTwo)
            val buttons = arrayListOf(levelBinding.blockThree, levelBinding.blockTwo, levelBinding.blockOne)
            val icons = arrayListOf(levelBinding.iconSeven, levelBinding.iconFive, levelBinding.iconThree)
            val colors = arrayListOf(2131100842, 2131100825, 2131100888)
            // All texts reset to the common colour and all icons become VISIBLE (0). Then the
            // chosen level alone is highlighted, and its icon is set to GONE (8).
            for (text in texts) {
                text.setTextColor(text.context.getColor(NPFog.d(2145923131)))
            }
            for (icon in icons) {
                icon.visibility = 0
            }
            val color = tvLevelTwo.context.getColor(colors[level])
            texts[level].setTextColor(color)
            buttons[level].setLevelColor(color)
            icons[level].visibility = 8
            // Every level button is hidden (GONE) and only the chosen level's button is made
            // visible again.
            val levelButtons = arrayListOf(levelBinding.blockThree, levelBinding.blockTwo, levelBinding.blockOne)
            for (button in levelButtons) {
                button.visibility = 8
            }
            levelButtons[level].visibility = 0
            fragment.requireBinding().sectionOne.layoutTransition = fragment.layoutTransition
        }

        // pending gates a one-shot analytics event named by levelEvents at the level index. The
        // flag is cleared, so later level changes log nothing until it is set again.
        if (fragment.requireViewModel().pending) {
            val action = fragment.requireViewModel().levelEvents.get(level) as String
            AnalyticsLogger.logEvent(action)
            fragment.requireViewModel().pending = false
        }
    }
}
