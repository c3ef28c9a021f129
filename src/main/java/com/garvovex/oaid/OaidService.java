/*
 * Starts the device identifier SDK on a background thread when an activity is created, and stores
 * the OAID, VAID and AAID it returns in static fields that the getters read. onCreate also stores
 * the activity and telephony manager in static fields, which getMacAddress, checkSelfPermission
 * and getUDID then use, so these must not be called before onCreate. getUDID prefers the telephony
 * device ID on API 23 and later when phone-state permission is granted. Below API 23 it uses the
 * Wi-Fi MAC address instead, and it returns an empty string when neither source gives a value.
 */
package com.garvovex.oaid;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.garvovex.common.ServiceAdapter;

@Route(path = "/oaid/oaidService")
public class OaidService extends ServiceAdapter {
    private static final String TAG = OaidService.class.getSimpleName();
    static TelephonyManager mTelephonyManager;

    /**
     * Holds the value returned by InitSdk; it is written on the worker thread started in onCreate.
     */
    private static int errorCode;
    /**
     * The three ID fields keep their initial text until the SDK callback delivers a non-null
     * supplier.
     */
    private static String strAAID = "strAAID";
    private static String strOAID = "strOAID";
    private static String strVAID = "strVAID";

    @Override
    public void initialize(String paramsAsString) {
        super.initialize(paramsAsString);
        Log.e(TAG, "111111111111111111");
    }

    @Override
    public void applicationOnCreate(Application application) {
        super.applicationOnCreate(application);
        this.context = application;
        Log.e(TAG, "2222222222222222222222");
    }

	static  Activity mActivity;
    @Override
    public void onCreate(final Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        Log.e(TAG, "aaaaaaaaaaaaaaaaaaaaaaaaaaa");

		mActivity = activity;
        mTelephonyManager = (TelephonyManager)activity.getSystemService(Context.TELEPHONY_SERVICE);


		// InitSdk runs on a new thread so onCreate does not wait for it; the listener writes its
		// results into the shared static fields.
		new Thread() {
			public void run() {
				errorCode = MdidSdkHelper.InitSdk(mActivity, true, new IIdentifierListener() {
					@Override
					public void OnSupport(boolean isSupport, IdSupplier supplier) {
						// A null supplier leaves the previously stored IDs unchanged.
						if (supplier == null) {
							return;
						}
						strOAID = supplier.getOAID();
						strVAID = supplier.getVAID();
						strAAID = supplier.getAAID();

						Log.e(TAG, "OAID = " + strOAID);
						Log.e(TAG, "VAID = " + strVAID);
						Log.e(TAG, "AAID = " + strAAID);
					}
				});
				Log.e(TAG, "errorCode=" + errorCode);
				// These branches only write a log line; any code other than these five gets no extra
				// message.
				if (errorCode == 1008612) {
					Log.e(TAG, "不支持的设备");
				} else if (errorCode == 1008613) {
					Log.e(TAG, "加载配置文件出错");
				} else if (errorCode == 1008611) {
					Log.e(TAG, "不支持的设备厂商");
				} else if (errorCode == 1008614) {
					Log.e(TAG, "获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
				} else if (errorCode == 1008615) {
					Log.e(TAG, "反射调用出错");
				}
			}
        }.start();
    }

	//获取oaid
	public String getOAID(){
		return strOAID;
	}
	
	//获取vaid
	public static String getVAID(){
		return strVAID;
	}
	
	//获取aaid
	public static String getAAID(){
		return strAAID;
	}

    public static String getMacAddress() {
		// Needs mActivity from onCreate; returns null when the Wi-Fi manager has no connection
		// info.
		WifiManager wifiManager = (WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (null == wifiInfo) {
			return null;
		}

		return wifiInfo.getMacAddress();
    }

	public static boolean checkSelfPermission() {
		int permissionCheck = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_PHONE_STATE);
		if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
			// The request only starts the system dialog, so this call still returns false; a later
			// call sees the user's answer.
			ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
			return false;
		} else {
			return true;
		}
	}

    public String getUDID() {
        String udid = null;
        // The device ID is read only on API 23 and later, and only when phone-state permission is
        // already granted.
        if (mTelephonyManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission()) {
                udid = mTelephonyManager.getDeviceId();
            }
        }
        //for buggy phone, if can't get IMEI, then use Mac Address as UDID
        if (udid == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            udid = getMacAddress();
        }
        // Callers never get null; a missing ID becomes an empty string.
        if (udid == null) {
            return "";
        }
        return udid;
    }
}
