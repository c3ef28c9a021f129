/*
 * Stand-in for the MSA device-identifier SDK's id holder: the ids that the SDK delivers.
 */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
