/*
 * Converts InternalSDKDebuggingConfig to and from a JSON object with the keys gdpr_is_enabled,
 * mts_server_domain and enable_appsflyer_debug_logging, skipping unknown keys on read. Reading
 * starts from a default instance, so a missing key keeps the default while a key present with
 * null sets null. Writing always names all three keys.
 */
package com.telvator.bfglib.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class InternalSDKDebuggingConfigJsonAdapter(moshi: Moshi) : JsonAdapter<InternalSDKDebuggingConfig>() {
    /**
     * selectName returns a name's index in this list, so the 0, 1 and 2 branches in fromJson must
     * follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gdpr_is_enabled",
            "mts_server_domain", "enable_appsflyer_debug_logging")
    /**
     * Asking for the boxed Boolean lets a JSON null read as null instead of failing. The one
     * adapter serves both boolean keys.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "_isGdprEnabled")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "_mtsServerDomain")

    override fun fromJson(reader: JsonReader): InternalSDKDebuggingConfig {
        // Each value is paired with a Set flag so that an absent key can be told apart from a key
        // given as null.
        var _isGdprEnabled: Boolean? = null
        var _mtsServerDomain: String? = null
        var _enableAppsFlyerDebugLogging: Boolean? = null
        var _isGdprEnabledSet = false
        var _mtsServerDomainSet = false
        var _enableAppsFlyerDebugLoggingSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A name repeated in the object goes through its branch again, so the last occurrence
            // wins.
            when (reader.selectName(options)) {
                0 -> {
                    _isGdprEnabled = nullableBooleanAdapter.fromJson(reader)
                    _isGdprEnabledSet = true
                }
                1 -> {
                    _mtsServerDomain = nullableStringAdapter.fromJson(reader)
                    _mtsServerDomainSet = true
                }
                2 -> {
                    _enableAppsFlyerDebugLogging = nullableBooleanAdapter.fromJson(reader)
                    _enableAppsFlyerDebugLoggingSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue passes over a whole nested object or array, so an unknown key with
                    // a structured value is skipped too.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The default instance supplies every key the JSON did not name. For example,
        // {"mts_server_domain": null} gives a null domain, while both booleans keep the defaults
        // of InternalSDKDebuggingConfig.
        val result = InternalSDKDebuggingConfig()
        // copy leaves the default instance unchanged and returns a new one with the chosen values.
        return result.copy(
                _isGdprEnabled = if (_isGdprEnabledSet) _isGdprEnabled else result._isGdprEnabled,
                _mtsServerDomain = if (_mtsServerDomainSet) _mtsServerDomain else result._mtsServerDomain,
                _enableAppsFlyerDebugLogging = if (_enableAppsFlyerDebugLoggingSet) _enableAppsFlyerDebugLogging
                        else result._enableAppsFlyerDebugLogging
        )
    }

    override fun toJson(writer: JsonWriter, value: InternalSDKDebuggingConfig?) {
        if (value == null) {
            // A null config is refused here; a caller that must write null wraps the adapter with
            // nullSafe, as the message says.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gdpr_is_enabled")
        nullableBooleanAdapter.toJson(writer, value._isGdprEnabled)
        writer.name("mts_server_domain")
        nullableStringAdapter.toJson(writer, value._mtsServerDomain)
        writer.name("enable_appsflyer_debug_logging")
        nullableBooleanAdapter.toJson(writer, value._enableAppsFlyerDebugLogging)
        writer.endObject()
    }

    /**
     * Used only in descriptions of the adapter, such as in error messages and logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(InternalSDKDebuggingConfig)"
}
