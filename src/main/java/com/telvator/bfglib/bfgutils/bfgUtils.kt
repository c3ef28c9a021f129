package com.telvator.bfglib.bfgutils

import com.telvator.bfglib.bfgManager

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Locale

/**
 * File, URL and stream helpers of the library. standardizeGetURL fills a service template's
 * VAR_SERVER, VAR_LANGUAGE, VAR_BUNDLE_ID and VAR_APP_VERSION from the settings and the app that
 * the game started the library with.
 */
object bfgUtils {
    private val unitTesting: Boolean by lazy {
        try {
            Class.forName("org.junit.Test")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * Returns null when the file can't be read.
     */
    @JvmStatic
    fun getFileContentsAsString(filename: String): String? {
        return try {
            File(filename).readText()
        } catch (e: IOException) {
            null
        }
    }

    /**
     * The debug server setting replaces VAR_SERVER when it is not empty; otherwise the default
     * server does.
     */
    @JvmStatic
    fun standardizeGetURL(debugServerSetting: String, defaultServer: String, service: String): String {
        val context = bfgManager.getBaseContext()
        val bundleId = context?.packageName.orEmpty()
        val appVersion = context?.packageManager?.getPackageInfo(bundleId, 0)?.versionName.orEmpty()
        return service
                .replace("VAR_SERVER", if (debugServerSetting.isNotEmpty()) debugServerSetting else defaultServer)
                .replace("VAR_LANGUAGE", Locale.getDefault().language)
                .replace("VAR_BUNDLE_ID", bundleId)
                .replace("VAR_APP_VERSION", appVersion)
    }

    /**
     * All the stream's bytes, read bufferSize at a time.
     */
    @JvmStatic
    fun dataFromInputStream(inputStream: InputStream, bufferSize: Int): ByteArray {
        val data = ByteArrayOutputStream()
        inputStream.copyTo(data, bufferSize)
        return data.toByteArray()
    }

    /**
     * True only when the library runs under unit tests, which bring JUnit with them.
     */
    @JvmStatic
    fun unitTesting(): Boolean = unitTesting
}
