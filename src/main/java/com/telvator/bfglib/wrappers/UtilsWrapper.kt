/*
 * Exposes a few static bfgUtils helpers, for file reading, URL building and stream reading,
 * through a replaceable singleton. Each method forwards its arguments unchanged. setInstance has
 * no effect unless bfgUtils.unitTesting() returns true.
 */
package com.telvator.bfglib.wrappers

import com.telvator.bfglib.bfgutils.bfgUtils

import java.io.FileInputStream

class UtilsWrapper private constructor() {

    fun getFileContentsAsString(filename: String): String? {
        return bfgUtils.getFileContentsAsString(filename)
    }

    /**
     * StartupSettingsRequestManager calls this with the debug server domain, a default host and a
     * path template.
     */
    fun standardizeGetURL(debugServerSetting: String, defaultServer: String, service: String): String {
        return bfgUtils.standardizeGetURL(debugServerSetting, defaultServer, service)
    }

    fun dataFromInputStream(fileInputStream: FileInputStream, bufferSize: Int): ByteArray {
        return bfgUtils.dataFromInputStream(fileInputStream, bufferSize)
    }

    companion object {

        /**
         * Created when the companion object initializes, and declared var so setInstance can
         * replace it.
         */
        private var instance = UtilsWrapper()

        fun getInstance(): UtilsWrapper {
            return instance
        }

        // Replacing the shared instance is only allowed while unit testing
        fun setInstance(mockedInstance: UtilsWrapper) {
            if (bfgUtils.unitTesting()) {
                instance = mockedInstance
            }
        }
    }
}
