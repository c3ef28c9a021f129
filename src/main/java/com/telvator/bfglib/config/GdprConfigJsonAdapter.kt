/*
 * Maps GdprConfig to and from a JSON object with the single key use_sample_policies, skipping
 * unknown keys when reading. The result is a copy of a no-argument GdprConfig, so the field takes
 * the parsed value only when the key was present.
 */
package com.telvator.bfglib.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class GdprConfigJsonAdapter(moshi: Moshi) : JsonAdapter<GdprConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("use_sample_policies")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "_useSamplePolicies")

    override fun fromJson(reader: JsonReader): GdprConfig {
        var _useSamplePolicies: Boolean? = null
        var _useSamplePoliciesSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _useSamplePolicies = nullableBooleanAdapter.fromJson(reader)
                    // This is set even when the JSON value is null, so {"use_sample_policies":
                    // null} gives null rather than the default.
                    _useSamplePoliciesSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = GdprConfig()
        // When the key is absent, as in {} or {"other": 1}, the field keeps the default instance's
        // value.
        return result.copy(
                _useSamplePolicies = if (_useSamplePoliciesSet) _useSamplePolicies else result._useSamplePolicies
        )
    }

    /**
     * Always writes the one key, passing a null field to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value: GdprConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("use_sample_policies")
        nullableBooleanAdapter.toJson(writer, value._useSamplePolicies)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GdprConfig)"
}
