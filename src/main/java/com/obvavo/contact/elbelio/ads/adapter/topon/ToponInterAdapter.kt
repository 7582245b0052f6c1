/*
 * Empty subclass of the SDK's InterstitialAdapter; @Keep stops shrinkers removing or renaming it.
 */
package com.obvavo.contact.elbelio.ads.adapter.topon

import androidx.annotation.Keep
import com.mitavio.sdk.api.toponCustom.InterstitialAdapter

@Keep
class ToponInterAdapter : InterstitialAdapter()
