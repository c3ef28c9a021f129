/*
 * The library's settings, one instance a process. When it is made it reads the settings file in
 * the app's files directory: each section there, keyed by its SECTION_NAME, is read with its Moshi
 * adapter and merged into the defaults with applyOverrideValues, so only its non-null values
 * count. Without the file, or with one that can't be read, the defaults stand. applyStartupSettings
 * keeps the settings that the startup-settings server sent.
 */
package com.telvator.bfglib.config

import com.squareup.moshi.Moshi
import com.telvator.bfglib.bfgutils.bfgLog
import com.telvator.bfglib.startupsetting.StartupSettings
import com.telvator.bfglib.wrappers.ManagerWrapper
import com.telvator.bfglib.wrappers.UtilsWrapper

import java.io.File

class Config private constructor() {
    internal val debuggingConfig = DebuggingConfig()
    internal val gdprConfig = GdprConfig()
    internal val internalSDKDebuggingConfig = InternalSDKDebuggingConfig()

    var startupSettings: StartupSettings? = null
        private set

    init {
        readSettingsFile()
    }

    fun applyStartupSettings(startupSettings: StartupSettings) {
        this.startupSettings = startupSettings
    }

    private fun readSettingsFile() {
        val filesDir = ManagerWrapper.getInstance().getBaseContext()?.filesDir ?: return
        val json = UtilsWrapper.getInstance().getFileContentsAsString(File(filesDir, SETTINGS_FILE).path) ?: return
        try {
            val moshi = Moshi.Builder().build()
            val sections = moshi.adapter(Map::class.java).fromJson(json) ?: return
            sections.section<DebuggingConfig>(moshi, DebuggingConfig.SECTION_NAME)
                    ?.let { debuggingConfig.applyOverrideValues(it) }
            sections.section<GdprConfig>(moshi, GdprConfig.SECTION_NAME)
                    ?.let { gdprConfig.applyOverrideValues(it) }
            sections.section<InternalSDKDebuggingConfig>(moshi, InternalSDKDebuggingConfig.SECTION_NAME)
                    ?.let { internalSDKDebuggingConfig.applyOverrideValues(it) }
        } catch (e: Exception) {
            bfgLog.e(TAG, "Error reading $SETTINGS_FILE: $e")
        }
    }

    private inline fun <reified T> Map<*, *>.section(moshi: Moshi, name: String): T? =
            this[name]?.let { moshi.adapter(T::class.java).fromJsonValue(it) }

    companion object {
        private val TAG = Config::class.java.simpleName
        internal const val SETTINGS_FILE = "bfg_settings.json"
        private var instance: Config? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): Config {
            return instance ?: Config().also { instance = it }
        }
    }
}
