/*
 * Lets the user pick a message recipient from a search panel, or sends an incoming SENDTO or VIEW
 * intent straight on to ThreadActivity. handleIntent turns such an intent into a body and a
 * ';'-joined address list, opens the thread with them and finishes; for other intents the screen
 * stays open. observeData fills allContacts and wires the tap handlers. Each text change filters
 * allContacts and hands the matches to updateSearchResults, which refreshes a suggestion row and a
 * contact list that share one ConcatAdapter. Tapping the suggestion or a contact opens that thread
 * and finishes the activity.
 */
package com.obvavo.contact.elbelio.function.msg.activity

import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.AppMVVMActivity
import com.obvavo.contact.elbelio.views.FlowLayoutManager
import app.compose.MessageComposer
import compose.SuggestionAdapter
import app.contact.adapter.ContactListAdapter
import app.ui.binding.SearchPanelBinding
import app.callhelper.SmsSchemes
import app.db.model.ContactInfo
import np.NPFog
import app.contact2.CallLogSyncer
import elbelio.thread.vm.ThreadViewModel
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class NewMessageActivity : AppMVVMActivity<ThreadViewModel, SearchPanelBinding>(SearchPanelBinding::inflate) {

    /**
     * Lazy is needed because items is declared further down: a direct initializer would run before
     * items is assigned. The composer is built around the same items list that onSelected later
     * removes entries from.
     */
    private val messageComposer = lazy { MessageComposer(this, items) }

    /** The chosen recipients' adapter, under the name the list actions use. */
    val adapter: Lazy<MessageComposer> get() = messageComposer
    private val flowLayoutManager = lazy { FlowLayoutManager(this) }
    /**
     * The full contact set delivered by observeData. Searches only read it.
     */
    val allContacts = lazy { ArrayList<ContactInfo>() }
    val contactList = lazy { ArrayList<ContactInfo>() }
    private val suggestionAdapter = lazy { SuggestionAdapter(this) }
    /**
     * getContactList() hands over the contactList object itself, and updateSearchResults clears
     * and refills that same list rather than replacing it.
     */
    private val contactAdapter = lazy { ContactListAdapter(this, getContactList()) }
    private val linearLayoutManager = lazy { LinearLayoutManager(this) }
    val items = ArrayList<Any>()

    @SuppressLint("ClickableViewAccessibility")
    override fun initView(bundle: Bundle?) {
        supportActionBar?.setHomeAsUpIndicator(2131233228)
        binding.historyList.adapter = messageComposer.value
        binding.historyList.layoutManager = flowLayoutManager.value
        // The suggestion row sits above the contact results in a single scrolling list.
        binding.resultList.adapter = ConcatAdapter(getSuggestionAdapter(), contactAdapter.value)
        binding.resultList.layoutManager = linearLayoutManager.value

        // Focus the search field and bring up the keyboard once it is laid out.
        binding.searchInput.post {
            binding.searchInput.requestFocus()
            (getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(binding.searchInput, InputMethodManager.SHOW_IMPLICIT)
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            @SuppressLint("NotifyDataSetChanged")
            override fun afterTextChanged(editable: Editable?) {
                // Every edit rescans all contacts. An empty query matches every contact, because
                // any string contains "".
                val query: String = editable.toString()

                val contacts: List<ContactInfo> = allContacts.value
                val matchingList: MutableList<ContactInfo> = ArrayList()

                for (contact in contacts) {
                    // A contact matches on its name or on any of its numbers.
                    if (contact.displayName().contains(query, ignoreCase = true) ||
                        contact.phoneNumbers.any { it.value.contains(query, ignoreCase = true) }
                    ) {
                        matchingList.add(contact)
                    }
                }

                updateSearchResults(query, matchingList)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun getTitleText(): String {
        return getString(NPFog.d(2147301187))
    }

    fun getContactList(): MutableList<ContactInfo> {
        return contactList.value
    }

    /** The number typed in the search field, offered as a recipient by the suggestion row. */
    val recipientNumber: String get() = getSuggestionAdapter().query

    private fun getSuggestionAdapter(): SuggestionAdapter {
        return suggestionAdapter.value
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSearchResults(query: String, matchingContacts: List<ContactInfo>) {
        // The suggestion only gets the query when it is made of phone number characters.
        getSuggestionAdapter().query = if (query.all { it.isDigit() || "+()- ".contains(it) }) {
            // For example, "+1 (555)" passes and is offered as a number, while "ann" sets an empty
            // query. An empty query also passes, since all() on an empty string is true.
            query
        } else {
            ""
        }

        getSuggestionAdapter().notifyDataSetChanged()
        getContactList().clear()
        getContactList().addAll(matchingContacts)
        contactAdapter.value.query = query
        contactAdapter.value.notifyDataSetChanged()
        // The empty-state text shows only when neither the suggestion row nor any contact is
        // listed.
        if (getSuggestionAdapter().itemCount == 0 && getContactList().isEmpty()) {
            binding.emptyText.visibility = View.VISIBLE
        } else {
            binding.emptyText.visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun handleIntent() {
        val action = intent.action
        // Only SENDTO and VIEW intents are parsed for recipients. Any other action gives null, and
        // the screen stays open for manual search.
        val data = if (action == Intent.ACTION_SENDTO || action == Intent.ACTION_VIEW) {
            val uri: Uri? = intent.data
            // For a scheme-specific part such as "123;456?body=hi", cutting at '?' leaves
            // "123;456".
            val rawNumbers = if (uri?.scheme in SmsSchemes.schemes) {
                uri!!.schemeSpecificPart.split("?").first()
            } else {
                null
            }

            // Both ';' and ',' separate numbers, so "123;456,789" splits into three entries.
            val numbers = rawNumbers?.replace(';', ',')?.split(",")?.toTypedArray()
            val number1 = intent.getStringExtra("address")
            val number2 = intent.getStringExtra(Intent.EXTRA_EMAIL)
            // A non-empty "address" extra wins over EXTRA_EMAIL, which wins over the URI numbers.
            // A chosen extra is taken whole as one entry and is not split.
            val number3 = when {
                number1.isNullOrEmpty().not() -> arrayOf(number1!!)
                number2.isNullOrEmpty().not() -> arrayOf(number2!!)
                else -> numbers ?: arrayOf()
            }

            // Entries of 100 or more characters are dropped.
            val filteredNumbers = number3.filter { num ->
                num.length < 100
            }

            // The body is taken from the sms_body extra first. Failing that, it comes from a body=
            // parameter in the URI query, decoded as UTF-8. Next comes EXTRA_TEXT for text/plain
            // intents, and otherwise it is empty.
            val body = intent.getStringExtra("sms_body") ?: uri?.encodedQuery?.split("&")?.find { it.startsWith("body=") }?.let {
                try {
                    URLDecoder.decode(it.removePrefix("body="), "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    null
                }
            } ?: (if ("text/plain" == intent.type) {
                intent.getStringExtra(Intent.EXTRA_TEXT)
            } else {
                null
            }) ?: ""

            // The surviving numbers are rejoined with ';', so ["123","456"] gives "123;456".
            Pair(body, filteredNumbers.joinToString(";"))
        } else {
            null
        }

        if (data == null) {
            // With no prefilled recipient, the composer redraws each time threads changes.
            viewModel.threads.observe(this) {
                messageComposer.value.notifyDataSetChanged()
            }
        } else {
            val body = data.first
            val addresses = data.second

            // Each '+' becomes "%2b" before URLDecoder.decode, which would otherwise turn '+' into
            // a space. With it, "+1555" stays "+1555" instead of " 1555". The same decoded string
            // is passed twice.
            ThreadActivity.start(
                this,
                URLDecoder.decode(addresses.replace("+", "%2b").trim()),
                URLDecoder.decode(addresses.replace("+", "%2b").trim()),
                body
            )
            finish()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeData() {
        AnalyticsLogger.logEvent("sms_new_show")
        // Each emission replaces allContacts in full. The shown results are recomputed only on the
        // next text change.
        val contactTask = CallLogSyncer(this).observeContacts()
        contactTask.observe(this) { contacts ->
            allContacts.value.clear()
            allContacts.value.addAll(contacts)
        }
        // Tapping a chosen recipient removes it from items by the position given, cast to Int.
        messageComposer.value.onSelected = { position ->
            items.removeAt(position as Int)
            messageComposer.value.notifyDataSetChanged()
        }
        getSuggestionAdapter().listener = { number ->
            ThreadActivity.start(this, number, number, "")
            finish()
        }
        contactAdapter.value.showNumber = true
        // Opens the thread for the contact's first number. A contact with no numbers gets an empty
        // address through orEmpty.
        contactAdapter.value.onItemClick = { position ->
            val number = contactAdapter.value.contacts[position].phoneNumbers.firstOrNull()?.value.orEmpty()
            ThreadActivity.start(this, number, number, "")
            finish()
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
