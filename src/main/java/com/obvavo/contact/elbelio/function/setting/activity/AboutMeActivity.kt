/*
 * Shows an about screen: the app name in the subtitle, the installed version name in the footer,
 * and a title built from three spannable pieces. Two of those pieces get click actions and the
 * middle one gets a null action. The screen uses a plain BaseViewModel and observes no data, so
 * all the work happens once in initView.
 */
package com.obvavo.contact.elbelio.function.setting.activity

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableString
import app.alnolix.ActionInvoker
import app.base.AppMVVMActivity
import app.binding.DispatchThunk
import app.binding2.BindingFactory
import app.format.StringFormatter
import app.logging.LinkTextUtils
import viewmodel.BaseViewModel
import app.ui.binding.TripleTextBinding
import np.NPFog

/**
 * 关于我们
 */
class AboutMeActivity : AppMVVMActivity<BaseViewModel, TripleTextBinding>(
    BindingFactory(9) as (android.view.LayoutInflater) -> TripleTextBinding
) {
    override fun getStatusBarColor(): Int {
        return 2131100821
    }

    override fun isNotAbroadNumChooser(): Boolean {
        return false
    }

    override fun observeData() {}

    @SuppressLint("")
    override fun initView(savedInstanceState: Bundle?) {
        binding.subtitleText.text = com.blankj.utilcode.util.AppUtils.getAppName()

        val packageName = com.blankj.utilcode.util.Utils.getApp().packageName
        // The version name is empty in three cases: the package name is blank, the package info is
        // null, or the package lookup throws NameNotFoundException, whose stack trace is printed
        // before falling back.
        val versionName = if (com.blankj.utilcode.util.StringUtils.isSpace(packageName)) ""
        else try {
            val packageInfo = com.blankj.utilcode.util.Utils.getApp().packageManager.getPackageInfo(packageName, 0)
            if (packageInfo != null) packageInfo.versionName else ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }

        binding.footerText.text = StringFormatter.format("", versionName)

        //富文本
        val andString1 = SpannableString(getString(NPFog.d(2147297413)))
        val andString2 = SpannableString("&")
        val andString3 = SpannableString(getString(NPFog.d(2147297432)))
        // The first and third pieces share this color so both links look alike, while the "&"
        // between them gets its own color.
        val linkColor = NPFog.d(2145926322)
        // The first piece dispatches to DispatchThunk with code 7, and the third piece (below)
        // dispatches to ActionInvoker with code 8.
        LinkTextUtils.setClickableSpan(
            andString1, getColor(linkColor), DispatchThunk(this, 7)
        )

        // The separator is passed a null action, so it is styled like the links but given no click
        // handler.
        LinkTextUtils.setClickableSpan(
            andString2, getColor(NPFog.d(2145923131)), null
        )

        LinkTextUtils.setClickableSpan(
            andString3, getColor(linkColor), ActionInvoker(this, 8)
        )

        // The three pieces go to the title in this order: first link, separator, second link.
        LinkTextUtils.setLinkText(
            binding.titleText, andString1, andString2, andString3
        )
    }

    companion object {
        // Read by callers only to load the class.
        const val DEFAULT_MODE = 0
        const val DEFAULT_VALUE = 0
    }
}
