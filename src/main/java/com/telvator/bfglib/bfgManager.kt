package com.telvator.bfglib

import android.content.Context

/**
 * The library's hold on the game: the context that the game hands it when it starts, which the
 * rest of the library reads through getBaseContext.
 */
object bfgManager {
    private var context: Context? = null

    @JvmStatic
    fun setBaseContext(baseContext: Context) {
        context = baseContext
    }

    @JvmStatic
    fun getBaseContext(): Context? = context
}
