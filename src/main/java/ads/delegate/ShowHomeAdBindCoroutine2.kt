package ads.delegate

import app.binding.ContactPermissionAction
import app.tracking.AdRequestHelper

/**
 * Hands the banner holder to the request helper together with the permission and reload-popup
 * actions.
 */
private fun NativeStyle2Delegate.ShowHomeAdBindCoroutine2(autoRefresh: Boolean) {
        AdRequestHelper.runAdRequest(
            bannerHolder.value,
            ContactPermissionAction(this, 6),
            ReloadPopupBannerAction(this, autoRefresh),
        )
    }
