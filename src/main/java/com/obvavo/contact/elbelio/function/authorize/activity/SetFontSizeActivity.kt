/*
 * Shows a three-step font size picker whose layout depends on the integer source extra. Source 0
 * hides the toolbar and banner, intercepts back presses and shows the new area and footer, while 1
 * shows the toolbar and a banner ad; any nonzero value takes the branch that logs the me event and
 * shows the me area. initView reads the saved scale, turns it into a slider index and wires two
 * listeners that share one Ref.IntRef holding the current index. FontSizeListener rewrites that
 * index, the option highlights and the preview sizes on each pick. FontSizeFinishListener gets the
 * same reference for the save button.
 */
package com.obvavo.contact.elbelio.function.authorize.activity

import analytics.AnalyticsLogger
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import app.base.AppMVVMActivity
import app.base.BaseActivity
import com.obvavo.contact.elbelio.views.SetTextSizeView
import app.ui.binding.SetFontSizeBinding
import ads.delegate.BannerOrNativeDelegate
import app.ui.AuthorizeBackCallback
import app.ui.FontSizeFinishListener
import app.helpers2.ViewUtils
import kotlin.jvm.internal.Ref
import app.listeners.setOnClick
import np.NPFog
import app.logging.KvStore
import viewmodel.BaseViewModel

/** 描述：设置字体大小页面 */
class SetFontSizeActivity : AppMVVMActivity<BaseViewModel, SetFontSizeBinding>(SetFontSizeBinding::inflate) {

    /**
     * Scale for each slider position, indexed 0 to 2. The saved scale is matched against this list
     * by exact float equality.
     */
    val fontScales = arrayListOf(0.8f, 1.0f, 1.2f)

    companion object {
        /* 0-new 1-me */
        const val KEY_SOURCE: String = "ieleS02hSPns3rdSnVgbW5"
        const val DEFAULT_INDEX4: Int = 0
    }

    override fun getTitleText(): String = getString(NPFog.d(2147300846))

    override fun initView(savedInstanceState: Bundle?) {
        // Kept in a Ref.IntRef so the slider listener and the save listener read and write the
        // same index after initView returns.
        val selectedIndex = Ref.IntRef()
        selectedIndex.element = 1 // 默认选中正常
        val source = intent.getIntExtra(KEY_SOURCE, DEFAULT_INDEX4)

        ViewUtils.setVisible(binding.toolbarLayout.bar, source == 1)

        ViewUtils.setVisible(binding.bannerView, source == 1)

        if (source == 0) {
            // 进入页面事件埋点
            AnalyticsLogger.logEvent("new_fontsize_show")

            // 拦截返回键
            onBackPressedDispatcher.addCallback(this, AuthorizeBackCallback(true))

            binding.newArea.visibility = View.VISIBLE
            binding.newFooter.visibility = View.VISIBLE
        } else {
            // 进入页面事件埋点
            AnalyticsLogger.logEvent("me_fontsize_show")
            binding.toolbarLayout.bar.setBackgroundResource(2131100820)
            binding.meArea.visibility = View.VISIBLE

            BannerOrNativeDelegate(binding.bannerView, this, "me_banner")
        }

        // 设置预览内容
        binding.previewText.text = com.blankj.utilcode.util.AppUtils.getAppName()

        val listener = FontSizeListener(source, this, selectedIndex)
        binding.textSizeView.setOnPointResultListener(listener)

        // 读取已保存的字体缩放比例
        val defScale: Float = KvStore.getFloat(BaseActivity.FONT_SCALE_KEY, 1.0f)
        // A stored 1.2 gives index 2. When nothing has been stored, the 1.0 default gives index 1.
        selectedIndex.element = fontScales.indexOf(defScale)
        binding.textSizeView.setCurrentPosition(selectedIndex.element)

        binding.saveButton.setOnClick(FontSizeFinishListener(source, this, selectedIndex))
    }

    override fun initData() {}

    class FontSizeListener(
        private val source: Int,
        private val activity: SetFontSizeActivity,
        private val selectedIndex: Ref.IntRef,
    ) : SetTextSizeView.PointSelectedListener {

        /**
         * Called with the picked slider index. It updates the shared index, so the save listener
         * sees the latest choice.
         */
        override fun onPointSelected(index: Int) {
            // 切换档位时的更新逻辑
            if (selectedIndex.element != index) {
                AnalyticsLogger.logEvent(if (source == 0) "new_fontsize_modify" else "me_fontsize_modify")
            }

            val binding = activity.binding

            val tvSmall = binding.option0
            val vSmall = binding.option0Indicator
            val tvNormal = binding.option1
            val vNormal = binding.option1Indicator
            val tvLarge = binding.option2
            val vLarge = binding.option2Indicator

            // Only the label and indicator of the picked step stay enabled, and the other two are
            // disabled.
            when (index) {
                0 -> {
                    tvSmall.isEnabled = true
                    tvNormal.isEnabled = false
                    tvLarge.isEnabled = false
                    vSmall.isEnabled = true
                    vNormal.isEnabled = false
                    vLarge.isEnabled = false
                }

                1 -> {
                    tvSmall.isEnabled = false
                    tvNormal.isEnabled = true
                    tvLarge.isEnabled = false
                    vSmall.isEnabled = false
                    vNormal.isEnabled = true
                    vLarge.isEnabled = false
                }

                2 -> {
                    tvSmall.isEnabled = false
                    tvNormal.isEnabled = false
                    tvLarge.isEnabled = true
                    vSmall.isEnabled = false
                    vNormal.isEnabled = false
                    vLarge.isEnabled = true
                }
            }

            // Written before the preview update, so the shared index matches what the preview
            // shows.
            selectedIndex.element = index

            // 实时更新预览字号（以18sp为基准按比例缩放）
            val scale = activity.fontScales[index]
            val base = 18f
            val px = (base * scale)
            binding.previewText.setTextSize(TypedValue.COMPLEX_UNIT_SP, px)
            binding.sampleTextA.setTextSize(TypedValue.COMPLEX_UNIT_SP, px)
            binding.sampleTextB.setTextSize(TypedValue.COMPLEX_UNIT_SP, px)
        }
    }


}
