/*
 * Adds nothing to InterstitialVAdapter; @Keep stops shrinking from removing or renaming it.
 */
package com.obvavo.contact.elbelio.ads.adapter.tradplus

import androidx.annotation.Keep
import com.mitavio.sdk.api.tradplusCustom.InterstitialVAdapter

@Keep
class TradPlusInterstitialVAdapter : InterstitialVAdapter()
