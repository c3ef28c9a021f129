/*
 * Implements AuthenticationProvider by forwarding each call straight to the RaveSocial SDK,
 * keeping no state of its own.
 */
package com.telvator.bfglib.rave

import co.ravesocial.sdk.RaveSocial
import co.ravesocial.sdk.connect.RaveConnectPlugin
import co.ravesocial.sdk.core.RaveUser

class RaveProvider : AuthenticationProvider {
    override fun getCurrentUser(): RaveUser? {
        return RaveSocial.getCurrentUser()
    }

    override fun getCachedCurrentUser(): RaveUser? {
        // Reads the users manager's current value rather than calling RaveSocial.getCurrentUser as
        // getCurrentUser does.
        return RaveSocial.usersManager.current
    }

    override fun isInitialized(): Boolean {
        return RaveSocial.isInitialized()
    }

    override fun isAuthenticated(): Boolean {
        return RaveSocial.isAuthenticated()
    }

    override fun isPersonalized(): Boolean {
        return RaveSocial.isPersonalized()
    }

    override fun getCurrentTokenFromPlugin(pluginKeyName: String, type: RaveConnectPlugin.RaveTokenType): String {
        // Passes the plugin key name and the token type unchanged to the authentication manager.
        return RaveSocial.authenticationManager.getCurrentTokenFrom(pluginKeyName, type)
    }

}
