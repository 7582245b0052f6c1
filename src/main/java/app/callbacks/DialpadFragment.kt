/*
 * Drives a dialpad search screen. Each dial key's touch listener calls pressKey and releaseKey,
 * which play or speak tones. Text changes in the search field feed filterContacts: it either hands
 * a "*#*#…#*#*" code to the telephony system or matches the query against a contact list loaded
 * once from the database and rebuilds the results adapter. dial places a call directly when the
 * app is the default dialer, requests a permission otherwise, and with an empty number loads
 * recent calls. setupViews creates toneHelper and the call-log cursor before any key can act;
 * observeViewModel registers with EventBus, and onDestroy unregisters and closes the cursor.
 */
package app.callbacks

import android.annotation.SuppressLint
import android.content.Intent
import android.database.Cursor
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.isVisible
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import app.adapters.ContactSearchAdapter
import app.adapters.LabelAdapter
import app.alnolix.ActionInvoker
import analytics.AnalyticsLogger
import app.base.AppMVVMActivity
import app.callhelper.PhoneNumberNormalizer
import app.callhelper.SessionState
import app.callhelper.SpamAlertNotifier
import app.callhelper.TtsInitCallback
import app.callhelper.TtsManager
import app.rendatec.DialpadQueryContact
import app.rendatec.DialpadState
import app.consent.DeviceUtils
import app.contact2.ContactProvider
import app.db.model.ContactInfo
import app.dispatch.CallbackDispatcher
import app.dispatch.CallbackDispatcher2
import mvvm.BaseVMFragment
import app.helpers.AppFeatureUtils
import app.helpers.PermissionHelper
import app.helpers2.BlockListChecker
import app.helpers2.EditTextHelper
import app.helpers2.ParamKeys
import app.helpers2.PhoneStateGrantedCallback
import app.helpers2.ViewUtils
import app.listeners.ClickUtils
import app.logging.KvStore
import app.logging.SystemBarSizes
import quickcall.QuickCallStore as QuickDialStore
import app.ui.actions.UiActionHandler
import app.ui.actions.ViewBindingFactory
import app.ui.binding.SearchScreenBinding
import call.model.BgSelectedEvent
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.db.CommDatabase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import np.NPFog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sync.CallLogSyncHelper
import app.calllog.model.RecentCall
import app.helpers2.BlockDbHelper
import app.helpers2.PermissionCallback
import app.helpers2.normalizeString
import app.permission.ContextPermissionChecker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/**
 * The binding comes from ViewBindingFactory(1), cast to the inflater function type the base class
 * takes.
 */
class DialpadFragment : BaseVMFragment<DialpadState, SearchScreenBinding>(
    ViewBindingFactory(1) as (android.view.LayoutInflater) -> SearchScreenBinding,
    true
) {
    /**
     * Set by the first non-empty query, so "callpad_input_click" is logged at most once per
     * fragment instance.
     */
    var hasInput: Boolean = false

    /**
     * Filled on first access by blocking the calling thread until the DAO returns every contact;
     * onActivityResult appends new contacts here so later filters see them without a reload.
     */
    val contacts: MutableList<ContactInfo> by lazy { runBlocking { BlockDbHelper.contactDao(MyApp.instance).getAllContacts() }.toMutableList() }

    /**
     * The long-press timeout is in milliseconds, and handler posts to the main looper; both are
     * exposed as fields for the key handlers.
     */
    @JvmField val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
    @JvmField val handler = Handler(android.os.Looper.getMainLooper())
    /**
     * Digits currently held down, so releaseKey can keep a tone going while another key is still
     * pressed.
     */
    val pressedKeys = mutableSetOf<Char>()

    /**
     * Null until setupViews runs, and pressKey and releaseKey skip all sound while it is null.
     */
    var toneHelper: SessionState? = null
    /**
     * Reopened on each setupViews call after the previous cursor is closed, and released in
     * onDestroy.
     */
    var cursor: Cursor ?
        = null
    /**
     * Last query that reached the matching step, replayed when call history changes or a contact
     * is added.
     */
    var lastInput: String = ""

    /**
     * Pairs with the unregister in onDestroy; while registered, BgSelectedEvent posts reach
     * onMessageEvent.
     */
    override fun observeViewModel() {
        EventBus.getDefault().register(this)
    }

    override fun setupViews() {
        with(binding) {
            // Without a context the whole binding setup is skipped, leaving cursor and toneHelper
            // unchanged.
            val context = context ?: return@with
            // Closed before reassignment so a repeated setupViews does not leave the earlier
            // cursor open.
            cursor?.close()
            cursor = BlockListChecker.getCallLogCursor(context)
            toneHelper = SessionState(context)

            // Row names do not follow key order: secondRow carries '0' and thirteenthRow '+'; only
            // the digits are bound with letters set.
            dialpadKeys.let {
                bindDialKey(it.firstRow, '1', letters = true)
                bindDialKey(it.thirdRow, '2', letters = true)
                bindDialKey(it.fourthRow, '3', letters = true)
                bindDialKey(it.fifthRow, '4', letters = true)
                bindDialKey(it.sixthRow, '5', letters = true)
                bindDialKey(it.seventhRow, '6', letters = true)
                bindDialKey(it.eighthRow, '7', letters = true)
                bindDialKey(it.ninthRow, '8', letters = true)
                bindDialKey(it.tenthRow, '9', letters = true)
                bindDialKey(it.secondRow, '0', letters = true)
                bindDialKey(it.thirteenthRow, '+', letters = false)
                bindDialKey(it.eleventhRow, '*', letters = false)
                bindDialKey(it.twelfthRow, '#', letters = false)
            }
            SystemBarSizes.applyStatusBarHeight(topDivider)
            ClickUtils.setOnClick(micIcon, CallbackDispatcher2(this@DialpadFragment, 1))
            ClickUtils.setOnClick(filterIcon, UiActionHandler(context, 2))
            clearIcon.setOnClickListener(ClickHandler(this@DialpadFragment, 0))
            clearIcon.setOnLongClickListener(ClearLongClickListener(this@DialpadFragment))
            backIcon.setOnClickListener(ClickListener(0, this@DialpadFragment, this))
            searchEditText.addTextChangedListener(ParamKeys(UiActionHandler(this@DialpadFragment, 1)))
            searchEditText.requestFocus()
            // Focus keeps the caret in the field, while the soft keyboard is suppressed because
            // input comes from the on-screen keys.
            searchEditText.setShowSoftInputOnFocus(false)

            // The title appears only when more than one SIM is reported, and its text is chosen by
            // a stored flag that defaults to true.
            val isSimAvailable = BlockListChecker.hasMultipleSims(context)
            ViewUtils.setVisible(titleText, isSimAvailable)
            titleText.setText(
                context.getString(if (KvStore.getBoolean("4aCmcVh816", true)) 2131954228 else NPFog.d(2147299870))
            )
            ClickUtils.setOnClick(titleText, SheetLauncher(
                context, this@DialpadFragment, this, 0
            ))

            // One decoration instance is shared by both lists.
            val dialpadClick = SpacingDecoration(context)
            resultsList.addItemDecoration(dialpadClick)
            suggestionsList.addItemDecoration(dialpadClick)

            // Reading searchAdapter here runs its lazy initializer.
            suggestionsList.setAdapter(searchAdapter)
            searchAdapter.onPositionSelected = ActionHandler(
                this@DialpadFragment,
                this,
                context,
                0
            )
        }

        // Any change to the call-history threads re-runs filterContacts with lastInput; the
        // observer is bound to this fragment's lifecycle.
        CommDatabase
            .getInstance(MyApp.instance)
            .getCallHistoryDao().observeAllThreads().
            observe(
            this@DialpadFragment,
            ObserverAdapter({ _: Any? -> filterContacts(lastInput) }
            )
        )

        // Launched on the lifecycle scope, so it is cancelled together with the fragment.
        lifecycle.coroutineScope.launch(
            block = { DialpadIntentCoroutine(this@DialpadFragment)(this) })
    }

    /**
     * Built on first use by the ActionInvoker factory, cast to the initializer type lazy expects.
     */
    val searchAdapter: LabelAdapter by lazy(ActionInvoker(this, 1) as () -> LabelAdapter)

    /**
     * Opens the system insert-contact screen prefilled with the trimmed query; request code 2
     * brings the result back to onActivityResult. A failure to start is recorded in Crashlytics
     * and not rethrown.
     */
    fun addToContacts() {
        try {
            val intent = Intent("android.intent.action.INSERT")
            intent.setType("vnd.android.cursor.dir/contact")
            intent.putExtra("phone", EditTextHelper.textOf(binding.searchEditText).trim().toString())
            startActivityForResult(intent, 2)
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filterContacts(query: String) {
        val activity = this@DialpadFragment.activity ?: return
        if (!hasInput && query.isNotEmpty()) {
            AnalyticsLogger.logEvent("callpad_input_click")
            hasInput = true
        }

        val isEmpty = query.isEmpty()
        binding.clearIcon.visibility = if (isEmpty) View.INVISIBLE else View.VISIBLE
        // Mic and filter icons swap at three characters: "12" shows the filter icon, and "123"
        // shows the mic.
        binding.micIcon.visibility = if (query.length <= 2) View.INVISIBLE else View.VISIBLE
        binding.filterIcon.visibility = if (query.length > 2) View.INVISIBLE else View.VISIBLE
        // The length check keeps prefix and suffix from overlapping, e.g. "*#*#123#*#*" has length
        // 11 and yields value "123".
        if (query.length > 8 && query.startsWith("*#*#") && query.endsWith("#*#*")) {
            val value = query.substring(4, query.length - 4)
            // On Oreo or later the code goes to TelephonyManager.sendDialerSpecialCode only when
            // this app is the default dialer; otherwise the activity is asked to request that
            // role.
            if (DeviceUtils.isOreoOrLater()) {
                if (BlockListChecker.isDefaultDialer(activity)) {
                    (activity.getSystemService(TelephonyManager::class.java))
                        ?.let { it.sendDialerSpecialCode(value) }
                } else {
                    (activity as? AppMVVMActivity<*, *>)?.requestDefaultDialer(0)
                }
            } else {
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.sendBroadcast(Intent("android.provider.Telephony.SECRET_CODE", Uri.parse("android_secret_code://$value")))
                }
            }

            // A code query stops here, so contacts are not filtered and lastInput keeps its
            // earlier value.
            return
        }

        // match the query against the contact itself or against its name written as dialpad digits
        val filtered: List<ContactInfo> = contacts.filter { contact ->
            val normalized = PhoneNumberNormalizer.toDigits(contact.displayName().normalizeString())
                .filterNot { it.isWhitespace() }
            // Whitespace is stripped from the digit form of the name before the case-insensitive
            // contains check.
            contact.matchesNumber(query) || normalized.contains(query, true)
        }
        // ContactComparator receives the query, so the order can depend on how each contact
        // matches it.
        val sorted: List<ContactInfo> = filtered
            .sortedWith(
                ContactComparator<ContactInfo>(query)
            )

        // The same list instance goes to both the adapter and the selection callback.
        val result = ArrayList<ContactInfo>(sorted)

        lastInput = query

        // An empty query hides the results panel; a query with no matches shows the suggestions
        // list, labelled with the query.
        binding.resultsLayout.isVisible = isEmpty.not()
        binding.resultsList.isVisible = result.isEmpty().not()
        binding.suggestionsList.isVisible = result.isEmpty()
        if (result.isEmpty()) {
            searchAdapter.label = lastInput
            searchAdapter.notifyDataSetChanged()
        }

        // A fresh adapter is built on each call, and its lookup function captures this query.
        val adapter = ContactSearchAdapter(requireActivity(),
            result,
            query,
            ContactLookupFunction(0, this@DialpadFragment, query))
        binding.resultsList.adapter = adapter
        adapter.onPositionSelected = PickerCallbackFunction(0, activity, result)
    }

    /**
     * With isSimType false the SIM is not yet chosen, so on a multi-SIM device the call waits for
     * READ_PHONE_STATE.
     */
    fun dial(number: String,
             isSimType: Boolean) {
        if (number.isNotEmpty()) {
            val activity = this.activity ?: return

            if (BlockListChecker.isDefaultDialer(activity)) {
                val enabled = KvStore.getBoolean("4aCmcVh816", true)
                // PhoneStateGrantedCallback receives the stored flag and the number; in both
                // default-dialer branches the field is cleared right after the request or call.
                if (!isSimType && BlockListChecker.hasMultipleSims(activity)) {
                    PermissionHelper.request(activity,
                        PhoneStateGrantedCallback(enabled, activity, number), "android.permission.READ_PHONE_STATE")

                    binding.searchEditText.setText("")
                } else {
                    (activity as? AppMVVMActivity<*, *>)?.placeCall(number)
                    binding.searchEditText.setText("")
                }
            } else {
                // When this app is not the default dialer, CALL_PHONE is requested through
                // PermissionCallback, and the field keeps its text.
                PermissionHelper.request(activity, PermissionCallback(number, null, activity), "android.permission.CALL_PHONE")
            }
        } else {
            // An empty number loads recent calls with both flags false and hands the list to
            // CallbackDispatcher.
            CallLogSyncHelper(MyApp.instance)
                .load(false, false, CallbackDispatcher(this@DialpadFragment,
                    1) as (List<RecentCall>) -> Unit)
        }
    }

    /**
     * All key behaviour lives in the touch listener; the view is made clickable and long-clickable
     * so it receives full touch sequences.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindDialKey(keyRoot: View,
                    digit: Char,
                    letters: Boolean) {
        keyRoot.apply {
            isClickable = true
            isLongClickable = true
            setOnTouchListener(KeyTouchListener(this@DialpadFragment,
                digit, this, letters))
        }
    }

    /**
     * In speak mode the digit goes to SpamAlertNotifier and TTS is initialised instead of playing
     * a tone.
     */
    fun pressKey(digit: Char) {
        pressedKeys.add(digit)
        toneHelper?.let { helper ->
            helper.lastPressTime = System.currentTimeMillis()
            if (helper.speakDigits) {
                SpamAlertNotifier.lastNumber = digit.toString()
                SpamAlertNotifier.alerted = false
                TtsManager.init(TtsInitCallback(false, false, null))
                return@let
            }

            // A digit missing from toneMap yields -1 and plays nothing; tones are also skipped in
            // silent or vibrate ringer mode.
            val tone = SessionState.toneMap.get(digit) ?: -1
            if (tone != -1 &&
                arrayOf<Int>(AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE)
                    .indexOf(helper.audioManager.ringerMode) < 0) {
                (helper.toneGenerator)?.startTone(tone)
            }
        }
    }

    /**
     * A digit not recorded as pressed is ignored, so a second release of the same key does
     * nothing.
     */
    fun releaseKey(digit: Char) {
        if (!pressedKeys.remove(digit)) return
        if (pressedKeys.isEmpty()) {
            toneHelper?.let { helper ->
                if (helper.speakDigits) return@let

                // A tone lasts at least 150 ms: a release 40 ms after the press posts stopTone 110
                // ms later.
                val elapsed = System.currentTimeMillis() - helper.lastPressTime
                if (elapsed < 150) {
                    Handler(Looper.getMainLooper())
                        .postDelayed({ helper.toneGenerator?.stopTone() },
                            150 - elapsed)
                } else {
                    (helper.toneGenerator)?.stopTone()
                }
            }
        } else {
            // mutableSetOf keeps insertion order, so the tone restarts for the earliest digit
            // still held.
            pressKey(pressedKeys.first())
        }
    }

    /**
     * Sends a DEL key-down into the field so it deletes the character before the caret, as a
     * hardware backspace would.
     */
    fun deleteLastDigit(view: View?) {
        val keyCode = KeyEvent.KEYCODE_DEL
        binding.searchEditText.dispatchKeyEvent(KeyEvent(0, 0, 0, keyCode, 0))
        view?.performHapticFeedback(1, 2)
    }

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After returning from request 1019, results are refreshed only if the app is now the
        // default dialer.
        if (requestCode == 1019) {
            val ctx = context
            if (ctx != null && BlockListChecker.isDefaultDialer(ctx)) {
                filterContacts(EditTextHelper.textOf(binding.searchEditText).trim().toString())
            }
        }

        // Request 2 comes from addToContacts; with both contact permissions granted, the last
        // added contact is read on IO.
        if (requestCode == 2) {
            val permissions = arrayOf("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS")
            val ctx = context ?: return
            if (!ContextPermissionChecker.hasPermissions(ctx, *permissions)) return
            lifecycle.coroutineScope.launch {
                withContext(Dispatchers.IO) {
                    ContactProvider(MyApp.instance
                    ).getLastAdded()
                }?.let {
                    // The id check keeps a contact that is already listed from being added twice
                    // before the list is filtered again.
                    lifecycle.coroutineScope.launch { if (contacts.none { c -> c.id == it.id }) contacts.add(it); filterContacts(lastInput) }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with observeViewModel so events stop reaching a destroyed fragment.
        EventBus.getDefault().unregister(this)
        cursor?.close()
        cursor = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BgSelectedEvent) {
        AnalyticsLogger.logEvent("quickdial_choosecontact_click")

        // An event arriving with no selected position in state is dropped.
        val currentContactId = state.selectedPosition ?: return
        val name = event.name
        val number = event.number

        // When name and number are both present, the matching quick-dial entry is updated and the
        // whole list is saved as JSON.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(name) && !com.blankj.utilcode.util.StringUtils.isEmpty(number)) {
            val list = QuickDialStore.load()
            val selected = list.find { it.id == currentContactId }
            if (selected != null) {
                // Nothing is saved when no entry has the selected id.
                selected.number = number!!
                selected.name = name!!
                val serialized = com.blankj.utilcode.util.GsonUtils.getGson().toJson(list)
                KvStore.putString("Ba2zx9SsJ3", serialized)
            }
        } else {
            // Without name or number the event needs a contactUri; the lookup then runs on IO in
            // the view model's scope.
            event.contactUri ?: return
            state.viewModelScope.launch(
                Dispatchers.IO,
                block = DialpadQueryContact(event, state, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reread on every resume so a changed TTS setting applies when the user returns.
        toneHelper?.speakDigits = AppFeatureUtils.getTtsConfig().dialpad
    }

    /** The screen's view model, as the handler classes read it. */
    val state: DialpadState
        get() = viewModel

    /** The included keypad layout: its rows are the dial keys. */
    private val SearchScreenBinding.dialpadKeys
        get() = includedToolbar

    companion object {
        /** Call body for the first recent call's number, in the launch-block form [CallbackDispatcher] passes it. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun DialpadInitCallCoroutine(fragment: DialpadFragment, number: String, continuation: Any?): suspend CoroutineScope.() -> Unit =
            { app.callbacks.DialpadInitCallCoroutine(fragment, number) }
    }
}
