/*
 * Stand-in for the RaveSocial SDK's user.
 */
package co.ravesocial.sdk.core;

public interface RaveUser {
}
