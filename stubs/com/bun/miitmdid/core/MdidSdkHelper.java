/*
 * Stand-in for the MSA device-identifier SDK, which reads the ids from the phone vendor's id
 * service. No such service is on this host: the OAID is this device's ANDROID_ID, and the VAID and
 * AAID are derived from it for the app's vendor (the first two parts of the package name) and for
 * the app itself. InitSdk answers through the listener on the calling thread and returns 0, or
 * 1008612 (device not supported) when the device has no ANDROID_ID.
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MdidSdkHelper {
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        final String oaid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String packageName = context.getPackageName();
        String[] parts = packageName.split("\\.");
        String vendor = parts.length > 1 ? parts[0] + "." + parts[1] : packageName;
        final String vaid = derive(oaid, vendor);
        final String aaid = derive(oaid, packageName);
        listener.OnSupport(oaid != null, new IdSupplier() {
            public String getOAID() {
                return oaid;
            }

            public String getVAID() {
                return vaid;
            }

            public String getAAID() {
                return aaid;
            }
        });
        return oaid != null ? 0 : 1008612;
    }

    private static String derive(String deviceId, String scope) {
        return UUID.nameUUIDFromBytes((deviceId + "/" + scope).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
