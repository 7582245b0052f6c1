/*
 * Shows one phone contact's profile, chosen from the launching intent's extras: a local contact
 * row, a call-log row, a service record or a bare number. Each path ends in bindContact,
 * showCallLogProfile, showServiceProfile or the unknown-number branch of loadByPhoneNumber. Each
 * fills phoneNumbers and phoneNumberDetails, re-observes recent calls and asks
 * ContactDetailViewModel to load the numbers; observeData routes its LiveData into the adapters
 * chained in one ConcatAdapter. Public fields and pass-through methods are read and written by the
 * handler and callback classes. Editor, inserter and photo-picker results re-read the contact and
 * rebind it through onContactChanged.
 */
package com.obvavo.contact.elbelio.function.contact.activity

import app.helpers2.BlockListChecker

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.contact.adapter.CallHistoryAdapter as ContactFooterAdapter
import app.contact.adapter.ContactHeaderAdapter
import app.contact.adapter.PhoneNumberAdapter
import app.contact.adapter.ContactTagAdapter
import app.contact.adapter.ContactDetailAdapter as NativeAdAdapter
import app.contact.adapter.ContactChannel as NumberAction
import app.contact.adapter.PieChartAdapter as ReportAdapter
import app.binding.BlockStyleAction
import app.binding.ContactMarkAction
import app.binding.ContactDetailBlockCallback
import app.binding.ContactDetailHandler
import app.binding.ContactDetailMenuCallback
import app.binding.ContactDetailSmsCallback
import app.contact.adapter.ContactItemAdapter as TagSelectAdapter
import ads.delegate.RewardInterFullNativeDelegate as InterstitialManager
import ads.delegate.AdSlotArgs as NativeAdHolder
import ads.delegate.AdViewPredicate
import ads.delegate.PopupBannerDelegate as NativeAdLoader
import analytics.AnalyticsLogger as Analytics
import app.base.AppMVVMActivity
import android.os.Build
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import com.obvavo.contact.elbelio.views.FlowLayoutManager
import com.bumptech.glide.Glide
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import app.contact.detail.RewardConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.contact2.ContactProvider
import app.contact2.CallLogSyncer as ContactRepository
import databinding.ActivityContactDetailBinding
import databinding.DialogContactTagsBinding
import app.ui.binding.NativeAdRowBinding as ItemNativeAdBinding
import dialog.AppDialog
import app.ads.dialog.DialogListener as DialogAdListener
import app.db.model.CallHistory as CallLogEntity
import app.db.model.ContactInfo as ContactEntity
import app.contact.detail.BlockChangedEvent
import app.listeners.setOnClick
import app.helpers.ImageLoader2 as ImageLoader
import app.helpers.PermissionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.db.model.ContactInfo as LocalContact
import app.network.model.ContactBlockStatus as ContactStatus
import app.network.model.BlockType as ContactTag
import app.ads.holder.FragmentAdHolder as NativeAdController
import app.ads.holder.AdContainerFactory as NativeAdViewFactory
import app.ads.holder.AdContainer as NativeAdViews
import np.NPFog
import picker.dialog.CheckinFragment as NumberSelectDialog
import org.gorilla.commons.models.PhoneNumber
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import app.permission.ContextPermissionChecker
import app.logging.KvStore as Prefs
import app.alnolix.AlnoLixCache as AdConfigs
import app.nativead.layouts.ContactNativeAdBinder as NativeAdRenderer
import com.obvavo.contact.elbelio.ads.view.Native122View
import app.marknum.model.CallRecordEntity as ServiceEntity
import tipdialog.TipDialog
import app.helpers2.BlockDbHelper as Databases
import app.helpers2.ViewUtils as ViewVisibility
import app.contact.detail.ContactDetailViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

/**
 * The activity is both the dialog ad listener and the ad view predicate, so it is passed in both
 * roles to NativeAdController, AppDialog and NativeAdHolder.
 */
class ContactDetailActivity :
    AppMVVMActivity<ContactDetailViewModel, ActivityContactDetailBinding>(ActivityContactDetailBinding::inflate),
    DialogAdListener, AdViewPredicate {

    companion object {
        const val DEFAULT_VALUE: Int = 0

        // Read by the screen's handler classes to make sure the class is initialised.
        @JvmField
        val `$stable`: Int = 0

        @JvmField
        val clinitTrigger: Int = 0

        /** The home-screen shortcut of the shown contact (see createShortcutInfo). */
        @JvmStatic
        suspend fun createDesktopShortcut(activity: ContactDetailActivity): ShortcutInfo = activity.createShortcutInfo()
    }

    // region State
    @JvmField
    var operateId = 0
    @JvmField
    var isAvatarHidden = false
    @JvmField
    var isBlocked = false
    @JvmField
    var contactInfo: ContactEntity? = null
    @JvmField
    var callHistory: CallLogEntity? = null
    var searchedContact: ServiceEntity? = null
        set(value) {
            field = value
            // the same service record, under the names the handler classes read
            callRecord = value
            serviceEntity = value
        }
    @JvmField
    var searchedPhone: String? = null
    /**
     * The last app bar offset, kept so that updateBlockState can restore the toolbar alpha and
     * updateToolbarAlpha can tell whether the bar moved.
     */
    @JvmField
    var scrollOffset = 0
    /**
     * Created in initData; onShow and onDismiss skip these controllers while they are still null.
     */
    var topNativeAd: NativeAdController? = null
    var bottomNativeAd: NativeAdController? = null
    /**
     * The action waiting for the CALL_PHONE grant; runWithContactPermission sets it and
     * onPermissionResult runs it.
     */
    var pendingAction: (() -> Unit)? = null
    /**
     * Makes logProfileShow fire at most once per activity instance, so the first profile kind
     * bound is the one logged.
     */
    var hasLoggedProfileShow = false
    /**
     * The report reasons from the view model's tags; tagItems and the tag dialog share this same
     * list object.
     */
    val blockTypes = ArrayList<ContactTag>()

    /**
     * Lazy because phoneNumberDetails is declared further down. An eager initializer would run
     * before that field is assigned.
     */
    val contactAdapter by lazy { PhoneNumberAdapter(this, phoneNumberDetails) }
    val headerAdapter by lazy { ContactHeaderAdapter(this) }
    /**
     * Lazy for the same reason, since addedItems is assigned only below. The adapter keeps this
     * list object, so the labels observer refills it in place.
     */
    val tagAdapter by lazy { ContactTagAdapter(addedItems) }
    val footerAdapter by lazy { ContactFooterAdapter(this) }
    /**
     * Holds the in-list ad; onShow, onDismiss and updateToolbarAlpha reach its adController and
     * adView.
     */
    val adAdapter by lazy { NativeAdAdapter(this) }
    val addedItems = ArrayList<ContactTag>()
    @JvmField
    var isFirstLoad = true
    @JvmField
    var avatarUrl = ""

    @JvmField
    val phoneNumbers = ArrayList<String>()
    @JvmField
    val phoneNumberDetails = ArrayList<PhoneNumber>()

    val reportAdapter by lazy { ReportAdapter(this) }

    /**
     * Registered while the activity is constructed, as the activity result API requires
     * registration before the activity starts. A cancelled pick yields a null uri and is ignored.
     */
    @JvmField
    val pickImageLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                setResultForImage(uri)
            }
        }

    /**
     * Set back to true for each new intent in onNewIntent.
     */
    @JvmField
    var needsReload = true

    /**
     * The current contact-row LiveData, dropped on each new intent so that an old id stops
     * rebinding the screen.
     */
    private var contactSource: LiveData<*>? = null
    /**
     * The recent-calls LiveData for the previous number list, replaced on each loadRecentCalls.
     */
    private var recentCallsSource: LiveData<*>? = null
    // endregion

    override fun initView(bundle: Bundle?) {
        val binding = binding
        // total memory in GB, cached after the first measurement
        var totalGb = Prefs.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
        // The total memory is cached under this key, and 0.0 is read as not yet measured, so the
        // ActivityManager query runs only until a value is stored.
        if (totalGb == 0.0) {
            val memoryInfo = ActivityManager.MemoryInfo()
            (MyApp.instance.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
            // Bytes divided by 2^30 give gibibytes: 8589934592 bytes gives 8.0, above the 6.0
            // threshold, so content changes animate; a 4 GiB device gets no LayoutTransition.
            totalGb = memoryInfo.totalMem / 1.073741824E9
            Prefs.putDouble(totalGb, "KQZ7E27CxFqNlkI4LC9ck8")
        }
        if (totalGb > 6.0) {
            val transition = LayoutTransition()
            binding.contentLayout.layoutTransition = transition
        }
        // updateToolbarAlpha runs before scrollOffset is reassigned, so inside it scrollOffset
        // still holds the previous offset for its moved-or-not check.
        binding.appBar.addOnOffsetChangedListener { _, verticalOffset ->
            updateToolbarAlpha(verticalOffset)
            scrollOffset = verticalOffset
        }
        // The photo picker is offered only once a local contact is bound, since setResultForImage
        // writes the picture to that contact's raw contact row.
        binding.avatar.setOnClick {
            if (contactInfo != null) {
                requestPhotoPermission()
            }
        }
        binding.callButton.setOnClick {
            // Goes through runWithContactPermission, so unless the app is the default dialer, a
            // CALL_PHONE request comes before the call.
            phoneNumbers.firstOrNull()?.let { number ->
                runWithContactPermission { callNumber(number) }
            }
        }
        binding.messageButton.setOnClick {
            phoneNumbers.firstOrNull()?.let { number ->
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number")))
            }
        }
        binding.editButton.setOnClick {
            contactInfo?.id?.let { id ->
                val editIntent = Intent(
                    Intent.ACTION_EDIT,
                    ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, id.toLong())
                )
                // Uses the contact id as a RawContacts id; request code 1 makes onActivityResult
                // re-read the contact afterwards.
                startActivityForResult(editIntent, 1)
            }
        }
        binding.addContactButton.setOnClick {
            val insertIntent = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
            insertIntent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumbers.firstOrNull())
            // Without it the contacts app returns RESULT_CANCELED even after a save
            insertIntent.putExtra("finishActivityOnSaveCompleted", true)
            // Request code 2 makes onActivityResult pick up the newest contact once the insert
            // succeeds.
            startActivityForResult(insertIntent, 2)
        }
        binding.shortcutButton.setOnClick {
            // createShortcutInfo suspends while it builds the bitmap, hence the coroutine; the pin
            // request is skipped when no ShortcutManager is returned.
            lifecycle.coroutineScope.launch {
                val shortcutInfo = createShortcutInfo()
                getSystemService(ShortcutManager::class.java)?.requestPinShortcut(shortcutInfo, null)
            }
        }
        binding.expandButton.setOnClick {
            binding.numberList.visibility =
                if (binding.numberList.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.blockButton.setOnClick { ContactDetailBlockCallback(this, 0).invoke(it) }
        binding.moreButton.setOnClick { ContactDetailMenuCallback(this, 0).invoke(it) }
        // Both the report button and a tag tap (set at the end of initView) open the same dialog,
        // with reportTags as its OK action.
        binding.reportButton.setOnClick {
            showTagsDialog(::reportTags)
        }
        binding.copyButton.setOnClick {
            phoneNumbers.firstOrNull()?.let { number ->
                (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(null, number))
            }
        }
        binding.shareButton.setOnClick {
            phoneNumbers.firstOrNull()?.let { number ->
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, number)
                startActivity(Intent.createChooser(shareIntent, null))
            }
        }
        val numberList = binding.numberList
        numberList.adapter = contactAdapter
        numberList.layoutManager = LinearLayoutManager(this)
        val detailList = binding.detailList
        // ConcatAdapter lays the sections one after another: header, report chart, tags, recent
        // calls, then the ad row.
        detailList.adapter = ConcatAdapter(headerAdapter, reportAdapter, tagAdapter, footerAdapter, adAdapter)
        detailList.layoutManager = LinearLayoutManager(this)
        tagAdapter.onTagClick = {
            showTagsDialog(::reportTags)
        }
    }

    override fun initData() {
        // Registered before the intent is read, so a block event during loading already reaches
        // onMessageEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        getDataFromIntent(intent)
        // The position indexes phoneNumberDetails, the list contactAdapter shows, so a tap passes
        // that row's value to callNumber.
        contactAdapter.onPositionSelected = { position ->
            callNumber(phoneNumberDetails[position as Int].value)
        }
        // The header action opens a chooser over phoneNumbers and calls the number picked there.
        headerAdapter.onActionClick = { action ->
            showEditDialog(binding.nameText.text.toString(), action) { number ->
                callNumber(number)
            }
        }
        val binding = binding
        val binding1 = binding
        val renderer = NativeAdRenderer(this)
        // The small slot uses nativeAdSmall in both view roles, while the large slot's container
        // comes from NativeAdViewFactory; each controller gets its own placement name.
        val smallAdViews = NativeAdViews(binding.nativeAdSmall, binding1.nativeAdSmall as Native122View, renderer)
        val largeAdViews = NativeAdViewFactory.create(this, binding.nativeAdLarge as Native122View, binding.nativeAdLarge as Native122View)
        topNativeAd = NativeAdController(smallAdViews, this, this, "contact_detail_native1")
        bottomNativeAd = NativeAdController(largeAdViews, this, this, "contact_detail_native2")
    }

    override fun observeData() {
        viewModel.reportInfo.observe(this) { reportAdapter.setData(it) }
        viewModel.numberInfo.observe(this) { headerAdapter.setData(it) }
        // Refilled in place rather than replaced, because tagItems and the tag dialog hold this
        // same list object.
        viewModel.tags.observe(this) { tags ->
            blockTypes.clear()
            blockTypes.addAll(tags)
        }
        viewModel.blocked.observe(this) { ContactDetailMenuCallback(this, 1).invoke(it) }
        viewModel.extras.observe(this) { ContactDetailHandler(this, 1).invoke(it) }
        viewModel.loadingState.observe(this) { ContactDetailSmsCallback(this, 1).invoke(it) }
        // addedItems is the list tagAdapter was built with, so clearing and refilling it plus a
        // full notify is enough to redraw the tags.
        viewModel.labels.observe(this) { labels ->
            addedItems.clear()
            addedItems.addAll(labels)
            tagAdapter.notifyDataSetChanged()
        }
    }

    override fun getStatusBarColor(): Int {
        // Returns a color resource id; showTagsDialog passes the same id to NativeAdLoader.
        return 2131100820
    }

    override fun isEdgeToEdge(): Boolean {
        return false
    }

    /**
     * Only a grant runs the stored action; a denial leaves it stored until
     * runWithContactPermission replaces it.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            pendingAction?.invoke()
        }
    }

    /**
     * getHitRect fills rect first, but getGlobalVisibleRect overwrites it, so the answer is
     * whether any part of layout is visible on screen.
     */
    override fun test(layout: FrameLayout): Boolean {
        val rect = Rect()
        binding.adContainer.getHitRect(rect)
        return layout.getGlobalVisibleRect(rect)
    }

    /**
     * Marks each of the three ad controllers as showing and resumes it; onDismiss below undoes
     * both steps.
     */
    override fun onShow() {
        topNativeAd?.let {
            it.isShowing = true
            it.resume()
        }
        bottomNativeAd?.let {
            it.isShowing = true
            it.resume()
        }
        adAdapter.adController?.let {
            it.isShowing = true
            it.resume()
        }
    }

    override fun onDismiss() {
        topNativeAd?.let {
            it.isShowing = false
            it.pause()
        }
        bottomNativeAd?.let {
            it.isShowing = false
            it.pause()
        }
        adAdapter.adController?.let {
            it.isShowing = false
            it.pause()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A reused screen reloads from the new extras; the previous observers other than the
        // contact row's stay attached.
        needsReload = true
        getDataFromIntent(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BlockChangedEvent) {
        // Reloads the view-model data for a bound contact, then recolors the header from isBlocked
        // whatever kind of profile is shown.
        contactInfo?.let { contact -> viewModel.load(contact.phoneNumbers.map { it.value }) }
        updateBlockState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1 comes from the edit button or saveEditedContact. Any result code is accepted,
        // but both contacts permissions are required before the contact is re-read.
        if (requestCode == 1) {
            if (!ContextPermissionChecker.hasPermissions(this, "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS")) {
                return
            }
            lifecycle.coroutineScope.launch {
                val contactId = contactInfo?.id ?: return@launch
                delay(200L)
                val updated = withContext(Dispatchers.IO) {
                    ContactProvider(MyApp.instance).getContact(contactId)
                }
                if (updated != null) {
                    onContactChanged(updated)
                    // onContactChanged suspends on its IO lookup before it assigns contactInfo, so
                    // current still holds the contact from before the edit. Old [A, B] and new [B,
                    // C] share B, so nothing more happens; old [A] and new [C] share nothing, so
                    // the model reloads for [C].
                    val current = contactInfo
                    if (current != null) {
                        val oldNumbers = current.phoneNumbers.map { it.value }
                        val newNumbers = updated.phoneNumbers.map { it.value }
                        // nothing more to do while at least one number is unchanged
                        if (newNumbers.any { oldNumbers.contains(it) }) {
                            return@launch
                        }
                        val contact = contactInfo
                        if (contact != null) {
                            lifecycle.coroutineScope.launch(Dispatchers.IO) {
                                viewModel.load(newNumbers)
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 2) {
            // The insert path needs RESULT_OK, which the finishActivityOnSaveCompleted extra lets
            // the contacts app return after a save.
            if (resultCode != RESULT_OK || !ContextPermissionChecker.hasPermissions(this, "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS")) {
                return
            }
            lifecycle.coroutineScope.launch {
                delay(200L)
                val added = withContext(Dispatchers.IO) {
                    // The most recently added contact in the provider is taken as the one just
                    // inserted.
                    ContactProvider(MyApp.instance).getLastAdded()
                }
                if (added != null) {
                    onContactChanged(added)
                }
            }
        }
    }

    // region Names the handler classes use
    /** The shown service record (see searchedContact). */
    @JvmField
    var callRecord: ServiceEntity? = null

    /** The shown service record (see searchedContact). */
    @JvmField
    var serviceEntity: ServiceEntity? = null

    /** The bare number shown when nothing else matched (see searchedPhone). */
    @JvmField
    var phoneNumber: String? = null

    /** The recent calls with the shown numbers (the rows of footerAdapter). */
    @JvmField
    val callHistoryList = ArrayList<CallLogEntity>()

    /** The report reasons to choose from (blockTypes). */
    @JvmField
    val tagItems: ArrayList<ContactTag> = blockTypes

    /** The rows of the number list (phoneNumberDetails). */
    @JvmField
    val phoneNumberItems: ArrayList<PhoneNumber> = phoneNumberDetails

    fun callPhone(number: String) = callNumber(number)

    fun makeCall(number: String) = placeCall(number)

    fun refreshColors() = updateBlockState()

    fun updateAvatarView() = updateAvatarViewIfNeeded()

    fun updateHeaderAlpha(offset: Int) = updateToolbarAlpha(offset)

    /** Asks for the contacts permissions (the editor and the photo need them). */
    fun requestContactPermissions() = requestContactsPermission(false)

    /** What follows a sent report: the reward tip (see reportTags). */
    fun showReport() = showRewardDialog()

    /** Report's OK: the chosen tag is sent (ContactMarkAction), then the report-success ad and the reward tip. */
    fun reportTags() {
        ContactMarkAction(this, 0).invoke()
        // The reward tip runs only from the ad callback, so with no report_success_interstitial
        // config it does not appear.
        showReportSuccessAd { showRewardDialog() }
    }

    /** Opens the system editor for the shown contact; onActivityResult (request code 1) re-reads it. */
    fun saveEditedContact() {
        // Builds the same intent as the edit button in initView, so both share the request code 1
        // handling.
        contactInfo?.id?.let { id ->
            startActivityForResult(
                Intent(Intent.ACTION_EDIT, ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, id.toLong())),
                1
            )
        }
    }
    // endregion

    // region Contact Loading
    fun getDataFromIntent(intent: Intent) {
        // Drops only the previous contact-row observer; call-log, service and phone-number
        // observers from an earlier intent stay attached.
        contactSource?.removeObservers(this)
        contactSource = null
        val extras = intent.extras
        if (extras != null) {
            // Bundle.getInt returns 0 for a missing key, so 0 means no contact id was passed.
            val contactId = extras.getInt("contactId")
            if (contactId != 0) {
                // This LiveData observer stays active until the next intent is read. Every
                // change to the row meanwhile rebinds the screen.
                val source = Databases.contactDao(this).getById(contactId)
                contactSource = source
                source.observe(this) { contact ->
                    if (contact != null) {
                        contactInfo = contact
                        bindContact()
                    }
                }
            }
            // Uses the same zero-for-missing rule. A call-log row whose number matches a local
            // contact shows that contact; otherwise the call-log profile is shown.
            val callId = extras.getInt("callId")
            if (callId != 0) {
                try {
                    Databases.callLogDao(this).getById(callId).observe(this) { callLog ->
                        if (callLog != null) {
                            // the elapsed time is measured but never reported
                            val startTime = System.currentTimeMillis()
                            lifecycle.coroutineScope.launch {
                                val contact = withContext(Dispatchers.IO) {
                                    ContactRepository(MyApp.instance).findByNumber(callLog.phoneNumber).firstOrNull()
                                }
                                if (contact != null) {
                                    System.currentTimeMillis()
                                    contactInfo = contact
                                    bindContact()
                                } else {
                                    System.currentTimeMillis()
                                    callHistory = callLog
                                    showCallLogProfile()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // An exception while setting up the call-log observer is dropped here, leaving
                    // the remaining extras to resolve the screen.
                    e.toString()
                }
            }
            // The whole service record travels in the extras; every change to the contacts table
            // re-runs the match against it.
            val serviceEntity = extras.get("serviceEntity") as? ServiceEntity
            if (serviceEntity != null) {
                Databases.contactDao(this).getAll().observe(this) { contacts ->
                    lifecycle.coroutineScope.launch {
                        applyServiceContacts(serviceEntity, contacts)
                    }
                }
            }
            // Only an id is passed here, so the record is read on IO inside each contacts update.
            val serviceId = extras.getString("serviceId")
            if (serviceId != null) {
                Databases.contactDao(this).getAll().observe(this) { contacts ->
                    lifecycle.coroutineScope.launch {
                        val service = withContext(Dispatchers.IO) {
                            Databases.serviceDao(this@ContactDetailActivity).getById(serviceId)
                        }
                        if (service != null) {
                            searchedContact = service
                            // An empty contacts table skips the match; the service profile then
                            // shows only if no other path has set contactInfo.
                            if (contacts.isNotEmpty()) {
                                contactInfo = contacts.firstOrNull { contact ->
                                    contact.phoneNumbers.any { it.value == searchedContact?.phoneNumber() }
                                }
                                if (contactInfo != null) {
                                    bindContact()
                                    return@launch
                                }
                            }
                        }
                        if (contactInfo == null && searchedContact != null) {
                            showServiceProfile()
                        }
                    }
                }
            }
            // A bare number goes through loadByPhoneNumber again each time the contacts table
            // changes.
            val phone = extras.getString("phoneNumber")
            if (phone != null) {
                Databases.contactDao(this).getAll().observe(this) { contacts ->
                    lifecycle.coroutineScope.launch {
                        loadByPhoneNumber(phone, contacts)
                    }
                }
            }
            // The previous operateId is the default, so an intent without this extra keeps the old
            // value.
            operateId = extras.getInt("operateId", operateId)
        }
    }

    /** The service-record path of [getDataFromIntent]; also run by ApplyContactListTask. */
    fun applyServiceContacts(serviceEntity: ServiceEntity, contacts: List<ContactEntity>) {
        // Assigning searchedContact also fills callRecord and serviceEntity through its setter.
        searchedContact = serviceEntity
        if (contacts.isNotEmpty()) {
            // Matching uses exact string equality of number values, so a record and a contact that
            // format the same number differently do not match.
            contactInfo = contacts.firstOrNull { contact ->
                contact.phoneNumbers.any { it.value == searchedContact?.phoneNumber() }
            }
            if (contactInfo != null) {
                bindContact()
                return
            }
        }
        if (contactInfo == null && searchedContact != null) {
            showServiceProfile()
        }
    }

    /** [loadByPhoneNumber] for ResolveContactTask. */
    suspend fun loadContactByNumber(phone: String, contacts: List<ContactEntity>) = loadByPhoneNumber(phone, contacts)

    /**
     * Tries local contacts, then a service record, then the call log, then the bare number. A
     * number found only in the call log passes the first two steps and shows showCallLogProfile
     * with callLogs.first().
     */
    private suspend fun loadByPhoneNumber(phone: String, contacts: List<ContactEntity>) {
        if (contacts.isNotEmpty()) {
            contactInfo = contacts.firstOrNull { contact ->
                contact.phoneNumbers.any { it.value == phone }
            }
            if (contactInfo != null) {
                bindContact()
                return
            }
        }
        // Each later step also tests the field that the step before sets. A value left by an
        // earlier load, such as callHistory from a callId extra, therefore ends the cascade
        // without showing the bare number.
        if (contactInfo == null) {
            val service = withContext(Dispatchers.IO) {
                Databases.serviceDao(this@ContactDetailActivity).getByNumber(phone)
            }
            if (service != null) {
                searchedContact = service
                showServiceProfile()
                return
            }
        }
        if (searchedContact == null) {
            val callLogs = withContext(Dispatchers.IO) {
                Databases.callLogDao(this@ContactDetailActivity).findByNumbers(listOf(phone))
            }
            if (callLogs.isNotEmpty()) {
                callHistory = callLogs.first()
                showCallLogProfile()
                return
            }
        }
        if (callHistory == null) {
            searchedPhone = phone
            phoneNumber = phone
            val binding = binding
            // Logged as "unknown", the same source the call-log profile uses.
            logProfileShow("unknown")
            binding.addContactButton.visibility = View.VISIBLE
            binding.unknownTip.visibility = View.VISIBLE
            binding.favoriteButton.visibility = View.GONE
            val number = searchedPhone
            if (number != null) {
                binding.titleText.text = number
                binding.nameText.text = number
                binding.serviceTypeText.visibility = View.GONE
                phoneNumbers.clear()
                phoneNumbers.add(number)
                phoneNumberDetails.clear()
                phoneNumberDetails.add(PhoneNumber(number, 0, number, null, false, null))
                contactAdapter.notifyDataSetChanged()
                loadRecentCalls()
                viewModel.load(phoneNumbers)
            }
        }
    }

    /**
     * Fills the header, number list, avatar, favorite button and footer from contactInfo. The
     * add-contact button and unknown tip are hidden and the favorite is shown before contactInfo
     * is checked for null.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun bindContact() {
        val binding = binding
        logProfileShow("contact")
        binding.addContactButton.visibility = View.GONE
        binding.unknownTip.visibility = View.GONE
        binding.favoriteButton.visibility = View.VISIBLE
        val contact = contactInfo
        if (contact != null) {
            val name = contact.displayName()
            binding.titleText.text = name
            binding.nameText.text = name
            binding.serviceTypeText.visibility = View.GONE
            // updateAvatarViewIfNeeded reads avatarUrl two lines down, so it must be set first.
            avatarUrl = contact.photoUri
            viewModel.load(contact.phoneNumbers.map { it.value })
            updateAvatarViewIfNeeded()
            phoneNumbers.clear()
            phoneNumbers.addAll(contact.phoneNumbers.map { it.value })
            phoneNumberDetails.clear()
            phoneNumberDetails.addAll(contact.phoneNumbers)
            val emailButton = binding.emailButton
            // The email button shows only when there is at least one email, and it mails the first
            // one.
            ViewVisibility.setVisible(emailButton, contact.emails.isNotEmpty())
            if (contact.emails.isNotEmpty()) {
                for (email in contact.emails) {
                    // Emails become extra list rows but stay out of phoneNumbers, so actions that
                    // use phoneNumbers.firstOrNull never pick an email.
                    phoneNumberDetails.add(PhoneNumber(email.value, 0, null, null, false, np.InfoType.EMAIL))
                }
                emailButton.setOnClick {
                    contact.emails.firstOrNull()?.let { email ->
                        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email.value)))
                    }
                }
            }
            if (contact.events.isNotEmpty()) {
                for (event in contact.events) {
                    val date = event.date
                    val patterns = arrayListOf(
                        "--MM-dd", "yyyy-MM-dd", "yyyyMMdd", "yyyy.MM.dd",
                        "yy-MM-dd", "yyMMdd", "yy.MM.dd", "yy/MM/dd", "MM-dd", "MMdd", "MM/dd", "MM.dd"
                    )
                    // If no pattern parses, time keeps this starting value, the current date.
                    var time = DateTime()
                    // Patterns are tried in order and the first that parses wins, since a failed
                    // parse throws and moves to the next. "--05-17" parses with "--MM-dd", gets
                    // the current year and shows as "05.17"; "1990-05-17" fails the first pattern
                    // and parses with "yyyy-MM-dd".
                    for (pattern in patterns) {
                        try {
                            time = DateTime.parse(date, DateTimeFormat.forPattern(pattern))
                            val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()) as SimpleDateFormat
                            var localPattern = dateFormat.toLocalizedPattern()
                            if (!pattern.contains("y")) {
                                localPattern = localPattern.replace("y", "").replace(",", "").trim()
                                time = time.withYear(DateTime().year)
                            }
                            time.toString(localPattern)
                        } catch (e: Exception) {
                            continue
                        }
                        break
                    }
                    // Every event row shows month and day only, whatever pattern matched.
                    val formatted = time.toString("MM.dd")
                    // Type 3 becomes a birthday row and type 1 an anniversary row, as in
                    // ContactsContract's event types; any other type becomes a plain date row.
                    val type = when (event.type) {
                        3 -> np.InfoType.BIRTHDAY
                        1 -> np.InfoType.ANNIVERSARY
                        else -> np.InfoType.DATE
                    }
                    phoneNumberDetails.add(PhoneNumber(formatted, 0, null, null, false, type))
                }
            }
            if (contact.addresses.isNotEmpty()) {
                for (address in contact.addresses) {
                    phoneNumberDetails.add(PhoneNumber(address.value, 0, null, null, false, np.InfoType.ADDRESS))
                }
            }
            contactAdapter.notifyDataSetChanged()
            loadRecentCalls()
            viewModel.load(phoneNumbers)
        }
        val binding1 = binding
        // The star state lives in the button's tag. With no contact the tag is null, so the
        // not-starred icon shows.
        val starred = contactInfo?.starred
        val favorite = binding1.favoriteButton
        favorite.tag = starred
        val isStarred = favorite.tag == 1
        val drawableRes = if (isStarred) 2131233212 else 2131233214
        favorite.setImageDrawable(resources.getDrawable(drawableRes, null))
        // A tap flips the tag between 0 and 1 and swaps the icon; nothing in this listener writes
        // back to the contact.
        favorite.setOnClickListener {
            val newState = if (favorite.tag == 1) 0 else 1
            favorite.tag = newState
            favorite.setImageDrawable(resources.getDrawable(if (newState == 1) 2131233212 else 2131233214, null))
        }
    }

    /**
     * Shows the call-log row as an unknown caller: the add-contact button and tip are visible, the
     * favorite is hidden, and the list has one number row.
     */
    fun showCallLogProfile() {
        val binding = binding
        logProfileShow("unknown")
        binding.addContactButton.visibility = View.VISIBLE
        binding.unknownTip.visibility = View.VISIBLE
        binding.favoriteButton.visibility = View.GONE
        val callLog = callHistory
        if (callLog != null) {
            val name = callLog.name
            binding.titleText.text = name
            binding.nameText.text = name
            binding.serviceTypeText.visibility = View.GONE
            avatarUrl = callLog.photoUri
            updateAvatarViewIfNeeded()
            val number = callLog.phoneNumber
            phoneNumbers.clear()
            phoneNumbers.add(number)
            phoneNumberDetails.clear()
            phoneNumberDetails.add(PhoneNumber(number, 0, number, null, false, null))
            contactAdapter.notifyDataSetChanged()
            loadRecentCalls()
            viewModel.load(phoneNumbers)
        }
    }

    /**
     * Looks the contact up again through ContactRepository by its first number instead of binding
     * the passed object. A contact with no numbers, or no match, leaves the screen unchanged.
     */
    fun onContactChanged(contact: LocalContact) {
        lifecycle.coroutineScope.launch {
            val number = contact.phoneNumbers.firstOrNull()?.value ?: return@launch
            val updated = withContext(Dispatchers.IO) {
                ContactRepository(MyApp.instance).findByNumber(number).firstOrNull()
            }
            if (updated != null) {
                contactInfo = updated
                bindContact()
            }
        }
    }
    // endregion

    // region Service & Call Info
    fun showServiceProfile() {
        val binding = binding
        // Logs its own event rather than calling logProfileShow, so this path leaves
        // hasLoggedProfileShow unset.
        Analytics.logEvent("nearby_profie_show")
        binding.addContactButton.visibility = View.VISIBLE
        binding.favoriteButton.visibility = View.GONE
        val service = searchedContact
        if (service != null) {
            binding.titleText.text = service.name
            binding.nameText.text = service.name
            val type = searchedContact?.type
            // Service types 1, 2 and 3 each get their own label. Any other type, or null, gives an
            // empty string, which hides the label.
            val s = when (type) {
                1 -> getString(NPFog.d(2147300743))
                2 -> getString(NPFog.d(2147300737))
                3 -> getString(NPFog.d(2147300736))
                else -> ""
            }
            val typeText = binding.serviceTypeText
            if (s.isEmpty()) {
                typeText.visibility = View.GONE
            } else {
                typeText.visibility = View.VISIBLE
                typeText.text = s
            }
            // Clearing avatarUrl makes updateAvatarViewIfNeeded fall back to updateAvatar, which
            // reads the service record's own avatar.
            avatarUrl = ""
            updateAvatarViewIfNeeded()
            val phone = service.phoneNumber()
            // A record without a number keeps phoneNumbers from the earlier profile, and the
            // recent-calls and model reloads below use that list.
            if (phone != null) {
                phoneNumbers.clear()
                phoneNumbers.add(phone)
                phoneNumberDetails.clear()
                phoneNumberDetails.add(PhoneNumber(phone, 0, phone, null, false, null))
                contactAdapter.notifyDataSetChanged()
            }
            loadRecentCalls()
            viewModel.load(phoneNumbers)
        }
    }
    // endregion

    // region Helpers
    suspend fun createShortcutInfo(): ShortcutInfo {
        val name = binding.nameText.text.toString()
        val bitmap = withContext(Dispatchers.IO) {
            // Converts the avatar's current drawable, so the icon is whatever picture the screen
            // shows at that moment.
            binding.avatar.drawable.toBitmap()
        }
        val shortcutIntent = Intent(this, SplashActivity::class.java)
        shortcutIntent.putExtra("jCWDFWmX8lPCtqQ4", "desktop_shortcuts_contact")
        shortcutIntent.putExtra("XznmZhc2J7", phoneNumbers.firstOrNull())
        shortcutIntent.action = Intent.ACTION_VIEW
        // Adaptive icons exist from API 26 on; earlier releases get a plain bitmap icon.
        val icon = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Icon.createWithAdaptiveBitmap(bitmap)
        } else {
            Icon.createWithBitmap(bitmap)
        }
        val firstNumber = phoneNumbers.firstOrNull()
        // The shortcut id is the first number, or the name when there is none, so pinning the same
        // number again reuses one id.
        return ShortcutInfo.Builder(this, firstNumber ?: name)
            .setShortLabel(name)
            .setLongLabel(name)
            .setIcon(icon)
            .setIntent(shortcutIntent)
            .build()
    }

    fun updateAvatar() {
        val avatar = binding.avatar
        // Priority: the hidden-avatar drawable, then a service record of type 1 or 2, then
        // avatarUrl, then the default drawable.
        if (isAvatarHidden) {
            avatar.setImageResource(2131232731)
        } else {
            val type = searchedContact?.type
            if (type == 1 || type == 2) {
                val url = searchedContact?.avatarUrl
                if (url != null) {
                    try {
                        // An empty URL loads the default drawable directly; a failed load shows
                        // the same drawable through error.
                        Glide.with(this)
                            .load(if (url.isEmpty()) 2131233297 else url)
                            .error(2131233297)
                            .circleCrop()
                            .into(avatar)
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                    }
                } else {
                    avatar.setImageResource(if (type == 1) 2131233181 else 2131233010)
                }
            } else if (avatarUrl.isNotEmpty()) {
                ImageLoader.load(this, avatarUrl, avatar, 2131232732)
            } else {
                avatar.setImageResource(2131232732)
            }
        }
        // Clearing the tag marks that no remote URL is on the view; updateAvatarViewIfNeeded sets
        // it again when it loads one.
        avatar.tag = null
    }

    fun setResultForImage(uri: Uri) {
        // Without both contacts permissions the picked image is dropped.
        if (ContextPermissionChecker.hasPermissions(this, "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS")) {
            lifecycle.coroutineScope.launch(Dispatchers.IO) {
                val contactId = contactInfo?.id ?: return@launch
                val bytes = try {
                    // Reads the whole image into memory; a failed open gives null, and the photo
                    // write is then skipped.
                    MyApp.instance.contentResolver.openInputStream(uri)?.use { it.readBytes() }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                if (bytes != null) {
                    try {
                        // Targets the raw contact's display_photo entry, using the same contact id
                        // that the edit intent uses.
                        val photoUri = Uri.withAppendedPath(
                            ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, contactId.toLong()),
                            "display_photo"
                        )
                        val descriptor = MyApp.instance.contentResolver.openAssetFileDescriptor(photoUri, "rw")!!
                        val stream = descriptor.createOutputStream()
                        stream.write(bytes)
                        stream.close()
                        descriptor.close()
                    } catch (e: Throwable) {
                        // A failed write is reported to Crashlytics, and the re-read below still
                        // runs.
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
                delay(200L)
                // The contact is re-read and rebound whether or not the write succeeded.
                val contact = ContactProvider(MyApp.instance).getContact(contactId)
                if (contact != null) {
                    onContactChanged(contact)
                }
            }
        }
    }

    @JvmOverloads
    fun showTagsDialog(onOk: Function0<*> = BlockStyleAction(this, 0)) {
        val dialogBinding = DialogContactTagsBinding.inflate(layoutInflater)
        // Clears every tag's select flag so each dialog opens with nothing chosen; the flags live
        // on the shared blockTypes objects.
        for (tag in blockTypes) {
            tag.select = false
        }
        val tagsAdapter = TagSelectAdapter(this, blockTypes)
        val tagList = dialogBinding.tagList
        tagList.adapter = tagsAdapter
        tagList.layoutManager = FlowLayoutManager(this)
        tagList.itemAnimator = null
        val adView = NativeOrBannerView(this, null)
        val dialog = AppDialog(this)
        dialog.adListener = this
        val owner = dialog.lifecycleOwner()
        // The ad holder is tied to the dialog's own lifecycle, so the ad follows the dialog rather
        // than the activity.
        val holder = NativeAdHolder(adView, adView, this, owner.lifecycle as LifecycleRegistry)
        NativeAdLoader(holder, 2131100820, 8)
        dialog.setIcon(2131233289)
        // The title name falls back from the contact name to the call-log name, then the service
        // name, then the first number, then an empty string.
        val contact = contactInfo
        val name = (if (contact != null) contact.displayName() else callHistory?.name)
            ?: searchedContact?.name ?: phoneNumbers.firstOrNull() ?: ""
        dialog.setTitle(getString(NPFog.d(2147300068), name))
        AppDialog.setPositiveButton(dialog, 0, 2131232717, { onOk.invoke() }, 5)
        dialog.setContent(dialogBinding.root)
        dialog.setAdView(adView)
        dialog.applyLayout()
        dialog.show()
    }

    fun updateBlockState() {
        val binding = binding
        // The header and toolbar share the status color. Alpha is reapplied with scrollOffset so
        // the current fade is kept, and because the offset equals scrollOffset, no ad refresh is
        // posted.
        val color = Color.parseColor((if (isBlocked) ContactStatus.BLOCKED else ContactStatus.NORMAL).colorHex)
        binding.headerBackground.setBackgroundColor(color)
        binding.toolbarBackground.setBackgroundColor(color)
        updateToolbarAlpha(scrollOffset)
    }

    fun showEditDialog(name: String, action: NumberAction, listener: (String) -> Unit) {
        val dialog = NumberSelectDialog(this, name, action)
        // The dialog's list gets a copy of phoneNumbers, and the chosen index is looked up in
        // phoneNumbers itself, which has the same order.
        val numbers = dialog.items
        numbers.clear()
        numbers.addAll(phoneNumbers)
        (dialog.adapterLazy.value as androidx.recyclerview.widget.RecyclerView.Adapter<*>).notifyDataSetChanged()
        dialog.onDateSelected = { index -> listener(phoneNumbers[index]) }
        dialog.show()
    }

    fun showRewardDialog() {
        if (RewardConfig.isEnabled()) {
            // The flag is stored before the dialog shows, so the tip appears at most once while
            // that stored flag lasts, even if dismissed at once.
            if (!Prefs.getBoolean("has_show_reword_dialog", false)) {
                Prefs.putBoolean("has_show_reword_dialog", true)
                Analytics.logEvent("contact_reportactivty_show")
                val dialog = TipDialog(this)
                dialog.setIcon(2131233241)
                dialog.setTitle(2131955420)
                dialog.setMessage(getString(NPFog.d(2147301066), RewardConfig.points().toString()))
                TipDialog.setButton(dialog, 2131955424, { it.dismiss() }, 6)
                dialog.show()
            }
        }
    }

    /**
     * Logs the click, then hands the number to makeCall.
     */
    fun callNumber(number: String) {
        Analytics.logEvent("contact_profile_call_click")
        makeCall(number)
    }

    fun showReportSuccessAd(function: () -> Unit) {
        val config = AdConfigs.getAdConfig("report_success_interstitial")
        if (config != null) {
            // With a config, the ad step runs and then calls function; with none, function is
            // never called.
            InterstitialManager.showAdPrepare(this, "report_success_interstitial", "", false, config) { function() }
        }
    }

    fun updateToolbarAlpha(offset: Int) {
        val binding = binding
        val dimension = resources.getDimension(2131167171)
        // Alpha grows with how far the bar has collapsed: an offset of -150 with a 300 px
        // dimension gives 0.5, and an offset of 0 gives 0.
        val alpha = abs(offset) / dimension
        binding.headerBackground.alpha = alpha
        binding.toolbarBackground.alpha = alpha
        binding.titleText.alpha = alpha
        val adapter = adAdapter
        val adView = adapter.adView
        // Refreshes the ad list item after the next layout pass instead of during the offset
        // callback, and only while the adapter state is not 1 and the bar has moved (the bar
        // reports its offset on every layout, and the refresh itself lays the screen out again).
        if (adView != null && adapter.state != 1 && offset != scrollOffset) {
            (adView.binding as ItemNativeAdBinding).root.post { adapter.notifyDataSetChanged() }
        }
    }

    fun runWithContactPermission(action: () -> Unit) {
        // The default dialer runs the action at once; otherwise the action waits for a CALL_PHONE
        // grant, delivered through onPermissionResult.
        if (BlockListChecker.isDefaultDialer(MyApp.instance)) {
            action()
        } else {
            pendingAction = action
            PermissionHelper.request(this, { granted: Boolean, _: Boolean -> onPermissionResult(granted) }, "android.permission.CALL_PHONE")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun loadRecentCalls() {
        try {
            // The footer observes recent calls for the current numbers. Each reload replaces the
            // observer with one for the new number list.
            recentCallsSource?.removeObservers(this)
            // toList() hands the DAO a snapshot, so later changes to phoneNumbers do not alter
            // this query.
            val source = Databases.callLogDao(this).getByNumbers(phoneNumbers.toList())
            recentCallsSource = source
            source.observe(this) { calls ->
                footerAdapter.setData(calls)
                // callHistoryList mirrors the footer rows for the handler classes.
                callHistoryList.clear()
                callHistoryList.addAll(calls)
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    fun requestPhotoPermission() {
        val permissions = PermissionHelper.photoPermissions()
        // Both callback flags are ignored, so the picker opens however the permission request
        // ends.
        PermissionHelper.request(this, { _: Boolean, _: Boolean ->
            pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }, *permissions)
    }

    fun logProfileShow(source: String) {
        if (!hasLoggedProfileShow) {
            hasLoggedProfileShow = true
            // The source string records which profile kind was bound first.
            Analytics.logEvent("contact_profile_show", source)
        }
    }

    fun updateAvatarViewIfNeeded() {
        val binding = binding
        val avatar = binding.avatar
        val overlay = binding.avatarOverlay
        // An empty avatarUrl or a hidden avatar goes through updateAvatar and hides the overlay. A
        // URL loads the photo, shows the overlay and records the URL in the tag.
        if (avatarUrl.isEmpty()) {
            updateAvatar()
            overlay.visibility = View.GONE
        } else {
            try {
                if (isAvatarHidden) {
                    updateAvatar()
                    overlay.visibility = View.GONE
                } else {
                    ImageLoader.load(this, avatarUrl, avatar, 2131232732)
                    overlay.visibility = View.VISIBLE
                    avatar.tag = avatarUrl
                }
            } catch (e: Exception) {
                // A failed load falls back to updateAvatar, and the overlay keeps its previous
                // visibility.
                updateAvatar()
            }
        }
    }
    // endregion
}
