/*
 * With generateAdapter, Moshi reads and writes this class through a generated adapter whose JSON
 * keys are the companion's constants, so renaming a constant renames the key. A key missing from
 * the JSON leaves its field at its null default.
 */
package com.telvator.bfglib.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the Zendesk settings as nullable fields, as read from JSON.
 */
@JsonClass(generateAdapter = true)
data class ZendeskConfig (

    @Json(name = IS_ENABLED)
    internal var _isEnabled: Boolean? = null,

    @Json(name = ZENDESK_URL)
    internal var _zendeskUrl: String? = null,

    @Json(name = ZENDESK_APP_IDENTIFIER)
    internal var _zendeskAppID: String? = null

) {
    companion object {
        internal const val IS_ENABLED = "is_enabled"
        internal const val ZENDESK_URL = "zendesk_url"
        internal const val ZENDESK_APP_IDENTIFIER = "zendesk_app_identifier"
    }
}
