/*
 * Shows the default-app onboarding page. soundSwitch stands for the default phone step,
 * vibrateSwitch for the spam role, and titleText is enabled once the phone step succeeds. initView
 * builds the linked footer text and, when the app is already default dialer with call log, phone
 * state and contacts permissions, marks the phone step done at once. Role results arrive through
 * onSpamRoleResult and onDefaultDialerResult, which update the matching switch. Whatever result
 * comes back from fontSizeLauncher, this page finishes with RESULT_OK.
 */
package com.obvavo.contact.elbelio.function.authorize.activity

import app.ui.actions.ActionCallback
import app.ui.actions.ClickActionHandler
import analytics.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.ui.AuthorizeBackCallback
import app.binding.DispatchThunk
import app.ui.binding.SettingsBinding
import app.calllog.BindingFactory
import app.binding.ContactPermissionAction
import app.listeners.ClickUtils
import app.base.AppMVVMActivity
import np.NPFog
import app.onboarding.PermissionStepsViewModel
import app.permission.ContextPermissionChecker
import app.helpers2.BlockListChecker
import touch.HorizontalSwipeTouchListener
import app.logging.LinkTextUtils
import app.work.unfinished.WorkTask

class AuthorizeNewActivity :
    AppMVVMActivity<PermissionStepsViewModel, SettingsBinding>(BindingFactory(1) as (android.view.LayoutInflater) -> SettingsBinding) {

    /** The font size page, the last onboarding step; its return ends this page for the splash. */
    val fontSizeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            // Registered in a field initializer, which meets the rule that registration happens
            // before the activity starts. Any result, a cancel included, ends this page as
            // RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }

    companion object {
        const val DEFAULT_INDEX3 = 0

    }

    override fun initData() {
        AnalyticsLogger.logEvent("open_start_show")
        AnalyticsLogger.logEvent("new_defaultapp_show")
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Added with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, AuthorizeBackCallback(true))

        val spanLinkAuth = SpannableString(getString(NPFog.d(2147300844)))
        val spanLinkAgreed = SpannableString(getString(NPFog.d(2147297413)))
        val spanLinkAnd = SpannableString("&")
        val spanLinkPrivacy = SpannableString(getString(NPFog.d(2147297432)))
        val spanLinkService = SpannableString("" + getString(NPFog.d(2147300857)))
        val spanLinkUsage = SpannableString(getString(NPFog.d(2147297435)))
        // Same six-piece footer as the other onboarding page, but here the privacy and usage links
        // use WorkTask and DispatchThunk.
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
            getColor(linkColor), WorkTask(this, 3)
        )
        LinkTextUtils.setClickableSpan(spanLinkService, getColor(textColor), null)
        LinkTextUtils.setClickableSpan(
            spanLinkUsage,
            getColor(linkColor), DispatchThunk(this, 3)
        )

        LinkTextUtils.setLinkText(binding.summaryText, *allSpans)

        // This case needs the dialer role plus every listed permission; anything less leaves
        // soundSwitch as the layout set it.
        if (BlockListChecker.isDefaultDialer(this) && ContextPermissionChecker.hasPermissions(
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
            setDefaultAppSuccess()
        }

        val hasBlockerPermssion = BlockListChecker.isSpamRoleHeld(this)
        val secureSwtichView = binding.vibrateSwitch
        // Once the role is held the switch is locked checked, so it cannot be toggled off from
        // here.
        if (hasBlockerPermssion) {
            secureSwtichView.isEnabled = false
            secureSwtichView.isChecked = true
        }

        val blockSwtichView = binding.soundSwitch
        blockSwtichView.setOnTouchListener(HorizontalSwipeTouchListener())
        ClickUtils.setOnClick(blockSwtichView, ClickActionHandler(this, 8))

        secureSwtichView.setOnTouchListener(HorizontalSwipeTouchListener())
        // The tap requests the role only while it is not yet held.
        ClickUtils.setOnClick(secureSwtichView) { if (!BlockListChecker.isSpamRoleHeld(this)) requestSpamRole(0) }

        ClickUtils.setOnClick(binding.titleText, ActionCallback(this, 8))


    }

    override fun onSpamRoleResult(granted: Boolean) {
        // The switch follows the result, but only a grant locks it.
        binding.vibrateSwitch.isChecked = granted
        if (granted) {
            AnalyticsLogger.logEvent("new_defaultspam_success")
            binding.vibrateSwitch.isEnabled = false
        }
    }

    override fun onDefaultDialerResult(granted: Boolean) {
        onDefaultPhoneChanged(granted)
    }

    /**
     * Records the default phone with notify, locks soundSwitch on, and enables titleText with a
     * new text color and background.
     */
    fun setDefaultAppSuccess() {
        setDefaultPhonePermission(notify = true)
        val blockSwtichView = binding.soundSwitch
        blockSwtichView.isChecked = true
        blockSwtichView.isEnabled = false
        val textView =
            binding.titleText
        textView.isEnabled = true
        textView.setTextColor(getColor(NPFog.d(2145923088)))
        textView.setBackgroundResource(2131232717)
    }


    override fun getStatusBarColor(): Int = 2131100820


    fun onDefaultPhoneChanged(granted: Boolean) {
        if (granted) {
            AnalyticsLogger.logEvent("new_defaultphone_success")
            setDefaultAppSuccess()
        } else {
            // A refusal only unchecks soundSwitch and leaves it enabled, so it can be tapped
            // again.
            binding.soundSwitch.isChecked = false
        }
    }


}
