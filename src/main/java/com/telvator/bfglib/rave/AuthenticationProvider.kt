package com.telvator.bfglib.rave

import co.ravesocial.sdk.connect.RaveConnectPlugin
import co.ravesocial.sdk.core.RaveUser

/**
 * The sign-in state that the library reads: the current user and whether the sign-in SDK is
 * initialized, authenticated and personalized, and the current token of a connect plugin.
 */
interface AuthenticationProvider {
    fun getCurrentUser(): RaveUser?

    fun getCachedCurrentUser(): RaveUser?

    fun isInitialized(): Boolean

    fun isAuthenticated(): Boolean

    fun isPersonalized(): Boolean

    fun getCurrentTokenFromPlugin(pluginKeyName: String, type: RaveConnectPlugin.RaveTokenType): String
}
