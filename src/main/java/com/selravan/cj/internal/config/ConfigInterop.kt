package com.selravan.cj.internal.config

import app.ads.AdConfigResponse
import app.ads.ConfigRecord
import app.ads.ConfigState
import app.ads.InTestConfig

/**
 * ConfigManager's named form of the [ConfigRecord] constructor: [version] is the platform code
 * (sent as the record's sdkVersion), [weight] the platform priority (its configFlag) and
 * [updateTime] the update time of the in-test entry held for that platform.
 */
internal fun ConfigRecord(version: Int, weight: Int, updateTime: Long): ConfigRecord =
    ConfigRecord(version, weight, updateTime)

/** The init response's on/off flag, as ConfigManager reads it. */
internal val ConfigState.enabled: Boolean
    get() = isEnabled

/** ConfigManager's form of the [AdConfigResponse] constructor, which takes an ArrayList. */
internal fun AdConfigResponse(adTypes: List<InTestConfig>): AdConfigResponse =
    AdConfigResponse(ArrayList(adTypes))
