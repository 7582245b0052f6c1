/*
 * Wraps the file provider in a device-protected storage context, so it works before user unlock; a
 * context that is already device-protected is passed through unchanged.
 */
package com.obvavo.contact.elbelio.framework.provider

import android.content.Context
import android.content.pm.ProviderInfo
import androidx.core.content.FileProvider

class CallerFileProvider : FileProvider() {
    override fun attachInfo(context: Context, info: ProviderInfo) {
        val newContext: Context =
            if (!context.isDeviceProtectedStorage()) context.createDeviceProtectedStorageContext() else context

        super.attachInfo(newContext, info)
    }
}
