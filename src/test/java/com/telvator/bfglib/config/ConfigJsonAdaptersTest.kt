/*
 * Checks the Moshi JSON form of each config section. Unknown keys are dropped and absent keys read
 * as null. Writing with serializeNulls emits every property under its snake_case name, in
 * declaration order. applyOverrideValues copies only the override's non-null fields.
 */
package com.telvator.bfglib.config

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class ConfigJsonAdaptersTest {
    private val moshi = Moshi.Builder().build()

    /** Reads [json] with the adapter that Moshi finds for [type], then writes the result back. */
    private fun <T> assertReadsAndWrites(type: Class<T>, json: String, expected: T, written: String) {
        val adapter = moshi.adapter(type)
        assertEquals(expected, adapter.fromJson(json))
        // serializeNulls writes null properties as explicit nulls, so the expected string also
        // fixes the property order, e.g. is_enabled:null before use_sample_button.
        assertEquals(written, adapter.serializeNulls().toJson(expected))
        assertEquals(adapter.fromJson("{}"), type.getDeclaredConstructor().newInstance())
    }

    @Test
    fun adaptersReadAndWriteTheirSections() {
        assertReadsAndWrites(DebuggingConfig::class.java, """{"other":{"a":[1]},"log_json_report":true}""",
                DebuggingConfig(true), """{"log_json_report":true}""")
        assertReadsAndWrites(GdprConfig::class.java, """{"use_sample_policies":null,"other":2}""",
                GdprConfig(null), """{"use_sample_policies":null}""")
        assertReadsAndWrites(CrossSellButtonConfig::class.java, """{"use_sample_button":false,"x":"y"}""",
                CrossSellButtonConfig(null, false), """{"is_enabled":null,"use_sample_button":false}""")
        // Input key order does not matter: zendesk_app_identifier comes first here but is written
        // last, following the class's property order.
        assertReadsAndWrites(ZendeskConfig::class.java,
                """{"zendesk_app_identifier":"app-9","is_enabled":true,"zendesk_url":null,"x":1}""",
                ZendeskConfig(true, null, "app-9"),
                """{"is_enabled":true,"zendesk_url":null,"zendesk_app_identifier":"app-9"}""")
        assertReadsAndWrites(InternalSDKDebuggingConfig::class.java,
                """{"mts_server_domain":"http://mts.test","gdpr_is_enabled":false,"x":[]}""",
                InternalSDKDebuggingConfig(false, "http://mts.test", null),
                """{"gdpr_is_enabled":false,"mts_server_domain":"http://mts.test","enable_appsflyer_debug_logging":null}""")
    }

    @Test
    fun overridesReplaceOnlyWithNonNullValues() {
        val internal = InternalSDKDebuggingConfig(false, "http://a.test", true)
        internal.applyOverrideValues(InternalSDKDebuggingConfig(null, "http://b.test", null))
        assertEquals(InternalSDKDebuggingConfig(false, "http://b.test", true), internal)
        internal.applyOverrideValues(InternalSDKDebuggingConfig(true, null, false))
        assertEquals(InternalSDKDebuggingConfig(true, "http://b.test", false), internal)

        val debugging = DebuggingConfig(true)
        debugging.applyOverrideValues(DebuggingConfig(null))
        assertEquals(DebuggingConfig(true), debugging)
        val gdpr = GdprConfig(true)
        // A non-null false still replaces true, so the override tests for null, not for truth.
        gdpr.applyOverrideValues(GdprConfig(false))
        assertEquals(GdprConfig(false), gdpr)
    }
}
