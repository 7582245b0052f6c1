package app.mine.tasks

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.block.SignInViewModel
import app.model.FeedbackType

/** View model of the feedback page: the topics the user can tick, and sign-in before sending. */
class TasksViewModel : SignInViewModel() {

    /** Topics the page lists; the submit sends the first ticked one. */
    @JvmField
    val options = MutableLiveData<List<FeedbackType>>(ArrayList())

    val feedbackTypes: MutableLiveData<List<FeedbackType>> get() = options

    /** Sending feedback needs an account, so this starts sign-in. */
    fun showLogin(activity: FragmentActivity) = signIn(activity)
}
