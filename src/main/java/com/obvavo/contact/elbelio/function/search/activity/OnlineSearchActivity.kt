/*
 * A screen that lists online search results for the "keyword" intent extra in a RecyclerView with
 * a lazily created CategoryAdapter. initData clears the query and starts a load. Scrolling to the
 * last item starts another load when none is running. Pull-to-refresh repeats initData. Result
 * updates arrive through UiActionHandler, and a banner is placed in the ad container.
 */
package com.obvavo.contact.elbelio.function.search.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppMVVMActivity
import app.consent.getCountryCode
import app.dispatch.UiActionHandler
import app.list.CategoryAdapter
import app.logging.KvStore
import app.searchui.SearchViewModel
import app.ui.actions.ViewBindingFactory
import app.ui.binding.ListScreenBinding
import app.work.unfinished.WorkTask as AdapterProvider
import ads.delegate.BannerOrNativeDelegate
import kotlinx.coroutines.launch
import np.NPFog
import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class OnlineSearchActivity :
    AppMVVMActivity<SearchViewModel, ListScreenBinding>(ViewBindingFactory(8) as (android.view.LayoutInflater) -> ListScreenBinding) {



    var isLoading = false
    var hasMore = true
    val items = arrayListOf<Any>()
    /**
     * Created on first `.value` read, which happens in initView where it is cast to
     * CategoryAdapter.
     */
    val adapter = lazy(AdapterProvider(this, 5))
    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.let {
            it.adapter = adapter.value as CategoryAdapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // No new load starts while this activity or the view model is still busy.
                    if (!isLoading&& !viewModel.searching) {
                        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                        // With 20 items, a last visible index of 19 triggers the load. With no
                        // items both sides are -1, because findLastVisibleItemPosition returns
                        // NO_POSITION when nothing is visible.
                        if (lastVisibleItemPosition == items.size - 1) {
                            hasMore = false
                            loadMoreData(true)
                        }
                    }
                }

            })

        }


        binding.refreshLayout.setOnRefreshListener { initData() }
        BannerOrNativeDelegate(
            binding.adContainer,
            this,
            "me_banner")
    }

    override fun getTitleText(): String {
        return getString(NPFog.d(2147299859))
    }

    //showLoad 为 true 时显示加载状态
    fun loadMoreData(showLoad: Boolean) {
        // Set even when the keyword extra is missing, in which case no request is made.
        isLoading = true
        val keyword = intent.extras?.getString("keyword")
        keyword?.let {
            if (showLoad) {
                lifecycleScope.launch { viewModel.showLoading() }
            }
            // Uses the stored value if present, else the device country code; Locale.ROOT keeps
            // lowercasing independent of the user's locale.
            val country = KvStore.getString("pguGr2W3jHpALLmPD8", getCountryCode().lowercase(Locale.ROOT))
                ?: getCountryCode().lowercase(Locale.ROOT)
            viewModel.searchOnline(keyword, country)
        }
    }

    override fun observeData() {
        viewModel.results.observe(this, UiActionHandler(this,9)::invoke)
    }

    override fun initData() {
        viewModel.query = ""
        hasMore = true
        loadMoreData(true)
    }


}
