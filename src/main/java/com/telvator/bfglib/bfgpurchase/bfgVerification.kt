package com.telvator.bfglib.bfgpurchase

/**
 * Holds the purchase verification mode, null until one is set.
 */
object bfgVerification {
    var mode: Int? = null
        private set

    @JvmStatic
    fun setVMode(vMode: Int) {
        mode = vMode
    }
}
