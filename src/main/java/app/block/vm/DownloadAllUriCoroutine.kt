/*
 * Hands the payload to decryptBlockList; it must not be null, because !! throws.
 */
package app.block.vm

import app.pricing.util.EncryptedPayload

    suspend fun BlockViewModel.DownloadAllUriCoroutine(packageParams: EncryptedPayload?) {
        decryptBlockList(packageParams!!)
    }
