package com.telvator.bfglib.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the cross-sell button's two flags as nullable fields, as read from JSON.
 */
@JsonClass(generateAdapter = true)
internal data class CrossSellButtonConfig (

    @Json(name = IS_ENABLED)
    internal var _isEnabled: Boolean? = null,

    @Json(name = USE_SAMPLE_BUTTON)
    internal var _useSampleButton: Boolean? = null

) {
    companion object {
        internal const val IS_ENABLED = "is_enabled"
        internal const val USE_SAMPLE_BUTTON = "use_sample_button"
    }
}
