package app.calllog

import android.annotation.SuppressLint
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks.ViewCallback
import app.db.model.ContactInfo
import app.helpers2.BlockDbHelper
import app.home.PhoneBgAdapter
import app.home.PhoneBgContactAdapter
import app.ui.actions.ViewBindingFactory
import app.ui.binding.ListPanelBinding
import com.obvavo.contact.elbelio.function.mine.activity.CropImageActivity
import entity.ChannelItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The contacts tab of the call background screen: a contact's own background. Tapping a contact picks
 * an image from the gallery (cropped by CropImageActivity; the screen then saves it for contactInfo),
 * or resets the contact to the common background.
 */
class BgContactFragment : PhoneBgBaseFragment<ListPanelBinding>(ViewBindingFactory(5), false) {
    @JvmField val contactList = ArrayList<ContactInfo>()

    /** The contact whose background is being chosen. */
    @JvmField var contactInfo: ContactInfo? = null
    var selectedContact: ContactInfo?
        get() = contactInfo
        set(value) { contactInfo = value }

    /** Opens the gallery; the picked image goes to the crop screen, whose result the activity gets. */
    val permissionLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) CropImageActivity.Launcher.start(requireActivity(), uri, true)
        }

    override fun getAdapter(): PhoneBgAdapter? = null

    override fun getItems(): List<ChannelItem> = emptyList()

    override fun initViews() {
        super.initViews()
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = PhoneBgContactAdapter(requireActivity(), contactList, ViewCallback(this, 6))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun loadData() {
        lifecycleScope.launch {
            val contacts = withContext(Dispatchers.IO) {
                BlockDbHelper.contactDao(requireContext().applicationContext).loadAllContacts()
            }
            contactList.clear()
            contactList.addAll(contacts)
            binding.listView.adapter?.notifyDataSetChanged()
        }
    }

    /** Turns the contact's own background off (the stored path becomes empty). */
    suspend fun resetContactBackground(contact: ContactInfo) = coroutineScope {
        @Suppress("UNCHECKED_CAST")
        (UpdateContactBgCoroutine(contact, null, this@BgContactFragment, null) as suspend CoroutineScope.() -> Unit)(this)
    }
}
