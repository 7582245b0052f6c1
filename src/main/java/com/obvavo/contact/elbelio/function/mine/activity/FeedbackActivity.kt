/*
 * Builds a feedback screen. initView attaches a lazily built option adapter and flow layout
 * manager to the list and sets a click action on the title text. initData creates the
 * GoogleSignInHolder that getData exposes through DataProvider. getData therefore returns null
 * until initData has run.
 */
package com.obvavo.contact.elbelio.function.mine.activity

import app.ui.actions.BindingInflaters as ActionBindingFactory
import android.os.Bundle
import app.base.AppMVVMActivity
import app.ui.binding.SearchBinding2
import com.obvavo.contact.elbelio.views.FlowLayoutManager
import app.dispatch.ActionFunction
import app.dispatch.SwitchInvoker
import app.binding.DispatchLambda
import app.block.holder.OptionAdapter
import app.listeners.ClickUtils
import np.NPFog
import app.login.GoogleSignInHolder
import app.source.DataProvider
import app.mine.tasks.TasksViewModel as FeedbackViewModel
import kotlinx.coroutines.CoroutineScope

class FeedbackActivity : AppMVVMActivity<FeedbackViewModel, SearchBinding2>(ActionBindingFactory(5) as (android.view.LayoutInflater) -> SearchBinding2), DataProvider {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /** Shows the submit result; on success the page closes a second later (see toastFinishCoroutine). */
    class ToastFinishCoroutine(private val activity: FeedbackActivity, private val success: Boolean, completion: Any?) : suspend (CoroutineScope) -> Unit {
        /**
         * The coroutine body just forwards the activity and the success flag to
         * toastFinishCoroutine.
         */
        override suspend fun invoke(scope: CoroutineScope) = toastFinishCoroutine(activity, success)
    }

    override fun getScreenName(): String {
        return getString(NPFog.d(2147300660))
    }

    /**
     * This is null until initData assigns it, and getData returns it as is.
     */
    private var pickerHelper: GoogleSignInHolder? = null
    /**
     * Both lazies are created on first access in initView, so the adapter and layout manager exist
     * only once the view is set up.
     */
    private val optionAdapter: Lazy<OptionAdapter> = lazy(SwitchInvoker(this, 9) as () -> OptionAdapter)

    private val flowLayoutManager: Lazy<FlowLayoutManager> = lazy(ActionFunction(this, 8) as () -> FlowLayoutManager)

    override fun getTitleText(): String {
        return getString(NPFog.d(2147300321))
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding
        val adapter = optionAdapter.value
        val listView = binding.listView
        listView.adapter = adapter
        listView.layoutManager = flowLayoutManager.value

        val submitAction = DispatchLambda(6,this,binding)
        ClickUtils.setOnClick(binding.titleText,submitAction)
    }

    override fun getStatusBarColor(): Int {
        return 2131100821
    }

    override fun getData() = pickerHelper

    override fun initData() {
        pickerHelper = GoogleSignInHolder(this)
    }
}
