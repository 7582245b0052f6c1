/*
 * Shows a swipeable, full-screen gallery of the image paths passed in the intent, with an optional
 * row of dot indicators. onCreate sets up the shared-element transition before the base class
 * runs. initData reads the extras, clamps the start index and builds one dot per image. setupViews
 * relies on those fields to feed the slide view and choose its first page. onPageSelected keeps
 * the dots in step with the page shown.
 */
package com.obvavo.contact.elbelio.framework.picture

import app.ui.actions.ViewBindingFactory
import android.content.res.Resources
import android.os.Bundle
import android.transition.TransitionInflater
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager.widget.ViewPager
import app.base.AppMVVMActivity
import viewmodel.BaseViewModel
import app.binding.ActionInvoker
import com.obvavo.contact.elbelio.views.photo.SlideView
import app.ui.binding.PhotoSlideBinding
import np.NPFog

@Suppress("DEPRECATION")
class PictureActivity : AppMVVMActivity<BaseViewModel, PhotoSlideBinding>(ViewBindingFactory(3) as (android.view.LayoutInflater) -> PhotoSlideBinding),
    SlideView.OnSlideViewItemClickListener,
    ViewPager.OnPageChangeListener {

    companion object {
        const val FIRST_INDEX = 0
    }

    /**
     * Replaced by the "image_path" extra; when that extra is missing the current empty list is
     * kept, so the gallery and the dot row are both empty.
     */
    var imagePaths: List<String> = ArrayList()
    /**
     * Holds one dot per image, so dot i always stands for page i and onPageSelected can highlight
     * by position.
     */
    val pointViews: ArrayList<ImageView> = ArrayList()
    var firstPosition = FIRST_INDEX
    /**
     * When false only the dot bar is hidden; the dots are still built and updated.
     */
    var showPoints = false

    override fun getStatusBarColor(): Int = 2131101725

    override fun isImmersive(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        val window: Window = window
        // requestFeature has to run before any content is set, which is why this step and the
        // transition come before super.onCreate.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        val slideTransition =
            TransitionInflater.from(this).inflateTransition(android.R.transition.move)
        window.sharedElementEnterTransition = slideTransition
        super.onCreate(savedInstanceState)

    }

    override fun getTitleText(): String = getString(NPFog.d(2147300495))

    /** A tap on the picture closes the viewer, like dragging it away. */
    override fun onItemClick() {
        // supportFinishAfterTransition plays the shared-element transition back before the
        // activity closes.
        supportFinishAfterTransition()
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.slideView.also { slide ->
            slide.setImageDatas(imagePaths)
            slide.addOnPageChangeListener(this)
            slide.setOnSlideViewItemClick(this)
            // The page listener is attached before currentItem is set, so a jump to firstPosition
            // can reach onPageSelected and the dots.
            slide.currentItem = firstPosition
        }
        binding.dragPhotoView.also { drag ->
            drag.setDragPhotoView(binding.slideView)
            drag.setOnExitListener { ActionInvoker(this, 2).invoke() }
        }
    }

    override fun initData() {
        intent?.let { intent ->
            imagePaths =
                intent.getStringArrayListExtra("image_path") as ArrayList<String>? ?: imagePaths
            showPoints = intent.getBooleanExtra("isShowPoints", false)
            firstPosition = intent.getIntExtra("first_position", FIRST_INDEX)

        }
        if (!showPoints) {
            binding.bottomBar.visibility = View.GONE
        }
        // Any start index outside 0 until imagePaths.size falls back to the first page; for
        // example, 5 with 3 images becomes 0, and any value with no images becomes 0.
        if (firstPosition < 0 || firstPosition >= imagePaths.size) {
            firstPosition = FIRST_INDEX
        }
        pointViews.also { views ->
            views.clear()
            for (i in imagePaths.indices) {
                views.add(ImageView(this))
            }
            views.forEachIndexed { index, view ->
                val layoutParams = LinearLayoutCompat.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Each dot gets 5 dp on both sides, converted with the system display metrics, so
                // neighbouring dots sit 10 dp apart.
                layoutParams.leftMargin =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 5F,
                        Resources.getSystem().displayMetrics
                    )
                        .toInt()
                layoutParams.rightMargin =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 5F,
                        Resources.getSystem().displayMetrics
                    )
                        .toInt()
                binding.bottomBar.addView(view, layoutParams)
                // Only dot 0 starts with the selected image; later highlighting comes from
                // onPageSelected.
                view.setImageResource(if (index == FIRST_INDEX) 2131233319 else 2131233320)

            }

        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Every page change repaints all dots. For example, position 2 of 4 gives dot 2 the
        // selected image and dots 0, 1 and 3 the other one.
        pointViews.forEachIndexed { index, view ->
            view.setImageResource(if (index == position) 2131233319 else 2131233320)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
