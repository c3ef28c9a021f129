/*
 * Converts ZendeskConfig to and from a JSON object with the keys is_enabled, zendesk_url and
 * zendesk_app_identifier, using Moshi's Boolean and String adapters for the values. Reading starts
 * from a default ZendeskConfig and replaces only the fields whose keys appeared in the JSON. A key
 * that is absent keeps the default, while a key present with a null value sets null. Writing
 * always emits all three keys, including null values.
 */
package com.telvator.bfglib.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

class ZendeskConfigJsonAdapter(moshi: Moshi) : JsonAdapter<ZendeskConfig>() {
    /**
     * The order of these names fixes the indices 0, 1 and 2 that selectName returns in fromJson,
     * so reordering them would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled", "zendesk_url", "zendesk_app_identifier")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "_isEnabled")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "_zendeskUrl")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ZendeskConfig? {
        var _isEnabled: Boolean? = null
        var _zendeskUrl: String? = null
        reader.beginObject()
        // These flags separate a missing key from a key present with a null value, because the
        // value variables are null in both cases.
        var _isEnabledSet = 0
        var _zendeskAppIDSet = 0
        var _zendeskUrlSet = 0
        var _zendeskAppID: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped, name and value together, so extra server fields do
                    // not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _isEnabled = nullableBooleanAdapter.fromJson(reader)
                    _isEnabledSet = 1
                }
                1 -> {
                    _zendeskUrl = nullableStringAdapter.fromJson(reader)
                    _zendeskUrlSet = 1
                }
                2 -> {
                    _zendeskAppID = nullableStringAdapter.fromJson(reader)
                    _zendeskAppIDSet = 1
                }
            }
        }
        reader.endObject()
        val result = ZendeskConfig()
        // The copy arguments are positional in the order isEnabled, url, app ID. For example,
        // {"zendesk_url": null} keeps the default _isEnabled and _zendeskAppID but sets
        // _zendeskUrl to null.
        return result.copy(
            if (_isEnabledSet == 0) result._isEnabled else _isEnabled,
            if (_zendeskUrlSet == 0) result._zendeskUrl else _zendeskUrl,
            if (_zendeskAppIDSet == 0) result._zendeskAppID else _zendeskAppID
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: ZendeskConfig?) {
        // A null config throws here instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value._isEnabled)
        writer.name("zendesk_url")
        nullableStringAdapter.toJson(writer, value._zendeskUrl)
        writer.name("zendesk_app_identifier")
        nullableStringAdapter.toJson(writer, value._zendeskAppID)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ZendeskConfig)"
    }
}
