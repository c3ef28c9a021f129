/*
 * Checks that a fresh RaveProvider, with no user signed in, reports no current or cached user, not
 * initialized, authenticated or personalized, and an empty facebook access token; one list shows
 * all six values on a failure.
 */
package com.telvator.bfglib.rave

import co.ravesocial.sdk.connect.RaveConnectPlugin
import org.junit.Assert.assertEquals
import org.junit.Test

class RaveProviderTest {

    @Test
    fun answersTheSignedOutStateOfTheSdk() {
        val provider: AuthenticationProvider = RaveProvider()
        assertEquals(listOf(null, null, false, false, false, ""), listOf(provider.getCurrentUser(),
                provider.getCachedCurrentUser(), provider.isInitialized(), provider.isAuthenticated(),
                provider.isPersonalized(), provider.getCurrentTokenFromPlugin("facebook", RaveConnectPlugin.RaveTokenType.ACCESS)))
    }
}
