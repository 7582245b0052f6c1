/*
 * Shows the languages from LocaleManager in a single-choice list, with the saved language moved to
 * the top, plus a banner or native ad slot. The subtitle view becomes the apply action
 * (ActionCallback 15). That action reaches the adapter and the changed flag through
 * languageAdapter and isApplied.
 */
package com.obvavo.contact.elbelio.function.setting.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.Language
import app.analytics.LocaleManager
import app.base.AppMVVMActivity
import app.listeners.ClickUtils
import app.logging.KvStore
import viewmodel.BaseViewModel
import app.ui.actions.ActionCallback
import app.ui.actions.BindingFactory
import app.ui.binding.NativeAdListBinding
import ads.delegate.BannerOrNativeDelegate
import ui.list.SingleChoiceAdapter
import com.obvavo.contact.elbelio.framework.base.WrapLayoutLinearLayoutManager
import np.NPFog

class LanguageActivity : AppMVVMActivity<BaseViewModel, NativeAdListBinding>(
    BindingFactory(6) as (android.view.LayoutInflater) -> NativeAdListBinding
) {
    override fun getStatusBarColor(): Int {
        return 2131100821
    }

    override fun isNotAbroadNumChooser(): Boolean {
        return false
    }

    override fun observeData() {}

    /**
     * Set in initView, so it is null until the view has been built.
     */
    var adapter: SingleChoiceAdapter? = null
    /**
     * Starts false and is read or written only through isApplied in this class.
     */
    var languageChanged: Boolean = false

    // Read by the "apply" action (ActionCallback 15) under these names.
    val languageAdapter: SingleChoiceAdapter? get() = adapter
    var isApplied: Boolean
        get() = languageChanged
        set(value) { languageChanged = value }

    override fun getTitleText(): String {
        return this.getString(NPFog.d(2147300616))
    }

    override fun initView(savedInstanceState: Bundle?) {
        val layoutManager = WrapLayoutLinearLayoutManager(RecyclerView.VERTICAL)
        val recyclerView = binding.list
        recyclerView.layoutManager = layoutManager
        // The list is copied into a new ArrayList, so the reordering below leaves
        // LocaleManager.languages untouched.
        val languages: ArrayList<Language> = ArrayList(LocaleManager.languages)

        // 设置默认选中语言

        val lang = KvStore.getStringOrEmpty(app.analytics.LANGUAGE_KEY)

        val index = languages.indexOfFirst { it.code == lang }
        // Only a match past the head is moved. A match at 0 is already first, and -1 means the
        // saved code matches no language. Example: a match at index 3 is removed and reinserted at
        // 0, and the entries formerly at 0 to 2 shift to 1 to 3.
        if (index > 0) languages.add(0, languages.removeAt(index))

        val adapter = SingleChoiceAdapter(languages)
        this.adapter = adapter
        recyclerView.adapter = adapter
        val subtitleView = subtitleView
        // With no subtitle view, no apply action is wired at all.
        subtitleView?.let {
            it.visibility = View.VISIBLE
            it.setTextColor(getColor(NPFog.d(2145926322)))
            it.text = getString(NPFog.d(2147299827))
            ClickUtils.setOnClick(it, ActionCallback(this, 15))
        }
        //banner
        val bindingNative = binding.nativeAd
        // The delegate gets the ad binding, this activity and the placement key "me_banner".
        BannerOrNativeDelegate(bindingNative, this, "me_banner")
    }

    companion object {
        // Read by callers only to load the class.
        const val FLAGS = 0
    }
}
