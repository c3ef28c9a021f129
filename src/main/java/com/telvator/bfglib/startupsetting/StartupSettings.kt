package com.telvator.bfglib.startupsetting

/**
 * The startup settings that the server sends, read by Gson. Gson fills the fields without calling
 * the constructor, so a value missing from the answer is null whatever its declared type;
 * jsonIsValid is false when one that the manager uses is missing.
 */
class StartupSettings(
    val notifications: List<Any>,
    val vModeOverride: Int?
) {
    @Suppress("SENSELESS_COMPARISON")
    fun jsonIsValid(): Boolean = notifications != null
}
