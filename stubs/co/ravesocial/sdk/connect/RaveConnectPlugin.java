/*
 * Stand-in for the RaveSocial SDK's connect plugin: only the kinds of token it holds.
 */
package co.ravesocial.sdk.connect;

public interface RaveConnectPlugin {
    enum RaveTokenType {
        ACCESS,
        SECRET
    }
}
