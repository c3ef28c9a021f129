/*
 * Reads and writes CrossSellButtonConfig as a JSON object with two optional boolean keys, using
 * one shared nullable-boolean adapter for both. fromJson walks the object key by key and records
 * which keys appeared. It then builds the result from a default instance, so keys that are missing
 * keep their defaults. toJson always names both keys.
 */
package com.telvator.bfglib.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CrossSellButtonConfigJsonAdapter(moshi: Moshi) : JsonAdapter<CrossSellButtonConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_enabled",
            "use_sample_button")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "_isEnabled")

    /**
     * A key given as JSON null yields null, while an absent key keeps the value supplied by the
     * no-argument constructor; the Set flags tell these two cases apart.
     */
    override fun fromJson(reader: JsonReader): CrossSellButtonConfig {
        var _isEnabled: Boolean? = null
        var _useSampleButton: Boolean? = null
        var _isEnabledSet = false
        var _useSampleButtonSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, 0 or 1, or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    _isEnabled = nullableBooleanAdapter.fromJson(reader)
                    _isEnabledSet = true
                }
                1 -> {
                    _useSampleButton = nullableBooleanAdapter.fromJson(reader)
                    _useSampleButtonSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = CrossSellButtonConfig()
        return result.copy(
                _isEnabled = if (_isEnabledSet) _isEnabled else result._isEnabled,
                _useSampleButton = if (_useSampleButtonSet) _useSampleButton else result._useSampleButton
        )
    }

    override fun toJson(writer: JsonWriter, value: CrossSellButtonConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_enabled")
        nullableBooleanAdapter.toJson(writer, value._isEnabled)
        writer.name("use_sample_button")
        nullableBooleanAdapter.toJson(writer, value._useSampleButton)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CrossSellButtonConfig)"
}
