package com.telvator.bfglib.bfgutils

import android.util.Log

/**
 * The library's log, written to the Android log.
 */
object bfgLog {
    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
