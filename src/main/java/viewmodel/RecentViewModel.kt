package viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.block.SignInViewModel

/** View model of the "my card" page: the counts [app.mine.tasks.RecentDataLoader] loads, and sign-in. */
class RecentViewModel : SignInViewModel() {

    val validMarkCount = MutableLiveData<Int>()
    val blockModelCount = MutableLiveData<Int>()
    val connectCount = MutableLiveData<Int>()
    val unAnswerCount = MutableLiveData<Int>()
    val safeCount = MutableLiveData<Int>()

    /** True asks the page to show its ad prompt dialog. */
    val event = MutableLiveData<Boolean>()

    // The names the page observes: the mark count label, then the four header counts in order.
    val state: MutableLiveData<Int> get() = validMarkCount
    val abtestOption: MutableLiveData<Int> get() = blockModelCount
    val settingsItem: MutableLiveData<Int> get() = connectCount
    val message: MutableLiveData<Int> get() = unAnswerCount
    val recentList: MutableLiveData<Int> get() = safeCount

    /** Editing the card needs an account, so this starts sign-in. */
    fun login(activity: FragmentActivity) = signIn(activity)
}
