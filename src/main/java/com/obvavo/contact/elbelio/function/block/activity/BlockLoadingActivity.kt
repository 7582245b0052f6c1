/*
 * Drives a loading screen: initView starts the view model refresh and then passes every statusFlag
 * value to ActivityActionFunction(this, 6). updateLoadingState switches between the in-progress
 * views and the completion views and logs a matching analytics event. loadingJob, if it was set,
 * is cancelled in onDestroy.
 */
package com.obvavo.contact.elbelio.function.block.activity

import app.ui.actions.ClickActionHandler
import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.view.isVisible
import app.base.AppMVVMActivity
import app.block.vm.BlockStatusViewModel
import app.ui.binding.BlockLoadingBinding as LoadingBinding
import app.binding2.BindingFactory
import android.view.LayoutInflater
import ads.delegate.BannerOrNativeDelegate
import app.dispatch.UiActionHandler
import kotlinx.coroutines.Job
import app.listeners.setOnClick
import app.util.collections.ActivityActionFunction

/**
 * 描述：拦截数据加载页
 */
class BlockLoadingActivity : AppMVVMActivity<BlockStatusViewModel, LoadingBinding>(BindingFactory(7) as (LayoutInflater) -> LoadingBinding) {

    val timeoutMillis: Long = 5000
    val maxProgress: Int = 100
    /**
     * Nullable; the safe call in onDestroy does nothing when no job was set.
     */
    @JvmField
    var loadingJob: Job? = null

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {

        // 开始刷新数据
        viewModel.startRefreshing()

        // 观察数据状态变化
        viewModel.statusFlag.observe(this) { isWait ->
            // 根据加载状态更新界面
            ActivityActionFunction(this, 6).invoke(isWait)
        }

        binding.apply {
            // 绑定重试按钮点击事件
            retryButton.setOnClick(UiActionHandler(this@BlockLoadingActivity, 11))
            closeButton.setOnClick(ClickActionHandler(this@BlockLoadingActivity, 11))

            BannerOrNativeDelegate(updateBanner, this@BlockLoadingActivity, "update_banner")
        }
    }

    /**
     * true shows the wait text, progress bar, percent text, retry button and icon and hides the
     * completion view and label; false does the reverse. Both events carry the intent extra stored
     * under the same key, which is null when that extra is absent.
     */
    fun updateLoadingState(inProgress: Boolean) {
        // 事件打点
        if (inProgress) {
            AnalyticsLogger.logEvent("update_wait_show", intent.getStringExtra("jZ91FvaFaI"))
        } else {
            AnalyticsLogger.logEvent("update_comlete_show", intent.getStringExtra("jZ91FvaFaI"))
        }
        binding.apply {
            waitText.isVisible = inProgress
            progressBar.isVisible = inProgress
            percentText.isVisible = inProgress
            retryButton.isVisible = inProgress
            loadingIcon.isVisible = inProgress
            // complete状态：不在inProgress时显示完成视图
            completeView.isVisible = !inProgress
            completeView.isVisible = !inProgress
            completeLabel.isVisible = !inProgress
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理协程
        loadingJob?.cancel()
    }

    override fun initData() {}
}
