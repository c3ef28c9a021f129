package com.telvator.bfglib.config

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the gdpr section's use_sample_policies flag, which reads as false when unset.
 * applyOverrideValues copies in an override's value only when it is non-null, so a null override
 * changes nothing.
 */
@JsonClass(generateAdapter = true)
internal data class GdprConfig (

    @Json(name = USE_SAMPLE_POLICIES)
    internal var _useSamplePolicies: Boolean? = null

) {
    val useSamplePolicies: Boolean
        get() = _useSamplePolicies ?: false

    fun applyOverrideValues(gdprOverride: GdprConfig) {
        gdprOverride._useSamplePolicies?.let { _useSamplePolicies = it }
    }

    companion object {
        internal const val SECTION_NAME = "gdpr"
        internal const val USE_SAMPLE_POLICIES = "use_sample_policies"
    }
}
