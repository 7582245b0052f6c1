/*
 * Adapts a Pangle native ad to AdAdapterBase. load records placementId and starts
 * PAGNativeAd.loadAd, handing a NativeAdLoadListener this adapter and the ad_info extra. showIn
 * works only while nativeAd is non-null. It binds title, description, button text, media and icon
 * into the NativeAdContainer, registers the click views, and finally puts the container into
 * group. clear drops nativeAd, so a later showIn returns false.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest
import app.ads.model.AdInfo
import app.nativead.NativeAdContainer
import java.util.ArrayList
import java.util.HashMap

class PangleNativeAdapter(o: Any, i: Int) : AdAdapterBase(o, i) {
    var	nativeAd:	PAGNativeAd? = null
    @JvmField
    var placementId:String? = null

    override fun load(placementId: String, extra: HashMap<String, Any>) {
        this.placementId = placementId
        var adInfo:AdInfo? = null
        // A missing or non-AdInfo extra throws on the cast, and the exception is caught here, so
        // the listener receives a null adInfo.
        try { adInfo = extra["ad_info"] as AdInfo }catch (e:Throwable){ }
        PAGNativeAd.loadAd(placementId, PAGNativeRequest(),NativeAdLoadListener(placementId,this,adInfo))
    }
    override fun showIn(group: ViewGroup, view: NativeAdContainer):Boolean {
        if(view.context==null)return false
        val nativeAd = nativeAd?:return false
        // A new holder is built on each showIn call, marked loaded and passed to ReferrerHandler
        // during registration.
        val nativeAdHolder = PangleNativeHolder(nativeAd,this,placementId ?: "")
        try {
            nativeAdHolder.loaded = true
            val pagNativeAdData = nativeAd.nativeAdData
            // 绑定标题
            if(view.titleView != null && view.titleView is TextView){
                (view.titleView as TextView).text = pagNativeAdData.title
            }
            // 绑定描述
            if(view.descView != null && view.descView is TextView){
                (view.descView as TextView).text = pagNativeAdData.description
            }
            // 绑定按钮
            if(view.callToActionView != null && view.callToActionView is TextView){
                (view.callToActionView as TextView).text = pagNativeAdData.buttonText
            }

            // 绑定sdk渲染视图
            val mediaContainer = view.mediaView
            // The container is emptied first, so repeated showIn calls do not stack media views.
            if(mediaContainer != null){
                mediaContainer.removeAllViews()
                val mediaView = pagNativeAdData.mediaView
                val mediaViewWrapParams = mediaView.layoutParams
                mediaViewWrapParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                mediaViewWrapParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // 设置sdk的渲染视图
                val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // 居中对齐
                params.addRule(RelativeLayout.CENTER_IN_PARENT)
                mediaContainer.addView(mediaView, params)
            }
            // 绑定图标视图
            pagNativeAdData.icon?.let {
                view.adIconView?.apply {
                    this.removeAllViews()
                    // A fresh ImageView fills the emptied icon container, and Glide loads the icon
                    // bitmap into it asynchronously.
                    val image = ImageView(view.context)
                    image.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                    this.addView(image)
                    Glide.with(image).asBitmap().load(it.imageUrl).into(image)
                }
            }

            // 可交互视图
            val clickViews: MutableList<View> = ArrayList<View>()
            // Every container view that exists is made clickable, including the media and icon
            // containers.
            view.callToActionView?.let { clickViews.add(it) }
            view.adIconView?.let { clickViews.add(it) }
            view.mediaView?.let { clickViews.add(it) }
            view.titleView?.let { clickViews.add(it) }
            view.descView?.let { clickViews.add(it) }

            // 绑定创意视图
            val normalViews = ArrayList<View>()
            // The container itself and the call-to-action view are passed as the creative views.
            normalViews.add(view)
            view.callToActionView?.let { normalViews.add(it) }
            // Registration happens before the container is attached to group.
            nativeAd.registerViewForInteraction(view, clickViews, normalViews, null, ReferrerHandler(nativeAdHolder))

            val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.END_OF)
            // group is emptied so that it holds only this ad's container.
            group.removeAllViews()
            group.addView(view, params)
            return true
        } catch (t: Throwable) {
            // Any exception during binding ends with false, and group may already have been
            // changed by then.
            t.printStackTrace()
        }
        return false
    }
    override fun isEmpty(): Boolean {
        // Always false, whether or not nativeAd is set.
        return false
    }
    override fun onPause() {

    }
    override fun clear() {
        // After this, showIn returns false at its nativeAd check.
        this.nativeAd = null
    }

}
