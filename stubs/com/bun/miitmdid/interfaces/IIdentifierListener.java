/*
 * Stand-in for the MSA device-identifier SDK's listener, which receives the ids.
 */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
