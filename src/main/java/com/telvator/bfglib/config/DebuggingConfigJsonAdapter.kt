/*
 * Converts DebuggingConfig to and from a JSON object that holds only log_json_report, skipping
 * other keys on read. Reading tracks whether the key appeared, so a missing key keeps the default
 * instance's value while an explicit null stays null.
 */
package com.telvator.bfglib.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DebuggingConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DebuggingConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("log_json_report")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "_logJsonReport")

    override fun fromJson(reader: JsonReader): DebuggingConfig {
        var _logJsonReport: Boolean? = null
        var _logJsonReportSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is log_json_report, the only entry in options; -1 marks any other key, and
            // skipping both its name and value keeps the reader on the next key.
            when (reader.selectName(options)) {
                0 -> {
                    _logJsonReport = nullableBooleanAdapter.fromJson(reader)
                    _logJsonReportSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = DebuggingConfig()
        return result.copy(
                _logJsonReport = if (_logJsonReportSet) _logJsonReport else result._logJsonReport
        )
    }

    /**
     * A null value is rejected here, while a null field is passed on to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value: DebuggingConfig?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("log_json_report")
        nullableBooleanAdapter.toJson(writer, value._logJsonReport)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DebuggingConfig)"
}
