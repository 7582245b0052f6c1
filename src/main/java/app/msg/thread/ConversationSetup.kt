package app.msg.thread

import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity
import elbelio.thread.vm.ThreadViewModel
import app.ui.binding.HomeFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.helpers2.ConversationHelper

class ConversationSetup(private val activity: ThreadActivity, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** As a coroutine body (launched by ThreadInitializer). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * The lookup runs on the caller's dispatcher, and only the view change moves to the main
     * thread.
     */
    suspend operator fun invoke() {
        // Load the conversation for this thread
        activity.conversation = ConversationHelper.getConversationsDao(activity).getById(activity.threadId)

        // Publish the conversation's flag to the view model
        activity.viewModel.starredFlag.postValue(activity.conversation?.star == true)

        // Show the content on the main thread
        withContext(Dispatchers.Main) {
            activity.binding.contentGroup.setVisibility(
                0
            )
        }
    }
}
