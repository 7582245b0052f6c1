/*
 * Runs an ad request with the banner holder's AdConfig, passing a ContactPermissionAction and a
 * ReloadPopupBannerAction carrying autoRefresh as its callbacks.
 */
package ads.delegate

import app.binding.ContactPermissionAction
import app.tracking.AdConfig
import app.tracking.AdRequestHelper

fun PopupBannerDelegate.ShowHomeAdBindCoroutine2(autoRefresh: Boolean) {
        AdRequestHelper.runAdRequest(
            bannerHolder.value as AdConfig,
            { ContactPermissionAction(this, 6).invoke() },
            { ReloadPopupBannerAction(this, autoRefresh).invoke() },
        )
    }
