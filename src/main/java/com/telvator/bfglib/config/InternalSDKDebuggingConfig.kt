package com.telvator.bfglib.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds three internal debug settings parsed from JSON, each as a nullable field with a non-null
 * getter fallback. Override instances are merged into it in place.
 */
@JsonClass(generateAdapter = true)
internal data class InternalSDKDebuggingConfig (

    @Json(name = ENABLE_GDPR)
    internal var _isGdprEnabled: Boolean? = null,

    @Json(name = MTS_SERVER_DOMAIN)
    internal var _mtsServerDomain: String? = null,

    @Json(name = ENABLE_APPSFLYER_DEBUG_LOGGING)
    internal var _enableAppsFlyerDebugLogging: Boolean? = null

) {
    /**
     * Unlike the other flags, GDPR defaults to enabled, so an unset value reads as true.
     */
    val isGdprEnabled: Boolean
        get() = _isGdprEnabled ?: true

    val mtsServerDomain: String
        get() = _mtsServerDomain ?: "https://mobile.example"

    val enableAppsFlyerDebugLogging: Boolean
        get() = _enableAppsFlyerDebugLogging ?: false

    /**
     * Each field is replaced only by a non-null override value. For example, an override with a
     * null domain leaves the current domain unchanged, while an override of false for the GDPR
     * flag does switch it off.
     */
    fun applyOverrideValues(internalSDKDebuggingOverride: InternalSDKDebuggingConfig) {
        internalSDKDebuggingOverride._enableAppsFlyerDebugLogging?.let { _enableAppsFlyerDebugLogging = it }
        internalSDKDebuggingOverride._isGdprEnabled?.let { _isGdprEnabled = it }
        internalSDKDebuggingOverride._mtsServerDomain?.let { _mtsServerDomain = it }
    }

    companion object {
        internal const val SECTION_NAME = "internal_sdk_debugging"
        internal const val ENABLE_GDPR = "gdpr_is_enabled"
        internal const val MTS_SERVER_DOMAIN = "mts_server_domain"
        internal const val ENABLE_APPSFLYER_DEBUG_LOGGING = "enable_appsflyer_debug_logging"
    }
}
