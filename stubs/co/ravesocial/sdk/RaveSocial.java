/*
 * Stand-in for the RaveSocial sign-in SDK. The sign-in service is not rebuilt: nothing starts the
 * SDK or signs a user in here, so it answers signed out: no user, not initialized, authenticated
 * or personalized, and an empty token.
 */
package co.ravesocial.sdk;

import co.ravesocial.sdk.connect.RaveConnectPlugin;
import co.ravesocial.sdk.core.RaveUser;

public class RaveSocial {
    public static final UsersManager usersManager = new UsersManager();
    public static final AuthenticationManager authenticationManager = new AuthenticationManager();

    public static RaveUser getCurrentUser() {
        return usersManager.getCurrent();
    }

    public static boolean isInitialized() {
        return false;
    }

    public static boolean isAuthenticated() {
        return getCurrentUser() != null;
    }

    public static boolean isPersonalized() {
        return false;
    }

    public static class UsersManager {
        public RaveUser getCurrent() {
            return null;
        }
    }

    public static class AuthenticationManager {
        public String getCurrentTokenFrom(String pluginKeyName, RaveConnectPlugin.RaveTokenType type) {
            return "";
        }
    }
}
