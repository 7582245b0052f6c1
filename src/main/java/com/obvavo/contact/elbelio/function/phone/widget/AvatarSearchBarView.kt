/*
 * A header view that shows the user's avatar, a sign-in icon, three tappable icons and a title
 * label, built from an inflated layout added as its only child. When it is attached to a
 * FragmentActivity it subscribes once to a user-info event and three account LiveData sources,
 * which update the avatar and sign-in icon. When `shouldShowDialog` is set and sign-in turns true,
 * it opens a CheckinSuccessFragment unless one is already showing in a live activity. Every attach
 * also reloads the stored user info and rebinds the click handlers. The companion repeats the
 * observer steps as static functions.
 */
package com.obvavo.contact.elbelio.function.phone.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.analytics.AccountManager
import app.block.MainViewModel
import app.calllog.model.EventMessage
import app.callbacks.ViewCallback
import app.dispatch.ActionDispatcher
import app.dispatch.CallbackDispatcher2
import app.eventbus.EventBusProvider
import app.listeners.ClickUtils
import app.logging.DialogTracker
import app.pricing.util.RecordMerger
import app.pricing.util.UserInfo
import app.ui.actions.UiCallback
import app.ui.binding.ContactItemBinding
import com.obvavo.contact.elbelio.R
import com.google.gson.internal.d_2
import kotlinx.coroutines.Dispatchers
import np.NPFog
import phone.dialog.CheckinSuccessFragment

class AvatarSearchBarView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayoutCompat(context, attrs, 0) {

    /**
     * Inflated with attachToRoot false, so init must add the root itself; this initializer runs
     * before the init block because Kotlin runs initializers in declaration order.
     */
    val binding: ContactItemBinding =
        ContactItemBinding.bind(LayoutInflater.from(context).inflate(NPFog.d(2145598871), this, false))

    var callback: MainViewModel? = null

    init {
        addView(binding.root)
    }

    /**
     * One-shot request set from outside: the first sign-in callback that reports true clears it,
     * so each setting opens the dialog at most once.
     */
    var shouldShowDialog = false

    /**
     * onAttachedToWindow can run many times per view, and this flag keeps the lifecycle-bound
     * observers from being added again on each attach.
     */
    private var observersRegistered = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // `as?` yields null when the context is any wrapper rather than the activity itself, and
        // then no observers are registered, though the avatar and clicks below are still set up.
        val owner = context as? FragmentActivity
        if (owner != null && !observersRegistered) {
            observersRegistered = true
            EventBusProvider.getBusViewModel()?.observeEvent(
                owner,
                EventMessage::class.java.name,
                Dispatchers.Main.immediate
            ) { event: EventMessage ->
                setUpUserInfo(event.userInfo)
            }
            // The emitted value is ignored; the state is re-read from AccountManager.isSignedIn().
            AccountManager.statusData.observe(owner) {
                setSignInStatus(AccountManager.isSignedIn())
            }
            // A null flag counts as signed out.
            AccountManager.registeredFlag.observe(owner) { signedIn ->
                setSignInStatus(signedIn == true)
                if (shouldShowDialog && signedIn == true) {
                    shouldShowDialog = false
                    // Looks for a CheckinSuccessFragment that is already showing in an activity
                    // that is not finishing or destroyed; finding one skips opening a second.
                    val dialogs = DialogTracker.SingletonHolder.INSTANCE.windows
                    if (dialogs != null && !dialogs.isEmpty()) {
                        for (ref in dialogs) {
                            val dialog = ref.get()
                            if (dialog == null || !dialog.isShowing) {
                                continue
                            }
                            // 从对话框的 context 中找到所属的 Activity
                            var ctx: Context? = dialog.context
                            var activity: Activity? = null
                            // Unwraps baseContext until it reaches an Activity, for example one
                            // step from a theme wrapper around the activity; if the chain ends at
                            // a non-wrapper, activity stays null and that dialog is not counted.
                            while (ctx is ContextWrapper) {
                                if (ctx is Activity) {
                                    activity = ctx
                                    break
                                }
                                ctx = ctx.baseContext
                            }
                            if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                                dialog is CheckinSuccessFragment
                            ) {
                                // Leaves only this observer callback; shouldShowDialog has already
                                // been cleared.
                                return@observe
                            }
                        }
                    }
                    // Reached when the tracker list is null or empty or when no tracked dialog
                    // matched.
                    CheckinSuccessFragment(owner).show()
                }
            }
            AccountManager.resultFlag.observe(owner, Observer { status ->
                setSignInStatus(status==true)
            })

        }

        // Sits outside the registration guard, so every attach refreshes the avatar from stored
        // info.
        setUpUserInfo(AccountManager.loadStoredInfo())

        // Listeners are replaced on each attach, so repeated attaches do not stack handlers.
        ClickUtils.setOnClick(
            binding.avatarImage,
            CallbackDispatcher2(
                this,
                11
            )
        )
        ClickUtils.setOnClick(binding.iconThree, ActionDispatcher(this,9))
        ClickUtils.setOnClick(binding.iconTwo, ViewCallback(this,10))
        ClickUtils.setOnClick(
            binding.iconOne,
            UiCallback(this,4)
        )
    }


    /**
     * A null userInfo or a null resolved URL leaves the placeholder drawable in place.
     */
    private fun setUpUserInfo(userInfo: UserInfo?) {
        val resolveUrl = userInfo?.let { RecordMerger.resolveUrl(it) }
        if (resolveUrl == null) {
            binding.avatarImage.setImageResource(R.drawable.live_call_bg)
        } else {
            val resolveUrl1 = userInfo.let { RecordMerger.resolveUrl(it) }
            resolveUrl1?.let {
                d_2.d(binding.avatarImage, it, R.drawable.live_call_bg, 4)
            }
        }
    }

    private fun setSignInStatus(avatar: Boolean) {
        binding.iconOne.setImageResource(if (avatar) R.drawable.ic_signin_finish else R.drawable.ic_signin)
    }

    /**
     * The label slides up by its own height over 300 ms, then takes the new text and slides in
     * from one height below. For a 48 px label it moves 0 to -48, then 48 to 0; if the label has
     * not been laid out (height 0), nothing moves but the text still changes after 300 ms.
     */
    fun setTitleAnimated(text: String, animate: Boolean) {
        if (animate) {
            val out = TranslateAnimation(
                0f, 0f,
                0f, -binding.labelText.height.toFloat()
            ).apply { duration = 300L }
            val `in` = TranslateAnimation(
                0f, 0f,
                binding.labelText.height.toFloat(), 0f
            ).apply { duration = 300L }
            out.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        binding.labelText.text = text
                        binding.labelText.startAnimation(`in`)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                }
            )

            binding.labelText.startAnimation(out)
        } else {
            binding.labelText.text = text
        }


    }

    companion object {
        /** Shows the sign-in icon for the current account state (the account-status observer's step). */
        @JvmStatic
        fun refreshSignInStatus(view: AvatarSearchBarView) = view.setSignInStatus(AccountManager.isSignedIn())

        /** Shows the avatar of the user the event carries (the user-info event observer's step). */
        @JvmStatic
        fun handleUserInfo(view: AvatarSearchBarView, event: EventMessage) = view.setUpUserInfo(event.userInfo)

        /** Shows the sign-in icon for the state a sign-in observer passes in. */
        @JvmStatic
        fun handleSignInStatus(view: AvatarSearchBarView, isSignedIn: Boolean) = view.setSignInStatus(isSignedIn)

        /** Read by the click handlers only to load this class first. */
        const val DEFAULT_FLAG = 0

        /**
         * The sign-in flag observer's step in its handler form (ClickHandler's default branch): the
         * same steps as the registeredFlag observer of onAttachedToWindow.
         */
        @JvmStatic
        fun onStateChanged(view: AvatarSearchBarView, owner: FragmentActivity, signedIn: Boolean?): Any {
            view.setSignInStatus(signedIn == true)
            // Returns early when no dialog is requested or the state is not signed in, leaving the
            // request untouched for a later true.
            if (!view.shouldShowDialog || signedIn != true) return Unit
            view.shouldShowDialog = false
            // Every condition is checked in one predicate; a cleared reference gives a null
            // context, so that entry never matches.
            val shown = DialogTracker.SingletonHolder.INSTANCE.windows.orEmpty().any { ref ->
                val dialog = ref.get()
                var ctx: Context? = dialog?.context
                while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
                val activity = ctx as? Activity
                dialog != null && dialog.isShowing && dialog is CheckinSuccessFragment &&
                    activity != null && !activity.isFinishing && !activity.isDestroyed
            }
            if (!shown) CheckinSuccessFragment(owner).show()
            return Unit
        }
    }
}
