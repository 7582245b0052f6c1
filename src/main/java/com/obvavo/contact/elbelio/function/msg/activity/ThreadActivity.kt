package com.obvavo.contact.elbelio.function.msg.activity

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Telephony
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.base.AppMVVMActivity
import app.calllog.model.SIMCard
import app.contacts.Recipient
import app.db.model.CommMessage
import app.db.model.ContactInfo
import app.db.model.ContactQueryParams
import app.db.model.ThreadState
import app.helpers.PermissionHelper
import app.helpers2.ConversationHelper
import app.msg.thread.ThreadInitializer
import app.msg.thread.ThreadInsetsListener
import app.msg.thread.ThreadSaveContactHandler
import app.msg.thread.ThreadWindowInsetsCallback
import app.network.model.BlockType
import app.sync.util.SmsSender
import app.ui.binding.HomeFragmentBinding
import com.obvavo.contact.elbelio.function.msg.helper.SmsException
import elbelio.thread.vm.ThreadViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.gorilla.commons.models.PhoneNumber

/**
 * One conversation: its messages (newest 30 first, older pages as the list scrolls up), the
 * composer that sends SMS on the chosen SIM, and the header with the contact and block switch.
 * Opened with "thread_id" (and "thread_title", "thread_number", "thread_text"), or through
 * [start] with a number.
 */
class ThreadActivity : AppMVVMActivity<ThreadViewModel, HomeFragmentBinding>(app.ads.ViewBinderFactory(6) as (android.view.LayoutInflater) -> HomeFragmentBinding) {

    @JvmField var threadId: Long = 0L
    @JvmField var messages: ArrayList<CommMessage> = ArrayList()
    @JvmField var threadStates: ArrayList<ThreadState> = ArrayList()
    @JvmField var recipients: ArrayList<Recipient> = ArrayList()
    @JvmField var participants: ArrayList<Recipient> = ArrayList()
    @JvmField var contactInfo: ContactInfo? = null
    @JvmField var contact: ContactInfo? = null
    @JvmField var conversation: ContactQueryParams? = null
    @JvmField var contactParams: ContactQueryParams? = null
    @JvmField var blockTypes: ArrayList<BlockType> = ArrayList()
    @JvmField var simCards: ArrayList<SIMCard> = ArrayList()
    @JvmField var currentSimIndex: Int = 0
    @JvmField var inputVisible: Boolean = false
    @JvmField var isScrolledToBottom: Boolean = true
    @JvmField var loading: Boolean = false
    @JvmField var reachedEnd: Boolean = false
    @JvmField var startupDone: Boolean = false
    @JvmField var lastSentTime: Long = 0L
    @JvmField var selectedMessageId: Long = -1L
    @JvmField var pendingDraft: String? = null
    /** The last state the thread's block-status observer delivered (ViewCallback kind 18); the title bar's status text follows it. */
    @JvmField var enabledFlag: Boolean = false

    /** The messages shown, oldest first; the same list as [messages]. */
    val messageList: ArrayList<CommMessage> get() = messages

    /** The rows of the list: the messages, each day's first one after its date row. */
    val items: ArrayList<ThreadState> get() = threadStates

    /** How many messages are loaded, where the next older page starts. */
    val offset: Int get() = messages.size

    fun getMessageIds(): List<Long> = messages.map { it.id }

    /** The thread's numbers: the participants' first numbers, else the "thread_number" extra. */
    fun getNumbers(): ArrayList<String> {
        val numbers = ArrayList<String>()
        for (recipient in participants) {
            recipient.phoneNumbers.firstOrNull()?.normalizedNumber?.let { numbers.add(it) }
        }
        if (numbers.isEmpty()) {
            intent.getStringExtra("thread_number")?.takeIf { it.isNotEmpty() }?.let { numbers.add(it) }
        }
        return numbers
    }

    /** The numbers a block report sent from this screen applies to: the thread's numbers. */
    fun selectedItems(): ArrayList<String> = getNumbers()

    override fun getTitleText(): String = intent.getStringExtra("thread_title") ?: ""

    override fun isEdgeToEdge(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {
        threadId = intent.getLongExtra("thread_id", 0L)
        val number = intent.getStringExtra("thread_number")
        if (threadId == 0L && !number.isNullOrEmpty()) {
            threadId = try {
                Telephony.Threads.getOrCreateThreadId(this, number)
            } catch (e: Exception) {
                0L
            }
        }
        if (number != null) {
            participants = arrayListOf(recipientOf(number, intent.getStringExtra("thread_title") ?: number))
            recipients = participants
        }
        binding.titleText.text = getTitleText()
        ViewCompat.setWindowInsetsAnimationCallback(window.decorView, ThreadWindowInsetsCallback(this))
        window.decorView.setOnApplyWindowInsetsListener(ThreadInsetsListener(this))
        loadSimCards()
    }

    override fun initData() {
        // Reading and sending messages needs the SMS permissions; without them the screen closes.
        PermissionHelper.request(
            this, ThreadInitializer(this),
            "android.permission.READ_SMS", "android.permission.SEND_SMS", "android.permission.READ_CONTACTS"
        )
    }

    private fun loadSimCards() {
        simCards.clear()
        try {
            val manager = getSystemService(SubscriptionManager::class.java)
            manager?.activeSubscriptionInfoList?.forEachIndexed { index, info ->
                simCards.add(SIMCard(index + 1, info.subscriptionId, info.displayName?.toString() ?: ""))
            }
        } catch (e: SecurityException) {
            // Without the phone permission the default SIM sends.
        }
    }

    /** Builds the list rows from [messages]: a date row before the first message of each day. */
    fun buildThreadStates(): ArrayList<ThreadState> {
        val states = ArrayList<ThreadState>()
        var lastDay = -1L
        for (message in messages) {
            val day = message.dateMillis / DAY_MILLIS
            if (day != lastDay) {
                states.add(app.db.model.ThreadDateTime(message.date, message.subscriptionId.toString()))
                lastDay = day
            }
            states.add(message)
        }
        return states
    }

    /** Builds the list rows after the messages were loaded. */
    fun setupAdapter() {
        threadStates = buildThreadStates()
    }

    private var threadAdapter: app.msg.thread.ThreadAdapter? = null

    /** The message list's adapter, set on the list the first time it is asked for (main thread). */
    fun adapter(): app.msg.thread.ThreadAdapter = threadAdapter ?: app.msg.thread.ThreadAdapter(this).also {
        threadAdapter = it
        it.onItemCountChanged = { updateUi(this) }
        if (binding.listView.layoutManager == null) {
            binding.listView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this).apply { stackFromEnd = true }
        }
        binding.listView.adapter = it
    }

    /** Shows the current rows, scrolled to the newest. */
    fun showThreadStates() = adapter().updateMessages(threadStates.size - 1, threadStates)

    /** The list's controller (rows, reload, clearing the conversation) the thread's actions use. */
    val messageController: app.compose.ComposeViewModel by lazy { app.compose.ComposeViewModel(this) }

    /** Keeps the composer above the keyboard, and the attachment panel where the keyboard was. */
    fun updateInsets() {
        val insets = ViewCompat.getRootWindowInsets(window.decorView) ?: return
        val ime = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.ime()).bottom
        val bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        binding.root.setPadding(bars.left, bars.top, bars.right, maxOf(ime, bars.bottom))
    }

    /** Shows [newMessages] as the thread's loaded messages, with the header brought up to date. */
    fun updateMessages(newMessages: ArrayList<CommMessage>) {
        messages = newMessages
        setupAdapter()
        showThreadStates()
        updateUi(this)
    }

    /** Redraws the header and the list after the top bar was hidden. */
    fun updateViews() {
        updateUi(this)
    }

    /** Shows the text of one message in the input, e.g. to copy or resend it. */
    fun showMessageBody(body: String) {
        binding.headerBinding.inputEdit.setText(body)
        binding.headerBinding.inputEdit.setSelection(body.length)
    }

    /** Enables the send button (the header's descriptionText, made unclickable at start) when there is text to send. */
    fun updateSendState() {
        val text = binding.headerBinding.inputEdit.text
        binding.headerBinding.descriptionText.isEnabled = !text.isNullOrBlank() || pendingDraft != null
        binding.headerBinding.descriptionText.isClickable = binding.headerBinding.descriptionText.isEnabled
    }

    /** Runs [action] once the SMS permissions are granted. */
    fun runWithSmsPermission(action: () -> Unit) {
        PermissionHelper.request(this, { granted: Boolean, _: Boolean -> if (granted) action() },
            "android.permission.READ_SMS", "android.permission.SEND_SMS")
    }

    /** Asks to become the default SMS app; [callback] hears the answer. */
    fun requestSmsRole(callback: (Boolean) -> Unit) {
        requestDefaultSmsRole(callback)
    }

    fun requestRole(callback: (Boolean) -> Unit) {
        requestDefaultSmsRole(callback)
    }

    /** Opens the system file picker for the given types; the answer comes with [requestCode]. */
    fun launchFilePicker(requestCode: Int, mimeTypes: Array<String>) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = if (mimeTypes.size == 1) mimeTypes[0] else "*/*"
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        try {
            @Suppress("DEPRECATION")
            startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun pickMedia(requestCode: Int, mimeTypes: Array<String>) = launchFilePicker(requestCode, mimeTypes)

    /** Asks before deleting the whole conversation; [onConfirm] runs the deletion. */
    fun confirmDelete(onConfirm: () -> Unit) {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(android.R.string.dialog_alert_title)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** Opens the system editor to save the thread's number as a contact. */
    fun saveContact() {
        PermissionHelper.request(this, ThreadSaveContactHandler(this), "android.permission.WRITE_CONTACTS")
    }

    /**
     * Sends [message] again, or else the text in the input, as SMS to every number of the thread
     * on the chosen SIM: each goes into the system store as outbox first, and its sent report
     * later marks it sent or failed.
     */
    fun sendMessage(message: CommMessage?) {
        val text = message?.body ?: binding.headerBinding.inputEdit.text?.toString().orEmpty()
        if (text.isBlank()) return
        val numbers = getNumbers()
        if (numbers.isEmpty()) return
        if (message == null) binding.headerBinding.inputEdit.setText("")
        lastSentTime = System.currentTimeMillis()
        val subscriptionId = simCards.getOrNull(currentSimIndex)?.subscriptionId
            ?: SmsManager.getDefaultSmsSubscriptionId()
        lifecycleScope.launch(Dispatchers.IO) {
            for (address in numbers) {
                val values = ContentValues().apply {
                    put(Telephony.Sms.ADDRESS, address)
                    put(Telephony.Sms.BODY, text)
                    put(Telephony.Sms.DATE, lastSentTime)
                    put(Telephony.Sms.READ, 1)
                    put(Telephony.Sms.TYPE, Telephony.Sms.MESSAGE_TYPE_OUTBOX)
                    put(Telephony.Sms.THREAD_ID, threadId)
                    put(Telephony.Sms.SUBSCRIPTION_ID, subscriptionId)
                }
                val uri = contentResolver.insert(Telephony.Sms.CONTENT_URI, values) ?: continue
                val id = android.content.ContentUris.parseId(uri)
                var type = Telephony.Sms.MESSAGE_TYPE_OUTBOX
                try {
                    val sender = SmsSender.instance ?: SmsSender(application).also { SmsSender.instance = it }
                    sender.sendSms(subscriptionId, address, text, false, uri)
                } catch (e: SmsException) {
                    type = Telephony.Sms.MESSAGE_TYPE_FAILED
                }
                val sent = CommMessage(
                    id, text, type, -1, ArrayList(participants), (lastSentTime / 1000).toInt(), true, threadId,
                    false, null, "", "", "", subscriptionId, false
                )
                insertOrUpdateMessage(this@ThreadActivity, sent)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_POSITION = -1
        const val NO_FLAGS = 0
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

        /** Opens the thread with [address] (made if there is none yet), with [body] in the input. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, address: String, name: String?, body: String = "") {
            val intent = Intent(context, ThreadActivity::class.java)
                .putExtra("thread_number", address)
                .putExtra("thread_title", name ?: address)
                .putExtra("thread_text", body)
            try {
                intent.putExtra("thread_id", Telephony.Threads.getOrCreateThreadId(context, address))
            } catch (e: Exception) {
                // The thread is looked up again when the screen opens.
            }
            context.startActivity(intent)
        }

        private fun recipientOf(number: String, name: String): Recipient =
            Recipient(0, 0, name, "", arrayListOf(PhoneNumber(number, 0, "", number)), ArrayList(), ArrayList())

        /** Reads the thread's participants from its newest message, and its contact. */
        @JvmStatic
        fun loadParticipants(activity: ThreadActivity) {
            val last = activity.messages.lastOrNull() ?: return
            if (last.participants.isNotEmpty()) {
                activity.participants = ArrayList(last.participants)
                activity.recipients = activity.participants
            }
        }

        @JvmStatic
        fun updateThreadTitle(activity: ThreadActivity) {
            val title = activity.recipients.joinToString(", ") { it.name.ifEmpty { it.phoneNumbers.firstOrNull()?.value ?: "" } }
            if (title.isNotEmpty()) activity.binding.titleText.text = title
        }

        /** Shows the composer only when every number can be replied to. */
        @JvmStatic
        fun updateMessageComposer(activity: ThreadActivity) {
            val noReply = activity.getNumbers().any { ConversationHelper.isNoReplyNumber(it) }
            activity.binding.headerBinding.root.visibility = if (noReply) View.GONE else View.VISIBLE
        }

        @JvmStatic
        fun updateUi(activity: ThreadActivity) {
            updateThreadTitle(activity)
            updateMessageComposer(activity)
        }

        /** Sends a pending (scheduled) message now. */
        @JvmStatic
        fun sendMessage(activity: ThreadActivity, message: CommMessage) {
            activity.sendMessage(message)
        }

        /** Stores [message] and adds or replaces it in the list. */
        @JvmStatic
        suspend fun insertOrUpdateMessage(activity: ThreadActivity, message: CommMessage?) {
            message ?: return
            ConversationHelper.getMessagesDao(activity).insertAllCalls(message)
            withContext(Dispatchers.Main) {
                val index = activity.messages.indexOfFirst { it.id == message.id }
                if (index >= 0) activity.messages[index] = message else activity.messages.add(message)
                activity.threadStates = activity.buildThreadStates()
                activity.showThreadStates()
                activity.startupDone = true
            }
        }

        /** Reads the participants' contact once the thread's numbers are known. */
        @JvmStatic
        suspend fun setupParticipants(activity: ThreadActivity) {
            @Suppress("UNCHECKED_CAST")
            activity.lifecycleScope.launch(
                Dispatchers.Main,
                block = SetupParticipantsContinuation(activity, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }

    /** [start] under the name the contact screens open a thread by. */
    object ThreadStarter {
        @JvmStatic
        fun start(context: Context, address: String, name: String?, body: String) = ThreadActivity.start(context, address, name, body)
    }

    /** Hands each value of a LiveData to [onChanged]. */
    class LiveDataObserver(private val onChanged: (Any?) -> Any?) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            onChanged.invoke(value)
        }
    }

    /** Scrolls the list to a position once the adapter has it. */
    class PositionJob(
        private val activity: ThreadActivity,
        private val position: Int,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            if (position >= 0) activity.binding.listView.scrollToPosition(position)
        }
    }
}
