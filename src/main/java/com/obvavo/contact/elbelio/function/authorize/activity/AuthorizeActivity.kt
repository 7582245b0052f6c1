/*
 * Runs permission onboarding as a snap-paged list of steps whose position follows the view model's
 * currentStep. checkAuthorizationStatus picks the first request from what is already held:
 * notifications, the spam role, then call log, phone state and contacts. Each result callback then
 * chooses the next request and usually advances the indicator. saveAuthorizeFlagAndRequest ends
 * the flow by storing the done flag and launching JumpNextCoroutine. When the cached autoGrant is
 * missing or 1, the check starts at once; otherwise a click handler is put on bodyText instead.
 */
package com.obvavo.contact.elbelio.function.authorize.activity

import app.ui.actions.BindingInflaters as ActionBindingFactory
import app.ui.actions.ActionDispatcher
import app.contact.adapter2.IconAdapter
import analytics.AnalyticsLogger
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.ui.JumpNextCoroutine
import app.ui.AuthorizeScrollListener as ScrollListener
import app.binding.ContactPermissionAction
import app.binding.DeferredActionFunction
import com.obvavo.contact.elbelio.MyApp
import com.google.gson.internal.k_2
import app.analytics.AppConfigManager
import app.ui.binding.OnboardingBinding
import app.home.HomeActionHandler
import kotlinx.coroutines.launch
import app.listeners.ClickUtils
import app.base.AppMVVMActivity
import np.NPFog
import app.callback.CallbackDispatcher
import app.onboarding.PermissionStepsViewModel
import app.permission.ContextPermissionChecker
import app.helpers.PermissionHelper
import app.helpers2.BlockListChecker
import app.ads.TaskRunner
import app.tracking.AbTestHelper
import app.logging.KvStore
import app.logging.LinkTextUtils
import app.logging.NotificationUtils

class AuthorizeActivity :
    AppMVVMActivity<PermissionStepsViewModel, OnboardingBinding>(ActionBindingFactory(2) as (android.view.LayoutInflater) -> OnboardingBinding) {
    /**
     * Lazy, so the adapter is built on first use in initView, once viewModel and its steps exist.
     */
    val adapter = lazy { IconAdapter(this, viewModel.steps) }
    /** A field for the page's scroll listener (AuthorizeScrollListener reads it directly). */
    @JvmField
    val layoutManager = lazy { LinearLayoutManager(this) }

    companion object {
        const val DEFAULT_INDEX2 = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0

    }

    override fun getStatusBarColor(): Int = 2131100820


    override fun initData() {
        AnalyticsLogger.logEvent("open_start_show")
        AbTestHelper.track(1, "new_grant_way")
        val isFirst = KvStore.getString("new_grant_limituse", "0") == "1"
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.pageList.layoutManager = layoutManager.value
        binding.pageList.adapter = adapter.value
        // The indicator gets one slot per step, matching the pages in the list.
        binding.pageIndicator.setIndicatorCount(viewModel.steps.size)
        // A null fling listener means no snap helper is attached yet. PagerSnapHelper throws if
        // another one is already set, so this guard also stops a second scroll listener from being
        // added.
        if (binding.pageList.onFlingListener == null) {
            PagerSnapHelper().attachToRecyclerView(binding.pageList)
            binding.pageList.addOnScrollListener(ScrollListener(this@AuthorizeActivity))
        }
        // Every change of currentStep is handed to CallbackDispatcher together with this activity.
        viewModel.currentStep.observe(this) { CallbackDispatcher(this, 4)(it) }

        val spanLinkAuth = SpannableString(getString(NPFog.d(2147300844)))
        val spanLinkAgreed = SpannableString(getString(NPFog.d(2147297413)))
        val spanLinkAnd = SpannableString("&")
        val spanLinkPrivacy = SpannableString(getString(NPFog.d(2147297432)))
        val spanLinkService = SpannableString("" + getString(NPFog.d(2147300857)))
        val spanLinkUsage = SpannableString(getString(NPFog.d(2147297435)))
        // The six pieces are joined in this order; every second piece gets the link color and a
        // click action, and the rest stay plain text.
        val allSpans = arrayOf(
            spanLinkAuth,
            spanLinkAgreed,
            spanLinkAnd,
            spanLinkPrivacy,
            spanLinkService,
            spanLinkUsage
        )
        val textColor = NPFog.d(2145923131)
        val linkColor = NPFog.d(2145926322)
        LinkTextUtils.setClickableSpan(spanLinkAuth, getColor(textColor), null)
        LinkTextUtils.setClickableSpan(
            spanLinkAgreed,
            getColor(linkColor), ContactPermissionAction(this, 2)
        )
        LinkTextUtils.setClickableSpan(spanLinkAnd, getColor(textColor), null)
        LinkTextUtils.setClickableSpan(
            spanLinkPrivacy,
            getColor(linkColor), DeferredActionFunction(this, 4)
        )
        LinkTextUtils.setClickableSpan(spanLinkService, getColor(textColor), null)
        LinkTextUtils.setClickableSpan(
            spanLinkUsage,
            getColor(linkColor), TaskRunner(this, 4)
        )

        LinkTextUtils.setLinkText(binding.nextText, *allSpans)

        // The Elvis binds before ==, so a missing config or autoGrant counts as 1 and starts the
        // check automatically.
        if (AppConfigManager.loadCachedConfig()?.autoGrant ?: 1 == 1) {
            checkAuthorizationStatus()
        } else {
            ClickUtils.setOnClick(binding.bodyText, ActionDispatcher(this, 7))
        }

    }

    /**
     * The call log request comes next whether or not the role was granted, and the indicator moves
     * on either way.
     */
    override fun onSpamRoleResult(granted: Boolean) {
        requestCallLogPermission(false)
        advanceIndicator()
    }

    override fun onCallLogGranted() {
        advanceIndicator()
    }

    /**
     * hasAllPermissions stands for notification access. On Android 13 and later it is the
     * POST_NOTIFICATIONS runtime permission. Below that, notifications must be enabled, and when
     * k_2.h() returns true a stored long must also be nonzero.
     */
    fun checkAuthorizationStatus() {
        var hasAllPermissions = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasAllPermissions =
                ContextPermissionChecker.hasPermissions(
                    this,
                    *arrayOf("android.permission.POST_NOTIFICATIONS")
                )
        } else {
            val hasNotificationPermission =
                NotificationUtils.isNotificationEnabled(MyApp.context)
            if (hasNotificationPermission) {
                val getDefaultAgencyResponse =
                    k_2.h()
                hasAllPermissions = if (getDefaultAgencyResponse) {
                    val abTestGroupValue =
                        KvStore.getLong("", 0L)
                    abTestGroupValue != 0L
                } else {
                    true
                }
            }
        }
        val hasBlockerPermission = BlockListChecker.isSpamRoleHeld(this)
        // Role and notifications plus call log, phone state and contacts finish onboarding; role
        // and notifications without the rest go on to the call log request.
        if (hasBlockerPermission && hasAllPermissions) {
            if (ContextPermissionChecker.hasPermissions(
                    this,
                    *arrayOf("android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG")
                ) && ContextPermissionChecker.hasPermissions(
                    this,
                    *arrayOf("android.permission.READ_PHONE_STATE")
                ) && ContextPermissionChecker.hasPermissions(
                    this,
                    *arrayOf("android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS")
                )
            ) {
                saveAuthorizeFlagAndRequest()
            } else {
                requestCallLogPermission(false)
            }
        } else {
            if (hasAllPermissions) {
                requestSpamRole(0)
            } else {
                // Type 1 is the value onNotificationGranted tests, so after this grant the flow
                // goes on to the dialer or spam-role step.
                requestNotificationPermission(1)
            }
        }
    }

    /**
     * The spam role is asked for next, whatever the default SMS result.
     */
    override fun onDefaultSmsResult(granted: Boolean) {
        requestSpamRole(0)
    }

    override fun onDefaultDialerResult(granted: Boolean) {
        // Only a grant records the default phone, with notify; the spam role request and the
        // indicator advance happen either way.
        if (granted) {
            setDefaultPhonePermission(notify = true)
        }
        requestSpamRole(0)

        advanceIndicator()
    }

    override fun onContactsGranted(granted: Boolean) {
        advanceIndicator()
        val hasCallLogPermissions =
            ContextPermissionChecker.hasPermissions(
                this,
                *arrayOf("android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG")
            )
        // Contacts granted while not yet default dialer leads to one of two steps: if call log is
        // held, the default phone is recorded with notify, otherwise syncContacts runs. If
        // contacts were refused or the app is already dialer, the default phone is recorded
        // without notify, but only when call log is held.
        if (granted && !BlockListChecker.isDefaultDialer(this)) {
            if (hasCallLogPermissions) {
                setDefaultPhonePermission(notify = true)
            } else {
                syncContacts()
            }
        } else if (hasCallLogPermissions) {
            setDefaultPhonePermission()
        }
    }

    override fun onNotificationGranted() {
        // requestType 1 comes from checkAuthorizationStatus and leads on to the dialer or spam
        // role. Any other type goes on to phone state and then to finishing.
        if (requestType == 1) {
            // dialerGrant counts as 0 when no config is cached, which skips the dialer step and
            // goes straight to the spam role.
            if ((AppConfigManager.loadCachedConfig()?.dialerGrant ?: 0) == 1) {
                if (BlockListChecker.isDefaultDialer(this)) {
                    // When the app is already the dialer, the grant handling is reused directly;
                    // that call advances the indicator as well as the advance at the end of this
                    // method.
                    onDefaultDialerResult(true)
                } else {
                    requestDefaultDialer()
                }
            } else {
                requestSpamRole(0)
            }
        } else {
            val phoneStatePermissions = arrayOf("android.permission.READ_PHONE_STATE")
            val hasPhoneStatePermission =
                ContextPermissionChecker.hasPermissions(this, *phoneStatePermissions)
            if (!hasPhoneStatePermission) {
                // The show event is logged only when the phone-state prompt is about to appear.
                logGrantEvent("new_grant_phonestatus_show", null)

            }
            if (hasPhoneStatePermission) {
                saveAuthorizeFlagAndRequest()
            } else {
                PermissionHelper.requestPermissions(
                    this,
                    HomeActionHandler(this, 1),
                    phoneStatePermissions
                )
            }
        }
        advanceIndicator()
    }


    /**
     * The flag is stored before the coroutine starts. lifecycle.coroutineScope cancels
     * JumpNextCoroutine if the activity is destroyed first.
     */
    fun saveAuthorizeFlagAndRequest() {
        KvStore.putBoolean("authorize_permission", true)
        lifecycle.coroutineScope.launch(block = JumpNextCoroutine(this, null))
    }

    /**
     * Moves to the step after currentStep and wraps to 0 past the end or when no step is set. With
     * 3 steps, 1 goes to 2, and 2 goes to 0 because 3 is not below 3. postValue delivers later on
     * the main thread, so currentStep.value still holds the old step right after this call.
     */
    fun advanceIndicator() {
        val nextIndex =
            viewModel.currentStep.value?.plus(1) ?: 0
        val finalIndex =
            if (nextIndex < viewModel.steps.size) nextIndex else 0
        binding.pageList.smoothScrollToPosition(finalIndex)
        if (finalIndex >= 0 && finalIndex <= viewModel.steps.size) {
            viewModel.currentStep.postValue(finalIndex)
        }
    }

}
