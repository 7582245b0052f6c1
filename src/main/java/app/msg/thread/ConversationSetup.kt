package app.msg.thread

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import elbelio.thread.vm.ThreadViewModel
import app.ui.binding.HomeFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.helpers2.ConversationHelper

class ConversationSetup(private val activity: ThreadActivity) {
    /**
     * The lookup runs on the caller's dispatcher, and only the view change moves to the main
     * thread.
     */
    suspend operator fun invoke() {
        // Load the conversation for this thread
        activity.conversation = ConversationHelper.getConversationsDao(activity).findByThreadId(activity.threadId)

        // Publish the conversation's flag to the view model
        (activity.getViewModel() as ThreadViewModel).starredFlag.postValue(activity.conversation?.star == true)

        // Show the content on the main thread
        withContext(Dispatchers.Main) {
            (activity.getBinding() as HomeFragmentBinding).contentHolder.setVisibility(
                0
            )
        }
    }
}
