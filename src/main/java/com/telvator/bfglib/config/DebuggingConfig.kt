package com.telvator.bfglib.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the debugging section's log_json_report flag as a nullable field and exposes it with false
 * as the fallback. Overrides are merged in only when their value is non-null.
 */
@JsonClass(generateAdapter = true)
internal data class DebuggingConfig (

    @Json(name = LOG_JSON_REPORT)
    internal var _logJsonReport: Boolean? = null

) {
    val logJsonReport: Boolean
        get() = _logJsonReport ?: false

    fun applyOverrideValues(debuggingOverride: DebuggingConfig) {
        debuggingOverride._logJsonReport?.let { _logJsonReport = it }
    }

    companion object {
        internal const val SECTION_NAME = "debugging"
        internal const val LOG_JSON_REPORT = "log_json_report"
    }
}
