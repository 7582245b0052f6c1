/*
 * Adds nothing to NativeVAdapter; @Keep stops code shrinking from removing or renaming it.
 */
package com.obvavo.contact.elbelio.ads.adapter.tradplus

import androidx.annotation.Keep
import com.mitavio.sdk.api.tradplusCustom.NativeVAdapter

@Keep
class TradPlusNativeVAdapter : NativeVAdapter()
